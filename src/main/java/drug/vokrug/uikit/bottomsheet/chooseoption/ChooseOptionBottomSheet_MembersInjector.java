/*
 * Injects a ChooseOptionBottomSheet by setting its view-model factory through the bottom-sheet
 * base injector, not the fragment injector used by the choose-media fragments. The factory comes
 * from the single provider held here and is fetched anew on each injectMembers call.
 */
package drug.vokrug.uikit.bottomsheet.chooseoption;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanBottomSheetFragment_MembersInjector;

import javax.inject.Provider;

public final class ChooseOptionBottomSheet_MembersInjector implements MembersInjector<ChooseOptionBottomSheet> {
  /**
   * Yields the factory whose presenter storage pairs IChooseOptionBottomSheetView with
   * ChooseOptionBottomSheetPresenter.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseOptionBottomSheetView, ChooseOptionBottomSheetPresenter>>> valueProvider;

  public ChooseOptionBottomSheet_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseOptionBottomSheetView, ChooseOptionBottomSheetPresenter>>> valueProvider) {
    this.valueProvider = valueProvider;
  }

  public static MembersInjector<ChooseOptionBottomSheet> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseOptionBottomSheetView, ChooseOptionBottomSheetPresenter>>> valueProvider) {
    return new ChooseOptionBottomSheet_MembersInjector(valueProvider);
  }

  @Override
  public void injectMembers(ChooseOptionBottomSheet instance) {
    // The sheet has no injected fields of its own here, so only the inherited setter is filled.
    DaggerBaseCleanBottomSheetFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
  }
}
