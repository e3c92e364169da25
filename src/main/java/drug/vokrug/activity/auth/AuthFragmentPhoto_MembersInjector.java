/*
 * Injects an AuthFragmentPhoto by reusing the static setters of two other injectors. The four
 * auth-related fields are set through AuthFragment_MembersInjector, and the chooser navigator
 * through AuthFragmentPhotoSelectorHolder_MembersInjector. This class adds no setter of its own,
 * so it only works while AuthFragmentPhoto is assignable to both of those types. Each
 * injectMembers call asks every one of its five providers for a value once.
 */
package drug.vokrug.activity.auth;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

import javax.inject.Provider;

public final class AuthFragmentPhoto_MembersInjector implements MembersInjector<AuthFragmentPhoto> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IAuthNavigator> authNavigatorProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  /**
   * Provider for the one field that is not declared on AuthFragment. That field is written through
   * the photo selector holder's setter.
   */
  private final Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider;

  public AuthFragmentPhoto_MembersInjector(Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.chooseImagesNavigatorProvider = chooseImagesNavigatorProvider;
  }

  public static MembersInjector<AuthFragmentPhoto> create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider) {
    // Returns a fresh injector wrapping the given providers, with the constructor's argument order
    // kept.
    return new AuthFragmentPhoto_MembersInjector(
        authUseCasesProvider,
        authNavigatorProvider,
        authStatUseCaseProvider,
        commonNavigatorProvider,
        chooseImagesNavigatorProvider);
  }

  @Override
  public void injectMembers(AuthFragmentPhoto instance) {
    // The inherited AuthFragment fields are filled first, in the same order the AuthFragment
    // injector itself uses.
    AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
    AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
    AuthFragment_MembersInjector.injectAuthStatUseCase(instance, authStatUseCaseProvider.get());
    AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
    // Reusing the holder's setter means a rename or retype of chooseImagesNavigator there changes
    // this injection as well.
    AuthFragmentPhotoSelectorHolder_MembersInjector.injectChooseImagesNavigator(
        instance, chooseImagesNavigatorProvider.get());
  }
}
