/*
 * Builds LoginService objects for Dagger from eleven providers, one for each constructor argument.
 * The constructor or create stores the providers. Each get call passes them to provideInstance,
 * which calls every provider once and hands the results to the LoginService constructor in a fixed
 * order. newLoginService skips providers and takes values that are already resolved. Nothing is
 * cached here, so every get call yields a new LoginService, and any sharing of the objects passed
 * in depends on the providers themselves.
 */
package drug.vokrug.system;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.IRegionUseCases;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.domain.IChangePhoneUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.AppStateComponent;

import javax.inject.Provider;

public final class LoginService_Factory implements Factory<LoginService> {
  /**
   * Providers are kept instead of resolved values, so no dependency is obtained until get runs,
   * and each call pulls whatever the providers return at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppStateComponent> stateProvider;

  private final Provider<ClientComponent> clientProvider;

  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<IHardwareInfoUseCases> hardwareInfoUseCasesProvider;

  private final Provider<IDateTimeUseCases> timeUseCasesProvider;

  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IRegionUseCases> regionsProvider;

  private final Provider<IChangePhoneUseCases> changePhoneUseCasesProvider;

  private final Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  /**
   * Only stores the providers and does not call any of them. A null provider is not rejected here,
   * but it causes a NullPointerException later when provideInstance calls get on it.
   */
  public LoginService_Factory(
      Provider<Context> contextProvider,
      Provider<AppStateComponent> stateProvider,
      Provider<ClientComponent> clientProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<IHardwareInfoUseCases> hardwareInfoUseCasesProvider,
      Provider<IDateTimeUseCases> timeUseCasesProvider,
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IRegionUseCases> regionsProvider,
      Provider<IChangePhoneUseCases> changePhoneUseCasesProvider,
      Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.stateProvider = stateProvider;
    this.clientProvider = clientProvider;
    this.authStorageProvider = authStorageProvider;
    this.hardwareInfoUseCasesProvider = hardwareInfoUseCasesProvider;
    this.timeUseCasesProvider = timeUseCasesProvider;
    this.authUseCasesProvider = authUseCasesProvider;
    this.regionsProvider = regionsProvider;
    this.changePhoneUseCasesProvider = changePhoneUseCasesProvider;
    this.deviceInfoUseCasesProvider = deviceInfoUseCasesProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
  }

  @Override
  public LoginService get() {
    // Delegates to the static provideInstance so that the construction steps exist in one place,
    // usable with or without a factory object.
    return provideInstance(
          contextProvider,
          stateProvider,
          clientProvider,
          authStorageProvider,
          hardwareInfoUseCasesProvider,
          timeUseCasesProvider,
          authUseCasesProvider,
          regionsProvider,
          changePhoneUseCasesProvider,
          deviceInfoUseCasesProvider,
          authStatUseCaseProvider);
  }

  /**
   * Calls each provider exactly once, in parameter order, so any provider that builds its object
   * on demand runs with the context first and the auth-stat use case last. The results are passed
   * by position to the LoginService constructor.
   */
  public static LoginService provideInstance(
      Provider<Context> contextProvider,
      Provider<AppStateComponent> stateProvider,
      Provider<ClientComponent> clientProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<IHardwareInfoUseCases> hardwareInfoUseCasesProvider,
      Provider<IDateTimeUseCases> timeUseCasesProvider,
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IRegionUseCases> regionsProvider,
      Provider<IChangePhoneUseCases> changePhoneUseCasesProvider,
      Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    return new LoginService(
        contextProvider.get(),
        stateProvider.get(),
        clientProvider.get(),
        authStorageProvider.get(),
        hardwareInfoUseCasesProvider.get(),
        timeUseCasesProvider.get(),
        authUseCasesProvider.get(),
        regionsProvider.get(),
        changePhoneUseCasesProvider.get(),
        deviceInfoUseCasesProvider.get(),
        authStatUseCaseProvider.get());
  }

  /**
   * Same effect as the constructor. Unlike the argument-free factories in this package, it returns
   * a new factory on each call, holding the given providers.
   */
  public static LoginService_Factory create(
      Provider<Context> contextProvider,
      Provider<AppStateComponent> stateProvider,
      Provider<ClientComponent> clientProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<IHardwareInfoUseCases> hardwareInfoUseCasesProvider,
      Provider<IDateTimeUseCases> timeUseCasesProvider,
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IRegionUseCases> regionsProvider,
      Provider<IChangePhoneUseCases> changePhoneUseCasesProvider,
      Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    return new LoginService_Factory(
        contextProvider,
        stateProvider,
        clientProvider,
        authStorageProvider,
        hardwareInfoUseCasesProvider,
        timeUseCasesProvider,
        authUseCasesProvider,
        regionsProvider,
        changePhoneUseCasesProvider,
        deviceInfoUseCasesProvider,
        authStatUseCaseProvider);
  }

  /**
   * Builds a LoginService from values the caller already holds, bypassing providers entirely. It
   * uses the same argument order as provideInstance, so both paths construct the service
   * identically.
   */
  public static LoginService newLoginService(
      Context context,
      AppStateComponent state,
      ClientComponent client,
      AuthStorage authStorage,
      IHardwareInfoUseCases hardwareInfoUseCases,
      IDateTimeUseCases timeUseCases,
      IAuthUseCases authUseCases,
      IRegionUseCases regions,
      IChangePhoneUseCases changePhoneUseCases,
      IDeviceInfoUseCases deviceInfoUseCases,
      IAuthStatUseCase authStatUseCase) {
    return new LoginService(
        context,
        state,
        client,
        authStorage,
        hardwareInfoUseCases,
        timeUseCases,
        authUseCases,
        regions,
        changePhoneUseCases,
        deviceInfoUseCases,
        authStatUseCase);
  }
}
