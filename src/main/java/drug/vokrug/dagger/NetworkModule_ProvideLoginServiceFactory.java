/*
 * Produces ILoginService: a LoginService comes from serviceProvider,
 * NetworkModule.provideLoginService returns the interface value for it, and a null return raises a
 * NullPointerException.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.login.ILoginService;
import drug.vokrug.system.LoginService;
import javax.inject.Provider;

public final class NetworkModule_ProvideLoginServiceFactory implements Factory<ILoginService> {
  private final NetworkModule module;

  private final Provider<LoginService> serviceProvider;

  public NetworkModule_ProvideLoginServiceFactory(NetworkModule module, Provider<LoginService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ILoginService get() {
    // Same path as direct static callers, so the null check cannot be bypassed through get().
    return provideInstance(module, serviceProvider);
  }

  public static ILoginService provideInstance(NetworkModule module, Provider<LoginService> serviceProvider) {
    return proxyProvideLoginService(module, serviceProvider.get());
  }

  public static NetworkModule_ProvideLoginServiceFactory create(NetworkModule module, Provider<LoginService> serviceProvider) {
    // Stores the module and provider only; nothing is resolved until a value is requested.
    return new NetworkModule_ProvideLoginServiceFactory(module, serviceProvider);
  }

  public static ILoginService proxyProvideLoginService(NetworkModule instance, LoginService service) {
    // checkNotNull passes non-null values through and otherwise throws with the message below.
    return Preconditions.checkNotNull(
        instance.provideLoginService(service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
