/*
 * Builds ShortcutComponent instances for Dagger. get() reads a Context from the held provider on
 * each call and passes it to a new ShortcutComponent, so every call yields a fresh object.
 */
package drug.vokrug.system.component;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ShortcutComponent_Factory implements Factory<ShortcutComponent> {
  private final Provider<Context> contextProvider;

  public ShortcutComponent_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShortcutComponent get() {
    return provideInstance(contextProvider);
  }

  public static ShortcutComponent provideInstance(Provider<Context> contextProvider) {
    return new ShortcutComponent(contextProvider.get());
  }

  public static ShortcutComponent_Factory create(Provider<Context> contextProvider) {
    return new ShortcutComponent_Factory(contextProvider);
  }

  /**
   * Builds from a Context the caller already holds, skipping the provider entirely.
   */
  public static ShortcutComponent newShortcutComponent(Context context) {
    return new ShortcutComponent(context);
  }
}
