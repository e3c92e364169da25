/*
 * Injection factory for BalanceRepositoryImpl that holds three providers. On each get it pulls a
 * server data source, a local data source and a prefs use-case object from them, in that order,
 * and passes them to a new repository. The static create and newBalanceRepositoryImpl methods let
 * callers build either the factory itself or the repository directly.
 */
package com.lannetia.billing.balance.data;

import dagger.internal.Factory;

import drug.vokrug.prefs.domain.IPrefsUseCases;

import javax.inject.Provider;

public final class BalanceRepositoryImpl_Factory implements Factory<BalanceRepositoryImpl> {
  private final Provider<BalanceServerDataSource> serverDataSourceProvider;

  private final Provider<BalanceLocalDataSource> localDataSourceProvider;

  private final Provider<IPrefsUseCases> prefsProvider;

  public BalanceRepositoryImpl_Factory(
      Provider<BalanceServerDataSource> serverDataSourceProvider,
      Provider<BalanceLocalDataSource> localDataSourceProvider,
      Provider<IPrefsUseCases> prefsProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public BalanceRepositoryImpl get() {
    return provideInstance(serverDataSourceProvider, localDataSourceProvider, prefsProvider);
  }

  /**
   * Calls every provider once per invocation, so whether the repository shares its dependencies
   * with other objects depends on how those providers are scoped.
   */
  public static BalanceRepositoryImpl provideInstance(
      Provider<BalanceServerDataSource> serverDataSourceProvider,
      Provider<BalanceLocalDataSource> localDataSourceProvider,
      Provider<IPrefsUseCases> prefsProvider) {
    return new BalanceRepositoryImpl(serverDataSourceProvider.get(), localDataSourceProvider.get(), prefsProvider.get());
  }

  public static BalanceRepositoryImpl_Factory create(
      Provider<BalanceServerDataSource> serverDataSourceProvider,
      Provider<BalanceLocalDataSource> localDataSourceProvider,
      Provider<IPrefsUseCases> prefsProvider) {
    return new BalanceRepositoryImpl_Factory(serverDataSourceProvider, localDataSourceProvider, prefsProvider);
  }

  /**
   * Bypasses the providers; the caller supplies already built dependencies.
   */
  public static BalanceRepositoryImpl newBalanceRepositoryImpl(
      BalanceServerDataSource serverDataSource, BalanceLocalDataSource localDataSource,
      IPrefsUseCases prefs) {
    return new BalanceRepositoryImpl(serverDataSource, localDataSource, prefs);
  }
}
