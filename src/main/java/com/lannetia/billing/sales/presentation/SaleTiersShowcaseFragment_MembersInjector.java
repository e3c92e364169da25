/*
 * Injects SaleTiersShowcaseFragment's view model from a provider of MviViewModel<ShowcaseIntent,
 * SaleShowcaseViewState>. The field write is delegated to MviBaseFragment's injector, not to the
 * dialog base used by the sibling dialog fragment.
 */
package com.lannetia.billing.sales.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class SaleTiersShowcaseFragment_MembersInjector implements MembersInjector<SaleTiersShowcaseFragment> {
  /**
   * This provider is held and read only when injectMembers runs.
   */
  private final Provider<MviViewModel<ShowcaseIntent, SaleShowcaseViewState>> viewModelProvider;

  public SaleTiersShowcaseFragment_MembersInjector(
      Provider<MviViewModel<ShowcaseIntent, SaleShowcaseViewState>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SaleTiersShowcaseFragment> create(
      Provider<MviViewModel<ShowcaseIntent, SaleShowcaseViewState>> viewModelProvider) {
    return new SaleTiersShowcaseFragment_MembersInjector(viewModelProvider);
  }

  /**
   * The showcase fragment's injection step calls this method with the fragment instance.
   */
  @Override
  public void injectMembers(SaleTiersShowcaseFragment instance) {
    // A new provider lookup happens for each injection, and the value is handed to
    // MviBaseFragment's injector for storage.
    MviBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
