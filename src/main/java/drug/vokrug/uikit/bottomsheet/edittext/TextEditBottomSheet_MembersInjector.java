/*
 * Injects a TextEditBottomSheet after it is created by giving it a DaggerViewModelFactory that
 * produces a CleanPresenterStorage pairing ITextEditBottomSheetView with
 * TextEditBottomSheetPresenter. The assignment itself goes through the injector of the
 * DaggerBaseCleanBottomSheetFragment base type rather than being done here.
 */
package drug.vokrug.uikit.bottomsheet.edittext;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanBottomSheetFragment_MembersInjector;

import javax.inject.Provider;

public final class TextEditBottomSheet_MembersInjector implements MembersInjector<TextEditBottomSheet> {
      private final Provider<DaggerViewModelFactory<CleanPresenterStorage<ITextEditBottomSheetView, TextEditBottomSheetPresenter>>> valueProvider;

      public TextEditBottomSheet_MembersInjector(
            Provider<DaggerViewModelFactory<CleanPresenterStorage<ITextEditBottomSheetView, TextEditBottomSheetPresenter>>> valueProvider) {
            this.valueProvider = valueProvider;
      }

      public static MembersInjector<TextEditBottomSheet> create(
            Provider<DaggerViewModelFactory<CleanPresenterStorage<ITextEditBottomSheetView, TextEditBottomSheetPresenter>>> valueProvider) {
            return new TextEditBottomSheet_MembersInjector(valueProvider);
      }

      @Override
      public void injectMembers(TextEditBottomSheet instance) {
            // A new factory value is requested from the provider on every injectMembers call, so
            // injecting the same sheet twice asks the provider twice.
            DaggerBaseCleanBottomSheetFragment_MembersInjector.injectSetDaggerViewModelFactory(instance,
                  valueProvider.get());
      }
}
