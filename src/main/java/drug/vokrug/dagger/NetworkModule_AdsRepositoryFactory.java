/*
 * Supplies IAdsRepository by looking up an AdsRepository from its provider on every get() and
 * passing it through NetworkModule.adsRepository. The module instance is held for the factory's
 * lifetime, while the repository is not cached here.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.ads.data.AdsRepository;
import drug.vokrug.ads.domain.IAdsRepository;

import javax.inject.Provider;

public final class NetworkModule_AdsRepositoryFactory implements Factory<IAdsRepository> {
  private final NetworkModule module;

  private final Provider<AdsRepository> repositoryProvider;

  public NetworkModule_AdsRepositoryFactory(
      NetworkModule module, Provider<AdsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IAdsRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  public static IAdsRepository provideInstance(
      NetworkModule module, Provider<AdsRepository> repositoryProvider) {
    return proxyAdsRepository(module, repositoryProvider.get());
  }

  public static NetworkModule_AdsRepositoryFactory create(
      NetworkModule module, Provider<AdsRepository> repositoryProvider) {
    return new NetworkModule_AdsRepositoryFactory(module, repositoryProvider);
  }

  public static IAdsRepository proxyAdsRepository(NetworkModule instance, AdsRepository repository) {
    return Preconditions.checkNotNull(
        instance.adsRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
