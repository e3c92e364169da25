/*
 * Supplies IModerationNavigator from a ModerationNavigator through
 * UserModule.provideIModerationNavigator. The constructor stores the module and provider, and get
 * routes them through provideInstance. provideInstance resolves the navigator before calling the
 * proxy. The proxy is the only method here that calls the module.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.moderation.IModerationNavigator;
import drug.vokrug.navigation.ModerationNavigator;
import javax.inject.Provider;

public final class UserModule_ProvideIModerationNavigatorFactory
    implements Factory<IModerationNavigator> {
  private final UserModule module;

  private final Provider<ModerationNavigator> navigatorProvider;

  public UserModule_ProvideIModerationNavigatorFactory(
      UserModule module, Provider<ModerationNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IModerationNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  public static IModerationNavigator provideInstance(
      UserModule module, Provider<ModerationNavigator> navigatorProvider) {
    // The provider is called once per get, and its result goes straight to the proxy.
    return proxyProvideIModerationNavigator(module, navigatorProvider.get());
  }

  public static UserModule_ProvideIModerationNavigatorFactory create(
      UserModule module, Provider<ModerationNavigator> navigatorProvider) {
    return new UserModule_ProvideIModerationNavigatorFactory(module, navigatorProvider);
  }

  public static IModerationNavigator proxyProvideIModerationNavigator(
      UserModule instance, ModerationNavigator navigator) {
    // Stops with a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideIModerationNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
