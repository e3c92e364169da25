/*
 * Sets the view model field of a ModeratorsInfoBottomSheet through Dagger's MembersInjector
 * contract. injectMembers asks the stored provider for a value and hands it to the static
 * injectViewModel, which other code can also call directly.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModeratorsInfoBottomSheet_MembersInjector implements MembersInjector<ModeratorsInfoBottomSheet> {
  private final Provider<IModeratorsInfoBsViewModel> viewModelProvider;

  public ModeratorsInfoBottomSheet_MembersInjector(
      Provider<IModeratorsInfoBsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ModeratorsInfoBottomSheet> create(
      Provider<IModeratorsInfoBsViewModel> viewModelProvider) {
    return new ModeratorsInfoBottomSheet_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ModeratorsInfoBottomSheet instance) {
    // The provider is asked again on every call, so whether sheets share one view model depends on
    // how the view model binding is scoped.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ModeratorsInfoBottomSheet instance,
      IModeratorsInfoBsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
