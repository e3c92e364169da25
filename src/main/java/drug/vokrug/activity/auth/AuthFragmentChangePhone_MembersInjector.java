/*
 * Sets the dependencies of an AuthFragmentChangePhone, most of which are inherited fields. Four go
 * through AuthFragment_MembersInjector's setters, the region use cases through
 * AuthFragmentPhoneInput_MembersInjector's setter, and only the change-phone use cases through
 * this class's own setter. The constructor and create just keep the six providers, and
 * injectMembers pulls one value from each per call. Handing the instance to
 * AuthFragmentPhoneInput's setter compiles only because AuthFragmentChangePhone is assignable to
 * AuthFragmentPhoneInput.
 */
package drug.vokrug.activity.auth;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.domain.IChangePhoneUseCases;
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
public final class AuthFragmentChangePhone_MembersInjector implements MembersInjector<AuthFragmentChangePhone> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IAuthNavigator> authNavigatorProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IRegionUseCases> regionUseCasesProvider;

  // Provides the one dependency that belongs to AuthFragmentChangePhone itself rather than to a
  // type it extends. It fills the field named changeNumberUseCases.
  private final Provider<IChangePhoneUseCases> changeNumberUseCasesProvider;

  public AuthFragmentChangePhone_MembersInjector(Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IRegionUseCases> regionUseCasesProvider,
      Provider<IChangePhoneUseCases> changeNumberUseCasesProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.regionUseCasesProvider = regionUseCasesProvider;
    this.changeNumberUseCasesProvider = changeNumberUseCasesProvider;
  }

  public static MembersInjector<AuthFragmentChangePhone> create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IRegionUseCases> regionUseCasesProvider,
      Provider<IChangePhoneUseCases> changeNumberUseCasesProvider) {
    return new AuthFragmentChangePhone_MembersInjector(authUseCasesProvider, authNavigatorProvider, authStatUseCaseProvider, commonNavigatorProvider, regionUseCasesProvider, changeNumberUseCasesProvider);
  }

  // Inherited fields are set first, in the same order the phone input injector uses, and this
  // class's own field comes last. If one get() throws, the fields set before it keep their new
  // values.
  @Override
  public void injectMembers(AuthFragmentChangePhone instance) {
    AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
    AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
    AuthFragment_MembersInjector.injectAuthStatUseCase(instance, authStatUseCaseProvider.get());
    AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
    AuthFragmentPhoneInput_MembersInjector.injectRegionUseCases(instance, regionUseCasesProvider.get());
    injectChangeNumberUseCases(instance, changeNumberUseCasesProvider.get());
  }

  // Writes straight to the fragment's changeNumberUseCases field, without a null check.
  public static void injectChangeNumberUseCases(AuthFragmentChangePhone instance,
      IChangePhoneUseCases changeNumberUseCases) {
    instance.changeNumberUseCases = changeNumberUseCases;
  }
}
