/*
 * Builds MessageToTopUseCases objects from three injected providers: a message-to-top repository,
 * billing, and a balance repository. The factory keeps the providers, and each get() call forwards
 * them to provideInstance, which pulls one value from each and passes them to the constructor in
 * that fixed order. create wraps providers into a factory, and newMessageToTopUseCases skips
 * providers for callers that already hold the dependencies.
 */
package drug.vokrug.messaging.messagetotop.domain;

import dagger.internal.Factory;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBilling;

import javax.inject.Provider;

public final class MessageToTopUseCases_Factory implements Factory<MessageToTopUseCases> {
  private final Provider<IMessageToTopRepository> repositoryProvider;

  private final Provider<IBilling> billingProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  public MessageToTopUseCases_Factory(Provider<IMessageToTopRepository> repositoryProvider,
      Provider<IBilling> billingProvider, Provider<IBalanceRepository> balanceRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.billingProvider = billingProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  @Override
  public MessageToTopUseCases get() {
    // Each call builds a new MessageToTopUseCases. The factory caches nothing, so any sharing of
    // instances comes from the providers.
    return provideInstance(repositoryProvider, billingProvider, balanceRepositoryProvider);
  }

  public static MessageToTopUseCases provideInstance(
      Provider<IMessageToTopRepository> repositoryProvider,
      Provider<IBilling> billingProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    // Providers are asked in argument order: repository, then billing, then balance repository.
    return new MessageToTopUseCases(
        repositoryProvider.get(),
        billingProvider.get(),
        balanceRepositoryProvider.get());
  }

  public static MessageToTopUseCases_Factory create(
      Provider<IMessageToTopRepository> repositoryProvider,
      Provider<IBilling> billingProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    return new MessageToTopUseCases_Factory(repositoryProvider, billingProvider, balanceRepositoryProvider);
  }

  public static MessageToTopUseCases newMessageToTopUseCases(IMessageToTopRepository repository, IBilling billing, IBalanceRepository balanceRepository) {
    return new MessageToTopUseCases(repository, billing, balanceRepository);
  }
}
