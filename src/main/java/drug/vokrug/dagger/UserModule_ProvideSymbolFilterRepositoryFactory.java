/*
 * Produces the ISymbolFilterRepository binding. get() fetches a SymbolFilterRepository from
 * repositoryProvider and lets UserModule.provideSymbolFilterRepository decide which object is
 * exposed under the interface type. The returned value is checked for null before it leaves the
 * factory.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.symbolfilter.data.SymbolFilterRepository;
import drug.vokrug.symbolfilter.domain.ISymbolFilterRepository;
import javax.inject.Provider;

public final class UserModule_ProvideSymbolFilterRepositoryFactory
    implements Factory<ISymbolFilterRepository> {
  private final UserModule module;

  /**
   * Holds no instance of its own. Each call to get() resolves the repository again through this
   * provider.
   */
  private final Provider<SymbolFilterRepository> repositoryProvider;

  public UserModule_ProvideSymbolFilterRepositoryFactory(
      UserModule module, Provider<SymbolFilterRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ISymbolFilterRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  /**
   * The provider is read first, and its result is the only argument the module method receives.
   */
  public static ISymbolFilterRepository provideInstance(
      UserModule module, Provider<SymbolFilterRepository> repositoryProvider) {
    return proxyProvideSymbolFilterRepository(module, repositoryProvider.get());
  }

  public static UserModule_ProvideSymbolFilterRepositoryFactory create(
      UserModule module, Provider<SymbolFilterRepository> repositoryProvider) {
    return new UserModule_ProvideSymbolFilterRepositoryFactory(module, repositoryProvider);
  }

  public static ISymbolFilterRepository proxyProvideSymbolFilterRepository(
      UserModule instance, SymbolFilterRepository repository) {
    // Throws a NullPointerException with the fixed message when the module method yields null.
    return Preconditions.checkNotNull(
        instance.provideSymbolFilterRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
