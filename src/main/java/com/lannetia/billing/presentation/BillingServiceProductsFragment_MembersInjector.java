/*
 * Fills the injected members of a BillingServiceProductsFragment. injectMembers takes one MVI view
 * model from the provider and passes it to the MVI base fragment's injector, which sets the field
 * declared on the base class. No other member of the fragment is set here.
 */
package com.lannetia.billing.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class BillingServiceProductsFragment_MembersInjector implements MembersInjector<BillingServiceProductsFragment> {
  private final Provider<MviViewModel<BillingServiceIntent, BillingServiceViewState>> viewModelProvider;

  public BillingServiceProductsFragment_MembersInjector(
      Provider<MviViewModel<BillingServiceIntent, BillingServiceViewState>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BillingServiceProductsFragment> create(
      Provider<MviViewModel<BillingServiceIntent, BillingServiceViewState>> viewModelProvider) {
    return new BillingServiceProductsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BillingServiceProductsFragment instance) {
    // get() runs on every injection, so whether two fragments share a view model is decided by the
    // provider's binding, not by this class.
    MviBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
