/*
 * Registers how a TextEditBottomSheet gets injected: a subcomponent built with
 * TextEditBottomSheetPresenterModule has its builder bound into Dagger's class-keyed map of
 * AndroidInjector factories, so Android injection can look it up from the fragment's class.
 */
package drug.vokrug.uikit.bottomsheet.edittext;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TextEditBottomSheetModule_ContributeTextEditBottomSheet.TextEditBottomSheetSubcomponent.class)
public abstract class TextEditBottomSheetModule_ContributeTextEditBottomSheet {
      private TextEditBottomSheetModule_ContributeTextEditBottomSheet() {}

      /**
       * Keyed by TextEditBottomSheet.class, so a second factory bound under the same class key
       * would clash with this map entry.
       */
      @Binds
      @IntoMap
      @ClassKey(TextEditBottomSheet.class)
      abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TextEditBottomSheetSubcomponent.Builder builder);

      @Subcomponent(modules = TextEditBottomSheetPresenterModule.class)
      public interface TextEditBottomSheetSubcomponent extends AndroidInjector<TextEditBottomSheet> {
            @Subcomponent.Builder
            abstract class Builder extends AndroidInjector.Builder<TextEditBottomSheet> {
            }
      }
}
