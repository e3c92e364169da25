/*
 * Constructs SaleTiersDialogFragmentViewModel from a SalesInteractor. get() passes the stored
 * provider to provideInstance, which asks for an interactor and builds a fresh view model on every
 * call. newSaleTiersDialogFragmentViewModel takes an interactor directly, skipping any provider.
 */
package com.lannetia.billing.sales.presentation;

import com.lannetia.billing.sales.domain.SalesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleTiersDialogFragmentViewModel_Factory implements Factory<SaleTiersDialogFragmentViewModel> {
  /**
   * The provider is read only when a view model is built, not when this factory is created.
   */
  private final Provider<SalesInteractor> salesInteractorProvider;

  public SaleTiersDialogFragmentViewModel_Factory(
      Provider<SalesInteractor> salesInteractorProvider) {
    this.salesInteractorProvider = salesInteractorProvider;
  }

  @Override
  public SaleTiersDialogFragmentViewModel get() {
    return provideInstance(salesInteractorProvider);
  }

  public static SaleTiersDialogFragmentViewModel provideInstance(
      Provider<SalesInteractor> salesInteractorProvider) {
    // Each call makes a new view model, so no instance is shared between calls.
    return new SaleTiersDialogFragmentViewModel(salesInteractorProvider.get());
  }

  public static SaleTiersDialogFragmentViewModel_Factory create(
      Provider<SalesInteractor> salesInteractorProvider) {
    return new SaleTiersDialogFragmentViewModel_Factory(salesInteractorProvider);
  }

  /**
   * Direct constructor access for callers that already hold an interactor.
   */
  public static SaleTiersDialogFragmentViewModel newSaleTiersDialogFragmentViewModel(
      SalesInteractor salesInteractor) {
    return new SaleTiersDialogFragmentViewModel(salesInteractor);
  }
}
