/*
 * Produces the argument Bundle for the bottom sheet presenter by passing the current
 * ChooseMediaBottomSheet to the module's getBundle and refusing a null result. Here the fragment
 * type handed to getBundle is the bottom sheet itself.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseMediaBottomSheetPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final ChooseMediaBottomSheetPresenterModule module;

  /**
   * Resolved on each get, so the Bundle always reflects the sheet the provider returns at that
   * moment.
   */
  private final Provider<ChooseMediaBottomSheet> fragmentProvider;

  public ChooseMediaBottomSheetPresenterModule_GetBundleFactory(
      ChooseMediaBottomSheetPresenterModule module,
      Provider<ChooseMediaBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Bundle provideInstance(ChooseMediaBottomSheetPresenterModule module,
      Provider<ChooseMediaBottomSheet> fragmentProvider) {
    return proxyGetBundle(module, fragmentProvider.get());
  }

  public static ChooseMediaBottomSheetPresenterModule_GetBundleFactory create(
      ChooseMediaBottomSheetPresenterModule module,
      Provider<ChooseMediaBottomSheet> fragmentProvider) {
    return new ChooseMediaBottomSheetPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  public static Bundle proxyGetBundle(ChooseMediaBottomSheetPresenterModule instance,
      ChooseMediaBottomSheet fragment) {
    // A null from getBundle raises NullPointerException carrying this message instead of passing
    // null on.
    return Preconditions.checkNotNull(instance.getBundle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
