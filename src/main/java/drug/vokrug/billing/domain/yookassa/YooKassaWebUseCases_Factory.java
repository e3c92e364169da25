/*
 * Dagger factory for YooKassaWebUseCases, whose only input is an IYooKassaWebBillingRepository.
 * get() and provideInstance resolve the repository provider and construct a new use-case object
 * each time. create() wraps a provider without resolving it, and newYooKassaWebUseCases takes a
 * ready repository.
 */
package drug.vokrug.billing.domain.yookassa;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class YooKassaWebUseCases_Factory implements Factory<YooKassaWebUseCases> {
  private final Provider<IYooKassaWebBillingRepository> yooKassaWebBillingRepositoryProvider;

  public YooKassaWebUseCases_Factory(
      Provider<IYooKassaWebBillingRepository> yooKassaWebBillingRepositoryProvider) {
    this.yooKassaWebBillingRepositoryProvider = yooKassaWebBillingRepositoryProvider;
  }

  @Override
  public YooKassaWebUseCases get() {
    return provideInstance(yooKassaWebBillingRepositoryProvider);
  }

  public static YooKassaWebUseCases provideInstance(
      Provider<IYooKassaWebBillingRepository> yooKassaWebBillingRepositoryProvider) {
    // The provider is asked once per call, so the repository reference is shared only if that
    // provider returns the same object each time.
    return new YooKassaWebUseCases(yooKassaWebBillingRepositoryProvider.get());
  }

  public static YooKassaWebUseCases_Factory create(
      Provider<IYooKassaWebBillingRepository> yooKassaWebBillingRepositoryProvider) {
    return new YooKassaWebUseCases_Factory(yooKassaWebBillingRepositoryProvider);
  }

  public static YooKassaWebUseCases newYooKassaWebUseCases(
      IYooKassaWebBillingRepository yooKassaWebBillingRepository) {
    return new YooKassaWebUseCases(yooKassaWebBillingRepository);
  }
}
