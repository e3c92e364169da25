/*
 * Injects a view model and a navigator into an IronSourceOfferwallFragment's fields after the
 * fragment already exists, rather than through its constructor. injectMembers pulls one instance
 * from each provider and hands them to the two static setters, which write the fragment's
 * viewModel and navigator fields directly, so those fields must be reachable from this package.
 */
package com.lannetia.offerwall.presentation.ironsource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IronSourceOfferwallFragment_MembersInjector implements MembersInjector<IronSourceOfferwallFragment> {
  private final Provider<IronSourceOfferwallViewModel> viewModelProvider;

  private final Provider<IronSourceOfferwallNavigator> navigatorProvider;

  public IronSourceOfferwallFragment_MembersInjector(
      Provider<IronSourceOfferwallViewModel> viewModelProvider,
      Provider<IronSourceOfferwallNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<IronSourceOfferwallFragment> create(
      Provider<IronSourceOfferwallViewModel> viewModelProvider,
      Provider<IronSourceOfferwallNavigator> navigatorProvider) {
    return new IronSourceOfferwallFragment_MembersInjector(viewModelProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(IronSourceOfferwallFragment instance) {
    // Each provider's get() runs once per injection, so whether two fragments share one view model
    // or navigator depends on how that provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewModel(IronSourceOfferwallFragment instance,
      IronSourceOfferwallViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(IronSourceOfferwallFragment instance,
      IronSourceOfferwallNavigator navigator) {
    instance.navigator = navigator;
  }
}
