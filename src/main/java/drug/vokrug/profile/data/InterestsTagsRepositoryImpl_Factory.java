/*
 * Builds InterestsTagsRepositoryImpl objects for Dagger from a provider of the server data source.
 * create wraps that provider in a factory. get and provideInstance take a data source from it at
 * call time and pass it to the repository constructor. newInterestsTagsRepositoryImpl instead
 * takes a data source that is already built.
 */
package drug.vokrug.profile.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestsTagsRepositoryImpl_Factory implements Factory<InterestsTagsRepositoryImpl> {
  private final Provider<IInterestsTagsServerDataSource> serverDataSourceProvider;

  public InterestsTagsRepositoryImpl_Factory(
      Provider<IInterestsTagsServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public InterestsTagsRepositoryImpl get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static InterestsTagsRepositoryImpl provideInstance(
      Provider<IInterestsTagsServerDataSource> serverDataSourceProvider) {
    // The provider is queried on every call rather than when the factory is made, so each
    // repository receives whatever the provider returns at that moment.
    return new InterestsTagsRepositoryImpl(serverDataSourceProvider.get());
  }

  public static InterestsTagsRepositoryImpl_Factory create(
      Provider<IInterestsTagsServerDataSource> serverDataSourceProvider) {
    return new InterestsTagsRepositoryImpl_Factory(serverDataSourceProvider);
  }

  public static InterestsTagsRepositoryImpl newInterestsTagsRepositoryImpl(
      IInterestsTagsServerDataSource serverDataSource) {
    return new InterestsTagsRepositoryImpl(serverDataSource);
  }
}
