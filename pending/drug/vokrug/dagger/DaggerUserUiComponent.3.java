package drug.vokrug.dagger;

import com.google.common.collect.ImmutableMap;
import com.lannetia.ads.presentation.RewardedActionLoadingFragment;
import com.lannetia.billing.free.presentation.FreePaymentBillingFragment;
import com.lannetia.billing.presentation.BillingServiceProductsFragment;
import com.lannetia.billing.presentation.BillingServiceProductsFragmentModule_GetFragment;
import com.lannetia.billing.sales.presentation.SaleTiersDialogFragment;
import com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragment;
import com.lannetia.camera.camerax.PhotoConfirmFragment;
import com.lannetia.friends.presentation.FriendsListMainFragment;
import com.lannetia.friends.presentation.friendslist.FriendsListFragment;
import com.lannetia.friends.presentation.requestslist.FriendRequestsListFragment;
import com.lannetia.offerwall.di.OfferwallUiModule_ContributeQuestsFragment;
import com.lannetia.offerwall.presentation.OfferwallContainerFragment;
import com.lannetia.offerwall.presentation.casino.CasinoQuestsFragment;
import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallFragment;

import dagger.android.AndroidInjector;
import drug.vokrug.activity.billing.BillingFragment;
import drug.vokrug.activity.billing.BillingServiceFragment;
import drug.vokrug.activity.billing.BillingServiceFragmentModule_BillingFragment;
import drug.vokrug.activity.billing.BillingServiceFragmentModule_Fragment;
import drug.vokrug.activity.billing.SmsGooglePlayBillingFragment;
import drug.vokrug.activity.exchange.presentation.ExchangeListFragment;
import drug.vokrug.activity.exchange.presentation.ExchangeMainFragment;
import drug.vokrug.activity.exchange.presentation.ExchangeWithdrawalFragment;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyFragment;
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderFragment;
import drug.vokrug.activity.mian.events.eventdetails.EventCommentListFragment;
import drug.vokrug.activity.mian.events.mvp.EventListFragment;
import drug.vokrug.activity.mian.friends.GuestListFragment;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.CustomWallMessageFragment;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.categories.SelectCategoryFragment;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.category.SelectTemplateFragment;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers.SelectStickerFragment;
import drug.vokrug.activity.profile.MyProfileDataFragment;
import drug.vokrug.activity.profile.ProfileDataFragment;
import drug.vokrug.activity.profile.ProfileNotificationBottomSheet;
import drug.vokrug.activity.settings.MainPreferenceFragment;
import drug.vokrug.activity.settings.PreferenceFragmentActivity;
import drug.vokrug.activity.vip.presentation.VipActivatedFragment;
import drug.vokrug.activity.vip.presentation.VipSubscriptionActivity;
import drug.vokrug.activity.vip.presentation.VipSubscriptionFragment;
import drug.vokrug.billing.presentation.QiwiWebPaymentFragment;
import drug.vokrug.billing.presentation.YooKassaWebPaymentFragment;
import drug.vokrug.broadcast.presentation.BroadcastListFragment;
import drug.vokrug.broadcast.presentation.BroadcastListFragmentModule_ContributeBroadcastListFragment;
import drug.vokrug.broadcast.presentation.BroadcastMainFragment;
import drug.vokrug.broadcast.presentation.BroadcastMainFragmentModule_ContributeBroadcastMainFragment;
import drug.vokrug.broadcast.presentation.BroadcastSettingsDialogFragmentModule_BroadcastSettingsFragment;
import drug.vokrug.broadcast.presentation.BroadcastSettingsFragment;
import drug.vokrug.experiments.ExperimentFragment;
import drug.vokrug.geofilter.presentation.GeoFilterFragment;
import drug.vokrug.gifts.presentation.GiftInfoDialogFragment;
import drug.vokrug.gifts.presentation.GiftUnpackDialogFragment;
import drug.vokrug.gifts.presentation.GiftsCategoriesFragment;
import drug.vokrug.gifts.presentation.GiftsListFragment;
import drug.vokrug.mediagallery.presentation.MediaGalleryDialog;
import drug.vokrug.messaging.chat.presentation.ChatFragment;
import drug.vokrug.messaging.chatlist.presentation.ChatsListFragment;
import drug.vokrug.messaging.chatlist.presentation.ChatsListFragmentModule_ContributeChatsListFragment;
import drug.vokrug.messaging.di.ChatFragmentModule_ContributeChatFragment;
import drug.vokrug.messaging.group.ChatSettingsFragment;
import drug.vokrug.messaging.group.ChatSettingsFragmentModule_GetFragment;
import drug.vokrug.messaging.group.GroupChatMainFragment;
import drug.vokrug.notifications.inapp.presentation.InAppNotificationFragment;
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragment;
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragmentModule_GetFragment;
import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragment;
import drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsFragment;
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerFragment;
import drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragment;
import drug.vokrug.search.presentation.view.AddToPhotoLineBottomSheetFragment;
import drug.vokrug.search.presentation.view.AddToPhotoLineBottomSheetFragmentModule_ContributeAddToPhotoLineBottomSheetFragment;
import drug.vokrug.search.presentation.view.AddToPhotoLineSuccessFragment;
import drug.vokrug.search.presentation.view.AddToPhotoLineSuccessFragmentModule_ContributeAddToPhotoLineSuccessFragmentModule;
import drug.vokrug.search.presentation.view.FeatureProfileBottomSheetFragment;
import drug.vokrug.search.presentation.view.PhotoLineFragment;
import drug.vokrug.search.presentation.view.SearchFilterMainBottomSheetFragment;
import drug.vokrug.search.presentation.view.SearchFriendFilterFragment;
import drug.vokrug.search.presentation.view.SearchUsersFilterFragment;
import drug.vokrug.search.presentation.view.SearchUsersFragment;
import drug.vokrug.search.presentation.view.SearchUsersListFragment;
import drug.vokrug.stickers.presentation.PurchaseStickersDialogFragment;
import drug.vokrug.stories.presentation.StoriesFragment;
import drug.vokrug.system.games.presentation.GameListFragment;
import drug.vokrug.system.games.presentation.GamesLoadFragment;
import drug.vokrug.uikit.banners.BannerCarouselFragment;
import drug.vokrug.uikit.banners.BannerCarouselFragmentModule_ContributeBannerCarouselFragment;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumFragment;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumFragmentModule_ContributeChooseMediaAlbumFragment;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumsFragment;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumsFragmentModule_ContributeChooseMediaAlbumsFragment;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaBottomSheet;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaBottomSheetModule_ContributeChooseMediaBottomSheet;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootFragment;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootFragmentModule_ContributeChooseMediaRootFragment;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaViewerFragment;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaViewerFragmentModule_ContributeChooseMediaViewerFragment;
import drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheet;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheet;
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheet;
import drug.vokrug.uikit.email.EmailBottomSheet;
import drug.vokrug.uikit.widget.banner.CasinoBigBanner;
import drug.vokrug.uikit.widget.banner.CasinoBigBannerModule_GetFragment;
import drug.vokrug.utils.dialog.videodialog.VideoFragment;
import drug.vokrug.video.PostStreamViewerFragment;
import drug.vokrug.video.StreamViewerActivity;
import drug.vokrug.video.presentation.StreamCategoriesFragment;
import drug.vokrug.video.presentation.VideoStreamCompetitionActivity;
import drug.vokrug.video.presentation.VideoStreamViewingFragment;
import drug.vokrug.video.presentation.bottomsheet.StreamGiftsChooseBottomSheet;
import drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheet;
import drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheet;
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBottomSheet;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.ViewersListBottomSheet;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBottomSheet;
import drug.vokrug.video.presentation.chat.StreamChatFragment;
import drug.vokrug.video.presentation.chat.StreamMessagePanelFragment;
import drug.vokrug.video.presentation.paid.VideoStreamDiamondPaidFragment;
import drug.vokrug.video.presentation.paid.VideoStreamPaidFragment;
import drug.vokrug.video.presentation.paid.VideoStreamTtsPaidFragment;
import drug.vokrug.video.presentation.rating.BestFansRatingFragment;
import drug.vokrug.video.presentation.rating.FansRatingFragment;
import drug.vokrug.video.presentation.rating.PaidRatingFragmentModule_GetBestFansFragment;
import drug.vokrug.video.presentation.streaming.CloseStreamingBottomSheet;
import drug.vokrug.video.presentation.streaming.VideoStreamingControlsFragment;
import drug.vokrug.video.presentation.streaming.VideoStreamingFragment;
import drug.vokrug.video.presentation.streaming.VideoStreamingMainFragment;
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerFragment;
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamingStatsFragment;
import drug.vokrug.video.presentation.streamslist.StreamsListFragment;
import drug.vokrug.widget.chooseimages.StorageAccessBottomSheet;
import drug.vokrug.widget.chooseimages.di.ChooseImagesBottomSheetDialogFragmentModule_ContributeFragment;
import drug.vokrug.widget.chooseimages.di.ChooseImagesBottomSheetFragmentModule_ContributeFragment;
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment;
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetFragment;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one provider of an injector builder per screen class, and the map method below keys each
 * provider by that class. The keys include fragments, bottom sheets, dialogs and four activities
 * (VipSubscriptionActivity, PreferenceFragmentActivity, VideoStreamCompetitionActivity,
 * StreamViewerActivity), all in one table.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  /**
   * The member name ends in "Module", but the map keys this provider by
   * AddToPhotoLineSuccessFragment.class. The key comes from the screen class, not from the
   * module's name.
   */
  private Provider<AddToPhotoLineSuccessFragmentModule_ContributeAddToPhotoLineSuccessFragmentModule.AddToPhotoLineSuccessFragmentSubcomponent.Builder> addToPhotoLineSuccessFragmentSubcomponentBuilderProvider;

  /**
   * The five ChooseMedia providers each have their own map key: bottom sheet, root, albums, album
   * and viewer. The map holds exact classes, so a parent's entry does not cover a child screen. A
   * new screen in this flow needs its own field and its own entry.
   */
  private Provider<ChooseMediaBottomSheetModule_ContributeChooseMediaBottomSheet.ChooseMediaBottomSheetSubcomponent.Builder> chooseMediaBottomSheetSubcomponentBuilderProvider;

  private Provider<ChooseMediaRootFragmentModule_ContributeChooseMediaRootFragment.ChooseMediaRootFragmentSubcomponent.Builder> chooseMediaRootFragmentSubcomponentBuilderProvider;

  private Provider<ChooseMediaAlbumsFragmentModule_ContributeChooseMediaAlbumsFragment.ChooseMediaAlbumsFragmentSubcomponent.Builder> chooseMediaAlbumsFragmentSubcomponentBuilderProvider;

  private Provider<ChooseMediaAlbumFragmentModule_ContributeChooseMediaAlbumFragment.ChooseMediaAlbumFragmentSubcomponent.Builder> chooseMediaAlbumFragmentSubcomponentBuilderProvider;

  private Provider<ChooseMediaViewerFragmentModule_ContributeChooseMediaViewerFragment.ChooseMediaViewerFragmentSubcomponent.Builder> chooseMediaViewerFragmentSubcomponentBuilderProvider;

  /**
   * BillingServiceFragmentModule supplies two providers. This one is keyed by
   * BillingServiceFragment.class, and the one under BillingFragment is keyed by
   * BillingFragment.class. Swapping them in the map would give each screen the other's builder.
   */
  private Provider<BillingServiceFragmentModule_Fragment.BillingServiceFragmentSubcomponent.Builder> billingServiceFragmentSubcomponentBuilderProvider;

  /**
   * Keyed by AboutMyselfFragment.class, not by the module type named GetFragment. Several modules
   * here share that member name, so the outer class is what tells them apart.
   */
  private Provider<AboutMyselfFragmentModule_GetFragment.AboutMyselfFragmentSubcomponent.Builder> aboutMyselfFragmentSubcomponentBuilderProvider;

  private Provider<BillingServiceProductsFragmentModule_GetFragment.BillingServiceProductsFragmentSubcomponent.Builder> billingServiceProductsFragmentSubcomponentBuilderProvider;

  private Provider<AddToPhotoLineBottomSheetFragmentModule_ContributeAddToPhotoLineBottomSheetFragment.AddToPhotoLineBottomSheetFragmentSubcomponent.Builder> addToPhotoLineBottomSheetFragmentSubcomponentBuilderProvider;

  private Provider<BannerCarouselFragmentModule_ContributeBannerCarouselFragment.BannerCarouselFragmentSubcomponent.Builder> bannerCarouselFragmentSubcomponentBuilderProvider;

  /**
   * The module is named for paid rating, but this provider is keyed by
   * BestFansRatingFragment.class. FansRatingFragment has a separate provider and entry.
   */
  private Provider<PaidRatingFragmentModule_GetBestFansFragment.BestFansRatingFragmentSubcomponent.Builder> bestFansRatingFragmentSubcomponentBuilderProvider;

  /**
   * The second provider from BillingServiceFragmentModule, keyed by BillingFragment.class. Keep it
   * distinct from the BillingServiceFragment entry.
   */
  private Provider<BillingServiceFragmentModule_BillingFragment.BillingFragmentSubcomponent.Builder> billingFragmentSubcomponentBuilderProvider;

  private Provider<BroadcastListFragmentModule_ContributeBroadcastListFragment.BroadcastListFragmentSubcomponent.Builder> broadcastListFragmentSubcomponentBuilderProvider;

  private Provider<BroadcastMainFragmentModule_ContributeBroadcastMainFragment.BroadcastMainFragmentSubcomponent.Builder> broadcastMainFragmentSubcomponentBuilderProvider;

  /**
   * The module name says dialog, but the key is BroadcastSettingsFragment.class. Renaming the
   * module does not change which class this provider serves.
   */
  private Provider<BroadcastSettingsDialogFragmentModule_BroadcastSettingsFragment.BroadcastSettingsFragmentSubcomponent.Builder> broadcastSettingsFragmentSubcomponentBuilderProvider;

  private Provider<CasinoBigBannerModule_GetFragment.CasinoBigBannerSubcomponent.Builder> casinoBigBannerSubcomponentBuilderProvider;

  /**
   * OfferwallUiModule's quests provider is keyed by CasinoQuestsFragment.class.
   * IronSourceOfferwallFragment and OfferwallContainerFragment each have their own entry in the
   * same map.
   */
  private Provider<OfferwallUiModule_ContributeQuestsFragment.CasinoQuestsFragmentSubcomponent.Builder> casinoQuestsFragmentSubcomponentBuilderProvider;

  private Provider<ChatFragmentModule_ContributeChatFragment.ChatFragmentSubcomponent.Builder> chatFragmentSubcomponentBuilderProvider;

  private Provider<ChatSettingsFragmentModule_GetFragment.ChatSettingsFragmentSubcomponent.Builder> chatSettingsFragmentSubcomponentBuilderProvider;

  private Provider<ChatsListFragmentModule_ContributeChatsListFragment.ChatsListFragmentSubcomponent.Builder> chatsListFragmentSubcomponentBuilderProvider;

  /**
   * Both chooser modules name their member ContributeFragment, so only the outer module class
   * tells them apart. This one is keyed by ChooseImagesBottomSheetDialogFragment.class.
   */
  private Provider<ChooseImagesBottomSheetDialogFragmentModule_ContributeFragment.ChooseImagesBottomSheetDialogFragmentSubcomponent.Builder> chooseImagesBottomSheetDialogFragmentSubcomponentBuilderProvider;

  /**
   * The non-dialog chooser, keyed by ChooseImagesBottomSheetFragment.class. Pairing it with the
   * dialog module's provider would inject the dialog's builder into this fragment.
   */
  private Provider<ChooseImagesBottomSheetFragmentModule_ContributeFragment.ChooseImagesBottomSheetFragmentSubcomponent.Builder> chooseImagesBottomSheetFragmentSubcomponentBuilderProvider;

  // The subcomponent builder providers are handed out as factory providers, so the map is cast once.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
      ) {
    // Precondition: every provider field named here must already be assigned, because
    // ImmutableMap.Builder.put throws NullPointerException on a null key or value. The expected
    // size of 112 equals the number of put calls, and the hint only presizes the builder. An added
    // entry still works, but then the number no longer matches the count. build() throws
    // IllegalArgumentException when a key repeats, so each class may appear only once. Nested
    // classes such as ProfileDataFragment.PresentPromoFragment and
    // ProfileDataFragment.SpecificPresentPromoFragment are distinct keys from ProfileDataFragment
    // itself. Insertion order becomes iteration order, but a lookup by class does not depend on
    // the order of entries. Each call builds a new immutable map, so callers cannot add or remove
    // entries. The raw Map cast is not checked at run time because generic types are erased, so a
    // value of the wrong type would fail only where a caller uses it.
    return (Map) ImmutableMap.builderWithExpectedSize(112).put(GeoFilterFragment.class, geoFilterFragmentSubcomponentBuilderProvider).put(PostStreamViewerFragment.class, postStreamViewerFragmentSubcomponentBuilderProvider).put(PostStreamStreamerFragment.class, postStreamStreamerFragmentSubcomponentBuilderProvider).put(BannerCarouselFragment.class, bannerCarouselFragmentSubcomponentBuilderProvider).put(BroadcastMainFragment.class, broadcastMainFragmentSubcomponentBuilderProvider).put(BroadcastListFragment.class, broadcastListFragmentSubcomponentBuilderProvider).put(BroadcastSettingsFragment.class, broadcastSettingsFragmentSubcomponentBuilderProvider).put(ChatsListFragment.class, chatsListFragmentSubcomponentBuilderProvider).put(ChatFragment.class, chatFragmentSubcomponentBuilderProvider).put(PurchaseStickersDialogFragment.class, purchaseStickersDialogFragmentSubcomponentBuilderProvider).put(MediaGalleryDialog.class, mediaGalleryDialogSubcomponentBuilderProvider).put(ExperimentFragment.class, experimentFragmentSubcomponentBuilderProvider).put(FriendsListMainFragment.class, friendsListMainFragmentSubcomponentBuilderProvider).put(FriendsListFragment.class, friendsListFragmentSubcomponentBuilderProvider).put(FriendRequestsListFragment.class, friendRequestsListFragmentSubcomponentBuilderProvider).put(MyProfileDataFragment.class, myProfileDataFragmentSubcomponentBuilderProvider).put(ProfileDataFragment.class, profileDataFragmentSubcomponentBuilderProvider).put(ProfileDataFragment.PresentPromoFragment.class, presentPromoFragmentSubcomponentBuilderProvider).put(ProfileDataFragment.SpecificPresentPromoFragment.class, specificPresentPromoFragmentSubcomponentBuilderProvider).put(EventListFragment.class, eventListFragmentSubcomponentBuilderProvider).put(EventCommentListFragment.class, eventCommentListFragmentSubcomponentBuilderProvider).put(GuestListFragment.class, guestListFragmentSubcomponentBuilderProvider).put(GiftsCategoriesFragment.class, giftsCategoriesFragmentSubcomponentBuilderProvider).put(GiftsListFragment.class, giftsListFragmentSubcomponentBuilderProvider).put(GiftInfoDialogFragment.class, giftInfoDialogFragmentSubcomponentBuilderProvider).put(GiftUnpackDialogFragment.class, giftUnpackDialogFragmentSubcomponentBuilderProvider).put(StreamGiftsChooseBottomSheet.class, streamGiftsChooseBottomSheetSubcomponentBuilderProvider).put(StreamViewerFansListBottomSheet.class, streamViewerFansListBottomSheetSubcomponentBuilderProvider).put(CloseStreamingBottomSheet.class, closeStreamingBottomSheetSubcomponentBuilderProvider).put(FansRatingFragment.class, fansRatingFragmentSubcomponentBuilderProvider).put(StreamerFansListBottomSheet.class, streamerFansListBottomSheetSubcomponentBuilderProvider).put(ViewersListBottomSheet.class, viewersListBottomSheetSubcomponentBuilderProvider).put(BillingServiceFragment.class, billingServiceFragmentSubcomponentBuilderProvider).put(YooKassaWebPaymentFragment.class, yooKassaWebPaymentFragmentSubcomponentBuilderProvider).put(BillingFragment.class, billingFragmentSubcomponentBuilderProvider).put(SmsGooglePlayBillingFragment.class, smsGooglePlayBillingFragmentSubcomponentBuilderProvider).put(QiwiWebPaymentFragment.class, qiwiWebPaymentFragmentSubcomponentBuilderProvider).put(TextEditBottomSheet.class, textEditBottomSheetSubcomponentBuilderProvider).put(ChooseMediaBottomSheet.class, chooseMediaBottomSheetSubcomponentBuilderProvider).put(ChooseMediaRootFragment.class, chooseMediaRootFragmentSubcomponentBuilderProvider).put(ChooseMediaAlbumsFragment.class, chooseMediaAlbumsFragmentSubcomponentBuilderProvider).put(ChooseMediaAlbumFragment.class, chooseMediaAlbumFragmentSubcomponentBuilderProvider).put(ChooseMediaViewerFragment.class, chooseMediaViewerFragmentSubcomponentBuilderProvider).put(ChooseOptionBottomSheet.class, chooseOptionBottomSheetSubcomponentBuilderProvider).put(SearchUsersListFragment.class, searchUsersListFragmentSubcomponentBuilderProvider).put(PhotoLineFragment.class, photoLineFragmentSubcomponentBuilderProvider).put(SearchFilterMainBottomSheetFragment.class, searchFilterMainBottomSheetFragmentSubcomponentBuilderProvider).put(SearchFriendFilterFragment.class, searchFriendFilterFragmentSubcomponentBuilderProvider).put(SearchUsersFilterFragment.class, searchUsersFilterFragmentSubcomponentBuilderProvider).put(FeatureProfileBottomSheetFragment.class, featureProfileBottomSheetFragmentSubcomponentBuilderProvider).put(AddToPhotoLineBottomSheetFragment.class, addToPhotoLineBottomSheetFragmentSubcomponentBuilderProvider).put(AddToPhotoLineSuccessFragment.class, addToPhotoLineSuccessFragmentSubcomponentBuilderProvider).put(SearchUsersFragment.class, searchUsersFragmentSubcomponentBuilderProvider).put(VideoFragment.class, videoFragmentSubcomponentBuilderProvider).put(ChatSettingsFragment.class, chatSettingsFragmentSubcomponentBuilderProvider).put(GroupChatMainFragment.class, groupChatMainFragmentSubcomponentBuilderProvider).put(VideoStreamingFragment.class, videoStreamingFragmentSubcomponentBuilderProvider).put(VideoStreamingMainFragment.class, videoStreamingMainFragmentSubcomponentBuilderProvider).put(VideoStreamingControlsFragment.class, videoStreamingControlsFragmentSubcomponentBuilderProvider).put(PostStreamingStatsFragment.class, postStreamingStatsFragmentSubcomponentBuilderProvider).put(StreamChatFragment.class, streamChatFragmentSubcomponentBuilderProvider).put(StreamsListFragment.class, streamsListFragmentSubcomponentBuilderProvider).put(VideoStreamPaidFragment.class, videoStreamPaidFragmentSubcomponentBuilderProvider).put(BestFansRatingFragment.class, bestFansRatingFragmentSubcomponentBuilderProvider).put(VideoStreamDiamondPaidFragment.class, videoStreamDiamondPaidFragmentSubcomponentBuilderProvider).put(ExchangeListFragment.class, exchangeListFragmentSubcomponentBuilderProvider).put(ExchangeMainFragment.class, exchangeMainFragmentSubcomponentBuilderProvider).put(ExchangeWithdrawalFragment.class, exchangeWithdrawalFragmentSubcomponentBuilderProvider).put(PurchasingBottomSheet.class, purchasingBottomSheetSubcomponentBuilderProvider).put(RewardedActionLoadingFragment.class, rewardedActionLoadingFragmentSubcomponentBuilderProvider).put(FreePaymentBillingFragment.class, freePaymentBillingFragmentSubcomponentBuilderProvider).put(VipSubscriptionActivity.class, vipSubscriptionActivitySubcomponentBuilderProvider).put(VipActivatedFragment.class, vipActivatedFragmentSubcomponentBuilderProvider).put(VipSubscriptionFragment.class, vipSubscriptionFragmentSubcomponentBuilderProvider).put(VideoStreamTtsPaidFragment.class, videoStreamTtsPaidFragmentSubcomponentBuilderProvider).put(VideoStreamViewingFragment.class, videoStreamViewingFragmentSubcomponentBuilderProvider).put(StreamMessagePanelFragment.class, streamMessagePanelFragmentSubcomponentBuilderProvider).put(StoriesFragment.class, storiesFragmentSubcomponentBuilderProvider).put(MainPreferenceFragment.class, mainPreferenceFragmentSubcomponentBuilderProvider).put(PreferenceFragmentActivity.class, preferenceFragmentActivitySubcomponentBuilderProvider).put(AboutMyselfFragment.class, aboutMyselfFragmentSubcomponentBuilderProvider).put(ProfileInterestsFragment.class, profileInterestsFragmentSubcomponentBuilderProvider).put(QuestionnaireAnswerFragment.class, questionnaireAnswerFragmentSubcomponentBuilderProvider).put(QuestionnaireInterestsTagsFragment.class, questionnaireInterestsTagsFragmentSubcomponentBuilderProvider).put(EmailBottomSheet.class, emailBottomSheetSubcomponentBuilderProvider).put(SaleTiersDialogFragment.class, saleTiersDialogFragmentSubcomponentBuilderProvider).put(SaleTiersShowcaseFragment.class, saleTiersShowcaseFragmentSubcomponentBuilderProvider).put(BillingServiceProductsFragment.class, billingServiceProductsFragmentSubcomponentBuilderProvider).put(VideoStreamCompetitionActivity.class, videoStreamCompetitionActivitySubcomponentBuilderProvider).put(PhotoConfirmFragment.class, photoConfirmFragmentSubcomponentBuilderProvider).put(ProfileNotificationBottomSheet.class, profileNotificationBottomSheetSubcomponentBuilderProvider).put(SearchUsersParamsFragment.class, searchUsersParamsFragmentSubcomponentBuilderProvider).put(ModeratorsInfoBottomSheet.class, moderatorsInfoBottomSheetSubcomponentBuilderProvider).put(StreamMiniProfileBottomSheet.class, streamMiniProfileBottomSheetSubcomponentBuilderProvider).put(IronSourceOfferwallFragment.class, ironSourceOfferwallFragmentSubcomponentBuilderProvider).put(CasinoQuestsFragment.class, casinoQuestsFragmentSubcomponentBuilderProvider).put(OfferwallContainerFragment.class, offerwallContainerFragmentSubcomponentBuilderProvider).put(StreamCategoriesFragment.class, streamCategoriesFragmentSubcomponentBuilderProvider).put(StorageAccessBottomSheet.class, storageAccessBottomSheetSubcomponentBuilderProvider).put(ChooseImagesBottomSheetDialogFragment.class, chooseImagesBottomSheetDialogFragmentSubcomponentBuilderProvider).put(ChooseImagesBottomSheetFragment.class, chooseImagesBottomSheetFragmentSubcomponentBuilderProvider).put(DrawerHeaderFragment.class, drawerHeaderFragmentSubcomponentBuilderProvider).put(DrawerBodyFragment.class, drawerBodyFragmentSubcomponentBuilderProvider).put(CustomWallMessageFragment.class, customWallMessageFragmentSubcomponentBuilderProvider).put(SelectTemplateFragment.class, selectTemplateFragmentSubcomponentBuilderProvider).put(SelectCategoryFragment.class, selectCategoryFragmentSubcomponentBuilderProvider).put(SelectStickerFragment.class, selectStickerFragmentSubcomponentBuilderProvider).put(StreamViewerActivity.class, streamViewerActivitySubcomponentBuilderProvider).put(CasinoBigBanner.class, casinoBigBannerSubcomponentBuilderProvider).put(InAppNotificationFragment.class, inAppNotificationFragmentSubcomponentBuilderProvider).put(GamesLoadFragment.class, gamesLoadFragmentSubcomponentBuilderProvider).put(GameListFragment.class, gameListFragmentSubcomponentBuilderProvider).build();
  }
}
