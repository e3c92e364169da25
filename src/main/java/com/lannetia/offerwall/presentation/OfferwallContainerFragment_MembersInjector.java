/*
 * Fills two fields of an already constructed OfferwallContainerFragment: the navigation command
 * provider and its view model. injectMembers resolves each provider and writes the values through
 * the static inject methods, command provider first. Those static methods can also be called alone
 * with ready values.
 */
package com.lannetia.offerwall.presentation;

import dagger.MembersInjector;

import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import javax.inject.Provider;

public final class OfferwallContainerFragment_MembersInjector implements MembersInjector<OfferwallContainerFragment> {
  private final Provider<INavigationCommandProvider> commandProvider;

  private final Provider<OfferwallContainerViewModel> viewModelProvider;

  public OfferwallContainerFragment_MembersInjector(
      Provider<INavigationCommandProvider> commandProvider,
      Provider<OfferwallContainerViewModel> viewModelProvider) {
    this.commandProvider = commandProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OfferwallContainerFragment> create(
      Provider<INavigationCommandProvider> commandProvider,
      Provider<OfferwallContainerViewModel> viewModelProvider) {
    return new OfferwallContainerFragment_MembersInjector(commandProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(OfferwallContainerFragment instance) {
    injectCommandProvider(instance, commandProvider.get());
    // Each injectMembers call asks the provider again, so injecting the same fragment twice may
    // store a different view model, depending on the provider's scope.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectCommandProvider(OfferwallContainerFragment instance,
      INavigationCommandProvider commandProvider) {
    // Direct field assignment requires the field to be visible from this package, and it replaces
    // any value the fragment already held.
    instance.commandProvider = commandProvider;
  }

  public static void injectViewModel(OfferwallContainerFragment instance,
      OfferwallContainerViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
