/*
 * Supplies the Bundle for the settings presenter. It asks
 * BroadcastSettingsPresenterModule.getBundle for it with the current BroadcastSettingsFragment,
 * fetching the fragment from its provider on each get() call.
 */
package drug.vokrug.broadcast.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BroadcastSettingsPresenterModule_GetBundleFactory implements Factory<Bundle> {
  /**
   * The module instance is held directly, not through a provider, because getBundle is an instance
   * method on it.
   */
  private final BroadcastSettingsPresenterModule module;

  private final Provider<BroadcastSettingsFragment> fragmentProvider;

  public BroadcastSettingsPresenterModule_GetBundleFactory(BroadcastSettingsPresenterModule module,
      Provider<BroadcastSettingsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Bundle provideInstance(BroadcastSettingsPresenterModule module,
      Provider<BroadcastSettingsFragment> fragmentProvider) {
    return proxyGetBundle(module, fragmentProvider.get());
  }

  public static BroadcastSettingsPresenterModule_GetBundleFactory create(
      BroadcastSettingsPresenterModule module,
      Provider<BroadcastSettingsFragment> fragmentProvider) {
    return new BroadcastSettingsPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  public static Bundle proxyGetBundle(BroadcastSettingsPresenterModule instance,
      BroadcastSettingsFragment fragment) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message when
    // getBundle returns null. The failure therefore surfaces during injection rather than later
    // inside the presenter.
    return Preconditions.checkNotNull(instance.getBundle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
