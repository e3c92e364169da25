/*
 * Dagger factory for InnerSubscriptionRepository. get delegates to provideInstance, create wraps a
 * provider in a new factory, and newInnerSubscriptionRepository builds one from a data source
 * already at hand.
 */
package drug.vokrug.inner.subscription.data;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InnerSubscriptionRepository_Factory
    implements Factory<InnerSubscriptionRepository> {
  private final Provider<InnerSubscriptionServerDataSource> serverDataSourceProvider;

  public InnerSubscriptionRepository_Factory(
      Provider<InnerSubscriptionServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public InnerSubscriptionRepository get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static InnerSubscriptionRepository provideInstance(
      Provider<InnerSubscriptionServerDataSource> serverDataSourceProvider) {
    // The provider is asked on every call and a new repository is built each time; whether the
    // data source is shared depends on that provider.
    return new InnerSubscriptionRepository(serverDataSourceProvider.get());
  }

  public static InnerSubscriptionRepository_Factory create(
      Provider<InnerSubscriptionServerDataSource> serverDataSourceProvider) {
    return new InnerSubscriptionRepository_Factory(serverDataSourceProvider);
  }

  public static InnerSubscriptionRepository newInnerSubscriptionRepository(
      InnerSubscriptionServerDataSource serverDataSource) {
    return new InnerSubscriptionRepository(serverDataSource);
  }
}
