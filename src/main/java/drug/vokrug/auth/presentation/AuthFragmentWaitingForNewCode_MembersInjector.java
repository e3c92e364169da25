/*
 * Fills the injected fields of AuthFragmentWaitingForNewCode, whose own dependency is an
 * IChangePhoneViewModel. injectMembers first sets the four fields shared by auth fragments via
 * AuthFragment_MembersInjector, then writes viewModel via injectViewModel. The constructor and
 * create only store the providers. Each provider is asked once per injectMembers call, so the
 * lifetime of what is injected depends on those providers.
 */
package drug.vokrug.auth.presentation;

import com.lannetia.auth.presentation.IChangePhoneViewModel;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.activity.auth.AuthFragment_MembersInjector;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.stats.IAuthStatUseCase;

import javax.inject.Provider;

public final class AuthFragmentWaitingForNewCode_MembersInjector implements MembersInjector<AuthFragmentWaitingForNewCode> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IAuthNavigator> authNavigatorProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  /**
   * Typed as IChangePhoneViewModel, unlike the verification fragments' view models; it fills the
   * fragment's viewModel field.
   */
  private final Provider<IChangePhoneViewModel> viewModelProvider;

  public AuthFragmentWaitingForNewCode_MembersInjector(Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IChangePhoneViewModel> viewModelProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AuthFragmentWaitingForNewCode> create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IChangePhoneViewModel> viewModelProvider) {
    return new AuthFragmentWaitingForNewCode_MembersInjector(authUseCasesProvider, authNavigatorProvider, authStatUseCaseProvider, commonNavigatorProvider, viewModelProvider);
  }

  /**
   * Base-class fields come first, in the order use cases, navigator, stat use case, common
   * navigator, and the view model last. A provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(AuthFragmentWaitingForNewCode instance) {
    AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
    AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
    AuthFragment_MembersInjector.injectAuthStatUseCase(instance, authStatUseCaseProvider.get());
    AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Direct assignment without a null check; being static, it also works with a view model resolved
   * elsewhere.
   */
  public static void injectViewModel(AuthFragmentWaitingForNewCode instance, IChangePhoneViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
