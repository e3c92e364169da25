/*
 * Dagger factory for AppClientComponent, which takes a RemoteConfigComponent and then a
 * ClientComponent. get() delegates to provideInstance, so each call resolves both providers and
 * builds a new component.
 */
package drug.vokrug.system.component;

import dagger.internal.Factory;

import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.system.fcm.RemoteConfigComponent;

import javax.inject.Provider;

public final class AppClientComponent_Factory implements Factory<AppClientComponent> {
  /**
   * Both providers are held unresolved, and nothing is fetched until get() runs.
   */
  private final Provider<RemoteConfigComponent> remoteConfigComponentProvider;

  private final Provider<ClientComponent> clientComponentProvider;

  public AppClientComponent_Factory(Provider<RemoteConfigComponent> remoteConfigComponentProvider,
      Provider<ClientComponent> clientComponentProvider) {
    this.remoteConfigComponentProvider = remoteConfigComponentProvider;
    this.clientComponentProvider = clientComponentProvider;
  }

  @Override
  public AppClientComponent get() {
    return provideInstance(remoteConfigComponentProvider, clientComponentProvider);
  }

  public static AppClientComponent provideInstance(
      Provider<RemoteConfigComponent> remoteConfigComponentProvider,
      Provider<ClientComponent> clientComponentProvider) {
    // Java evaluates the arguments left to right, so remote config is resolved before the client
    // component, matching the constructor's argument order.
    return new AppClientComponent(remoteConfigComponentProvider.get(), clientComponentProvider.get());
  }

  public static AppClientComponent_Factory create(
      Provider<RemoteConfigComponent> remoteConfigComponentProvider,
      Provider<ClientComponent> clientComponentProvider) {
    // create only stores the providers and resolves neither of them.
    return new AppClientComponent_Factory(remoteConfigComponentProvider, clientComponentProvider);
  }

  public static AppClientComponent newAppClientComponent(
      RemoteConfigComponent remoteConfigComponent, ClientComponent clientComponent) {
    // Direct construction for callers that already hold both dependencies, with no provider
    // involved.
    return new AppClientComponent(remoteConfigComponent, clientComponent);
  }
}
