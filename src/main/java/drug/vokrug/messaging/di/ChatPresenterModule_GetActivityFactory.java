/*
 * Supplies a FragmentActivity through ChatPresenterModule.getActivity, using the ChatFragment read
 * from the injected provider. It mirrors ChatBSActivityModule_GetActivityFactory but calls a
 * different module, and both modules are listed on ChatFragmentSubcomponent. Each get() passes
 * through provideInstance, which resolves the fragment. It then calls proxyGetActivity, which
 * makes the module call.
 */
package drug.vokrug.messaging.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chat.presentation.ChatFragment;

import javax.inject.Provider;

public final class ChatPresenterModule_GetActivityFactory implements Factory<FragmentActivity> {
  private final ChatPresenterModule module;

  private final Provider<ChatFragment> chatFragmentProvider;

  public ChatPresenterModule_GetActivityFactory(ChatPresenterModule module,
      Provider<ChatFragment> chatFragmentProvider) {
    this.module = module;
    this.chatFragmentProvider = chatFragmentProvider;
  }

  @Override
  public FragmentActivity get() {
    return provideInstance(module, chatFragmentProvider);
  }

  public static FragmentActivity provideInstance(ChatPresenterModule module,
      Provider<ChatFragment> chatFragmentProvider) {
    return proxyGetActivity(module, chatFragmentProvider.get());
  }

  public static ChatPresenterModule_GetActivityFactory create(ChatPresenterModule module,
      Provider<ChatFragment> chatFragmentProvider) {
    return new ChatPresenterModule_GetActivityFactory(module, chatFragmentProvider);
  }

  public static FragmentActivity proxyGetActivity(ChatPresenterModule instance,
      ChatFragment chatFragment) {
    // Null from getActivity is turned into a NullPointerException with this message, so consumers
    // of FragmentActivity receive a non-null value.
    return Preconditions.checkNotNull(instance.getActivity(chatFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
