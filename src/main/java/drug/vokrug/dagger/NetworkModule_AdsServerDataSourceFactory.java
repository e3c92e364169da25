/*
 * Turns an AdsServerDataSource into the IAdsServerDataSource binding: get() draws the concrete
 * source from its provider, passes it to NetworkModule.adsServerDataSource, and stops with a
 * NullPointerException if that method yields null.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.ads.data.AdsServerDataSource;
import drug.vokrug.ads.data.IAdsServerDataSource;
import javax.inject.Provider;

public final class NetworkModule_AdsServerDataSourceFactory implements Factory<IAdsServerDataSource> {
  private final NetworkModule module;

  private final Provider<AdsServerDataSource> dataSourceProvider;

  public NetworkModule_AdsServerDataSourceFactory(NetworkModule module, Provider<AdsServerDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public IAdsServerDataSource get() {
    return provideInstance(module, dataSourceProvider);
  }

  public static IAdsServerDataSource provideInstance(NetworkModule module, Provider<AdsServerDataSource> dataSourceProvider) {
    // The provider is queried on every call; whether that returns a fresh or a shared instance
    // depends on how the provider itself is bound.
    return proxyAdsServerDataSource(module, dataSourceProvider.get());
  }

  public static NetworkModule_AdsServerDataSourceFactory create(NetworkModule module, Provider<AdsServerDataSource> dataSourceProvider) {
    return new NetworkModule_AdsServerDataSourceFactory(module, dataSourceProvider);
  }

  public static IAdsServerDataSource proxyAdsServerDataSource(NetworkModule instance, AdsServerDataSource dataSource) {
    // A null result throws NullPointerException carrying the message below, so a broken binding
    // fails here rather than at first use.
    return Preconditions.checkNotNull(
        instance.adsServerDataSource(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
