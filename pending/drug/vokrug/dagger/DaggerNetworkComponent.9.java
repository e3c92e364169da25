package drug.vokrug.dagger;

import com.lannetia.auth.dagger.AuthLandingViewModelModule;
import com.lannetia.auth.dagger.AuthLandingViewModelModule_ProvideAuthLandingViewModelFactory;
import com.lannetia.auth.dagger.AuthLandingViewModelModule_ProvideCommandNavigatorFactory;
import com.lannetia.auth.domain.AuthUseCasesImpl;
import com.lannetia.auth.presentation.AuthIncomingCallVerificationViewModelImpl;
import com.lannetia.auth.presentation.AuthIncomingCallVerificationViewModelImpl_Factory;
import com.lannetia.auth.presentation.AuthLandingViewModelImpl;
import com.lannetia.auth.presentation.AuthLandingViewModelImpl_Factory;
import com.lannetia.auth.presentation.IAuthIncomingCallVerificationViewModel;
import com.lannetia.auth.presentation.IAuthLandingViewModel;
import com.lannetia.auth.presentation.LandingAuthFragment;
import com.lannetia.auth.presentation.LandingAuthFragment_MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.activity.auth.AuthFragmentLogin;
import drug.vokrug.activity.auth.AuthFragmentPassRecovery;
import drug.vokrug.activity.auth.AuthFragmentPhoneInput_MembersInjector;
import drug.vokrug.activity.auth.AuthFragmentReg;
import drug.vokrug.activity.auth.AuthFragment_MembersInjector;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentIncomingCallPinVerification;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentLogin;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentPassRecovery;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthLandingFragment;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthRegistrationFragment;
import drug.vokrug.auth.dagger.AuthViewModelModule;
import drug.vokrug.auth.dagger.AuthViewModelModule_ProvideIncomingCallVerificationViewModelFactory;
import drug.vokrug.auth.domain.IAgreementUseCases;
import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerification;
import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerificationInfo;
import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerification_MembersInjector;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

/**
 * Wires the auth screens. Each subcomponent is an inner class that reads this component's provider
 * fields and coreComponent directly. Those fields must be set before any subcomponent is built or
 * injected.
 */
public final class DaggerNetworkComponent implements NetworkComponent {
  private CoreComponent coreComponent;

  private Provider<IAuthNavigator> provideAuthNavigatorProvider;

  private Provider<IRegionUseCases> provideRegionUseCasesProvider;

  private Provider<IRichTextInteractor> provideRichTextInteractorProvider;

  private Provider<IAgreementUseCases> bindAgreementUseCasesProvider;

  /**
   * The view-model factories receive the auth stat use case through this provider. The fragment
   * injectors instead call coreComponent.getAuthStatUseCase() directly on each injection.
   */
  private drug_vokrug_dagger_CoreComponent_getAuthStatUseCase getAuthStatUseCaseProvider;

  private Provider<AuthUseCasesImpl> authUseCasesImplProvider;

  private UtilsNetworkModule_ProvideIDateTimeUseCases$utils_frimMarketReleaseFactory
      provideIDateTimeUseCases$utils_frimMarketReleaseProvider;

  /**
   * Collects the fragment before building. seedInstance must be called first, or build() throws.
   */
  private final class AuthFragmentLoginSubcomponentBuilder extends AuthUiModule_GetAuthFragmentLogin.AuthFragmentLoginSubcomponent.Builder {
    private AuthFragmentLogin seedInstance;

    @Override
    public AuthUiModule_GetAuthFragmentLogin.AuthFragmentLoginSubcomponent build() {
      if (seedInstance == null) {
        // A missing fragment fails at build time with the fragment's class name, not later during
        // injection.
        throw new IllegalStateException(AuthFragmentLogin.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentLoginSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentLogin instance) {
      // A null fragment is rejected at once with a NullPointerException, so build() only sees
      // unset, never null.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AuthFragmentLoginSubcomponentImpl implements AuthUiModule_GetAuthFragmentLogin.AuthFragmentLoginSubcomponent {
    /**
     * The builder is accepted but not read, because this subcomponent keeps no state of its own.
     */
    private AuthFragmentLoginSubcomponentImpl(AuthFragmentLoginSubcomponentBuilder builder) {}

    @Override
    public void inject(AuthFragmentLogin arg0) {
      injectAuthFragmentLogin(arg0);
    }

    /**
     * Fills the shared AuthFragment fields, then the phone-input region use cases. Every provider
     * is queried on each call, so injecting twice asks each provider again.
     */
    private AuthFragmentLogin injectAuthFragmentLogin(AuthFragmentLogin instance) {
      AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
      AuthFragment_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
      // The core component's result is checked on every injection and never cached here, so a null
      // from it throws a NullPointerException with this message at injection time rather than
      // leaving the field empty.
      AuthFragment_MembersInjector.injectAuthStatUseCase(instance, Preconditions.checkNotNull(coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
      AuthFragment_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
      // Region use cases are injected through the phone-input injector, so this fragment must be
      // accepted as a phone-input fragment.
      AuthFragmentPhoneInput_MembersInjector.injectRegionUseCases(instance, provideRegionUseCasesProvider.get());
      return instance;
    }
  }

  private final class AuthFragmentRegSubcomponentBuilder extends AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent.Builder {
    private AuthFragmentReg seedInstance;

    @Override
    public AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AuthFragmentReg.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentRegSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentReg instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AuthFragmentPassRecoverySubcomponentBuilder extends AuthUiModule_GetAuthFragmentPassRecovery.AuthFragmentPassRecoverySubcomponent.Builder {
    private AuthFragmentPassRecovery seedInstance;

    @Override
    public AuthUiModule_GetAuthFragmentPassRecovery.AuthFragmentPassRecoverySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AuthFragmentPassRecovery.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentPassRecoverySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentPassRecovery instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AuthFragmentPassRecoverySubcomponentImpl implements AuthUiModule_GetAuthFragmentPassRecovery.AuthFragmentPassRecoverySubcomponent {
    private AuthFragmentPassRecoverySubcomponentImpl(AuthFragmentPassRecoverySubcomponentBuilder builder) {}

    @Override
    public void inject(AuthFragmentPassRecovery arg0) {
      injectAuthFragmentPassRecovery(arg0);
    }

    /**
     * Same injection sequence as the login fragment, including region use cases.
     */
    private AuthFragmentPassRecovery injectAuthFragmentPassRecovery(AuthFragmentPassRecovery instance) {
      AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
      AuthFragment_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
      AuthFragment_MembersInjector.injectAuthStatUseCase(instance, Preconditions.checkNotNull(coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
      AuthFragment_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
      AuthFragmentPhoneInput_MembersInjector.injectRegionUseCases(instance, provideRegionUseCasesProvider.get());
      return instance;
    }
  }

  private final class AuthFragmentRegSubcomponentImpl implements AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent {
    private AuthFragmentRegSubcomponentImpl(AuthFragmentRegSubcomponentBuilder builder) {}

    @Override
    public void inject(AuthFragmentReg arg0) {
      injectAuthFragmentReg(arg0);
    }

    /**
     * Same injection sequence as the login fragment, including region use cases.
     */
    private AuthFragmentReg injectAuthFragmentReg(AuthFragmentReg instance) {
      AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
      AuthFragment_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
      AuthFragment_MembersInjector.injectAuthStatUseCase(instance, Preconditions.checkNotNull(coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
      AuthFragment_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
      AuthFragmentPhoneInput_MembersInjector.injectRegionUseCases(instance, provideRegionUseCasesProvider.get());
      return instance;
    }
  }

  private final class LandingAuthFragmentSubcomponentBuilder extends AuthUiModule_GetAuthLandingFragment.LandingAuthFragmentSubcomponent.Builder {
    private AuthLandingViewModelModule authLandingViewModelModule;

    private LandingAuthFragment seedInstance;

    @Override
    public AuthUiModule_GetAuthLandingFragment.LandingAuthFragmentSubcomponent build() {
      // A missing module is replaced with a default one before the fragment check. A build without
      // a fragment still fails, whatever module was supplied.
      if (authLandingViewModelModule == null) {
        this.authLandingViewModelModule = new AuthLandingViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(LandingAuthFragment.class.getCanonicalName() + " must be set");
      }
      return new LandingAuthFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LandingAuthFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class LandingAuthFragmentSubcomponentImpl implements AuthUiModule_GetAuthLandingFragment.LandingAuthFragmentSubcomponent {
    private AuthLandingViewModelModule authLandingViewModelModule;

    private LandingAuthFragment seedInstance;

    private Provider<LandingAuthFragment> seedInstanceProvider;

    private AuthLandingViewModelModule_ProvideCommandNavigatorFactory provideCommandNavigatorProvider;

    private AuthLandingViewModelImpl_Factory authLandingViewModelImplProvider;

    /**
     * All per-fragment providers are created once, at construction, and reused by every inject
     * call on this subcomponent.
     */
    private LandingAuthFragmentSubcomponentImpl(LandingAuthFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<AuthLandingViewModelImpl>
        getDaggerViewModelFactoryOfAuthLandingViewModelImpl() {
      // A new DaggerViewModelFactory is made on each call. The factory wraps the provider, not a
      // view model, so the module below decides which instance the fragment receives.
      return new DaggerViewModelFactory<AuthLandingViewModelImpl>(authLandingViewModelImplProvider);
    }

    private IAuthLandingViewModel getIAuthLandingViewModel() {
      // The view model is obtained through the module using the fragment and the factory, rather
      // than from the factory directly.
      return AuthLandingViewModelModule_ProvideAuthLandingViewModelFactory.proxyProvideAuthLandingViewModel(authLandingViewModelModule, seedInstance, getDaggerViewModelFactoryOfAuthLandingViewModelImpl());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LandingAuthFragmentSubcomponentBuilder builder) {
      this.authLandingViewModelModule = builder.authLandingViewModelModule;
      this.seedInstance = builder.seedInstance;
      // The fragment is wrapped as a provider so the navigator factory can depend on it. build()
      // has already rejected a missing fragment, so this wrapper never holds null.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The command navigator is tied to this particular fragment instance, so every landing
      // fragment gets its own navigator graph.
      this.provideCommandNavigatorProvider = AuthLandingViewModelModule_ProvideCommandNavigatorFactory.create(builder.authLandingViewModelModule, seedInstanceProvider);
      // The view-model factory takes the outer auth and agreement providers plus the per-fragment
      // navigator. It must run after the previous two lines because it reads the
      // provideCommandNavigatorProvider field they set.
      this.authLandingViewModelImplProvider = AuthLandingViewModelImpl_Factory.create(authUseCasesImplProvider, bindAgreementUseCasesProvider, provideCommandNavigatorProvider, getAuthStatUseCaseProvider);
    }

    @Override
    public void inject(LandingAuthFragment arg0) {
      injectLandingAuthFragment(arg0);
    }

    /**
     * Only the view model is injected. A new factory and view-model lookup happen on each call.
     */
    private LandingAuthFragment injectLandingAuthFragment(LandingAuthFragment instance) {
      LandingAuthFragment_MembersInjector.injectViewModel(instance, getIAuthLandingViewModel());
      return instance;
    }
  }

  private final class AuthFragmentIncomingCallPinVerificationInfoSubcomponentBuilder extends AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo.AuthFragmentIncomingCallPinVerificationInfoSubcomponent.Builder {
    private AuthFragmentIncomingCallPinVerificationInfo seedInstance;

    @Override
    public AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo.AuthFragmentIncomingCallPinVerificationInfoSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AuthFragmentIncomingCallPinVerificationInfo.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentIncomingCallPinVerificationInfoSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentIncomingCallPinVerificationInfo instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AuthFragmentIncomingCallPinVerificationInfoSubcomponentImpl implements AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo.AuthFragmentIncomingCallPinVerificationInfoSubcomponent {
    private AuthFragmentIncomingCallPinVerificationInfoSubcomponentImpl(AuthFragmentIncomingCallPinVerificationInfoSubcomponentBuilder builder) {}

    @Override
    public void inject(AuthFragmentIncomingCallPinVerificationInfo arg0) {
      injectAuthFragmentIncomingCallPinVerificationInfo(arg0);
    }

    /**
     * Only the shared AuthFragment fields are set here; this fragment receives no region use cases
     * and no view model.
     */
    private AuthFragmentIncomingCallPinVerificationInfo injectAuthFragmentIncomingCallPinVerificationInfo(
        AuthFragmentIncomingCallPinVerificationInfo instance) {
      AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
      AuthFragment_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
      AuthFragment_MembersInjector.injectAuthStatUseCase(instance, Preconditions.checkNotNull(coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
      AuthFragment_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class AuthFragmentIncomingCallPinVerificationSubcomponentBuilder extends AuthUiModule_GetAuthFragmentIncomingCallPinVerification.AuthFragmentIncomingCallPinVerificationSubcomponent.Builder {
    private AuthViewModelModule authViewModelModule;

    private AuthFragmentIncomingCallPinVerification seedInstance;

    @Override
    public AuthUiModule_GetAuthFragmentIncomingCallPinVerification.AuthFragmentIncomingCallPinVerificationSubcomponent build() {
      // A default view-model module is created when none was supplied. The fragment is still
      // required.
      if (authViewModelModule == null) {
        this.authViewModelModule = new AuthViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(AuthFragmentIncomingCallPinVerification.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentIncomingCallPinVerificationSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentIncomingCallPinVerification instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AuthFragmentIncomingCallPinVerificationSubcomponentImpl implements AuthUiModule_GetAuthFragmentIncomingCallPinVerification.AuthFragmentIncomingCallPinVerificationSubcomponent {
    private AuthViewModelModule authViewModelModule;

    private AuthFragmentIncomingCallPinVerification seedInstance;

    private AuthIncomingCallVerificationViewModelImpl_Factory
        authIncomingCallVerificationViewModelImplProvider;

    /**
     * The view-model factory is created once per subcomponent and reused on every injection.
     */
    private AuthFragmentIncomingCallPinVerificationSubcomponentImpl(AuthFragmentIncomingCallPinVerificationSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<AuthIncomingCallVerificationViewModelImpl>
        getDaggerViewModelFactoryOfAuthIncomingCallVerificationViewModelImpl(
        ) {
      return new DaggerViewModelFactory<AuthIncomingCallVerificationViewModelImpl>(authIncomingCallVerificationViewModelImplProvider);
    }

    private IAuthIncomingCallVerificationViewModel getIAuthIncomingCallVerificationViewModel() {
      // The fragment's view model comes through the module, not straight from the factory,
      // matching the landing fragment's path.
      return AuthViewModelModule_ProvideIncomingCallVerificationViewModelFactory.proxyProvideIncomingCallVerificationViewModel(authViewModelModule, seedInstance, getDaggerViewModelFactoryOfAuthIncomingCallVerificationViewModelImpl());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AuthFragmentIncomingCallPinVerificationSubcomponentBuilder builder
        ) {
      this.authViewModelModule = builder.authViewModelModule;
      this.seedInstance = builder.seedInstance;
      // The view model depends on the outer component's providers. These must already be assigned
      // when this subcomponent is built, or they are captured as null.
      this.authIncomingCallVerificationViewModelImplProvider = AuthIncomingCallVerificationViewModelImpl_Factory.create(authUseCasesImplProvider, provideIDateTimeUseCases$utils_frimMarketReleaseProvider, provideRichTextInteractorProvider, getAuthStatUseCaseProvider);
    }

    @Override
    public void inject(AuthFragmentIncomingCallPinVerification arg0) {
      injectAuthFragmentIncomingCallPinVerification(arg0);
    }

    /**
     * Sets the shared AuthFragment fields, then the incoming-call view model. There is no region
     * use case injection here.
     */
    private AuthFragmentIncomingCallPinVerification injectAuthFragmentIncomingCallPinVerification(
        AuthFragmentIncomingCallPinVerification instance) {
      AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
      AuthFragment_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
      AuthFragment_MembersInjector.injectAuthStatUseCase(instance, Preconditions.checkNotNull(coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
      AuthFragment_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
      // The view model is injected after the shared AuthFragment fields, so those are already in
      // place when it is set.
      AuthFragmentIncomingCallPinVerification_MembersInjector.injectViewViewModel(instance, getIAuthIncomingCallVerificationViewModel());
      return instance;
    }
  }

}
