/*
 * Fills the injectable fields of a ProfileInterestsFragment after it is created. injectMembers
 * takes one value from each provider, hands the view model to DaggerBaseFragment_MembersInjector
 * for the field the base fragment declares, and writes the navigator straight into the fragment's
 * own field.
 */
package drug.vokrug.profile.presentation.interests.profile;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.profile.IQuestionnaireNavigator;

import javax.inject.Provider;

public final class ProfileInterestsFragment_MembersInjector implements MembersInjector<ProfileInterestsFragment> {
  private final Provider<IProfileInterestsFragmentViewModel> viewModelProvider;

  private final Provider<IQuestionnaireNavigator> navigatorProvider;

  public ProfileInterestsFragment_MembersInjector(
      Provider<IProfileInterestsFragmentViewModel> viewModelProvider,
      Provider<IQuestionnaireNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ProfileInterestsFragment> create(
      Provider<IProfileInterestsFragmentViewModel> viewModelProvider,
      Provider<IQuestionnaireNavigator> navigatorProvider) {
    return new ProfileInterestsFragment_MembersInjector(viewModelProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(ProfileInterestsFragment instance) {
    // The inherited view model is set first, then the navigator. Each call asks the providers
    // again, so injecting the same fragment twice replaces both values.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Static, so a caller can set only the navigator without holding providers. It writes the field
   * directly, so the field cannot be private.
   */
  public static void injectNavigator(ProfileInterestsFragment instance,
      IQuestionnaireNavigator navigator) {
    instance.navigator = navigator;
  }
}
