/*
 * Constructs SaleTiersShowcaseFragmentViewModel around a SalesInteractor. get() defers to
 * provideInstance, which reads the interactor provider and creates a new view model on each call.
 * newSaleTiersShowcaseFragmentViewModel builds one directly from an interactor the caller already
 * has.
 */
package com.lannetia.billing.sales.presentation;

import com.lannetia.billing.sales.domain.SalesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleTiersShowcaseFragmentViewModel_Factory implements Factory<SaleTiersShowcaseFragmentViewModel> {
  /**
   * The interactor is obtained lazily, once for every view model built, rather than when this
   * factory is created.
   */
  private final Provider<SalesInteractor> salesInteractorProvider;

  public SaleTiersShowcaseFragmentViewModel_Factory(
      Provider<SalesInteractor> salesInteractorProvider) {
    this.salesInteractorProvider = salesInteractorProvider;
  }

  @Override
  public SaleTiersShowcaseFragmentViewModel get() {
    return provideInstance(salesInteractorProvider);
  }

  public static SaleTiersShowcaseFragmentViewModel provideInstance(
      Provider<SalesInteractor> salesInteractorProvider) {
    // Every call returns a distinct view model, and any sharing of the interactor is up to its
    // provider.
    return new SaleTiersShowcaseFragmentViewModel(salesInteractorProvider.get());
  }

  public static SaleTiersShowcaseFragmentViewModel_Factory create(
      Provider<SalesInteractor> salesInteractorProvider) {
    return new SaleTiersShowcaseFragmentViewModel_Factory(salesInteractorProvider);
  }

  /**
   * This bypasses providers entirely and requires a ready interactor.
   */
  public static SaleTiersShowcaseFragmentViewModel newSaleTiersShowcaseFragmentViewModel(
      SalesInteractor salesInteractor) {
    return new SaleTiersShowcaseFragmentViewModel(salesInteractor);
  }
}
