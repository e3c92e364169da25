package drug.vokrug.dagger;

import com.lannetia.auth.domain.AuthUseCasesImpl;
import com.lannetia.auth.presentation.AuthSmsVerificationViewModelImpl;
import com.lannetia.auth.presentation.AuthSmsVerificationViewModelImpl_Factory;
import com.lannetia.auth.presentation.ChangePhoneViewModelImpl;
import com.lannetia.auth.presentation.ChangePhoneViewModelImpl_Factory;
import com.lannetia.auth.presentation.IAuthSmsVerificationViewModel;
import com.lannetia.auth.presentation.IChangePhoneViewModel;
import com.lannetia.auth.presentation.SocialAuthFragment;
import com.lannetia.auth.presentation.SocialAuthViewModelImpl;
import com.lannetia.auth.presentation.SocialAuthViewModelImpl_Factory;
import com.lannetia.auth.presentation.SocialAuthViewModelModule;
import com.lannetia.auth.presentation.SocialAuthViewModelModule_ProvideCommandNavigatorFactory;
import com.lannetia.auth.presentation.SocialAuthViewModelModule_ProvideSocialAuthViewModelFactory;
import com.lannetia.auth.presentation.SocialAuthViewModelModule_ProvideStatSourceFactory;
import com.lannetia.auth.social.domain.SocialAuthUseCases_Factory;
import com.lannetia.auth.social.presentation.ISocialAuthViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.activity.auth.AuthFragmentChangePhone;
import drug.vokrug.activity.auth.AuthFragmentChangePhone_MembersInjector;
import drug.vokrug.activity.auth.AuthFragmentCity;
import drug.vokrug.activity.auth.AuthFragmentPhoneInput_MembersInjector;
import drug.vokrug.activity.auth.AuthFragment_MembersInjector;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeSocialAuthFragment;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentChangePhone;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentCity;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentSmsVerification;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentWaitingForNewCode;
import drug.vokrug.auth.dagger.AuthViewModelModule;
import drug.vokrug.auth.dagger.AuthViewModelModule_ProvideChangePhoneViewModelFactory;
import drug.vokrug.auth.dagger.AuthViewModelModule_ProvideSmsVerificationViewModelFactory;
import drug.vokrug.auth.domain.IAgreementUseCases;
import drug.vokrug.auth.domain.IChangePhoneUseCases;
import drug.vokrug.auth.presentation.AuthFragmentSmsVerification;
import drug.vokrug.auth.presentation.AuthFragmentSmsVerification_MembersInjector;
import drug.vokrug.auth.presentation.AuthFragmentWaitingForNewCode;
import drug.vokrug.auth.presentation.AuthFragmentWaitingForNewCode_MembersInjector;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Generated dependency injection component. Holds the subcomponent implementations and
 * builders for the authentication screens, wiring their view models, use cases and navigation
 * to the shared component.
 */
public final class DaggerNetworkComponent implements NetworkComponent {
  /**
   * Supplies the auth stat use case and the common navigator. These are looked up again on every
   * fragment injection rather than cached in a field.
   */
  private CoreComponent coreComponent;

  private Provider<IAuthNavigator> provideAuthNavigatorProvider;

  private Provider<AuthUseCasesImpl> authUseCasesImplProvider;

  private Provider<IChangePhoneUseCases> provideChangePhoneUseCasesProvider;

  /**
   * Held as the concrete factory type rather than as a Provider. It is passed as the date-time
   * dependency to both the SMS-verification and the change-phone view model factories.
   */
  private UtilsNetworkModule_ProvideIDateTimeUseCases$utils_frimMarketReleaseFactory
      provideIDateTimeUseCases$utils_frimMarketReleaseProvider;

  private Provider<IRegionUseCases> provideRegionUseCasesProvider;

  private Provider<IAgreementUseCases> bindAgreementUseCasesProvider;

  /**
   * Passed as a provider only to the social-auth view model factory. The other screens call the
   * core component directly for the same use case.
   */
  private drug_vokrug_dagger_CoreComponent_getAuthStatUseCase getAuthStatUseCaseProvider;

  /**
   * Feeds both the change-phone view model and the social-auth use cases.
   */
  private drug_vokrug_dagger_CoreComponent_getConfigUseCases getConfigUseCasesProvider;

  private final class AuthFragmentCitySubcomponentBuilder
      extends AuthUiModule_GetAuthFragmentCity.AuthFragmentCitySubcomponent.Builder {
    private AuthFragmentCity seedInstance;

    @Override
    public AuthUiModule_GetAuthFragmentCity.AuthFragmentCitySubcomponent build() {
      // The fragment seed is mandatory. Building without it throws IllegalStateException naming
      // the fragment class.
      if (seedInstance == null) {
        throw new IllegalStateException(AuthFragmentCity.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentCitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentCity arg0) {
      // Rejects null immediately, so build only finds a null seed when seedInstance was never
      // called.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class AuthFragmentCitySubcomponentImpl
      implements AuthUiModule_GetAuthFragmentCity.AuthFragmentCitySubcomponent {
    /**
     * Nothing is kept from the builder, because this screen's injection uses only the outer
     * component's providers.
     */
    private AuthFragmentCitySubcomponentImpl(AuthFragmentCitySubcomponentBuilder builder) {}

    @Override
    public void inject(AuthFragmentCity arg0) {
      injectAuthFragmentCity(arg0);
    }

    private AuthFragmentCity injectAuthFragmentCity(AuthFragmentCity instance) {
      AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
      AuthFragment_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
      // Core component methods are declared non-null. A null return fails here with a
      // NullPointerException carrying this message instead of leaving the field unset. The same
      // check guards every core lookup in this class.
      AuthFragment_MembersInjector.injectAuthStatUseCase(instance,
          Preconditions.checkNotNull(
              DaggerNetworkComponent.this.coreComponent.getAuthStatUseCase(),
              "Cannot return null from a non-@Nullable component method"));
      AuthFragment_MembersInjector.injectCommonNavigator(instance,
          Preconditions.checkNotNull(
              DaggerNetworkComponent.this.coreComponent.getICommonNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class AuthFragmentChangePhoneSubcomponentBuilder
      extends AuthUiModule_GetAuthFragmentChangePhone.AuthFragmentChangePhoneSubcomponent.Builder {
    private AuthFragmentChangePhone seedInstance;

    @Override
    public AuthUiModule_GetAuthFragmentChangePhone.AuthFragmentChangePhoneSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AuthFragmentChangePhone.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentChangePhoneSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentChangePhone arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class AuthFragmentChangePhoneSubcomponentImpl
      implements AuthUiModule_GetAuthFragmentChangePhone.AuthFragmentChangePhoneSubcomponent {
    private AuthFragmentChangePhoneSubcomponentImpl(AuthFragmentChangePhoneSubcomponentBuilder builder) {}

    @Override
    public void inject(AuthFragmentChangePhone arg0) {
      injectAuthFragmentChangePhone(arg0);
    }

    /**
     * Members are filled in this order: the AuthFragment injector first, then the
     * AuthFragmentPhoneInput one, then the AuthFragmentChangePhone one. This screen is the only
     * one here that also receives region and change-phone use cases.
     */
    private AuthFragmentChangePhone injectAuthFragmentChangePhone(AuthFragmentChangePhone instance) {
      AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
      AuthFragment_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
      AuthFragment_MembersInjector.injectAuthStatUseCase(instance,
          Preconditions.checkNotNull(
              DaggerNetworkComponent.this.coreComponent.getAuthStatUseCase(),
              "Cannot return null from a non-@Nullable component method"));
      AuthFragment_MembersInjector.injectCommonNavigator(instance,
          Preconditions.checkNotNull(
              DaggerNetworkComponent.this.coreComponent.getICommonNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      AuthFragmentPhoneInput_MembersInjector.injectRegionUseCases(instance,
          provideRegionUseCasesProvider.get());
      AuthFragmentChangePhone_MembersInjector.injectChangeNumberUseCases(instance,
          provideChangePhoneUseCasesProvider.get());
      return instance;
    }
  }

  private final class AuthFragmentSmsVerificationSubcomponentBuilder
      extends AuthUiModule_GetAuthFragmentSmsVerification.AuthFragmentSmsVerificationSubcomponent.Builder {
    private AuthFragmentSmsVerification seedInstance;

    private AuthViewModelModule authViewModelModule;

    @Override
    public AuthUiModule_GetAuthFragmentSmsVerification.AuthFragmentSmsVerificationSubcomponent build() {
      // The view model module is optional and defaults to a fresh instance. The fragment seed is
      // not optional and is checked next.
      if (authViewModelModule == null) {
        this.authViewModelModule = new AuthViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            AuthFragmentSmsVerification.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentSmsVerificationSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentSmsVerification arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class AuthFragmentSmsVerificationSubcomponentImpl
      implements AuthUiModule_GetAuthFragmentSmsVerification.AuthFragmentSmsVerificationSubcomponent {
    private AuthViewModelModule authViewModelModule;

    private AuthFragmentSmsVerification seedInstance;

    private AuthSmsVerificationViewModelImpl_Factory authSmsVerificationViewModelImplProvider;

    private AuthFragmentSmsVerificationSubcomponentImpl(AuthFragmentSmsVerificationSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final AuthFragmentSmsVerificationSubcomponentBuilder builder) {
      // Copies the module and seed out of the builder, so later view model lookups do not depend
      // on the builder staying reachable.
      this.authViewModelModule = builder.authViewModelModule;
      this.seedInstance = builder.seedInstance;
      // Reads providers from the outer component when the subcomponent is created. The outer
      // component must therefore have initialized them before any subcomponent builder is used.
      // The factory is made once per subcomponent and shared by every view model factory created
      // below.
      this.authSmsVerificationViewModelImplProvider =
          AuthSmsVerificationViewModelImpl_Factory.create(
              authUseCasesImplProvider,
              DaggerNetworkComponent.this
                  .provideIDateTimeUseCases$utils_frimMarketReleaseProvider);
    }

    /**
     * Returns a new wrapper on every call, so each injection gets its own DaggerViewModelFactory
     * around the same shared provider.
     */
    private DaggerViewModelFactory<AuthSmsVerificationViewModelImpl>
        getDaggerViewModelFactoryOfAuthSmsVerificationViewModelImpl() {
      return new DaggerViewModelFactory<AuthSmsVerificationViewModelImpl>(
          authSmsVerificationViewModelImplProvider);
    }

    /**
     * The module is given the seeded fragment, not the instance passed to inject. If inject is
     * called with a different fragment, the view model is still obtained against the seeded one.
     */
    private IAuthSmsVerificationViewModel getIAuthSmsVerificationViewModel() {
      return AuthViewModelModule_ProvideSmsVerificationViewModelFactory
          .proxyProvideSmsVerificationViewModel(
              authViewModelModule,
              seedInstance,
              getDaggerViewModelFactoryOfAuthSmsVerificationViewModelImpl());
    }

    @Override
    public void inject(AuthFragmentSmsVerification arg0) {
      injectAuthFragmentSmsVerification(arg0);
    }

    private AuthFragmentSmsVerification injectAuthFragmentSmsVerification(AuthFragmentSmsVerification instance) {
      AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
      AuthFragment_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
      AuthFragment_MembersInjector.injectAuthStatUseCase(instance,
          Preconditions.checkNotNull(
              DaggerNetworkComponent.this.coreComponent.getAuthStatUseCase(),
              "Cannot return null from a non-@Nullable component method"));
      AuthFragment_MembersInjector.injectCommonNavigator(instance,
          Preconditions.checkNotNull(
              DaggerNetworkComponent.this.coreComponent.getICommonNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      // The view model is set after the shared AuthFragment members, and a new one is requested
      // for each inject call.
      AuthFragmentSmsVerification_MembersInjector.injectViewModel(instance, getIAuthSmsVerificationViewModel());
      return instance;
    }
  }

  private final class AuthFragmentWaitingForNewCodeSubcomponentBuilder
      extends AuthUiModule_GetAuthFragmentWaitingForNewCode.AuthFragmentWaitingForNewCodeSubcomponent.Builder {
    private AuthFragmentWaitingForNewCode seedInstance;

    private AuthViewModelModule authViewModelModule;

    @Override
    public AuthUiModule_GetAuthFragmentWaitingForNewCode.AuthFragmentWaitingForNewCodeSubcomponent build() {
      // Same defaulting rule as the SMS-verification builder: a missing module is replaced, and a
      // missing seed throws.
      if (authViewModelModule == null) {
        this.authViewModelModule = new AuthViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            AuthFragmentWaitingForNewCode.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentWaitingForNewCodeSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentWaitingForNewCode arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class AuthFragmentWaitingForNewCodeSubcomponentImpl
      implements AuthUiModule_GetAuthFragmentWaitingForNewCode.AuthFragmentWaitingForNewCodeSubcomponent {
    private AuthViewModelModule authViewModelModule;

    private AuthFragmentWaitingForNewCode seedInstance;

    private ChangePhoneViewModelImpl_Factory changePhoneViewModelImplProvider;

    private AuthFragmentWaitingForNewCodeSubcomponentImpl(AuthFragmentWaitingForNewCodeSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final AuthFragmentWaitingForNewCodeSubcomponentBuilder builder) {
      this.authViewModelModule = builder.authViewModelModule;
      this.seedInstance = builder.seedInstance;
      // The change-phone view model depends on change-phone, date-time, config and auth use cases,
      // passed in that order to match the factory's parameters.
      this.changePhoneViewModelImplProvider =
          ChangePhoneViewModelImpl_Factory.create(
              provideChangePhoneUseCasesProvider,
              DaggerNetworkComponent.this
                  .provideIDateTimeUseCases$utils_frimMarketReleaseProvider,
              getConfigUseCasesProvider,
              authUseCasesImplProvider);
    }

    private DaggerViewModelFactory<ChangePhoneViewModelImpl>
        getDaggerViewModelFactoryOfChangePhoneViewModelImpl() {
      return new DaggerViewModelFactory<ChangePhoneViewModelImpl>(
          changePhoneViewModelImplProvider);
    }

    private IChangePhoneViewModel getIChangePhoneViewModel() {
      return AuthViewModelModule_ProvideChangePhoneViewModelFactory
          .proxyProvideChangePhoneViewModel(
              authViewModelModule,
              seedInstance,
              getDaggerViewModelFactoryOfChangePhoneViewModelImpl());
    }

    @Override
    public void inject(AuthFragmentWaitingForNewCode arg0) {
      injectAuthFragmentWaitingForNewCode(arg0);
    }

    private AuthFragmentWaitingForNewCode injectAuthFragmentWaitingForNewCode(AuthFragmentWaitingForNewCode instance) {
      AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
      AuthFragment_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
      AuthFragment_MembersInjector.injectAuthStatUseCase(instance,
          Preconditions.checkNotNull(
              DaggerNetworkComponent.this.coreComponent.getAuthStatUseCase(),
              "Cannot return null from a non-@Nullable component method"));
      AuthFragment_MembersInjector.injectCommonNavigator(instance,
          Preconditions.checkNotNull(
              DaggerNetworkComponent.this.coreComponent.getICommonNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      // This screen is given the change-phone view model, not a view model of its own type.
      AuthFragmentWaitingForNewCode_MembersInjector.injectViewModel(instance, getIChangePhoneViewModel());
      return instance;
    }
  }

  private final class SocialAuthFragmentSubcomponentBuilder
      extends AuthUiModule_ContributeSocialAuthFragment.SocialAuthFragmentSubcomponent.Builder {
    private SocialAuthViewModelModule socialAuthViewModelModule;

    private SocialAuthFragment seedInstance;

    @Override
    public AuthUiModule_ContributeSocialAuthFragment.SocialAuthFragmentSubcomponent build() {
      // The social-auth module defaults to a new instance when none was supplied before build.
      if (socialAuthViewModelModule == null) {
        this.socialAuthViewModelModule = new SocialAuthViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            SocialAuthFragment.class.getCanonicalName() + " must be set");
      }
      return new SocialAuthFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SocialAuthFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class SocialAuthFragmentSubcomponentImpl
      implements AuthUiModule_ContributeSocialAuthFragment.SocialAuthFragmentSubcomponent {
    private SocialAuthViewModelModule socialAuthViewModelModule;

    private SocialAuthViewModelModule_ProvideCommandNavigatorFactory provideCommandNavigatorProvider;

    private SocialAuthFragment seedInstance;

    private Provider<SocialAuthFragment> seedInstanceProvider;

    private SocialAuthUseCases_Factory socialAuthUseCasesProvider;

    private SocialAuthViewModelModule_ProvideStatSourceFactory provideStatSourceProvider;

    private SocialAuthViewModelImpl_Factory socialAuthViewModelImplProvider;

    private SocialAuthFragmentSubcomponentImpl(SocialAuthFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final SocialAuthFragmentSubcomponentBuilder builder) {
      this.socialAuthViewModelModule = builder.socialAuthViewModelModule;
      this.seedInstance = builder.seedInstance;
      // Wraps the seeded fragment in a provider so the module factories below can take it as a
      // dependency. It must be assigned before those factories are created, because each create
      // call stores the provider reference it receives at that moment, and a still-null field
      // would be stored as null.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The command navigator and the stat source both come from the module and both depend on the
      // seeded fragment. So they are per-fragment, unlike the use cases taken from the outer
      // component.
      this.provideCommandNavigatorProvider =
          SocialAuthViewModelModule_ProvideCommandNavigatorFactory.create(
              builder.socialAuthViewModelModule, seedInstanceProvider);
      this.socialAuthUseCasesProvider =
          SocialAuthUseCases_Factory.create(getConfigUseCasesProvider);
      this.provideStatSourceProvider =
          SocialAuthViewModelModule_ProvideStatSourceFactory.create(
              builder.socialAuthViewModelModule, seedInstanceProvider);
      // Created last because it takes the three providers built just above plus two from the outer
      // component. Moving it earlier would hand it fields that are still null.
      this.socialAuthViewModelImplProvider =
          SocialAuthViewModelImpl_Factory.create(
              provideCommandNavigatorProvider,
              bindAgreementUseCasesProvider,
              socialAuthUseCasesProvider,
              getAuthStatUseCaseProvider,
              provideStatSourceProvider);
    }

    private DaggerViewModelFactory<SocialAuthViewModelImpl>
        getDaggerViewModelFactoryOfSocialAuthViewModelImpl() {
      return new DaggerViewModelFactory<SocialAuthViewModelImpl>(
          socialAuthViewModelImplProvider);
    }

    private ISocialAuthViewModel getISocialAuthViewModel() {
      return SocialAuthViewModelModule_ProvideSocialAuthViewModelFactory
          .proxyProvideSocialAuthViewModel(
              socialAuthViewModelModule,
              seedInstance,
              getDaggerViewModelFactoryOfSocialAuthViewModelImpl());
    }

    @Override
    public void inject(SocialAuthFragment arg0) {
      injectSocialAuthFragment(arg0);
    }

    /**
     * Only the view model is injected here. This fragment does not receive the AuthFragment
     * members that the other auth screens get.
     */
    private SocialAuthFragment injectSocialAuthFragment(SocialAuthFragment instance) {
      DaggerBaseFragment_MembersInjector.injectViewModel(instance, getISocialAuthViewModel());
      return instance;
    }
  }
}
