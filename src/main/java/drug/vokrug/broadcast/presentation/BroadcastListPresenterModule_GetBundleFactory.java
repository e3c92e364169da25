/*
 * Supplies the Bundle for the list presenter's graph by calling
 * BroadcastListPresenterModule.getBundle with the fragment from the fragment provider, and it
 * rejects a null result. get, provideInstance and proxyGetBundle form a chain, and each step
 * unwraps one layer: the stored fields, then the fragment provider, then the module method.
 */
package drug.vokrug.broadcast.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BroadcastListPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final BroadcastListPresenterModule module;

  private final Provider<BroadcastListFragment> fragmentProvider;

  public BroadcastListPresenterModule_GetBundleFactory(
      BroadcastListPresenterModule module, Provider<BroadcastListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Bundle provideInstance(BroadcastListPresenterModule module, Provider<BroadcastListFragment> fragmentProvider) {
    // The fragment provider is resolved on every call, so each get() calls getBundle again with
    // whatever fragment that provider currently yields.
    return proxyGetBundle(module, fragmentProvider.get());
  }

  public static BroadcastListPresenterModule_GetBundleFactory create(
      BroadcastListPresenterModule module, Provider<BroadcastListFragment> fragmentProvider) {
    return new BroadcastListPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  public static Bundle proxyGetBundle(BroadcastListPresenterModule instance, BroadcastListFragment fragment) {
    // If getBundle returns null, checkNotNull throws here with this message instead of passing
    // null on to the presenter's dependencies.
    return Preconditions.checkNotNull(instance.getBundle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
