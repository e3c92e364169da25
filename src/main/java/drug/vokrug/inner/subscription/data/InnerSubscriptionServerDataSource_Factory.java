/*
 * Dagger factory for InnerSubscriptionServerDataSource, built over an IServerDataSource. get
 * delegates to provideInstance, create wraps a provider in a new factory, and
 * newInnerSubscriptionServerDataSource takes a dependency already at hand.
 */
package drug.vokrug.inner.subscription.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class InnerSubscriptionServerDataSource_Factory implements Factory<InnerSubscriptionServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public InnerSubscriptionServerDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public InnerSubscriptionServerDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static InnerSubscriptionServerDataSource provideInstance(Provider<IServerDataSource> serverDataSourceProvider) {
    // Each call asks the provider again and returns a new data source; sharing of the
    // IServerDataSource depends on that provider.
    return new InnerSubscriptionServerDataSource(serverDataSourceProvider.get());
  }

  public static InnerSubscriptionServerDataSource_Factory create(Provider<IServerDataSource> serverDataSourceProvider) {
    return new InnerSubscriptionServerDataSource_Factory(serverDataSourceProvider);
  }

  public static InnerSubscriptionServerDataSource newInnerSubscriptionServerDataSource(IServerDataSource serverDataSource) {
    return new InnerSubscriptionServerDataSource(serverDataSource);
  }
}
