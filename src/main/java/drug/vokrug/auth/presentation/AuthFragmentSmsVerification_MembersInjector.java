/*
 * Fills the injected fields of AuthFragmentSmsVerification in a fixed order. The four shared auth
 * fields go through AuthFragment_MembersInjector's static setters, then injectViewModel assigns
 * the SMS verification view model. create and the constructor just keep the providers, and every
 * call to injectMembers pulls each of the five providers once.
 */
package drug.vokrug.auth.presentation;

import com.lannetia.auth.presentation.IAuthSmsVerificationViewModel;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.activity.auth.AuthFragment_MembersInjector;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.stats.IAuthStatUseCase;

import javax.inject.Provider;

public final class AuthFragmentSmsVerification_MembersInjector implements MembersInjector<AuthFragmentSmsVerification> {
  /**
   * These four shared-field providers are passed on to AuthFragment_MembersInjector rather than
   * written here.
   */
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IAuthNavigator> authNavigatorProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  /**
   * The only provider specific to this fragment; its value lands in the fragment's viewModel
   * field.
   */
  private final Provider<IAuthSmsVerificationViewModel> viewModelProvider;

  public AuthFragmentSmsVerification_MembersInjector(Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAuthSmsVerificationViewModel> viewModelProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AuthFragmentSmsVerification> create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAuthSmsVerificationViewModel> viewModelProvider) {
    return new AuthFragmentSmsVerification_MembersInjector(authUseCasesProvider, authNavigatorProvider, authStatUseCaseProvider, commonNavigatorProvider, viewModelProvider);
  }

  /**
   * If any provider throws, the fields set before it stay set and those after it keep their
   * previous values.
   */
  @Override
  public void injectMembers(AuthFragmentSmsVerification instance) {
    AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
    AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
    AuthFragment_MembersInjector.injectAuthStatUseCase(instance, authStatUseCaseProvider.get());
    AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * A plain field write with no null check, usable on its own when the view model is already
   * resolved.
   */
  public static void injectViewModel(AuthFragmentSmsVerification instance, IAuthSmsVerificationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
