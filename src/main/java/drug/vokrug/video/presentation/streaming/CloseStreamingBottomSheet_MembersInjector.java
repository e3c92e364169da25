/*
 * Fills the viewModel field of an existing CloseStreamingBottomSheet. injectMembers takes a value
 * from the provider on each call and hands it to injectViewModel, which writes the field directly.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloseStreamingBottomSheet_MembersInjector implements MembersInjector<CloseStreamingBottomSheet> {
  private final Provider<ICloseStreamingBSViewModel> viewModelProvider;

  public CloseStreamingBottomSheet_MembersInjector(
      Provider<ICloseStreamingBSViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CloseStreamingBottomSheet> create(
      Provider<ICloseStreamingBSViewModel> viewModelProvider) {
    return new CloseStreamingBottomSheet_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CloseStreamingBottomSheet instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CloseStreamingBottomSheet instance,
      ICloseStreamingBSViewModel viewModel) {
    // The direct field write needs viewModel to be visible in this package; a second injection
    // replaces the earlier value.
    instance.viewModel = viewModel;
  }
}
