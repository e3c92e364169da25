/*
 * Supplies a FragmentActivity to Dagger. It reads the ChatFragment from the injected provider and
 * passes it to ChatBSActivityModule.getActivity. ChatBSActivityModule is listed among the modules
 * of ChatFragmentSubcomponent. get() delegates to provideInstance, which resolves the fragment on
 * every call. provideInstance then calls proxyGetActivity, which makes the module call and the
 * null check.
 */
package drug.vokrug.messaging.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chat.presentation.ChatFragment;

import javax.inject.Provider;

public final class ChatBSActivityModule_GetActivityFactory implements Factory<FragmentActivity> {
  private final ChatBSActivityModule module;

  private final Provider<ChatFragment> chatFragmentProvider;

  public ChatBSActivityModule_GetActivityFactory(ChatBSActivityModule module,
      Provider<ChatFragment> chatFragmentProvider) {
    this.module = module;
    this.chatFragmentProvider = chatFragmentProvider;
  }

  @Override
  public FragmentActivity get() {
    return provideInstance(module, chatFragmentProvider);
  }

  public static FragmentActivity provideInstance(ChatBSActivityModule module,
      Provider<ChatFragment> chatFragmentProvider) {
    return proxyGetActivity(module, chatFragmentProvider.get());
  }

  public static ChatBSActivityModule_GetActivityFactory create(ChatBSActivityModule module,
      Provider<ChatFragment> chatFragmentProvider) {
    return new ChatBSActivityModule_GetActivityFactory(module, chatFragmentProvider);
  }

  public static FragmentActivity proxyGetActivity(ChatBSActivityModule instance,
      ChatFragment chatFragment) {
    // Null from getActivity raises NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.getActivity(chatFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
