/*
 * Dagger factory that supplies the questionnaire screen's MVI view model by calling
 * QuestionnaireFragmentViewModelModule.provideViewModelInterface with the fragment and a
 * DaggerViewModelFactory. get forwards to provideInstance, which resolves both providers at call
 * time and passes the values to proxyProvideViewModelInterface. That method runs the module method
 * and rejects a null result. create builds a factory from the module and the two providers without
 * resolving them.
 */
package drug.vokrug.profile.presentation.questionnaire.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerFragment;
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerIntents;
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerViewModel;
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerViewState;

import javax.inject.Provider;

public final class QuestionnaireFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<MviViewModel<QuestionnaireAnswerIntents, QuestionnaireAnswerViewState>> {
  /**
   * Module instance whose provideViewModelInterface does the actual construction.
   */
  private final QuestionnaireFragmentViewModelModule module;

  private final Provider<QuestionnaireAnswerFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<QuestionnaireAnswerViewModel>> factoryProvider;

  public QuestionnaireFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      QuestionnaireFragmentViewModelModule module,
      Provider<QuestionnaireAnswerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<QuestionnaireAnswerViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MviViewModel<QuestionnaireAnswerIntents, QuestionnaireAnswerViewState> get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static MviViewModel<QuestionnaireAnswerIntents, QuestionnaireAnswerViewState> provideInstance(
      QuestionnaireFragmentViewModelModule module,
      Provider<QuestionnaireAnswerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<QuestionnaireAnswerViewModel>> factoryProvider) {
    // Both providers are queried on every call, so each get uses whatever fragment and factory
    // they yield at that moment; nothing is cached here.
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static QuestionnaireFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      QuestionnaireFragmentViewModelModule module,
      Provider<QuestionnaireAnswerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<QuestionnaireAnswerViewModel>> factoryProvider) {
    return new QuestionnaireFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Takes values that are already resolved instead of providers, so the module method can be
   * called without going through a factory.
   */
  public static MviViewModel<QuestionnaireAnswerIntents, QuestionnaireAnswerViewState> proxyProvideViewModelInterface(
      QuestionnaireFragmentViewModelModule instance, QuestionnaireAnswerFragment fragment,
      DaggerViewModelFactory<QuestionnaireAnswerViewModel> factory) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message, and no null view model reaches the fragment.
    return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
