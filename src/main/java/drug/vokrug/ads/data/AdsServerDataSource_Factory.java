/*
 * Builds AdsServerDataSource by pulling an IServerDataSource from a Provider, either on each get()
 * call or through static helpers that need no factory instance.
 */
package drug.vokrug.ads.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class AdsServerDataSource_Factory implements Factory<AdsServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public AdsServerDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public AdsServerDataSource get() {
    // Nothing is cached: every get() builds a new AdsServerDataSource around whatever the provider
    // returns at that moment.
    return provideInstance(serverDataSourceProvider);
  }

  public static AdsServerDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new AdsServerDataSource(serverDataSourceProvider.get());
  }

  public static AdsServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // create only stores the provider; nothing is resolved until get() is called.
    return new AdsServerDataSource_Factory(serverDataSourceProvider);
  }

  public static AdsServerDataSource newAdsServerDataSource(IServerDataSource serverDataSource) {
    return new AdsServerDataSource(serverDataSource);
  }
}
