package drug.vokrug.dagger;
import androidx.fragment.app.FragmentActivity;
import com.lannetia.offerwall.data.ironsource.IronSourceOfferwallDataSource;
import com.lannetia.offerwall.data.ironsource.IronSourceOfferwallRepository;
import com.lannetia.offerwall.di.CasinoQuestsFragmentModule;
import com.lannetia.offerwall.di.CasinoQuestsFragmentModule_ProvideActivityFactory;
import com.lannetia.offerwall.di.CasinoQuestsFragmentModule_ProvideRepositoryFactory;
import com.lannetia.offerwall.di.OfferwallContainerFragmentModule;
import com.lannetia.offerwall.di.OfferwallContainerFragmentModule_ProvideCommandNavigatorFactory;
import com.lannetia.offerwall.di.OfferwallContainerFragmentModule_ProvideCommandsProviderFactory;
import com.lannetia.offerwall.di.OfferwallFragmentModule;
import com.lannetia.offerwall.di.OfferwallFragmentModule_ProvideActivityFactory;
import com.lannetia.offerwall.di.OfferwallFragmentModule_ProvideRepositoryFactory;
import com.lannetia.offerwall.di.OfferwallUiModule_ContributeContainerFragment;
import com.lannetia.offerwall.di.OfferwallUiModule_ContributeFragment;
import com.lannetia.offerwall.di.OfferwallUiModule_ContributeQuestsFragment;
import com.lannetia.offerwall.domain.ironsource.IIronSourceOfferwallRepository;
import com.lannetia.offerwall.domain.ironsource.IronSourceOfferwallUseCases;
import com.lannetia.offerwall.presentation.OfferwallContainerFragment;
import com.lannetia.offerwall.presentation.OfferwallContainerFragment_MembersInjector;
import com.lannetia.offerwall.presentation.OfferwallContainerViewModel;
import com.lannetia.offerwall.presentation.casino.CasinoQuestsFragment;
import com.lannetia.offerwall.presentation.casino.CasinoQuestsFragment_MembersInjector;
import com.lannetia.offerwall.presentation.casino.CasinoQuestsViewModel;
import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallFragment;
import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallFragment_MembersInjector;
import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel_Factory;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import drug.vokrug.video.di.StreamMiniProfileBSModule_ProvideStreamMiniProfileBS;
import drug.vokrug.video.di.StreamMiniProfileBSViewModelModule;
import drug.vokrug.video.di.StreamMiniProfileBSViewModelModule_ProvideBSArgsFactory;
import drug.vokrug.video.di.StreamMiniProfileBSViewModelModule_ProvideStreamMiniProfileBSViewModelFactory;
import drug.vokrug.video.presentation.IStreamCategoriesViewModel;
import drug.vokrug.video.presentation.StreamCategoriesFragment;
import drug.vokrug.video.presentation.StreamCategoriesFragmentModule_ContributeStreamCategoriesFragment;
import drug.vokrug.video.presentation.StreamCategoriesFragment_MembersInjector;
import drug.vokrug.video.presentation.StreamCategoriesViewModelImpl_Factory;
import drug.vokrug.video.presentation.StreamCategoriesViewModelModule;
import drug.vokrug.video.presentation.StreamCategoriesViewModelModule_ProvideCommandNavigatorFactory;
import drug.vokrug.video.presentation.StreamCategoriesViewModelModule_ProvideNavigationCommandProviderFactory;
import drug.vokrug.video.presentation.StreamCategoriesViewModelModule_ProvideViewModelFactory;
import drug.vokrug.video.presentation.VideoStreamModerationActionsStatHelper_Factory;
import drug.vokrug.video.presentation.bottomsheets.miniprofile.IStreamMiniProfileBSViewModel;
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSViewModel;
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSViewModel_Factory;
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBottomSheet;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUsersViewModelImpl;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUsersViewModelImpl_Factory;

import javax.inject.Provider;

/**
 * Builds the per-fragment subcomponents below. They are inner, not static, classes, so each one
 * keeps a reference to this object and reads its userComponent and provider fields.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  /**
   * Read by StreamCategoriesFragmentSubcomponentImpl.initialize when that subcomponent is built,
   * so it must already hold its value by then.
   */
  private drug_vokrug_dagger_UserComponent_getVideoStreamsUseCases getVideoStreamsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getConfigUseCases getConfigUseCasesProvider;

  private UserComponent userComponent;

  /**
   * Injects a StreamCategoriesFragment. The fragment is passed to the module as seedInstance and
   * also receives the injected members.
   */
  private final class StreamCategoriesFragmentSubcomponentImpl implements StreamCategoriesFragmentModule_ContributeStreamCategoriesFragment.StreamCategoriesFragmentSubcomponent {
    private StreamCategoriesFragment seedInstance;

    private StreamCategoriesViewModelModule streamCategoriesViewModelModule;

    private Provider<StreamCategoriesFragment> seedInstanceProvider;

    private DaggerViewModelFactory_Factory daggerViewModelFactoryProvider;

    private StreamCategoriesViewModelModule_ProvideCommandNavigatorFactory provideCommandNavigatorProvider;

    private StreamCategoriesViewModelImpl_Factory streamCategoriesViewModelImplProvider;

    private StreamCategoriesFragmentSubcomponentImpl(
        StreamCategoriesFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Runs on every injection, and each call passes a freshly built view model factory, so nothing
     * is cached between injections.
     */
    private IStreamCategoriesViewModel getIStreamCategoriesViewModel() {
      return StreamCategoriesViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(streamCategoriesViewModelModule, seedInstance, getDaggerViewModelFactoryOfStreamCategoriesViewModelImpl());
    }

    /**
     * A new factory is built on every call. It is a separate object from
     * daggerViewModelFactoryProvider set in initialize, although both wrap
     * CommandNavigatorViewModel_Factory.
     */
    private DaggerViewModelFactory<CommandNavigatorViewModel> getDaggerViewModelFactoryOfCommandNavigatorViewModel() {
      return new DaggerViewModelFactory<CommandNavigatorViewModel>(
          CommandNavigatorViewModel_Factory.create()
      );
    }

    private INavigationCommandProvider getINavigationCommandProvider() {
      return StreamCategoriesViewModelModule_ProvideNavigationCommandProviderFactory.proxyProvideNavigationCommandProvider(streamCategoriesViewModelModule, seedInstance, getDaggerViewModelFactoryOfCommandNavigatorViewModel());
    }

    /**
     * Order matters here: seedInstanceProvider and daggerViewModelFactoryProvider must exist
     * before provideCommandNavigatorProvider is created from them. That provider in turn must
     * exist before streamCategoriesViewModelImplProvider, which takes it as an argument.
     */
    private void initialize(final StreamCategoriesFragmentSubcomponentBuilder builder) {
      this.streamCategoriesViewModelModule = builder.streamCategoriesViewModelModule;
      this.seedInstance = builder.seedInstance;
      // Wraps the fragment so that factories taking a Provider can receive the same instance that
      // the direct getters use.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.daggerViewModelFactoryProvider = DaggerViewModelFactory_Factory.create(CommandNavigatorViewModel_Factory.create());
      this.provideCommandNavigatorProvider = StreamCategoriesViewModelModule_ProvideCommandNavigatorFactory.create(builder.streamCategoriesViewModelModule, seedInstanceProvider, daggerViewModelFactoryProvider);
      // Captures the outer provider fields as they are at this moment. A later change to those
      // fields does not reach this factory.
      this.streamCategoriesViewModelImplProvider = StreamCategoriesViewModelImpl_Factory.create(DaggerUserUiComponent.this.getVideoStreamsUseCasesProvider, provideCommandNavigatorProvider, DaggerUserUiComponent.this.getConfigUseCasesProvider);
    }

    @Override
    public void inject(StreamCategoriesFragment fragment) {
      injectStreamCategoriesFragment(fragment);
    }

    /**
     * The view model, the navigator and the command provider are all created anew for each call,
     * so injecting the same fragment twice replaces all three.
     */
    private StreamCategoriesFragment injectStreamCategoriesFragment(StreamCategoriesFragment instance) {
      DaggerBaseFragment_MembersInjector.injectViewModel(instance, getIStreamCategoriesViewModel());
      // If the user component returns null, this throws NullPointerException with the message
      // below instead of injecting null.
      StreamCategoriesFragment_MembersInjector.injectVideoStreamNavigator(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getVideoStreamNavigator(), "Cannot return null from a non-@Nullable component method"));
      StreamCategoriesFragment_MembersInjector.injectCommandProvider(instance, getINavigationCommandProvider());
      return instance;
    }
  }

  /**
   * Collects the fragment and an optional module before build(). Only seedInstance is required.
   */
  private final class StreamCategoriesFragmentSubcomponentBuilder extends StreamCategoriesFragmentModule_ContributeStreamCategoriesFragment.StreamCategoriesFragmentSubcomponent.Builder {
    private StreamCategoriesViewModelModule streamCategoriesViewModelModule;

    private StreamCategoriesFragment seedInstance;

    @Override
    public StreamCategoriesFragmentModule_ContributeStreamCategoriesFragment.StreamCategoriesFragmentSubcomponent build() {
      // A module that was never set is replaced with a default instance, so build() always
      // succeeds without one.
      if (streamCategoriesViewModelModule == null) {
        this.streamCategoriesViewModelModule = new StreamCategoriesViewModelModule();
      }
      // Building without a fragment fails here with IllegalStateException that names the fragment
      // class.
      if (seedInstance == null) {
        throw new IllegalStateException(StreamCategoriesFragment.class.getCanonicalName() + " must be set");
      }
      return new StreamCategoriesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StreamCategoriesFragment instance) {
      // Null is rejected at the moment it is passed, not later in build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects an OfferwallContainerFragment. Every dependency is built inside the getters at
   * injection time. Nothing is prepared ahead in initialize.
   */
  private final class OfferwallContainerFragmentSubcomponentImpl implements OfferwallUiModule_ContributeContainerFragment.OfferwallContainerFragmentSubcomponent {
    private OfferwallContainerFragmentModule offerwallContainerFragmentModule;

    private OfferwallContainerFragment seedInstance;

    private OfferwallContainerFragmentSubcomponentImpl(
        OfferwallContainerFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Derived from the module and the seed fragment on each call, with no caching.
     */
    private INavigationCommandProvider getINavigationCommandProvider() {
      return OfferwallContainerFragmentModule_ProvideCommandsProviderFactory.proxyProvideCommandsProvider(offerwallContainerFragmentModule, seedInstance);
    }

    private ICommandNavigator getICommandNavigator() {
      return OfferwallContainerFragmentModule_ProvideCommandNavigatorFactory.proxyProvideCommandNavigator(offerwallContainerFragmentModule, seedInstance);
    }

    /**
     * A new view model is created for each injection. Any null returned by the user component ends
     * injection with NullPointerException.
     */
    private OfferwallContainerViewModel getOfferwallContainerViewModel() {
      return new OfferwallContainerViewModel(Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getKamaToken(), "Cannot return null from a non-@Nullable component method"), getICommandNavigator(), Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getCasinoQuestsRepo(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only copies the builder state. All other objects are created lazily by the getters.
     */
    private void initialize(final OfferwallContainerFragmentSubcomponentBuilder builder) {
      this.offerwallContainerFragmentModule = builder.offerwallContainerFragmentModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(OfferwallContainerFragment fragment) {
      injectOfferwallContainerFragment(fragment);
    }

    private OfferwallContainerFragment injectOfferwallContainerFragment(
        OfferwallContainerFragment instance) {
      // The command provider is set before the view model. Each comes from its own getter, and
      // neither receives the other.
      OfferwallContainerFragment_MembersInjector.injectCommandProvider(instance, getINavigationCommandProvider());
      OfferwallContainerFragment_MembersInjector.injectViewModel(instance, getOfferwallContainerViewModel());
      return instance;
    }
  }

  /**
   * build() follows the same rule as the other builders: a module is optional and the fragment is
   * required.
   */
  private final class OfferwallContainerFragmentSubcomponentBuilder extends OfferwallUiModule_ContributeContainerFragment.OfferwallContainerFragmentSubcomponent.Builder {
    private OfferwallContainerFragmentModule offerwallContainerFragmentModule;

    private OfferwallContainerFragment seedInstance;

    @Override
    public OfferwallUiModule_ContributeContainerFragment.OfferwallContainerFragmentSubcomponent build() {
      if (offerwallContainerFragmentModule == null) {
        this.offerwallContainerFragmentModule = new OfferwallContainerFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(OfferwallContainerFragment.class.getCanonicalName() + " must be set");
      }
      return new OfferwallContainerFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OfferwallContainerFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a CasinoQuestsFragment. Each injection builds a full new chain: activity, then data
   * source, repository, use cases and finally the view model.
   */
  private final class CasinoQuestsFragmentSubcomponentImpl implements OfferwallUiModule_ContributeQuestsFragment.CasinoQuestsFragmentSubcomponent {
    private CasinoQuestsFragmentModule casinoQuestsFragmentModule;

    private CasinoQuestsFragment seedInstance;

    private CasinoQuestsFragmentSubcomponentImpl(CasinoQuestsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The activity is obtained from the seed fragment through the module. It is looked up again on
     * every call, not stored.
     */
    private FragmentActivity getFragmentActivity() {
      return CasinoQuestsFragmentModule_ProvideActivityFactory.proxyProvideActivity(casinoQuestsFragmentModule, seedInstance);
    }

    /**
     * A new data source is bound to the activity for each call. Repositories created by separate
     * calls therefore do not share one.
     */
    private IronSourceOfferwallDataSource getIronSourceOfferwallDataSource() {
      return new IronSourceOfferwallDataSource(getFragmentActivity());
    }

    private IronSourceOfferwallRepository getIronSourceOfferwallRepository() {
      return new IronSourceOfferwallRepository(getIronSourceOfferwallDataSource());
    }

    private IIronSourceOfferwallRepository getIIronSourceOfferwallRepository() {
      return CasinoQuestsFragmentModule_ProvideRepositoryFactory.proxyProvideRepository(casinoQuestsFragmentModule, getIronSourceOfferwallRepository());
    }

    /**
     * Combines the user-level offerwall use cases with the repository bound to this fragment's
     * activity.
     */
    private IronSourceOfferwallUseCases getIronSourceOfferwallUseCases() {
      return new IronSourceOfferwallUseCases(Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getOfferwallUseCases(), "Cannot return null from a non-@Nullable component method"), getIIronSourceOfferwallRepository());
    }

    /**
     * Seven dependencies, each checked for null. A null from any of the user component getters
     * stops injection with NullPointerException before the view model exists.
     */
    private CasinoQuestsViewModel getCasinoQuestsViewModel() {
      return new CasinoQuestsViewModel(Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getKamaToken(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getCasinoQuestsRepo(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getAllGamesProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getDateTimeUseCases(), "Cannot return null from a non-@Nullable component method"), getIronSourceOfferwallUseCases(), Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getMainScreenNavigator(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final CasinoQuestsFragmentSubcomponentBuilder builder) {
      this.casinoQuestsFragmentModule = builder.casinoQuestsFragmentModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(CasinoQuestsFragment fragment) {
      injectCasinoQuestsFragment(fragment);
    }

    private CasinoQuestsFragment injectCasinoQuestsFragment(CasinoQuestsFragment instance) {
      CasinoQuestsFragment_MembersInjector.injectViewModel(instance, getCasinoQuestsViewModel());
      // The navigator comes from the outer component, not from this subcomponent's module.
      CasinoQuestsFragment_MembersInjector.injectIronSourceNavigator(instance, DaggerUserUiComponent.this.getIronSourceOfferwallNavigator());
      return instance;
    }
  }

  /**
   * A missing CasinoQuestsFragmentModule is replaced with a default one. A missing fragment throws
   * IllegalStateException.
   */
  private final class CasinoQuestsFragmentSubcomponentBuilder extends OfferwallUiModule_ContributeQuestsFragment.CasinoQuestsFragmentSubcomponent.Builder {
    private CasinoQuestsFragmentModule casinoQuestsFragmentModule;

    private CasinoQuestsFragment seedInstance;

    @Override
    public OfferwallUiModule_ContributeQuestsFragment.CasinoQuestsFragmentSubcomponent build() {
      if (casinoQuestsFragmentModule == null) {
        this.casinoQuestsFragmentModule = new CasinoQuestsFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(CasinoQuestsFragment.class.getCanonicalName() + " must be set");
      }
      return new CasinoQuestsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CasinoQuestsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects an IronSourceOfferwallFragment. It builds the same activity-to-use-cases chain as the
   * casino quests subcomponent, but through OfferwallFragmentModule.
   */
  private final class IronSourceOfferwallFragmentSubcomponentImpl implements OfferwallUiModule_ContributeFragment.IronSourceOfferwallFragmentSubcomponent {
    private OfferwallFragmentModule offerwallFragmentModule;

    private IronSourceOfferwallFragment seedInstance;

    private IronSourceOfferwallFragmentSubcomponentImpl(
        IronSourceOfferwallFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private FragmentActivity getFragmentActivity() {
      return OfferwallFragmentModule_ProvideActivityFactory.proxyProvideActivity(offerwallFragmentModule, seedInstance);
    }

    private IronSourceOfferwallDataSource getIronSourceOfferwallDataSource() {
      return new IronSourceOfferwallDataSource(getFragmentActivity());
    }

    private IronSourceOfferwallRepository getIronSourceOfferwallRepository() {
      return new IronSourceOfferwallRepository(getIronSourceOfferwallDataSource());
    }

    private IIronSourceOfferwallRepository getIIronSourceOfferwallRepository() {
      return OfferwallFragmentModule_ProvideRepositoryFactory.proxyProvideRepository(offerwallFragmentModule, getIronSourceOfferwallRepository());
    }

    private IronSourceOfferwallUseCases getIronSourceOfferwallUseCases() {
      return new IronSourceOfferwallUseCases(Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getOfferwallUseCases(), "Cannot return null from a non-@Nullable component method"), getIIronSourceOfferwallRepository());
    }

    /**
     * getOfferwallUseCases() is called twice here: once inside getIronSourceOfferwallUseCases()
     * and once directly. Each result is checked for null separately.
     */
    private IronSourceOfferwallViewModel getIronSourceOfferwallViewModel() {
      return new IronSourceOfferwallViewModel(getIronSourceOfferwallUseCases(), Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getOfferwallUseCases(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final IronSourceOfferwallFragmentSubcomponentBuilder builder) {
      this.offerwallFragmentModule = builder.offerwallFragmentModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(IronSourceOfferwallFragment fragment) {
      injectIronSourceOfferwallFragment(fragment);
    }

    private IronSourceOfferwallFragment injectIronSourceOfferwallFragment(
        IronSourceOfferwallFragment instance) {
      IronSourceOfferwallFragment_MembersInjector.injectViewModel(instance, getIronSourceOfferwallViewModel());
      IronSourceOfferwallFragment_MembersInjector.injectNavigator(instance, DaggerUserUiComponent.this.getIronSourceOfferwallNavigator());
      return instance;
    }
  }

  /**
   * A missing OfferwallFragmentModule is replaced with a default one. A missing fragment throws
   * IllegalStateException.
   */
  private final class IronSourceOfferwallFragmentSubcomponentBuilder extends OfferwallUiModule_ContributeFragment.IronSourceOfferwallFragmentSubcomponent.Builder {
    private OfferwallFragmentModule offerwallFragmentModule;

    private IronSourceOfferwallFragment seedInstance;

    @Override
    public OfferwallUiModule_ContributeFragment.IronSourceOfferwallFragmentSubcomponent build() {
      if (offerwallFragmentModule == null) {
        this.offerwallFragmentModule = new OfferwallFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(IronSourceOfferwallFragment.class.getCanonicalName() + " must be set");
      }
      return new IronSourceOfferwallFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IronSourceOfferwallFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for StreamMiniProfileBottomSheet. Its view model factories wrap provider fields,
   * so those fields must be set during construction, before any getter runs.
   */
  private final class StreamMiniProfileBottomSheetSubcomponentImpl implements StreamMiniProfileBSModule_ProvideStreamMiniProfileBS.StreamMiniProfileBottomSheetSubcomponent {
    private StreamMiniProfileBSViewModelModule streamMiniProfileBSViewModelModule;

    private StreamMiniProfileBottomSheet seedInstance;

    private Provider<StreamMiniProfileBottomSheet> seedInstanceProvider;

    private VideoStreamModerationActionsStatHelper_Factory videoStreamModerationActionsStatHelperProvider;

    private StreamMiniProfileBSViewModel_Factory streamMiniProfileBSViewModelProvider;

    private StreamUsersViewModelImpl_Factory streamUsersViewModelImplProvider;

    private StreamMiniProfileBSViewModelModule_ProvideBSArgsFactory provideBSArgsProvider;

    private StreamMiniProfileBottomSheetSubcomponentImpl(
        StreamMiniProfileBottomSheetSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Each call builds a new factory around streamMiniProfileBSViewModelProvider. View models it
     * creates come from that provider.
     */
    private DaggerViewModelFactory<StreamMiniProfileBSViewModel> getDaggerViewModelFactoryOfStreamMiniProfileBSViewModel(
        ) {
      return new DaggerViewModelFactory<StreamMiniProfileBSViewModel>(
          streamMiniProfileBSViewModelProvider
      );
    }

    /**
     * The module receives the bottom sheet itself together with the factory, and returns the view
     * model through the IStreamMiniProfileBSViewModel interface.
     */
    private IStreamMiniProfileBSViewModel getIStreamMiniProfileBSViewModel() {
      return StreamMiniProfileBSViewModelModule_ProvideStreamMiniProfileBSViewModelFactory.proxyProvideStreamMiniProfileBSViewModel(streamMiniProfileBSViewModelModule, seedInstance, getDaggerViewModelFactoryOfStreamMiniProfileBSViewModel());
    }

    /**
     * Each call builds a new factory around streamUsersViewModelImplProvider, following the same
     * pattern as the mini profile factory above.
     */
    private DaggerViewModelFactory<StreamUsersViewModelImpl> getDaggerViewModelFactoryOfStreamUsersViewModelImpl(
        ) {
      return new DaggerViewModelFactory<StreamUsersViewModelImpl>(
          streamUsersViewModelImplProvider
      );
    }
  }
}
