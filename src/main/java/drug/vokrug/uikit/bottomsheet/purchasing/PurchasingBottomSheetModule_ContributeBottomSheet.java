/*
 * Registers how a PurchasingBottomSheet gets injected: its subcomponent, built with
 * PurchasingBottomSheetViewModelModule, has its builder bound into the class-keyed AndroidInjector
 * factory map so Android injection can find it from the fragment's class.
 */
package drug.vokrug.uikit.bottomsheet.purchasing;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PurchasingBottomSheetModule_ContributeBottomSheet.PurchasingBottomSheetSubcomponent.class)
public abstract class PurchasingBottomSheetModule_ContributeBottomSheet {
      private PurchasingBottomSheetModule_ContributeBottomSheet() {}

      @Binds
      @IntoMap
      @ClassKey(PurchasingBottomSheet.class)
      abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PurchasingBottomSheetSubcomponent.Builder builder);

      /**
       * The fragment-derived values the purchasing view model needs come from the bindings of the
       * module listed here.
       */
      @Subcomponent(modules = PurchasingBottomSheetViewModelModule.class)
      public interface PurchasingBottomSheetSubcomponent extends AndroidInjector<PurchasingBottomSheet> {
            @Subcomponent.Builder
            abstract class Builder extends AndroidInjector.Builder<PurchasingBottomSheet> {
            }
      }
}
