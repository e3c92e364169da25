/*
 * Supplies the Bundle for the gifts list presenter by passing the fragment from its provider to
 * the module's getFragmentBundle. get and provideInstance resolve the fragment only when called,
 * and proxyGetFragmentBundle makes the module call itself and rejects a null result.
 */
package drug.vokrug.gifts.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class GiftsListPresenterModule_GetFragmentBundleFactory implements Factory<Bundle> {
  private final GiftsListPresenterModule module;

  private final Provider<GiftsListFragment> fragmentProvider;

  public GiftsListPresenterModule_GetFragmentBundleFactory(GiftsListPresenterModule module,
      Provider<GiftsListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Bundle provideInstance(GiftsListPresenterModule module,
      Provider<GiftsListFragment> fragmentProvider) {
    // The fragment is taken from its provider at call time, so the Bundle comes from whichever
    // fragment instance the provider returns then.
    return proxyGetFragmentBundle(module, fragmentProvider.get());
  }

  public static GiftsListPresenterModule_GetFragmentBundleFactory create(
      GiftsListPresenterModule module, Provider<GiftsListFragment> fragmentProvider) {
    return new GiftsListPresenterModule_GetFragmentBundleFactory(module, fragmentProvider);
  }

  public static Bundle proxyGetFragmentBundle(GiftsListPresenterModule instance,
      GiftsListFragment fragment) {
    // If getFragmentBundle returns null, checkNotNull throws a NullPointerException with this
    // message, so null never reaches the presenter.
    return Preconditions.checkNotNull(
        instance.getFragmentBundle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
