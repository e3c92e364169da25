/*
 * Injects StreamerFansListBottomSheet with its single dependency, an IStreamerFansViewModel. The
 * value is taken from the provider at injection time and set through the base dialog fragment's
 * injector, so the field belongs to that base class.
 */
package drug.vokrug.video.presentation.bottomsheet;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector;
import drug.vokrug.video.presentation.rating.IStreamerFansViewModel;

import javax.inject.Provider;

public final class StreamerFansListBottomSheet_MembersInjector
    implements MembersInjector<StreamerFansListBottomSheet> {
  private final Provider<IStreamerFansViewModel> viewModelProvider;

  public StreamerFansListBottomSheet_MembersInjector(
      Provider<IStreamerFansViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<StreamerFansListBottomSheet> create(
      Provider<IStreamerFansViewModel> viewModelProvider) {
    return new StreamerFansListBottomSheet_MembersInjector(viewModelProvider);
  }

  /**
   * Each call fetches a view model from the provider for that instance.
   */
  @Override
  public void injectMembers(StreamerFansListBottomSheet instance) {
    DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(
        instance, viewModelProvider.get());
  }
}
