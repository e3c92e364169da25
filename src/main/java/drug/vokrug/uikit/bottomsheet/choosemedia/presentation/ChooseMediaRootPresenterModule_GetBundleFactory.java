/*
 * Supplies the Bundle for the choose-media root presenter by asking ChooseMediaRootPresenterModule
 * to extract it from the fragment. get resolves the fragment from its provider and forwards to
 * proxyGetBundle, which calls the module's getBundle and rejects a null result. The Bundle is read
 * anew on every get and is not cached here.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseMediaRootPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final ChooseMediaRootPresenterModule module;

  private final Provider<ChooseMediaRootFragment> fragmentProvider;

  public ChooseMediaRootPresenterModule_GetBundleFactory(ChooseMediaRootPresenterModule module,
      Provider<ChooseMediaRootFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Bundle provideInstance(ChooseMediaRootPresenterModule module,
      Provider<ChooseMediaRootFragment> fragmentProvider) {
    // Fetches the fragment only when a Bundle is requested, not when the factory is created.
    return proxyGetBundle(module, fragmentProvider.get());
  }

  public static ChooseMediaRootPresenterModule_GetBundleFactory create(
      ChooseMediaRootPresenterModule module, Provider<ChooseMediaRootFragment> fragmentProvider) {
    return new ChooseMediaRootPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  public static Bundle proxyGetBundle(ChooseMediaRootPresenterModule instance,
      ChooseMediaRootFragment fragment) {
    // checkNotNull throws NullPointerException with this message if getBundle returns null, so
    // consumers of this binding never receive a null Bundle.
    return Preconditions.checkNotNull(instance.getBundle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
