/*
 * Supplies an IInnerSubscriptionRepository from an InnerSubscriptionRepository through
 * UserModule.providePaidAccountRepository. The provider method's name differs from the bound
 * types, so look for it under providePaidAccountRepository when tracing this binding. Each get
 * goes through provideInstance to the static proxy method, which refuses a null return.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.inner.subscription.data.InnerSubscriptionRepository;
import drug.vokrug.inner.subscription.domain.IInnerSubscriptionRepository;
import javax.inject.Provider;

public final class UserModule_ProvidePaidAccountRepositoryFactory
    implements Factory<IInnerSubscriptionRepository> {
  private final UserModule module;

  /**
   * Asked again on each get call, because the factory keeps no repository of its own.
   */
  private final Provider<InnerSubscriptionRepository> repositoryProvider;

  public UserModule_ProvidePaidAccountRepositoryFactory(
      UserModule module, Provider<InnerSubscriptionRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IInnerSubscriptionRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  public static IInnerSubscriptionRepository provideInstance(
      UserModule module, Provider<InnerSubscriptionRepository> repositoryProvider) {
    return proxyProvidePaidAccountRepository(module, repositoryProvider.get());
  }

  public static UserModule_ProvidePaidAccountRepositoryFactory create(
      UserModule module, Provider<InnerSubscriptionRepository> repositoryProvider) {
    return new UserModule_ProvidePaidAccountRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Callable with a module and an existing repository. A null from providePaidAccountRepository
   * raises a NullPointerException with the message below.
   */
  public static IInnerSubscriptionRepository proxyProvidePaidAccountRepository(
      UserModule instance, InnerSubscriptionRepository repository) {
    return Preconditions.checkNotNull(
        instance.providePaidAccountRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
