package drug.vokrug.dagger;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.activity.billing.BillingServiceFragment;
import drug.vokrug.activity.billing.BillingServiceFragmentModule_Fragment;
import drug.vokrug.activity.billing.BillingServiceFragmentModule_YooKassaWebPaymentFragment;
import drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector;
import drug.vokrug.billing.presentation.YooKassaWebPaymentFragment;
import drug.vokrug.billing.presentation.YooKassaWebPaymentFragment_MembersInjector;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel_Factory;
import drug.vokrug.video.dagger.FansRatingViewModelModule;
import drug.vokrug.video.dagger.FansRatingViewModelModule_ProvideCommandNavigatorFactory;
import drug.vokrug.video.dagger.FansRatingViewModelModule_ProvideFansListViewModelFactory;
import drug.vokrug.video.dagger.FansRatingViewModelModule_ProvideIsForStreamerFactory;
import drug.vokrug.video.dagger.FansRatingViewModelModule_ProvidePeriodFactory;
import drug.vokrug.video.dagger.FansRatingViewModelModule_ProvideStreamerIdFactory;
import drug.vokrug.video.di.ViewersListBottomSheetModule_ContributeBottomSheet;
import drug.vokrug.video.di.ViewersListBottomSheetViewModelModule;
import drug.vokrug.video.di.ViewersListBottomSheetViewModelModule_ProvideViewModelFactory;
import drug.vokrug.video.presentation.VideoStreamModerationActionsStatHelper_Factory;
import drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheet;
import drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheetModule_ContributeBottomSheet;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.IStreamUsersViewModel;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUsersViewModelImpl;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUsersViewModelImpl_Factory;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.ViewersListBottomSheet;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.ViewersListBottomSheet_MembersInjector;
import drug.vokrug.video.presentation.rating.FansRatingFragment;
import drug.vokrug.video.presentation.rating.FansRatingFragmentModule_ContributeFragment;
import drug.vokrug.video.presentation.rating.FansRatingFragment_MembersInjector;
import drug.vokrug.video.presentation.rating.FansRatingViewModelImpl;
import drug.vokrug.video.presentation.rating.FansRatingViewModelImpl_Factory;
import drug.vokrug.video.presentation.rating.IFansRatingViewModel;
import drug.vokrug.video.presentation.rating.IStreamerFansViewModel;
import drug.vokrug.video.presentation.rating.StreamerFansViewModelImpl;
import drug.vokrug.video.presentation.rating.StreamerFansViewModelImpl_Factory;
import drug.vokrug.video.presentation.rating.StreamerFansViewModelModule;
import drug.vokrug.video.presentation.rating.StreamerFansViewModelModule_ProvideStreamerIdFactory;
import drug.vokrug.video.presentation.rating.StreamerFansViewModelModule_ProvideViewModelFactory;

import javax.inject.Provider;

/**
 * Builds the per-screen subcomponents for the viewers list, streamer fans list, fans rating and
 * billing screens. Shared dependencies come from userComponent and from the provider fields below.
 * Every subcomponent reads these fields when it is built, so they must be assigned before any
 * builder's build() runs.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  private drug_vokrug_dagger_UserComponent_getDeepLinkContainer getDeepLinkContainerProvider;

  private drug_vokrug_dagger_UserComponent_getStreamFansUseCases getStreamFansUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getFriendsUseCases getFriendsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getIUserUseCases getIUserUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getRichTextInteractor getRichTextInteractorProvider;

  private drug_vokrug_dagger_UserComponent_getStreamModeratorsUsecases getStreamModeratorsUsecasesProvider;

  private drug_vokrug_dagger_UserComponent_getICommonNavigator getICommonNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getStreamRatingUseCases getStreamRatingUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getVideoStreamsUseCases getVideoStreamsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getUserUseCases getUserUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getVideoStreamUserActionsUseCases getVideoStreamUserActionsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getVideoStreamUserRolesUseCases getVideoStreamUserRolesUseCasesProvider;

  /**
   * Source of the navigators, billing and user dependencies that the inject methods fetch on every
   * call. Each result passes through a null check, so a null from any getter fails injection with
   * a NullPointerException.
   */
  private UserComponent userComponent;

  /**
   * Injects one ViewersListBottomSheet. The view model is resolved against the seed instance given
   * to the builder, not against the instance passed to inject.
   */
  private final class ViewersListBottomSheetSubcomponentImpl implements ViewersListBottomSheetModule_ContributeBottomSheet.ViewersListBottomSheetSubcomponent {
    private ViewersListBottomSheetViewModelModule viewersListBottomSheetViewModelModule;

    private ViewersListBottomSheet seedInstance;

    private StreamUsersViewModelImpl_Factory streamUsersViewModelImplProvider;

    private VideoStreamModerationActionsStatHelper_Factory videoStreamModerationActionsStatHelperProvider;

    private ViewersListBottomSheetSubcomponentImpl(ViewersListBottomSheetSubcomponentBuilder builder) {
      this.initialize(builder);
    }

    /**
     * Returns a new factory on each call, though every instance it makes comes from the same
     * streamUsersViewModelImplProvider.
     */
    private DaggerViewModelFactory<StreamUsersViewModelImpl> getDaggerViewModelFactoryOfStreamUsersViewModelImpl(
        ) {
      return new DaggerViewModelFactory<StreamUsersViewModelImpl>(
          streamUsersViewModelImplProvider);
    }

    private IStreamUsersViewModel getIStreamUsersViewModel() {
      return ViewersListBottomSheetViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(
          viewersListBottomSheetViewModelModule, seedInstance, getDaggerViewModelFactoryOfStreamUsersViewModelImpl());
    }

    /**
     * The outer provider fields are copied into the factories here, once. Reassigning them later
     * does not reach a subcomponent that already exists.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ViewersListBottomSheetSubcomponentBuilder builder) {
      this.viewersListBottomSheetViewModelModule = builder.viewersListBottomSheetViewModelModule;
      this.seedInstance = builder.seedInstance;
      // Must run before the next line, which passes this provider into the view model factory; in
      // the other order it would receive null.
      this.videoStreamModerationActionsStatHelperProvider = VideoStreamModerationActionsStatHelper_Factory.create(getVideoStreamUserRolesUseCasesProvider);
      this.streamUsersViewModelImplProvider = StreamUsersViewModelImpl_Factory.create(getVideoStreamsUseCasesProvider, getStreamModeratorsUsecasesProvider, getUserUseCasesProvider, getVideoStreamUserRolesUseCasesProvider, getVideoStreamUserActionsUseCasesProvider, videoStreamModerationActionsStatHelperProvider, getDeepLinkContainerProvider);
    }

    @Override
    public void inject(ViewersListBottomSheet instance) {
      injectViewersListBottomSheet(instance);
    }

    private ViewersListBottomSheet injectViewersListBottomSheet(ViewersListBottomSheet instance) {
      // The view model is set before the navigator. If getVideoStreamNavigator returns null, the
      // sheet is left half-injected when the exception is thrown.
      DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, getIStreamUsersViewModel());
      ViewersListBottomSheet_MembersInjector.injectNavigator(instance, Preconditions.checkNotNull(userComponent.getVideoStreamNavigator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * seedInstance(...) rejects null at once, so the check in build() only fires when seedInstance
   * was never called. The module is optional and falls back to a fresh instance.
   */
  private final class ViewersListBottomSheetSubcomponentBuilder extends ViewersListBottomSheetModule_ContributeBottomSheet.ViewersListBottomSheetSubcomponent.Builder {
    private ViewersListBottomSheetViewModelModule viewersListBottomSheetViewModelModule;

    private ViewersListBottomSheet seedInstance;

    @Override
    public ViewersListBottomSheetModule_ContributeBottomSheet.ViewersListBottomSheetSubcomponent build() {
      if (viewersListBottomSheetViewModelModule == null) {
        this.viewersListBottomSheetViewModelModule = new ViewersListBottomSheetViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ViewersListBottomSheet.class.getCanonicalName() + " must be set");
      }
      return new ViewersListBottomSheetSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ViewersListBottomSheet instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects one StreamerFansListBottomSheet. Its view model gets the streamer id through the
   * module, which reads it from the seeded sheet.
   */
  private final class StreamerFansListBottomSheetSubcomponentImpl implements StreamerFansListBottomSheetModule_ContributeBottomSheet.StreamerFansListBottomSheetSubcomponent {
    private StreamerFansViewModelModule streamerFansViewModelModule;

    private StreamerFansListBottomSheet seedInstance;

    private Provider<StreamerFansListBottomSheet> seedInstanceProvider;

    private StreamerFansViewModelModule_ProvideStreamerIdFactory provideStreamerIdProvider;

    private StreamerFansViewModelImpl_Factory streamerFansViewModelImplProvider;

    private StreamerFansListBottomSheetSubcomponentImpl(
        StreamerFansListBottomSheetSubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private DaggerViewModelFactory<StreamerFansViewModelImpl> getDaggerViewModelFactoryOfStreamerFansViewModelImpl(
        ) {
      return new DaggerViewModelFactory<StreamerFansViewModelImpl>(
          streamerFansViewModelImplProvider);
    }

    private IStreamerFansViewModel getIStreamerFansViewModel() {
      return StreamerFansViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(streamerFansViewModelModule, seedInstance, getDaggerViewModelFactoryOfStreamerFansViewModelImpl());
    }

    /**
     * Order matters: the seed provider feeds the streamer id provider, which feeds the view model
     * factory. Moving a line above its input would pass null down the chain.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final StreamerFansListBottomSheetSubcomponentBuilder builder) {
      this.streamerFansViewModelModule = builder.streamerFansViewModelModule;
      this.seedInstance = builder.seedInstance;
      // Wraps the seeded sheet so module factories can take it as a Provider; each get() returns
      // this same sheet.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Same module object as the field assigned above, since both come from
      // builder.streamerFansViewModelModule.
      this.provideStreamerIdProvider = StreamerFansViewModelModule_ProvideStreamerIdFactory.create(builder.streamerFansViewModelModule, seedInstanceProvider);
      this.streamerFansViewModelImplProvider = StreamerFansViewModelImpl_Factory.create(getStreamFansUseCasesProvider, provideStreamerIdProvider);
    }

    @Override
    public void inject(StreamerFansListBottomSheet instance) {
      injectStreamerFansListBottomSheet(instance);
    }

    private StreamerFansListBottomSheet injectStreamerFansListBottomSheet(
        StreamerFansListBottomSheet instance) {
      DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, getIStreamerFansViewModel());
      return instance;
    }
  }

  /**
   * As in the other builders, build() fails with IllegalStateException naming the sheet class when
   * no seed was set. A missing module is replaced by a new StreamerFansViewModelModule.
   */
  private final class StreamerFansListBottomSheetSubcomponentBuilder extends StreamerFansListBottomSheetModule_ContributeBottomSheet.StreamerFansListBottomSheetSubcomponent.Builder {
    private StreamerFansViewModelModule streamerFansViewModelModule;

    private StreamerFansListBottomSheet seedInstance;

    @Override
    public StreamerFansListBottomSheetModule_ContributeBottomSheet.StreamerFansListBottomSheetSubcomponent build() {
      if (streamerFansViewModelModule == null) {
        this.streamerFansViewModelModule = new StreamerFansViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(StreamerFansListBottomSheet.class.getCanonicalName() + " must be set");
      }
      return new StreamerFansListBottomSheetSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StreamerFansListBottomSheet instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects one FansRatingFragment. Streamer id, command navigator, period and the for-streamer
   * flag are all derived by the module from the seeded fragment, then passed to the view model
   * factory.
   */
  private final class FansRatingFragmentSubcomponentImpl implements FansRatingFragmentModule_ContributeFragment.FansRatingFragmentSubcomponent {
    private FansRatingViewModelModule fansRatingViewModelModule;

    private FansRatingFragment seedInstance;

    private Provider<FansRatingFragment> seedInstanceProvider;

    private FansRatingViewModelModule_ProvideStreamerIdFactory provideStreamerIdProvider;

    private DaggerViewModelFactory_Factory daggerViewModelFactoryProvider;

    private FansRatingViewModelModule_ProvideCommandNavigatorFactory provideCommandNavigatorProvider;

    private FansRatingViewModelModule_ProvidePeriodFactory providePeriodProvider;

    private FansRatingViewModelModule_ProvideIsForStreamerFactory provideIsForStreamerProvider;

    private FansRatingViewModelImpl_Factory fansRatingViewModelImplProvider;

    private FansRatingFragmentSubcomponentImpl(FansRatingFragmentSubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private DaggerViewModelFactory<FansRatingViewModelImpl> getDaggerViewModelFactoryOfFansRatingViewModelImpl(
        ) {
      return new DaggerViewModelFactory<FansRatingViewModelImpl>(fansRatingViewModelImplProvider);
    }

    private IFansRatingViewModel getIFansRatingViewModel() {
      return FansRatingViewModelModule_ProvideFansListViewModelFactory.proxyProvideFansListViewModel(fansRatingViewModelModule, seedInstance, getDaggerViewModelFactoryOfFansRatingViewModelImpl());
    }

    /**
     * Each provider must be created before the one that takes it as input. The seed provider comes
     * first, then the four module-derived values, and fansRatingViewModelImplProvider last, since
     * it takes all four plus seven outer providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FansRatingFragmentSubcomponentBuilder builder) {
      this.fansRatingViewModelModule = builder.fansRatingViewModelModule;
      this.seedInstance = builder.seedInstance;
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideStreamerIdProvider = FansRatingViewModelModule_ProvideStreamerIdFactory.create(builder.fansRatingViewModelModule, seedInstanceProvider);
      // The view model factory that the module uses to obtain the command navigator view model for
      // this fragment. It is separate from the factory built for the fans rating view model.
      this.daggerViewModelFactoryProvider = DaggerViewModelFactory_Factory.create(CommandNavigatorViewModel_Factory.create());
      this.provideCommandNavigatorProvider = FansRatingViewModelModule_ProvideCommandNavigatorFactory.create(builder.fansRatingViewModelModule, seedInstanceProvider, daggerViewModelFactoryProvider);
      this.providePeriodProvider = FansRatingViewModelModule_ProvidePeriodFactory.create(builder.fansRatingViewModelModule, seedInstanceProvider);
      this.provideIsForStreamerProvider = FansRatingViewModelModule_ProvideIsForStreamerFactory.create(builder.fansRatingViewModelModule, seedInstanceProvider);
      // Eleven inputs, in the order FansRatingViewModelImpl_Factory.create declares. Swapping two
      // providers of the same type would still compile.
      this.fansRatingViewModelImplProvider = FansRatingViewModelImpl_Factory.create(getIUserUseCasesProvider, getFriendsUseCasesProvider, getStreamFansUseCasesProvider, getVideoStreamsUseCasesProvider, provideStreamerIdProvider, provideCommandNavigatorProvider, providePeriodProvider, provideIsForStreamerProvider, getRichTextInteractorProvider, getStreamRatingUseCasesProvider, getICommonNavigatorProvider);
    }

    @Override
    public void inject(FansRatingFragment instance) {
      injectFansRatingFragment(instance);
    }

    private FansRatingFragment injectFansRatingFragment(FansRatingFragment instance) {
      // The base-class view model is set first. The navigator follows and fails with
      // NullPointerException if userComponent returns null.
      DaggerBaseFragment_MembersInjector.injectViewModel(instance, getIFansRatingViewModel());
      FansRatingFragment_MembersInjector.injectVideoStreamNavigator(instance, Preconditions.checkNotNull(userComponent.getVideoStreamNavigator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * The fragment must be seeded before build(), or it throws IllegalStateException. The module is
   * created on demand when not supplied.
   */
  private final class FansRatingFragmentSubcomponentBuilder extends FansRatingFragmentModule_ContributeFragment.FansRatingFragmentSubcomponent.Builder {
    private FansRatingViewModelModule fansRatingViewModelModule;

    private FansRatingFragment seedInstance;

    @Override
    public FansRatingFragmentModule_ContributeFragment.FansRatingFragmentSubcomponent build() {
      if (fansRatingViewModelModule == null) {
        this.fansRatingViewModelModule = new FansRatingViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(FansRatingFragment.class.getCanonicalName() + " must be set");
      }
      return new FansRatingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FansRatingFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no state. Every dependency is fetched from userComponent each time inject runs.
   */
  private final class YooKassaWebPaymentFragmentSubcomponentImpl implements BillingServiceFragmentModule_YooKassaWebPaymentFragment.YooKassaWebPaymentFragmentSubcomponent {
    private YooKassaWebPaymentFragmentSubcomponentImpl(YooKassaWebPaymentFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(YooKassaWebPaymentFragment instance) {
      injectYooKassaWebPaymentFragment(instance);
    }

    private YooKassaWebPaymentFragment injectYooKassaWebPaymentFragment(
        YooKassaWebPaymentFragment instance) {
      // The fields of the BillingServiceFragment base class are set first, then the fields of
      // YooKassaWebPaymentFragment itself.
      BillingServiceFragment_MembersInjector.injectUserUseCases(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"));
      BillingServiceFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getPreferencesComponent(), "Cannot return null from a non-@Nullable component method"));
      BillingServiceFragment_MembersInjector.injectCurrentUserInfo(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getCurrentUser(), "Cannot return null from a non-@Nullable component method"));
      BillingServiceFragment_MembersInjector.injectBillingUseCases(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getBillingUseCases(), "Cannot return null from a non-@Nullable component method"));
      BillingServiceFragment_MembersInjector.injectBillingStoreNavigator(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getBillingStoreNavigator(), "Cannot return null from a non-@Nullable component method"));
      YooKassaWebPaymentFragment_MembersInjector.injectYooKassaWebUseCases(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getYooKassaUseCases(), "Cannot return null from a non-@Nullable component method"));
      // getIUserUseCases is called a second time here for the subclass's own field. Both fields
      // get whatever that getter returns on each call.
      YooKassaWebPaymentFragment_MembersInjector.injectUserUseCases(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Only the fragment is needed; there is no module to default. build() throws
   * IllegalStateException if seedInstance was never called.
   */
  private final class YooKassaWebPaymentFragmentSubcomponentBuilder extends BillingServiceFragmentModule_YooKassaWebPaymentFragment.YooKassaWebPaymentFragmentSubcomponent.Builder {
    private YooKassaWebPaymentFragment seedInstance;

    @Override
    public BillingServiceFragmentModule_YooKassaWebPaymentFragment.YooKassaWebPaymentFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(YooKassaWebPaymentFragment.class.getCanonicalName() + " must be set");
      }
      return new YooKassaWebPaymentFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(YooKassaWebPaymentFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no state. Each inject re-reads all five billing dependencies from userComponent, and any
   * null result throws.
   */
  private final class BillingServiceFragmentSubcomponentImpl implements BillingServiceFragmentModule_Fragment.BillingServiceFragmentSubcomponent {
    private BillingServiceFragmentSubcomponentImpl(BillingServiceFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(BillingServiceFragment instance) {
      injectBillingServiceFragment(instance);
    }

    private BillingServiceFragment injectBillingServiceFragment(BillingServiceFragment instance) {
      BillingServiceFragment_MembersInjector.injectUserUseCases(instance, Preconditions.checkNotNull(userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"));
      BillingServiceFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(userComponent.getPreferencesComponent(), "Cannot return null from a non-@Nullable component method"));
      BillingServiceFragment_MembersInjector.injectCurrentUserInfo(instance, Preconditions.checkNotNull(userComponent.getCurrentUser(), "Cannot return null from a non-@Nullable component method"));
      BillingServiceFragment_MembersInjector.injectBillingUseCases(instance, Preconditions.checkNotNull(userComponent.getBillingUseCases(), "Cannot return null from a non-@Nullable component method"));
      BillingServiceFragment_MembersInjector.injectBillingStoreNavigator(instance, Preconditions.checkNotNull(userComponent.getBillingStoreNavigator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * build() requires a seeded fragment, and seedInstance(...) rejects null with
   * NullPointerException.
   */
  private final class BillingServiceFragmentSubcomponentBuilder extends BillingServiceFragmentModule_Fragment.BillingServiceFragmentSubcomponent.Builder {
    private BillingServiceFragment seedInstance;

    @Override
    public BillingServiceFragmentModule_Fragment.BillingServiceFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BillingServiceFragment.class.getCanonicalName() + " must be set");
      }
      return new BillingServiceFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BillingServiceFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
