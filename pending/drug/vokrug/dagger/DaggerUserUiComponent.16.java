package drug.vokrug.dagger;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.activity.exchange.presentation.ExchangeListFragment;
import drug.vokrug.activity.exchange.presentation.ExchangeListFragmentModule_GetFragment;
import drug.vokrug.activity.exchange.presentation.ExchangeListViewModel;
import drug.vokrug.activity.exchange.presentation.ExchangeListViewModelModule;
import drug.vokrug.activity.exchange.presentation.ExchangeListViewModelModule_ProvideDvCurrencyDestinationFactory;
import drug.vokrug.activity.exchange.presentation.ExchangeListViewModelModule_ProvideDvCurrencySourceFactory;
import drug.vokrug.activity.exchange.presentation.ExchangeListViewModelModule_ProvideShowHeaderFactory;
import drug.vokrug.activity.exchange.presentation.ExchangeListViewModelModule_ProvideViewModelInterfaceFactory;
import drug.vokrug.activity.exchange.presentation.ExchangeListViewModel_Factory;
import drug.vokrug.activity.exchange.presentation.ExchangeMainFragment;
import drug.vokrug.activity.exchange.presentation.ExchangeMainFragmentModule_GetFragment;
import drug.vokrug.activity.exchange.presentation.ExchangeMainViewModel;
import drug.vokrug.activity.exchange.presentation.ExchangeMainViewModelModule;
import drug.vokrug.activity.exchange.presentation.ExchangeMainViewModelModule_ProvideViewModelInterfaceFactory;
import drug.vokrug.activity.exchange.presentation.ExchangeMainViewModel_Factory;
import drug.vokrug.activity.exchange.presentation.ExchangeWithdrawalFragment;
import drug.vokrug.activity.exchange.presentation.ExchangeWithdrawalFragmentModule_GetFragment;
import drug.vokrug.activity.exchange.presentation.ExchangeWithdrawalViewModel;
import drug.vokrug.activity.exchange.presentation.ExchangeWithdrawalViewModelModule;
import drug.vokrug.activity.exchange.presentation.ExchangeWithdrawalViewModelModule_ProvideViewModelInterfaceFactory;
import drug.vokrug.activity.exchange.presentation.ExchangeWithdrawalViewModel_Factory;
import drug.vokrug.activity.exchange.presentation.IExchangeListViewModel;
import drug.vokrug.activity.exchange.presentation.IExchangeMainViewModel;
import drug.vokrug.activity.exchange.presentation.IExchangeWithdrawalViewModel;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector;
import drug.vokrug.uikit.bottomsheet.purchasing.IPurchasingBottomSheetViewModel;
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheet;
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetModule_ContributeBottomSheet;
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelImpl_Factory;
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelModule;
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelModule_ProvideBottomSheetTypeFactory;
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelModule_ProvidePaidServiceTypeFactory;
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelModule_ProvidePriceFactory;
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelModule_ProvideResourcesProviderFactory;
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelModule_ProvideStatSourceFactory;
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelModule_ProvideViewModelFactory;
import drug.vokrug.video.presentation.paid.DiamondPaidsFragmentModule_GetFragment;
import drug.vokrug.video.presentation.paid.DiamondPaidsFragmentViewModelModule;
import drug.vokrug.video.presentation.paid.DiamondPaidsFragmentViewModelModule_ProvideStreamIdFactory;
import drug.vokrug.video.presentation.paid.DiamondPaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory;
import drug.vokrug.video.presentation.paid.IVideoStreamDiamondPaidFragmentViewModel;
import drug.vokrug.video.presentation.paid.VideoStreamDiamondPaidFragment;
import drug.vokrug.video.presentation.paid.VideoStreamDiamondPaidFragmentViewModelImpl;
import drug.vokrug.video.presentation.paid.VideoStreamDiamondPaidFragmentViewModelImpl_Factory;

import javax.inject.Provider;

/**
 * User-level UI component. It turns the use cases and repositories exposed by the user component
 * into view models for the exchange screens, the purchasing bottom sheet and the paid-stream
 * fragment.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  /**
   * Each of these fields supplies one dependency from the user component. Subcomponents read them
   * in their initialize methods, so they must be set before any subcomponent is built.
   */
  private drug_vokrug_dagger_UserComponent_getIUserUseCases getIUserUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getBalanceRepository getBalanceRepositoryProvider;

  private drug_vokrug_dagger_UserComponent_getExchangeUseCases getExchangeUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getConfigUseCases getConfigUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getStreamRatingUseCases getStreamRatingUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getIBilling getIBillingProvider;

  private drug_vokrug_dagger_UserComponent_getRewardedActionUseCases getRewardedActionUseCasesProvider;

  /**
   * Collects the bottom sheet instance and an optional module before creating its subcomponent.
   */
  private final class PurchasingBottomSheetSubcomponentBuilder extends PurchasingBottomSheetModule_ContributeBottomSheet.PurchasingBottomSheetSubcomponent.Builder {
    private PurchasingBottomSheetViewModelModule purchasingBottomSheetViewModelModule;

    private PurchasingBottomSheet seedInstance;

    @Override
    public PurchasingBottomSheetModule_ContributeBottomSheet.PurchasingBottomSheetSubcomponent build() {
      // When no module was supplied, a default-constructed one is used, so callers normally set
      // only the seed instance.
      if (purchasingBottomSheetViewModelModule == null) {
        this.purchasingBottomSheetViewModelModule = new PurchasingBottomSheetViewModelModule();
      }
      // Only the seed instance is mandatory. If seedInstance was never called, build fails at once
      // with an IllegalStateException naming the class, instead of passing a null on to the
      // providers.
      if (seedInstance == null) {
        throw new IllegalStateException(PurchasingBottomSheet.class.getCanonicalName() + " must be set");
      }
      return new PurchasingBottomSheetSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PurchasingBottomSheet seedInstance) {
      // Null is rejected at this call, so the check in build() can only catch a missing call,
      // never an explicit null.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Per-sheet graph. Every provider created here is bound to the single sheet given to the
   * builder.
   */
  private final class PurchasingBottomSheetSubcomponentImpl implements PurchasingBottomSheetModule_ContributeBottomSheet.PurchasingBottomSheetSubcomponent {
    private PurchasingBottomSheetViewModelModule purchasingBottomSheetViewModelModule;

    private Provider<PurchasingBottomSheet> seedInstanceProvider;

    private PurchasingBottomSheetViewModelModule_ProvidePaidServiceTypeFactory providePaidServiceTypeProvider;

    private PurchasingBottomSheetViewModelModule_ProvideBottomSheetTypeFactory provideBottomSheetTypeProvider;

    private PurchasingBottomSheetViewModelModule_ProvidePriceFactory providePriceProvider;

    private PurchasingBottomSheetViewModelModule_ProvideResourcesProviderFactory provideResourcesProvider;

    private PurchasingBottomSheetViewModelModule_ProvideStatSourceFactory provideStatSourceProvider;

    private PurchasingBottomSheetViewModelImpl_Factory purchasingBottomSheetViewModelImplProvider;

    private PurchasingBottomSheet seedInstance;

    /**
     * Order matters here. The seed instance provider must be assigned before the module factories
     * that take it, and those factories before the view model factory that takes them. A field
     * read before its assignment would be passed on as null.
     */
    private void initialize(final PurchasingBottomSheetSubcomponentBuilder builder) {
      this.purchasingBottomSheetViewModelModule = builder.purchasingBottomSheetViewModelModule;
      this.seedInstance = builder.seedInstance;
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.providePaidServiceTypeProvider = PurchasingBottomSheetViewModelModule_ProvidePaidServiceTypeFactory.create(builder.purchasingBottomSheetViewModelModule, seedInstanceProvider);
      this.provideBottomSheetTypeProvider = PurchasingBottomSheetViewModelModule_ProvideBottomSheetTypeFactory.create(builder.purchasingBottomSheetViewModelModule, seedInstanceProvider);
      this.providePriceProvider = PurchasingBottomSheetViewModelModule_ProvidePriceFactory.create(builder.purchasingBottomSheetViewModelModule, seedInstanceProvider);
      this.provideResourcesProvider = PurchasingBottomSheetViewModelModule_ProvideResourcesProviderFactory.create(builder.purchasingBottomSheetViewModelModule, seedInstanceProvider);
      this.provideStatSourceProvider = PurchasingBottomSheetViewModelModule_ProvideStatSourceFactory.create(builder.purchasingBottomSheetViewModelModule, seedInstanceProvider);
      // The billing, rewarded-action and balance providers are fields of the enclosing component,
      // read at this moment. They must already be assigned before the subcomponent is built,
      // because a later assignment is not seen by this factory.
      this.purchasingBottomSheetViewModelImplProvider = PurchasingBottomSheetViewModelImpl_Factory.create(provideResourcesProvider, getIBillingProvider, getRewardedActionUseCasesProvider, providePriceProvider, getBalanceRepositoryProvider, provideBottomSheetTypeProvider, providePaidServiceTypeProvider, provideStatSourceProvider);
    }

    @Override
    public void inject(PurchasingBottomSheet purchasingBottomSheet) {
      injectPurchasingBottomSheet(purchasingBottomSheet);
    }

    private IPurchasingBottomSheetViewModel getIPurchasingBottomSheetViewModel() {
      // The view model is looked up for the sheet captured as seedInstance when the subcomponent
      // was built, not for the instance passed to inject. Injecting a different sheet through this
      // subcomponent would give it the seed's view model.
      return PurchasingBottomSheetViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(purchasingBottomSheetViewModelModule, seedInstance, getDaggerViewModelFactoryOfPurchasingBottomSheetViewModelImpl());
    }

    private PurchasingBottomSheet injectPurchasingBottomSheet(PurchasingBottomSheet instance) {
      // Bottom sheets receive their view model through the bottom-sheet injector, while the
      // exchange fragments below use the base fragment injector.
      DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, getIPurchasingBottomSheetViewModel());
      return instance;
    }
  }

  /**
   * Collects the withdrawal fragment and an optional module; the fragment is required.
   */
  private final class ExchangeWithdrawalFragmentSubcomponentBuilder extends ExchangeWithdrawalFragmentModule_GetFragment.ExchangeWithdrawalFragmentSubcomponent.Builder {
    private ExchangeWithdrawalViewModelModule exchangeWithdrawalViewModelModule;

    private ExchangeWithdrawalFragment seedInstance;

    @Override
    public ExchangeWithdrawalFragmentModule_GetFragment.ExchangeWithdrawalFragmentSubcomponent build() {
      if (exchangeWithdrawalViewModelModule == null) {
        this.exchangeWithdrawalViewModelModule = new ExchangeWithdrawalViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ExchangeWithdrawalFragment.class.getCanonicalName() + " must be set");
      }
      return new ExchangeWithdrawalFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExchangeWithdrawalFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class ExchangeWithdrawalFragmentSubcomponentImpl implements ExchangeWithdrawalFragmentModule_GetFragment.ExchangeWithdrawalFragmentSubcomponent {
    private ExchangeWithdrawalViewModelModule exchangeWithdrawalViewModelModule;

    private ExchangeWithdrawalViewModel_Factory exchangeWithdrawalViewModelProvider;

    private ExchangeWithdrawalFragment seedInstance;

    private ExchangeWithdrawalFragmentSubcomponentImpl(ExchangeWithdrawalFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final ExchangeWithdrawalFragmentSubcomponentBuilder builder) {
      this.exchangeWithdrawalViewModelModule = builder.exchangeWithdrawalViewModelModule;
      this.seedInstance = builder.seedInstance;
      // This view model needs only exchange, config and stream rating use cases from the enclosing
      // component, and nothing taken from the fragment itself.
      this.exchangeWithdrawalViewModelProvider = ExchangeWithdrawalViewModel_Factory.create(getExchangeUseCasesProvider, getConfigUseCasesProvider, getStreamRatingUseCasesProvider);
    }

    @Override
    public void inject(ExchangeWithdrawalFragment exchangeWithdrawalFragment) {
      injectExchangeWithdrawalFragment(exchangeWithdrawalFragment);
    }

    /**
     * A new view model factory is created on every call, but each one wraps the same provider held
     * by this subcomponent.
     */
    private DaggerViewModelFactory<ExchangeWithdrawalViewModel> getDaggerViewModelFactoryOfExchangeWithdrawalViewModel() {
      return new DaggerViewModelFactory<ExchangeWithdrawalViewModel>(exchangeWithdrawalViewModelProvider);
    }

    private IExchangeWithdrawalViewModel getIExchangeWithdrawalViewModel() {
      // The view model is obtained for the fragment captured at build time, not for the argument
      // of inject. Each subcomponent therefore serves exactly the fragment it was seeded with.
      return ExchangeWithdrawalViewModelModule_ProvideViewModelInterfaceFactory.proxyProvideViewModelInterface(exchangeWithdrawalViewModelModule, seedInstance, getDaggerViewModelFactoryOfExchangeWithdrawalViewModel());
    }

    private ExchangeWithdrawalFragment injectExchangeWithdrawalFragment(ExchangeWithdrawalFragment instance) {
      // Injection sets only the view model field; no other members of the fragment are touched
      // here.
      DaggerBaseFragment_MembersInjector.injectViewModel(instance, getIExchangeWithdrawalViewModel());
      return instance;
    }
  }

  /**
   * Collects the main exchange fragment and an optional module; the fragment is required.
   */
  private final class ExchangeMainFragmentSubcomponentBuilder extends ExchangeMainFragmentModule_GetFragment.ExchangeMainFragmentSubcomponent.Builder {
    private ExchangeMainViewModelModule exchangeMainViewModelModule;

    private ExchangeMainFragment seedInstance;

    @Override
    public ExchangeMainFragmentModule_GetFragment.ExchangeMainFragmentSubcomponent build() {
      if (exchangeMainViewModelModule == null) {
        this.exchangeMainViewModelModule = new ExchangeMainViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ExchangeMainFragment.class.getCanonicalName() + " must be set");
      }
      return new ExchangeMainFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExchangeMainFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class ExchangeMainFragmentSubcomponentImpl implements ExchangeMainFragmentModule_GetFragment.ExchangeMainFragmentSubcomponent {
    private ExchangeMainViewModelModule exchangeMainViewModelModule;

    private ExchangeMainViewModel_Factory exchangeMainViewModelProvider;

    private ExchangeMainFragment seedInstance;

    private ExchangeMainFragmentSubcomponentImpl(ExchangeMainFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final ExchangeMainFragmentSubcomponentBuilder builder) {
      this.exchangeMainViewModelModule = builder.exchangeMainViewModelModule;
      this.seedInstance = builder.seedInstance;
      // The main exchange view model depends only on the stream rating use cases.
      this.exchangeMainViewModelProvider = ExchangeMainViewModel_Factory.create(getStreamRatingUseCasesProvider);
    }

    @Override
    public void inject(ExchangeMainFragment exchangeMainFragment) {
      injectExchangeMainFragment(exchangeMainFragment);
    }

    /**
     * A new factory is created on each call, wrapping the single provider created in initialize.
     */
    private DaggerViewModelFactory<ExchangeMainViewModel> getDaggerViewModelFactoryOfExchangeMainViewModel() {
      return new DaggerViewModelFactory<ExchangeMainViewModel>(exchangeMainViewModelProvider);
    }

    private IExchangeMainViewModel getIExchangeMainViewModel() {
      return ExchangeMainViewModelModule_ProvideViewModelInterfaceFactory.proxyProvideViewModelInterface(exchangeMainViewModelModule, seedInstance, getDaggerViewModelFactoryOfExchangeMainViewModel());
    }

    private ExchangeMainFragment injectExchangeMainFragment(ExchangeMainFragment instance) {
      DaggerBaseFragment_MembersInjector.injectViewModel(instance, getIExchangeMainViewModel());
      return instance;
    }
  }

  /**
   * Collects the exchange list fragment and an optional module; the fragment is required.
   */
  private final class ExchangeListFragmentSubcomponentBuilder extends ExchangeListFragmentModule_GetFragment.ExchangeListFragmentSubcomponent.Builder {
    private ExchangeListViewModelModule exchangeListViewModelModule;

    private ExchangeListFragment seedInstance;

    @Override
    public ExchangeListFragmentModule_GetFragment.ExchangeListFragmentSubcomponent build() {
      if (exchangeListViewModelModule == null) {
        this.exchangeListViewModelModule = new ExchangeListViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ExchangeListFragment.class.getCanonicalName() + " must be set");
      }
      return new ExchangeListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExchangeListFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Per-fragment graph for the exchange list. Its view model combines user-scope data with three
   * values derived from the fragment.
   */
  private final class ExchangeListFragmentSubcomponentImpl implements ExchangeListFragmentModule_GetFragment.ExchangeListFragmentSubcomponent {
    private ExchangeListViewModelModule exchangeListViewModelModule;

    private Provider<ExchangeListFragment> seedInstanceProvider;

    private ExchangeListViewModelModule_ProvideDvCurrencySourceFactory provideDvCurrencySourceProvider;

    private ExchangeListViewModelModule_ProvideDvCurrencyDestinationFactory provideDvCurrencyDestinationProvider;

    private ExchangeListViewModelModule_ProvideShowHeaderFactory provideShowHeaderProvider;

    private ExchangeListViewModel_Factory exchangeListViewModelProvider;

    private ExchangeListFragment seedInstance;

    private ExchangeListFragmentSubcomponentImpl(ExchangeListFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final ExchangeListFragmentSubcomponentBuilder builder) {
      this.exchangeListViewModelModule = builder.exchangeListViewModelModule;
      this.seedInstance = builder.seedInstance;
      // The fragment is wrapped as a provider so the module factories below can derive
      // per-fragment values from it: the currency source, the currency destination and whether the
      // header is shown.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideDvCurrencySourceProvider = ExchangeListViewModelModule_ProvideDvCurrencySourceFactory.create(builder.exchangeListViewModelModule, seedInstanceProvider);
      this.provideDvCurrencyDestinationProvider = ExchangeListViewModelModule_ProvideDvCurrencyDestinationFactory.create(builder.exchangeListViewModelModule, seedInstanceProvider);
      this.provideShowHeaderProvider = ExchangeListViewModelModule_ProvideShowHeaderFactory.create(builder.exchangeListViewModelModule, seedInstanceProvider);
      // Argument order must match the factory's parameter list. Six of these arguments are
      // user-scope use cases or repositories from the enclosing component, and three are the
      // fragment-derived values built just above.
      this.exchangeListViewModelProvider = ExchangeListViewModel_Factory.create(getIUserUseCasesProvider, getBalanceRepositoryProvider, getExchangeUseCasesProvider, getConfigUseCasesProvider, getStreamRatingUseCasesProvider, provideDvCurrencySourceProvider, provideDvCurrencyDestinationProvider, provideShowHeaderProvider);
    }

    @Override
    public void inject(ExchangeListFragment exchangeListFragment) {
      injectExchangeListFragment(exchangeListFragment);
    }

    /**
     * A new factory is created per call, always around the provider built in initialize.
     */
    private DaggerViewModelFactory<ExchangeListViewModel> getDaggerViewModelFactoryOfExchangeListViewModel() {
      return new DaggerViewModelFactory<ExchangeListViewModel>(exchangeListViewModelProvider);
    }

    private IExchangeListViewModel getIExchangeListViewModel() {
      return ExchangeListViewModelModule_ProvideViewModelInterfaceFactory.proxyProvideViewModelInterface(exchangeListViewModelModule, seedInstance, getDaggerViewModelFactoryOfExchangeListViewModel());
    }

    private ExchangeListFragment injectExchangeListFragment(ExchangeListFragment instance) {
      DaggerBaseFragment_MembersInjector.injectViewModel(instance, getIExchangeListViewModel());
      return instance;
    }
  }

  /**
   * Per-fragment graph for the paid-stream fragment. The stream id comes from the module, and the
   * view model is resolved for the seeded fragment.
   */
  private final class VideoStreamDiamondPaidFragmentSubcomponentImpl implements DiamondPaidsFragmentModule_GetFragment.VideoStreamDiamondPaidFragmentSubcomponent {
    private DiamondPaidsFragmentViewModelModule diamondPaidsFragmentViewModelModule;

    private Provider<VideoStreamDiamondPaidFragment> seedInstanceProvider;

    private DiamondPaidsFragmentViewModelModule_ProvideStreamIdFactory provideStreamIdProvider;

    private VideoStreamDiamondPaidFragmentViewModelImpl_Factory videoStreamDiamondPaidFragmentViewModelImplProvider;

    private VideoStreamDiamondPaidFragment seedInstance;

    private VideoStreamDiamondPaidFragmentSubcomponentImpl(VideoStreamDiamondPaidFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<VideoStreamDiamondPaidFragmentViewModelImpl> getDaggerViewModelFactoryOfVideoStreamDiamondPaidFragmentViewModelImpl() {
      return new DaggerViewModelFactory<VideoStreamDiamondPaidFragmentViewModelImpl>(videoStreamDiamondPaidFragmentViewModelImplProvider);
    }

    /**
     * The view model is resolved for the fragment captured at build time, through a factory
     * created fresh on this call.
     */
    private IVideoStreamDiamondPaidFragmentViewModel getIVideoStreamDiamondPaidFragmentViewModel() {
      return DiamondPaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory.proxyProvideViewModelInterface(diamondPaidsFragmentViewModelModule, seedInstance, getDaggerViewModelFactoryOfVideoStreamDiamondPaidFragmentViewModelImpl());
    }
  }
}
