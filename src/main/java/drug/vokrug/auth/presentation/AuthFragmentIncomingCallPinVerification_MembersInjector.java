/*
 * Fills the injected fields of AuthFragmentIncomingCallPinVerification. injectMembers sets the
 * four fields common to auth fragments through the static setters of AuthFragment_MembersInjector,
 * then its own viewViewModel field through injectViewViewModel. Each provider's get is called once
 * per injectMembers call. create and the constructor only store the five providers.
 */
package drug.vokrug.auth.presentation;

import com.lannetia.auth.presentation.IAuthIncomingCallVerificationViewModel;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.activity.auth.AuthFragment_MembersInjector;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.stats.IAuthStatUseCase;

import javax.inject.Provider;

public final class AuthFragmentIncomingCallPinVerification_MembersInjector implements MembersInjector<AuthFragmentIncomingCallPinVerification> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IAuthNavigator> authNavigatorProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  /**
   * Provider for the fragment's own view model; the other four feed fields set through
   * AuthFragment_MembersInjector.
   */
  private final Provider<IAuthIncomingCallVerificationViewModel> viewViewModelProvider;

  public AuthFragmentIncomingCallPinVerification_MembersInjector(Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAuthIncomingCallVerificationViewModel> viewViewModelProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.viewViewModelProvider = viewViewModelProvider;
  }

  public static MembersInjector<AuthFragmentIncomingCallPinVerification> create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAuthIncomingCallVerificationViewModel> viewViewModelProvider) {
    return new AuthFragmentIncomingCallPinVerification_MembersInjector(authUseCasesProvider, authNavigatorProvider, authStatUseCaseProvider, commonNavigatorProvider, viewViewModelProvider);
  }

  /**
   * Order is fixed: auth use cases, auth navigator, stat use case, common navigator, then the view
   * model. A provider that throws stops injection with the earlier fields already set and the
   * later ones untouched.
   */
  @Override
  public void injectMembers(AuthFragmentIncomingCallPinVerification instance) {
    AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
    AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
    AuthFragment_MembersInjector.injectAuthStatUseCase(instance, authStatUseCaseProvider.get());
    AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
    injectViewViewModel(instance, viewViewModelProvider.get());
  }

  /**
   * Assigns the field directly, which works because the fragment field is reachable from this
   * package. It does no null check and can also be called alone with a view model already in hand.
   */
  public static void injectViewViewModel(AuthFragmentIncomingCallPinVerification instance, IAuthIncomingCallVerificationViewModel viewViewModel) {
    instance.viewViewModel = viewViewModel;
  }
}
