/*
 * Supplies an IFriendsUseCases binding for Dagger by passing a FriendsUseCases from the injected
 * provider to UserModule.provideFriendsUseCases. Control runs from get to provideInstance and then
 * to the proxy method. The static entry points let callers take the same path without building a
 * factory.
 */
package drug.vokrug.dagger;

import com.lannetia.friends.domain.FriendsUseCases;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.user.IFriendsUseCases;
import javax.inject.Provider;

public final class UserModule_ProvideFriendsUseCasesFactory implements Factory<IFriendsUseCases> {
  private final UserModule module;

  private final Provider<FriendsUseCases> useCasesProvider;

  public UserModule_ProvideFriendsUseCasesFactory(
      UserModule module, Provider<FriendsUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IFriendsUseCases get() {
    // Each call asks the provider again, so no instance is cached here.
    return provideInstance(module, useCasesProvider);
  }

  public static IFriendsUseCases provideInstance(
      UserModule module, Provider<FriendsUseCases> useCasesProvider) {
    return proxyProvideFriendsUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideFriendsUseCasesFactory create(
      UserModule module, Provider<FriendsUseCases> useCasesProvider) {
    return new UserModule_ProvideFriendsUseCasesFactory(module, useCasesProvider);
  }

  public static IFriendsUseCases proxyProvideFriendsUseCases(
      UserModule instance, FriendsUseCases useCases) {
    // A null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideFriendsUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
