/*
 * Builds ChatSettingsPresenter instances from seven providers: conversation, chat, user and friend
 * use cases, the user and common navigators, and a Bundle. get forwards the stored providers to
 * the static provideInstance, which resolves each one and calls the constructor. create wraps the
 * given providers in a reusable factory, while newChatSettingsPresenter builds a presenter from
 * values that are already resolved. No presenter is cached here, so each get yields a new one.
 */
package drug.vokrug.messaging.group;

import android.os.Bundle;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class ChatSettingsPresenter_Factory implements Factory<ChatSettingsPresenter> {
  private final Provider<IConversationUseCases> conversationsUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  /**
   * The Bundle is fetched only inside provideInstance, when a presenter is built, not when this
   * factory is created.
   */
  private final Provider<Bundle> fragmentBundleProvider;

  /**
   * The constructor only stores the providers, so creating the factory resolves none of the
   * dependencies.
   */
  public ChatSettingsPresenter_Factory(
      Provider<IConversationUseCases> conversationsUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<Bundle> fragmentBundleProvider) {
    this.conversationsUseCasesProvider = conversationsUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.fragmentBundleProvider = fragmentBundleProvider;
  }

  @Override
  public ChatSettingsPresenter get() {
    // It delegates with the providers held in fields, so the same providers serve every call.
    return provideInstance(conversationsUseCasesProvider, chatsUseCasesProvider, userUseCasesProvider, friendsUseCasesProvider, userNavigatorProvider, commonNavigatorProvider, fragmentBundleProvider);
  }

  public static ChatSettingsPresenter provideInstance(
      Provider<IConversationUseCases> conversationsUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<Bundle> fragmentBundleProvider) {
    // Arguments are evaluated left to right, so the providers are resolved in constructor order. A
    // provider that throws stops construction before later ones, including the Bundle, are asked.
    return new ChatSettingsPresenter(conversationsUseCasesProvider.get(), chatsUseCasesProvider.get(), userUseCasesProvider.get(), friendsUseCasesProvider.get(), userNavigatorProvider.get(), commonNavigatorProvider.get(), fragmentBundleProvider.get());
  }

  public static ChatSettingsPresenter_Factory create(
      Provider<IConversationUseCases> conversationsUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<Bundle> fragmentBundleProvider) {
    return new ChatSettingsPresenter_Factory(conversationsUseCasesProvider, chatsUseCasesProvider, userUseCasesProvider, friendsUseCasesProvider, userNavigatorProvider, commonNavigatorProvider, fragmentBundleProvider);
  }

  /**
   * This is for callers that hold the dependencies directly rather than through providers. The
   * arguments go to the constructor in the same order.
   */
  public static ChatSettingsPresenter newChatSettingsPresenter(
      IConversationUseCases conversationsUseCases, IChatsUseCases chatsUseCases,
      IUserUseCases userUseCases, IFriendsUseCases friendsUseCases, IUserNavigator userNavigator,
      ICommonNavigator commonNavigator, Bundle fragmentBundle) {
    return new ChatSettingsPresenter(conversationsUseCases, chatsUseCases, userUseCases, friendsUseCases, userNavigator, commonNavigator, fragmentBundle);
  }
}
