/*
 * Dagger factory for the questionnaire interests tags view model, exposed through its interface
 * type. Each get call resolves the fragment and a DaggerViewModelFactory for the concrete view
 * model, in that order, and passes both to the module's provideViewModelInterface. Nothing is
 * cached, so every call reaches both providers and the module again. A null result from the module
 * throws instead of being returned.
 */
package drug.vokrug.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.profile.presentation.interests.questionnaire.IQuestionnaireInterestsTagsViewModel;
import drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsFragment;
import drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsViewModel;

import javax.inject.Provider;

public final class QuestionnaireInterestsTagsFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IQuestionnaireInterestsTagsViewModel> {
  private final QuestionnaireInterestsTagsFragmentViewModelModule module;

  private final Provider<QuestionnaireInterestsTagsFragment> fragmentProvider;

  /**
   * The factory is typed to the concrete view model class, while get returns the interface.
   */
  private final Provider<DaggerViewModelFactory<QuestionnaireInterestsTagsViewModel>> factoryProvider;

  public QuestionnaireInterestsTagsFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      QuestionnaireInterestsTagsFragmentViewModelModule module,
      Provider<QuestionnaireInterestsTagsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<QuestionnaireInterestsTagsViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IQuestionnaireInterestsTagsViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IQuestionnaireInterestsTagsViewModel provideInstance(
      QuestionnaireInterestsTagsFragmentViewModelModule module,
      Provider<QuestionnaireInterestsTagsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<QuestionnaireInterestsTagsViewModel>> factoryProvider) {
    // Both providers are called on every get, the fragment first.
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static QuestionnaireInterestsTagsFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      QuestionnaireInterestsTagsFragmentViewModelModule module,
      Provider<QuestionnaireInterestsTagsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<QuestionnaireInterestsTagsViewModel>> factoryProvider) {
    // Stores the module and both providers without resolving them, so no dependency is created
    // until get is called.
    return new QuestionnaireInterestsTagsFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IQuestionnaireInterestsTagsViewModel proxyProvideViewModelInterface(
      QuestionnaireInterestsTagsFragmentViewModelModule instance,
      QuestionnaireInterestsTagsFragment fragment,
      DaggerViewModelFactory<QuestionnaireInterestsTagsViewModel> factory) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
