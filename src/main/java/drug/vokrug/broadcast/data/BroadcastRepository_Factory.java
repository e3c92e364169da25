/*
 * Supplies BroadcastRepository objects from a provider of IBroadcastDataSource. get() and
 * provideInstance resolve the data source when called and build a new repository each time;
 * newBroadcastRepository takes a data source that is already resolved.
 */
package drug.vokrug.broadcast.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BroadcastRepository_Factory implements Factory<BroadcastRepository> {
  private final Provider<IBroadcastDataSource> broadcastDataSourceProvider;

  public BroadcastRepository_Factory(
      Provider<IBroadcastDataSource> broadcastDataSourceProvider) {
    this.broadcastDataSourceProvider = broadcastDataSourceProvider;
  }

  @Override
  public BroadcastRepository get() {
    // There is no caching here, so two get() calls return two distinct repositories.
    return provideInstance(broadcastDataSourceProvider);
  }

  public static BroadcastRepository provideInstance(
      Provider<IBroadcastDataSource> broadcastDataSourceProvider) {
    return new BroadcastRepository(broadcastDataSourceProvider.get());
  }

  public static BroadcastRepository_Factory create(
      Provider<IBroadcastDataSource> broadcastDataSourceProvider) {
    return new BroadcastRepository_Factory(broadcastDataSourceProvider);
  }

  /**
   * Skips the provider and passes the given data source straight to the constructor.
   */
  public static BroadcastRepository newBroadcastRepository(
      IBroadcastDataSource broadcastDataSource) {
    return new BroadcastRepository(broadcastDataSource);
  }
}
