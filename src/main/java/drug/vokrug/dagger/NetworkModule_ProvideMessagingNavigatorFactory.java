/*
 * Yields IMessagingNavigator by taking a MessagingNavigatorImpl from navigatorProvider and passing
 * it to NetworkModule.provideMessagingNavigator; a null result ends in a NullPointerException.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.navigation.MessagingNavigatorImpl;
import javax.inject.Provider;

public final class NetworkModule_ProvideMessagingNavigatorFactory implements Factory<IMessagingNavigator> {
  private final NetworkModule module;

  /**
   * The provider is kept unresolved so the navigator is fetched per request.
   */
  private final Provider<MessagingNavigatorImpl> navigatorProvider;

  public NetworkModule_ProvideMessagingNavigatorFactory(NetworkModule module, Provider<MessagingNavigatorImpl> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IMessagingNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  public static IMessagingNavigator provideInstance(NetworkModule module, Provider<MessagingNavigatorImpl> navigatorProvider) {
    // Each call resolves the provider anew; sharing of one navigator depends on that provider's
    // scope.
    return proxyProvideMessagingNavigator(module, navigatorProvider.get());
  }

  public static NetworkModule_ProvideMessagingNavigatorFactory create(NetworkModule module, Provider<MessagingNavigatorImpl> navigatorProvider) {
    return new NetworkModule_ProvideMessagingNavigatorFactory(module, navigatorProvider);
  }

  public static IMessagingNavigator proxyProvideMessagingNavigator(NetworkModule instance, MessagingNavigatorImpl navigator) {
    // Throws NullPointerException with this message when the module returns null, so a missing
    // navigator surfaces at injection time.
    return Preconditions.checkNotNull(
        instance.provideMessagingNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
