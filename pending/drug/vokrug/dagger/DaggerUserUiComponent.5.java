package drug.vokrug.dagger;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyFragmentModule_GetFragment;
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderFragmentModule_GetFragment;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.CustomWallFragmentModule_GetFragment;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.categories.SelectCategoryFragmentModule_GetFragment;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.category.SelectTemplateFragmentModule_GetFragment;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers.SelectStickerFragmentModule_GetFragment;
import drug.vokrug.activity.profile.ProfileNotificationsViewModel_Factory;
import drug.vokrug.messaging.chatlist.presentation.ChatsListNavigatorImpl_Factory;
import drug.vokrug.notifications.inapp.presentation.InAppNotificationFragmentModule_ContributeFragment;
import drug.vokrug.system.games.di.GamesUiModule_GetGameListFragment;
import drug.vokrug.system.games.di.GamesUiModule_GetGamesLoadFragment;
import drug.vokrug.uikit.widget.banner.CasinoBigBannerModule_GetFragment;
import drug.vokrug.usernotifications.domain.UserPostsNotificationsUseCases_Factory;
import drug.vokrug.usernotifications.domain.UserStreamsNotificationsUseCases_Factory;
import drug.vokrug.video.di.StreamViewerActivityModule_ContributeActivity;
import drug.vokrug.video.presentation.streaming.VideoStreamingControlsViewModelImpl_Factory;
import drug.vokrug.video.presentation.streaming.VideoStreamingSupervisorViewModelImpl_Factory;
import drug.vokrug.video.presentation.streaming.VideoStreamingViewModelImpl_Factory;
import drug.vokrug.widget.chooseimages.di.ChooseImagesBottomSheetFragmentModule_ContributeFragment;

import javax.inject.Provider;

/**
 * User-scoped UI component that implements UserUiComponent. Every dependency it hands out comes
 * either from a fresh subcomponent builder or from the UserComponent passed in through its
 * Builder, so one instance belongs to one UserComponent.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  /**
   * Fields named ...SubcomponentBuilderProvider return a new builder on every get(). Builders are
   * therefore never shared between two fragments or activities being injected.
   */
  private Provider<CasinoBigBannerModule_GetFragment.CasinoBigBannerSubcomponent.Builder>
      casinoBigBannerSubcomponentBuilderProvider;

  /**
   * Typed as the concrete factory rather than as Provider. It is still handed to consumers as a
   * provider, so each get() goes through the factory.
   */
  private ChatsListNavigatorImpl_Factory chatsListNavigatorImplProvider;

  private Provider<
          ChooseImagesBottomSheetFragmentModule_ContributeFragment
              .ChooseImagesBottomSheetFragmentSubcomponent.Builder>
      chooseImagesBottomSheetFragmentSubcomponentBuilderProvider;

  private Provider<CustomWallFragmentModule_GetFragment.CustomWallMessageFragmentSubcomponent.Builder>
      customWallMessageFragmentSubcomponentBuilderProvider;

  private Provider<DrawerBodyFragmentModule_GetFragment.DrawerBodyFragmentSubcomponent.Builder>
      drawerBodyFragmentSubcomponentBuilderProvider;

  private Provider<DrawerHeaderFragmentModule_GetFragment.DrawerHeaderFragmentSubcomponent.Builder>
      drawerHeaderFragmentSubcomponentBuilderProvider;

  private Provider<GamesUiModule_GetGameListFragment.GameListFragmentSubcomponent.Builder>
      gameListFragmentSubcomponentBuilderProvider;

  private Provider<GamesUiModule_GetGamesLoadFragment.GamesLoadFragmentSubcomponent.Builder>
      gamesLoadFragmentSubcomponentBuilderProvider;

  /**
   * The drug_vokrug_dagger_UserComponent_* fields are each built from the parent UserComponent in
   * initialize2. They stay null until that method runs.
   */
  private drug_vokrug_dagger_UserComponent_getAdsUseCases getAdsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getAppContext getAppContextProvider;

  private drug_vokrug_dagger_UserComponent_getAudioUseCases getAudioUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getBalanceRepository
      getBalanceRepositoryProvider;

  private drug_vokrug_dagger_UserComponent_getBillingNavigator
      getBillingNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getBillingUseCases getBillingUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getBroadcastNavigator
      getBroadcastNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getBroadcastUseCases
      getBroadcastUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getChatListUseCases
      getChatListUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getChatParticipantsUseCases
      getChatParticipantsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getChatsListPageUseCases
      getChatsListPageUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getChatsUseCases getChatsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getConfigUseCases getConfigUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getConversationUseCases
      getConversationUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getDateTimeUseCases getDateTimeUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getDeepLinkContainer
      getDeepLinkContainerProvider;

  private drug_vokrug_dagger_UserComponent_getDeepLinkNavigator
      getDeepLinkNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getDeepLinkUseCases getDeepLinkUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getDeviceTrackerUseCases
      getDeviceTrackerUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getExchangeNavigator
      getExchangeNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getExchangeUseCases getExchangeUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getFriendsUseCases getFriendsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getGeoFilterNavigator
      getGeoFilterNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getGeoFilterUseCases
      getGeoFilterUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getGiftsNavigator getGiftsNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getGiftsUseCases getGiftsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getIBilling getIBillingProvider;

  private drug_vokrug_dagger_UserComponent_getICommonNavigator getICommonNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getIUserUseCases getIUserUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getImageUseCases getImageUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getInterstitialAdsUseCases
      getInterstitialAdsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getLinkNavigator getLinkNavigatorProvider;

  /**
   * Same reference that every wrapper below is built from, kept so direct lookups reach the same
   * parent.
   */
  private UserComponent userComponent;

  /**
   * Fills in subcomponent builder providers, the parent-component wrappers and the factories built
   * on them. Order matters here. A factory's create(...) receives the current value of each field
   * passed to it. A field assigned later in this method would be passed as null, and the factory
   * would keep that null. Any provider used as an argument must therefore be assigned above the
   * create(...) call that takes it.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    // Each get() constructs a new builder. Callers can set instance-specific state on it without
    // affecting other injections.
    this.chooseImagesBottomSheetFragmentSubcomponentBuilderProvider =
        new Provider<
            ChooseImagesBottomSheetFragmentModule_ContributeFragment.ChooseImagesBottomSheetFragmentSubcomponent.Builder>() {
          @Override
          public
              ChooseImagesBottomSheetFragmentModule_ContributeFragment
                      .ChooseImagesBottomSheetFragmentSubcomponent
                      .Builder
                  get() {
            return new ChooseImagesBottomSheetFragmentSubcomponentBuilder();
          }
        };
    this.drawerHeaderFragmentSubcomponentBuilderProvider =
        new Provider<
            DrawerHeaderFragmentModule_GetFragment.DrawerHeaderFragmentSubcomponent.Builder>() {
          @Override
          public DrawerHeaderFragmentModule_GetFragment.DrawerHeaderFragmentSubcomponent.Builder
              get() {
            return new DrawerHeaderFragmentSubcomponentBuilder();
          }
        };
    this.drawerBodyFragmentSubcomponentBuilderProvider =
        new Provider<
            DrawerBodyFragmentModule_GetFragment.DrawerBodyFragmentSubcomponent.Builder>() {
          @Override
          public DrawerBodyFragmentModule_GetFragment.DrawerBodyFragmentSubcomponent.Builder
              get() {
            return new DrawerBodyFragmentSubcomponentBuilder();
          }
        };
    this.customWallMessageFragmentSubcomponentBuilderProvider =
        new Provider<
            CustomWallFragmentModule_GetFragment.CustomWallMessageFragmentSubcomponent.Builder>() {
          @Override
          public CustomWallFragmentModule_GetFragment.CustomWallMessageFragmentSubcomponent.Builder
              get() {
            return new CustomWallMessageFragmentSubcomponentBuilder();
          }
        };
    this.selectTemplateFragmentSubcomponentBuilderProvider =
        new Provider<
            SelectTemplateFragmentModule_GetFragment.SelectTemplateFragmentSubcomponent.Builder>() {
          @Override
          public SelectTemplateFragmentModule_GetFragment.SelectTemplateFragmentSubcomponent.Builder
              get() {
            return new SelectTemplateFragmentSubcomponentBuilder();
          }
        };
    this.selectCategoryFragmentSubcomponentBuilderProvider =
        new Provider<
            SelectCategoryFragmentModule_GetFragment.SelectCategoryFragmentSubcomponent.Builder>() {
          @Override
          public SelectCategoryFragmentModule_GetFragment.SelectCategoryFragmentSubcomponent.Builder
              get() {
            return new SelectCategoryFragmentSubcomponentBuilder();
          }
        };
    this.selectStickerFragmentSubcomponentBuilderProvider =
        new Provider<
            SelectStickerFragmentModule_GetFragment.SelectStickerFragmentSubcomponent.Builder>() {
          @Override
          public SelectStickerFragmentModule_GetFragment.SelectStickerFragmentSubcomponent.Builder
              get() {
            return new SelectStickerFragmentSubcomponentBuilder();
          }
        };
    // This is the only builder provider here that is for an activity; the rest are for fragments.
    // Like the others, it returns a new builder per call.
    this.streamViewerActivitySubcomponentBuilderProvider =
        new Provider<
            StreamViewerActivityModule_ContributeActivity.StreamViewerActivitySubcomponent.Builder>() {
          @Override
          public StreamViewerActivityModule_ContributeActivity.StreamViewerActivitySubcomponent.Builder
              get() {
            return new StreamViewerActivitySubcomponentBuilder();
          }
        };
    this.casinoBigBannerSubcomponentBuilderProvider =
        new Provider<CasinoBigBannerModule_GetFragment.CasinoBigBannerSubcomponent.Builder>() {
          @Override
          public CasinoBigBannerModule_GetFragment.CasinoBigBannerSubcomponent.Builder get() {
            return new CasinoBigBannerSubcomponentBuilder();
          }
        };
    this.inAppNotificationFragmentSubcomponentBuilderProvider =
        new Provider<
            InAppNotificationFragmentModule_ContributeFragment.InAppNotificationFragmentSubcomponent.Builder>() {
          @Override
          public
              InAppNotificationFragmentModule_ContributeFragment
                      .InAppNotificationFragmentSubcomponent
                      .Builder
                  get() {
            return new InAppNotificationFragmentSubcomponentBuilder();
          }
        };
    this.gamesLoadFragmentSubcomponentBuilderProvider =
        new Provider<
            GamesUiModule_GetGamesLoadFragment.GamesLoadFragmentSubcomponent.Builder>() {
          @Override
          public GamesUiModule_GetGamesLoadFragment.GamesLoadFragmentSubcomponent.Builder get() {
            return new GamesLoadFragmentSubcomponentBuilder();
          }
        };
    this.gameListFragmentSubcomponentBuilderProvider =
        new Provider<GamesUiModule_GetGameListFragment.GameListFragmentSubcomponent.Builder>() {
          @Override
          public GamesUiModule_GetGameListFragment.GameListFragmentSubcomponent.Builder get() {
            return new GameListFragmentSubcomponentBuilder();
          }
        };
    // Stored before the wrappers are created, though they read builder.userComponent directly.
    // Both point to the same object.
    this.userComponent = builder.userComponent;
    // Both providers are arguments to ProfileNotificationsViewModel_Factory.create just below.
    // They must stay above it.
    this.getUserUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getUserUseCases(builder.userComponent);
    this.getVideoStreamsUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getVideoStreamsUseCases(builder.userComponent);
    // The two notification use-case factories are created with no arguments, so they take nothing
    // from this component. Only the user and video-stream providers come from the parent.
    this.profileNotificationsViewModelProvider =
        ProfileNotificationsViewModel_Factory.create(
            UserPostsNotificationsUseCases_Factory.create(),
            UserStreamsNotificationsUseCases_Factory.create(),
            getUserUseCasesProvider,
            getVideoStreamsUseCasesProvider);
    // Every provider from here through getFriendsUseCasesProvider feeds
    // VideoStreamingControlsViewModelImpl_Factory. Moving any of them below that create(...) call
    // would pass null into the factory.
    this.getTextUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getTextUseCases(builder.userComponent);
    this.getConversationUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getConversationUseCases(builder.userComponent);
    this.getResourcesProvider =
        new drug_vokrug_dagger_UserComponent_getResourcesProvider(builder.userComponent);
    this.getStreamRatingUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getStreamRatingUseCases(builder.userComponent);
    this.getStreamOnboardingUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getStreamOnboardingUseCases(builder.userComponent);
    this.getICommonNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getICommonNavigator(builder.userComponent);
    this.getAudioUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getAudioUseCases(builder.userComponent);
    this.getStreamModeratorsUsecasesProvider =
        new drug_vokrug_dagger_UserComponent_getStreamModeratorsUsecases(builder.userComponent);
    this.getRichTextInteractorProvider =
        new drug_vokrug_dagger_UserComponent_getRichTextInteractor(builder.userComponent);
    this.getConfigUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getConfigUseCases(builder.userComponent);
    this.getPrefUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getPrefUseCases(builder.userComponent);
    this.getIUserUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getIUserUseCases(builder.userComponent);
    this.getFriendsUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getFriendsUseCases(builder.userComponent);
    // The argument order must match the factory's create signature: fourteen providers,
    // positional, with no names to catch a swap. getVideoStreamsUseCasesProvider,
    // getConversationUseCasesProvider and getICommonNavigatorProvider are reused later by other
    // factories.
    this.videoStreamingControlsViewModelImplProvider =
        VideoStreamingControlsViewModelImpl_Factory.create(
            getTextUseCasesProvider,
            getVideoStreamsUseCasesProvider,
            getConversationUseCasesProvider,
            getResourcesProvider,
            getStreamRatingUseCasesProvider,
            getStreamOnboardingUseCasesProvider,
            getICommonNavigatorProvider,
            getAudioUseCasesProvider,
            getStreamModeratorsUsecasesProvider,
            getRichTextInteractorProvider,
            getConfigUseCasesProvider,
            getPrefUseCasesProvider,
            getIUserUseCasesProvider,
            getFriendsUseCasesProvider);
    // The login-service and app-context providers are needed only by the streaming view model
    // below. They are assigned here, not earlier, and that is enough as long as they stay above
    // it.
    this.getLoginServiceInterfaceProvider =
        new drug_vokrug_dagger_UserComponent_getLoginServiceInterface(builder.userComponent);
    this.getAppContextProvider =
        new drug_vokrug_dagger_UserComponent_getAppContext(builder.userComponent);
    // Shares getVideoStreamsUseCasesProvider, getIUserUseCasesProvider and
    // getConfigUseCasesProvider with the controls view model. Both view models draw on the same
    // parent-component wrappers.
    this.videoStreamingViewModelImplProvider =
        VideoStreamingViewModelImpl_Factory.create(
            getVideoStreamsUseCasesProvider,
            getIUserUseCasesProvider,
            getLoginServiceInterfaceProvider,
            getAppContextProvider,
            getConfigUseCasesProvider);
    this.getNotificationUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getNotificationUseCases(builder.userComponent);
    this.getDeepLinkUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getDeepLinkUseCases(builder.userComponent);
    // Depends on the two view-model factories above as well as on plain wrappers. This makes it
    // the end of the chain: controls and streaming must both be assigned before this line. The
    // notification and deep-link providers must also come first.
    this.videoStreamingSupervisorViewModelImplProvider =
        VideoStreamingSupervisorViewModelImpl_Factory.create(
            videoStreamingControlsViewModelImplProvider,
            videoStreamingViewModelImplProvider,
            getVideoStreamsUseCasesProvider,
            getIUserUseCasesProvider,
            getNotificationUseCasesProvider,
            getDeepLinkUseCasesProvider,
            getConfigUseCasesProvider);
    // From here on most wrappers are not used by any factory in this method. Their order among
    // themselves is free, with one exception: the navigators and use cases passed to
    // ChatsListNavigatorImpl_Factory must stay above it.
    this.getGeoFilterUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getGeoFilterUseCases(builder.userComponent);
    this.getImageUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getImageUseCases(builder.userComponent);
    this.getMessagingNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getMessagingNavigator(builder.userComponent);
    this.getUserNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getUserNavigator(builder.userComponent);
    this.getOpenVideoStreamNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getOpenVideoStreamNavigator(builder.userComponent);
    this.getDateTimeUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getDateTimeUseCases(builder.userComponent);
    this.getBalanceRepositoryProvider =
        new drug_vokrug_dagger_UserComponent_getBalanceRepository(builder.userComponent);
    this.getStreamFansUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getStreamFansUseCases(builder.userComponent);
    this.getDeepLinkNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getDeepLinkNavigator(builder.userComponent);
    this.getBroadcastUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getBroadcastUseCases(builder.userComponent);
    this.getModerationUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getModerationUseCases(builder.userComponent);
    this.getBroadcastNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getBroadcastNavigator(builder.userComponent);
    this.getModerationNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getModerationNavigator(builder.userComponent);
    this.getRatingNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getRatingNavigator(builder.userComponent);
    this.getBillingNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getBillingNavigator(builder.userComponent);
    this.getPermissionsNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getPermissionsNavigator(builder.userComponent);
    this.getDeviceTrackerUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getDeviceTrackerUseCases(builder.userComponent);
    this.getRewardedActionUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getRewardedActionUseCases(builder.userComponent);
    this.getLocationUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getLocationUseCases(builder.userComponent);
    this.getSymbolFilterUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getSymbolFilterUseCases(builder.userComponent);
    this.getAdsUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getAdsUseCases(builder.userComponent);
    this.getPartnerContentPresenterProvider =
        new drug_vokrug_dagger_UserComponent_getPartnerContentPresenter(builder.userComponent);
    this.getLocationNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getLocationNavigator(builder.userComponent);
    // Assigned immediately before the chats-list navigator factory, which is its first consumer
    // here. It cannot move below that call.
    this.getSelectNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getSelectNavigator(builder.userComponent);
    // Takes the common, user, select and messaging navigators plus the user and conversation use
    // cases. All six are assigned above this line. Argument order follows the factory's create
    // signature.
    this.chatsListNavigatorImplProvider =
        ChatsListNavigatorImpl_Factory.create(
            getICommonNavigatorProvider,
            getUserNavigatorProvider,
            getSelectNavigatorProvider,
            getMessagingNavigatorProvider,
            getIUserUseCasesProvider,
            getConversationUseCasesProvider);
    // The remaining assignments have no dependents in this method. New wrappers that a later
    // factory needs must still be placed above that factory's create(...) call.
    this.getChatsUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getChatsUseCases(builder.userComponent);
    this.getChatParticipantsUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getChatParticipantsUseCases(builder.userComponent);
    this.getChatListUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getChatListUseCases(builder.userComponent);
    this.getChatsListPageUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getChatsListPageUseCases(builder.userComponent);
    this.getMessagesUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getMessagesUseCases(builder.userComponent);
    this.getMessageToTopRepositoryProvider =
        new drug_vokrug_dagger_UserComponent_getMessageToTopRepository(builder.userComponent);
    this.getMediaMessagesUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getMediaMessagesUseCases(builder.userComponent);
    this.getMediaNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getMediaNavigator(builder.userComponent);
    this.getIBillingProvider =
        new drug_vokrug_dagger_UserComponent_getIBilling(builder.userComponent);
    this.getStickersUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getStickersUseCases(builder.userComponent);
    this.getStickersNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getStickersNavigator(builder.userComponent);
    this.getSystemSettingsNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getSystemSettingsNavigator(builder.userComponent);
    this.getGiftsNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getGiftsNavigator(builder.userComponent);
    this.getSupportNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getSupportNavigator(builder.userComponent);
    this.getVipNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getVipNavigator(builder.userComponent);
    this.getInterstitialAdsUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getInterstitialAdsUseCases(builder.userComponent);
    this.getLinkNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getLinkNavigator(builder.userComponent);
    this.getMessageStatusUseCaseProvider =
        new drug_vokrug_dagger_UserComponent_getMessageStatusUseCase(builder.userComponent);
    this.getScreenshotLockUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getScreenshotLockUseCases(builder.userComponent);
    this.getMainScreenNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getMainScreenNavigator(builder.userComponent);
    this.getGiftsUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getGiftsUseCases(builder.userComponent);
    this.getBillingUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getBillingUseCases(builder.userComponent);
    this.getTimerUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getTimerUseCases(builder.userComponent);
    this.getVideoStreamUserRolesUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getVideoStreamUserRolesUseCases(builder.userComponent);
    this.getVideoStreamUserActionsUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getVideoStreamUserActionsUseCases(builder.userComponent);
    this.getDeepLinkContainerProvider =
        new drug_vokrug_dagger_UserComponent_getDeepLinkContainer(builder.userComponent);
    this.getSmilesComponentProvider =
        new drug_vokrug_dagger_UserComponent_getSmilesComponent(builder.userComponent);
    this.getSearchUsersListUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getSearchUsersListUseCases(builder.userComponent);
    this.getSearchFriendFilterUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getSearchFriendFilterUseCases(builder.userComponent);
    this.getGeoFilterNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getGeoFilterNavigator(builder.userComponent);
    this.getSearchUsersFilterUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getSearchUsersFilterUseCases(builder.userComponent);
    this.getResourceLoaderUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getResourceLoaderUseCases(builder.userComponent);
    this.getShortcutUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getShortcutUseCases(builder.userComponent);
    this.getExchangeUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getExchangeUseCases(builder.userComponent);
    this.getExchangeNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getExchangeNavigator(builder.userComponent);
    this.getVideoStreamNavigatorProvider =
        new drug_vokrug_dagger_UserComponent_getVideoStreamNavigator(builder.userComponent);
    this.getVideoStreamsCompetitionUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getVideoStreamsCompetitionUseCases(
            builder.userComponent);
    this.getStatUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getStatUseCases(builder.userComponent);
    this.getVipUseCasesProvider =
        new drug_vokrug_dagger_UserComponent_getVipUseCases(builder.userComponent);
  }
}
