/*
 * Supplies the Bundle that configures the albums presenter by giving the current
 * ChooseMediaAlbumsFragment to the module's getBundle. get and provideInstance share this path,
 * while proxyGetBundle works from a fragment already in hand.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseMediaAlbumsPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final ChooseMediaAlbumsPresenterModule module;

  private final Provider<ChooseMediaAlbumsFragment> fragmentProvider;

  public ChooseMediaAlbumsPresenterModule_GetBundleFactory(
      ChooseMediaAlbumsPresenterModule module,
      Provider<ChooseMediaAlbumsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Bundle provideInstance(ChooseMediaAlbumsPresenterModule module,
      Provider<ChooseMediaAlbumsFragment> fragmentProvider) {
    // The fragment provider is resolved on each call rather than once at construction.
    return proxyGetBundle(module, fragmentProvider.get());
  }

  public static ChooseMediaAlbumsPresenterModule_GetBundleFactory create(
      ChooseMediaAlbumsPresenterModule module,
      Provider<ChooseMediaAlbumsFragment> fragmentProvider) {
    return new ChooseMediaAlbumsPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  public static Bundle proxyGetBundle(ChooseMediaAlbumsPresenterModule instance,
      ChooseMediaAlbumsFragment fragment) {
    // A null from getBundle fails fast here with NullPointerException, so the presenter never
    // receives null arguments from this factory.
    return Preconditions.checkNotNull(instance.getBundle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
