/*
 * Resolves IFriendsLocalDataSource. get() obtains a FriendsLocalDataSource from
 * dataSourceProvider, gives it to UserModule.provideFriendsLocalDataSource, and returns the
 * module's non-null answer.
 */
package drug.vokrug.dagger;

import com.lannetia.friends.data.FriendsLocalDataSource;
import com.lannetia.friends.data.IFriendsLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserModule_ProvideFriendsLocalDataSourceFactory
    implements Factory<IFriendsLocalDataSource> {
  private final UserModule module;

  /**
   * Supplier of the concrete local data source. The factory keeps no copy of what it returns.
   */
  private final Provider<FriendsLocalDataSource> dataSourceProvider;

  public UserModule_ProvideFriendsLocalDataSourceFactory(
      UserModule module, Provider<FriendsLocalDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Every call repeats the provider lookup, the module call and the null check.
   */
  @Override
  public IFriendsLocalDataSource get() {
    return provideInstance(module, dataSourceProvider);
  }

  public static IFriendsLocalDataSource provideInstance(
      UserModule module, Provider<FriendsLocalDataSource> dataSourceProvider) {
    return proxyProvideFriendsLocalDataSource(module, dataSourceProvider.get());
  }

  /**
   * Stores the module and provider only; resolution waits for get().
   */
  public static UserModule_ProvideFriendsLocalDataSourceFactory create(
      UserModule module, Provider<FriendsLocalDataSource> dataSourceProvider) {
    return new UserModule_ProvideFriendsLocalDataSourceFactory(module, dataSourceProvider);
  }

  /**
   * Usable with a ready data source. A null from the module becomes a NullPointerException.
   */
  public static IFriendsLocalDataSource proxyProvideFriendsLocalDataSource(
      UserModule instance, FriendsLocalDataSource dataSource) {
    return Preconditions.checkNotNull(
        instance.provideFriendsLocalDataSource(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
