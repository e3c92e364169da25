/*
 * Wraps a single IServerDataSource dependency in PhoneChangeServerDataSource objects. A factory
 * made by create() stores the Provider, and every get() pulls a value from it and passes it to a
 * new PhoneChangeServerDataSource.
 */
package com.lannetia.auth.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class PhoneChangeServerDataSource_Factory implements Factory<PhoneChangeServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public PhoneChangeServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public PhoneChangeServerDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static PhoneChangeServerDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new PhoneChangeServerDataSource(serverDataSourceProvider.get());
  }

  public static PhoneChangeServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new PhoneChangeServerDataSource_Factory(serverDataSourceProvider);
  }

  /**
   * Direct constructor path for callers that already hold an IServerDataSource, with no Provider
   * lookup involved and no factory instance needed.
   */
  public static PhoneChangeServerDataSource newPhoneChangeServerDataSource(
      IServerDataSource serverDataSource) {
    return new PhoneChangeServerDataSource(serverDataSource);
  }
}
