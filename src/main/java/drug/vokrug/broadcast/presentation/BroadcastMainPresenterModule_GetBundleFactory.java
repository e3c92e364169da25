/*
 * Supplies the Bundle for the main presenter's graph by calling
 * BroadcastMainPresenterModule.getBundle with the fragment from the fragment provider, and it
 * rejects a null result. get, provideInstance and proxyGetBundle form a chain, and each step
 * unwraps one layer: the stored fields, then the fragment provider, then the module method.
 */
package drug.vokrug.broadcast.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BroadcastMainPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final BroadcastMainPresenterModule module;

  private final Provider<BroadcastMainFragment> fragmentProvider;

  public BroadcastMainPresenterModule_GetBundleFactory(
      BroadcastMainPresenterModule module, Provider<BroadcastMainFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Bundle provideInstance(BroadcastMainPresenterModule module, Provider<BroadcastMainFragment> fragmentProvider) {
    // The fragment provider is resolved on every call, so each get() calls getBundle again with
    // whatever fragment that provider currently yields.
    return proxyGetBundle(module, fragmentProvider.get());
  }

  public static BroadcastMainPresenterModule_GetBundleFactory create(
      BroadcastMainPresenterModule module, Provider<BroadcastMainFragment> fragmentProvider) {
    return new BroadcastMainPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  public static Bundle proxyGetBundle(BroadcastMainPresenterModule instance, BroadcastMainFragment fragment) {
    // If getBundle returns null, checkNotNull throws here with this message instead of passing
    // null on to the presenter's dependencies.
    return Preconditions.checkNotNull(instance.getBundle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
