/*
 * Builds GiftsNavigator objects from one rewarded-action use-cases provider. get() passes it to
 * provideInstance, which resolves it and calls the constructor, so each call returns a new
 * navigator. create wraps a provider in a factory, and newGiftsNavigator takes a resolved object
 * directly.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

import drug.vokrug.ad.IRewardedActionUseCases;

import javax.inject.Provider;

public final class GiftsNavigator_Factory implements Factory<GiftsNavigator> {
  private final Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider;

  public GiftsNavigator_Factory(Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider) {
    this.rewardedActionUseCasesProvider = rewardedActionUseCasesProvider;
  }

  @Override
  public GiftsNavigator get() {
    return provideInstance(rewardedActionUseCasesProvider);
  }

  public static GiftsNavigator provideInstance(
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider) {
    // The provider is resolved when a navigator is built, not when the factory is created.
    return new GiftsNavigator(rewardedActionUseCasesProvider.get());
  }

  public static GiftsNavigator_Factory create(
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider) {
    return new GiftsNavigator_Factory(rewardedActionUseCasesProvider);
  }

  public static GiftsNavigator newGiftsNavigator(IRewardedActionUseCases rewardedActionUseCases) {
    return new GiftsNavigator(rewardedActionUseCases);
  }
}
