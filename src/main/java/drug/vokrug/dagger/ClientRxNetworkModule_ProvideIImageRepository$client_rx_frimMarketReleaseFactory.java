/*
 * Dagger factory that exposes an ImageRepository as IImageRepository. get forwards to
 * provideInstance, which takes an ImageRepository from its provider and passes it through the
 * proxy to the network module's provide method. The factory caches nothing, so each get queries
 * the provider and the module again.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.image.data.ImageRepository;
import drug.vokrug.image.domain.IImageRepository;

import javax.inject.Provider;

public final class ClientRxNetworkModule_ProvideIImageRepository$client_rx_frimMarketReleaseFactory implements Factory<IImageRepository> {
  private final ClientRxNetworkModule module;

  private final Provider<ImageRepository> repositoryProvider;

  public ClientRxNetworkModule_ProvideIImageRepository$client_rx_frimMarketReleaseFactory(ClientRxNetworkModule module, Provider<ImageRepository> repositoryProvider) {  
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IImageRepository get() {  
    return provideInstance(module, repositoryProvider);
  }

  public static IImageRepository provideInstance(ClientRxNetworkModule module, Provider<ImageRepository> repositoryProvider) {  
    // Being static, provideInstance works with whatever module and provider are passed in, not
    // only this factory's fields.
    return proxyProvideIImageRepository$client_rx_frimMarketRelease(module, repositoryProvider.get());
  }

  public static ClientRxNetworkModule_ProvideIImageRepository$client_rx_frimMarketReleaseFactory create(ClientRxNetworkModule module, Provider<ImageRepository> repositoryProvider) {  
    return new ClientRxNetworkModule_ProvideIImageRepository$client_rx_frimMarketReleaseFactory(module, repositoryProvider);
  }

  public static IImageRepository proxyProvideIImageRepository$client_rx_frimMarketRelease(ClientRxNetworkModule instance, ImageRepository repository) {  
    // A null return from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideIImageRepository$client_rx_frimMarketRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
