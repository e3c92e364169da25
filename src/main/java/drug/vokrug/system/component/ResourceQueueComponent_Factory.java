/*
 * Dagger factory for ResourceQueueComponent, built from a Context and a ClientComponent. get()
 * delegates to provideInstance, so each call yields a new queue component.
 */
package drug.vokrug.system.component;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.server.data.ClientComponent;

import javax.inject.Provider;

public final class ResourceQueueComponent_Factory implements Factory<ResourceQueueComponent> {
  private final Provider<Context> ctxProvider;

  private final Provider<ClientComponent> clientProvider;

  /**
   * Only stores the providers, so constructing the factory resolves nothing.
   */
  public ResourceQueueComponent_Factory(Provider<Context> ctxProvider,
      Provider<ClientComponent> clientProvider) {
    this.ctxProvider = ctxProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ResourceQueueComponent get() {
    return provideInstance(ctxProvider, clientProvider);
  }

  public static ResourceQueueComponent provideInstance(Provider<Context> ctxProvider,
      Provider<ClientComponent> clientProvider) {
    // The context is resolved before the client, in the order the constructor takes them.
    return new ResourceQueueComponent(ctxProvider.get(), clientProvider.get());
  }

  public static ResourceQueueComponent_Factory create(Provider<Context> ctxProvider,
      Provider<ClientComponent> clientProvider) {
    // Static entry point equivalent to calling the constructor.
    return new ResourceQueueComponent_Factory(ctxProvider, clientProvider);
  }

  public static ResourceQueueComponent newResourceQueueComponent(Context ctx,
      ClientComponent client) {
    // Direct construction from dependencies already in hand.
    return new ResourceQueueComponent(ctx, client);
  }
}
