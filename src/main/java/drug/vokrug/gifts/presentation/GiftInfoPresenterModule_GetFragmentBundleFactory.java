/*
 * Exposes the Bundle that GiftInfoPresenterModule derives from a GiftInfoDialogFragment as a
 * Dagger binding. get resolves the fragment and passes it, with the module, to
 * proxyGetFragmentBundle. That method calls the module's getFragmentBundle and rejects a null
 * result.
 */
package drug.vokrug.gifts.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiftInfoPresenterModule_GetFragmentBundleFactory implements Factory<Bundle> {
  private final GiftInfoPresenterModule module;

  private final Provider<GiftInfoDialogFragment> fragmentProvider;

  public GiftInfoPresenterModule_GetFragmentBundleFactory(GiftInfoPresenterModule module,
      Provider<GiftInfoDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Bundle provideInstance(GiftInfoPresenterModule module,
      Provider<GiftInfoDialogFragment> fragmentProvider) {
    return proxyGetFragmentBundle(module, fragmentProvider.get());
  }

  public static GiftInfoPresenterModule_GetFragmentBundleFactory create(
      GiftInfoPresenterModule module, Provider<GiftInfoDialogFragment> fragmentProvider) {
    return new GiftInfoPresenterModule_GetFragmentBundleFactory(module, fragmentProvider);
  }

  public static Bundle proxyGetFragmentBundle(GiftInfoPresenterModule instance,
      GiftInfoDialogFragment fragment) {
    // If getFragmentBundle returns null, checkNotNull throws a NullPointerException with this
    // message, so a missing Bundle fails during injection instead of reaching a presenter as null.
    return Preconditions.checkNotNull(instance.getFragmentBundle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
