/*
 * Supplies ImageServerDataSource objects to Dagger, built around a ClientComponent; get() passes
 * its provider to provideInstance, which fetches the component and constructs a new data source
 * each time.
 */
package drug.vokrug.image.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.ClientComponent;

import javax.inject.Provider;

public final class ImageServerDataSource_Factory implements Factory<ImageServerDataSource> {
  private final Provider<ClientComponent> clientComponentProvider;

  /**
   * The provider is held, not called; the ClientComponent is first requested when get() runs.
   */
  public ImageServerDataSource_Factory(Provider<ClientComponent> clientComponentProvider) {
    this.clientComponentProvider = clientComponentProvider;
  }

  @Override
  public ImageServerDataSource get() {
    return provideInstance(clientComponentProvider);
  }

  public static ImageServerDataSource provideInstance(
      Provider<ClientComponent> clientComponentProvider) {
    return new ImageServerDataSource(clientComponentProvider.get());
  }

  public static ImageServerDataSource_Factory create(
      Provider<ClientComponent> clientComponentProvider) {
    return new ImageServerDataSource_Factory(clientComponentProvider);
  }

  /**
   * Constructs from a ClientComponent the caller already has, without a provider.
   */
  public static ImageServerDataSource newImageServerDataSource(ClientComponent clientComponent) {
    return new ImageServerDataSource(clientComponent);
  }
}
