/*
 * Provides the Bundle handed to ChooseMediaViewerPresenter by delegating to the module's getBundle
 * with the current fragment. get and provideInstance resolve the fragment through the provider
 * each time, and proxyGetBundle then enforces a non-null result. Nothing is memoized, so repeated
 * gets repeat the module call.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseMediaViewerPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final ChooseMediaViewerPresenterModule module;

  private final Provider<ChooseMediaViewerFragment> fragmentProvider;

  public ChooseMediaViewerPresenterModule_GetBundleFactory(ChooseMediaViewerPresenterModule module,
      Provider<ChooseMediaViewerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Bundle provideInstance(ChooseMediaViewerPresenterModule module,
      Provider<ChooseMediaViewerFragment> fragmentProvider) {
    // The fragment provider is queried only here, at request time.
    return proxyGetBundle(module, fragmentProvider.get());
  }

  public static ChooseMediaViewerPresenterModule_GetBundleFactory create(
      ChooseMediaViewerPresenterModule module,
      Provider<ChooseMediaViewerFragment> fragmentProvider) {
    return new ChooseMediaViewerPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  public static Bundle proxyGetBundle(ChooseMediaViewerPresenterModule instance,
      ChooseMediaViewerFragment fragment) {
    // Throws NullPointerException with this message if getBundle yields null, so anything built
    // from this binding can rely on having a Bundle.
    return Preconditions.checkNotNull(instance.getBundle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
