/*
 * Fills the injectable fields of a ChangePhoneActivity from eight Dagger providers. Seven of the
 * values go through AuthActivity_MembersInjector's static setters, so ChangePhoneActivity must be
 * assignable to the parameter type those setters take. The eighth, the change-phone use cases, is
 * set through this class's own injectChangePhoneUseCases. Each injectMembers call reads every
 * provider exactly once, in the order of the constructor arguments, and writes the result onto the
 * instance. The only state is the final provider fields set at construction.
 */
package drug.vokrug.activity.auth;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.domain.IChangePhoneUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.auth.presentation.SocialAuthNavigator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.stats.IAuthStatUseCase;

import javax.inject.Provider;

public final class ChangePhoneActivity_MembersInjector implements MembersInjector<ChangePhoneActivity> {
  /**
   * Provider of the fragment-level DispatchingAndroidInjector. The activity stores it through
   * AuthActivity's injectInjector setter.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IAuthNavigator> authNavigatorProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  private final Provider<SocialAuthNavigator> socialAuthNavigatorProvider;

  /**
   * The only dependency specific to changing the phone number. Every other provider feeds a field
   * that the setters treat as part of AuthActivity.
   */
  private final Provider<IChangePhoneUseCases> changePhoneUseCasesProvider;

  /**
   * The argument order here must match create and the order in which injectMembers reads the
   * providers. That order is injector first, change-phone use cases last.
   */
  public ChangePhoneActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<SocialAuthNavigator> socialAuthNavigatorProvider,
      Provider<IChangePhoneUseCases> changePhoneUseCasesProvider) {
    this.injectorProvider = injectorProvider;
    this.authUseCasesProvider = authUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.socialAuthNavigatorProvider = socialAuthNavigatorProvider;
    this.changePhoneUseCasesProvider = changePhoneUseCasesProvider;
  }

  public static MembersInjector<ChangePhoneActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<SocialAuthNavigator> socialAuthNavigatorProvider,
      Provider<IChangePhoneUseCases> changePhoneUseCasesProvider) {
    // Static factory that forwards all eight providers to the constructor unchanged.
    return new ChangePhoneActivity_MembersInjector(injectorProvider, authUseCasesProvider, configUseCasesProvider, commonNavigatorProvider, authNavigatorProvider, authStatUseCaseProvider, socialAuthNavigatorProvider, changePhoneUseCasesProvider);
  }

  @Override
  public void injectMembers(ChangePhoneActivity instance) {
    // The fragment injector is written first, before any use case or navigator field.
    AuthActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    AuthActivity_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
    AuthActivity_MembersInjector.injectConfigUseCases(instance, configUseCasesProvider.get());
    AuthActivity_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
    AuthActivity_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
    AuthActivity_MembersInjector.injectAuthStatUseCase(instance, authStatUseCaseProvider.get());
    // The social auth navigator is the last field handled by AuthActivity's setters.
    AuthActivity_MembersInjector.injectSocialAuthNavigator(instance, socialAuthNavigatorProvider.get());
    // The activity's own field is set after all inherited ones.
    injectChangePhoneUseCases(instance, changePhoneUseCasesProvider.get());
  }

  /**
   * Direct assignment with no null check. It is public and static so other code can set the field
   * without building this injector.
   */
  public static void injectChangePhoneUseCases(ChangePhoneActivity instance,
      IChangePhoneUseCases changePhoneUseCases) {
    instance.changePhoneUseCases = changePhoneUseCases;
  }
}
