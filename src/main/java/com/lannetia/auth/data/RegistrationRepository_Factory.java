/*
 * Builds RegistrationRepository objects from a Provider of AuthServerDataSource, the same
 * dependency type that AuthRepository_Factory takes. get() fetches a data source through
 * provideInstance and passes it to a new RegistrationRepository.
 */
package com.lannetia.auth.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationRepository_Factory implements Factory<RegistrationRepository> {
  private final Provider<AuthServerDataSource> serverDataSourceProvider;

  public RegistrationRepository_Factory(Provider<AuthServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public RegistrationRepository get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static RegistrationRepository provideInstance(
      Provider<AuthServerDataSource> serverDataSourceProvider) {
    // The provider is queried on each call, so a repository built here gets whatever data source
    // that provider returns at that moment, shared or new.
    return new RegistrationRepository(serverDataSourceProvider.get());
  }

  public static RegistrationRepository_Factory create(
      Provider<AuthServerDataSource> serverDataSourceProvider) {
    return new RegistrationRepository_Factory(serverDataSourceProvider);
  }

  public static RegistrationRepository newRegistrationRepository(
      AuthServerDataSource serverDataSource) {
    return new RegistrationRepository(serverDataSource);
  }
}
