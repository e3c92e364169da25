/*
 * Supplies an Android Context to Dagger by passing the ChatFragment from the injected provider to
 * ChatPresenterModule.provideContext. The field and parameters here are named fragment rather than
 * chatFragment, as in the sibling factories. The type and flow are the same: get() calls
 * provideInstance, which calls proxyProvideContext.
 */
package drug.vokrug.messaging.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chat.presentation.ChatFragment;

import javax.inject.Provider;

public final class ChatPresenterModule_ProvideContextFactory implements Factory<Context> {
  private final ChatPresenterModule module;

  private final Provider<ChatFragment> fragmentProvider;

  public ChatPresenterModule_ProvideContextFactory(ChatPresenterModule module,
      Provider<ChatFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Context provideInstance(ChatPresenterModule module,
      Provider<ChatFragment> fragmentProvider) {
    return proxyProvideContext(module, fragmentProvider.get());
  }

  public static ChatPresenterModule_ProvideContextFactory create(ChatPresenterModule module,
      Provider<ChatFragment> fragmentProvider) {
    return new ChatPresenterModule_ProvideContextFactory(module, fragmentProvider);
  }

  public static Context proxyProvideContext(ChatPresenterModule instance,
      ChatFragment fragment) {
    // Null from provideContext throws NullPointerException here on each get(), so Context
    // consumers never receive null.
    return Preconditions.checkNotNull(instance.provideContext(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
