/*
 * Injects the two dependencies of an existing ViewersListBottomSheet: injectMembers sets its view
 * model first and then its navigator, each from its own provider.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

import javax.inject.Provider;

public final class ViewersListBottomSheet_MembersInjector implements MembersInjector<ViewersListBottomSheet> {
  private final Provider<IStreamUsersViewModel> viewModelProvider;

  private final Provider<IVideoStreamNavigator> navigatorProvider;

  public ViewersListBottomSheet_MembersInjector(
      Provider<IStreamUsersViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ViewersListBottomSheet> create(
      Provider<IStreamUsersViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> navigatorProvider) {
    return new ViewersListBottomSheet_MembersInjector(viewModelProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(ViewersListBottomSheet instance) {
    // The view model is set through the static helper of
    // DaggerBottomSheetDialogFragment_MembersInjector, which accepts this sheet, so how that
    // assignment is done is decided there, not in this class.
    DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // Runs after the view model, so if that provider throws, the navigator stays unset.
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the navigator field directly, so that field must stay visible from this package for
   * this code to compile.
   */
  public static void injectNavigator(ViewersListBottomSheet instance,
      IVideoStreamNavigator navigator) {
    instance.navigator = navigator;
  }
}
