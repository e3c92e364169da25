/*
 * Binds IGiftsNavigator by giving the GiftsNavigator from navigatorProvider to
 * UserModule.provideIGiftNavigator. get, provideInstance and the proxy run in that order, and only
 * the proxy touches the module. create wraps a module and provider in a new factory.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.navigation.GiftsNavigator;
import javax.inject.Provider;

public final class UserModule_ProvideIGiftNavigatorFactory implements Factory<IGiftsNavigator> {
  private final UserModule module;

  private final Provider<GiftsNavigator> navigatorProvider;

  public UserModule_ProvideIGiftNavigatorFactory(
      UserModule module, Provider<GiftsNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IGiftsNavigator get() {
    // Each call goes back to the provider rather than returning a stored navigator.
    return provideInstance(module, navigatorProvider);
  }

  public static IGiftsNavigator provideInstance(
      UserModule module, Provider<GiftsNavigator> navigatorProvider) {
    return proxyProvideIGiftNavigator(module, navigatorProvider.get());
  }

  public static UserModule_ProvideIGiftNavigatorFactory create(
      UserModule module, Provider<GiftsNavigator> navigatorProvider) {
    return new UserModule_ProvideIGiftNavigatorFactory(module, navigatorProvider);
  }

  public static IGiftsNavigator proxyProvideIGiftNavigator(
      UserModule instance, GiftsNavigator navigator) {
    // Guards against a null from the module by throwing NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideIGiftNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
