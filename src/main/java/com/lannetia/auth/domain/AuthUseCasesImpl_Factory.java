/*
 * Assembles AuthUseCasesImpl from twelve dependencies: the auth and registration repositories,
 * hardware and device info, config, region, preferences, SMS retriever, build info, auth
 * statistics, an Android Context and a ClientComponent. The factory stores one Provider for each,
 * and get() hands all twelve to provideInstance, which pulls a value from every provider and calls
 * the constructor. create() builds the factory from providers, and newAuthUseCasesImpl builds the
 * object straight from ready values. The arguments are positional everywhere, so their order must
 * match the constructor's.
 */
package com.lannetia.auth.domain;

import android.content.Context;

import com.lannetia.auth.data.AuthRepository;
import com.lannetia.auth.data.RegistrationRepository;

import dagger.internal.Factory;

import drug.vokrug.IRegionUseCases;
import drug.vokrug.buildconfig.IBuildInfoProvider;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.sms.domain.ISmsRetrieverUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.system.IDeviceInfoUseCases;
import drug.vokrug.system.IHardwareInfoUseCases;

import javax.inject.Provider;

public final class AuthUseCasesImpl_Factory implements Factory<AuthUseCasesImpl> {
  /**
   * There is one provider per constructor parameter, in constructor order. Each field is final and
   * set once by the constructor.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<IHardwareInfoUseCases> hardwareInfoUseCasesProvider;

  private final Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider;

  private final Provider<IConfigUseCases> configUsesCasesProvider;

  private final Provider<IRegionUseCases> regionUseCasesProvider;

  private final Provider<IPrefsUseCases> preferencesUseCasesProvider;

  private final Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider;

  /**
   * This field is itself a Provider that supplies an IBuildInfoProvider. Calling
   * buildInfoProvider.get() therefore yields the build info object, not another Provider.
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  /**
   * The Android Context arrives through a Provider like the other dependencies, so the binding
   * that supplies it decides which Context is passed.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ClientComponent> clientComponentProvider;

  /**
   * This constructor only stores the providers. No provider's get() is called here, so nothing is
   * resolved until get() runs.
   */
  public AuthUseCasesImpl_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<IHardwareInfoUseCases> hardwareInfoUseCasesProvider,
      Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider,
      Provider<IConfigUseCases> configUsesCasesProvider,
      Provider<IRegionUseCases> regionUseCasesProvider,
      Provider<IPrefsUseCases> preferencesUseCasesProvider,
      Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider, Provider<Context> contextProvider,
      Provider<ClientComponent> clientComponentProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.hardwareInfoUseCasesProvider = hardwareInfoUseCasesProvider;
    this.deviceInfoUseCasesProvider = deviceInfoUseCasesProvider;
    this.configUsesCasesProvider = configUsesCasesProvider;
    this.regionUseCasesProvider = regionUseCasesProvider;
    this.preferencesUseCasesProvider = preferencesUseCasesProvider;
    this.smsRetrieverUseCasesProvider = smsRetrieverUseCasesProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.contextProvider = contextProvider;
    this.clientComponentProvider = clientComponentProvider;
  }

  @Override
  public AuthUseCasesImpl get() {
    // Delegates to the static provideInstance so that the instance and static paths build
    // AuthUseCasesImpl the same way. Every call yields a new AuthUseCasesImpl.
    return provideInstance(authRepositoryProvider, registrationRepositoryProvider,
        hardwareInfoUseCasesProvider, deviceInfoUseCasesProvider, configUsesCasesProvider,
        regionUseCasesProvider, preferencesUseCasesProvider, smsRetrieverUseCasesProvider,
        buildInfoProvider, authStatUseCaseProvider, contextProvider, clientComponentProvider);
  }

  public static AuthUseCasesImpl provideInstance(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<IHardwareInfoUseCases> hardwareInfoUseCasesProvider,
      Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider,
      Provider<IConfigUseCases> configUsesCasesProvider,
      Provider<IRegionUseCases> regionUseCasesProvider,
      Provider<IPrefsUseCases> preferencesUseCasesProvider,
      Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider, Provider<Context> contextProvider,
      Provider<ClientComponent> clientComponentProvider) {
    // Java evaluates arguments left to right, so the providers are queried in parameter order,
    // from authRepositoryProvider to clientComponentProvider. If any provider throws, the ones
    // after it are not queried and no AuthUseCasesImpl is built. Adding a constructor parameter
    // means extending this list, the fields, the constructor, create and newAuthUseCasesImpl at
    // the same position.
    return new AuthUseCasesImpl(authRepositoryProvider.get(), registrationRepositoryProvider.get(), hardwareInfoUseCasesProvider.get(), deviceInfoUseCasesProvider.get(), configUsesCasesProvider.get(), regionUseCasesProvider.get(), preferencesUseCasesProvider.get(), smsRetrieverUseCasesProvider.get(), buildInfoProvider.get(), authStatUseCaseProvider.get(), contextProvider.get(), clientComponentProvider.get()
    );
  }

  public static AuthUseCasesImpl_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<IHardwareInfoUseCases> hardwareInfoUseCasesProvider,
      Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider,
      Provider<IConfigUseCases> configUsesCasesProvider,
      Provider<IRegionUseCases> regionUseCasesProvider,
      Provider<IPrefsUseCases> preferencesUseCasesProvider,
      Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider, Provider<Context> contextProvider,
      Provider<ClientComponent> clientComponentProvider) {
    // Static entry point for building the factory. It passes the twelve providers through
    // unchanged, in the order the constructor expects.
    return new AuthUseCasesImpl_Factory(authRepositoryProvider, registrationRepositoryProvider, hardwareInfoUseCasesProvider, deviceInfoUseCasesProvider, configUsesCasesProvider, regionUseCasesProvider, preferencesUseCasesProvider, smsRetrieverUseCasesProvider, buildInfoProvider, authStatUseCaseProvider, contextProvider, clientComponentProvider);
  }

  public static AuthUseCasesImpl newAuthUseCasesImpl(AuthRepository authRepository,
      RegistrationRepository registrationRepository, IHardwareInfoUseCases hardwareInfoUseCases,
      IDeviceInfoUseCases deviceInfoUseCases, IConfigUseCases configUsesCases,
      IRegionUseCases regionUseCases, IPrefsUseCases preferencesUseCases,
      ISmsRetrieverUseCases smsRetrieverUseCases, IBuildInfoProvider buildInfoProvider,
      IAuthStatUseCase authStatUseCase, Context context, ClientComponent clientComponent) {
    // Bypasses providers entirely, for callers where every dependency is already resolved. The
    // argument order mirrors provideInstance.
    return new AuthUseCasesImpl(authRepository, registrationRepository, hardwareInfoUseCases, deviceInfoUseCases, configUsesCases, regionUseCases, preferencesUseCases, smsRetrieverUseCases, buildInfoProvider, authStatUseCase, context, clientComponent);
  }
}
