/*
 * Exposes the Bundle that GiftsCategoriesPresenterModule derives from a GiftsCategoriesFragment as
 * a Dagger binding. get resolves the fragment and passes it, with the module, to
 * proxyGetFragmentBundle. That method calls the module's getFragmentBundle and rejects a null
 * result.
 */
package drug.vokrug.gifts.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiftsCategoriesPresenterModule_GetFragmentBundleFactory implements Factory<Bundle> {
  /**
   * The module instance is held directly, not through a provider, because getFragmentBundle is an
   * instance method on it.
   */
  private final GiftsCategoriesPresenterModule module;

  private final Provider<GiftsCategoriesFragment> fragmentProvider;

  public GiftsCategoriesPresenterModule_GetFragmentBundleFactory(
      GiftsCategoriesPresenterModule module,
      Provider<GiftsCategoriesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Bundle provideInstance(GiftsCategoriesPresenterModule module,
      Provider<GiftsCategoriesFragment> fragmentProvider) {
    return proxyGetFragmentBundle(module, fragmentProvider.get());
  }

  public static GiftsCategoriesPresenterModule_GetFragmentBundleFactory create(
      GiftsCategoriesPresenterModule module,
      Provider<GiftsCategoriesFragment> fragmentProvider) {
    return new GiftsCategoriesPresenterModule_GetFragmentBundleFactory(module, fragmentProvider);
  }

  public static Bundle proxyGetFragmentBundle(GiftsCategoriesPresenterModule instance,
      GiftsCategoriesFragment fragment) {
    // If getFragmentBundle returns null, checkNotNull throws a NullPointerException with this
    // message, so a missing Bundle fails during injection instead of reaching
    // GiftsCategoriesPresenter as null.
    return Preconditions.checkNotNull(instance.getFragmentBundle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
