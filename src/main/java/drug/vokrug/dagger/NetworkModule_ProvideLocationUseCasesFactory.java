/*
 * Supplies ILocationUseCases by getting a LocationUseCases from useCasesProvider, handing it to
 * NetworkModule.provideLocationUseCases and rejecting a null result with a NullPointerException.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.domain.LocationUseCases;
import javax.inject.Provider;

public final class NetworkModule_ProvideLocationUseCasesFactory implements Factory<ILocationUseCases> {
  private final NetworkModule module;

  /**
   * Only the provider is stored; resolving happens per call in provideInstance.
   */
  private final Provider<LocationUseCases> useCasesProvider;

  public NetworkModule_ProvideLocationUseCasesFactory(NetworkModule module, Provider<LocationUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public ILocationUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static ILocationUseCases provideInstance(NetworkModule module, Provider<LocationUseCases> useCasesProvider) {
    // Whether repeated calls see one LocationUseCases or several is decided by the provider's
    // binding, not by this factory.
    return proxyProvideLocationUseCases(module, useCasesProvider.get());
  }

  public static NetworkModule_ProvideLocationUseCasesFactory create(NetworkModule module, Provider<LocationUseCases> useCasesProvider) {
    return new NetworkModule_ProvideLocationUseCasesFactory(module, useCasesProvider);
  }

  public static ILocationUseCases proxyProvideLocationUseCases(NetworkModule instance, LocationUseCases useCases) {
    // Null from the module throws here with this message instead of reaching the injected class.
    return Preconditions.checkNotNull(
        instance.provideLocationUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
