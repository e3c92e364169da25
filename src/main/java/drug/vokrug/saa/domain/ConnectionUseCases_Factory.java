/*
 * Supplies ConnectionUseCases objects to the dependency injection graph, building each one from a
 * ClientComponent taken from the injected provider at call time.
 */
package drug.vokrug.saa.domain;

import dagger.internal.Factory;

import drug.vokrug.server.data.ClientComponent;

import javax.inject.Provider;

public final class ConnectionUseCases_Factory implements Factory<ConnectionUseCases> {
  private final Provider<ClientComponent> clientComponentProvider;

  public ConnectionUseCases_Factory(Provider<ClientComponent> clientComponentProvider) {
    this.clientComponentProvider = clientComponentProvider;
  }

  @Override
  public ConnectionUseCases get() {
    return provideInstance(clientComponentProvider);
  }

  public static ConnectionUseCases provideInstance(
      Provider<ClientComponent> clientComponentProvider) {
    // Each call constructs a fresh ConnectionUseCases and asks the provider again, so nothing is
    // cached here.
    return new ConnectionUseCases(clientComponentProvider.get());
  }

  public static ConnectionUseCases_Factory create(
      Provider<ClientComponent> clientComponentProvider) {
    return new ConnectionUseCases_Factory(clientComponentProvider);
  }

  /**
   * Lets a caller that already holds a ClientComponent skip the provider.
   */
  public static ConnectionUseCases newConnectionUseCases(ClientComponent clientComponent) {
    return new ConnectionUseCases(clientComponent);
  }
}
