/*
 * Builds GiftsRepositoryImpl instances for Dagger. Each get call pulls a GiftsServerDataSource
 * from the held provider and passes it to the constructor. The static helpers build the repository
 * either from a provider or from a data source that is already resolved.
 */
package drug.vokrug.gifts.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftsRepositoryImpl_Factory implements Factory<GiftsRepositoryImpl> {
  private final Provider<GiftsServerDataSource> serverDataSourceProvider;

  public GiftsRepositoryImpl_Factory(Provider<GiftsServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public GiftsRepositoryImpl get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static GiftsRepositoryImpl provideInstance(
      Provider<GiftsServerDataSource> serverDataSourceProvider) {
    // The provider is asked on every call, so whether repositories share one data source depends
    // on that provider's scope, not on this factory.
    return new GiftsRepositoryImpl(serverDataSourceProvider.get());
  }

  public static GiftsRepositoryImpl_Factory create(
      Provider<GiftsServerDataSource> serverDataSourceProvider) {
    return new GiftsRepositoryImpl_Factory(serverDataSourceProvider);
  }

  public static GiftsRepositoryImpl newGiftsRepositoryImpl(GiftsServerDataSource serverDataSource) {
    return new GiftsRepositoryImpl(serverDataSource);
  }
}
