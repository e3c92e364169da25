/*
 * Builds a TextMessageAnswerHandlerReactorService for Dagger from a messages repository and an
 * IMessageAnswerUserCases. The constructor and create only store the two providers and ask neither
 * for a value. Each get goes through provideInstance, which resolves the repository first, then
 * the use cases, and passes both to the service constructor.
 * newTextMessageAnswerHandlerReactorService skips the providers for callers that already hold both
 * values.
 */
package drug.vokrug.messaging.chat.domain.messages;

import dagger.internal.Factory;
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository;
import javax.inject.Provider;

public final class TextMessageAnswerHandlerReactorService_Factory
    implements Factory<TextMessageAnswerHandlerReactorService> {
  /**
   * Stays unresolved until get runs; each get asks it for a value once.
   */
  private final Provider<IMessagesRepository> repositoryProvider;

  private final Provider<IMessageAnswerUserCases> answerUserCasesProvider;

  public TextMessageAnswerHandlerReactorService_Factory(
      Provider<IMessagesRepository> repositoryProvider,
      Provider<IMessageAnswerUserCases> answerUserCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.answerUserCasesProvider = answerUserCasesProvider;
  }

  @Override
  public TextMessageAnswerHandlerReactorService get() {
    return provideInstance(repositoryProvider, answerUserCasesProvider);
  }

  /**
   * Static, so wiring code can build the service from its own providers without a factory
   * instance; each call makes a new service.
   */
  public static TextMessageAnswerHandlerReactorService provideInstance(
      Provider<IMessagesRepository> repositoryProvider,
      Provider<IMessageAnswerUserCases> answerUserCasesProvider) {
    return new TextMessageAnswerHandlerReactorService(
        repositoryProvider.get(), answerUserCasesProvider.get());
  }

  public static TextMessageAnswerHandlerReactorService_Factory create(
      Provider<IMessagesRepository> repositoryProvider,
      Provider<IMessageAnswerUserCases> answerUserCasesProvider) {
    return new TextMessageAnswerHandlerReactorService_Factory(
        repositoryProvider, answerUserCasesProvider);
  }

  public static TextMessageAnswerHandlerReactorService newTextMessageAnswerHandlerReactorService(
      IMessagesRepository repository, IMessageAnswerUserCases answerUserCases) {
    // Passes the values through unchecked, so a null argument reaches the service constructor as
    // is.
    return new TextMessageAnswerHandlerReactorService(repository, answerUserCases);
  }
}
