/*
 * Produces MessageAnswerUseCasesImpl from four providers: chat use cases, messages repository,
 * config use cases and Rx schedulers. get() delegates to provideInstance, which resolves each
 * provider at that moment and calls the constructor; create() stores providers, and
 * newMessageAnswerUseCasesImpl takes instances directly.
 */
package drug.vokrug.messaging.chat.domain.messages;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.chat.data.RxSchedulersProvider;
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;

import javax.inject.Provider;

public final class MessageAnswerUseCasesImpl_Factory implements Factory<MessageAnswerUseCasesImpl> {
  /**
   * Set once by the constructor, like the other three provider fields, and read on each get().
   */
  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IMessagesRepository> messagesRepositoryProvider;

  private final Provider<IConfigUseCases> configRepositoryProvider;

  private final Provider<RxSchedulersProvider> rxSchedulersProvider;

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public MessageAnswerUseCasesImpl_Factory(Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesRepository> messagesRepositoryProvider,
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public MessageAnswerUseCasesImpl get() {
    // Returns a new MessageAnswerUseCasesImpl on every call; no instance is cached here.
    return provideInstance(chatsUseCasesProvider, messagesRepositoryProvider, configRepositoryProvider, rxSchedulersProvider);
  }

  public static MessageAnswerUseCasesImpl provideInstance(
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesRepository> messagesRepositoryProvider,
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    // Argument order must match the constructor: chats use cases, messages repository, config use
    // cases, then the scheduler provider.
    return new MessageAnswerUseCasesImpl(chatsUseCasesProvider.get(), messagesRepositoryProvider.get(), configRepositoryProvider.get(), rxSchedulersProvider.get());
  }

  /**
   * Wraps the four providers in a factory without resolving them.
   */
  public static MessageAnswerUseCasesImpl_Factory create(
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesRepository> messagesRepositoryProvider,
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    return new MessageAnswerUseCasesImpl_Factory(chatsUseCasesProvider, messagesRepositoryProvider, configRepositoryProvider, rxSchedulersProvider);
  }

  /**
   * Skips providers entirely; callers pass ready instances in the same order as provideInstance.
   */
  public static MessageAnswerUseCasesImpl newMessageAnswerUseCasesImpl(IChatsUseCases chatsUseCases,
      IMessagesRepository messagesRepository, IConfigUseCases configRepository,
      RxSchedulersProvider rxSchedulersProvider) {
    return new MessageAnswerUseCasesImpl(chatsUseCases, messagesRepository, configRepository, rxSchedulersProvider);
  }
}
