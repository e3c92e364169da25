/*
 * Supplies an IClientCore by taking a ClientCore from the injected provider and passing it through
 * CoreModule.provideIClientCore, refusing a null result. get hands its two fields to the static
 * provideInstance, which pulls the ClientCore and calls the static proxy, so a caller that already
 * holds a ClientCore can call the proxy directly.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IClientCore;

import javax.inject.Provider;

public final class CoreModule_ProvideIClientCoreFactory implements Factory<IClientCore> {
  private final CoreModule module;

  private final Provider<ClientCore> clientCoreProvider;

  public CoreModule_ProvideIClientCoreFactory(
      CoreModule module, Provider<ClientCore> clientCoreProvider) {
    this.module = module;
    this.clientCoreProvider = clientCoreProvider;
  }

  @Override
  public IClientCore get() {
    return provideInstance(module, clientCoreProvider);
  }

  public static IClientCore provideInstance(
      CoreModule module, Provider<ClientCore> clientCoreProvider) {
    // The provider is asked again on every call, so whether the same ClientCore is reused depends
    // on how that provider is scoped.
    return proxyProvideIClientCore(module, clientCoreProvider.get());
  }

  public static CoreModule_ProvideIClientCoreFactory create(
      CoreModule module, Provider<ClientCore> clientCoreProvider) {
    return new CoreModule_ProvideIClientCoreFactory(module, clientCoreProvider);
  }

  public static IClientCore proxyProvideIClientCore(CoreModule instance, ClientCore clientCore) {
    // Dagger's checkNotNull throws NullPointerException with this message when the module method
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideIClientCore(clientCore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
