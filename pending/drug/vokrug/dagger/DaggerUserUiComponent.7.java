package drug.vokrug.dagger;
import dagger.internal.Preconditions;
import drug.vokrug.activity.AnalysisContactsResultActivity;
import drug.vokrug.activity.Feedback;
import drug.vokrug.activity.FullScreenEdit;
import drug.vokrug.activity.SelectFromContactList;
import drug.vokrug.activity.TestActivity;
import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.activity.auth.ChangePhoneCompleteActivity;
import drug.vokrug.activity.auth.ChangePhoneDescriptionActivity;
import drug.vokrug.activity.billing.BillingActivity;
import drug.vokrug.activity.billing.BillingActivity_MembersInjector;
import drug.vokrug.activity.blacklist.presentation.BlackListActivity;
import drug.vokrug.activity.changepassword.ChangePasswordActivity;
import drug.vokrug.activity.delete.DeleteProfileActivity;
import drug.vokrug.activity.exchange.presentation.ExchangeActivity;
import drug.vokrug.activity.gifts.GiftsActivity;
import drug.vokrug.activity.invite.InviteActivity;
import drug.vokrug.activity.mask.MaskActivity;
import drug.vokrug.activity.material.main.search.params.SearchParametersActivity;
import drug.vokrug.activity.mian.wall.WallRulesActivity;
import drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity;
import drug.vokrug.activity.moderation.ModerationActivity;
import drug.vokrug.activity.postphoto.PostPhotoActivity;
import drug.vokrug.activity.profile.QuestionnaireActivity;
import drug.vokrug.activity.profile.QuestionnaireActivity_MembersInjector;
import drug.vokrug.activity.profile.badges.BadgesStoreActivity;
import drug.vokrug.activity.settings.PreferenceFragmentActivity;
import drug.vokrug.activity.vip.presentation.VipSubscriptionActivity;
import drug.vokrug.activity.vip.presentation.VipSubscriptionActivity_MembersInjector;
import drug.vokrug.broadcast.BroadcastSettingsActivity;
import drug.vokrug.camera.presentation.CameraXActivity;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.inner.subscription.presentation.PaidAccountActivity;
import drug.vokrug.inner.subscription.presentation.ProfileAdActivity;
import drug.vokrug.notifications.inapp.presentation.InAppNotificationFragmentModule_ContributeFragment;
import drug.vokrug.notifications.inapp.presentation.delegates.BalanceDelegate_Factory;
import drug.vokrug.stories.presentation.StoriesActivity;
import drug.vokrug.system.games.di.GameListViewModelModule;
import drug.vokrug.system.games.di.GameListViewModelModule_ProvideViewModelFactory;
import drug.vokrug.system.games.di.GamesUiModule_GetGameListFragment;
import drug.vokrug.system.games.di.GamesUiModule_GetGamesLoadFragment;
import drug.vokrug.system.games.presentation.GameListFragment;
import drug.vokrug.system.games.presentation.GameListFragment_MembersInjector;
import drug.vokrug.system.games.presentation.GameListViewModel;
import drug.vokrug.system.games.presentation.GameListViewModel_Factory;
import drug.vokrug.system.games.presentation.GamesActivity;
import drug.vokrug.system.games.presentation.GamesActivity_MembersInjector;
import drug.vokrug.system.games.presentation.GamesLoadFragment;
import drug.vokrug.system.games.presentation.GamesLoadFragment_MembersInjector;
import drug.vokrug.system.games.presentation.IGameListViewModel;
import drug.vokrug.video.PostStreamingActivity;
import drug.vokrug.video.StreamViewerActivity;
import drug.vokrug.video.StreamViewerActivity_MembersInjector;
import drug.vokrug.video.presentation.VideoStreamCompetitionActivity;
import drug.vokrug.video.presentation.VideoStreamCompetitionActivity_MembersInjector;
import drug.vokrug.video.presentation.VideoStreamingActivity;
import drug.vokrug.video.presentation.VideoStreamingActivity_MembersInjector;
import drug.vokrug.zone.quiz.presentation.ZoneQuizActivity;

/**
 * Injects the user-level UI screens. Every dependency that is not built here is read from
 * userComponent, and each such read goes through Preconditions.checkNotNull. A null from the
 * parent therefore fails at injection time with a NullPointerException carrying the message shown,
 * rather than surfacing later inside the screen.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  /**
   * These provider fields are read only by GameListFragmentSubcomponentImpl.initialize, which
   * passes them to GameListViewModel_Factory.create. They must be assigned before any
   * GameListFragment subcomponent is built.
   */
  private drug_vokrug_dagger_UserComponent_getConfigUseCases getConfigUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getDeepLinkUseCases getDeepLinkUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getDynamicFeatureInstaller getDynamicFeatureInstallerProvider;

  private drug_vokrug_dagger_UserComponent_getISalesUseCases getISalesUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getIUserUseCases getIUserUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getKamaToken getKamaTokenProvider;

  private drug_vokrug_dagger_UserComponent_getPrefUseCases getPrefUseCasesProvider;

  /**
   * The parent component, and the single source of all non-local bindings used by every inject
   * method and nested subcomponent here.
   */
  private UserComponent userComponent;

  /**
   * The fragment injector comes first, as in every activity here. The billing fields follow in a
   * fixed order, so a null from the parent leaves the earlier fields set and the later ones unset.
   */
  private BillingActivity injectBillingActivity(BillingActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    BillingActivity_MembersInjector.injectBillingUseCase(instance, Preconditions.checkNotNull(userComponent.getBillingUseCases(), "Cannot return null from a non-@Nullable component method"));
    BillingActivity_MembersInjector.injectOfferwallUseCases(instance, Preconditions.checkNotNull(userComponent.getOfferwallUseCases(), "Cannot return null from a non-@Nullable component method"));
    // This value comes from a local getter rather than the parent, so it gets no null check at
    // this point.
    BillingActivity_MembersInjector.injectOfferwallNavigator(instance, getIronSourceOfferwallNavigator());
    BillingActivity_MembersInjector.injectScreenshotLocker(instance, Preconditions.checkNotNull(userComponent.getScreenshotLocker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * This and the similar methods below only set the fragment injector. They are for activities
   * that receive their own dependencies through fragments or that need none from this component.
   */
  private GiftsActivity injectGiftsActivity(GiftsActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private ProfileAdActivity injectProfileAdActivity(ProfileAdActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private PaidAccountActivity injectPaidAccountActivity(PaidAccountActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private PostStreamingActivity injectPostStreamingActivity(PostStreamingActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private VideoStreamingActivity injectVideoStreamingActivity(VideoStreamingActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    // The view model factory is built locally rather than read from the parent, so this line has
    // no checkNotNull.
    VideoStreamingActivity_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactoryOfVideoStreamingSupervisorViewModelImpl());
    return instance;
  }

  /**
   * This method needs thirteen parent bindings. The first one that returns null throws and stops
   * injection partway through, with every field above it already set and every field below it left
   * unset.
   */
  private StreamViewerActivity injectStreamViewerActivity(StreamViewerActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    StreamViewerActivity_MembersInjector.injectBillingNavigator(instance, Preconditions.checkNotNull(userComponent.getBillingNavigator(), "Cannot return null from a non-@Nullable component method"));
    StreamViewerActivity_MembersInjector.injectVideoStreamNavigator(instance, Preconditions.checkNotNull(userComponent.getVideoStreamNavigator(), "Cannot return null from a non-@Nullable component method"));
    StreamViewerActivity_MembersInjector.injectLoginService(instance, Preconditions.checkNotNull(userComponent.getLoginServiceInterface(), "Cannot return null from a non-@Nullable component method"));
    StreamViewerActivity_MembersInjector.injectStreamUseCases(instance, Preconditions.checkNotNull(userComponent.getVideoStreamsUseCases(), "Cannot return null from a non-@Nullable component method"));
    StreamViewerActivity_MembersInjector.injectImageUseCases(instance, Preconditions.checkNotNull(userComponent.getImageUseCases(), "Cannot return null from a non-@Nullable component method"));
    StreamViewerActivity_MembersInjector.injectBilling(instance, Preconditions.checkNotNull(userComponent.getBilling(), "Cannot return null from a non-@Nullable component method"));
    StreamViewerActivity_MembersInjector.injectConfigUseCases(instance, Preconditions.checkNotNull(userComponent.getConfigUseCases(), "Cannot return null from a non-@Nullable component method"));
    StreamViewerActivity_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(userComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
    StreamViewerActivity_MembersInjector.injectUserUseCases(instance, Preconditions.checkNotNull(userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"));
    StreamViewerActivity_MembersInjector.injectTextUseCases(instance, Preconditions.checkNotNull(userComponent.getTextUseCases(), "Cannot return null from a non-@Nullable component method"));
    StreamViewerActivity_MembersInjector.injectStreamRatingUseCases(instance, Preconditions.checkNotNull(userComponent.getStreamRatingUseCases(), "Cannot return null from a non-@Nullable component method"));
    StreamViewerActivity_MembersInjector.injectRichTextInteractor(instance, Preconditions.checkNotNull(userComponent.getRichTextInteractor(), "Cannot return null from a non-@Nullable component method"));
    StreamViewerActivity_MembersInjector.injectInterstitialAdUseCases(instance, Preconditions.checkNotNull(userComponent.getInterstitialAdsUseCases(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AnalysisContactsResultActivity injectAnalysisContactsResultActivity(AnalysisContactsResultActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private BadgesStoreActivity injectBadgesStoreActivity(BadgesStoreActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private ZoneQuizActivity injectZoneQuizActivity(ZoneQuizActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private WallRulesActivity injectWallRulesActivity(WallRulesActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private ModerationActivity injectModerationActivity(ModerationActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private BlackListActivity injectBlackListActivity(BlackListActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private ChangePhoneDescriptionActivity injectChangePhoneDescriptionActivity(ChangePhoneDescriptionActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private DeleteProfileActivity injectDeleteProfileActivity(DeleteProfileActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private FullScreenEdit injectFullScreenEdit(FullScreenEdit instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private InviteActivity injectInviteActivity(InviteActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private PostPhotoActivity injectPostPhotoActivity(PostPhotoActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private PreferenceFragmentActivity injectPreferenceFragmentActivity(PreferenceFragmentActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private SearchParametersActivity injectSearchParametersActivity(SearchParametersActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private TestActivity injectTestActivity(TestActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private MaskActivity injectMaskActivity(MaskActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private ChangePhoneCompleteActivity injectChangePhoneCompleteActivity(ChangePhoneCompleteActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private Feedback injectFeedback(Feedback instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private SelectFromContactList injectSelectFromContactList(SelectFromContactList instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private BroadcastSettingsActivity injectBroadcastSettingsActivity(BroadcastSettingsActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private ExchangeActivity injectExchangeActivity(ExchangeActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private VipSubscriptionActivity injectVipSubscriptionActivity(VipSubscriptionActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    // This is the only parent binding the VIP screen takes. The remaining work is done through the
    // fragment injector.
    VipSubscriptionActivity_MembersInjector.injectVipUseCases(instance, Preconditions.checkNotNull(userComponent.getVipUseCases(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private StoriesActivity injectStoriesActivity(StoriesActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private QuestionnaireActivity injectQuestionnaireActivity(QuestionnaireActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    // The questionnaire view model factory is created locally, not taken from userComponent.
    QuestionnaireActivity_MembersInjector.injectViewModelFactory(instance, getQuestionnaireViewModelFactory());
    return instance;
  }

  private VideoStreamCompetitionActivity injectVideoStreamCompetitionActivity(VideoStreamCompetitionActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    // The navigator is checked before the local factory is set, so a null navigator leaves the
    // factory unset as well.
    VideoStreamCompetitionActivity_MembersInjector.injectCompetitionNavigator(instance, Preconditions.checkNotNull(userComponent.getStreamCompetitionNavigator(), "Cannot return null from a non-@Nullable component method"));
    VideoStreamCompetitionActivity_MembersInjector.injectFactory(instance, getVideoStreamCompetitionViewModelFactory());
    return instance;
  }

  private SelectMessageActivity injectSelectMessageActivity(SelectMessageActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private CameraXActivity injectCameraXActivity(CameraXActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  /**
   * The installer, navigator and notifier service each come from the parent and are checked in
   * this order.
   */
  private GamesActivity injectGamesActivity(GamesActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    GamesActivity_MembersInjector.injectDynamicFeatureInstaller(instance, Preconditions.checkNotNull(userComponent.getDynamicFeatureInstaller(), "Cannot return null from a non-@Nullable component method"));
    GamesActivity_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(userComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
    GamesActivity_MembersInjector.injectNotifierReactorService(instance, Preconditions.checkNotNull(userComponent.getGamesInstalledNotifierReactorService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private final class InAppNotificationFragmentSubcomponentImpl implements InAppNotificationFragmentModule_ContributeFragment.InAppNotificationFragmentSubcomponent {
    private BalanceDelegate_Factory balanceDelegateProvider;

  }

  /**
   * Builds the GamesLoadFragment subcomponent. The fragment is the only required input.
   */
  private final class GamesLoadFragmentSubcomponentBuilder extends GamesUiModule_GetGamesLoadFragment.GamesLoadFragmentSubcomponent.Builder {
    private GamesLoadFragment seedInstance;

    @Override
    public GamesUiModule_GetGamesLoadFragment.GamesLoadFragmentSubcomponent build() {
      // seedInstance already rejects null, so this check fires only when seedInstance was never
      // called. The exception names the fragment class.
      if(seedInstance == null) {
        throw new IllegalStateException(GamesLoadFragment.class.getCanonicalName() + " must be set");
      }
        return new GamesLoadFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GamesLoadFragment instance) {
      // A null instance throws here, at the call site, instead of later in build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class GamesLoadFragmentSubcomponentImpl implements GamesUiModule_GetGamesLoadFragment.GamesLoadFragmentSubcomponent {
    /**
     * The builder is accepted but none of its fields are read. This fragment's bindings all come
     * from userComponent.
     */
    private GamesLoadFragmentSubcomponentImpl(GamesLoadFragmentSubcomponentBuilder builder) {

    }

    /**
     * Delegates to the private injector and discards the returned instance.
     */
    @Override
    public void inject(GamesLoadFragment arg0) {
      injectGamesLoadFragment(arg0);
    }

    /**
     * The installer, auth storage and games use cases are set in this order, each checked for null
     * as it is read.
     */
    private GamesLoadFragment injectGamesLoadFragment(GamesLoadFragment instance) {
      GamesLoadFragment_MembersInjector.injectDynamicFeatureInstaller(instance, Preconditions.checkNotNull(userComponent.getDynamicFeatureInstaller(), "Cannot return null from a non-@Nullable component method"));
      GamesLoadFragment_MembersInjector.injectAuthStorage(instance, Preconditions.checkNotNull(userComponent.getAuthStorage(), "Cannot return null from a non-@Nullable component method"));
      GamesLoadFragment_MembersInjector.injectGamesUseCases(instance, Preconditions.checkNotNull(userComponent.getGamesUseCases(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builds the GameListFragment subcomponent. The module is optional and defaults to a new
   * instance, while the fragment is mandatory.
   */
  private final class GameListFragmentSubcomponentBuilder extends GamesUiModule_GetGameListFragment.GameListFragmentSubcomponent.Builder {
    private GameListViewModelModule gameListViewModelModule;

    private GameListFragment seedInstance;

    @Override
    public GamesUiModule_GetGameListFragment.GameListFragmentSubcomponent build() {
      // A missing module is filled in before the seed check. When the seed is absent, build still
      // throws, so that default instance is never used.
      if(gameListViewModelModule == null) {
        this.gameListViewModelModule = new GameListViewModelModule();
      }
      // seedInstance rejects null, so this only catches a build without any prior seedInstance
      // call.
      if(seedInstance == null) {
        throw new IllegalStateException(GameListFragment.class.getCanonicalName() + " must be set");
      }
        return new GameListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GameListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class GameListFragmentSubcomponentImpl implements GamesUiModule_GetGameListFragment.GameListFragmentSubcomponent {
    /**
     * The module and fragment references are copied from the builder once in initialize.
     * Reassigning the builder's fields afterwards does not affect this subcomponent.
     */
    private GameListViewModelModule gameListViewModelModule;

    private GameListFragment seedInstance;

    private GameListViewModel_Factory gameListViewModelProvider;

    /**
     * initialize must run here, because getIGameListViewModel reads gameListViewModelProvider,
     * which is only assigned there.
     */
    private GameListFragmentSubcomponentImpl(GameListFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A new DaggerViewModelFactory wrapper is created on each call around the same
     * gameListViewModelProvider.
     */
    private DaggerViewModelFactory<GameListViewModel> getDaggerViewModelFactoryOfGameListViewModel() {
      return new DaggerViewModelFactory<GameListViewModel>(gameListViewModelProvider);
    }

    /**
     * The view model comes from the module's provideViewModel, which receives the fragment itself
     * together with the factory.
     */
    private IGameListViewModel getIGameListViewModel() {
      return GameListViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(gameListViewModelModule, seedInstance, getDaggerViewModelFactoryOfGameListViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GameListFragmentSubcomponentBuilder builder) {
      this.gameListViewModelModule = builder.gameListViewModelModule;
      this.seedInstance = builder.seedInstance;
      // The providers are passed positionally, so their order must match the parameter order of
      // GameListViewModel_Factory.create. These fields belong to the enclosing component and are
      // shared by every GameListFragment subcomponent.
      this.gameListViewModelProvider = GameListViewModel_Factory.create(getKamaTokenProvider, getIUserUseCasesProvider, getISalesUseCasesProvider, getDeepLinkUseCasesProvider, getConfigUseCasesProvider, getDynamicFeatureInstallerProvider, getPrefUseCasesProvider);
    }

    /**
     * Delegates to the private injector and discards the returned instance.
     */
    @Override
    public void inject(GameListFragment arg0) {
      injectGameListFragment(arg0);
    }

    /**
     * The view model is injected before the games provider. If getAllGamesProvider returns null,
     * the fragment is left with its view model set but no provider.
     */
    private GameListFragment injectGameListFragment(GameListFragment instance) {
      GameListFragment_MembersInjector.injectViewModel(instance, getIGameListViewModel());
      GameListFragment_MembersInjector.injectGameListProvider(instance, Preconditions.checkNotNull(userComponent.getAllGamesProvider(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
