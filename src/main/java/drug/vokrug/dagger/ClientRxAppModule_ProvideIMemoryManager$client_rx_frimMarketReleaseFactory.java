/*
 * Dagger factory that supplies an IMemoryManager. get passes the module and the MemoryManager
 * provider to provideInstance, which asks the provider for an instance and hands it through the
 * proxy to the module's provide method. Nothing is cached, so each get calls the provider and the
 * module again.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.image.IMemoryManager;
import drug.vokrug.image.MemoryManager;

import javax.inject.Provider;

public final class ClientRxAppModule_ProvideIMemoryManager$client_rx_frimMarketReleaseFactory implements Factory<IMemoryManager> {
  private final ClientRxAppModule module;

  private final Provider<MemoryManager> memoryManagerProvider;

  public ClientRxAppModule_ProvideIMemoryManager$client_rx_frimMarketReleaseFactory(ClientRxAppModule module, Provider<MemoryManager> memoryManagerProvider) {  
    this.module = module;
    this.memoryManagerProvider = memoryManagerProvider;
  }

  @Override
  public IMemoryManager get() {  
    return provideInstance(module, memoryManagerProvider);
  }

  public static IMemoryManager provideInstance(ClientRxAppModule module, Provider<MemoryManager> memoryManagerProvider) {  
    return proxyProvideIMemoryManager$client_rx_frimMarketRelease(module, memoryManagerProvider.get());
  }

  public static ClientRxAppModule_ProvideIMemoryManager$client_rx_frimMarketReleaseFactory create(ClientRxAppModule module, Provider<MemoryManager> memoryManagerProvider) {  
    return new ClientRxAppModule_ProvideIMemoryManager$client_rx_frimMarketReleaseFactory(module, memoryManagerProvider);
  }

  public static IMemoryManager proxyProvideIMemoryManager$client_rx_frimMarketRelease(ClientRxAppModule instance, MemoryManager memoryManager) {  
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // because the provide method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideIMemoryManager$client_rx_frimMarketRelease(memoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
