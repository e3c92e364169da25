/*
 * Dagger factory that exposes ImageUseCases as IImageUseCases. get forwards the stored module and
 * provider to provideInstance, which resolves an ImageUseCases and passes it through the proxy to
 * the network module's provide method. No instance is kept, so every get call reaches the provider
 * and the module anew.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.image.domain.ImageUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;

import javax.inject.Provider;

public final class ClientRxNetworkModule_ProvideIImageUseCases$client_rx_frimMarketReleaseFactory implements Factory<IImageUseCases> {
  private final ClientRxNetworkModule module;

  private final Provider<ImageUseCases> imageUseCasesProvider;

  public ClientRxNetworkModule_ProvideIImageUseCases$client_rx_frimMarketReleaseFactory(ClientRxNetworkModule module, Provider<ImageUseCases> imageUseCasesProvider) {  
    this.module = module;
    this.imageUseCasesProvider = imageUseCasesProvider;
  }

  @Override
  public IImageUseCases get() {  
    return provideInstance(module, imageUseCasesProvider);
  }

  public static IImageUseCases provideInstance(ClientRxNetworkModule module, Provider<ImageUseCases> imageUseCasesProvider) {  
    // Takes its inputs as parameters, so it works with any module and provider, not only this
    // factory's fields.
    return proxyProvideIImageUseCases$client_rx_frimMarketRelease(module, imageUseCasesProvider.get());
  }

  public static ClientRxNetworkModule_ProvideIImageUseCases$client_rx_frimMarketReleaseFactory create(ClientRxNetworkModule module, Provider<ImageUseCases> imageUseCasesProvider) {  
    return new ClientRxNetworkModule_ProvideIImageUseCases$client_rx_frimMarketReleaseFactory(module, imageUseCasesProvider);
  }

  public static IImageUseCases proxyProvideIImageUseCases$client_rx_frimMarketRelease(ClientRxNetworkModule instance, ImageUseCases imageUseCases) {  
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than passing null on.
    return Preconditions.checkNotNull(instance.provideIImageUseCases$client_rx_frimMarketRelease(imageUseCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
