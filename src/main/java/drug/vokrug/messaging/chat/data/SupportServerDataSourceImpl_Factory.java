/*
 * Dagger Factory that builds a SupportServerDataSourceImpl around an IServerDataSource provider.
 * get resolves the provider on every call and returns a new instance, so nothing is cached here.
 * create just stores the provider, and newSupportServerDataSourceImpl takes a data source that is
 * already resolved.
 */
package drug.vokrug.messaging.chat.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class SupportServerDataSourceImpl_Factory implements Factory<SupportServerDataSourceImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public SupportServerDataSourceImpl_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public SupportServerDataSourceImpl get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static SupportServerDataSourceImpl provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // The provider is asked anew for each instance, so whether they share one server data source
    // depends on its binding.
    return new SupportServerDataSourceImpl(serverDataSourceProvider.get());
  }

  public static SupportServerDataSourceImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new SupportServerDataSourceImpl_Factory(serverDataSourceProvider);
  }

  public static SupportServerDataSourceImpl newSupportServerDataSourceImpl(
      IServerDataSource serverDataSource) {
    return new SupportServerDataSourceImpl(serverDataSource);
  }
}
