/*
 * Sets an AuthFragmentCity's four dependencies, all of them fields it gets from AuthFragment. It
 * therefore has no setter of its own and reuses AuthFragment_MembersInjector's static setters. The
 * constructor and create only keep the providers, and injectMembers resolves each of them once per
 * call.
 */
package drug.vokrug.activity.auth;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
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
public final class AuthFragmentCity_MembersInjector implements MembersInjector<AuthFragmentCity> {
  // The four providers match the four shared AuthFragment fields. A city-specific dependency would
  // need a new provider field, a constructor parameter, a create parameter and a line in
  // injectMembers.
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IAuthNavigator> authNavigatorProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  public AuthFragmentCity_MembersInjector(Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  public static MembersInjector<AuthFragmentCity> create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    return new AuthFragmentCity_MembersInjector(authUseCasesProvider, authNavigatorProvider, authStatUseCaseProvider, commonNavigatorProvider);
  }

  // Fields are set in this order: use cases, auth navigator, stat use case, common navigator. A
  // throwing get() leaves the later fields unset.
  @Override
  public void injectMembers(AuthFragmentCity instance) {
    AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
    AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
    AuthFragment_MembersInjector.injectAuthStatUseCase(instance, authStatUseCaseProvider.get());
    AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
  }
}
