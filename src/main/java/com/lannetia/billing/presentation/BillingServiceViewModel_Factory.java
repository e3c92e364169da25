/*
 * Builds BillingServiceViewModel from an IBillingUseCases provider. get() resolves the provider
 * and constructs a new view model each time. newBillingServiceViewModel does the same from an
 * already resolved instance.
 */
package com.lannetia.billing.presentation;

import dagger.internal.Factory;

import drug.vokrug.billing.IBillingUseCases;

import javax.inject.Provider;

public final class BillingServiceViewModel_Factory implements Factory<BillingServiceViewModel> {
  private final Provider<IBillingUseCases> billingProvider;

  public BillingServiceViewModel_Factory(Provider<IBillingUseCases> billingProvider) {
    this.billingProvider = billingProvider;
  }

  @Override
  public BillingServiceViewModel get() {
    return provideInstance(billingProvider);
  }

  public static BillingServiceViewModel provideInstance(Provider<IBillingUseCases> billingProvider) {
    // There is no caching here, so two get() calls produce two distinct view models.
    return new BillingServiceViewModel(billingProvider.get());
  }

  public static BillingServiceViewModel_Factory create(
      Provider<IBillingUseCases> billingProvider) {
    return new BillingServiceViewModel_Factory(billingProvider);
  }

  public static BillingServiceViewModel newBillingServiceViewModel(IBillingUseCases billing) {
    return new BillingServiceViewModel(billing);
  }
}
