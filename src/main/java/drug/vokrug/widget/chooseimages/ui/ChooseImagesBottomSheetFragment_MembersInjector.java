/*
 * Gives ChooseImagesBottomSheetFragment its ChooseImagesNavigator. injectMembers asks the stored
 * provider for a navigator, and the static injectChooseImagesNavigator writes it straight into the
 * fragment's field.
 */
package drug.vokrug.widget.chooseimages.ui;

import dagger.MembersInjector;

import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

import javax.inject.Provider;

public final class ChooseImagesBottomSheetFragment_MembersInjector implements MembersInjector<ChooseImagesBottomSheetFragment> {
  private final Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider;

  public ChooseImagesBottomSheetFragment_MembersInjector(
      Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider) {
    this.chooseImagesNavigatorProvider = chooseImagesNavigatorProvider;
  }

  public static MembersInjector<ChooseImagesBottomSheetFragment> create(
      Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider) {
    return new ChooseImagesBottomSheetFragment_MembersInjector(chooseImagesNavigatorProvider);
  }

  @Override
  public void injectMembers(ChooseImagesBottomSheetFragment instance) {
    // The provider is queried on every call, so injecting the same fragment twice replaces its
    // navigator with whatever the provider returns the second time.
    injectChooseImagesNavigator(instance, chooseImagesNavigatorProvider.get());
  }

  public static void injectChooseImagesNavigator(ChooseImagesBottomSheetFragment instance,
      ChooseImagesNavigator chooseImagesNavigator) {
    instance.chooseImagesNavigator = chooseImagesNavigator;
  }
}
