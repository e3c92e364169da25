/*
 * Supplies a ModalActionsViewModel to Dagger. The ChatFragment comes from the injected provider,
 * and ChatBSViewModelModule.bsViewModelChat turns it into the view model. ChatBSViewModelModule is
 * one of the three modules listed on ChatFragmentSubcomponent. The fragment provider is queried on
 * every get(), because nothing is stored between calls.
 */
package drug.vokrug.messaging.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chat.presentation.ChatFragment;
import drug.vokrug.uikit.modalactions.ModalActionsViewModel;

import javax.inject.Provider;

public final class ChatBSViewModelModule_BsViewModelChatFactory implements Factory<ModalActionsViewModel> {
  private final ChatBSViewModelModule module;

  private final Provider<ChatFragment> chatFragmentProvider;

  public ChatBSViewModelModule_BsViewModelChatFactory(ChatBSViewModelModule module,
      Provider<ChatFragment> chatFragmentProvider) {
    this.module = module;
    this.chatFragmentProvider = chatFragmentProvider;
  }

  @Override
  public ModalActionsViewModel get() {
    return provideInstance(module, chatFragmentProvider);
  }

  public static ModalActionsViewModel provideInstance(ChatBSViewModelModule module,
      Provider<ChatFragment> chatFragmentProvider) {
    return proxyBsViewModelChat(module, chatFragmentProvider.get());
  }

  public static ChatBSViewModelModule_BsViewModelChatFactory create(ChatBSViewModelModule module,
      Provider<ChatFragment> chatFragmentProvider) {
    return new ChatBSViewModelModule_BsViewModelChatFactory(module, chatFragmentProvider);
  }

  public static ModalActionsViewModel proxyBsViewModelChat(ChatBSViewModelModule instance,
      ChatFragment chatFragment) {
    // The view model must be non-null; a null from bsViewModelChat throws NullPointerException
    // here with this message.
    return Preconditions.checkNotNull(instance.bsViewModelChat(chatFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
