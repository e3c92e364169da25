/*
 * Binds ISupportNavigator to whatever NetworkModule.provideSupportNavigator returns for a
 * SupportNavigator taken from the injected provider. get() delegates to provideInstance, which
 * fetches the navigator and hands it to proxyProvideSupportNavigator for the module call and the
 * null check.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.messaging.chat.navigator.SupportNavigator;

import javax.inject.Provider;

public final class NetworkModule_ProvideSupportNavigatorFactory implements Factory<ISupportNavigator> {
  private final NetworkModule module;

  private final Provider<SupportNavigator> navigatorProvider;

  public NetworkModule_ProvideSupportNavigatorFactory(NetworkModule module,
      Provider<SupportNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ISupportNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  public static ISupportNavigator provideInstance(NetworkModule module,
      Provider<SupportNavigator> navigatorProvider) {
    // The provider is asked again on each call, so this factory keeps no instance of its own.
    return proxyProvideSupportNavigator(module, navigatorProvider.get());
  }

  public static NetworkModule_ProvideSupportNavigatorFactory create(NetworkModule module,
      Provider<SupportNavigator> navigatorProvider) {
    return new NetworkModule_ProvideSupportNavigatorFactory(module, navigatorProvider);
  }

  public static ISupportNavigator proxyProvideSupportNavigator(NetworkModule instance,
      SupportNavigator navigator) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSupportNavigator(navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
