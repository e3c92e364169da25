/*
 * Builds FreePaymentViewModelImpl for Dagger from three providers. get() goes through
 * provideInstance, which calls each provider in constructor order (navigator, resources, rewarded
 * actions) and returns a new view model each time; nothing is cached here. create only wraps the
 * providers, and newFreePaymentViewModelImpl is for callers that already hold the three values.
 */
package com.lannetia.billing.free.presentation;

import dagger.internal.Factory;

import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.uikit.navigation.ICommandNavigator;

import javax.inject.Provider;

public final class FreePaymentViewModelImpl_Factory implements Factory<FreePaymentViewModelImpl> {
  /**
   * The providers are held unresolved so that each get() can ask them again.
   */
  private final Provider<ICommandNavigator> commandNavigatorProvider;

  private final Provider<IResourcesProvider> resourcesProvider;

  private final Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider;

  public FreePaymentViewModelImpl_Factory(
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IResourcesProvider> resourcesProvider,
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider) {
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.rewardedActionUseCasesProvider = rewardedActionUseCasesProvider;
  }

  @Override
  public FreePaymentViewModelImpl get() {
    return provideInstance(commandNavigatorProvider, resourcesProvider, rewardedActionUseCasesProvider);
  }

  public static FreePaymentViewModelImpl provideInstance(
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IResourcesProvider> resourcesProvider,
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider) {
    // Provider calls run in argument order, so a failure in the navigator provider stops the other
    // two from being asked.
    return new FreePaymentViewModelImpl(commandNavigatorProvider.get(), resourcesProvider.get(), rewardedActionUseCasesProvider.get());
  }

  public static FreePaymentViewModelImpl_Factory create(
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IResourcesProvider> resourcesProvider,
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider) {
    // Resolves nothing; dependencies are fetched only when get() is called.
    return new FreePaymentViewModelImpl_Factory(commandNavigatorProvider, resourcesProvider, rewardedActionUseCasesProvider);
  }

  public static FreePaymentViewModelImpl newFreePaymentViewModelImpl(
      ICommandNavigator commandNavigator, IResourcesProvider resourcesProvider,
      IRewardedActionUseCases rewardedActionUseCases) {
    return new FreePaymentViewModelImpl(commandNavigator, resourcesProvider, rewardedActionUseCases);
  }
}
