/*
 * Supplies the blacklist navigator to the dependency graph by delegating to
 * BlacklistNavigatorModule.provideBlacklistNavigator. Both get and the static provideInstance
 * route through proxyProvideBlacklistNavigator, which rejects a null result with a
 * NullPointerException carrying a fixed message.
 */
package drug.vokrug.activity.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.blacklist.IBlackListNavigator;

public final class BlacklistNavigatorModule_ProvideBlacklistNavigatorFactory implements Factory<IBlackListNavigator> {
  /**
   * Module instance held for the factory's lifetime; every get call asks this same module for a
   * navigator.
   */
  private final BlacklistNavigatorModule module;

  public BlacklistNavigatorModule_ProvideBlacklistNavigatorFactory(BlacklistNavigatorModule module) {
    this.module = module;
  }

  @Override
  public IBlackListNavigator get() {
    return provideInstance(module);
  }

  public static IBlackListNavigator provideInstance(BlacklistNavigatorModule module) {
    return proxyProvideBlacklistNavigator(module);
  }

  public static BlacklistNavigatorModule_ProvideBlacklistNavigatorFactory create(
      BlacklistNavigatorModule module) {
    return new BlacklistNavigatorModule_ProvideBlacklistNavigatorFactory(module);
  }

  /**
   * Checks the module's result for null, so consumers of IBlackListNavigator can rely on a
   * non-null value.
   */
  public static IBlackListNavigator proxyProvideBlacklistNavigator(BlacklistNavigatorModule instance) {
    return Preconditions.checkNotNull(instance.provideBlacklistNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
