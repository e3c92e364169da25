/*
 * Supplies IRewardedActionNavigator by handing a RewardedActionNavigator to
 * UserModule.provideIRewardedActionNavigator. The chain runs from get to the static
 * provideInstance, which calls navigatorProvider.get, and then to the static proxy, which calls
 * the module and rejects null. create returns a new factory wrapping a given module and provider.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.ad.IRewardedActionNavigator;
import drug.vokrug.navigation.RewardedActionNavigator;
import javax.inject.Provider;

public final class UserModule_ProvideIRewardedActionNavigatorFactory
    implements Factory<IRewardedActionNavigator> {
  private final UserModule module;

  /**
   * Holds a provider, so the navigator is requested anew on each get instead of at construction.
   */
  private final Provider<RewardedActionNavigator> navigatorProvider;

  public UserModule_ProvideIRewardedActionNavigatorFactory(
      UserModule module, Provider<RewardedActionNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IRewardedActionNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  public static IRewardedActionNavigator provideInstance(
      UserModule module, Provider<RewardedActionNavigator> navigatorProvider) {
    return proxyProvideIRewardedActionNavigator(module, navigatorProvider.get());
  }

  public static UserModule_ProvideIRewardedActionNavigatorFactory create(
      UserModule module, Provider<RewardedActionNavigator> navigatorProvider) {
    return new UserModule_ProvideIRewardedActionNavigatorFactory(module, navigatorProvider);
  }

  public static IRewardedActionNavigator proxyProvideIRewardedActionNavigator(
      UserModule instance, RewardedActionNavigator navigator) {
    // A null from the module ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideIRewardedActionNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
