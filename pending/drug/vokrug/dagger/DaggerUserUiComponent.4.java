package drug.vokrug.dagger;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;
import com.lannetia.ads.presentation.RewardedActionLoadingFragmentModule_ContributeFragment;
import com.lannetia.billing.free.presentation.FreePaymentBillingFragmentModule_ContributeFragment;
import com.lannetia.billing.presentation.BillingServiceProductsFragmentModule_GetFragment;
import com.lannetia.billing.sales.presentation.SaleTiersDialogFragmentModule_GetFragment;
import com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragmentModule_GetFragment;
import com.lannetia.camera.camerax.PhotoConfirmFragmentModule_ContributePostStreamingFragment;
import com.lannetia.friends.di.FriendsFragmentModule_ContributeFriendRequestsListFragment;
import com.lannetia.friends.di.FriendsFragmentModule_ContributeFriendsListFragment;
import com.lannetia.friends.di.FriendsFragmentModule_ContributeFriendsListMainFragment;
import com.lannetia.offerwall.di.OfferwallUiModule_ContributeContainerFragment;
import com.lannetia.offerwall.di.OfferwallUiModule_ContributeFragment;
import com.lannetia.offerwall.di.OfferwallUiModule_ContributeQuestsFragment;
import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallNavigator;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import drug.vokrug.activity.billing.BillingServiceFragmentModule_BillingFragment;
import drug.vokrug.activity.billing.BillingServiceFragmentModule_Fragment;
import drug.vokrug.activity.billing.BillingServiceFragmentModule_QiwiWebPaymentFragment;
import drug.vokrug.activity.billing.BillingServiceFragmentModule_SmsGoogleBillingFragment;
import drug.vokrug.activity.billing.BillingServiceFragmentModule_YooKassaWebPaymentFragment;
import drug.vokrug.activity.exchange.presentation.ExchangeListFragmentModule_GetFragment;
import drug.vokrug.activity.exchange.presentation.ExchangeMainFragmentModule_GetFragment;
import drug.vokrug.activity.exchange.presentation.ExchangeWithdrawalFragmentModule_GetFragment;
import drug.vokrug.activity.mian.events.eventdetails.EventCommentListFragment_EventCommentListFragmentModule_GetEventCommentListFragment;
import drug.vokrug.activity.mian.events.mvp.EventListFragment_EventListFragmentModule_GetEventListFragment;
import drug.vokrug.activity.mian.friends.GuestListFragment_GuestListFragmentModule_GetGuestListFragment;
import drug.vokrug.activity.profile.ProfileNotificationBottomSheetModule_ProvideProfileNotificationBottomSheet;
import drug.vokrug.activity.profile.ProfileNotificationsViewModel;
import drug.vokrug.activity.profile.ProfileNotificationsViewModel_Factory;
import drug.vokrug.activity.profile.di.MyProfileDataFragmentModule_MyProfileDataFragment;
import drug.vokrug.activity.profile.di.ProfileDataFragmentModule_PresentPromoFragment;
import drug.vokrug.activity.profile.di.ProfileDataFragmentModule_ProfileDataFragment;
import drug.vokrug.activity.profile.di.ProfileDataFragmentModule_SpecificPresentPromoFragment;
import drug.vokrug.activity.settings.PreferencesFragmentModule_ProvidePreferenceActivity;
import drug.vokrug.activity.settings.PreferencesFragmentModule_ProvidePreferenceFragment;
import drug.vokrug.activity.vip.di.VipUIModule_GetActivatedFragment;
import drug.vokrug.activity.vip.di.VipUIModule_GetSubscriptionFragment;
import drug.vokrug.activity.vip.di.VipUIModule_GetVipSubscriptionActivity;
import drug.vokrug.broadcast.presentation.BroadcastListFragmentModule_ContributeBroadcastListFragment;
import drug.vokrug.broadcast.presentation.BroadcastMainFragmentModule_ContributeBroadcastMainFragment;
import drug.vokrug.broadcast.presentation.BroadcastSettingsDialogFragmentModule_BroadcastSettingsFragment;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.experiments.ExperimentFragmentModule_ExperimentFragment;
import drug.vokrug.geofilter.presentation.GeoFilterFragmentModule_ContributeGeoFilterFragment;
import drug.vokrug.gifts.presentation.GiftInfoDialogFragmentModule_GetDialog;
import drug.vokrug.gifts.presentation.GiftUnpackDialogFragmentModule_GetDialog;
import drug.vokrug.gifts.presentation.GiftsCategoriesFragmentModule_GetFragment;
import drug.vokrug.gifts.presentation.GiftsListFragmentModule_GetFragment;
import drug.vokrug.mediagallery.presentation.MediaGalleryDialogModule_GetDialog;
import drug.vokrug.messaging.chatlist.presentation.ChatsListFragmentModule_ContributeChatsListFragment;
import drug.vokrug.messaging.di.ChatFragmentModule_ContributeChatFragment;
import drug.vokrug.messaging.group.ChatSettingsFragmentModule_GetFragment;
import drug.vokrug.messaging.group.GroupChatMainFragmentModule_GetFragment;
import drug.vokrug.profile.di.QuestionnaireInterestsTagsFragmentModule_GetFragment;
import drug.vokrug.profile.di.QuestionnaireViewModelFactory;
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragmentModule_GetFragment;
import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragmentModule_GetFragment;
import drug.vokrug.profile.presentation.questionnaire.di.QuestionnaireFragmentModule_GetFragment;
import drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragmentModule_GetFragment;
import drug.vokrug.search.presentation.view.AddToPhotoLineBottomSheetFragmentModule_ContributeAddToPhotoLineBottomSheetFragment;
import drug.vokrug.search.presentation.view.AddToPhotoLineSuccessFragmentModule_ContributeAddToPhotoLineSuccessFragmentModule;
import drug.vokrug.search.presentation.view.FeatureProfileBottomSheetFragmentModule_ContributeFeatureProfileBottomSheetFragment;
import drug.vokrug.search.presentation.view.PhotoLineFragmentModule_ContributePhotoLineFragment;
import drug.vokrug.search.presentation.view.SearchFilterMainBottomSheetFragmentModule_ContributeSearchFilterMainBottomSheetFragment;
import drug.vokrug.search.presentation.view.SearchFriendFilterFragmentModule_ContributeSearchFriendFilterFragment;
import drug.vokrug.search.presentation.view.SearchUsersFilterFragmentModule_ContributeSearchUsersFilterFragment;
import drug.vokrug.search.presentation.view.SearchUsersFragmentModule_ContributeSearchUsersFragment;
import drug.vokrug.search.presentation.view.SearchUsersListFragmentModule_ContributeSearchUsersList;
import drug.vokrug.stickers.presentation.PurchaseStickersDialogFragmentModule_PurchaseStickersDialogFragment;
import drug.vokrug.stories.dagger.StoriesFragmentModule_GetStoriesFragment;
import drug.vokrug.uikit.banners.BannerCarouselFragmentModule_ContributeBannerCarouselFragment;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumFragmentModule_ContributeChooseMediaAlbumFragment;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumsFragmentModule_ContributeChooseMediaAlbumsFragment;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaBottomSheetModule_ContributeChooseMediaBottomSheet;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootFragmentModule_ContributeChooseMediaRootFragment;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaViewerFragmentModule_ContributeChooseMediaViewerFragment;
import drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheetModule_ContributeChooseActionBottomSheet;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetModule_ContributeTextEditBottomSheet;
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetModule_ContributeBottomSheet;
import drug.vokrug.uikit.email.EmailBottomSheetModule_ContributeEmailBottomSheet;
import drug.vokrug.utils.dialog.videodialog.VideoFragmentModule_GetDialog;
import drug.vokrug.video.di.ModeratorsInfoModule_ProvideFragment;
import drug.vokrug.video.di.PostStreamViewerFragmentModule_ContributePostStreamingFragment;
import drug.vokrug.video.di.StreamMiniProfileBSModule_ProvideStreamMiniProfileBS;
import drug.vokrug.video.di.VideoStreamCompetitionActivityModule_ContributeActivity;
import drug.vokrug.video.di.ViewersListBottomSheetModule_ContributeBottomSheet;
import drug.vokrug.video.presentation.StreamCategoriesFragmentModule_ContributeStreamCategoriesFragment;
import drug.vokrug.video.presentation.VideoStreamCompetitionViewModelFactory;
import drug.vokrug.video.presentation.VideoStreamViewingFragmentModule_ContributeFragment;
import drug.vokrug.video.presentation.bottomsheet.StreamGiftsChooseBottomSheetModule_ContributeBottomSheet;
import drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheetModule_ContributeBottomSheet;
import drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheetModule_ContributeBottomSheet;
import drug.vokrug.video.presentation.chat.StreamChatFragmentModule_GetFragment;
import drug.vokrug.video.presentation.chat.StreamMessagePanelFragmentModule_GetFragment;
import drug.vokrug.video.presentation.paid.DiamondPaidsFragmentModule_GetFragment;
import drug.vokrug.video.presentation.paid.PaidsFragmentModule_GetFragment;
import drug.vokrug.video.presentation.paid.TtsPaidsFragmentModule_GetFragment;
import drug.vokrug.video.presentation.rating.FansRatingFragmentModule_ContributeFragment;
import drug.vokrug.video.presentation.rating.PaidRatingFragmentModule_GetBestFansFragment;
import drug.vokrug.video.presentation.streaming.CloseStreamingBottomSheetModule_ContributeBottomSheet;
import drug.vokrug.video.presentation.streaming.VideoStreamingFragmentModule_GetControlsFragment;
import drug.vokrug.video.presentation.streaming.VideoStreamingFragmentModule_GetMainFragment;
import drug.vokrug.video.presentation.streaming.VideoStreamingFragmentModule_GetPostStreamingStatsFragment;
import drug.vokrug.video.presentation.streaming.VideoStreamingFragmentModule_GetVideoFragment;
import drug.vokrug.video.presentation.streaming.VideoStreamingSupervisorViewModelImpl;
import drug.vokrug.video.presentation.streaming.VideoStreamingSupervisorViewModelImpl_Factory;
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerFragmentModule_ContributePostStreamStreamerFragment;
import drug.vokrug.video.presentation.streamslist.StreamsListFragmentModule_GetFragment;
import drug.vokrug.widget.chooseimages.di.ChooseImagesBottomSheetDialogFragmentModule_ContributeFragment;
import drug.vokrug.widget.chooseimages.di.StorageAccessBottomSheetModule_ProvideFragment;

import javax.inject.Provider;

/**
 * Injection graph for the user-facing screens. Every use case and navigator comes from
 * userComponent. This class adds one subcomponent builder provider per fragment, dialog, bottom
 * sheet or activity, plus a few view model factories. The fragment injector below finds a screen's
 * builder by its class.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  /**
   * One provider per screen subcomponent. Each get() returns a new builder, so two instances of
   * the same screen never share a subcomponent. A provider left null here breaks injection for its
   * screen only.
   */
  private Provider<AboutMyselfFragmentModule_GetFragment.AboutMyselfFragmentSubcomponent.Builder> aboutMyselfFragmentSubcomponentBuilderProvider;

  private Provider<AddToPhotoLineBottomSheetFragmentModule_ContributeAddToPhotoLineBottomSheetFragment.AddToPhotoLineBottomSheetFragmentSubcomponent.Builder> addToPhotoLineBottomSheetFragmentSubcomponentBuilderProvider;

  private Provider<AddToPhotoLineSuccessFragmentModule_ContributeAddToPhotoLineSuccessFragmentModule.AddToPhotoLineSuccessFragmentSubcomponent.Builder> addToPhotoLineSuccessFragmentSubcomponentBuilderProvider;

  private Provider<BannerCarouselFragmentModule_ContributeBannerCarouselFragment.BannerCarouselFragmentSubcomponent.Builder> bannerCarouselFragmentSubcomponentBuilderProvider;

  private Provider<PaidRatingFragmentModule_GetBestFansFragment.BestFansRatingFragmentSubcomponent.Builder> bestFansRatingFragmentSubcomponentBuilderProvider;

  private Provider<BillingServiceFragmentModule_BillingFragment.BillingFragmentSubcomponent.Builder> billingFragmentSubcomponentBuilderProvider;

  private Provider<BillingServiceFragmentModule_Fragment.BillingServiceFragmentSubcomponent.Builder> billingServiceFragmentSubcomponentBuilderProvider;

  private Provider<BillingServiceProductsFragmentModule_GetFragment.BillingServiceProductsFragmentSubcomponent.Builder> billingServiceProductsFragmentSubcomponentBuilderProvider;

  private Provider<BroadcastListFragmentModule_ContributeBroadcastListFragment.BroadcastListFragmentSubcomponent.Builder> broadcastListFragmentSubcomponentBuilderProvider;

  private Provider<BroadcastMainFragmentModule_ContributeBroadcastMainFragment.BroadcastMainFragmentSubcomponent.Builder> broadcastMainFragmentSubcomponentBuilderProvider;

  private Provider<BroadcastSettingsDialogFragmentModule_BroadcastSettingsFragment.BroadcastSettingsFragmentSubcomponent.Builder> broadcastSettingsFragmentSubcomponentBuilderProvider;

  private Provider<OfferwallUiModule_ContributeQuestsFragment.CasinoQuestsFragmentSubcomponent.Builder> casinoQuestsFragmentSubcomponentBuilderProvider;

  private Provider<ChatFragmentModule_ContributeChatFragment.ChatFragmentSubcomponent.Builder> chatFragmentSubcomponentBuilderProvider;

  private Provider<ChatSettingsFragmentModule_GetFragment.ChatSettingsFragmentSubcomponent.Builder> chatSettingsFragmentSubcomponentBuilderProvider;

  private Provider<ChatsListFragmentModule_ContributeChatsListFragment.ChatsListFragmentSubcomponent.Builder> chatsListFragmentSubcomponentBuilderProvider;

  private Provider<ChooseImagesBottomSheetDialogFragmentModule_ContributeFragment.ChooseImagesBottomSheetDialogFragmentSubcomponent.Builder> chooseImagesBottomSheetDialogFragmentSubcomponentBuilderProvider;

  private Provider<ChooseMediaAlbumFragmentModule_ContributeChooseMediaAlbumFragment.ChooseMediaAlbumFragmentSubcomponent.Builder> chooseMediaAlbumFragmentSubcomponentBuilderProvider;

  private Provider<ChooseMediaAlbumsFragmentModule_ContributeChooseMediaAlbumsFragment.ChooseMediaAlbumsFragmentSubcomponent.Builder> chooseMediaAlbumsFragmentSubcomponentBuilderProvider;

  private Provider<ChooseMediaBottomSheetModule_ContributeChooseMediaBottomSheet.ChooseMediaBottomSheetSubcomponent.Builder> chooseMediaBottomSheetSubcomponentBuilderProvider;

  private Provider<ChooseMediaRootFragmentModule_ContributeChooseMediaRootFragment.ChooseMediaRootFragmentSubcomponent.Builder> chooseMediaRootFragmentSubcomponentBuilderProvider;

  private Provider<ChooseMediaViewerFragmentModule_ContributeChooseMediaViewerFragment.ChooseMediaViewerFragmentSubcomponent.Builder> chooseMediaViewerFragmentSubcomponentBuilderProvider;

  private Provider<ChooseOptionBottomSheetModule_ContributeChooseActionBottomSheet.ChooseOptionBottomSheetSubcomponent.Builder> chooseOptionBottomSheetSubcomponentBuilderProvider;

  private Provider<CloseStreamingBottomSheetModule_ContributeBottomSheet.CloseStreamingBottomSheetSubcomponent.Builder> closeStreamingBottomSheetSubcomponentBuilderProvider;

  /**
   * Source of ProfileNotificationsViewModel instances for the view model factory below. This field
   * is read at call time, not copied when the factory is created.
   */
  private ProfileNotificationsViewModel_Factory profileNotificationsViewModelProvider;

  /**
   * Parent source for all use cases, navigators and services in this class. Its getters are
   * declared non-null. Every read here is wrapped in Preconditions.checkNotNull, so a broken
   * parent binding shows up as a NullPointerException at the point of use.
   */
  private UserComponent userComponent;

  /**
   * Source of supervisor view models for the factory below. This field is read at call time, like
   * the profile notifications one.
   */
  private VideoStreamingSupervisorViewModelImpl_Factory videoStreamingSupervisorViewModelImplProvider;

  /**
   * The fragment injector, keyed by fragment class. A new entry must be added to the class-keyed
   * map, not to the empty maps. Otherwise the fragment cannot be injected.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    // Only the first, class-keyed map is filled; the other three maps are empty. A fragment whose
    // class has no entry in that map cannot be injected through this injector, and dagger.android
    // then throws IllegalArgumentException. A new injector, with a freshly built map, is returned
    // on every call. Nothing here is cached.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
  }

  private DaggerViewModelFactory<ProfileNotificationsViewModel> getDaggerViewModelFactoryOfProfileNotificationsViewModel() {
    // Returns a new factory on each call. The factory holds the provider field, not a view model.
    // Each view model therefore comes from that provider when the factory is asked for one. If the
    // field is still null when this runs, the factory holds null.
    return new DaggerViewModelFactory<ProfileNotificationsViewModel>(profileNotificationsViewModelProvider);
  }

  private IronSourceOfferwallNavigator getIronSourceOfferwallNavigator() {
    // Constructor arguments go in this order: offerwall use cases, common navigator, login
    // service. Each value from userComponent is checked when it is read. A null from any of them
    // throws NullPointerException here with the given message, before the navigator is built. A
    // new navigator is made on every call.
    return new IronSourceOfferwallNavigator(Preconditions.checkNotNull(userComponent.getOfferwallUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getLoginServiceInterface(), "Cannot return null from a non-@Nullable component method"));
  }

  private DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl> getDaggerViewModelFactoryOfVideoStreamingSupervisorViewModelImpl() {
    // Same shape as the profile notifications factory above. It wraps the supervisor view model
    // provider field as it stands when this is called.
    return new DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>(videoStreamingSupervisorViewModelImplProvider);
  }

  private QuestionnaireViewModelFactory getQuestionnaireViewModelFactory() {
    // Arguments go in this order: user use cases, then onboarding use cases. A null from either
    // userComponent getter throws NullPointerException here, not later inside the factory. A new
    // factory is made on every call.
    return new QuestionnaireViewModelFactory(Preconditions.checkNotNull(userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getOnboardingUseCases(), "Cannot return null from a non-@Nullable component method"));
  }

  private VideoStreamCompetitionViewModelFactory getVideoStreamCompetitionViewModelFactory() {
    // Arguments go in this order: competition use cases, date-time use cases, stream rating use
    // cases. Swapping two of them only compiles if their types match, so keep this order. A null
    // from any getter throws NullPointerException here.
    return new VideoStreamCompetitionViewModelFactory(Preconditions.checkNotNull(userComponent.getVideoStreamsCompetitionUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getDateTimeUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getStreamRatingUseCases(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Fills every subcomponent builder provider. Each assignment stands alone: none of these lines
   * reads another field, so their order can change freely. None of them creates a builder yet. A
   * builder is only made when get() is called, and each call makes a new one, so no state carries
   * over from one injection to the next. All of this must run before anything asks for an injector
   * or a builder; until then the fields are still null.
   */
  private void initialize(final Builder builder) {
    this.geoFilterFragmentSubcomponentBuilderProvider = new Provider<GeoFilterFragmentModule_ContributeGeoFilterFragment.GeoFilterFragmentSubcomponent.Builder>() {
      @Override
      public GeoFilterFragmentModule_ContributeGeoFilterFragment.GeoFilterFragmentSubcomponent.Builder get() {
        return new GeoFilterFragmentSubcomponentBuilder();
      }
    };
    this.postStreamViewerFragmentSubcomponentBuilderProvider = new Provider<PostStreamViewerFragmentModule_ContributePostStreamingFragment.PostStreamViewerFragmentSubcomponent.Builder>() {
      @Override
      public PostStreamViewerFragmentModule_ContributePostStreamingFragment.PostStreamViewerFragmentSubcomponent.Builder get() {
        return new PostStreamViewerFragmentSubcomponentBuilder();
      }
    };
    this.postStreamStreamerFragmentSubcomponentBuilderProvider = new Provider<PostStreamStreamerFragmentModule_ContributePostStreamStreamerFragment.PostStreamStreamerFragmentSubcomponent.Builder>() {
      @Override
      public PostStreamStreamerFragmentModule_ContributePostStreamStreamerFragment.PostStreamStreamerFragmentSubcomponent.Builder get() {
        return new PostStreamStreamerFragmentSubcomponentBuilder();
      }
    };
    this.bannerCarouselFragmentSubcomponentBuilderProvider = new Provider<BannerCarouselFragmentModule_ContributeBannerCarouselFragment.BannerCarouselFragmentSubcomponent.Builder>() {
      @Override
      public BannerCarouselFragmentModule_ContributeBannerCarouselFragment.BannerCarouselFragmentSubcomponent.Builder get() {
        return new BannerCarouselFragmentSubcomponentBuilder();
      }
    };
    this.broadcastMainFragmentSubcomponentBuilderProvider = new Provider<BroadcastMainFragmentModule_ContributeBroadcastMainFragment.BroadcastMainFragmentSubcomponent.Builder>() {
      @Override
      public BroadcastMainFragmentModule_ContributeBroadcastMainFragment.BroadcastMainFragmentSubcomponent.Builder get() {
        return new BroadcastMainFragmentSubcomponentBuilder();
      }
    };
    this.broadcastListFragmentSubcomponentBuilderProvider = new Provider<BroadcastListFragmentModule_ContributeBroadcastListFragment.BroadcastListFragmentSubcomponent.Builder>() {
      @Override
      public BroadcastListFragmentModule_ContributeBroadcastListFragment.BroadcastListFragmentSubcomponent.Builder get() {
        return new BroadcastListFragmentSubcomponentBuilder();
      }
    };
    this.broadcastSettingsFragmentSubcomponentBuilderProvider = new Provider<BroadcastSettingsDialogFragmentModule_BroadcastSettingsFragment.BroadcastSettingsFragmentSubcomponent.Builder>() {
      @Override
      public BroadcastSettingsDialogFragmentModule_BroadcastSettingsFragment.BroadcastSettingsFragmentSubcomponent.Builder get() {
        return new BroadcastSettingsFragmentSubcomponentBuilder();
      }
    };
    this.chatsListFragmentSubcomponentBuilderProvider = new Provider<ChatsListFragmentModule_ContributeChatsListFragment.ChatsListFragmentSubcomponent.Builder>() {
      @Override
      public ChatsListFragmentModule_ContributeChatsListFragment.ChatsListFragmentSubcomponent.Builder get() {
        return new ChatsListFragmentSubcomponentBuilder();
      }
    };
    this.chatFragmentSubcomponentBuilderProvider = new Provider<ChatFragmentModule_ContributeChatFragment.ChatFragmentSubcomponent.Builder>() {
      @Override
      public ChatFragmentModule_ContributeChatFragment.ChatFragmentSubcomponent.Builder get() {
        return new ChatFragmentSubcomponentBuilder();
      }
    };
    this.purchaseStickersDialogFragmentSubcomponentBuilderProvider = new Provider<PurchaseStickersDialogFragmentModule_PurchaseStickersDialogFragment.PurchaseStickersDialogFragmentSubcomponent.Builder>() {
      @Override
      public PurchaseStickersDialogFragmentModule_PurchaseStickersDialogFragment.PurchaseStickersDialogFragmentSubcomponent.Builder get() {
        return new PurchaseStickersDialogFragmentSubcomponentBuilder();
      }
    };
    this.mediaGalleryDialogSubcomponentBuilderProvider = new Provider<MediaGalleryDialogModule_GetDialog.MediaGalleryDialogSubcomponent.Builder>() {
      @Override
      public MediaGalleryDialogModule_GetDialog.MediaGalleryDialogSubcomponent.Builder get() {
        return new MediaGalleryDialogSubcomponentBuilder();
      }
    };
    this.experimentFragmentSubcomponentBuilderProvider = new Provider<ExperimentFragmentModule_ExperimentFragment.ExperimentFragmentSubcomponent.Builder>() {
      @Override
      public ExperimentFragmentModule_ExperimentFragment.ExperimentFragmentSubcomponent.Builder get() {
        return new ExperimentFragmentSubcomponentBuilder();
      }
    };
    this.friendsListMainFragmentSubcomponentBuilderProvider = new Provider<FriendsFragmentModule_ContributeFriendsListMainFragment.FriendsListMainFragmentSubcomponent.Builder>() {
      @Override
      public FriendsFragmentModule_ContributeFriendsListMainFragment.FriendsListMainFragmentSubcomponent.Builder get() {
        return new FriendsListMainFragmentSubcomponentBuilder();
      }
    };
    this.friendsListFragmentSubcomponentBuilderProvider = new Provider<FriendsFragmentModule_ContributeFriendsListFragment.FriendsListFragmentSubcomponent.Builder>() {
      @Override
      public FriendsFragmentModule_ContributeFriendsListFragment.FriendsListFragmentSubcomponent.Builder get() {
        return new FriendsListFragmentSubcomponentBuilder();
      }
    };
    this.friendRequestsListFragmentSubcomponentBuilderProvider = new Provider<FriendsFragmentModule_ContributeFriendRequestsListFragment.FriendRequestsListFragmentSubcomponent.Builder>() {
      @Override
      public FriendsFragmentModule_ContributeFriendRequestsListFragment.FriendRequestsListFragmentSubcomponent.Builder get() {
        return new FriendRequestsListFragmentSubcomponentBuilder();
      }
    };
    this.myProfileDataFragmentSubcomponentBuilderProvider = new Provider<MyProfileDataFragmentModule_MyProfileDataFragment.MyProfileDataFragmentSubcomponent.Builder>() {
      @Override
      public MyProfileDataFragmentModule_MyProfileDataFragment.MyProfileDataFragmentSubcomponent.Builder get() {
        return new MyProfileDataFragmentSubcomponentBuilder();
      }
    };
    this.profileDataFragmentSubcomponentBuilderProvider = new Provider<ProfileDataFragmentModule_ProfileDataFragment.ProfileDataFragmentSubcomponent.Builder>() {
      @Override
      public ProfileDataFragmentModule_ProfileDataFragment.ProfileDataFragmentSubcomponent.Builder get() {
        return new ProfileDataFragmentSubcomponentBuilder();
      }
    };
    this.presentPromoFragmentSubcomponentBuilderProvider = new Provider<ProfileDataFragmentModule_PresentPromoFragment.PresentPromoFragmentSubcomponent.Builder>() {
      @Override
      public ProfileDataFragmentModule_PresentPromoFragment.PresentPromoFragmentSubcomponent.Builder get() {
        return new PresentPromoFragmentSubcomponentBuilder();
      }
    };
    this.specificPresentPromoFragmentSubcomponentBuilderProvider = new Provider<ProfileDataFragmentModule_SpecificPresentPromoFragment.SpecificPresentPromoFragmentSubcomponent.Builder>() {
      @Override
      public ProfileDataFragmentModule_SpecificPresentPromoFragment.SpecificPresentPromoFragmentSubcomponent.Builder get() {
        return new SpecificPresentPromoFragmentSubcomponentBuilder();
      }
    };
    this.eventListFragmentSubcomponentBuilderProvider = new Provider<EventListFragment_EventListFragmentModule_GetEventListFragment.EventListFragmentSubcomponent.Builder>() {
      @Override
      public EventListFragment_EventListFragmentModule_GetEventListFragment.EventListFragmentSubcomponent.Builder get() {
        return new EventListFragmentSubcomponentBuilder();
      }
    };
    this.eventCommentListFragmentSubcomponentBuilderProvider = new Provider<EventCommentListFragment_EventCommentListFragmentModule_GetEventCommentListFragment.EventCommentListFragmentSubcomponent.Builder>() {
      @Override
      public EventCommentListFragment_EventCommentListFragmentModule_GetEventCommentListFragment.EventCommentListFragmentSubcomponent.Builder get() {
        return new EventCommentListFragmentSubcomponentBuilder();
      }
    };
    this.guestListFragmentSubcomponentBuilderProvider = new Provider<GuestListFragment_GuestListFragmentModule_GetGuestListFragment.GuestListFragmentSubcomponent.Builder>() {
      @Override
      public GuestListFragment_GuestListFragmentModule_GetGuestListFragment.GuestListFragmentSubcomponent.Builder get() {
        return new GuestListFragmentSubcomponentBuilder();
      }
    };
    this.giftsCategoriesFragmentSubcomponentBuilderProvider = new Provider<GiftsCategoriesFragmentModule_GetFragment.GiftsCategoriesFragmentSubcomponent.Builder>() {
      @Override
      public GiftsCategoriesFragmentModule_GetFragment.GiftsCategoriesFragmentSubcomponent.Builder get() {
        return new GiftsCategoriesFragmentSubcomponentBuilder();
      }
    };
    this.giftsListFragmentSubcomponentBuilderProvider = new Provider<GiftsListFragmentModule_GetFragment.GiftsListFragmentSubcomponent.Builder>() {
      @Override
      public GiftsListFragmentModule_GetFragment.GiftsListFragmentSubcomponent.Builder get() {
        return new GiftsListFragmentSubcomponentBuilder();
      }
    };
    this.giftInfoDialogFragmentSubcomponentBuilderProvider = new Provider<GiftInfoDialogFragmentModule_GetDialog.GiftInfoDialogFragmentSubcomponent.Builder>() {
      @Override
      public GiftInfoDialogFragmentModule_GetDialog.GiftInfoDialogFragmentSubcomponent.Builder get() {
        return new GiftInfoDialogFragmentSubcomponentBuilder();
      }
    };
    this.giftUnpackDialogFragmentSubcomponentBuilderProvider = new Provider<GiftUnpackDialogFragmentModule_GetDialog.GiftUnpackDialogFragmentSubcomponent.Builder>() {
      @Override
      public GiftUnpackDialogFragmentModule_GetDialog.GiftUnpackDialogFragmentSubcomponent.Builder get() {
        return new GiftUnpackDialogFragmentSubcomponentBuilder();
      }
    };
    this.streamGiftsChooseBottomSheetSubcomponentBuilderProvider = new Provider<StreamGiftsChooseBottomSheetModule_ContributeBottomSheet.StreamGiftsChooseBottomSheetSubcomponent.Builder>() {
      @Override
      public StreamGiftsChooseBottomSheetModule_ContributeBottomSheet.StreamGiftsChooseBottomSheetSubcomponent.Builder get() {
        return new StreamGiftsChooseBottomSheetSubcomponentBuilder();
      }
    };
    this.streamViewerFansListBottomSheetSubcomponentBuilderProvider = new Provider<StreamViewerFansListBottomSheetModule_ContributeBottomSheet.StreamViewerFansListBottomSheetSubcomponent.Builder>() {
      @Override
      public StreamViewerFansListBottomSheetModule_ContributeBottomSheet.StreamViewerFansListBottomSheetSubcomponent.Builder get() {
        return new StreamViewerFansListBottomSheetSubcomponentBuilder();
      }
    };
    this.closeStreamingBottomSheetSubcomponentBuilderProvider = new Provider<CloseStreamingBottomSheetModule_ContributeBottomSheet.CloseStreamingBottomSheetSubcomponent.Builder>() {
      @Override
      public CloseStreamingBottomSheetModule_ContributeBottomSheet.CloseStreamingBottomSheetSubcomponent.Builder get() {
        return new CloseStreamingBottomSheetSubcomponentBuilder();
      }
    };
    this.fansRatingFragmentSubcomponentBuilderProvider = new Provider<FansRatingFragmentModule_ContributeFragment.FansRatingFragmentSubcomponent.Builder>() {
      @Override
      public FansRatingFragmentModule_ContributeFragment.FansRatingFragmentSubcomponent.Builder get() {
        return new FansRatingFragmentSubcomponentBuilder();
      }
    };
    this.streamerFansListBottomSheetSubcomponentBuilderProvider = new Provider<StreamerFansListBottomSheetModule_ContributeBottomSheet.StreamerFansListBottomSheetSubcomponent.Builder>() {
      @Override
      public StreamerFansListBottomSheetModule_ContributeBottomSheet.StreamerFansListBottomSheetSubcomponent.Builder get() {
        return new StreamerFansListBottomSheetSubcomponentBuilder();
      }
    };
    this.viewersListBottomSheetSubcomponentBuilderProvider = new Provider<ViewersListBottomSheetModule_ContributeBottomSheet.ViewersListBottomSheetSubcomponent.Builder>() {
      @Override
      public ViewersListBottomSheetModule_ContributeBottomSheet.ViewersListBottomSheetSubcomponent.Builder get() {
        return new ViewersListBottomSheetSubcomponentBuilder();
      }
    };
    // These billing screens each have their own builder provider, though all come from
    // BillingServiceFragmentModule. Adding another payment screen means a new field and a new
    // assignment here, alongside these.
    this.billingServiceFragmentSubcomponentBuilderProvider = new Provider<BillingServiceFragmentModule_Fragment.BillingServiceFragmentSubcomponent.Builder>() {
      @Override
      public BillingServiceFragmentModule_Fragment.BillingServiceFragmentSubcomponent.Builder get() {
        return new BillingServiceFragmentSubcomponentBuilder();
      }
    };
    this.yooKassaWebPaymentFragmentSubcomponentBuilderProvider = new Provider<BillingServiceFragmentModule_YooKassaWebPaymentFragment.YooKassaWebPaymentFragmentSubcomponent.Builder>() {
      @Override
      public BillingServiceFragmentModule_YooKassaWebPaymentFragment.YooKassaWebPaymentFragmentSubcomponent.Builder get() {
        return new YooKassaWebPaymentFragmentSubcomponentBuilder();
      }
    };
    this.billingFragmentSubcomponentBuilderProvider = new Provider<BillingServiceFragmentModule_BillingFragment.BillingFragmentSubcomponent.Builder>() {
      @Override
      public BillingServiceFragmentModule_BillingFragment.BillingFragmentSubcomponent.Builder get() {
        return new BillingFragmentSubcomponentBuilder();
      }
    };
    // The module method says SmsGoogleBilling, while the builder and field say
    // SmsGooglePlayBilling. Both refer to this one entry.
    this.smsGooglePlayBillingFragmentSubcomponentBuilderProvider = new Provider<BillingServiceFragmentModule_SmsGoogleBillingFragment.SmsGooglePlayBillingFragmentSubcomponent.Builder>() {
      @Override
      public BillingServiceFragmentModule_SmsGoogleBillingFragment.SmsGooglePlayBillingFragmentSubcomponent.Builder get() {
        return new SmsGooglePlayBillingFragmentSubcomponentBuilder();
      }
    };
    this.qiwiWebPaymentFragmentSubcomponentBuilderProvider = new Provider<BillingServiceFragmentModule_QiwiWebPaymentFragment.QiwiWebPaymentFragmentSubcomponent.Builder>() {
      @Override
      public BillingServiceFragmentModule_QiwiWebPaymentFragment.QiwiWebPaymentFragmentSubcomponent.Builder get() {
        return new QiwiWebPaymentFragmentSubcomponentBuilder();
      }
    };
    this.textEditBottomSheetSubcomponentBuilderProvider = new Provider<TextEditBottomSheetModule_ContributeTextEditBottomSheet.TextEditBottomSheetSubcomponent.Builder>() {
      @Override
      public TextEditBottomSheetModule_ContributeTextEditBottomSheet.TextEditBottomSheetSubcomponent.Builder get() {
        return new TextEditBottomSheetSubcomponentBuilder();
      }
    };
    // The choose-media flow uses five subcomponents: bottom sheet, root, albums, album, viewer.
    // Each must stay registered, or the screen that is missing its builder cannot be injected.
    this.chooseMediaBottomSheetSubcomponentBuilderProvider = new Provider<ChooseMediaBottomSheetModule_ContributeChooseMediaBottomSheet.ChooseMediaBottomSheetSubcomponent.Builder>() {
      @Override
      public ChooseMediaBottomSheetModule_ContributeChooseMediaBottomSheet.ChooseMediaBottomSheetSubcomponent.Builder get() {
        return new ChooseMediaBottomSheetSubcomponentBuilder();
      }
    };
    this.chooseMediaRootFragmentSubcomponentBuilderProvider = new Provider<ChooseMediaRootFragmentModule_ContributeChooseMediaRootFragment.ChooseMediaRootFragmentSubcomponent.Builder>() {
      @Override
      public ChooseMediaRootFragmentModule_ContributeChooseMediaRootFragment.ChooseMediaRootFragmentSubcomponent.Builder get() {
        return new ChooseMediaRootFragmentSubcomponentBuilder();
      }
    };
    this.chooseMediaAlbumsFragmentSubcomponentBuilderProvider = new Provider<ChooseMediaAlbumsFragmentModule_ContributeChooseMediaAlbumsFragment.ChooseMediaAlbumsFragmentSubcomponent.Builder>() {
      @Override
      public ChooseMediaAlbumsFragmentModule_ContributeChooseMediaAlbumsFragment.ChooseMediaAlbumsFragmentSubcomponent.Builder get() {
        return new ChooseMediaAlbumsFragmentSubcomponentBuilder();
      }
    };
    this.chooseMediaAlbumFragmentSubcomponentBuilderProvider = new Provider<ChooseMediaAlbumFragmentModule_ContributeChooseMediaAlbumFragment.ChooseMediaAlbumFragmentSubcomponent.Builder>() {
      @Override
      public ChooseMediaAlbumFragmentModule_ContributeChooseMediaAlbumFragment.ChooseMediaAlbumFragmentSubcomponent.Builder get() {
        return new ChooseMediaAlbumFragmentSubcomponentBuilder();
      }
    };
    this.chooseMediaViewerFragmentSubcomponentBuilderProvider = new Provider<ChooseMediaViewerFragmentModule_ContributeChooseMediaViewerFragment.ChooseMediaViewerFragmentSubcomponent.Builder>() {
      @Override
      public ChooseMediaViewerFragmentModule_ContributeChooseMediaViewerFragment.ChooseMediaViewerFragmentSubcomponent.Builder get() {
        return new ChooseMediaViewerFragmentSubcomponentBuilder();
      }
    };
    this.chooseOptionBottomSheetSubcomponentBuilderProvider = new Provider<ChooseOptionBottomSheetModule_ContributeChooseActionBottomSheet.ChooseOptionBottomSheetSubcomponent.Builder>() {
      @Override
      public ChooseOptionBottomSheetModule_ContributeChooseActionBottomSheet.ChooseOptionBottomSheetSubcomponent.Builder get() {
        return new ChooseOptionBottomSheetSubcomponentBuilder();
      }
    };
    this.searchUsersListFragmentSubcomponentBuilderProvider = new Provider<SearchUsersListFragmentModule_ContributeSearchUsersList.SearchUsersListFragmentSubcomponent.Builder>() {
      @Override
      public SearchUsersListFragmentModule_ContributeSearchUsersList.SearchUsersListFragmentSubcomponent.Builder get() {
        return new SearchUsersListFragmentSubcomponentBuilder();
      }
    };
    this.photoLineFragmentSubcomponentBuilderProvider = new Provider<PhotoLineFragmentModule_ContributePhotoLineFragment.PhotoLineFragmentSubcomponent.Builder>() {
      @Override
      public PhotoLineFragmentModule_ContributePhotoLineFragment.PhotoLineFragmentSubcomponent.Builder get() {
        return new PhotoLineFragmentSubcomponentBuilder();
      }
    };
    this.searchFilterMainBottomSheetFragmentSubcomponentBuilderProvider = new Provider<SearchFilterMainBottomSheetFragmentModule_ContributeSearchFilterMainBottomSheetFragment.SearchFilterMainBottomSheetFragmentSubcomponent.Builder>() {
      @Override
      public SearchFilterMainBottomSheetFragmentModule_ContributeSearchFilterMainBottomSheetFragment.SearchFilterMainBottomSheetFragmentSubcomponent.Builder get() {
        return new SearchFilterMainBottomSheetFragmentSubcomponentBuilder();
      }
    };
    this.searchFriendFilterFragmentSubcomponentBuilderProvider = new Provider<SearchFriendFilterFragmentModule_ContributeSearchFriendFilterFragment.SearchFriendFilterFragmentSubcomponent.Builder>() {
      @Override
      public SearchFriendFilterFragmentModule_ContributeSearchFriendFilterFragment.SearchFriendFilterFragmentSubcomponent.Builder get() {
        return new SearchFriendFilterFragmentSubcomponentBuilder();
      }
    };
    this.searchUsersFilterFragmentSubcomponentBuilderProvider = new Provider<SearchUsersFilterFragmentModule_ContributeSearchUsersFilterFragment.SearchUsersFilterFragmentSubcomponent.Builder>() {
      @Override
      public SearchUsersFilterFragmentModule_ContributeSearchUsersFilterFragment.SearchUsersFilterFragmentSubcomponent.Builder get() {
        return new SearchUsersFilterFragmentSubcomponentBuilder();
      }
    };
    this.featureProfileBottomSheetFragmentSubcomponentBuilderProvider = new Provider<FeatureProfileBottomSheetFragmentModule_ContributeFeatureProfileBottomSheetFragment.FeatureProfileBottomSheetFragmentSubcomponent.Builder>() {
      @Override
      public FeatureProfileBottomSheetFragmentModule_ContributeFeatureProfileBottomSheetFragment.FeatureProfileBottomSheetFragmentSubcomponent.Builder get() {
        return new FeatureProfileBottomSheetFragmentSubcomponentBuilder();
      }
    };
    this.addToPhotoLineBottomSheetFragmentSubcomponentBuilderProvider = new Provider<AddToPhotoLineBottomSheetFragmentModule_ContributeAddToPhotoLineBottomSheetFragment.AddToPhotoLineBottomSheetFragmentSubcomponent.Builder>() {
      @Override
      public AddToPhotoLineBottomSheetFragmentModule_ContributeAddToPhotoLineBottomSheetFragment.AddToPhotoLineBottomSheetFragmentSubcomponent.Builder get() {
        return new AddToPhotoLineBottomSheetFragmentSubcomponentBuilder();
      }
    };
    // The module type name ends in "Module" twice as it stands. The builder inside it is the
    // add-to-photo-line success one.
    this.addToPhotoLineSuccessFragmentSubcomponentBuilderProvider = new Provider<AddToPhotoLineSuccessFragmentModule_ContributeAddToPhotoLineSuccessFragmentModule.AddToPhotoLineSuccessFragmentSubcomponent.Builder>() {
      @Override
      public AddToPhotoLineSuccessFragmentModule_ContributeAddToPhotoLineSuccessFragmentModule.AddToPhotoLineSuccessFragmentSubcomponent.Builder get() {
        return new AddToPhotoLineSuccessFragmentSubcomponentBuilder();
      }
    };
    this.searchUsersFragmentSubcomponentBuilderProvider = new Provider<SearchUsersFragmentModule_ContributeSearchUsersFragment.SearchUsersFragmentSubcomponent.Builder>() {
      @Override
      public SearchUsersFragmentModule_ContributeSearchUsersFragment.SearchUsersFragmentSubcomponent.Builder get() {
        return new SearchUsersFragmentSubcomponentBuilder();
      }
    };
    this.videoFragmentSubcomponentBuilderProvider = new Provider<VideoFragmentModule_GetDialog.VideoFragmentSubcomponent.Builder>() {
      @Override
      public VideoFragmentModule_GetDialog.VideoFragmentSubcomponent.Builder get() {
        return new VideoFragmentSubcomponentBuilder();
      }
    };
    this.chatSettingsFragmentSubcomponentBuilderProvider = new Provider<ChatSettingsFragmentModule_GetFragment.ChatSettingsFragmentSubcomponent.Builder>() {
      @Override
      public ChatSettingsFragmentModule_GetFragment.ChatSettingsFragmentSubcomponent.Builder get() {
        return new ChatSettingsFragmentSubcomponentBuilder();
      }
    };
    this.groupChatMainFragmentSubcomponentBuilderProvider = new Provider<GroupChatMainFragmentModule_GetFragment.GroupChatMainFragmentSubcomponent.Builder>() {
      @Override
      public GroupChatMainFragmentModule_GetFragment.GroupChatMainFragmentSubcomponent.Builder get() {
        return new GroupChatMainFragmentSubcomponentBuilder();
      }
    };
    // The streaming screen is split across four fragment subcomponents: video, main, controls and
    // post-streaming stats. Each is injected on its own, with its own builder.
    this.videoStreamingFragmentSubcomponentBuilderProvider = new Provider<VideoStreamingFragmentModule_GetVideoFragment.VideoStreamingFragmentSubcomponent.Builder>() {
      @Override
      public VideoStreamingFragmentModule_GetVideoFragment.VideoStreamingFragmentSubcomponent.Builder get() {
        return new VideoStreamingFragmentSubcomponentBuilder();
      }
    };
    this.videoStreamingMainFragmentSubcomponentBuilderProvider = new Provider<VideoStreamingFragmentModule_GetMainFragment.VideoStreamingMainFragmentSubcomponent.Builder>() {
      @Override
      public VideoStreamingFragmentModule_GetMainFragment.VideoStreamingMainFragmentSubcomponent.Builder get() {
        return new VideoStreamingMainFragmentSubcomponentBuilder();
      }
    };
    this.videoStreamingControlsFragmentSubcomponentBuilderProvider = new Provider<VideoStreamingFragmentModule_GetControlsFragment.VideoStreamingControlsFragmentSubcomponent.Builder>() {
      @Override
      public VideoStreamingFragmentModule_GetControlsFragment.VideoStreamingControlsFragmentSubcomponent.Builder get() {
        return new VideoStreamingControlsFragmentSubcomponentBuilder();
      }
    };
    this.postStreamingStatsFragmentSubcomponentBuilderProvider = new Provider<VideoStreamingFragmentModule_GetPostStreamingStatsFragment.PostStreamingStatsFragmentSubcomponent.Builder>() {
      @Override
      public VideoStreamingFragmentModule_GetPostStreamingStatsFragment.PostStreamingStatsFragmentSubcomponent.Builder get() {
        return new PostStreamingStatsFragmentSubcomponentBuilder();
      }
    };
    this.streamChatFragmentSubcomponentBuilderProvider = new Provider<StreamChatFragmentModule_GetFragment.StreamChatFragmentSubcomponent.Builder>() {
      @Override
      public StreamChatFragmentModule_GetFragment.StreamChatFragmentSubcomponent.Builder get() {
        return new StreamChatFragmentSubcomponentBuilder();
      }
    };
    this.streamsListFragmentSubcomponentBuilderProvider = new Provider<StreamsListFragmentModule_GetFragment.StreamsListFragmentSubcomponent.Builder>() {
      @Override
      public StreamsListFragmentModule_GetFragment.StreamsListFragmentSubcomponent.Builder get() {
        return new StreamsListFragmentSubcomponentBuilder();
      }
    };
    this.videoStreamPaidFragmentSubcomponentBuilderProvider = new Provider<PaidsFragmentModule_GetFragment.VideoStreamPaidFragmentSubcomponent.Builder>() {
      @Override
      public PaidsFragmentModule_GetFragment.VideoStreamPaidFragmentSubcomponent.Builder get() {
        return new VideoStreamPaidFragmentSubcomponentBuilder();
      }
    };
    // The module is named for paid rating, but the builder type is the best fans rating one. The
    // field is named after the builder.
    this.bestFansRatingFragmentSubcomponentBuilderProvider = new Provider<PaidRatingFragmentModule_GetBestFansFragment.BestFansRatingFragmentSubcomponent.Builder>() {
      @Override
      public PaidRatingFragmentModule_GetBestFansFragment.BestFansRatingFragmentSubcomponent.Builder get() {
        return new BestFansRatingFragmentSubcomponentBuilder();
      }
    };
    this.videoStreamDiamondPaidFragmentSubcomponentBuilderProvider = new Provider<DiamondPaidsFragmentModule_GetFragment.VideoStreamDiamondPaidFragmentSubcomponent.Builder>() {
      @Override
      public DiamondPaidsFragmentModule_GetFragment.VideoStreamDiamondPaidFragmentSubcomponent.Builder get() {
        return new VideoStreamDiamondPaidFragmentSubcomponentBuilder();
      }
    };
    this.exchangeListFragmentSubcomponentBuilderProvider = new Provider<ExchangeListFragmentModule_GetFragment.ExchangeListFragmentSubcomponent.Builder>() {
      @Override
      public ExchangeListFragmentModule_GetFragment.ExchangeListFragmentSubcomponent.Builder get() {
        return new ExchangeListFragmentSubcomponentBuilder();
      }
    };
    this.exchangeMainFragmentSubcomponentBuilderProvider = new Provider<ExchangeMainFragmentModule_GetFragment.ExchangeMainFragmentSubcomponent.Builder>() {
      @Override
      public ExchangeMainFragmentModule_GetFragment.ExchangeMainFragmentSubcomponent.Builder get() {
        return new ExchangeMainFragmentSubcomponentBuilder();
      }
    };
    this.exchangeWithdrawalFragmentSubcomponentBuilderProvider = new Provider<ExchangeWithdrawalFragmentModule_GetFragment.ExchangeWithdrawalFragmentSubcomponent.Builder>() {
      @Override
      public ExchangeWithdrawalFragmentModule_GetFragment.ExchangeWithdrawalFragmentSubcomponent.Builder get() {
        return new ExchangeWithdrawalFragmentSubcomponentBuilder();
      }
    };
    this.purchasingBottomSheetSubcomponentBuilderProvider = new Provider<PurchasingBottomSheetModule_ContributeBottomSheet.PurchasingBottomSheetSubcomponent.Builder>() {
      @Override
      public PurchasingBottomSheetModule_ContributeBottomSheet.PurchasingBottomSheetSubcomponent.Builder get() {
        return new PurchasingBottomSheetSubcomponentBuilder();
      }
    };
    this.rewardedActionLoadingFragmentSubcomponentBuilderProvider = new Provider<RewardedActionLoadingFragmentModule_ContributeFragment.RewardedActionLoadingFragmentSubcomponent.Builder>() {
      @Override
      public RewardedActionLoadingFragmentModule_ContributeFragment.RewardedActionLoadingFragmentSubcomponent.Builder get() {
        return new RewardedActionLoadingFragmentSubcomponentBuilder();
      }
    };
    this.freePaymentBillingFragmentSubcomponentBuilderProvider = new Provider<FreePaymentBillingFragmentModule_ContributeFragment.FreePaymentBillingFragmentSubcomponent.Builder>() {
      @Override
      public FreePaymentBillingFragmentModule_ContributeFragment.FreePaymentBillingFragmentSubcomponent.Builder get() {
        return new FreePaymentBillingFragmentSubcomponentBuilder();
      }
    };
    // Activity subcomponent builders are set up in the same place as the fragment ones. A new
    // screen of either kind needs its own provider field and its own assignment here.
    this.vipSubscriptionActivitySubcomponentBuilderProvider = new Provider<VipUIModule_GetVipSubscriptionActivity.VipSubscriptionActivitySubcomponent.Builder>() {
      @Override
      public VipUIModule_GetVipSubscriptionActivity.VipSubscriptionActivitySubcomponent.Builder get() {
        return new VipSubscriptionActivitySubcomponentBuilder();
      }
    };
    this.vipActivatedFragmentSubcomponentBuilderProvider = new Provider<VipUIModule_GetActivatedFragment.VipActivatedFragmentSubcomponent.Builder>() {
      @Override
      public VipUIModule_GetActivatedFragment.VipActivatedFragmentSubcomponent.Builder get() {
        return new VipActivatedFragmentSubcomponentBuilder();
      }
    };
    this.vipSubscriptionFragmentSubcomponentBuilderProvider = new Provider<VipUIModule_GetSubscriptionFragment.VipSubscriptionFragmentSubcomponent.Builder>() {
      @Override
      public VipUIModule_GetSubscriptionFragment.VipSubscriptionFragmentSubcomponent.Builder get() {
        return new VipSubscriptionFragmentSubcomponentBuilder();
      }
    };
    // The TTS, diamond and regular paid fragments each get a separate subcomponent. A change to
    // one of them does not affect the other two.
    this.videoStreamTtsPaidFragmentSubcomponentBuilderProvider = new Provider<TtsPaidsFragmentModule_GetFragment.VideoStreamTtsPaidFragmentSubcomponent.Builder>() {
      @Override
      public TtsPaidsFragmentModule_GetFragment.VideoStreamTtsPaidFragmentSubcomponent.Builder get() {
        return new VideoStreamTtsPaidFragmentSubcomponentBuilder();
      }
    };
    this.videoStreamViewingFragmentSubcomponentBuilderProvider = new Provider<VideoStreamViewingFragmentModule_ContributeFragment.VideoStreamViewingFragmentSubcomponent.Builder>() {
      @Override
      public VideoStreamViewingFragmentModule_ContributeFragment.VideoStreamViewingFragmentSubcomponent.Builder get() {
        return new VideoStreamViewingFragmentSubcomponentBuilder();
      }
    };
    this.streamMessagePanelFragmentSubcomponentBuilderProvider = new Provider<StreamMessagePanelFragmentModule_GetFragment.StreamMessagePanelFragmentSubcomponent.Builder>() {
      @Override
      public StreamMessagePanelFragmentModule_GetFragment.StreamMessagePanelFragmentSubcomponent.Builder get() {
        return new StreamMessagePanelFragmentSubcomponentBuilder();
      }
    };
    this.storiesFragmentSubcomponentBuilderProvider = new Provider<StoriesFragmentModule_GetStoriesFragment.StoriesFragmentSubcomponent.Builder>() {
      @Override
      public StoriesFragmentModule_GetStoriesFragment.StoriesFragmentSubcomponent.Builder get() {
        return new StoriesFragmentSubcomponentBuilder();
      }
    };
    // The preference fragment and the preference activity come from the same module but use
    // separate builders. Keep both when editing settings injection.
    this.mainPreferenceFragmentSubcomponentBuilderProvider = new Provider<PreferencesFragmentModule_ProvidePreferenceFragment.MainPreferenceFragmentSubcomponent.Builder>() {
      @Override
      public PreferencesFragmentModule_ProvidePreferenceFragment.MainPreferenceFragmentSubcomponent.Builder get() {
        return new MainPreferenceFragmentSubcomponentBuilder();
      }
    };
    this.preferenceFragmentActivitySubcomponentBuilderProvider = new Provider<PreferencesFragmentModule_ProvidePreferenceActivity.PreferenceFragmentActivitySubcomponent.Builder>() {
      @Override
      public PreferencesFragmentModule_ProvidePreferenceActivity.PreferenceFragmentActivitySubcomponent.Builder get() {
        return new PreferenceFragmentActivitySubcomponentBuilder();
      }
    };
    this.aboutMyselfFragmentSubcomponentBuilderProvider = new Provider<AboutMyselfFragmentModule_GetFragment.AboutMyselfFragmentSubcomponent.Builder>() {
      @Override
      public AboutMyselfFragmentModule_GetFragment.AboutMyselfFragmentSubcomponent.Builder get() {
        return new AboutMyselfFragmentSubcomponentBuilder();
      }
    };
    this.profileInterestsFragmentSubcomponentBuilderProvider = new Provider<ProfileInterestsFragmentModule_GetFragment.ProfileInterestsFragmentSubcomponent.Builder>() {
      @Override
      public ProfileInterestsFragmentModule_GetFragment.ProfileInterestsFragmentSubcomponent.Builder get() {
        return new ProfileInterestsFragmentSubcomponentBuilder();
      }
    };
    this.questionnaireAnswerFragmentSubcomponentBuilderProvider = new Provider<QuestionnaireFragmentModule_GetFragment.QuestionnaireAnswerFragmentSubcomponent.Builder>() {
      @Override
      public QuestionnaireFragmentModule_GetFragment.QuestionnaireAnswerFragmentSubcomponent.Builder get() {
        return new QuestionnaireAnswerFragmentSubcomponentBuilder();
      }
    };
    this.questionnaireInterestsTagsFragmentSubcomponentBuilderProvider = new Provider<QuestionnaireInterestsTagsFragmentModule_GetFragment.QuestionnaireInterestsTagsFragmentSubcomponent.Builder>() {
      @Override
      public QuestionnaireInterestsTagsFragmentModule_GetFragment.QuestionnaireInterestsTagsFragmentSubcomponent.Builder get() {
        return new QuestionnaireInterestsTagsFragmentSubcomponentBuilder();
      }
    };
    this.emailBottomSheetSubcomponentBuilderProvider = new Provider<EmailBottomSheetModule_ContributeEmailBottomSheet.EmailBottomSheetSubcomponent.Builder>() {
      @Override
      public EmailBottomSheetModule_ContributeEmailBottomSheet.EmailBottomSheetSubcomponent.Builder get() {
        return new EmailBottomSheetSubcomponentBuilder();
      }
    };
    this.saleTiersDialogFragmentSubcomponentBuilderProvider = new Provider<SaleTiersDialogFragmentModule_GetFragment.SaleTiersDialogFragmentSubcomponent.Builder>() {
      @Override
      public SaleTiersDialogFragmentModule_GetFragment.SaleTiersDialogFragmentSubcomponent.Builder get() {
        return new SaleTiersDialogFragmentSubcomponentBuilder();
      }
    };
    this.saleTiersShowcaseFragmentSubcomponentBuilderProvider = new Provider<SaleTiersShowcaseFragmentModule_GetFragment.SaleTiersShowcaseFragmentSubcomponent.Builder>() {
      @Override
      public SaleTiersShowcaseFragmentModule_GetFragment.SaleTiersShowcaseFragmentSubcomponent.Builder get() {
        return new SaleTiersShowcaseFragmentSubcomponentBuilder();
      }
    };
    this.billingServiceProductsFragmentSubcomponentBuilderProvider = new Provider<BillingServiceProductsFragmentModule_GetFragment.BillingServiceProductsFragmentSubcomponent.Builder>() {
      @Override
      public BillingServiceProductsFragmentModule_GetFragment.BillingServiceProductsFragmentSubcomponent.Builder get() {
        return new BillingServiceProductsFragmentSubcomponentBuilder();
      }
    };
    this.videoStreamCompetitionActivitySubcomponentBuilderProvider = new Provider<VideoStreamCompetitionActivityModule_ContributeActivity.VideoStreamCompetitionActivitySubcomponent.Builder>() {
      @Override
      public VideoStreamCompetitionActivityModule_ContributeActivity.VideoStreamCompetitionActivitySubcomponent.Builder get() {
        return new VideoStreamCompetitionActivitySubcomponentBuilder();
      }
    };
    // The module method is named for post streaming, but this provider hands out the photo confirm
    // builder. Search by the builder type, not the method name, when tracing this screen.
    this.photoConfirmFragmentSubcomponentBuilderProvider = new Provider<PhotoConfirmFragmentModule_ContributePostStreamingFragment.PhotoConfirmFragmentSubcomponent.Builder>() {
      @Override
      public PhotoConfirmFragmentModule_ContributePostStreamingFragment.PhotoConfirmFragmentSubcomponent.Builder get() {
        return new PhotoConfirmFragmentSubcomponentBuilder();
      }
    };
    this.profileNotificationBottomSheetSubcomponentBuilderProvider = new Provider<ProfileNotificationBottomSheetModule_ProvideProfileNotificationBottomSheet.ProfileNotificationBottomSheetSubcomponent.Builder>() {
      @Override
      public ProfileNotificationBottomSheetModule_ProvideProfileNotificationBottomSheet.ProfileNotificationBottomSheetSubcomponent.Builder get() {
        return new ProfileNotificationBottomSheetSubcomponentBuilder();
      }
    };
    this.searchUsersParamsFragmentSubcomponentBuilderProvider = new Provider<SearchUsersParamsFragmentModule_GetFragment.SearchUsersParamsFragmentSubcomponent.Builder>() {
      @Override
      public SearchUsersParamsFragmentModule_GetFragment.SearchUsersParamsFragmentSubcomponent.Builder get() {
        return new SearchUsersParamsFragmentSubcomponentBuilder();
      }
    };
    this.moderatorsInfoBottomSheetSubcomponentBuilderProvider = new Provider<ModeratorsInfoModule_ProvideFragment.ModeratorsInfoBottomSheetSubcomponent.Builder>() {
      @Override
      public ModeratorsInfoModule_ProvideFragment.ModeratorsInfoBottomSheetSubcomponent.Builder get() {
        return new ModeratorsInfoBottomSheetSubcomponentBuilder();
      }
    };
    this.streamMiniProfileBottomSheetSubcomponentBuilderProvider = new Provider<StreamMiniProfileBSModule_ProvideStreamMiniProfileBS.StreamMiniProfileBottomSheetSubcomponent.Builder>() {
      @Override
      public StreamMiniProfileBSModule_ProvideStreamMiniProfileBS.StreamMiniProfileBottomSheetSubcomponent.Builder get() {
        return new StreamMiniProfileBottomSheetSubcomponentBuilder();
      }
    };
    // The three offerwall entries (IronSource fragment, casino quests, container) come from one
    // module, OfferwallUiModule. Each gets its own builder.
    this.ironSourceOfferwallFragmentSubcomponentBuilderProvider = new Provider<OfferwallUiModule_ContributeFragment.IronSourceOfferwallFragmentSubcomponent.Builder>() {
      @Override
      public OfferwallUiModule_ContributeFragment.IronSourceOfferwallFragmentSubcomponent.Builder get() {
        return new IronSourceOfferwallFragmentSubcomponentBuilder();
      }
    };
    // The module method says quests, while the builder and field say casino quests. Both refer to
    // this one entry.
    this.casinoQuestsFragmentSubcomponentBuilderProvider = new Provider<OfferwallUiModule_ContributeQuestsFragment.CasinoQuestsFragmentSubcomponent.Builder>() {
      @Override
      public OfferwallUiModule_ContributeQuestsFragment.CasinoQuestsFragmentSubcomponent.Builder get() {
        return new CasinoQuestsFragmentSubcomponentBuilder();
      }
    };
    this.offerwallContainerFragmentSubcomponentBuilderProvider = new Provider<OfferwallUiModule_ContributeContainerFragment.OfferwallContainerFragmentSubcomponent.Builder>() {
      @Override
      public OfferwallUiModule_ContributeContainerFragment.OfferwallContainerFragmentSubcomponent.Builder get() {
        return new OfferwallContainerFragmentSubcomponentBuilder();
      }
    };
    this.streamCategoriesFragmentSubcomponentBuilderProvider = new Provider<StreamCategoriesFragmentModule_ContributeStreamCategoriesFragment.StreamCategoriesFragmentSubcomponent.Builder>() {
      @Override
      public StreamCategoriesFragmentModule_ContributeStreamCategoriesFragment.StreamCategoriesFragmentSubcomponent.Builder get() {
        return new StreamCategoriesFragmentSubcomponentBuilder();
      }
    };
    this.storageAccessBottomSheetSubcomponentBuilderProvider = new Provider<StorageAccessBottomSheetModule_ProvideFragment.StorageAccessBottomSheetSubcomponent.Builder>() {
      @Override
      public StorageAccessBottomSheetModule_ProvideFragment.StorageAccessBottomSheetSubcomponent.Builder get() {
        return new StorageAccessBottomSheetSubcomponentBuilder();
      }
    };
    this.chooseImagesBottomSheetDialogFragmentSubcomponentBuilderProvider = new Provider<ChooseImagesBottomSheetDialogFragmentModule_ContributeFragment.ChooseImagesBottomSheetDialogFragmentSubcomponent.Builder>() {
      @Override
      public ChooseImagesBottomSheetDialogFragmentModule_ContributeFragment.ChooseImagesBottomSheetDialogFragmentSubcomponent.Builder get() {
        return new ChooseImagesBottomSheetDialogFragmentSubcomponentBuilder();
      }
    };
  }
}
