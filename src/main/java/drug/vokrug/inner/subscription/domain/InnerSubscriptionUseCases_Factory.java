/*
 * Dagger factory for InnerSubscriptionUseCases, which needs a repository and the config use cases.
 * get delegates to provideInstance, create stores both providers in a new factory, and
 * newInnerSubscriptionUseCases takes both dependencies directly.
 */
package drug.vokrug.inner.subscription.domain;

import dagger.internal.Factory;
import drug.vokrug.config.IConfigUseCases;
import javax.inject.Provider;

public final class InnerSubscriptionUseCases_Factory implements Factory<InnerSubscriptionUseCases> {
  private final Provider<IInnerSubscriptionRepository> innerSubscriptionRepositoryProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public InnerSubscriptionUseCases_Factory(
      Provider<IInnerSubscriptionRepository> innerSubscriptionRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.innerSubscriptionRepositoryProvider = innerSubscriptionRepositoryProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public InnerSubscriptionUseCases get() {
    return provideInstance(innerSubscriptionRepositoryProvider, configUseCasesProvider);
  }

  public static InnerSubscriptionUseCases provideInstance(
      Provider<IInnerSubscriptionRepository> innerSubscriptionRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // Both providers are asked on every call and a new instance is returned. The argument order
    // matters: the repository comes first and the config use cases second.
    return new InnerSubscriptionUseCases(
        innerSubscriptionRepositoryProvider.get(), configUseCasesProvider.get());
  }

  public static InnerSubscriptionUseCases_Factory create(
      Provider<IInnerSubscriptionRepository> innerSubscriptionRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new InnerSubscriptionUseCases_Factory(
        innerSubscriptionRepositoryProvider, configUseCasesProvider);
  }

  public static InnerSubscriptionUseCases newInnerSubscriptionUseCases(
      IInnerSubscriptionRepository innerSubscriptionRepository, IConfigUseCases configUseCases) {
    return new InnerSubscriptionUseCases(innerSubscriptionRepository, configUseCases);
  }
}
