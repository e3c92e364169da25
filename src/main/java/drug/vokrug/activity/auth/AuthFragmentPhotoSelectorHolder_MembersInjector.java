/*
 * Fills the injectable fields of an AuthFragmentPhotoSelectorHolder from five Dagger providers.
 * The providers are fixed at construction, and each injectMembers call pulls one value from each
 * of them. Four values go through AuthFragment_MembersInjector's static setters, because those
 * fields belong to AuthFragment. The chooser navigator goes through this class's own
 * injectChooseImagesNavigator, which AuthFragmentPhoto_MembersInjector also calls for its subtype.
 */
package drug.vokrug.activity.auth;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

import javax.inject.Provider;

public final class AuthFragmentPhotoSelectorHolder_MembersInjector implements MembersInjector<AuthFragmentPhotoSelectorHolder> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IAuthNavigator> authNavigatorProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider;

  public AuthFragmentPhotoSelectorHolder_MembersInjector(
      Provider<IAuthUseCases> authUseCasesProvider,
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

  /**
   * Static factory that does the same as the constructor and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<AuthFragmentPhotoSelectorHolder> create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider) {
    return new AuthFragmentPhotoSelectorHolder_MembersInjector(authUseCasesProvider, authNavigatorProvider, authStatUseCaseProvider, commonNavigatorProvider, chooseImagesNavigatorProvider);
  }

  @Override
  public void injectMembers(AuthFragmentPhotoSelectorHolder instance) {
    // Handing the instance to AuthFragment's setters only compiles because
    // AuthFragmentPhotoSelectorHolder is assignable to AuthFragment, so the inherited fields are
    // written before the holder's own.
    AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
    AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
    AuthFragment_MembersInjector.injectAuthStatUseCase(instance, authStatUseCaseProvider.get());
    AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
    // The holder's own field is set last, after all inherited fields are in place.
    injectChooseImagesNavigator(instance, chooseImagesNavigatorProvider.get());
  }

  /**
   * Public and static so injectors for subtypes can set this field without holding their own copy
   * of this injector. It writes the field directly with no null check, so the field must stay
   * visible to this package.
   */
  public static void injectChooseImagesNavigator(AuthFragmentPhotoSelectorHolder instance,
      ChooseImagesNavigator chooseImagesNavigator) {
    instance.chooseImagesNavigator = chooseImagesNavigator;
  }
}
