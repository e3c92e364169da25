/*
 * Builds ServerDataSource from two providers, one for the command queue and one for the client
 * component. get resolves both at call time and passes them to the constructor. The static helpers
 * allow building with or without providers.
 */
package drug.vokrug.server.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerDataSource_Factory implements Factory<ServerDataSource> {
  private final Provider<CommandQueueComponent> queueProvider;

  private final Provider<ClientComponent> clientComponentProvider;

  public ServerDataSource_Factory(Provider<CommandQueueComponent> queueProvider,
      Provider<ClientComponent> clientComponentProvider) {
    this.queueProvider = queueProvider;
    this.clientComponentProvider = clientComponentProvider;
  }

  @Override
  public ServerDataSource get() {
    // Each call constructs a new ServerDataSource.
    return provideInstance(queueProvider, clientComponentProvider);
  }

  public static ServerDataSource provideInstance(Provider<CommandQueueComponent> queueProvider,
      Provider<ClientComponent> clientComponentProvider) {

    // The queue provider is resolved before the client provider.
    ServerDataSource dataSource = new ServerDataSource(queueProvider.get(), clientComponentProvider.get());
    return dataSource;
  }

  public static ServerDataSource_Factory create(Provider<CommandQueueComponent> queueProvider,
      Provider<ClientComponent> clientComponentProvider) {
    return new ServerDataSource_Factory(queueProvider, clientComponentProvider);
  }

  /**
   * Takes already resolved dependencies, for callers that do not use providers.
   */
  public static ServerDataSource newServerDataSource(CommandQueueComponent commandQueueComponent,
      ClientComponent clientComponent) {
    return new ServerDataSource(commandQueueComponent, clientComponent);
  }
}
