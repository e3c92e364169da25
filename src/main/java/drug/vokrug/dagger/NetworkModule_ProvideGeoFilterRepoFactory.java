/*
 * Creates the IGeoFilterRepository binding by fetching a GeoFilterRepositoryImpl from repProvider,
 * handing it to NetworkModule.provideGeoFilterRepo, and failing with a NullPointerException when
 * that returns null.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.geofilter.data.GeoFilterRepositoryImpl;
import drug.vokrug.geofilter.domain.IGeoFilterRepository;
import javax.inject.Provider;

public final class NetworkModule_ProvideGeoFilterRepoFactory implements Factory<IGeoFilterRepository> {
  private final NetworkModule module;

  private final Provider<GeoFilterRepositoryImpl> repProvider;

  public NetworkModule_ProvideGeoFilterRepoFactory(NetworkModule module, Provider<GeoFilterRepositoryImpl> repProvider) {
    this.module = module;
    this.repProvider = repProvider;
  }

  @Override
  public IGeoFilterRepository get() {
    // Shares the static path with direct callers so both apply the same null check.
    return provideInstance(module, repProvider);
  }

  public static IGeoFilterRepository provideInstance(NetworkModule module, Provider<GeoFilterRepositoryImpl> repProvider) {
    // The provider is consulted on every call, so whether the same repository comes back each time
    // depends on how that provider is scoped.
    return proxyProvideGeoFilterRepo(module, repProvider.get());
  }

  public static NetworkModule_ProvideGeoFilterRepoFactory create(NetworkModule module, Provider<GeoFilterRepositoryImpl> repProvider) {
    return new NetworkModule_ProvideGeoFilterRepoFactory(module, repProvider);
  }

  public static IGeoFilterRepository proxyProvideGeoFilterRepo(NetworkModule instance, GeoFilterRepositoryImpl rep) {
    // Null aborts with this message.
    return Preconditions.checkNotNull(
        instance.provideGeoFilterRepo(rep),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
