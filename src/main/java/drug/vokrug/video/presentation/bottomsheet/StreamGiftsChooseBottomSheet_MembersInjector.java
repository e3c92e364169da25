/*
 * Performs members injection for StreamGiftsChooseBottomSheet, supplying only the view-model
 * factory that builds the presenter storage pairing IGiftsChooseView with
 * StreamGiftsChooseBottomSheetPresenter. The work is delegated to the base bottom-sheet fragment's
 * injector setter, so the injected field lives on that base class rather than on this fragment.
 */
package drug.vokrug.video.presentation.bottomsheet;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanBottomSheetFragment_MembersInjector;

import javax.inject.Provider;

public final class StreamGiftsChooseBottomSheet_MembersInjector
    implements MembersInjector<StreamGiftsChooseBottomSheet> {
  private final Provider<DaggerViewModelFactory<
          CleanPresenterStorage<IGiftsChooseView, StreamGiftsChooseBottomSheetPresenter>>>
      valueProvider;

  public StreamGiftsChooseBottomSheet_MembersInjector(
      Provider<
              DaggerViewModelFactory<
                  CleanPresenterStorage<
                      IGiftsChooseView, StreamGiftsChooseBottomSheetPresenter>>>
          valueProvider) {
    this.valueProvider = valueProvider;
  }

  public static MembersInjector<StreamGiftsChooseBottomSheet> create(
      Provider<
              DaggerViewModelFactory<
                  CleanPresenterStorage<
                      IGiftsChooseView, StreamGiftsChooseBottomSheetPresenter>>>
          valueProvider) {
    return new StreamGiftsChooseBottomSheet_MembersInjector(valueProvider);
  }

  /**
   * The provider is queried once per injected fragment instance, and the result is handed to the
   * base class setter.
   */
  @Override
  public void injectMembers(StreamGiftsChooseBottomSheet instance) {
    DaggerBaseCleanBottomSheetFragment_MembersInjector.injectSetDaggerViewModelFactory(
        instance, valueProvider.get());
  }
}
