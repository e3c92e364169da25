/*
 * Builds InterestsTagsServerDataSourceImpl objects for Dagger on top of an IServerDataSource. The
 * factory keeps only the provider. get and provideInstance fetch a server data source from it on
 * each call and hand it to the constructor, while newInterestsTagsServerDataSourceImpl accepts one
 * directly.
 */
package drug.vokrug.profile.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class InterestsTagsServerDataSourceImpl_Factory implements Factory<InterestsTagsServerDataSourceImpl> {
  private final Provider<IServerDataSource> dataSourceProvider;

  public InterestsTagsServerDataSourceImpl_Factory(
      Provider<IServerDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public InterestsTagsServerDataSourceImpl get() {
    return provideInstance(dataSourceProvider);
  }

  public static InterestsTagsServerDataSourceImpl provideInstance(
      Provider<IServerDataSource> dataSourceProvider) {
    // Nothing is taken from the provider until get or provideInstance runs, so create can be
    // called before any server data source is available.
    return new InterestsTagsServerDataSourceImpl(dataSourceProvider.get());
  }

  public static InterestsTagsServerDataSourceImpl_Factory create(
      Provider<IServerDataSource> dataSourceProvider) {
    return new InterestsTagsServerDataSourceImpl_Factory(dataSourceProvider);
  }

  public static InterestsTagsServerDataSourceImpl newInterestsTagsServerDataSourceImpl(
      IServerDataSource dataSource) {
    return new InterestsTagsServerDataSourceImpl(dataSource);
  }
}
