/*
 * Dagger factory for RegionsComponent, which takes a Context and a ClientComponent. get() resolves
 * both providers and builds a new component on every call.
 */
package drug.vokrug.system.component;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.server.data.ClientComponent;

import javax.inject.Provider;

public final class RegionsComponent_Factory implements Factory<RegionsComponent> {
  /**
   * Both providers stay unresolved until a component is built.
   */
  private final Provider<Context> ctxProvider;

  private final Provider<ClientComponent> clientProvider;

  public RegionsComponent_Factory(Provider<Context> ctxProvider,
      Provider<ClientComponent> clientProvider) {
    this.ctxProvider = ctxProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public RegionsComponent get() {
    return provideInstance(ctxProvider, clientProvider);
  }

  public static RegionsComponent provideInstance(Provider<Context> ctxProvider,
      Provider<ClientComponent> clientProvider) {
    // Arguments are resolved left to right, so the context comes first and then the client.
    return new RegionsComponent(ctxProvider.get(), clientProvider.get());
  }

  public static RegionsComponent_Factory create(Provider<Context> ctxProvider,
      Provider<ClientComponent> clientProvider) {
    return new RegionsComponent_Factory(ctxProvider, clientProvider);
  }

  /**
   * Bypasses providers when both dependencies are already held.
   */
  public static RegionsComponent newRegionsComponent(Context ctx, ClientComponent client) {
    return new RegionsComponent(ctx, client);
  }
}
