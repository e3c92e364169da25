/*
 * Creates SymbolFilterRepository objects for Dagger from a single ISymbolFilterDataSource. On each
 * call, get() looks the data source up through its provider and passes it to a new repository, so
 * each call returns a distinct repository. newSymbolFilterRepository does the same with a data
 * source the caller already holds.
 */
package drug.vokrug.symbolfilter.data;

import dagger.internal.Factory;

import drug.vokrug.symbolfilter.domain.ISymbolFilterDataSource;

import javax.inject.Provider;

public final class SymbolFilterRepository_Factory implements Factory<SymbolFilterRepository> {
  private final Provider<ISymbolFilterDataSource> serverDataSourceProvider;

  public SymbolFilterRepository_Factory(
      Provider<ISymbolFilterDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public SymbolFilterRepository get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static SymbolFilterRepository provideInstance(
      Provider<ISymbolFilterDataSource> serverDataSourceProvider) {
    // The data source is resolved here, when the repository is built, and handed over as an object
    // rather than as a provider.
    return new SymbolFilterRepository(serverDataSourceProvider.get());
  }

  public static SymbolFilterRepository_Factory create(
      Provider<ISymbolFilterDataSource> serverDataSourceProvider) {
    return new SymbolFilterRepository_Factory(serverDataSourceProvider);
  }

  public static SymbolFilterRepository newSymbolFilterRepository(
      ISymbolFilterDataSource serverDataSource) {
    return new SymbolFilterRepository(serverDataSource);
  }
}
