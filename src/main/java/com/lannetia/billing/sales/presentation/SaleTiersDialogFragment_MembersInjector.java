/*
 * Fills SaleTiersDialogFragment's view model from a provider of MviViewModel<GeneralSalesIntent,
 * SalesViewState>. The field write itself is done by the injector of MviBaseDialogFragment, so
 * this class only chooses the value.
 */
package com.lannetia.billing.sales.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class SaleTiersDialogFragment_MembersInjector implements MembersInjector<SaleTiersDialogFragment> {
  private final Provider<MviViewModel<GeneralSalesIntent, SalesViewState>> viewModelProvider;

  public SaleTiersDialogFragment_MembersInjector(
      Provider<MviViewModel<GeneralSalesIntent, SalesViewState>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SaleTiersDialogFragment> create(
      Provider<MviViewModel<GeneralSalesIntent, SalesViewState>> viewModelProvider) {
    return new SaleTiersDialogFragment_MembersInjector(viewModelProvider);
  }

  /**
   * The fragment's injection entry point calls this method with the fragment to fill.
   */
  @Override
  public void injectMembers(SaleTiersDialogFragment instance) {
    // The provider is consulted on every injection, so a fragment injected twice receives whatever
    // the provider yields each time.
    MviBaseDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
