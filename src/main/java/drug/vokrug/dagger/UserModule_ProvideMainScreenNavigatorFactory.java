/*
 * Yields an IMainScreenNavigator by fetching a MainScreenNavigator and routing it through
 * UserModule.provideMainScreenNavigator. The constructor and create only record the module and the
 * provider. Each get goes through provideInstance, which reads the provider, and then through the
 * static proxy method, where a null return is turned into an exception.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.IMainScreenNavigator;
import drug.vokrug.activity.material.main.MainScreenNavigator;
import javax.inject.Provider;

public final class UserModule_ProvideMainScreenNavigatorFactory
    implements Factory<IMainScreenNavigator> {
  private final UserModule module;

  private final Provider<MainScreenNavigator> navigatorProvider;

  public UserModule_ProvideMainScreenNavigatorFactory(
      UserModule module, Provider<MainScreenNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IMainScreenNavigator get() {
    // The full chain runs on every call, and this factory stores nothing between requests.
    return provideInstance(module, navigatorProvider);
  }

  public static IMainScreenNavigator provideInstance(
      UserModule module, Provider<MainScreenNavigator> navigatorProvider) {
    return proxyProvideMainScreenNavigator(module, navigatorProvider.get());
  }

  public static UserModule_ProvideMainScreenNavigatorFactory create(
      UserModule module, Provider<MainScreenNavigator> navigatorProvider) {
    return new UserModule_ProvideMainScreenNavigatorFactory(module, navigatorProvider);
  }

  /**
   * Throws a NullPointerException with the message below if provideMainScreenNavigator returns
   * null.
   */
  public static IMainScreenNavigator proxyProvideMainScreenNavigator(
      UserModule instance, MainScreenNavigator navigator) {
    return Preconditions.checkNotNull(
        instance.provideMainScreenNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
