/*
 * Builds AuthRepository objects for Dagger's Factory interface. The factory holds a Provider for
 * AuthServerDataSource, and each get() asks that provider for a data source and passes it to a new
 * AuthRepository.
 */
package com.lannetia.auth.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthServerDataSource> serverDataSourceProvider;

  public AuthRepository_Factory(Provider<AuthServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public AuthRepository get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static AuthRepository provideInstance(
      Provider<AuthServerDataSource> serverDataSourceProvider) {
    // A new repository is built on every call, but the data source is whatever the provider
    // returns at that moment, whether shared or new.
    return new AuthRepository(serverDataSourceProvider.get());
  }

  public static AuthRepository_Factory create(
      Provider<AuthServerDataSource> serverDataSourceProvider) {
    return new AuthRepository_Factory(serverDataSourceProvider);
  }

  public static AuthRepository newAuthRepository(AuthServerDataSource serverDataSource) {
    return new AuthRepository(serverDataSource);
  }
}
