/*
 * Builds RewardedActionNavigator instances from two dependencies: rewarded action use cases and
 * stat use cases. get() delegates to provideInstance, which resolves both stored providers and
 * passes them in that order to the constructor. create() wraps providers into a factory, and
 * newRewardedActionNavigator accepts ready objects.
 */
package drug.vokrug.navigation;

import com.lannetia.stat.domain.IStatUseCases;

import dagger.internal.Factory;

import drug.vokrug.ad.IRewardedActionUseCases;

import javax.inject.Provider;

public final class RewardedActionNavigator_Factory implements Factory<RewardedActionNavigator> {
  private final Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider;

  private final Provider<IStatUseCases> statUseCasesProvider;

  /**
   * Both providers are stored unresolved; a null provider would only fail later, when
   * provideInstance calls get() on it.
   */
  public RewardedActionNavigator_Factory(
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider,
      Provider<IStatUseCases> statUseCasesProvider) {
    this.rewardedActionUseCasesProvider = rewardedActionUseCasesProvider;
    this.statUseCasesProvider = statUseCasesProvider;
  }

  @Override
  public RewardedActionNavigator get() {
    return provideInstance(rewardedActionUseCasesProvider, statUseCasesProvider);
  }

  public static RewardedActionNavigator provideInstance(
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider,
      Provider<IStatUseCases> statUseCasesProvider) {
    // Rewarded action use cases are resolved before stat use cases, so any side effect of
    // resolving them happens in that order on every call.
    return new RewardedActionNavigator(rewardedActionUseCasesProvider.get(),
        statUseCasesProvider.get());
  }

  public static RewardedActionNavigator_Factory create(
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider,
      Provider<IStatUseCases> statUseCasesProvider) {
    return new RewardedActionNavigator_Factory(rewardedActionUseCasesProvider, statUseCasesProvider);
  }

  public static RewardedActionNavigator newRewardedActionNavigator(
      IRewardedActionUseCases rewardedActionUseCases, IStatUseCases statUseCases) {
    return new RewardedActionNavigator(rewardedActionUseCases, statUseCases);
  }
}
