/*
 * Sets the dependencies of an AuthFragmentData, with no field set by a setter declared here. The
 * four shared auth fields go through AuthFragment_MembersInjector's setters, and the image chooser
 * navigator goes through AuthFragmentPhotoSelectorHolder_MembersInjector's setter. The constructor
 * and create only keep the five providers, and each provider is asked for a value once per
 * injectMembers call.
 */
package drug.vokrug.activity.auth;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

import javax.inject.Provider;

@SuppressWarnings({
    "nullness:argument",
    "nullness:argument.type.incompatible",
    "nullness:dereference.of.nullable",
    "nullness:methodref.receiver.bound.invalid",
    "nullness:override",
    "nullness:return.type.incompatible"
})
public final class AuthFragmentData_MembersInjector implements MembersInjector<AuthFragmentData> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IAuthNavigator> authNavigatorProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  // Feeds the image chooser navigator field, which the fragment receives through the photo
  // selector holder's setter rather than one of AuthFragment's.
  private final Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider;

  public AuthFragmentData_MembersInjector(Provider<IAuthUseCases> authUseCasesProvider,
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

  // Static factory that only forwards to the constructor, giving callers a
  // MembersInjector<AuthFragmentData> without naming this class.
  public static MembersInjector<AuthFragmentData> create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider) {
    return new AuthFragmentData_MembersInjector(authUseCasesProvider, authNavigatorProvider, authStatUseCaseProvider, commonNavigatorProvider, chooseImagesNavigatorProvider);
  }

  // The four auth fields are set before the image chooser navigator. If any get() throws, the
  // fields assigned before it keep their values and the rest stay as they were.
  @Override
  public void injectMembers(AuthFragmentData instance) {
    AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
    AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
    AuthFragment_MembersInjector.injectAuthStatUseCase(instance, authStatUseCaseProvider.get());
    AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
    AuthFragmentPhotoSelectorHolder_MembersInjector.injectChooseImagesNavigator(instance, chooseImagesNavigatorProvider.get());
  }
}
