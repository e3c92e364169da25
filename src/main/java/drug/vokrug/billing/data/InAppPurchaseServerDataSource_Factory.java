/*
 * Dagger factory for InAppPurchaseServerDataSource, holding one provider for the server data
 * source and one for the response parser. get() and provideInstance() read each provider once and
 * construct a new instance on every call. create() only wraps the providers, and
 * newInAppPurchaseServerDataSource() takes ready values without any provider.
 */
package drug.vokrug.billing.data;

import dagger.internal.Factory;

import drug.vokrug.IServerDataParser;
import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class InAppPurchaseServerDataSource_Factory implements Factory<InAppPurchaseServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;
  private final Provider<IServerDataParser> serverDataParserProvider;

  public InAppPurchaseServerDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider, Provider<IServerDataParser> serverDataParserProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.serverDataParserProvider = serverDataParserProvider;
  }

  @Override
  public InAppPurchaseServerDataSource get() {
    return provideInstance(serverDataSourceProvider, serverDataParserProvider);
  }

  public static InAppPurchaseServerDataSource provideInstance(Provider<IServerDataSource> serverDataSourceProvider, Provider<IServerDataParser> serverDataParserProvider) {
    // Nothing is cached here, so whether two instances share a server data source or parser
    // depends only on what the providers return.
    return new InAppPurchaseServerDataSource(serverDataSourceProvider.get(), serverDataParserProvider.get());
  }

  public static InAppPurchaseServerDataSource_Factory create(Provider<IServerDataSource> serverDataSourceProvider, Provider<IServerDataParser> serverDataParserProvider) {
    return new InAppPurchaseServerDataSource_Factory(serverDataSourceProvider, serverDataParserProvider);
  }

  public static InAppPurchaseServerDataSource newInAppPurchaseServerDataSource(IServerDataSource serverDataSource, IServerDataParser serverDataParser) {
    return new InAppPurchaseServerDataSource(serverDataSource, serverDataParser);
  }
}
