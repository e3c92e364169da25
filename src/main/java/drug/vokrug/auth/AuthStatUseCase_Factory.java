/*
 * Dagger factory for AuthStatUseCase: get asks the Context provider on every call and builds a new
 * instance, so nothing is cached between calls.
 */
package drug.vokrug.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthStatUseCase_Factory implements Factory<AuthStatUseCase> {
  private final Provider<Context> contextProvider;

  public AuthStatUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthStatUseCase get() {
    return provideInstance(contextProvider);
  }

  public static AuthStatUseCase provideInstance(Provider<Context> contextProvider) {
    return new AuthStatUseCase(contextProvider.get());
  }

  public static AuthStatUseCase_Factory create(Provider<Context> contextProvider) {
    return new AuthStatUseCase_Factory(contextProvider);
  }

  /**
   * Builds the use case directly from a Context that the caller already holds, without going
   * through a provider.
   */
  public static AuthStatUseCase newAuthStatUseCase(Context context) {
    return new AuthStatUseCase(context);
  }
}
