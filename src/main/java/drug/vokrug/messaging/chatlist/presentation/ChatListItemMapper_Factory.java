/*
 * Builds ChatListItemMapper objects from five providers: chat list page use cases, message use
 * cases, location use cases, date-time use cases and the message-to-top repository. get resolves
 * all five on every call and passes them to the mapper's constructor. create returns a factory
 * wrapping the providers. newChatListItemMapper constructs from values that are already resolved.
 */
package drug.vokrug.messaging.chatlist.presentation;

import dagger.internal.Factory;

import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases;
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository;

import javax.inject.Provider;

public final class ChatListItemMapper_Factory implements Factory<ChatListItemMapper> {
  /**
   * Providers are stored unresolved. Each get call fetches fresh values from them rather than
   * reusing values captured when the factory was built.
   */
  private final Provider<IChatsListPageUseCases> chatsListPageUseCasesProvider;

  private final Provider<IMessagesUseCases> messagesUseCasesProvider;

  private final Provider<ILocationUseCases> locationUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IMessageToTopRepository> messageToTopRepositoryProvider;

  public ChatListItemMapper_Factory(Provider<IChatsListPageUseCases> chatsListPageUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<ILocationUseCases> locationUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IMessageToTopRepository> messageToTopRepositoryProvider) {
    // Only stores references. No provider is invoked until get or provideInstance runs.
    this.chatsListPageUseCasesProvider = chatsListPageUseCasesProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.locationUseCasesProvider = locationUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.messageToTopRepositoryProvider = messageToTopRepositoryProvider;
  }

  @Override
  public ChatListItemMapper get() {
    // Delegates to provideInstance, so get and the static path produce objects in the same way.
    return provideInstance(chatsListPageUseCasesProvider, messagesUseCasesProvider, locationUseCasesProvider, dateTimeUseCasesProvider, messageToTopRepositoryProvider);
  }

  public static ChatListItemMapper provideInstance(
      Provider<IChatsListPageUseCases> chatsListPageUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<ILocationUseCases> locationUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IMessageToTopRepository> messageToTopRepositoryProvider) {
    // Providers are called left to right, once each per call, and their results are passed to the
    // constructor in the order of its parameters. No instance is cached, so every call yields a
    // new ChatListItemMapper.
    return new ChatListItemMapper(chatsListPageUseCasesProvider.get(), messagesUseCasesProvider.get(), locationUseCasesProvider.get(), dateTimeUseCasesProvider.get(), messageToTopRepositoryProvider.get());
  }

  public static ChatListItemMapper_Factory create(
      Provider<IChatsListPageUseCases> chatsListPageUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<ILocationUseCases> locationUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IMessageToTopRepository> messageToTopRepositoryProvider) {
    // Forwards to the constructor; it exists so callers can obtain a factory without calling new.
    return new ChatListItemMapper_Factory(chatsListPageUseCasesProvider, messagesUseCasesProvider, locationUseCasesProvider, dateTimeUseCasesProvider, messageToTopRepositoryProvider);
  }

  public static ChatListItemMapper newChatListItemMapper(IChatsListPageUseCases chatsListPageUseCases,
      IMessagesUseCases messagesUseCases, ILocationUseCases locationUseCases,
      IDateTimeUseCases dateTimeUseCases, IMessageToTopRepository messageToTopRepository) {
    // Skips the providers and builds the mapper straight from ready values.
    return new ChatListItemMapper(chatsListPageUseCases, messagesUseCases, locationUseCases, dateTimeUseCases, messageToTopRepository);
  }
}
