/*
 * Dagger members injector for AuthFragment, holding providers for its four fields: auth use cases,
 * auth navigator, auth statistics and common navigator. Its public static setters are the shared
 * entry points that the injectors for the photo, photo selector holder and registration fragments
 * call. Through these setters all of those fragments fill the inherited fields the same way.
 * injectMembers reads each provider once and passes the value to the matching setter.
 */
package drug.vokrug.activity.auth;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.stats.IAuthStatUseCase;

import javax.inject.Provider;

public final class AuthFragment_MembersInjector implements MembersInjector<AuthFragment> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IAuthNavigator> authNavigatorProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  public AuthFragment_MembersInjector(Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  public static MembersInjector<AuthFragment> create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    // Builds an injector over the four providers, with no validation of the arguments.
    return new AuthFragment_MembersInjector(
        authUseCasesProvider, authNavigatorProvider, authStatUseCaseProvider, commonNavigatorProvider);
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    // Fields are set in a fixed order, which the subtype injectors in this package follow as well.
    injectAuthUseCases(instance, authUseCasesProvider.get());
    injectAuthNavigator(instance, authNavigatorProvider.get());
    injectAuthStatUseCase(instance, authStatUseCaseProvider.get());
    injectCommonNavigator(instance, commonNavigatorProvider.get());
  }

  /**
   * Plain field write with no null check; whatever the provider returned is stored as is. The
   * field must be visible to this package for the assignment to compile.
   */
  public static void injectAuthUseCases(AuthFragment instance, IAuthUseCases authUseCases) {
    instance.authUseCases = authUseCases;
  }

  /**
   * Same pattern as the other setters: a direct assignment, static so that subtype injectors can
   * call it.
   */
  public static void injectAuthNavigator(
      AuthFragment instance, IAuthNavigator authNavigator) {
    instance.authNavigator = authNavigator;
  }

  /**
   * Stores the statistics use case on the fragment. Subtype injectors call this instead of writing
   * the field themselves.
   */
  public static void injectAuthStatUseCase(
      AuthFragment instance, IAuthStatUseCase authStatUseCase) {
    instance.authStatUseCase = authStatUseCase;
  }

  /**
   * Last of the four shared setters. It is also called by each subtype injector shown here.
   */
  public static void injectCommonNavigator(
      AuthFragment instance, ICommonNavigator commonNavigator) {
    instance.commonNavigator = commonNavigator;
  }
}
