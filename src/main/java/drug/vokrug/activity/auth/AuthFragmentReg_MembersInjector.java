/*
 * Injects an AuthFragmentReg from five providers. It sets the four common auth fields through
 * AuthFragment_MembersInjector. It sets the region use cases through the static setter of
 * AuthFragmentPhoneInput_MembersInjector, so it declares no setter of its own. Each provider is
 * read once per injectMembers call, and the value is stored on the instance.
 */
package drug.vokrug.activity.auth;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.stats.IAuthStatUseCase;

import javax.inject.Provider;

public final class AuthFragmentReg_MembersInjector implements MembersInjector<AuthFragmentReg> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IAuthNavigator> authNavigatorProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  /**
   * The only dependency beyond AuthFragment's four. It is consumed by a setter that belongs to the
   * phone input fragment's injector.
   */
  private final Provider<IRegionUseCases> regionUseCasesProvider;

  public AuthFragmentReg_MembersInjector(
      Provider<IAuthUseCases> authUseCasesProvider,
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

  public static MembersInjector<AuthFragmentReg> create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IRegionUseCases> regionUseCasesProvider) {
    // Static factory equivalent to the constructor, with the arguments passed in the same order.
    return new AuthFragmentReg_MembersInjector(authUseCasesProvider, authNavigatorProvider, authStatUseCaseProvider, commonNavigatorProvider, regionUseCasesProvider);
  }

  @Override
  public void injectMembers(AuthFragmentReg instance) {
    // The shared AuthFragment fields come first, then the region field.
    AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
    AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
    AuthFragment_MembersInjector.injectAuthStatUseCase(instance, authStatUseCaseProvider.get());
    AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
    // The region field is set through the phone input fragment's setter. The instance therefore
    // has to be accepted by that setter's parameter type for this to compile.
    AuthFragmentPhoneInput_MembersInjector.injectRegionUseCases(instance, regionUseCasesProvider.get());
  }
}
