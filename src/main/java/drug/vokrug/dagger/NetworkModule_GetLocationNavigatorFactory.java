/*
 * Produces the ILocationNavigator binding: each get() obtains a LocationNavigatorImpl from its
 * provider, lets NetworkModule.getLocationNavigator decide what to return for it, and throws a
 * NullPointerException if the result is null.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.location.navigator.LocationNavigatorImpl;
import javax.inject.Provider;

public final class NetworkModule_GetLocationNavigatorFactory implements Factory<ILocationNavigator> {
  private final NetworkModule module;

  /**
   * Held rather than resolved in the constructor, so the navigator is only obtained when a value
   * is requested.
   */
  private final Provider<LocationNavigatorImpl> navigatorProvider;

  public NetworkModule_GetLocationNavigatorFactory(NetworkModule module, Provider<LocationNavigatorImpl> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ILocationNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  public static ILocationNavigator provideInstance(NetworkModule module, Provider<LocationNavigatorImpl> navigatorProvider) {
    return proxyGetLocationNavigator(module, navigatorProvider.get());
  }

  public static NetworkModule_GetLocationNavigatorFactory create(NetworkModule module, Provider<LocationNavigatorImpl> navigatorProvider) {
    return new NetworkModule_GetLocationNavigatorFactory(module, navigatorProvider);
  }

  public static ILocationNavigator proxyGetLocationNavigator(NetworkModule instance, LocationNavigatorImpl navigator) {
    // Null from the module method is treated as a binding error and raised with this fixed
    // message.
    return Preconditions.checkNotNull(
        instance.getLocationNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
