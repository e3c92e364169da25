/*
 * Supplies a String by reading the ChatFragment from the injected provider and passing it to
 * ChatPresenterModule.source. The value therefore depends on the fragment instance. The
 * message-to-top stat source string, by contrast, comes from the same module with no arguments.
 * The provider and the module are both consulted again on every get().
 */
package drug.vokrug.messaging.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chat.presentation.ChatFragment;

import javax.inject.Provider;

public final class ChatPresenterModule_SourceFactory implements Factory<String> {
  private final ChatPresenterModule module;

  private final Provider<ChatFragment> chatFragmentProvider;

  public ChatPresenterModule_SourceFactory(ChatPresenterModule module,
      Provider<ChatFragment> chatFragmentProvider) {
    this.module = module;
    this.chatFragmentProvider = chatFragmentProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, chatFragmentProvider);
  }

  public static String provideInstance(ChatPresenterModule module,
      Provider<ChatFragment> chatFragmentProvider) {
    return proxySource(module, chatFragmentProvider.get());
  }

  public static ChatPresenterModule_SourceFactory create(ChatPresenterModule module,
      Provider<ChatFragment> chatFragmentProvider) {
    return new ChatPresenterModule_SourceFactory(module, chatFragmentProvider);
  }

  public static String proxySource(ChatPresenterModule instance, ChatFragment chatFragment) {
    // Null from source(chatFragment) throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.source(chatFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
