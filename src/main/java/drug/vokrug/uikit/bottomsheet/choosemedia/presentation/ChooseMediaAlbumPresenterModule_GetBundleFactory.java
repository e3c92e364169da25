/*
 * Provides the argument Bundle for the album presenter. Each get asks the fragment provider for
 * the current fragment, passes it to the module's getBundle and rejects a null result. The static
 * methods let the same lookup run with or without a factory instance.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseMediaAlbumPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final ChooseMediaAlbumPresenterModule module;

  private final Provider<ChooseMediaAlbumFragment> fragmentProvider;

  public ChooseMediaAlbumPresenterModule_GetBundleFactory(ChooseMediaAlbumPresenterModule module,
      Provider<ChooseMediaAlbumFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Bundle provideInstance(ChooseMediaAlbumPresenterModule module,
      Provider<ChooseMediaAlbumFragment> fragmentProvider) {
    // The fragment is fetched on every call, so each Bundle comes from whichever fragment the
    // provider yields at that moment.
    return proxyGetBundle(module, fragmentProvider.get());
  }

  public static ChooseMediaAlbumPresenterModule_GetBundleFactory create(
      ChooseMediaAlbumPresenterModule module,
      Provider<ChooseMediaAlbumFragment> fragmentProvider) {
    return new ChooseMediaAlbumPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  public static Bundle proxyGetBundle(ChooseMediaAlbumPresenterModule instance,
      ChooseMediaAlbumFragment fragment) {
    // A null Bundle from getBundle throws NullPointerException with this message instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(instance.getBundle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
