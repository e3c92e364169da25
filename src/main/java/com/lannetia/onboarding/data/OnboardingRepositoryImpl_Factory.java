/*
 * Creates OnboardingRepositoryImpl objects that depend on a single IOnboardingServerDataSource.
 * get() resolves the data-source provider through provideInstance and passes the result to the
 * constructor, building a new repository on each call. create wraps a provider, and
 * newOnboardingRepositoryImpl accepts a ready data source.
 */
package com.lannetia.onboarding.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingRepositoryImpl_Factory implements Factory<OnboardingRepositoryImpl> {
  private final Provider<IOnboardingServerDataSource> onboardingServerDataSourceProvider;

  public OnboardingRepositoryImpl_Factory(
      Provider<IOnboardingServerDataSource> onboardingServerDataSourceProvider) {
    this.onboardingServerDataSourceProvider = onboardingServerDataSourceProvider;
  }

  @Override
  public OnboardingRepositoryImpl get() {
    return provideInstance(onboardingServerDataSourceProvider);
  }

  public static OnboardingRepositoryImpl provideInstance(
      Provider<IOnboardingServerDataSource> onboardingServerDataSourceProvider) {
    // The provider is resolved on every call, so the repository gets whatever instance the
    // provider returns at that moment, shared or new as the provider decides.
    return new OnboardingRepositoryImpl(onboardingServerDataSourceProvider.get());
  }

  public static OnboardingRepositoryImpl_Factory create(
      Provider<IOnboardingServerDataSource> onboardingServerDataSourceProvider) {
    return new OnboardingRepositoryImpl_Factory(onboardingServerDataSourceProvider);
  }

  public static OnboardingRepositoryImpl newOnboardingRepositoryImpl(
      IOnboardingServerDataSource onboardingServerDataSource) {
    return new OnboardingRepositoryImpl(onboardingServerDataSource);
  }
}
