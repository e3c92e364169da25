/*
 * Creates IDeepLinkNavigator by passing a DeepLinkNavigator to
 * UserModule.provideIDeepLinkNavigator. The module and provider are captured once in the
 * constructor and reused on every get. Each get goes through provideInstance and then the proxy.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.deeplink.IDeepLinkNavigator;
import drug.vokrug.navigation.DeepLinkNavigator;
import javax.inject.Provider;

public final class UserModule_ProvideIDeepLinkNavigatorFactory
    implements Factory<IDeepLinkNavigator> {
  private final UserModule module;

  private final Provider<DeepLinkNavigator> navigatorProvider;

  public UserModule_ProvideIDeepLinkNavigatorFactory(
      UserModule module, Provider<DeepLinkNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IDeepLinkNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  public static IDeepLinkNavigator provideInstance(
      UserModule module, Provider<DeepLinkNavigator> navigatorProvider) {
    // The navigator comes from the provider at this point, so a failure in building it surfaces
    // from this call.
    return proxyProvideIDeepLinkNavigator(module, navigatorProvider.get());
  }

  public static UserModule_ProvideIDeepLinkNavigatorFactory create(
      UserModule module, Provider<DeepLinkNavigator> navigatorProvider) {
    return new UserModule_ProvideIDeepLinkNavigatorFactory(module, navigatorProvider);
  }

  public static IDeepLinkNavigator proxyProvideIDeepLinkNavigator(
      UserModule instance, DeepLinkNavigator navigator) {
    // Any null from the module is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideIDeepLinkNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
