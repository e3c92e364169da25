/*
 * Supplies a ModalActionsViewModel by passing the ChatsListFragment from a provider to
 * ChatListBSViewModelModule.bsViewModelChat. get resolves the fragment first, and the proxy call
 * then requires the module's result to be non-null.
 */
package drug.vokrug.messaging.chatlist.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.uikit.modalactions.ModalActionsViewModel;

import javax.inject.Provider;

public final class ChatListBSViewModelModule_BsViewModelChatFactory implements Factory<ModalActionsViewModel> {
  private final ChatListBSViewModelModule module;

  /**
   * The fragment is read through a Provider, so a new lookup happens on every get call.
   */
  private final Provider<ChatsListFragment> chatFragmentProvider;

  public ChatListBSViewModelModule_BsViewModelChatFactory(ChatListBSViewModelModule module,
      Provider<ChatsListFragment> chatFragmentProvider) {
    this.module = module;
    this.chatFragmentProvider = chatFragmentProvider;
  }

  @Override
  public ModalActionsViewModel get() {
    return provideInstance(module, chatFragmentProvider);
  }

  public static ModalActionsViewModel provideInstance(ChatListBSViewModelModule module,
      Provider<ChatsListFragment> chatFragmentProvider) {
    return proxyBsViewModelChat(module, chatFragmentProvider.get());
  }

  public static ChatListBSViewModelModule_BsViewModelChatFactory create(
      ChatListBSViewModelModule module, Provider<ChatsListFragment> chatFragmentProvider) {
    return new ChatListBSViewModelModule_BsViewModelChatFactory(module, chatFragmentProvider);
  }

  public static ModalActionsViewModel proxyBsViewModelChat(ChatListBSViewModelModule instance,
      ChatsListFragment chatFragment) {
    // If bsViewModelChat returns null, checkNotNull throws a NullPointerException with this
    // message, so a null view model never reaches the injection site.
    return Preconditions.checkNotNull(instance.bsViewModelChat(chatFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
