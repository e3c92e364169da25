/*
 * Builds PhoneChangeRepository objects from a Provider of PhoneChangeServerDataSource. get()
 * delegates to the static provideInstance, so the instance path and the static path construct the
 * repository the same way.
 */
package com.lannetia.auth.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneChangeRepository_Factory implements Factory<PhoneChangeRepository> {
  private final Provider<PhoneChangeServerDataSource> serverDataSourceProvider;

  public PhoneChangeRepository_Factory(
      Provider<PhoneChangeServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public PhoneChangeRepository get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static PhoneChangeRepository provideInstance(
      Provider<PhoneChangeServerDataSource> serverDataSourceProvider) {
    // The constructor runs here on every call, so each call yields a new repository. Any sharing
    // of the underlying data source depends on what the provider returns.
    return new PhoneChangeRepository(serverDataSourceProvider.get());
  }

  public static PhoneChangeRepository_Factory create(
      Provider<PhoneChangeServerDataSource> serverDataSourceProvider) {
    return new PhoneChangeRepository_Factory(serverDataSourceProvider);
  }

  public static PhoneChangeRepository newPhoneChangeRepository(
      PhoneChangeServerDataSource serverDataSource) {
    return new PhoneChangeRepository(serverDataSource);
  }
}
