/*
 * Obtains the arguments Bundle for the choose-option presenter from
 * ChooseOptionBottomSheetPresenterModule.getBundle, given the sheet instance. get forwards to
 * provideInstance, which resolves the sheet from its provider and calls proxyGetBundle; that
 * method invokes the module and fails fast on null. The factory keeps no state beyond the module
 * and the provider it was created with.
 */
package drug.vokrug.uikit.bottomsheet.chooseoption;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseOptionBottomSheetPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final ChooseOptionBottomSheetPresenterModule module;

  /**
   * Supplies the bottom-sheet instance that getBundle reads from.
   */
  private final Provider<ChooseOptionBottomSheet> fragmentProvider;

  public ChooseOptionBottomSheetPresenterModule_GetBundleFactory(
      ChooseOptionBottomSheetPresenterModule module,
      Provider<ChooseOptionBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Bundle provideInstance(ChooseOptionBottomSheetPresenterModule module,
      Provider<ChooseOptionBottomSheet> fragmentProvider) {
    return proxyGetBundle(module, fragmentProvider.get());
  }

  public static ChooseOptionBottomSheetPresenterModule_GetBundleFactory create(
      ChooseOptionBottomSheetPresenterModule module,
      Provider<ChooseOptionBottomSheet> fragmentProvider) {
    return new ChooseOptionBottomSheetPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  public static Bundle proxyGetBundle(ChooseOptionBottomSheetPresenterModule instance,
      ChooseOptionBottomSheet fragment) {
    // A null Bundle stops here with a NullPointerException rather than reaching consumers of the
    // binding.
    return Preconditions.checkNotNull(instance.getBundle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
