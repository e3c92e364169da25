/*
 * Builds ChatNotificationsUseCases from seven providers: the Android Context plus chat, message,
 * user, friends, image and notification use cases. Constructing the factory only stores the
 * providers. get() delegates to provideInstance, which resolves each provider once in declared
 * order and passes the results positionally to the constructor. create() is the static entry for
 * wiring the factory, and newChatNotificationsUseCases accepts already built dependencies. Because
 * the built object takes both IChatsUseCases and IMessagesUseCases, obtaining it resolves those
 * bindings first.
 */
package drug.vokrug.messaging.chat.domain.chats;

import android.content.Context;
import dagger.internal.Factory;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class ChatNotificationsUseCases_Factory implements Factory<ChatNotificationsUseCases> {
  /**
   * Supplies the Android Context that goes first to the constructor. The factory does nothing with
   * it except pass it on.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  /**
   * Supplies the IMessagesUseCases passed third to the constructor.
   */
  private final Provider<IMessagesUseCases> messageUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IImageUseCases> imageUseCasesProvider;

  /**
   * Supplies the notification use cases, which always go in the last constructor position.
   */
  private final Provider<INotificationsUseCases> notificationsUseCasesProvider;

  public ChatNotificationsUseCases_Factory(
      Provider<Context> contextProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesUseCases> messageUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider) {
    this.contextProvider = contextProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.messageUseCasesProvider = messageUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.notificationsUseCasesProvider = notificationsUseCasesProvider;
  }

  @Override
  public ChatNotificationsUseCases get() {
    // Each call yields a new ChatNotificationsUseCases; this factory caches no instance.
    return provideInstance(
        contextProvider,
        chatsUseCasesProvider,
        messageUseCasesProvider,
        userUseCasesProvider,
        friendsUseCasesProvider,
        imageUseCasesProvider,
        notificationsUseCasesProvider);
  }

  public static ChatNotificationsUseCases provideInstance(
      Provider<Context> contextProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesUseCases> messageUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider) {
    // The seven get() results must stay in the constructor's parameter order. Since all seven
    // types differ, swapping two of them would fail to compile rather than misroute a dependency.
    // If one provider throws, the providers after it are never called.
    return new ChatNotificationsUseCases(
        contextProvider.get(),
        chatsUseCasesProvider.get(),
        messageUseCasesProvider.get(),
        userUseCasesProvider.get(),
        friendsUseCasesProvider.get(),
        imageUseCasesProvider.get(),
        notificationsUseCasesProvider.get());
  }

  public static ChatNotificationsUseCases_Factory create(
      Provider<Context> contextProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesUseCases> messageUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider) {
    // Stores the providers without calling any of them, so no dependency is built until get().
    return new ChatNotificationsUseCases_Factory(
        contextProvider,
        chatsUseCasesProvider,
        messageUseCasesProvider,
        userUseCasesProvider,
        friendsUseCasesProvider,
        imageUseCasesProvider,
        notificationsUseCasesProvider);
  }

  public static ChatNotificationsUseCases newChatNotificationsUseCases(
      Context context,
      IChatsUseCases chatsUseCases,
      IMessagesUseCases messageUseCases,
      IUserUseCases userUseCases,
      IFriendsUseCases friendsUseCases,
      IImageUseCases imageUseCases,
      INotificationsUseCases notificationsUseCases) {
    // No provider lookup happens; each argument goes straight to the constructor in the same seven
    // positions.
    return new ChatNotificationsUseCases(
        context,
        chatsUseCases,
        messageUseCases,
        userUseCases,
        friendsUseCases,
        imageUseCases,
        notificationsUseCases);
  }
}
