/*
 * Supplies ClientState instances for dependency injection, building each one from the Context
 * given by the provider.
 */
package drug.vokrug.server.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientState_Factory implements Factory<ClientState> {
  private final Provider<Context> contextProvider;

  public ClientState_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClientState get() {
    // Each call builds a new ClientState; nothing is cached.
    return provideInstance(contextProvider);
  }

  public static ClientState provideInstance(Provider<Context> contextProvider) {
    return new ClientState(contextProvider.get());
  }

  public static ClientState_Factory create(Provider<Context> contextProvider) {
    return new ClientState_Factory(contextProvider);
  }

  /**
   * Builds a ClientState directly from a Context, without a provider.
   */
  public static ClientState newClientState(Context context) {
    return new ClientState(context);
  }
}
