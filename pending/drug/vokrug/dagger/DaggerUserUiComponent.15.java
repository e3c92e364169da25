package drug.vokrug.dagger;
import com.lannetia.ads.presentation.IRewardedActionLoadingViewModel;
import com.lannetia.ads.presentation.RewardedActionLoadingFragment;
import com.lannetia.ads.presentation.RewardedActionLoadingFragmentModule_ContributeFragment;
import com.lannetia.ads.presentation.RewardedActionLoadingViewModelImpl;
import com.lannetia.ads.presentation.RewardedActionLoadingViewModelImpl_Factory;
import com.lannetia.ads.presentation.RewardedActionViewModelModule;
import com.lannetia.ads.presentation.RewardedActionViewModelModule_ProvidePaidServiceTypeFactory;
import com.lannetia.ads.presentation.RewardedActionViewModelModule_ProvideStatSourceFactory;
import com.lannetia.ads.presentation.RewardedActionViewModelModule_ProvideViewModelFactory;
import com.lannetia.billing.free.presentation.FreePaymentBillingFragment;
import com.lannetia.billing.free.presentation.FreePaymentBillingFragmentModule_ContributeFragment;
import com.lannetia.billing.free.presentation.FreePaymentBillingFragment_MembersInjector;
import com.lannetia.billing.free.presentation.FreePaymentViewModelImpl;
import com.lannetia.billing.free.presentation.FreePaymentViewModelImpl_Factory;
import com.lannetia.billing.free.presentation.FreePaymentViewModelModule;
import com.lannetia.billing.free.presentation.FreePaymentViewModelModule_ProvideCommandNavigatorFactory;
import com.lannetia.billing.free.presentation.FreePaymentViewModelModule_ProvideCommandProviderFactory;
import com.lannetia.billing.free.presentation.FreePaymentViewModelModule_ProvideViewModelFactory;
import com.lannetia.billing.free.presentation.IFreePaymentViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.activity.vip.di.VipActivatedFragmentModule;
import drug.vokrug.activity.vip.di.VipActivatedFragmentModule_ProvideViewModelInterfaceFactory;
import drug.vokrug.activity.vip.di.VipSubscriptionFragmentModule;
import drug.vokrug.activity.vip.di.VipSubscriptionFragmentModule_ProvideCommandNavigatorFactory;
import drug.vokrug.activity.vip.di.VipSubscriptionFragmentModule_ProvideNavigationCommandProviderFactory;
import drug.vokrug.activity.vip.di.VipSubscriptionFragmentModule_ProvideVipSubscriptionArgsFactory;
import drug.vokrug.activity.vip.di.VipUIModule_GetActivatedFragment;
import drug.vokrug.activity.vip.di.VipUIModule_GetSubscriptionFragment;
import drug.vokrug.activity.vip.di.VipUIModule_GetVipSubscriptionActivity;
import drug.vokrug.activity.vip.presentation.IVipActivatedViewModel;
import drug.vokrug.activity.vip.presentation.VipActivatedFragment;
import drug.vokrug.activity.vip.presentation.VipActivatedViewModelImpl;
import drug.vokrug.activity.vip.presentation.VipActivatedViewModelImpl_Factory;
import drug.vokrug.activity.vip.presentation.VipSubscriptionActivity;
import drug.vokrug.activity.vip.presentation.VipSubscriptionActivity_MembersInjector;
import drug.vokrug.activity.vip.presentation.VipSubscriptionFragment;
import drug.vokrug.activity.vip.presentation.VipSubscriptionFragmentViewModelImpl_Factory;
import drug.vokrug.activity.vip.presentation.VipSubscriptionFragment_MembersInjector;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.clean.base.presentation.mvvm.DaggerDialogFragment_MembersInjector;
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheet;
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetModule_ContributeBottomSheet;
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelImpl;
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelImpl_Factory;
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelModule;
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelModule_ProvideBottomSheetTypeFactory;
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelModule_ProvidePaidServiceTypeFactory;
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelModule_ProvidePriceFactory;
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelModule_ProvideResourcesProviderFactory;
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelModule_ProvideStatSourceFactory;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import javax.inject.Provider;

/**
 * Root of the user-level UI graph. Each nested builder and implementation pair serves one screen.
 * Shared dependencies come from userComponent, either directly or through the provider fields
 * below.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
    /**
     * Source of the use cases and navigators read at injection time. Each read is wrapped in
     * Preconditions.checkNotNull, so a null return fails with a NullPointerException carrying the
     * message rather than leaving a null field on the screen.
     */
    private UserComponent userComponent;

    /**
     * These provider fields are read when a subcomponent's initialize runs, and the factories keep
     * the reference they get then. They must be assigned before the first subcomponent is built,
     * or the view model factories will hold null.
     */
    private drug_vokrug_dagger_UserComponent_getVipUseCases getVipUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getIUserUseCases getIUserUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getResourcesProvider getResourcesProvider;

    private drug_vokrug_dagger_UserComponent_getRewardedActionUseCases getRewardedActionUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getStatUseCases getStatUseCasesProvider;

    /**
     * Builder for one activity injection. The activity instance is the only required input.
     */
    private final class VipSubscriptionActivitySubcomponentBuilder extends VipUIModule_GetVipSubscriptionActivity.VipSubscriptionActivitySubcomponent.Builder {
        private VipSubscriptionActivity seedInstance;

        @Override
        public VipUIModule_GetVipSubscriptionActivity.VipSubscriptionActivitySubcomponent build() {
            // Fails fast with IllegalStateException when seedInstance was never called, naming the
            // activity class in the message.
            if(seedInstance == null) {
                throw new IllegalStateException(VipSubscriptionActivity.class.getCanonicalName() + " must be set");
            }
            return new VipSubscriptionActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(VipSubscriptionActivity instance) {
            // Null is already rejected here, so build only has to catch the case where this was
            // never called.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Holds no state. The builder is accepted only to match the build contract.
     */
    private final class VipSubscriptionActivitySubcomponentImpl implements VipUIModule_GetVipSubscriptionActivity.VipSubscriptionActivitySubcomponent {
        private VipSubscriptionActivitySubcomponentImpl(VipSubscriptionActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(VipSubscriptionActivity activity) {
            injectVipSubscriptionActivity(activity);
        }

        /**
         * Reads the use cases from userComponent again on every call, so nothing is cached between
         * injections. Returns the same instance it was given.
         */
        private VipSubscriptionActivity injectVipSubscriptionActivity(VipSubscriptionActivity instance) {
            UpdateableActivity_MembersInjector.injectInjector(instance, DaggerUserUiComponent.this.getDispatchingAndroidInjectorOfFragment());
            VipSubscriptionActivity_MembersInjector.injectVipUseCases(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getVipUseCases(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Same contract as the activity builder, plus a module that defaults to a new instance when
     * left unset.
     */
    private final class VipSubscriptionFragmentSubcomponentBuilder extends VipUIModule_GetSubscriptionFragment.VipSubscriptionFragmentSubcomponent.Builder {
        private VipSubscriptionFragmentModule vipSubscriptionFragmentModule;

        private VipSubscriptionFragment seedInstance;

        @Override
        public VipUIModule_GetSubscriptionFragment.VipSubscriptionFragmentSubcomponent build() {
            // The module is filled in before the seed check, so a missing module never causes a
            // failure. Only a missing fragment does.
            if(vipSubscriptionFragmentModule == null) {
                this.vipSubscriptionFragmentModule = new VipSubscriptionFragmentModule();
            }
            if(seedInstance == null) {
                throw new IllegalStateException(VipSubscriptionFragment.class.getCanonicalName() + " must be set");
            }
            return new VipSubscriptionFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(VipSubscriptionFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Graph for a single fragment. Every provider here is tied to the seeded fragment instance, so
     * each fragment needs its own subcomponent.
     */
    private final class VipSubscriptionFragmentSubcomponentImpl implements VipUIModule_GetSubscriptionFragment.VipSubscriptionFragmentSubcomponent {
        private VipSubscriptionFragmentModule vipSubscriptionFragmentModule;

        private VipSubscriptionFragmentModule_ProvideCommandNavigatorFactory provideCommandNavigatorProvider;

        private VipSubscriptionFragmentModule_ProvideNavigationCommandProviderFactory provideNavigationCommandProvider;

        private VipSubscriptionFragmentModule_ProvideVipSubscriptionArgsFactory provideVipSubscriptionArgsProvider;

        private VipSubscriptionFragment seedInstance;

        /**
         * Order matters here. seedInstanceProvider must exist before the three module factories,
         * because it is passed to them as an argument. The view model factory comes last because
         * it takes those factories. Moving a line earlier would pass a null provider.
         */
        private void initialize(final VipSubscriptionFragmentSubcomponentBuilder builder) {
            this.vipSubscriptionFragmentModule = builder.vipSubscriptionFragmentModule;
            this.seedInstance = builder.seedInstance;
            // Wraps the seeded fragment so the module methods receive that exact instance whenever
            // the providers are asked.
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            this.provideCommandNavigatorProvider = VipSubscriptionFragmentModule_ProvideCommandNavigatorFactory.create(builder.vipSubscriptionFragmentModule, seedInstanceProvider);
            this.provideVipSubscriptionArgsProvider = VipSubscriptionFragmentModule_ProvideVipSubscriptionArgsFactory.create(builder.vipSubscriptionFragmentModule, seedInstanceProvider);
            this.provideNavigationCommandProvider = VipSubscriptionFragmentModule_ProvideNavigationCommandProviderFactory.create(builder.vipSubscriptionFragmentModule, seedInstanceProvider);
            // Combines the user-level providers from the outer component with the fragment-level
            // ones created above.
            this.vipSubscriptionFragmentViewModelImplProvider = VipSubscriptionFragmentViewModelImpl_Factory.create(DaggerUserUiComponent.this.getVipUseCasesProvider, DaggerUserUiComponent.this.getIUserUseCasesProvider, provideCommandNavigatorProvider, provideVipSubscriptionArgsProvider, provideNavigationCommandProvider);
        }

        private VipSubscriptionFragmentSubcomponentImpl(VipSubscriptionFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        @Override
        public void inject(VipSubscriptionFragment fragment) {
            injectVipSubscriptionFragment(fragment);
        }

        /**
         * The view model goes in through the base-fragment injector. The navigator is read from
         * userComponent on each injection and must not be null.
         */
        private VipSubscriptionFragment injectVipSubscriptionFragment(VipSubscriptionFragment instance) {
            DaggerBaseFragment_MembersInjector.injectViewModel(instance, getIVipSubscriptionFragmentViewModel());
            VipSubscriptionFragment_MembersInjector.injectVipNavigator(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getVipNavigator(), "Cannot return null from a non-@Nullable component method"));
            VipSubscriptionFragment_MembersInjector.injectCreateScroll(instance, getNamedBoolean());
            return instance;
        }

        private Provider<VipSubscriptionFragment> seedInstanceProvider;

        private VipSubscriptionFragmentViewModelImpl_Factory vipSubscriptionFragmentViewModelImplProvider;
    }

    /**
     * Same pattern as the subscription fragment builder: the module is optional and defaulted, and
     * the fragment is required.
     */
    private final class VipActivatedFragmentSubcomponentBuilder extends VipUIModule_GetActivatedFragment.VipActivatedFragmentSubcomponent.Builder {
        private VipActivatedFragmentModule vipActivatedFragmentModule;

        private VipActivatedFragment seedInstance;

        @Override
        public VipUIModule_GetActivatedFragment.VipActivatedFragmentSubcomponent build() {
            if(vipActivatedFragmentModule == null) {
                this.vipActivatedFragmentModule = new VipActivatedFragmentModule();
            }
            if(seedInstance == null) {
                throw new IllegalStateException(VipActivatedFragment.class.getCanonicalName() + " must be set");
            }
            return new VipActivatedFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(VipActivatedFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * The view model implementation needs only user-level providers, so no seedInstanceProvider is
     * built. The fragment itself reaches the module only when the view model is requested.
     */
    private final class VipActivatedFragmentSubcomponentImpl implements VipUIModule_GetActivatedFragment.VipActivatedFragmentSubcomponent {
        private VipActivatedFragmentModule vipActivatedFragmentModule;

        /**
         * Creates a new DaggerViewModelFactory on every call. The view model implementation is
         * produced through vipActivatedViewModelImplProvider.
         */
        private DaggerViewModelFactory<VipActivatedViewModelImpl> getDaggerViewModelFactoryOfVipActivatedViewModelImpl() {
            return new DaggerViewModelFactory<VipActivatedViewModelImpl>(vipActivatedViewModelImplProvider);
        }

        /**
         * The module receives the fragment and the factory and returns the interface that gets
         * injected.
         */
        private IVipActivatedViewModel getIVipActivatedViewModel() {
            return VipActivatedFragmentModule_ProvideViewModelInterfaceFactory.proxyProvideViewModelInterface(vipActivatedFragmentModule, seedInstance, getDaggerViewModelFactoryOfVipActivatedViewModelImpl());
        }

        /**
         * The module and seed are stored here because getIVipActivatedViewModel reads these fields
         * later, at injection time.
         */
        private void initialize(final VipActivatedFragmentSubcomponentBuilder builder) {
            this.vipActivatedFragmentModule = builder.vipActivatedFragmentModule;
            this.seedInstance = builder.seedInstance;
            this.vipActivatedViewModelImplProvider = VipActivatedViewModelImpl_Factory.create(DaggerUserUiComponent.this.getIUserUseCasesProvider, DaggerUserUiComponent.this.getResourcesProvider);
        }

        private VipActivatedFragmentSubcomponentImpl(VipActivatedFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        @Override
        public void inject(VipActivatedFragment fragment) {
            injectVipActivatedFragment(fragment);
        }

        private VipActivatedFragment injectVipActivatedFragment(VipActivatedFragment instance) {
            DaggerBaseFragment_MembersInjector.injectViewModel(instance, getIVipActivatedViewModel());
            return instance;
        }

        private VipActivatedFragment seedInstance;

        private VipActivatedViewModelImpl_Factory vipActivatedViewModelImplProvider;
    }

    /**
     * The module defaults to a new instance, and the fragment must be set before build.
     */
    private final class FreePaymentBillingFragmentSubcomponentBuilder extends FreePaymentBillingFragmentModule_ContributeFragment.FreePaymentBillingFragmentSubcomponent.Builder {
        private FreePaymentViewModelModule freePaymentViewModelModule;

        private FreePaymentBillingFragment seedInstance;

        @Override
        public FreePaymentBillingFragmentModule_ContributeFragment.FreePaymentBillingFragmentSubcomponent build() {
            if(freePaymentViewModelModule == null) {
                this.freePaymentViewModelModule = new FreePaymentViewModelModule();
            }
            if(seedInstance == null) {
                throw new IllegalStateException(FreePaymentBillingFragment.class.getCanonicalName() + " must be set");
            }
            return new FreePaymentBillingFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FreePaymentBillingFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * The command provider is built on each injection straight from the module and fragment. The
     * command navigator goes through seedInstanceProvider so it can be passed to the view model
     * factory.
     */
    private final class FreePaymentBillingFragmentSubcomponentImpl implements FreePaymentBillingFragmentModule_ContributeFragment.FreePaymentBillingFragmentSubcomponent {
        private FreePaymentViewModelModule freePaymentViewModelModule;

        private DaggerViewModelFactory<FreePaymentViewModelImpl> getDaggerViewModelFactoryOfFreePaymentViewModelImpl() {
            return new DaggerViewModelFactory<FreePaymentViewModelImpl>(freePaymentViewModelImplProvider);
        }

        private IFreePaymentViewModel getIFreePaymentViewModel() {
            return FreePaymentViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(freePaymentViewModelModule, seedInstance, getDaggerViewModelFactoryOfFreePaymentViewModelImpl());
        }

        /**
         * Not cached, so each injection gets the result of a fresh module call.
         */
        private INavigationCommandProvider getINavigationCommandProvider() {
            return FreePaymentViewModelModule_ProvideCommandProviderFactory.proxyProvideCommandProvider(freePaymentViewModelModule, seedInstance);
        }

        /**
         * Same ordering rule: seed provider first, then the command navigator, then the view model
         * factory that depends on it.
         */
        private void initialize(final FreePaymentBillingFragmentSubcomponentBuilder builder) {
            this.freePaymentViewModelModule = builder.freePaymentViewModelModule;
            this.seedInstance = builder.seedInstance;
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            this.provideCommandNavigatorProvider = FreePaymentViewModelModule_ProvideCommandNavigatorFactory.create(builder.freePaymentViewModelModule, seedInstanceProvider);
            this.freePaymentViewModelImplProvider = FreePaymentViewModelImpl_Factory.create(provideCommandNavigatorProvider, DaggerUserUiComponent.this.getResourcesProvider, DaggerUserUiComponent.this.getRewardedActionUseCasesProvider);
        }

        private FreePaymentBillingFragmentSubcomponentImpl(FreePaymentBillingFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        @Override
        public void inject(FreePaymentBillingFragment fragment) {
            injectFreePaymentBillingFragment(fragment);
        }

        /**
         * Fills two fields. The view model and the navigation command provider both come from the
         * same module instance and fragment.
         */
        private FreePaymentBillingFragment injectFreePaymentBillingFragment(FreePaymentBillingFragment instance) {
            DaggerBaseFragment_MembersInjector.injectViewModel(instance, getIFreePaymentViewModel());
            FreePaymentBillingFragment_MembersInjector.injectCommandProvider(instance, getINavigationCommandProvider());
            return instance;
        }

        private FreePaymentBillingFragment seedInstance;

        private Provider<FreePaymentBillingFragment> seedInstanceProvider;

        private FreePaymentViewModelModule_ProvideCommandNavigatorFactory provideCommandNavigatorProvider;

        private FreePaymentViewModelImpl_Factory freePaymentViewModelImplProvider;
    }

    /**
     * The module defaults to a new instance, and the fragment must be set before build.
     */
    private final class RewardedActionLoadingFragmentSubcomponentBuilder extends RewardedActionLoadingFragmentModule_ContributeFragment.RewardedActionLoadingFragmentSubcomponent.Builder {
        private RewardedActionViewModelModule rewardedActionViewModelModule;

        private RewardedActionLoadingFragment seedInstance;

        @Override
        public RewardedActionLoadingFragmentModule_ContributeFragment.RewardedActionLoadingFragmentSubcomponent build() {
            if(rewardedActionViewModelModule == null) {
                this.rewardedActionViewModelModule = new RewardedActionViewModelModule();
            }
            if(seedInstance == null) {
                throw new IllegalStateException(RewardedActionLoadingFragment.class.getCanonicalName() + " must be set");
            }
            return new RewardedActionLoadingFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RewardedActionLoadingFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Paid service type and stat source are derived from the seeded fragment through the module.
     * The use cases, resources and stats come from the outer component.
     */
    private final class RewardedActionLoadingFragmentSubcomponentImpl implements RewardedActionLoadingFragmentModule_ContributeFragment.RewardedActionLoadingFragmentSubcomponent {
        private RewardedActionViewModelModule rewardedActionViewModelModule;

        private DaggerViewModelFactory<RewardedActionLoadingViewModelImpl> getDaggerViewModelFactoryOfRewardedActionLoadingViewModelImpl() {
            return new DaggerViewModelFactory<RewardedActionLoadingViewModelImpl>(rewardedActionLoadingViewModelImplProvider);
        }

        private IRewardedActionLoadingViewModel getIRewardedActionLoadingViewModel() {
            return RewardedActionViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(rewardedActionViewModelModule, seedInstance, getDaggerViewModelFactoryOfRewardedActionLoadingViewModelImpl());
        }

        /**
         * The seed provider is created before the two module factories that take it, and the view
         * model factory is created last because it takes both of them.
         */
        private void initialize(final RewardedActionLoadingFragmentSubcomponentBuilder builder) {
            this.rewardedActionViewModelModule = builder.rewardedActionViewModelModule;
            this.seedInstance = builder.seedInstance;
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            this.providePaidServiceTypeProvider = RewardedActionViewModelModule_ProvidePaidServiceTypeFactory.create(builder.rewardedActionViewModelModule, seedInstanceProvider);
            this.provideStatSourceProvider = RewardedActionViewModelModule_ProvideStatSourceFactory.create(builder.rewardedActionViewModelModule, seedInstanceProvider);
            this.rewardedActionLoadingViewModelImplProvider = RewardedActionLoadingViewModelImpl_Factory.create(DaggerUserUiComponent.this.getRewardedActionUseCasesProvider, DaggerUserUiComponent.this.getResourcesProvider, providePaidServiceTypeProvider, provideStatSourceProvider, DaggerUserUiComponent.this.getStatUseCasesProvider);
        }

        private RewardedActionLoadingFragmentSubcomponentImpl(RewardedActionLoadingFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        @Override
        public void inject(RewardedActionLoadingFragment fragment) {
            injectRewardedActionLoadingFragment(fragment);
        }

        /**
         * Uses the dialog-fragment member injector, unlike the other screens, which go through the
         * base-fragment injector.
         */
        private RewardedActionLoadingFragment injectRewardedActionLoadingFragment(RewardedActionLoadingFragment instance) {
            DaggerDialogFragment_MembersInjector.injectViewModel(instance, getIRewardedActionLoadingViewModel());
            return instance;
        }

        private RewardedActionLoadingFragment seedInstance;

        private Provider<RewardedActionLoadingFragment> seedInstanceProvider;

        private RewardedActionViewModelModule_ProvidePaidServiceTypeFactory providePaidServiceTypeProvider;

        private RewardedActionViewModelModule_ProvideStatSourceFactory provideStatSourceProvider;

        private RewardedActionLoadingViewModelImpl_Factory rewardedActionLoadingViewModelImplProvider;
    }

    private final class PurchasingBottomSheetSubcomponentImpl implements PurchasingBottomSheetModule_ContributeBottomSheet.PurchasingBottomSheetSubcomponent {
        private PurchasingBottomSheetViewModelModule purchasingBottomSheetViewModelModule;

        /**
         * Creates a new DaggerViewModelFactory on every call around
         * purchasingBottomSheetViewModelImplProvider, which must be assigned before this is used.
         */
        private DaggerViewModelFactory<PurchasingBottomSheetViewModelImpl> getDaggerViewModelFactoryOfPurchasingBottomSheetViewModelImpl() {
            return new DaggerViewModelFactory<PurchasingBottomSheetViewModelImpl>(purchasingBottomSheetViewModelImplProvider);
        }

        private PurchasingBottomSheetSubcomponentImpl(PurchasingBottomSheetSubcomponentBuilder builder) {
            initialize(builder);
        }

        private PurchasingBottomSheet seedInstance;

        private Provider<PurchasingBottomSheet> seedInstanceProvider;

        private PurchasingBottomSheetViewModelModule_ProvideBottomSheetTypeFactory provideBottomSheetTypeProvider;

        private PurchasingBottomSheetViewModelModule_ProvidePaidServiceTypeFactory providePaidServiceTypeProvider;

        private PurchasingBottomSheetViewModelModule_ProvidePriceFactory providePriceProvider;

        private PurchasingBottomSheetViewModelModule_ProvideResourcesProviderFactory provideResourcesProvider;

        private PurchasingBottomSheetViewModelModule_ProvideStatSourceFactory provideStatSourceProvider;

        private PurchasingBottomSheetViewModelImpl_Factory purchasingBottomSheetViewModelImplProvider;
    }
}
