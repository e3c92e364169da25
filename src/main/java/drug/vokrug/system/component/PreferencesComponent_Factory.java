/*
 * Dagger factory for PreferencesComponent. It holds a Context provider and, on get(), resolves it
 * and constructs a fresh component.
 */
package drug.vokrug.system.component;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesComponent_Factory implements Factory<PreferencesComponent> {
  private final Provider<Context> ctxProvider;

  public PreferencesComponent_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public PreferencesComponent get() {
    return provideInstance(ctxProvider);
  }

  /**
   * Shared by get(), and the provider's get() runs on every call.
   */
  public static PreferencesComponent provideInstance(Provider<Context> ctxProvider) {
    return new PreferencesComponent(ctxProvider.get());
  }

  public static PreferencesComponent_Factory create(Provider<Context> ctxProvider) {
    return new PreferencesComponent_Factory(ctxProvider);
  }

  /**
   * Direct construction when the Context is already available.
   */
  public static PreferencesComponent newPreferencesComponent(Context ctx) {
    return new PreferencesComponent(ctx);
  }
}
