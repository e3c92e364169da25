/*
 * Builds GroupChatMainPresenter instances from twelve providers. They cover use cases for
 * conversations, chats, chat participants, users, symbol filtering, shortcuts, deep links and
 * messages, plus the common and select navigators, a rich text interactor and a Bundle. get hands
 * the stored providers to the static provideInstance, which resolves each one and invokes the
 * constructor. create builds a factory around the given providers, and newGroupChatMainPresenter
 * constructs a presenter directly from resolved values. The factory holds no presenter, so every
 * get produces a new one.
 */
package drug.vokrug.messaging.group;

import android.os.Bundle;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class GroupChatMainPresenter_Factory implements Factory<GroupChatMainPresenter> {
  /**
   * Each provider field is final and set once in the constructor, and each is read only in get.
   */
  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<ISelectNavigator> selectNavigatorProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  private final Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider;

  private final Provider<IShortcutUseCases> shortcutUseCasesProvider;

  private final Provider<IDeepLinkUseCases> deepLinkUseCasesProvider;

  private final Provider<IMessagesUseCases> messagesUseCasesProvider;

  /**
   * The Bundle provider comes last, matching the constructor's final parameter. It is resolved
   * only when a presenter is built.
   */
  private final Provider<Bundle> fragmentBundleProvider;

  /**
   * Storing providers rather than values defers every dependency until get, so building this
   * factory resolves nothing.
   */
  public GroupChatMainPresenter_Factory(
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<IShortcutUseCases> shortcutUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<Bundle> fragmentBundleProvider) {
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.selectNavigatorProvider = selectNavigatorProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.symbolFilterUseCasesProvider = symbolFilterUseCasesProvider;
    this.shortcutUseCasesProvider = shortcutUseCasesProvider;
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.fragmentBundleProvider = fragmentBundleProvider;
  }

  @Override
  public GroupChatMainPresenter get() {
    // The fields are passed in the exact order provideInstance declares them. Every parameter has
    // a distinct type, so a reordering would fail to compile rather than wire the wrong
    // dependency.
    return provideInstance(conversationUseCasesProvider, chatsUseCasesProvider, chatParticipantsUseCasesProvider, userUseCasesProvider, commonNavigatorProvider, selectNavigatorProvider, richTextInteractorProvider, symbolFilterUseCasesProvider, shortcutUseCasesProvider, deepLinkUseCasesProvider, messagesUseCasesProvider, fragmentBundleProvider);
  }

  /**
   * Being static, this lets a presenter be built from providers without creating this factory.
   */
  public static GroupChatMainPresenter provideInstance(
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<IShortcutUseCases> shortcutUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<Bundle> fragmentBundleProvider) {
    // Arguments are evaluated left to right, so dependencies are resolved in constructor order. A
    // provider that throws stops construction before later ones, including the Bundle, are
    // requested.
    return new GroupChatMainPresenter(conversationUseCasesProvider.get(), chatsUseCasesProvider.get(), chatParticipantsUseCasesProvider.get(), userUseCasesProvider.get(), commonNavigatorProvider.get(), selectNavigatorProvider.get(), richTextInteractorProvider.get(), symbolFilterUseCasesProvider.get(), shortcutUseCasesProvider.get(), deepLinkUseCasesProvider.get(), messagesUseCasesProvider.get(), fragmentBundleProvider.get());
  }

  /**
   * Each call returns a new factory; no instance is shared between calls.
   */
  public static GroupChatMainPresenter_Factory create(
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<IShortcutUseCases> shortcutUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<Bundle> fragmentBundleProvider) {
    return new GroupChatMainPresenter_Factory(conversationUseCasesProvider, chatsUseCasesProvider, chatParticipantsUseCasesProvider, userUseCasesProvider, commonNavigatorProvider, selectNavigatorProvider, richTextInteractorProvider, symbolFilterUseCasesProvider, shortcutUseCasesProvider, deepLinkUseCasesProvider, messagesUseCasesProvider, fragmentBundleProvider);
  }

  /**
   * This is for callers that already hold every dependency: no providers are involved, and the
   * values go straight to the constructor in the same order.
   */
  public static GroupChatMainPresenter newGroupChatMainPresenter(
      IConversationUseCases conversationUseCases, IChatsUseCases chatsUseCases,
      IChatParticipantsUseCases chatParticipantsUseCases, IUserUseCases userUseCases,
      ICommonNavigator commonNavigator, ISelectNavigator selectNavigator,
      IRichTextInteractor richTextInteractor, ISymbolFilterUseCases symbolFilterUseCases,
      IShortcutUseCases shortcutUseCases, IDeepLinkUseCases deepLinkUseCases,
      IMessagesUseCases messagesUseCases, Bundle fragmentBundle) {
    // Arguments pass through here with no null check of their own.
    return new GroupChatMainPresenter(conversationUseCases, chatsUseCases, chatParticipantsUseCases, userUseCases, commonNavigator, selectNavigator, richTextInteractor, symbolFilterUseCases, shortcutUseCases, deepLinkUseCases, messagesUseCases, fragmentBundle);
  }
}
