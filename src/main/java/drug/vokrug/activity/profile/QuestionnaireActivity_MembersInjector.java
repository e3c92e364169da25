/*
 * Fills the injectable fields of an existing QuestionnaireActivity. create builds this injector
 * from two providers, and injectMembers resolves each provider only at injection time. The
 * fragment injector is written first through UpdateableActivity_MembersInjector's static helper,
 * because that field belongs to the base class. The questionnaire view model factory is written
 * second.
 */
package drug.vokrug.activity.profile;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.profile.di.QuestionnaireViewModelFactory;

import javax.inject.Provider;

public final class QuestionnaireActivity_MembersInjector implements MembersInjector<QuestionnaireActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  private final Provider<QuestionnaireViewModelFactory> viewModelFactoryProvider;

  public QuestionnaireActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<QuestionnaireViewModelFactory> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<QuestionnaireActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<QuestionnaireViewModelFactory> viewModelFactoryProvider) {
    return new QuestionnaireActivity_MembersInjector(injectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(QuestionnaireActivity instance) {
    // Sets the inherited field before the subclass field, so the base class's state is in place
    // first.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(QuestionnaireActivity instance,
      QuestionnaireViewModelFactory viewModelFactory) {
    // Assigns the field directly, so viewModelFactory must stay visible from this package and must
    // not be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
