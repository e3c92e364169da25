/*
 * Supplies an IServerDataSource by pulling a ServerDataSource from its provider and handing it to
 * the ClientRxNetworkModule provide method. The three methods form a chain. get passes the stored
 * module and provider to the static provideInstance, which resolves the dependency and calls the
 * static proxy. The proxy runs the module method and rejects a null result.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.server.data.ServerDataSource;

import javax.inject.Provider;

public final class ClientRxNetworkModule_ProvideServerDataSource$client_rx_frimMarketReleaseFactory implements Factory<IServerDataSource> {
  private final ClientRxNetworkModule module;

  private final Provider<ServerDataSource> dataSourceProvider;

  public ClientRxNetworkModule_ProvideServerDataSource$client_rx_frimMarketReleaseFactory(ClientRxNetworkModule module, Provider<ServerDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public IServerDataSource get() {
    return provideInstance(module, dataSourceProvider);
  }

  public static IServerDataSource provideInstance(ClientRxNetworkModule module, Provider<ServerDataSource> dataSourceProvider) {
    // The provider is asked again on every call, so whether results share one ServerDataSource
    // depends on how that provider is scoped.
    return proxyProvideServerDataSource$client_rx_frimMarketRelease(module, dataSourceProvider.get());
  }

  public static ClientRxNetworkModule_ProvideServerDataSource$client_rx_frimMarketReleaseFactory create(ClientRxNetworkModule module, Provider<ServerDataSource> dataSourceProvider) {
    return new ClientRxNetworkModule_ProvideServerDataSource$client_rx_frimMarketReleaseFactory(module, dataSourceProvider);
  }

  public static IServerDataSource proxyProvideServerDataSource$client_rx_frimMarketRelease(ClientRxNetworkModule instance, ServerDataSource dataSource) {
    // If the module method returns null, this throws NullPointerException with the message below
    // instead of letting null reach the caller.
    return Preconditions.checkNotNull(instance.provideServerDataSource$client_rx_frimMarketRelease(dataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
