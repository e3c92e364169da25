/*
 * Builds ChatsListNavigatorImpl objects from six providers: four navigators plus user use cases
 * and conversation use cases. get resolves all six on each call and hands them, in constructor
 * order, to ChatsListNavigatorImpl. create wraps a set of providers in a new factory.
 * newChatsListNavigatorImpl builds from values that are already resolved. No instance is kept, so
 * each get call produces a new navigator.
 */
package drug.vokrug.messaging.chatlist.presentation;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class ChatsListNavigatorImpl_Factory implements Factory<ChatsListNavigatorImpl> {
  /**
   * All six fields are providers rather than values, so the navigators and use cases are looked up
   * when get runs, not when the factory is created.
   */
  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<ISelectNavigator> selectNavigatorProvider;

  private final Provider<IMessagingNavigator> messagingNavigatorProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  public ChatsListNavigatorImpl_Factory(Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider) {
    // Only assigns the providers. None of them is called during construction.
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.selectNavigatorProvider = selectNavigatorProvider;
    this.messagingNavigatorProvider = messagingNavigatorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
  }

  @Override
  public ChatsListNavigatorImpl get() {
    // get routes through provideInstance, so both entry points construct the navigator
    // identically.
    return provideInstance(commonNavigatorProvider, userNavigatorProvider, selectNavigatorProvider, messagingNavigatorProvider, userUseCasesProvider, conversationUseCasesProvider);
  }

  public static ChatsListNavigatorImpl provideInstance(
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider) {
    // Arguments are evaluated left to right, so the common navigator is resolved first and
    // conversation use cases last, with one get call per provider. The order must match the
    // ChatsListNavigatorImpl constructor parameters.
    return new ChatsListNavigatorImpl(commonNavigatorProvider.get(), userNavigatorProvider.get(), selectNavigatorProvider.get(), messagingNavigatorProvider.get(), userUseCasesProvider.get(), conversationUseCasesProvider.get());
  }

  public static ChatsListNavigatorImpl_Factory create(
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider) {
    // Forwards to the constructor; callers use it to obtain a factory for a given set of
    // providers.
    return new ChatsListNavigatorImpl_Factory(commonNavigatorProvider, userNavigatorProvider, selectNavigatorProvider, messagingNavigatorProvider, userUseCasesProvider, conversationUseCasesProvider);
  }

  public static ChatsListNavigatorImpl newChatsListNavigatorImpl(
      ICommonNavigator commonNavigator, IUserNavigator userNavigator,
      ISelectNavigator selectNavigator, IMessagingNavigator messagingNavigator,
      IUserUseCases userUseCases, IConversationUseCases conversationUseCases) {
    // Bypasses the providers and builds the navigator directly from the six supplied values.
    return new ChatsListNavigatorImpl(commonNavigator, userNavigator, selectNavigator, messagingNavigator, userUseCases, conversationUseCases);
  }
}
