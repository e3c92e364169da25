/*
 * Builds ClientCore objects for Dagger from the DVApplication, an AppStateComponent and device
 * info use cases, each held behind its own provider. get() hands off to the static
 * provideInstance, which resolves all three providers at that moment and calls the constructor, so
 * every get() returns a new ClientCore. create() returns a factory for the component, while
 * newClientCore accepts dependencies that are already built.
 */
package drug.vokrug.system;

import dagger.internal.Factory;

import drug.vokrug.app.DVApplication;
import drug.vokrug.system.component.AppStateComponent;

import javax.inject.Provider;

public final class ClientCore_Factory implements Factory<ClientCore> {
  private final Provider<DVApplication> appProvider;

  private final Provider<AppStateComponent> stateComponentProvider;

  private final Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider;

  public ClientCore_Factory(Provider<DVApplication> appProvider,
      Provider<AppStateComponent> stateComponentProvider,
      Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider) {
    this.appProvider = appProvider;
    this.stateComponentProvider = stateComponentProvider;
    this.deviceInfoUseCasesProvider = deviceInfoUseCasesProvider;
  }

  @Override
  public ClientCore get() {
    return provideInstance(appProvider, stateComponentProvider, deviceInfoUseCasesProvider);
  }

  public static ClientCore provideInstance(Provider<DVApplication> appProvider,
      Provider<AppStateComponent> stateComponentProvider,
      Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider) {
    // The constructor argument order is application, then state component, then device info. If
    // any provider throws, no ClientCore is created.
    return new ClientCore(appProvider.get(), stateComponentProvider.get(), deviceInfoUseCasesProvider.get());
  }

  public static ClientCore_Factory create(Provider<DVApplication> appProvider,
      Provider<AppStateComponent> stateComponentProvider,
      Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider) {
    return new ClientCore_Factory(appProvider, stateComponentProvider, deviceInfoUseCasesProvider);
  }

  public static ClientCore newClientCore(DVApplication app,
      AppStateComponent stateComponent, IDeviceInfoUseCases deviceInfoUseCases) {
    return new ClientCore(app, stateComponent, deviceInfoUseCases);
  }
}
