/*
 * Supplies AuthStorage instances for dependency injection. get asks the held Context provider for
 * a Context on every call and builds a new AuthStorage from it, so this class caches nothing.
 */
package drug.vokrug.system.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthStorage_Factory implements Factory<AuthStorage> {
  private final Provider<Context> ctxProvider;

  public AuthStorage_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public AuthStorage get() {
    return provideInstance(ctxProvider);
  }

  /**
   * Resolves the provider once per instance. create wraps a provider for later use, and
   * newAuthStorage builds directly from a Context that is already resolved.
   */
  public static AuthStorage provideInstance(Provider<Context> ctxProvider) {
    return new AuthStorage(ctxProvider.get());
  }

  public static AuthStorage_Factory create(Provider<Context> ctxProvider) {
    return new AuthStorage_Factory(ctxProvider);
  }

  public static AuthStorage newAuthStorage(Context ctx) {
    return new AuthStorage(ctx);
  }
}
