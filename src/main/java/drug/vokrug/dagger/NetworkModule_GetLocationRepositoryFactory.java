/*
 * Builds the ILocationRepository binding from a LocationRepositoryImpl: the implementation comes
 * from repoProvider, NetworkModule.getLocationRepository maps it to the interface, and a null
 * result is rejected with a NullPointerException.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.location.data.LocationRepositoryImpl;
import drug.vokrug.location.domain.ILocationRepository;
import javax.inject.Provider;

public final class NetworkModule_GetLocationRepositoryFactory implements Factory<ILocationRepository> {
  private final NetworkModule module;

  private final Provider<LocationRepositoryImpl> repoProvider;

  public NetworkModule_GetLocationRepositoryFactory(NetworkModule module, Provider<LocationRepositoryImpl> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public ILocationRepository get() {
    return provideInstance(module, repoProvider);
  }

  public static ILocationRepository provideInstance(NetworkModule module, Provider<LocationRepositoryImpl> repoProvider) {
    return proxyGetLocationRepository(module, repoProvider.get());
  }

  public static NetworkModule_GetLocationRepositoryFactory create(NetworkModule module, Provider<LocationRepositoryImpl> repoProvider) {
    // Creating the factory only stores the module and provider, so nothing is resolved until a
    // value is requested.
    return new NetworkModule_GetLocationRepositoryFactory(module, repoProvider);
  }

  public static ILocationRepository proxyGetLocationRepository(NetworkModule instance, LocationRepositoryImpl repo) {
    // checkNotNull passes a non-null value through and throws otherwise, with the message naming
    // the non-@Nullable rule.
    return Preconditions.checkNotNull(
        instance.getLocationRepository(repo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
