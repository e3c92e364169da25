/*
 * Sets an AuthFragmentPhoneInput's dependencies: four shared auth fields through
 * AuthFragment_MembersInjector's setters, and the region use cases through its own static setter.
 * That setter is public and static, so the injectors for the change-phone, login and
 * password-recovery fragments reuse it instead of assigning the field themselves. The constructor
 * and create only keep the providers, and values are fetched once per injectMembers call.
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
public final class AuthFragmentPhoneInput_MembersInjector implements MembersInjector<AuthFragmentPhoneInput> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IAuthNavigator> authNavigatorProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  // Feeds regionUseCases, the one field this class writes directly.
  private final Provider<IRegionUseCases> regionUseCasesProvider;

  public AuthFragmentPhoneInput_MembersInjector(Provider<IAuthUseCases> authUseCasesProvider,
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

  public static MembersInjector<AuthFragmentPhoneInput> create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IRegionUseCases> regionUseCasesProvider) {
    return new AuthFragmentPhoneInput_MembersInjector(authUseCasesProvider, authNavigatorProvider, authStatUseCaseProvider, commonNavigatorProvider, regionUseCasesProvider);
  }

  // The auth fields go first and the region use cases last, the same order the extending injectors
  // follow. A throwing get() leaves the later fields unset.
  @Override
  public void injectMembers(AuthFragmentPhoneInput instance) {
    AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
    AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
    AuthFragment_MembersInjector.injectAuthStatUseCase(instance, authStatUseCaseProvider.get());
    AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
    injectRegionUseCases(instance, regionUseCasesProvider.get());
  }

  // Writes the value as given, null included. It takes any instance assignable to
  // AuthFragmentPhoneInput, which is how the other injectors here reach the field.
  public static void injectRegionUseCases(AuthFragmentPhoneInput instance,
      IRegionUseCases regionUseCases) {
    instance.regionUseCases = regionUseCases;
  }
}
