/*
 * Dagger factory that builds a BadgesComponent from a Context and an AppClientComponent. get()
 * reads both providers at call time, so each call constructs a new component. The static methods
 * give the same construction from providers or from plain values.
 */
package drug.vokrug.system.component.badges;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.system.component.AppClientComponent;

import javax.inject.Provider;

public final class BadgesComponent_Factory implements Factory<BadgesComponent> {
  private final Provider<Context> ctxProvider;

  private final Provider<AppClientComponent> clientProvider;

  public BadgesComponent_Factory(Provider<Context> ctxProvider,
      Provider<AppClientComponent> clientProvider) {
    this.ctxProvider = ctxProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public BadgesComponent get() {
    // Delegates to provideInstance, so get() and the static path share one construction step.
    return provideInstance(ctxProvider, clientProvider);
  }

  public static BadgesComponent provideInstance(Provider<Context> ctxProvider,
      Provider<AppClientComponent> clientProvider) {
    return new BadgesComponent(ctxProvider.get(), clientProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static BadgesComponent_Factory create(Provider<Context> ctxProvider,
      Provider<AppClientComponent> clientProvider) {
    return new BadgesComponent_Factory(ctxProvider, clientProvider);
  }

  public static BadgesComponent newBadgesComponent(Context ctx, AppClientComponent client) {
    return new BadgesComponent(ctx, client);
  }
}
