/*
 * Creates StreamRatingRepository objects for Dagger from a held provider of
 * StreamerWithdrawalServerDataSource. get() delegates to provideInstance, which asks the provider
 * for a data source and passes it to the constructor, so each get() call builds a new repository.
 */
package drug.vokrug.video.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamRatingRepository_Factory implements Factory<StreamRatingRepository> {
  private final Provider<StreamerWithdrawalServerDataSource> serverDataSourceProvider;

  public StreamRatingRepository_Factory(
      Provider<StreamerWithdrawalServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public StreamRatingRepository get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static StreamRatingRepository provideInstance(
      Provider<StreamerWithdrawalServerDataSource> serverDataSourceProvider) {
    // The provider is queried only here, so the data source is resolved each time a repository is
    // created, not when the factory is built.
    return new StreamRatingRepository(serverDataSourceProvider.get());
  }

  public static StreamRatingRepository_Factory create(
      Provider<StreamerWithdrawalServerDataSource> serverDataSourceProvider) {
    return new StreamRatingRepository_Factory(serverDataSourceProvider);
  }

  public static StreamRatingRepository newStreamRatingRepository(
      StreamerWithdrawalServerDataSource serverDataSource) {
    return new StreamRatingRepository(serverDataSource);
  }
}
