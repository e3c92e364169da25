/*
 * Resolves the sales repository interface. get() takes the concrete repository from
 * repositoryProvider and returns what UserModule.salesRepository produces from it, after a null
 * check. The module and the provider are fixed at construction.
 */
package drug.vokrug.dagger;

import com.lannetia.billing.sales.data.SalesRepository;
import com.lannetia.billing.sales.domain.ISalesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserModule_SalesRepositoryFactory implements Factory<ISalesRepository> {
  private final UserModule module;

  /**
   * Consulted on each get(). Any reuse of one repository across calls depends on this provider's
   * scope.
   */
  private final Provider<SalesRepository> repositoryProvider;

  public UserModule_SalesRepositoryFactory(
      UserModule module, Provider<SalesRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ISalesRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  public static ISalesRepository provideInstance(
      UserModule module, Provider<SalesRepository> repositoryProvider) {
    return proxySalesRepository(module, repositoryProvider.get());
  }

  /**
   * Same outcome as the public constructor.
   */
  public static UserModule_SalesRepositoryFactory create(
      UserModule module, Provider<SalesRepository> repositoryProvider) {
    return new UserModule_SalesRepositoryFactory(module, repositoryProvider);
  }

  public static ISalesRepository proxySalesRepository(
      UserModule instance, SalesRepository repository) {
    // A null from the module ends in a NullPointerException rather than a null binding.
    return Preconditions.checkNotNull(
        instance.salesRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
