/*
 * Builds SalesInteractor from three collaborators: the sales use cases, the in-app purchase
 * service navigator and the billing use cases. get() resolves each provider and passes the results
 * to the constructor in that fixed order. newSalesInteractor does the same with instances the
 * caller has already resolved.
 */
package com.lannetia.billing.sales.domain;

import com.lannetia.billing.InAppPurchaseServiceNavigator;

import dagger.internal.Factory;

import drug.vokrug.billing.IBillingUseCases;

import javax.inject.Provider;

public final class SalesInteractor_Factory implements Factory<SalesInteractor> {
  private final Provider<SalesUseCases> salesUseCasesProvider;

  private final Provider<InAppPurchaseServiceNavigator> inAppPurchaseServiceNavigatorProvider;

  private final Provider<IBillingUseCases> billingUseCasesProvider;

  /**
   * The providers are only stored here, and none is resolved until get() runs, so building the
   * factory does not create any collaborator.
   */
  public SalesInteractor_Factory(Provider<SalesUseCases> salesUseCasesProvider,
      Provider<InAppPurchaseServiceNavigator> inAppPurchaseServiceNavigatorProvider,
      Provider<IBillingUseCases> billingUseCasesProvider) {
    this.salesUseCasesProvider = salesUseCasesProvider;
    this.inAppPurchaseServiceNavigatorProvider = inAppPurchaseServiceNavigatorProvider;
    this.billingUseCasesProvider = billingUseCasesProvider;
  }

  @Override
  public SalesInteractor get() {
    return provideInstance(salesUseCasesProvider, inAppPurchaseServiceNavigatorProvider, billingUseCasesProvider);
  }

  public static SalesInteractor provideInstance(Provider<SalesUseCases> salesUseCasesProvider,
      Provider<InAppPurchaseServiceNavigator> inAppPurchaseServiceNavigatorProvider,
      Provider<IBillingUseCases> billingUseCasesProvider) {
    // Providers are resolved left to right in constructor order, and a new SalesInteractor is made
    // per call, with nothing cached.
    return new SalesInteractor(salesUseCasesProvider.get(), inAppPurchaseServiceNavigatorProvider.get(), billingUseCasesProvider.get());
  }

  public static SalesInteractor_Factory create(Provider<SalesUseCases> salesUseCasesProvider,
      Provider<InAppPurchaseServiceNavigator> inAppPurchaseServiceNavigatorProvider,
      Provider<IBillingUseCases> billingUseCasesProvider) {
    return new SalesInteractor_Factory(salesUseCasesProvider, inAppPurchaseServiceNavigatorProvider, billingUseCasesProvider);
  }

  /**
   * The argument order must match the SalesInteractor constructor, because this method passes its
   * parameters straight through.
   */
  public static SalesInteractor newSalesInteractor(SalesUseCases salesUseCases,
      InAppPurchaseServiceNavigator inAppPurchaseServiceNavigator,
      IBillingUseCases billingUseCases) {
    return new SalesInteractor(salesUseCases, inAppPurchaseServiceNavigator, billingUseCases);
  }
}
