/*
 * Supplies the argument Bundle for the text-edit presenter by asking
 * TextEditBottomSheetPresenterModule to read it from the current TextEditBottomSheet. get()
 * delegates to provideInstance, which pulls the fragment from its provider and hands it to
 * proxyGetBundle to call the module.
 */
package drug.vokrug.uikit.bottomsheet.edittext;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextEditBottomSheetPresenterModule_GetBundleFactory implements Factory<Bundle> {
      private final TextEditBottomSheetPresenterModule module;

      private final Provider<TextEditBottomSheet> fragmentProvider;

      public TextEditBottomSheetPresenterModule_GetBundleFactory(TextEditBottomSheetPresenterModule module,
            Provider<TextEditBottomSheet> fragmentProvider) {
            this.module = module;
            this.fragmentProvider = fragmentProvider;
      }

      @Override
      public Bundle get() {
            return provideInstance(module, fragmentProvider);
      }

      public static Bundle provideInstance(TextEditBottomSheetPresenterModule module,
            Provider<TextEditBottomSheet> fragmentProvider) {
            // The fragment is fetched fresh on each call, and the Bundle is not cached in this
            // factory.
            return proxyGetBundle(module, fragmentProvider.get());
      }

      public static TextEditBottomSheetPresenterModule_GetBundleFactory create(
            TextEditBottomSheetPresenterModule module, Provider<TextEditBottomSheet> fragmentProvider) {
            return new TextEditBottomSheetPresenterModule_GetBundleFactory(module, fragmentProvider);
      }

      public static Bundle proxyGetBundle(TextEditBottomSheetPresenterModule instance, TextEditBottomSheet fragment) {
            // A null Bundle from the module is rejected here with a NullPointerException carrying
            // this message, so consumers of this binding never receive null.
            return Preconditions.checkNotNull(instance.getBundle(fragment),
                  "Cannot return null from a non-@Nullable @Provides method");
      }
}
