/*
 * Builds FriendsRepositoryImpl from a local and a server data source. get() hands both providers
 * to provideInstance. That method reads the local provider first, then the server provider, and
 * passes them in that order to the constructor. create() is the entry point for wiring, and
 * newFriendsRepositoryImpl builds one from ready instances.
 */
package com.lannetia.friends.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsRepositoryImpl_Factory implements Factory<FriendsRepositoryImpl> {
  private final Provider<IFriendsLocalDataSource> localDataSourceProvider;

  private final Provider<IFriendsServerDataSource> serverDataSourceProvider;

  public FriendsRepositoryImpl_Factory(Provider<IFriendsLocalDataSource> localDataSourceProvider,
      Provider<IFriendsServerDataSource> serverDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public FriendsRepositoryImpl get() {
    return provideInstance(localDataSourceProvider, serverDataSourceProvider);
  }

  public static FriendsRepositoryImpl provideInstance(
      Provider<IFriendsLocalDataSource> localDataSourceProvider,
      Provider<IFriendsServerDataSource> serverDataSourceProvider) {
    // Arguments are evaluated left to right, so the local source is obtained before the server
    // source; a failure in the first skips the second.
    return new FriendsRepositoryImpl(localDataSourceProvider.get(), serverDataSourceProvider.get());
  }

  public static FriendsRepositoryImpl_Factory create(
      Provider<IFriendsLocalDataSource> localDataSourceProvider,
      Provider<IFriendsServerDataSource> serverDataSourceProvider) {
    return new FriendsRepositoryImpl_Factory(localDataSourceProvider, serverDataSourceProvider);
  }

  /**
   * Bypasses the providers; the argument order must stay local first, server second to match the
   * constructor.
   */
  public static FriendsRepositoryImpl newFriendsRepositoryImpl(
      IFriendsLocalDataSource localDataSource, IFriendsServerDataSource serverDataSource) {
    return new FriendsRepositoryImpl(localDataSource, serverDataSource);
  }
}
