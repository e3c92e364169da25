/*
 * Dagger factory for AppStateComponent. Each get() resolves the Context provider and builds a new
 * instance, which opens the CoreStatePrefs preferences.
 */
package drug.vokrug.system.component;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStateComponent_Factory implements Factory<AppStateComponent> {
  private final Provider<Context> contextProvider;

  public AppStateComponent_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppStateComponent get() {
    return provideInstance(contextProvider);
  }

  public static AppStateComponent provideInstance(Provider<Context> contextProvider) {
    return new AppStateComponent(contextProvider.get());
  }

  /**
   * create only keeps the provider, and nothing is resolved until get() runs.
   */
  public static AppStateComponent_Factory create(Provider<Context> contextProvider) {
    return new AppStateComponent_Factory(contextProvider);
  }

  /**
   * Direct construction from a Context already in hand.
   */
  public static AppStateComponent newAppStateComponent(Context context) {
    return new AppStateComponent(context);
  }
}
