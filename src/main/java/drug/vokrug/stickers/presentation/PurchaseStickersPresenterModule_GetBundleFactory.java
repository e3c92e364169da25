/*
 * Turns the current PurchaseStickersDialogFragment into a Bundle for Dagger by delegating to
 * PurchaseStickersPresenterModule.getBundle. The factory holds the module instance and a fragment
 * provider. Each get resolves the fragment, asks the module for its bundle and rejects null.
 */
package drug.vokrug.stickers.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PurchaseStickersPresenterModule_GetBundleFactory implements Factory<Bundle> {

  private final PurchaseStickersPresenterModule module;

  private final Provider<PurchaseStickersDialogFragment> fragmentProvider;

  public PurchaseStickersPresenterModule_GetBundleFactory(PurchaseStickersPresenterModule module,
      Provider<PurchaseStickersDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Bundle provideInstance(PurchaseStickersPresenterModule module,
      Provider<PurchaseStickersDialogFragment> fragmentProvider) {
    // The fragment is looked up on each call, so the bundle always belongs to the fragment the
    // subcomponent is injecting.
    return proxyGetBundle(module, fragmentProvider.get());
  }

  public static PurchaseStickersPresenterModule_GetBundleFactory create(
      PurchaseStickersPresenterModule module,
      Provider<PurchaseStickersDialogFragment> fragmentProvider) {
    return new PurchaseStickersPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  public static Bundle proxyGetBundle(PurchaseStickersPresenterModule instance,
      PurchaseStickersDialogFragment fragment) {
    // The provider method is not marked Nullable, so a null bundle fails here with a
    // NullPointerException carrying this message instead of reaching the presenter.
    return Preconditions.checkNotNull(
        instance.getBundle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
