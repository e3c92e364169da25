/*
 * Provides an IQiwiPaymentRepository by taking a QiwiPaymentRepository from repoProvider and
 * binding it through UserModule.provideQiwiRepository. get hands off to provideInstance, which
 * resolves the repository, and then to proxyProvideQiwiRepository, where the module runs and a
 * null return is turned into an exception.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.billing.data.qiwi.QiwiPaymentRepository;
import drug.vokrug.billing.domain.qiwi.IQiwiPaymentRepository;
import javax.inject.Provider;

public final class UserModule_ProvideQiwiRepositoryFactory
    implements Factory<IQiwiPaymentRepository> {
  private final UserModule module;

  /**
   * Asked again on each get call, because this factory stores nothing between calls.
   */
  private final Provider<QiwiPaymentRepository> repoProvider;

  public UserModule_ProvideQiwiRepositoryFactory(
      UserModule module, Provider<QiwiPaymentRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public IQiwiPaymentRepository get() {
    return provideInstance(module, repoProvider);
  }

  public static IQiwiPaymentRepository provideInstance(
      UserModule module, Provider<QiwiPaymentRepository> repoProvider) {
    return proxyProvideQiwiRepository(module, repoProvider.get());
  }

  public static UserModule_ProvideQiwiRepositoryFactory create(
      UserModule module, Provider<QiwiPaymentRepository> repoProvider) {
    return new UserModule_ProvideQiwiRepositoryFactory(module, repoProvider);
  }

  /**
   * Static, so it can also be called with a module and a repository built elsewhere; a null result
   * raises a NullPointerException with the message below.
   */
  public static IQiwiPaymentRepository proxyProvideQiwiRepository(
      UserModule instance, QiwiPaymentRepository repo) {
    return Preconditions.checkNotNull(
        instance.provideQiwiRepository(repo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
