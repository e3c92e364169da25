/*
 * Builds MediaMessagesUseCases from eight dependencies, among them the media sending repository,
 * the image and audio message helpers and the Android Context. get() forwards the stored providers
 * to provideInstance, which resolves each one and passes them to the constructor in declaration
 * order. create() only wraps providers, while newMediaMessagesUseCases bypasses providers for
 * callers that already hold the instances.
 */
package drug.vokrug.messaging.chat.domain.messages;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.image.domain.ImageUseCases;
import drug.vokrug.messaging.IAudioMessages;
import drug.vokrug.messaging.chat.data.messages.remote.ISendingMediaMessagesRepo;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class MediaMessagesUseCases_Factory implements Factory<MediaMessagesUseCases> {
  /**
   * Each provider field is set once in the constructor and read on every get(), so the factory
   * itself keeps no built object between calls.
   */
  private final Provider<ISendingMediaMessagesRepo> sendingMediaMessagesRepoProvider;

  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IMessagesUseCases> messagesUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<ImageUseCases> imageUseCasesProvider;

  private final Provider<IAudioMessages> audioMessagesProvider;

  /**
   * Context sits last in every parameter list, matching its place in the MediaMessagesUseCases
   * constructor call.
   */
  private final Provider<Context> contextProvider;

  /**
   * No provider is resolved here; resolution waits until get() or provideInstance runs.
   */
  public MediaMessagesUseCases_Factory(
      Provider<ISendingMediaMessagesRepo> sendingMediaMessagesRepoProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ImageUseCases> imageUseCasesProvider,
      Provider<IAudioMessages> audioMessagesProvider, Provider<Context> contextProvider) {
    this.sendingMediaMessagesRepoProvider = sendingMediaMessagesRepoProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.audioMessagesProvider = audioMessagesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaMessagesUseCases get() {
    // Every call yields a fresh MediaMessagesUseCases, since provideInstance always invokes the
    // constructor.
    return provideInstance(sendingMediaMessagesRepoProvider, conversationUseCasesProvider, chatsUseCasesProvider, messagesUseCasesProvider, userUseCasesProvider, imageUseCasesProvider, audioMessagesProvider, contextProvider);
  }

  public static MediaMessagesUseCases provideInstance(
      Provider<ISendingMediaMessagesRepo> sendingMediaMessagesRepoProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ImageUseCases> imageUseCasesProvider,
      Provider<IAudioMessages> audioMessagesProvider, Provider<Context> contextProvider) {
    // Providers are resolved left to right, so any provider with side effects runs in this order:
    // the sending repository first, Context last.
    return new MediaMessagesUseCases(sendingMediaMessagesRepoProvider.get(), conversationUseCasesProvider.get(), chatsUseCasesProvider.get(), messagesUseCasesProvider.get(), userUseCasesProvider.get(), imageUseCasesProvider.get(), audioMessagesProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that stores the eight providers without resolving any of them.
   */
  public static MediaMessagesUseCases_Factory create(
      Provider<ISendingMediaMessagesRepo> sendingMediaMessagesRepoProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ImageUseCases> imageUseCasesProvider,
      Provider<IAudioMessages> audioMessagesProvider, Provider<Context> contextProvider) {
    return new MediaMessagesUseCases_Factory(sendingMediaMessagesRepoProvider, conversationUseCasesProvider, chatsUseCasesProvider, messagesUseCasesProvider, userUseCasesProvider, imageUseCasesProvider, audioMessagesProvider, contextProvider);
  }

  /**
   * Takes already resolved instances in the same order as provideInstance, with no Provider
   * indirection.
   */
  public static MediaMessagesUseCases newMediaMessagesUseCases(
      ISendingMediaMessagesRepo sendingMediaMessagesRepo,
      IConversationUseCases conversationUseCases, IChatsUseCases chatsUseCases,
      IMessagesUseCases messagesUseCases, IUserUseCases userUseCases, ImageUseCases imageUseCases,
      IAudioMessages audioMessages, Context context) {
    return new MediaMessagesUseCases(sendingMediaMessagesRepo, conversationUseCases, chatsUseCases, messagesUseCases, userUseCases, imageUseCases, audioMessages, context);
  }
}
