/*
 * Builds MessageSendingPresenter objects for Dagger from ten Provider fields, one per presenter
 * constructor argument. A factory is made once through create or its constructor and only keeps
 * the providers. Each get call resolves every provider and constructs a new presenter, so this
 * class caches no presenter. newMessageSendingPresenter covers callers that already hold the
 * resolved values, and provideInstance is the static step that get passes its stored providers to.
 */
package drug.vokrug.messaging.chat.presentation;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases;
import drug.vokrug.media.IMediaNavigator;
import drug.vokrug.messaging.ChatPeer;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.messaging.chat.domain.messages.MediaMessagesUseCases;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MessageSendingPresenter_Factory implements Factory<MessageSendingPresenter> {
  /**
   * The providers are kept in the same order as the presenter constructor takes its arguments;
   * get, provideInstance and create all rely on that order matching.
   */
  private final Provider<ChatPeer> peerProvider;

  private final Provider<Scheduler> viewSubsSchedulerProvider;

  private final Provider<IMessagesUseCases> messageUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<MediaMessagesUseCases> mediaMessagesUseCasesProvider;

  private final Provider<IDeviceTrackerUseCases> deviceTrackerUseCasesProvider;

  /**
   * The source String reaches the presenter exactly as this provider yields it, with no check here
   * on null or empty values.
   */
  private final Provider<String> sourceProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IMediaNavigator> mediaNavigatorProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory builds no
   * dependency; resolution waits until get.
   */
  public MessageSendingPresenter_Factory(Provider<ChatPeer> peerProvider,
      Provider<Scheduler> viewSubsSchedulerProvider,
      Provider<IMessagesUseCases> messageUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<MediaMessagesUseCases> mediaMessagesUseCasesProvider,
      Provider<IDeviceTrackerUseCases> deviceTrackerUseCasesProvider,
      Provider<String> sourceProvider, Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IMediaNavigator> mediaNavigatorProvider) {
    this.peerProvider = peerProvider;
    this.viewSubsSchedulerProvider = viewSubsSchedulerProvider;
    this.messageUseCasesProvider = messageUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.mediaMessagesUseCasesProvider = mediaMessagesUseCasesProvider;
    this.deviceTrackerUseCasesProvider = deviceTrackerUseCasesProvider;
    this.sourceProvider = sourceProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.mediaNavigatorProvider = mediaNavigatorProvider;
  }

  @Override
  public MessageSendingPresenter get() {
    // Every call yields a new presenter, because provideInstance always runs the constructor
    // rather than returning a stored object.
    return provideInstance(peerProvider, viewSubsSchedulerProvider, messageUseCasesProvider, chatsUseCasesProvider, conversationUseCasesProvider, mediaMessagesUseCasesProvider, deviceTrackerUseCasesProvider, sourceProvider, commonNavigatorProvider, mediaNavigatorProvider);
  }

  /**
   * Calls get on each provider once per invocation, from peer through mediaNavigator in argument
   * order. If any provider throws, the exception propagates and no presenter is built.
   */
  public static MessageSendingPresenter provideInstance(Provider<ChatPeer> peerProvider,
      Provider<Scheduler> viewSubsSchedulerProvider,
      Provider<IMessagesUseCases> messageUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<MediaMessagesUseCases> mediaMessagesUseCasesProvider,
      Provider<IDeviceTrackerUseCases> deviceTrackerUseCasesProvider,
      Provider<String> sourceProvider, Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IMediaNavigator> mediaNavigatorProvider) {
    return new MessageSendingPresenter(peerProvider.get(), viewSubsSchedulerProvider.get(), messageUseCasesProvider.get(), chatsUseCasesProvider.get(), conversationUseCasesProvider.get(), mediaMessagesUseCasesProvider.get(), deviceTrackerUseCasesProvider.get(), sourceProvider.get(), commonNavigatorProvider.get(), mediaNavigatorProvider.get());
  }

  /**
   * Static way to build the factory, with the same arguments as the constructor.
   */
  public static MessageSendingPresenter_Factory create(
      Provider<ChatPeer> peerProvider, Provider<Scheduler> viewSubsSchedulerProvider,
      Provider<IMessagesUseCases> messageUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<MediaMessagesUseCases> mediaMessagesUseCasesProvider,
      Provider<IDeviceTrackerUseCases> deviceTrackerUseCasesProvider,
      Provider<String> sourceProvider, Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IMediaNavigator> mediaNavigatorProvider) {
    return new MessageSendingPresenter_Factory(peerProvider, viewSubsSchedulerProvider, messageUseCasesProvider, chatsUseCasesProvider, conversationUseCasesProvider, mediaMessagesUseCasesProvider, deviceTrackerUseCasesProvider, sourceProvider, commonNavigatorProvider, mediaNavigatorProvider);
  }

  /**
   * Builds the presenter straight from already resolved values and skips the providers; the
   * argument order must match the presenter constructor.
   */
  public static MessageSendingPresenter newMessageSendingPresenter(ChatPeer peer,
      Scheduler viewSubsScheduler, IMessagesUseCases messageUseCases,
      IChatsUseCases chatsUseCases, IConversationUseCases conversationUseCases,
      MediaMessagesUseCases mediaMessagesUseCases,
      IDeviceTrackerUseCases deviceTrackerUseCases, String source,
      ICommonNavigator commonNavigator, IMediaNavigator mediaNavigator) {
    return new MessageSendingPresenter(peer, viewSubsScheduler, messageUseCases, chatsUseCases, conversationUseCases, mediaMessagesUseCases, deviceTrackerUseCases, source, commonNavigator, mediaNavigator);
  }
}
