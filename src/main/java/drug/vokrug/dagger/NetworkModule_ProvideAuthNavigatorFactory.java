/*
 * Supplies IAuthNavigator by pulling an AuthNavigatorImpl from authNavigatorProvider and passing
 * it to NetworkModule.provideAuthNavigator, throwing NullPointerException if the module returns
 * null.
 */
package drug.vokrug.dagger;

import com.lannetia.auth.presentation.AuthNavigatorImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.auth.presentation.IAuthNavigator;
import javax.inject.Provider;

public final class NetworkModule_ProvideAuthNavigatorFactory implements Factory<IAuthNavigator> {
  private final NetworkModule module;

  private final Provider<AuthNavigatorImpl> authNavigatorProvider;

  public NetworkModule_ProvideAuthNavigatorFactory(NetworkModule module, Provider<AuthNavigatorImpl> authNavigatorProvider) {
    this.module = module;
    this.authNavigatorProvider = authNavigatorProvider;
  }

  @Override
  public IAuthNavigator get() {
    // get() holds no logic of its own; the work sits in the static methods so they can be called
    // without a factory instance.
    return provideInstance(module, authNavigatorProvider);
  }

  public static IAuthNavigator provideInstance(NetworkModule module, Provider<AuthNavigatorImpl> authNavigatorProvider) {
    // Each call asks the provider again, so reuse of one navigator depends on the provider's
    // scoping.
    return proxyProvideAuthNavigator(module, authNavigatorProvider.get());
  }

  public static NetworkModule_ProvideAuthNavigatorFactory create(NetworkModule module, Provider<AuthNavigatorImpl> authNavigatorProvider) {
    return new NetworkModule_ProvideAuthNavigatorFactory(module, authNavigatorProvider);
  }

  public static IAuthNavigator proxyProvideAuthNavigator(NetworkModule instance, AuthNavigatorImpl authNavigator) {
    // A null here throws immediately with this message.
    return Preconditions.checkNotNull(
        instance.provideAuthNavigator(authNavigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
