/*
 * Registers an injector for PurchaseStickersDialogFragment in Dagger's Android injector map. The
 * map entry is keyed by the fragment class and points to a subcomponent builder. That subcomponent
 * installs PurchaseStickersPresenterModule, so the presenter's bindings exist only while a
 * fragment is being injected.
 */
package drug.vokrug.stickers.presentation;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PurchaseStickersDialogFragmentModule_PurchaseStickersDialogFragment.PurchaseStickersDialogFragmentSubcomponent.class)
public abstract class PurchaseStickersDialogFragmentModule_PurchaseStickersDialogFragment {
  private PurchaseStickersDialogFragmentModule_PurchaseStickersDialogFragment() {}

  /**
   * IntoMap with ClassKey adds the builder under the fragment's class, which is how
   * AndroidInjection finds the right factory for a given fragment at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(PurchaseStickersDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PurchaseStickersDialogFragmentSubcomponent.Builder builder);

  /**
   * Each fragment injection creates its own subcomponent, so bindings from
   * PurchaseStickersPresenterModule are built per fragment instance.
   */
  @Subcomponent(modules = PurchaseStickersPresenterModule.class)
  public interface PurchaseStickersDialogFragmentSubcomponent extends AndroidInjector<PurchaseStickersDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PurchaseStickersDialogFragment> {}
  }
}
