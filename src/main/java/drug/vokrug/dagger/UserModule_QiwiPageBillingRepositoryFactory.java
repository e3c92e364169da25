/*
 * Supplies the web billing repository interface to the graph. get() forwards to provideInstance,
 * which pulls the concrete repository from repositoryProvider and passes it to the matching
 * provides method on UserModule. The proxy method returns that result only if it is non-null.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.billing.data.yookassa.YooKassaWebBillingRepository;
import drug.vokrug.billing.domain.yookassa.IYooKassaWebBillingRepository;
import javax.inject.Provider;

public final class UserModule_QiwiPageBillingRepositoryFactory
    implements Factory<IYooKassaWebBillingRepository> {
  private final UserModule module;

  /**
   * Resolved on every get(). The factory keeps no instance between calls.
   */
  private final Provider<YooKassaWebBillingRepository> repositoryProvider;

  public UserModule_QiwiPageBillingRepositoryFactory(
      UserModule module, Provider<YooKassaWebBillingRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IYooKassaWebBillingRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  public static IYooKassaWebBillingRepository provideInstance(
      UserModule module, Provider<YooKassaWebBillingRepository> repositoryProvider) {
    return proxyQiwiPageBillingRepository(module, repositoryProvider.get());
  }

  /**
   * Produces a factory equivalent to one made with the public constructor.
   */
  public static UserModule_QiwiPageBillingRepositoryFactory create(
      UserModule module, Provider<YooKassaWebBillingRepository> repositoryProvider) {
    return new UserModule_QiwiPageBillingRepositoryFactory(module, repositoryProvider);
  }

  public static IYooKassaWebBillingRepository proxyQiwiPageBillingRepository(
      UserModule instance, YooKassaWebBillingRepository repository) {
    // A NullPointerException with the message below is thrown if the module method returns null.
    return Preconditions.checkNotNull(
        instance.qiwiPageBillingRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
