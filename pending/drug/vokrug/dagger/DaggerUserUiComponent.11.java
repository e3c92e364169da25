package drug.vokrug.dagger;
import com.lannetia.camera.camerax.IPhotoConfirmViewModel;
import com.lannetia.camera.camerax.PhotoConfirmFragment;
import com.lannetia.camera.camerax.PhotoConfirmFragmentModule_ContributePostStreamingFragment;
import com.lannetia.camera.camerax.PhotoConfirmViewModelImpl;
import com.lannetia.camera.camerax.PhotoConfirmViewModelImpl_Factory;
import com.lannetia.camera.camerax.PhotoConfirmViewModelModule;
import com.lannetia.camera.camerax.PhotoConfirmViewModelModule_ProvidePhotoConfirmViewModelFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.activity.IProfileNotificationsViewModel;
import drug.vokrug.activity.profile.ProfileNotificationBottomSheet;
import drug.vokrug.activity.profile.ProfileNotificationBottomSheetModule_ProvideProfileNotificationBottomSheet;
import drug.vokrug.activity.profile.ProfileNotificationBottomSheetViewModelModule;
import drug.vokrug.activity.profile.ProfileNotificationBottomSheetViewModelModule_ProvideViewModelFactory;
import drug.vokrug.activity.profile.ProfileNotificationBottomSheet_MembersInjector;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment_MembersInjector;
import drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragment;
import drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragmentModule_GetFragment;
import drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragmentViewModel;
import drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragmentViewModelModule;
import drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragmentViewModelModule_ProvideViewModelInterfaceFactory;
import drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragmentViewModel_Factory;
import drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragment_MembersInjector;
import drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsIntent;
import drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsViewState;
import drug.vokrug.video.di.ModeratorsInfoModule_ProvideFragment;
import drug.vokrug.video.di.ModeratorsInfoViewModelModule;
import drug.vokrug.video.di.ModeratorsInfoViewModelModule_ProvideViewModelFactory;
import drug.vokrug.video.di.StreamMiniProfileBSModule_ProvideStreamMiniProfileBS;
import drug.vokrug.video.di.StreamMiniProfileBSViewModelModule;
import drug.vokrug.video.di.StreamMiniProfileBSViewModelModule_ProvideBSArgsFactory;
import drug.vokrug.video.di.StreamMiniProfileBSViewModelModule_ProvideNotificationsViewModelFactory;
import drug.vokrug.video.di.StreamMiniProfileBSViewModelModule_ProvidePrimaryActionResProviderFactory;
import drug.vokrug.video.di.StreamMiniProfileBSViewModelModule_ProvideStreamUsersViewModelFactory;
import drug.vokrug.video.presentation.VideoStreamModerationActionsStatHelper_Factory;
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSViewModel_Factory;
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBottomSheet;
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBottomSheet_MembersInjector;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.IStreamUsersViewModel;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUsersViewModelImpl_Factory;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.IModeratorsInfoBsViewModel;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBottomSheet;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBottomSheet_MembersInjector;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBsViewModelImpl;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBsViewModelImpl_Factory;

import javax.inject.Provider;

/**
 * Builds the UI fragments and bottom sheets of a signed-in user. Each screen has a Builder that
 * collects the fragment and an optional view model module. It also has an Impl that wires
 * factories from providers held by this component.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  /**
   * Source of the navigators looked up during injection. Every non-null check on a navigator reads
   * from this component.
   */
  private UserComponent userComponent;

  /**
   * These providers are read by every subcomponent's initialize method through the enclosing
   * instance. They must be assigned before any subcomponent is built, or the factories capture
   * null.
   */
  private drug_vokrug_dagger_UserComponent_getUserStorageComponent getUserStorageComponentProvider;

  private drug_vokrug_dagger_UserComponent_getVideoStreamsUseCases getVideoStreamsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getStreamModeratorsUsecases getStreamModeratorsUsecasesProvider;

  private drug_vokrug_dagger_UserComponent_getUserUseCases getUserUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getVideoStreamUserRolesUseCases getVideoStreamUserRolesUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getVideoStreamUserActionsUseCases getVideoStreamUserActionsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getFriendsUseCases getFriendsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getExchangeUseCases getExchangeUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getDeepLinkContainer getDeepLinkContainerProvider;

  private drug_vokrug_dagger_UserComponent_getSearchUsersParamsInteractor getSearchUsersParamsInteractorProvider;

  private drug_vokrug_dagger_UserComponent_getResourcesProvider getResourcesProvider;

  private final class StreamMiniProfileBottomSheetSubcomponentBuilder
      extends
          StreamMiniProfileBSModule_ProvideStreamMiniProfileBS.StreamMiniProfileBottomSheetSubcomponent
              .Builder {

    private StreamMiniProfileBSViewModelModule streamMiniProfileBSViewModelModule;

    private StreamMiniProfileBottomSheet seedInstance;

    @Override
    public StreamMiniProfileBSModule_ProvideStreamMiniProfileBS.StreamMiniProfileBottomSheetSubcomponent
        build() {
      // The view model module is optional. When the caller supplies none, a default instance is
      // created so the Impl never sees a null module.
      if (streamMiniProfileBSViewModelModule == null) {
        this.streamMiniProfileBSViewModelModule =
            new StreamMiniProfileBSViewModelModule();
      }
      // The fragment itself is required. Building without it fails immediately, naming the missing
      // class, before any factory is wired.
      if (seedInstance == null) {
        throw new IllegalStateException(
            StreamMiniProfileBottomSheet.class
                .getCanonicalName()
                + " must be set");
      }
      return new StreamMiniProfileBottomSheetSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StreamMiniProfileBottomSheet instance) {
      // A null fragment is rejected here with a NullPointerException, so build() only ever sees a
      // missing fragment, never a null one that was set.
      this.seedInstance =
          Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds the module and fragment copied from the builder plus the factories built from them. One
   * instance serves the injection of one bottom sheet.
   */
  private final class StreamMiniProfileBottomSheetSubcomponentImpl
      implements StreamMiniProfileBSModule_ProvideStreamMiniProfileBS
          .StreamMiniProfileBottomSheetSubcomponent {
    private StreamMiniProfileBottomSheet seedInstance;

    private StreamMiniProfileBSViewModelModule streamMiniProfileBSViewModelModule;

    private Provider<StreamMiniProfileBottomSheet> seedInstanceProvider;

    private StreamMiniProfileBSViewModelModule_ProvideBSArgsFactory provideBSArgsProvider;

    private StreamMiniProfileBSViewModel_Factory
        streamMiniProfileBSViewModelProvider;

    private StreamUsersViewModelImpl_Factory streamUsersViewModelImplProvider;

    private VideoStreamModerationActionsStatHelper_Factory
        videoStreamModerationActionsStatHelperProvider;

    private StreamMiniProfileBottomSheetSubcomponentImpl(
        StreamMiniProfileBottomSheetSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Each call asks the module again, passing this bottom sheet as the owner of the view model.
     * Lookups scoped to the fragment therefore depend on the instance given to the builder.
     */
    private IStreamUsersViewModel getIStreamUsersViewModel() {
      return StreamMiniProfileBSViewModelModule_ProvideStreamUsersViewModelFactory
          .proxyProvideStreamUsersViewModel(
              streamMiniProfileBSViewModelModule,
              seedInstance,
              getDaggerViewModelFactoryOfStreamUsersViewModelImpl());
    }

    /**
     * Uses the enclosing component's notifications view model factory, the same one the profile
     * notification bottom sheet uses. Both sheets are therefore built from one shared set of
     * dependencies.
     */
    private IProfileNotificationsViewModel getIProfileNotificationsViewModel() {
      return StreamMiniProfileBSViewModelModule_ProvideNotificationsViewModelFactory
          .proxyProvideNotificationsViewModel(
              streamMiniProfileBSViewModelModule,
              seedInstance,
              DaggerUserUiComponent.this.getDaggerViewModelFactoryOfProfileNotificationsViewModel());
    }

    /**
     * Order matters: the fragment provider feeds the arguments factory, which feeds the view model
     * factory. The stat helper feeds the stream users factory.
     */
    private void initialize(
        final StreamMiniProfileBottomSheetSubcomponentBuilder builder) {
      this.streamMiniProfileBSViewModelModule =
          builder.streamMiniProfileBSViewModelModule;
      this.seedInstance = builder.seedInstance;
      // The fragment is wrapped in a provider so the arguments factory can read it when a view
      // model is created. The builder's build() has already rejected a null fragment, so this
      // wrapper never holds null.
      this.seedInstanceProvider =
          InstanceFactory.create(builder.seedInstance);
      // Must come after seedInstanceProvider is assigned. The bottom sheet's arguments are read
      // from the fragment through that provider, and an earlier call would capture a null
      // provider.
      this.provideBSArgsProvider =
          StreamMiniProfileBSViewModelModule_ProvideBSArgsFactory.create(
              builder.streamMiniProfileBSViewModelModule,
              seedInstanceProvider);
      // Depends on provideBSArgsProvider, so it must stay after the previous assignment. The other
      // six providers come from the enclosing component and are shared by every subcomponent it
      // builds.
      this.streamMiniProfileBSViewModelProvider =
          StreamMiniProfileBSViewModel_Factory.create(
              provideBSArgsProvider,
              DaggerUserUiComponent.this.getUserStorageComponentProvider,
              DaggerUserUiComponent.this.getVideoStreamsUseCasesProvider,
              DaggerUserUiComponent.this.getStreamModeratorsUsecasesProvider,
              DaggerUserUiComponent.this.getVideoStreamUserRolesUseCasesProvider,
              DaggerUserUiComponent.this.getFriendsUseCasesProvider,
              DaggerUserUiComponent.this.getExchangeUseCasesProvider);
      // Must be assigned before streamUsersViewModelImplProvider, which takes this helper provider
      // as an argument. Swapping the two would pass null into the stream users factory.
      this.videoStreamModerationActionsStatHelperProvider =
          VideoStreamModerationActionsStatHelper_Factory.create(
              DaggerUserUiComponent.this.getVideoStreamUserRolesUseCasesProvider);
      this.streamUsersViewModelImplProvider =
          StreamUsersViewModelImpl_Factory.create(
              DaggerUserUiComponent.this.getVideoStreamsUseCasesProvider,
              DaggerUserUiComponent.this.getStreamModeratorsUsecasesProvider,
              DaggerUserUiComponent.this.getUserUseCasesProvider,
              DaggerUserUiComponent.this.getVideoStreamUserRolesUseCasesProvider,
              DaggerUserUiComponent.this.getVideoStreamUserActionsUseCasesProvider,
              videoStreamModerationActionsStatHelperProvider,
              DaggerUserUiComponent.this.getDeepLinkContainerProvider);
    }

    @Override
    public void inject(StreamMiniProfileBottomSheet fragment) {
      injectStreamMiniProfileBottomSheet(fragment);
    }

    /**
     * Sets every injectable member of the sheet. Navigators come straight from userComponent on
     * each call. The same instance that was passed in is returned.
     */
    private StreamMiniProfileBottomSheet injectStreamMiniProfileBottomSheet(
        StreamMiniProfileBottomSheet instance) {
      StreamMiniProfileBottomSheet_MembersInjector
          .injectPrimaryActionResProvider(
              instance,
              StreamMiniProfileBSViewModelModule_ProvidePrimaryActionResProviderFactory
                  .proxyProvidePrimaryActionResProvider(
                      streamMiniProfileBSViewModelModule));
      StreamMiniProfileBottomSheet_MembersInjector.injectViewModel(
          instance, getIStreamMiniProfileBSViewModel());
      StreamMiniProfileBottomSheet_MembersInjector.injectStreamUsersViewModel(
          instance, getIStreamUsersViewModel());
      StreamMiniProfileBottomSheet_MembersInjector
          .injectProfileNotificationsViewModel(
              instance, getIProfileNotificationsViewModel());
      // A null navigator from userComponent fails here with a NullPointerException carrying this
      // message. It does not fail later when the sheet first uses the navigator.
      StreamMiniProfileBottomSheet_MembersInjector.injectNavigator(
          instance,
          Preconditions.checkNotNull(
              DaggerUserUiComponent.this.userComponent.getVideoStreamNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      StreamMiniProfileBottomSheet_MembersInjector.injectModerNavigator(
          instance,
          Preconditions.checkNotNull(
              DaggerUserUiComponent.this.userComponent.getVideoStreamModerNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ModeratorsInfoBottomSheetSubcomponentImpl
      implements ModeratorsInfoModule_ProvideFragment.ModeratorsInfoBottomSheetSubcomponent {
    private ModeratorsInfoBsViewModelImpl_Factory moderatorsInfoBsViewModelImplProvider;

    private ModeratorsInfoViewModelModule moderatorsInfoViewModelModule;

    private ModeratorsInfoBottomSheet seedInstance;

    private ModeratorsInfoBottomSheetSubcomponentImpl(
        ModeratorsInfoBottomSheetSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A new wrapper is made on every call, but each wraps the same provider created in initialize.
     */
    private DaggerViewModelFactory<ModeratorsInfoBsViewModelImpl>
        getDaggerViewModelFactoryOfModeratorsInfoBsViewModelImpl() {
      return new DaggerViewModelFactory<>(moderatorsInfoBsViewModelImplProvider);
    }

    /**
     * The module decides how the view model is obtained for this sheet, given the sheet and the
     * factory above.
     */
    private IModeratorsInfoBsViewModel getIModeratorsInfoBsViewModel() {
      return ModeratorsInfoViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(
          moderatorsInfoViewModelModule,
          seedInstance,
          getDaggerViewModelFactoryOfModeratorsInfoBsViewModelImpl());
    }

    private void initialize(
        final ModeratorsInfoBottomSheetSubcomponentBuilder builder) {
      this.moderatorsInfoViewModelModule = builder.moderatorsInfoViewModelModule;
      this.seedInstance = builder.seedInstance;
      // The moderators info view model depends only on the stream moderators use cases.
      this.moderatorsInfoBsViewModelImplProvider =
          ModeratorsInfoBsViewModelImpl_Factory.create(
              DaggerUserUiComponent.this.getStreamModeratorsUsecasesProvider);
    }

    @Override
    public void inject(ModeratorsInfoBottomSheet fragment) {
      injectModeratorsInfoBottomSheet(fragment);
    }

    private ModeratorsInfoBottomSheet injectModeratorsInfoBottomSheet(
        ModeratorsInfoBottomSheet instance) {
      ModeratorsInfoBottomSheet_MembersInjector.injectViewModel(
          instance, getIModeratorsInfoBsViewModel());
      return instance;
    }
  }

  /**
   * Same contract as the other builders. The module defaults when unset, and the fragment must be
   * set before build().
   */
  private final class ModeratorsInfoBottomSheetSubcomponentBuilder
      extends ModeratorsInfoModule_ProvideFragment.ModeratorsInfoBottomSheetSubcomponent.Builder {
    private ModeratorsInfoViewModelModule moderatorsInfoViewModelModule;

    private ModeratorsInfoBottomSheet seedInstance;

    @Override
    public ModeratorsInfoModule_ProvideFragment.ModeratorsInfoBottomSheetSubcomponent build() {
      if (moderatorsInfoViewModelModule == null) {
        this.moderatorsInfoViewModelModule = new ModeratorsInfoViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            ModeratorsInfoBottomSheet.class.getCanonicalName() + " must be set");
      }
      return new ModeratorsInfoBottomSheetSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ModeratorsInfoBottomSheet instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Wires the search parameters screen. Its view model depends only on the search parameters
   * interactor.
   */
  private final class SearchUsersParamsFragmentSubcomponentImpl
      implements SearchUsersParamsFragmentModule_GetFragment.SearchUsersParamsFragmentSubcomponent {
    private SearchUsersParamsFragmentViewModelModule searchUsersParamsFragmentViewModelModule;

    private SearchUsersParamsFragmentViewModel_Factory searchUsersParamsFragmentViewModelProvider;

    private SearchUsersParamsFragment seedInstance;

    private SearchUsersParamsFragmentSubcomponentImpl(
        SearchUsersParamsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<SearchUsersParamsFragmentViewModel>
        getDaggerViewModelFactoryOfSearchUsersParamsFragmentViewModel() {
      return new DaggerViewModelFactory<>(searchUsersParamsFragmentViewModelProvider);
    }

    /**
     * Exposed as the generic intent and view state view model, because that is the type the base
     * fragment receives.
     */
    private MviViewModel<SearchUsersParamsIntent, SearchUsersParamsViewState>
        getMviViewModelOfSearchUsersParamsIntentAndSearchUsersParamsViewState() {
      return SearchUsersParamsFragmentViewModelModule_ProvideViewModelInterfaceFactory
          .proxyProvideViewModelInterface(
              searchUsersParamsFragmentViewModelModule,
              seedInstance,
              getDaggerViewModelFactoryOfSearchUsersParamsFragmentViewModel());
    }

    private void initialize(
        final SearchUsersParamsFragmentSubcomponentBuilder builder) {
      this.searchUsersParamsFragmentViewModelModule =
          builder.searchUsersParamsFragmentViewModelModule;
      this.seedInstance = builder.seedInstance;
      this.searchUsersParamsFragmentViewModelProvider =
          SearchUsersParamsFragmentViewModel_Factory.create(
              DaggerUserUiComponent.this.getSearchUsersParamsInteractorProvider);
    }

    @Override
    public void inject(SearchUsersParamsFragment fragment) {
      injectSearchUsersParamsFragment(fragment);
    }

    private SearchUsersParamsFragment injectSearchUsersParamsFragment(
        SearchUsersParamsFragment instance) {
      // The view model field is set through the base fragment's injector. The navigator is set
      // through this fragment's own injector afterwards.
      MviBaseFragment_MembersInjector.injectViewModel(
          instance,
          getMviViewModelOfSearchUsersParamsIntentAndSearchUsersParamsViewState());
      // Fails with a NullPointerException at injection time if userComponent returns no
      // questionnaire navigator.
      SearchUsersParamsFragment_MembersInjector.injectQuestionnaireNavigator(
          instance,
          Preconditions.checkNotNull(
              DaggerUserUiComponent.this.userComponent.getQuestionnaireNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class SearchUsersParamsFragmentSubcomponentBuilder
      extends SearchUsersParamsFragmentModule_GetFragment.SearchUsersParamsFragmentSubcomponent.Builder {
    private SearchUsersParamsFragmentViewModelModule searchUsersParamsFragmentViewModelModule;

    private SearchUsersParamsFragment seedInstance;

    @Override
    public SearchUsersParamsFragmentModule_GetFragment.SearchUsersParamsFragmentSubcomponent build() {
      if (searchUsersParamsFragmentViewModelModule == null) {
        this.searchUsersParamsFragmentViewModelModule =
            new SearchUsersParamsFragmentViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            SearchUsersParamsFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchUsersParamsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchUsersParamsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Has no factories of its own. Initialize only copies the module and fragment, because the view
   * model factory belongs to the enclosing component.
   */
  private final class ProfileNotificationBottomSheetSubcomponentImpl
      implements ProfileNotificationBottomSheetModule_ProvideProfileNotificationBottomSheet
          .ProfileNotificationBottomSheetSubcomponent {
    private ProfileNotificationBottomSheetViewModelModule profileNotificationBottomSheetViewModelModule;

    private ProfileNotificationBottomSheet seedInstance;

    private ProfileNotificationBottomSheetSubcomponentImpl(
        ProfileNotificationBottomSheetSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Shares the enclosing component's notifications view model factory with the stream mini
     * profile sheet.
     */
    private IProfileNotificationsViewModel getIProfileNotificationsViewModel() {
      return ProfileNotificationBottomSheetViewModelModule_ProvideViewModelFactory
          .proxyProvideViewModel(
              profileNotificationBottomSheetViewModelModule,
              seedInstance,
              DaggerUserUiComponent.this.getDaggerViewModelFactoryOfProfileNotificationsViewModel());
    }

    private void initialize(
        final ProfileNotificationBottomSheetSubcomponentBuilder builder) {
      this.profileNotificationBottomSheetViewModelModule =
          builder.profileNotificationBottomSheetViewModelModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(ProfileNotificationBottomSheet fragment) {
      injectProfileNotificationBottomSheet(fragment);
    }

    private ProfileNotificationBottomSheet injectProfileNotificationBottomSheet(
        ProfileNotificationBottomSheet instance) {
      ProfileNotificationBottomSheet_MembersInjector.injectSetViewModel(
          instance, getIProfileNotificationsViewModel());
      return instance;
    }
  }

  private final class ProfileNotificationBottomSheetSubcomponentBuilder
      extends ProfileNotificationBottomSheetModule_ProvideProfileNotificationBottomSheet
          .ProfileNotificationBottomSheetSubcomponent.Builder {
    private ProfileNotificationBottomSheetViewModelModule profileNotificationBottomSheetViewModelModule;

    private ProfileNotificationBottomSheet seedInstance;

    @Override
    public ProfileNotificationBottomSheetModule_ProvideProfileNotificationBottomSheet
        .ProfileNotificationBottomSheetSubcomponent build() {
      if (profileNotificationBottomSheetViewModelModule == null) {
        this.profileNotificationBottomSheetViewModelModule =
            new ProfileNotificationBottomSheetViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            ProfileNotificationBottomSheet.class.getCanonicalName() + " must be set");
      }
      return new ProfileNotificationBottomSheetSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileNotificationBottomSheet instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Wires the photo confirmation fragment. Its view model depends only on the resources provider.
   */
  private final class PhotoConfirmFragmentSubcomponentImpl
      implements PhotoConfirmFragmentModule_ContributePostStreamingFragment.PhotoConfirmFragmentSubcomponent {
    private PhotoConfirmViewModelImpl_Factory photoConfirmViewModelImplProvider;

    private PhotoConfirmViewModelModule photoConfirmViewModelModule;

    private PhotoConfirmFragment seedInstance;

    private PhotoConfirmFragmentSubcomponentImpl(
        PhotoConfirmFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A new wrapper per call around the single provider built in initialize.
     */
    private DaggerViewModelFactory<PhotoConfirmViewModelImpl>
        getDaggerViewModelFactoryOfPhotoConfirmViewModelImpl() {
      return new DaggerViewModelFactory<>(photoConfirmViewModelImplProvider);
    }

    private IPhotoConfirmViewModel getIPhotoConfirmViewModel() {
      return PhotoConfirmViewModelModule_ProvidePhotoConfirmViewModelFactory
          .proxyProvidePhotoConfirmViewModel(
              photoConfirmViewModelModule,
              seedInstance,
              getDaggerViewModelFactoryOfPhotoConfirmViewModelImpl());
    }

    private void initialize(
        final PhotoConfirmFragmentSubcomponentBuilder builder) {
      this.photoConfirmViewModelModule = builder.photoConfirmViewModelModule;
      this.seedInstance = builder.seedInstance;
      this.photoConfirmViewModelImplProvider =
          PhotoConfirmViewModelImpl_Factory.create(
              DaggerUserUiComponent.this.getResourcesProvider);
    }
  }

}
