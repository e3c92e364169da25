/*
 * Supplies IAdsUseCases for UserModule: an AdsUseCases is obtained from useCasesProvider, handed
 * to UserModule.adsUseCases, and a null result is rejected with a NullPointerException.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.ad.IAdsUseCases;
import drug.vokrug.ads.domain.AdsUseCases;
import javax.inject.Provider;

public final class UserModule_AdsUseCasesFactory implements Factory<IAdsUseCases> {
  private final UserModule module;

  private final Provider<AdsUseCases> useCasesProvider;

  public UserModule_AdsUseCasesFactory(UserModule module, Provider<AdsUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IAdsUseCases get() {
    // Delegates to the static path so both entry points share the null check.
    return provideInstance(module, useCasesProvider);
  }

  public static IAdsUseCases provideInstance(
      UserModule module, Provider<AdsUseCases> useCasesProvider) {
    // The provider is resolved on each call.
    return proxyAdsUseCases(module, useCasesProvider.get());
  }

  public static UserModule_AdsUseCasesFactory create(
      UserModule module, Provider<AdsUseCases> useCasesProvider) {
    return new UserModule_AdsUseCasesFactory(module, useCasesProvider);
  }

  public static IAdsUseCases proxyAdsUseCases(UserModule instance, AdsUseCases useCases) {
    // checkNotNull throws with this message if the module returns null and otherwise returns its
    // value unchanged.
    return Preconditions.checkNotNull(
        instance.adsUseCases(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
