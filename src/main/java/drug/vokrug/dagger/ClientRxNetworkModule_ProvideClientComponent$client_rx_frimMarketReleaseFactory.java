/*
 * Dagger factory for ClientComponent. Each get resolves a ClientState and then a Context from
 * their providers, and passes both through the proxy to the network module's provide method.
 * Nothing is cached here, so repeated get calls query both providers and the module each time;
 * create is the static way to build the factory.
 */
package drug.vokrug.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.server.data.ClientState;

import javax.inject.Provider;

public final class ClientRxNetworkModule_ProvideClientComponent$client_rx_frimMarketReleaseFactory implements Factory<ClientComponent> {
  private final ClientRxNetworkModule module;

  private final Provider<ClientState> clientStateProvider;

  private final Provider<Context> contextProvider;

  public ClientRxNetworkModule_ProvideClientComponent$client_rx_frimMarketReleaseFactory(ClientRxNetworkModule module, Provider<ClientState> clientStateProvider, Provider<Context> contextProvider) {  
    this.module = module;
    this.clientStateProvider = clientStateProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClientComponent get() {  
    return provideInstance(module, clientStateProvider, contextProvider);
  }

  public static ClientComponent provideInstance(ClientRxNetworkModule module, Provider<ClientState> clientStateProvider, Provider<Context> contextProvider) {  
    // Arguments are evaluated left to right, so clientStateProvider is queried before
    // contextProvider.
    return proxyProvideClientComponent$client_rx_frimMarketRelease(module, clientStateProvider.get(), contextProvider.get());
  }

  public static ClientRxNetworkModule_ProvideClientComponent$client_rx_frimMarketReleaseFactory create(ClientRxNetworkModule module, Provider<ClientState> clientStateProvider, Provider<Context> contextProvider) {  
    return new ClientRxNetworkModule_ProvideClientComponent$client_rx_frimMarketReleaseFactory(module, clientStateProvider, contextProvider);
  }

  public static ClientComponent proxyProvideClientComponent$client_rx_frimMarketRelease(ClientRxNetworkModule instance, ClientState clientState, Context context) {  
    // A null from the module fails here with a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(instance.provideClientComponent$client_rx_frimMarketRelease(clientState, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
