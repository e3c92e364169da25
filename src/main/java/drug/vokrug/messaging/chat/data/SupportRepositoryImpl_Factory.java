/*
 * Dagger Factory that builds a SupportRepositoryImpl from one ISupportServerDataSource provider.
 * get resolves the provider on each call and returns a new repository. create only stores the
 * provider, and newSupportRepositoryImpl takes a data source that is already resolved.
 */
package drug.vokrug.messaging.chat.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportRepositoryImpl_Factory implements Factory<SupportRepositoryImpl> {
  private final Provider<ISupportServerDataSource> serverDataSourceProvider;

  public SupportRepositoryImpl_Factory(
      Provider<ISupportServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public SupportRepositoryImpl get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static SupportRepositoryImpl provideInstance(
      Provider<ISupportServerDataSource> serverDataSourceProvider) {
    // Each call resolves the provider again, so the data source passed in depends on how that
    // provider is bound.
    return new SupportRepositoryImpl(serverDataSourceProvider.get());
  }

  public static SupportRepositoryImpl_Factory create(
      Provider<ISupportServerDataSource> serverDataSourceProvider) {
    return new SupportRepositoryImpl_Factory(serverDataSourceProvider);
  }

  public static SupportRepositoryImpl newSupportRepositoryImpl(
      ISupportServerDataSource serverDataSource) {
    return new SupportRepositoryImpl(serverDataSource);
  }
}
