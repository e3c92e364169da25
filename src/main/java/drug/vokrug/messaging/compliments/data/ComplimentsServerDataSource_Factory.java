/*
 * Builds a ComplimentsServerDataSource around the value of a single IServerDataSource provider
 * each time get() is called. create() gives the same construction from a provider, and
 * newComplimentsServerDataSource() gives it from a value.
 */
package drug.vokrug.messaging.compliments.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class ComplimentsServerDataSource_Factory implements Factory<ComplimentsServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public ComplimentsServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public ComplimentsServerDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static ComplimentsServerDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // The provider is read here rather than in the constructor, so the wrapped data source is
    // whatever the provider returns at build time.
    return new ComplimentsServerDataSource(serverDataSourceProvider.get());
  }

  public static ComplimentsServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new ComplimentsServerDataSource_Factory(serverDataSourceProvider);
  }

  public static ComplimentsServerDataSource newComplimentsServerDataSource(
      IServerDataSource serverDataSource) {
    return new ComplimentsServerDataSource(serverDataSource);
  }
}
