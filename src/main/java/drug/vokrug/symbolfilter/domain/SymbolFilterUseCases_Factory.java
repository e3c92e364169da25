/*
 * Creates SymbolFilterUseCases for Dagger from one ISymbolFilterRepository obtained through a
 * provider. Every get() call asks the provider again and returns a new use-cases object.
 * newSymbolFilterUseCases builds one directly from a repository the caller already has, bypassing
 * providers and the factory instance.
 */
package drug.vokrug.symbolfilter.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SymbolFilterUseCases_Factory implements Factory<SymbolFilterUseCases> {
  private final Provider<ISymbolFilterRepository> repositoryProvider;

  public SymbolFilterUseCases_Factory(Provider<ISymbolFilterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SymbolFilterUseCases get() {
    return provideInstance(repositoryProvider);
  }

  public static SymbolFilterUseCases provideInstance(
      Provider<ISymbolFilterRepository> repositoryProvider) {
    return new SymbolFilterUseCases(repositoryProvider.get());
  }

  public static SymbolFilterUseCases_Factory create(
      Provider<ISymbolFilterRepository> repositoryProvider) {
    return new SymbolFilterUseCases_Factory(repositoryProvider);
  }

  public static SymbolFilterUseCases newSymbolFilterUseCases(
      ISymbolFilterRepository repository) {
    return new SymbolFilterUseCases(repository);
  }
}
