/*
 * Dagger factory for ContextAccessComponent, built from a Context provider. get() goes through
 * provideInstance and returns a new component each time.
 */
package drug.vokrug.system.component;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextAccessComponent_Factory implements Factory<ContextAccessComponent> {
  private final Provider<Context> contextProvider;

  public ContextAccessComponent_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextAccessComponent get() {
    return provideInstance(contextProvider);
  }

  /**
   * Resolves the Context at call time and passes it straight to the constructor.
   */
  public static ContextAccessComponent provideInstance(Provider<Context> contextProvider) {
    return new ContextAccessComponent(contextProvider.get());
  }

  public static ContextAccessComponent_Factory create(Provider<Context> contextProvider) {
    return new ContextAccessComponent_Factory(contextProvider);
  }

  /**
   * For callers that already hold a Context, this skips the provider entirely.
   */
  public static ContextAccessComponent newContextAccessComponent(Context context) {
    return new ContextAccessComponent(context);
  }
}
