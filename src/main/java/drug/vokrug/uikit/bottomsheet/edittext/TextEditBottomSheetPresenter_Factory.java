/*
 * Builds TextEditBottomSheetPresenter objects from two dependencies: the argument Bundle and an
 * ISmilesComponent. Each get() resolves both providers and calls the constructor, so every call
 * yields a new presenter. newTextEditBottomSheetPresenter does the same from values already in
 * hand, with no providers involved.
 */
package drug.vokrug.uikit.bottomsheet.edittext;

import android.os.Bundle;

import dagger.internal.Factory;

import drug.vokrug.emoticon.ISmilesComponent;

import javax.inject.Provider;

public final class TextEditBottomSheetPresenter_Factory implements Factory<TextEditBottomSheetPresenter> {
      private final Provider<Bundle> argumentsProvider;

      private final Provider<ISmilesComponent> smilesComponentProvider;

      public TextEditBottomSheetPresenter_Factory(Provider<Bundle> argumentsProvider,
            Provider<ISmilesComponent> smilesComponentProvider) {
            this.argumentsProvider = argumentsProvider;
            this.smilesComponentProvider = smilesComponentProvider;
      }

      @Override
      public TextEditBottomSheetPresenter get() {
            return provideInstance(argumentsProvider, smilesComponentProvider);
      }

      public static TextEditBottomSheetPresenter provideInstance(Provider<Bundle> argumentsProvider,
            Provider<ISmilesComponent> smilesComponentProvider) {
            // Providers are resolved left to right in constructor-argument order: the arguments
            // Bundle first, then the smiles component.
            return new TextEditBottomSheetPresenter(argumentsProvider.get(), smilesComponentProvider.get());
      }

      /**
       * create only stores the two providers; nothing is resolved until get() is called.
       */
      public static TextEditBottomSheetPresenter_Factory create(Provider<Bundle> argumentsProvider,
            Provider<ISmilesComponent> smilesComponentProvider) {
            return new TextEditBottomSheetPresenter_Factory(argumentsProvider, smilesComponentProvider);
      }

      public static TextEditBottomSheetPresenter newTextEditBottomSheetPresenter(Bundle arguments,
            ISmilesComponent smilesComponent) {
            return new TextEditBottomSheetPresenter(arguments, smilesComponent);
      }
}
