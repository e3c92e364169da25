/*
 * Completes injection of a ChooseMediaBottomSheet by setting its view-model factory. It delegates
 * to DaggerBaseCleanCustomBottomSheetFragment_MembersInjector rather than the plain fragment
 * injector used elsewhere.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanCustomBottomSheetFragment_MembersInjector;

import javax.inject.Provider;

public final class ChooseMediaBottomSheet_MembersInjector implements MembersInjector<ChooseMediaBottomSheet> {
  /**
   * Source of the factory that builds CleanPresenterStorage for the sheet's view and presenter.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaBottomSheetView, ChooseMediaBottomSheetPresenter>>> valueProvider;

  public ChooseMediaBottomSheet_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaBottomSheetView, ChooseMediaBottomSheetPresenter>>> valueProvider) {
    this.valueProvider = valueProvider;
  }

  public static MembersInjector<ChooseMediaBottomSheet> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaBottomSheetView, ChooseMediaBottomSheetPresenter>>> valueProvider) {
    return new ChooseMediaBottomSheet_MembersInjector(valueProvider);
  }

  @Override
  public void injectMembers(ChooseMediaBottomSheet instance) {
    // Fetches a new value from the provider on every injectMembers call.
    DaggerBaseCleanCustomBottomSheetFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
  }
}
