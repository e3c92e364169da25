/*
 * Injection factory for BalanceUseCases, whose only dependency is the balance repository; get
 * resolves the repository provider and wraps the result in a new use-case object on each call.
 */
package com.lannetia.billing.balance.domain;

import dagger.internal.Factory;

import drug.vokrug.billing.IBalanceRepository;

import javax.inject.Provider;

public final class BalanceUseCases_Factory implements Factory<BalanceUseCases> {
  /**
   * Resolved once per get call rather than when the factory is constructed.
   */
  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  public BalanceUseCases_Factory(Provider<IBalanceRepository> balanceRepositoryProvider) {
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  @Override
  public BalanceUseCases get() {
    return provideInstance(balanceRepositoryProvider);
  }

  public static BalanceUseCases provideInstance(
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    return new BalanceUseCases(balanceRepositoryProvider.get());
  }

  public static BalanceUseCases_Factory create(
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    return new BalanceUseCases_Factory(balanceRepositoryProvider);
  }

  /**
   * Direct construction path: the caller supplies the repository, so no provider is consulted.
   */
  public static BalanceUseCases newBalanceUseCases(IBalanceRepository balanceRepository) {
    return new BalanceUseCases(balanceRepository);
  }
}
