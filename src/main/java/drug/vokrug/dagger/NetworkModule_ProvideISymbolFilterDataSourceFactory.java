/*
 * Resolves ISymbolFilterDataSource: a SymbolFilterServerDataSource is drawn from
 * dataSourceProvider, given to NetworkModule.provideISymbolFilterDataSource, and the module's
 * return value is checked for null, with a NullPointerException if it is missing.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.symbolfilter.data.SymbolFilterServerDataSource;
import drug.vokrug.symbolfilter.domain.ISymbolFilterDataSource;
import javax.inject.Provider;

public final class NetworkModule_ProvideISymbolFilterDataSourceFactory implements Factory<ISymbolFilterDataSource> {
  private final NetworkModule module;

  /**
   * Kept as a Provider so the server data source is only obtained when this binding is requested.
   */
  private final Provider<SymbolFilterServerDataSource> dataSourceProvider;

  public NetworkModule_ProvideISymbolFilterDataSourceFactory(NetworkModule module, Provider<SymbolFilterServerDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ISymbolFilterDataSource get() {
    return provideInstance(module, dataSourceProvider);
  }

  public static ISymbolFilterDataSource provideInstance(NetworkModule module, Provider<SymbolFilterServerDataSource> dataSourceProvider) {
    // The provider must be resolved before the module method can run with it, and each call
    // resolves it again.
    return proxyProvideISymbolFilterDataSource(module, dataSourceProvider.get());
  }

  public static NetworkModule_ProvideISymbolFilterDataSourceFactory create(NetworkModule module, Provider<SymbolFilterServerDataSource> dataSourceProvider) {
    return new NetworkModule_ProvideISymbolFilterDataSourceFactory(module, dataSourceProvider);
  }

  public static ISymbolFilterDataSource proxyProvideISymbolFilterDataSource(NetworkModule instance, SymbolFilterServerDataSource dataSource) {
    // A null from the module throws with the message below.
    return Preconditions.checkNotNull(
        instance.provideISymbolFilterDataSource(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
