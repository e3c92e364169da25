/*
 * Creates StreamerWithdrawalServerDataSource objects for Dagger by wrapping whatever
 * IServerDataSource the held provider returns. get() and the static provideInstance share one
 * path: fetch from the provider, then construct. Each get() call therefore yields a new instance.
 */
package drug.vokrug.video.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class StreamerWithdrawalServerDataSource_Factory implements Factory<StreamerWithdrawalServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public StreamerWithdrawalServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public StreamerWithdrawalServerDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static StreamerWithdrawalServerDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new StreamerWithdrawalServerDataSource(serverDataSourceProvider.get());
  }

  public static StreamerWithdrawalServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new StreamerWithdrawalServerDataSource_Factory(serverDataSourceProvider);
  }

  /**
   * Takes an IServerDataSource the caller has already resolved instead of a provider, so no
   * provider lookup happens.
   */
  public static StreamerWithdrawalServerDataSource newStreamerWithdrawalServerDataSource(
      IServerDataSource serverDataSource) {
    return new StreamerWithdrawalServerDataSource(serverDataSource);
  }
}
