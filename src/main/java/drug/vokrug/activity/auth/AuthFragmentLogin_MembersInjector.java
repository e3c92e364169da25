/*
 * Sets an AuthFragmentLogin's five dependencies, none of them declared by it. Four go through
 * AuthFragment_MembersInjector's setters. The region use cases go through
 * AuthFragmentPhoneInput_MembersInjector's setter, which accepts the login fragment because it is
 * assignable to AuthFragmentPhoneInput. The constructor and create only keep the providers, and
 * injectMembers resolves each once per call.
 */
package drug.vokrug.activity.auth;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.stats.IAuthStatUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "nullness:argument",
    "nullness:argument.type.incompatible",
    "nullness:dereference.of.nullable",
    "nullness:methodref.receiver.bound.invalid",
    "nullness:override",
    "nullness:return.type.incompatible"
})
public final class AuthFragmentLogin_MembersInjector implements MembersInjector<AuthFragmentLogin> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IAuthNavigator> authNavigatorProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  // Supplies the region use cases that AuthFragmentPhoneInput's setter writes. This provider is
  // what sets this injector apart from the city fragment's four-provider one.
  private final Provider<IRegionUseCases> regionUseCasesProvider;

  public AuthFragmentLogin_MembersInjector(Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IRegionUseCases> regionUseCasesProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.regionUseCasesProvider = regionUseCasesProvider;
  }

  // Static factory that only forwards to the constructor.
  public static MembersInjector<AuthFragmentLogin> create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IRegionUseCases> regionUseCasesProvider) {
    return new AuthFragmentLogin_MembersInjector(authUseCasesProvider, authNavigatorProvider, authStatUseCaseProvider, commonNavigatorProvider, regionUseCasesProvider);
  }

  // Uses the same order as AuthFragmentPhoneInput_MembersInjector, with the region use cases last.
  // A throwing get() leaves the earlier fields set and the later ones untouched.
  @Override
  public void injectMembers(AuthFragmentLogin instance) {
    AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
    AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
    AuthFragment_MembersInjector.injectAuthStatUseCase(instance, authStatUseCaseProvider.get());
    AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
    AuthFragmentPhoneInput_MembersInjector.injectRegionUseCases(instance, regionUseCasesProvider.get());
  }
}
