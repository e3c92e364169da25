/*
 * Creates OnboardingServerDataSourceImpl objects around an IServerDataSource. provideInstance
 * resolves the single provider and calls the constructor, and get() uses it, so each call returns
 * a new data source. create stores the provider, while newOnboardingServerDataSourceImpl takes an
 * IServerDataSource directly.
 */
package com.lannetia.onboarding.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class OnboardingServerDataSourceImpl_Factory implements Factory<OnboardingServerDataSourceImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public OnboardingServerDataSourceImpl_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public OnboardingServerDataSourceImpl get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static OnboardingServerDataSourceImpl provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new OnboardingServerDataSourceImpl(serverDataSourceProvider.get());
  }

  public static OnboardingServerDataSourceImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new OnboardingServerDataSourceImpl_Factory(serverDataSourceProvider);
  }

  /**
   * Bypasses the provider entirely, so no lookup happens; the caller supplies the exact server
   * data source instance.
   */
  public static OnboardingServerDataSourceImpl newOnboardingServerDataSourceImpl(
      IServerDataSource serverDataSource) {
    return new OnboardingServerDataSourceImpl(serverDataSource);
  }
}
