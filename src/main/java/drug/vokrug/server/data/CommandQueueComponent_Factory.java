/*
 * Builds CommandQueueComponent from a ClientComponent provider. Each get call constructs a new
 * component, and with it starts a new sender thread.
 */
package drug.vokrug.server.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommandQueueComponent_Factory implements Factory<CommandQueueComponent> {
  private final Provider<ClientComponent> clientProvider;

  public CommandQueueComponent_Factory(Provider<ClientComponent> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public CommandQueueComponent get() {
    return provideInstance(clientProvider);
  }

  public static CommandQueueComponent provideInstance(Provider<ClientComponent> clientProvider) {

    // The client component is fetched from the provider at the moment of construction.
    CommandQueueComponent component = new CommandQueueComponent(clientProvider.get());
    return component;
  }

  public static CommandQueueComponent_Factory create(Provider<ClientComponent> clientProvider) {
    return new CommandQueueComponent_Factory(clientProvider);
  }

  /**
   * Builds from an already resolved ClientComponent, skipping the provider.
   */
  public static CommandQueueComponent newCommandQueueComponent(ClientComponent clientComponent) {
    return new CommandQueueComponent(clientComponent);
  }
}
