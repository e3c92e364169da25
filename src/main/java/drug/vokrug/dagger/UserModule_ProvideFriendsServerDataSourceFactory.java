/*
 * Produces IFriendsServerDataSource. A FriendsServerDataSourceImpl from the injected provider is
 * passed to UserModule.provideFriendsServerDataSource, and the module's result is returned after
 * being checked for null.
 */
package drug.vokrug.dagger;

import com.lannetia.friends.data.FriendsServerDataSourceImpl;
import com.lannetia.friends.data.IFriendsServerDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserModule_ProvideFriendsServerDataSourceFactory
    implements Factory<IFriendsServerDataSource> {
  /**
   * Kept for the factory's lifetime. Its provide method runs on each request.
   */
  private final UserModule module;

  /**
   * Supplier of the concrete server data source, queried lazily from provideInstance.
   */
  private final Provider<FriendsServerDataSourceImpl> dataSourceProvider;

  public UserModule_ProvideFriendsServerDataSourceFactory(
      UserModule module, Provider<FriendsServerDataSourceImpl> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * There is no caching in this class; each call goes through the provider and the module again.
   */
  @Override
  public IFriendsServerDataSource get() {
    return provideInstance(module, dataSourceProvider);
  }

  public static IFriendsServerDataSource provideInstance(
      UserModule module, Provider<FriendsServerDataSourceImpl> dataSourceProvider) {
    return proxyProvideFriendsServerDataSource(module, dataSourceProvider.get());
  }

  public static UserModule_ProvideFriendsServerDataSourceFactory create(
      UserModule module, Provider<FriendsServerDataSourceImpl> dataSourceProvider) {
    return new UserModule_ProvideFriendsServerDataSourceFactory(module, dataSourceProvider);
  }

  /**
   * A null return from the module is rejected with a NullPointerException instead of being
   * injected.
   */
  public static IFriendsServerDataSource proxyProvideFriendsServerDataSource(
      UserModule instance, FriendsServerDataSourceImpl dataSource) {
    return Preconditions.checkNotNull(
        instance.provideFriendsServerDataSource(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
