/*
 * Supplies ServerSystemInfoListener objects, each wired to a ClientComponent fetched from a
 * provider when the listener is built.
 */
package drug.vokrug.system;

import dagger.internal.Factory;

import drug.vokrug.server.data.ClientComponent;

import javax.inject.Provider;

public final class ServerSystemInfoListener_Factory implements Factory<ServerSystemInfoListener> {
  /**
   * Stored unresolved, so creating the factory does not itself obtain a ClientComponent. The
   * provider is called only inside provideInstance.
   */
  private final Provider<ClientComponent> clientComponentProvider;

  public ServerSystemInfoListener_Factory(Provider<ClientComponent> clientComponentProvider) {
    this.clientComponentProvider = clientComponentProvider;
  }

  @Override
  public ServerSystemInfoListener get() {
    return provideInstance(clientComponentProvider);
  }

  public static ServerSystemInfoListener provideInstance(Provider<ClientComponent> clientComponentProvider) {
    // A new listener is created on every call, so listeners share a ClientComponent only when the
    // provider returns the same one.
    return new ServerSystemInfoListener(clientComponentProvider.get());
  }

  public static ServerSystemInfoListener_Factory create(Provider<ClientComponent> clientComponentProvider) {
    return new ServerSystemInfoListener_Factory(clientComponentProvider);
  }

  /**
   * For callers that already hold a ClientComponent. The provider is not involved, and each call
   * builds a separate listener.
   */
  public static ServerSystemInfoListener newServerSystemInfoListener(ClientComponent clientComponent) {
    return new ServerSystemInfoListener(clientComponent);
  }
}
