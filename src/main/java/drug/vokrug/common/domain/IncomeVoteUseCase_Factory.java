/*
 * Builds IncomeVoteUseCase objects from two dependencies: messages use cases and user use cases.
 * create only stores the two providers. get then goes through provideInstance, which resolves both
 * providers and constructs a new use case. newIncomeVoteUseCase builds one from values the caller
 * has already resolved.
 */
package drug.vokrug.common.domain;

import dagger.internal.Factory;

import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;

import javax.inject.Provider;

public final class IncomeVoteUseCase_Factory implements Factory<IncomeVoteUseCase> {
  private final Provider<IMessagesUseCases> messagesUseCasesProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  public IncomeVoteUseCase_Factory(Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public IncomeVoteUseCase get() {
    // Nothing is cached here, so each call to get constructs a separate IncomeVoteUseCase.
    return provideInstance(messagesUseCasesProvider, userUseCasesProvider);
  }

  public static IncomeVoteUseCase provideInstance(
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    // Java evaluates arguments left to right, so the messages provider is resolved before the user
    // provider. If the first one throws, the second is never asked.
    return new IncomeVoteUseCase(messagesUseCasesProvider.get(), userUseCasesProvider.get());
  }

  public static IncomeVoteUseCase_Factory create(
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    return new IncomeVoteUseCase_Factory(messagesUseCasesProvider, userUseCasesProvider);
  }

  public static IncomeVoteUseCase newIncomeVoteUseCase(IMessagesUseCases messagesUseCases,
      UserUseCases userUseCases) {
    return new IncomeVoteUseCase(messagesUseCases, userUseCases);
  }
}
