/*
 * Injects a QuestionnaireInterestsTagsFragment with a view model and a
 * QuestionnaireViewModelFactory. The view model goes through DaggerBaseFragment_MembersInjector
 * into the field the base fragment declares. The factory is assigned straight to the fragment's
 * own viewModelFactory field.
 */
package drug.vokrug.profile.presentation.interests.questionnaire;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.profile.di.QuestionnaireViewModelFactory;

import javax.inject.Provider;

public final class QuestionnaireInterestsTagsFragment_MembersInjector implements MembersInjector<QuestionnaireInterestsTagsFragment> {
  private final Provider<QuestionnaireInterestsTagsViewModel> viewModelProvider;

  private final Provider<QuestionnaireViewModelFactory> viewModelFactoryProvider;

  public QuestionnaireInterestsTagsFragment_MembersInjector(
      Provider<QuestionnaireInterestsTagsViewModel> viewModelProvider,
      Provider<QuestionnaireViewModelFactory> viewModelFactoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<QuestionnaireInterestsTagsFragment> create(
      Provider<QuestionnaireInterestsTagsViewModel> viewModelProvider,
      Provider<QuestionnaireViewModelFactory> viewModelFactoryProvider) {
    return new QuestionnaireInterestsTagsFragment_MembersInjector(viewModelProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(QuestionnaireInterestsTagsFragment instance) {
    // Both providers are read on every call, the view model before the factory, so the fragment
    // receives a directly injected view model and also a factory that can make view models.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static entry point that sets only viewModelFactory and leaves the view model field untouched.
   */
  public static void injectViewModelFactory(QuestionnaireInterestsTagsFragment instance,
      QuestionnaireViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
