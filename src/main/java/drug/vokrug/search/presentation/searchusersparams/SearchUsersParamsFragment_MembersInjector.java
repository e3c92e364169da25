/*
 * Fills the injectable fields of an already-constructed SearchUsersParamsFragment for Dagger. It
 * holds providers for the MVI view model and the questionnaire navigator. injectMembers reads both
 * and assigns them, the view model through the base fragment's injector and the navigator through
 * the static injectQuestionnaireNavigator.
 */
package drug.vokrug.search.presentation.searchusersparams;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment_MembersInjector;
import drug.vokrug.profile.IQuestionnaireNavigator;

import javax.inject.Provider;

public final class SearchUsersParamsFragment_MembersInjector implements MembersInjector<SearchUsersParamsFragment> {
  private final Provider<MviViewModel<SearchUsersParamsIntent, SearchUsersParamsViewState>> viewModelProvider;

  private final Provider<IQuestionnaireNavigator> questionnaireNavigatorProvider;

  public SearchUsersParamsFragment_MembersInjector(
      Provider<MviViewModel<SearchUsersParamsIntent, SearchUsersParamsViewState>> viewModelProvider,
      Provider<IQuestionnaireNavigator> questionnaireNavigatorProvider) {  
    this.viewModelProvider = viewModelProvider;
    this.questionnaireNavigatorProvider = questionnaireNavigatorProvider;
  }

  public static MembersInjector<SearchUsersParamsFragment> create(Provider<MviViewModel<SearchUsersParamsIntent, SearchUsersParamsViewState>> viewModelProvider, Provider<IQuestionnaireNavigator> questionnaireNavigatorProvider) {  
    return new SearchUsersParamsFragment_MembersInjector(viewModelProvider, questionnaireNavigatorProvider);
  }

  @Override
  public void injectMembers(SearchUsersParamsFragment instance) {  
    // The inherited view-model field is set first, then the fragment's own navigator; each
    // provider is read once per injection.
    MviBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectQuestionnaireNavigator(instance, questionnaireNavigatorProvider.get());
  }

  public static void injectQuestionnaireNavigator(SearchUsersParamsFragment instance, IQuestionnaireNavigator questionnaireNavigator) {  
    // Writes the field directly, so questionnaireNavigator must stay visible to this package
    // rather than private.
    instance.questionnaireNavigator = questionnaireNavigator;
  }
}
