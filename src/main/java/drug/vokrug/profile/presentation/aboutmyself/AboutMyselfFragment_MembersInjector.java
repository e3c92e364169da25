/*
 * Fills the injected fields of an AboutMyselfFragment. injectMembers resolves the view model
 * provider and hands the result to MviBaseFragment_MembersInjector, which sets the field inherited
 * from the base fragment. It then resolves the questionnaire navigator and assigns it directly.
 * create and the static injectQuestionnaireNavigator let callers use either the whole injector or
 * the single field setter.
 */
package drug.vokrug.profile.presentation.aboutmyself;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment_MembersInjector;
import drug.vokrug.profile.IQuestionnaireNavigator;

import javax.inject.Provider;

public final class AboutMyselfFragment_MembersInjector implements MembersInjector<AboutMyselfFragment> {
  private final Provider<MviViewModel<AboutMyselfIntent, AboutMyselfViewState>> viewModelProvider;

  private final Provider<IQuestionnaireNavigator> questionnaireNavigatorProvider;

  public AboutMyselfFragment_MembersInjector(
      Provider<MviViewModel<AboutMyselfIntent, AboutMyselfViewState>> viewModelProvider,
      Provider<IQuestionnaireNavigator> questionnaireNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.questionnaireNavigatorProvider = questionnaireNavigatorProvider;
  }

  public static MembersInjector<AboutMyselfFragment> create(
      Provider<MviViewModel<AboutMyselfIntent, AboutMyselfViewState>> viewModelProvider,
      Provider<IQuestionnaireNavigator> questionnaireNavigatorProvider) {
    return new AboutMyselfFragment_MembersInjector(viewModelProvider, questionnaireNavigatorProvider);
  }

  @Override
  public void injectMembers(AboutMyselfFragment instance) {
    // The base class field is set first through the base injector, since that field is declared on
    // the parent fragment type rather than here.
    MviBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectQuestionnaireNavigator(instance, questionnaireNavigatorProvider.get());
  }

  public static void injectQuestionnaireNavigator(AboutMyselfFragment instance,
      IQuestionnaireNavigator questionnaireNavigator) {
    // The field is written directly, so it must stay non-private and visible within this package.
    instance.questionnaireNavigator = questionnaireNavigator;
  }
}
