/*
 * Sets the seven dependency fields of an AuthActivity from Dagger providers, after the activity
 * has been constructed elsewhere. The constructor and create only keep the providers and resolve
 * nothing. Each injectMembers call asks every provider for one value with get() and hands it to
 * the matching static setter. The setters write straight into the activity's fields, so those
 * fields must be visible from this package.
 */
package drug.vokrug.activity.auth;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.auth.presentation.SocialAuthNavigator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.stats.IAuthStatUseCase;

import javax.inject.Provider;

/**
 * Silences a nullness checker here: provider results are passed on and stored with no null test,
 * so a null from any provider ends up in its field unchanged.
 */
@SuppressWarnings({
    "nullness:argument",
    "nullness:argument.type.incompatible",
    "nullness:dereference.of.nullable",
    "nullness:methodref.receiver.bound.invalid",
    "nullness:override",
    "nullness:return.type.incompatible"
})
public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  // Supplies the fragment injector that lands in the activity's injector field. Like the other
  // provider fields, it is set once in the constructor and read on every injectMembers call.
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IAuthNavigator> authNavigatorProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  private final Provider<SocialAuthNavigator> socialAuthNavigatorProvider;

  // Each of the seven parameters has a distinct type, so passing them in the wrong order fails to
  // compile rather than mixing up dependencies.
  public AuthActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<SocialAuthNavigator> socialAuthNavigatorProvider) {
    this.injectorProvider = injectorProvider;
    this.authUseCasesProvider = authUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.socialAuthNavigatorProvider = socialAuthNavigatorProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<SocialAuthNavigator> socialAuthNavigatorProvider) {
    return new AuthActivity_MembersInjector(injectorProvider, authUseCasesProvider, configUseCasesProvider, commonNavigatorProvider, authNavigatorProvider, authStatUseCaseProvider, socialAuthNavigatorProvider);
  }

  // Fields are set in a fixed order, injector first. If a provider's get() throws, the fields
  // before it keep their new values and those after it stay untouched. A null instance throws
  // NullPointerException at the first assignment, but only after injectorProvider.get() has run,
  // because arguments are evaluated before the call.
  @Override
  public void injectMembers(AuthActivity instance) {
    injectInjector(instance, injectorProvider.get());
    injectAuthUseCases(instance, authUseCasesProvider.get());
    injectConfigUseCases(instance, configUseCasesProvider.get());
    injectCommonNavigator(instance, commonNavigatorProvider.get());
    injectAuthNavigator(instance, authNavigatorProvider.get());
    injectAuthStatUseCase(instance, authStatUseCaseProvider.get());
    injectSocialAuthNavigator(instance, socialAuthNavigatorProvider.get());
  }

  // Public and static, so a single field can be set without a MembersInjector instance. It stores
  // the given value with no check.
  public static void injectInjector(AuthActivity instance,
      DispatchingAndroidInjector<Fragment> injector) {
    instance.injector = injector;
  }

  public static void injectAuthUseCases(AuthActivity instance, IAuthUseCases authUseCases) {
    instance.authUseCases = authUseCases;
  }

  public static void injectConfigUseCases(AuthActivity instance, IConfigUseCases configUseCases) {
    instance.configUseCases = configUseCases;
  }

  public static void injectCommonNavigator(AuthActivity instance, ICommonNavigator commonNavigator) {
    instance.commonNavigator = commonNavigator;
  }

  public static void injectAuthNavigator(AuthActivity instance, IAuthNavigator authNavigator) {
    instance.authNavigator = authNavigator;
  }

  public static void injectAuthStatUseCase(AuthActivity instance, IAuthStatUseCase authStatUseCase) {
    instance.authStatUseCase = authStatUseCase;
  }

  public static void injectSocialAuthNavigator(AuthActivity instance,
      SocialAuthNavigator socialAuthNavigator) {
    instance.socialAuthNavigator = socialAuthNavigator;
  }
}
