/*
 * Provides IBlackListNavigator by asking its provider for a BlackListNavigatorImpl.
 * UserModule.provideBlacklistNavigator then turns it into the value that is injected.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.activity.blacklist.BlackListNavigatorImpl;
import drug.vokrug.blacklist.IBlackListNavigator;
import javax.inject.Provider;

public final class UserModule_ProvideBlacklistNavigatorFactory
    implements Factory<IBlackListNavigator> {
  private final UserModule module;

  /**
   * Supplier of the implementation. This class adds no caching, so whether instances are reused
   * depends on the provider.
   */
  private final Provider<BlackListNavigatorImpl> navigatorProvider;

  public UserModule_ProvideBlacklistNavigatorFactory(
      UserModule module, Provider<BlackListNavigatorImpl> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Delegates to the static path using the stored module and provider.
   */
  @Override
  public IBlackListNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  public static IBlackListNavigator provideInstance(
      UserModule module, Provider<BlackListNavigatorImpl> navigatorProvider) {
    return proxyProvideBlacklistNavigator(module, navigatorProvider.get());
  }

  /**
   * Stores its arguments without checking them for null.
   */
  public static UserModule_ProvideBlacklistNavigatorFactory create(
      UserModule module, Provider<BlackListNavigatorImpl> navigatorProvider) {
    return new UserModule_ProvideBlacklistNavigatorFactory(module, navigatorProvider);
  }

  /**
   * A null from the module becomes a NullPointerException with a fixed message rather than being
   * returned.
   */
  public static IBlackListNavigator proxyProvideBlacklistNavigator(
      UserModule instance, BlackListNavigatorImpl navigator) {
    return Preconditions.checkNotNull(
        instance.provideBlacklistNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
