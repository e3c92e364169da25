/*
 * Creates NetworkFastInit objects from three providers: an ImageLoader, the ClientComponent and
 * the ServerSystemInfoListener. The factory only stores the providers, and no dependency is looked
 * up until get() runs. Each call to get() or provideInstance constructs a new NetworkFastInit.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;

import drug.vokrug.image.ImageLoader;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.system.ServerSystemInfoListener;

import javax.inject.Provider;

public final class NetworkFastInit_Factory implements Factory<NetworkFastInit> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ClientComponent> clientComponentProvider;

  private final Provider<ServerSystemInfoListener> listenerProvider;

  public NetworkFastInit_Factory(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ClientComponent> clientComponentProvider,
      Provider<ServerSystemInfoListener> listenerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.clientComponentProvider = clientComponentProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public NetworkFastInit get() {
    // Delegates to provideInstance so the component and this factory share one construction path.
    return provideInstance(imageLoaderProvider, clientComponentProvider, listenerProvider);
  }

  public static NetworkFastInit provideInstance(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ClientComponent> clientComponentProvider,
      Provider<ServerSystemInfoListener> listenerProvider) {
    // Providers are queried in constructor-argument order, image loader first. If any provider
    // throws, no object is created.
    return new NetworkFastInit(
        imageLoaderProvider.get(), clientComponentProvider.get(), listenerProvider.get());
  }

  public static NetworkFastInit_Factory create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ClientComponent> clientComponentProvider,
      Provider<ServerSystemInfoListener> listenerProvider) {
    return new NetworkFastInit_Factory(
        imageLoaderProvider, clientComponentProvider, listenerProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold all three dependencies.
   */
  public static NetworkFastInit newNetworkFastInit(
      ImageLoader imageLoader,
      ClientComponent clientComponent,
      ServerSystemInfoListener listener) {
    return new NetworkFastInit(imageLoader, clientComponent, listener);
  }
}
