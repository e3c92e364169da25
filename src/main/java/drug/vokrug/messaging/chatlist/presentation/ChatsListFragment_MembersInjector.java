/*
 * Fills the injectable members of a ChatsListFragment from nine providers. injectMembers first
 * hands the view-model factory to the base fragment's injector. It then assigns eight fields of
 * the fragment one by one through static helpers, each of which writes one field. Because the
 * helpers assign the fields directly, those fields must be visible from this package. Every
 * injectMembers call fetches a value from each provider again.
 */
package drug.vokrug.messaging.chatlist.presentation;

import dagger.MembersInjector;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.invites.IInvitesUseCases;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class ChatsListFragment_MembersInjector implements MembersInjector<ChatsListFragment> {
  /**
   * The value from this provider is not stored in a ChatsListFragment field. It goes to the base
   * fragment's setter through DaggerBaseCleanFragment_MembersInjector.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<ChatsListCleanView, ChatsListPresenter>>> valueProvider;

  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IMessagesUseCases> messagesUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IInvitesUseCases> invitesUseCasesProvider;

  private final Provider<IRichTextInteractor> messageBuilderProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  /**
   * The constructor only keeps the providers. No dependency is resolved until injectMembers runs.
   */
  public ChatsListFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<ChatsListCleanView, ChatsListPresenter>>> valueProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IInvitesUseCases> invitesUseCasesProvider,
      Provider<IRichTextInteractor> messageBuilderProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    this.valueProvider = valueProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.invitesUseCasesProvider = invitesUseCasesProvider;
    this.messageBuilderProvider = messageBuilderProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
  }

  /**
   * create returns the injector typed as MembersInjector, so callers depend only on the interface.
   */
  public static MembersInjector<ChatsListFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<ChatsListCleanView, ChatsListPresenter>>> valueProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IInvitesUseCases> invitesUseCasesProvider,
      Provider<IRichTextInteractor> messageBuilderProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    return new ChatsListFragment_MembersInjector(valueProvider, conversationUseCasesProvider, chatParticipantsUseCasesProvider, chatsUseCasesProvider, messagesUseCasesProvider, userUseCasesProvider, invitesUseCasesProvider, messageBuilderProvider, dateTimeUseCasesProvider);
  }

  @Override
  public void injectMembers(ChatsListFragment instance) {
    // The base-class member is set before the fragment's own fields. Each of the nine providers
    // has get called exactly once per injectMembers call, so injecting the same fragment twice
    // resolves every dependency again and overwrites the fields.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
    injectConversationUseCases(instance, conversationUseCasesProvider.get());
    injectChatParticipantsUseCases(instance, chatParticipantsUseCasesProvider.get());
    injectChatsUseCases(instance, chatsUseCasesProvider.get());
    injectMessagesUseCases(instance, messagesUseCasesProvider.get());
    injectUserUseCases(instance, userUseCasesProvider.get());
    injectInvitesUseCases(instance, invitesUseCasesProvider.get());
    injectMessageBuilder(instance, messageBuilderProvider.get());
    injectDateTimeUseCases(instance, dateTimeUseCasesProvider.get());
  }

  /**
   * Each static helper assigns its value as given, with no null check. Code that already holds a
   * dependency can set one field without going through a provider.
   */
  public static void injectConversationUseCases(ChatsListFragment instance,
      IConversationUseCases conversationUseCases) {
    instance.conversationUseCases = conversationUseCases;
  }

  public static void injectChatParticipantsUseCases(ChatsListFragment instance,
      IChatParticipantsUseCases chatParticipantsUseCases) {
    instance.chatParticipantsUseCases = chatParticipantsUseCases;
  }

  public static void injectChatsUseCases(ChatsListFragment instance, IChatsUseCases chatsUseCases) {
    instance.chatsUseCases = chatsUseCases;
  }

  public static void injectMessagesUseCases(ChatsListFragment instance,
      IMessagesUseCases messagesUseCases) {
    instance.messagesUseCases = messagesUseCases;
  }

  public static void injectUserUseCases(ChatsListFragment instance, IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }

  public static void injectInvitesUseCases(ChatsListFragment instance,
      IInvitesUseCases invitesUseCases) {
    instance.invitesUseCases = invitesUseCases;
  }

  public static void injectMessageBuilder(ChatsListFragment instance,
      IRichTextInteractor messageBuilder) {
    // The field named messageBuilder receives an IRichTextInteractor; the name and the type
    // differ, but this is the only field this value goes to.
    instance.messageBuilder = messageBuilder;
  }

  public static void injectDateTimeUseCases(ChatsListFragment instance,
      IDateTimeUseCases dateTimeUseCases) {
    // This is the last field assigned by injectMembers.
    instance.dateTimeUseCases = dateTimeUseCases;
  }
}
