/*
 * Constructs RewardedActionLoadingViewModelImpl from five dependencies: rewarded-action use cases,
 * a resources provider, the paid service type, a statistics source string and statistics use
 * cases. get forwards the stored providers to provideInstance, which resolves them at that moment.
 * The factory holds no instance of its own, so each call builds a new view model. create only
 * wraps providers, while newRewardedActionLoadingViewModelImpl takes resolved values for callers
 * that bypass providers.
 */
package com.lannetia.ads.presentation;

import com.lannetia.stat.domain.IStatUseCases;

import dagger.internal.Factory;

import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.billing.PaidServiceTypes;
import drug.vokrug.uikit.IResourcesProvider;

import javax.inject.Provider;

public final class RewardedActionLoadingViewModelImpl_Factory implements Factory<RewardedActionLoadingViewModelImpl> {
  private final Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider;

  private final Provider<IResourcesProvider> resourcesProvider;

  /**
   * The service type and the stat source string arrive through providers just like the services,
   * so they are read afresh at each construction rather than fixed when the factory is created.
   */
  private final Provider<PaidServiceTypes> typeProvider;

  private final Provider<String> statSourceProvider;

  private final Provider<IStatUseCases> statUseCasesProvider;

  public RewardedActionLoadingViewModelImpl_Factory(
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider,
      Provider<IResourcesProvider> resourcesProvider, Provider<PaidServiceTypes> typeProvider,
      Provider<String> statSourceProvider, Provider<IStatUseCases> statUseCasesProvider) {
    this.rewardedActionUseCasesProvider = rewardedActionUseCasesProvider;
    this.resourcesProvider = resourcesProvider;
    this.typeProvider = typeProvider;
    this.statSourceProvider = statSourceProvider;
    this.statUseCasesProvider = statUseCasesProvider;
  }

  @Override
  public RewardedActionLoadingViewModelImpl get() {
    return provideInstance(rewardedActionUseCasesProvider, resourcesProvider, typeProvider, statSourceProvider, statUseCasesProvider);
  }

  public static RewardedActionLoadingViewModelImpl provideInstance(
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider,
      Provider<IResourcesProvider> resourcesProvider, Provider<PaidServiceTypes> typeProvider,
      Provider<String> statSourceProvider, Provider<IStatUseCases> statUseCasesProvider) {
    // Providers are resolved left to right in constructor order, and a failure in one provider's
    // get propagates before later providers are consulted.
    return new RewardedActionLoadingViewModelImpl(rewardedActionUseCasesProvider.get(), resourcesProvider.get(), typeProvider.get(), statSourceProvider.get(), statUseCasesProvider.get());
  }

  public static RewardedActionLoadingViewModelImpl_Factory create(
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider,
      Provider<IResourcesProvider> resourcesProvider, Provider<PaidServiceTypes> typeProvider,
      Provider<String> statSourceProvider, Provider<IStatUseCases> statUseCasesProvider) {
    return new RewardedActionLoadingViewModelImpl_Factory(rewardedActionUseCasesProvider, resourcesProvider, typeProvider, statSourceProvider, statUseCasesProvider);
  }

  public static RewardedActionLoadingViewModelImpl newRewardedActionLoadingViewModelImpl(
      IRewardedActionUseCases rewardedActionUseCases, IResourcesProvider resources,
      PaidServiceTypes type, String statSource, IStatUseCases statUseCases) {
    // Does the same construction without providers, for callers that already hold each value.
    return new RewardedActionLoadingViewModelImpl(rewardedActionUseCases, resources, type, statSource, statUseCases);
  }
}
