/*
 * Supplies a Bundle by taking a ChatFragment from the injected provider and passing it to
 * ChatPresenterModule.fragmentBundle. ChatPresenterModule is among the modules of
 * ChatFragmentSubcomponent, whose AndroidInjector.Builder seeds the fragment being injected. get()
 * reads the fragment again and calls the module each time.
 */
package drug.vokrug.messaging.di;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chat.presentation.ChatFragment;

import javax.inject.Provider;

public final class ChatPresenterModule_FragmentBundleFactory implements Factory<Bundle> {
  private final ChatPresenterModule module;

  private final Provider<ChatFragment> chatFragmentProvider;

  public ChatPresenterModule_FragmentBundleFactory(ChatPresenterModule module,
      Provider<ChatFragment> chatFragmentProvider) {
    this.module = module;
    this.chatFragmentProvider = chatFragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, chatFragmentProvider);
  }

  public static Bundle provideInstance(ChatPresenterModule module,
      Provider<ChatFragment> chatFragmentProvider) {
    return proxyFragmentBundle(module, chatFragmentProvider.get());
  }

  public static ChatPresenterModule_FragmentBundleFactory create(ChatPresenterModule module,
      Provider<ChatFragment> chatFragmentProvider) {
    return new ChatPresenterModule_FragmentBundleFactory(module, chatFragmentProvider);
  }

  public static Bundle proxyFragmentBundle(ChatPresenterModule instance,
      ChatFragment chatFragment) {
    // A null bundle is rejected with NullPointerException rather than injected.
    return Preconditions.checkNotNull(instance.fragmentBundle(chatFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
