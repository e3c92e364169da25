/*
 * Fills a FreePaymentBillingFragment's injected fields. injectMembers fetches a fresh value from
 * each provider on every call, passes the view model to the base-class injector and sets the
 * command provider itself.
 */
package com.lannetia.billing.free.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import javax.inject.Provider;

public final class FreePaymentBillingFragment_MembersInjector implements MembersInjector<FreePaymentBillingFragment> {
  private final Provider<IFreePaymentViewModel> viewModelProvider;
  private final Provider<INavigationCommandProvider> commandProvider;

  public FreePaymentBillingFragment_MembersInjector(
      Provider<IFreePaymentViewModel> viewModelProvider,
      Provider<INavigationCommandProvider> commandProvider) {
    this.viewModelProvider = viewModelProvider;
    this.commandProvider = commandProvider;
  }

  public static MembersInjector<FreePaymentBillingFragment> create(
      Provider<IFreePaymentViewModel> viewModelProvider,
      Provider<INavigationCommandProvider> commandProvider) {
    return new FreePaymentBillingFragment_MembersInjector(viewModelProvider, commandProvider);
  }

  @Override
  public void injectMembers(FreePaymentBillingFragment instance) {
    // The view model field is handled by the base fragment's injector, so only the command
    // provider is set here.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectCommandProvider(instance, commandProvider.get());
  }

  /**
   * Static and writes the field directly, so commandProvider must stay visible to this package.
   * Other code can call it with a value instead of a provider.
   */
  public static void injectCommandProvider(FreePaymentBillingFragment instance,
      INavigationCommandProvider commandProvider) {
    instance.commandProvider = commandProvider;
  }
}
