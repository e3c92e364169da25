/*
 * Supplies the ChatPeer. ChatPresenterModule.peer derives it from the ChatFragment that the
 * injected provider returns. Nothing is cached, so every get() reads the fragment again and asks
 * the module again.
 */
package drug.vokrug.messaging.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.ChatPeer;
import drug.vokrug.messaging.chat.presentation.ChatFragment;

import javax.inject.Provider;

public final class ChatPresenterModule_PeerFactory implements Factory<ChatPeer> {
  private final ChatPresenterModule module;

  private final Provider<ChatFragment> chatFragmentProvider;

  public ChatPresenterModule_PeerFactory(ChatPresenterModule module,
      Provider<ChatFragment> chatFragmentProvider) {
    this.module = module;
    this.chatFragmentProvider = chatFragmentProvider;
  }

  @Override
  public ChatPeer get() {
    return provideInstance(module, chatFragmentProvider);
  }

  public static ChatPeer provideInstance(ChatPresenterModule module,
      Provider<ChatFragment> chatFragmentProvider) {
    return proxyPeer(module, chatFragmentProvider.get());
  }

  public static ChatPresenterModule_PeerFactory create(ChatPresenterModule module,
      Provider<ChatFragment> chatFragmentProvider) {
    return new ChatPresenterModule_PeerFactory(module, chatFragmentProvider);
  }

  public static ChatPeer proxyPeer(ChatPresenterModule instance, ChatFragment chatFragment) {
    // The peer is required; a null from peer(chatFragment) throws NullPointerException with this
    // message instead of flowing into dependents.
    return Preconditions.checkNotNull(instance.peer(chatFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
