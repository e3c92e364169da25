/*
 * Creates ChatPresenter for Dagger from 35 providers. They cover the chat peer, an RxJava
 * Scheduler, two presenters for sending and audio messages, a rich-text interactor, and use cases
 * for users, friends, conversations, chats, messages, media messages, dates, stickers, video
 * streams, config and message status. They also cover billing, navigators for the screens a chat
 * can open, bottom-sheet and modal-action models, a message-to-top navigator and repository, and
 * the fragment's Bundle. The constructor and create only store the providers. get forwards them to
 * provideInstance, which resolves each one once in parameter order and calls the presenter
 * constructor; newChatPresenter does the same with values already in hand.
 */
package drug.vokrug.messaging.chat.presentation;

import dagger.internal.Factory;
import android.os.Bundle;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.billing.IBilling;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.link.ILinkNavigator;
import drug.vokrug.media.IMediaNavigator;
import drug.vokrug.messaging.ChatPeer;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.IMessageStatusUseCase;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsListUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.messaging.chat.domain.messages.MediaMessagesUseCases;
import drug.vokrug.messaging.chat.navigator.IOpenStreamFromChatNavigator;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBottomSheetUseCases;
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository;
import drug.vokrug.messaging.messagetotop.presentation.IMessageToTopNavigator;
import drug.vokrug.settings.ISystemSettingsNavigator;
import drug.vokrug.sticker.IStickerNavigator;
import drug.vokrug.sticker.IStickersUseCases;
import drug.vokrug.uikit.modalactions.ModalActionsViewModel;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import drug.vokrug.vip.IVipNavigator;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory for ChatPresenter: each get() builds a new one.
 */
public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  /**
   * Feeds the presenter's first argument, the ChatPeer. It is resolved anew on each get, so the
   * peer is whatever this provider returns at build time.
   */
  private final Provider<ChatPeer> peerProvider;

  /**
   * An io.reactivex Scheduler passed as the second argument. The thread it stands for is fixed by
   * the binding behind this provider, not by the factory.
   */
  private final Provider<Scheduler> viewSubsSchedulerProvider;

  /**
   * Another presenter is injected into this one; each ChatPresenter gets whatever
   * MessageSendingPresenter instance this provider returns when get runs.
   */
  private final Provider<MessageSendingPresenter> sendingPresenterProvider;

  /**
   * Same as the sending presenter: the AudioMessagesPresenter comes from the provider at build
   * time and is passed as the fourth argument.
   */
  private final Provider<AudioMessagesPresenter> audioMessagesPresenterProvider;

  /**
   * Holds an IRichTextInteractor; the field keeps the constructor parameter's name,
   * spannableBuilder.
   */
  private final Provider<IRichTextInteractor> spannableBuilderProvider;

  /**
   * The user and friends use cases sit side by side as the sixth and seventh arguments.
   */
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  /**
   * The conversation use cases are the eighth argument, ahead of the three chat-related ones.
   */
  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  /**
   * Chat participants, chats list and chats use cases follow in that order as the ninth to
   * eleventh arguments; keep that order if any of them changes.
   */
  private final Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

  private final Provider<IChatsListUseCases> chatsListUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  /**
   * Message use cases and media message use cases are the twelfth and thirteenth arguments.
   */
  private final Provider<IMessagesUseCases> messagesUseCasesProvider;

  private final Provider<MediaMessagesUseCases> mediaMessageUseCasesProvider;

  /**
   * Holds IDateTimeUseCases under the parameter name dateUseCases.
   */
  private final Provider<IDateTimeUseCases> dateUseCasesProvider;

  /**
   * Holds IBilling under the parameter name billingUseCases.
   */
  private final Provider<IBilling> billingUseCasesProvider;

  private final Provider<IStickersUseCases> stickersUseCasesProvider;

  private final Provider<IVideoStreamUseCases> videoStreamUseCasesProvider;

  /**
   * Holds IConfigUseCases under the parameter name configRepository.
   */
  private final Provider<IConfigUseCases> configRepositoryProvider;

  /**
   * From here to the link navigator, eleven navigator providers follow in a row, the nineteenth to
   * twenty-ninth arguments. Adding one means inserting it at the same position in the fields,
   * constructor, provideInstance, create and newChatPresenter.
   */
  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<IStickerNavigator> stickerNavigatorProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IMediaNavigator> mediaNavigatorProvider;

  private final Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider;

  private final Provider<IGiftsNavigator> giftNavigatorProvider;

  private final Provider<ISupportNavigator> supportNavigatorProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<IVipNavigator> vipNavigatorProvider;

  private final Provider<IOpenStreamFromChatNavigator> openStreamNavigatorProvider;

  private final Provider<ILinkNavigator> linkNavigatorProvider;

  /**
   * IMessageStatusUseCase is the thirtieth argument, placed after the navigators rather than with
   * the other use cases.
   */
  private final Provider<IMessageStatusUseCase> messageStatusUseCaseProvider;

  /**
   * The bottom-sheet use cases and the modal actions view model are the thirty-first and
   * thirty-second arguments.
   */
  private final Provider<ChatBottomSheetUseCases> chatBottomSheetUseCasesProvider;

  private final Provider<ModalActionsViewModel> modalActionsViewModelProvider;

  /**
   * The message-to-top navigator and repository are the thirty-third and thirty-fourth arguments,
   * navigator first.
   */
  private final Provider<IMessageToTopNavigator> messageToTopNavigatorProvider;

  private final Provider<IMessageToTopRepository> messageToTopRepositoryProvider;

  /**
   * An android.os.Bundle passed last. The factory does not read it, so the presenter gets exactly
   * what this provider returns, null included.
   */
  private final Provider<Bundle> fragmentBundleProvider;

  /**
   * Only stores the 35 providers; none is called here, so a dependency that can't be built yet
   * fails on the first get, not at factory creation.
   */
  public ChatPresenter_Factory(Provider<ChatPeer> peerProvider, Provider<Scheduler> viewSubsSchedulerProvider, Provider<MessageSendingPresenter> sendingPresenterProvider, Provider<AudioMessagesPresenter> audioMessagesPresenterProvider, Provider<IRichTextInteractor> spannableBuilderProvider, Provider<IUserUseCases> userUseCasesProvider, Provider<IFriendsUseCases> friendsUseCasesProvider, Provider<IConversationUseCases> conversationUseCasesProvider, Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider, Provider<IChatsListUseCases> chatsListUseCasesProvider, Provider<IChatsUseCases> chatsUseCasesProvider, Provider<IMessagesUseCases> messagesUseCasesProvider, Provider<MediaMessagesUseCases> mediaMessageUseCasesProvider, Provider<IDateTimeUseCases> dateUseCasesProvider, Provider<IBilling> billingUseCasesProvider, Provider<IStickersUseCases> stickersUseCasesProvider, Provider<IVideoStreamUseCases> videoStreamUseCasesProvider, Provider<IConfigUseCases> configRepositoryProvider, Provider<IBillingNavigator> billingNavigatorProvider, Provider<IStickerNavigator> stickerNavigatorProvider, Provider<ICommonNavigator> commonNavigatorProvider, Provider<IMediaNavigator> mediaNavigatorProvider, Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider, Provider<IGiftsNavigator> giftNavigatorProvider, Provider<ISupportNavigator> supportNavigatorProvider, Provider<IUserNavigator> userNavigatorProvider, Provider<IVipNavigator> vipNavigatorProvider, Provider<IOpenStreamFromChatNavigator> openStreamNavigatorProvider, Provider<ILinkNavigator> linkNavigatorProvider, Provider<IMessageStatusUseCase> messageStatusUseCaseProvider, Provider<ChatBottomSheetUseCases> chatBottomSheetUseCasesProvider, Provider<ModalActionsViewModel> modalActionsViewModelProvider, Provider<IMessageToTopNavigator> messageToTopNavigatorProvider, Provider<IMessageToTopRepository> messageToTopRepositoryProvider, Provider<Bundle> fragmentBundleProvider) {
    this.peerProvider = peerProvider;
    this.viewSubsSchedulerProvider = viewSubsSchedulerProvider;
    this.sendingPresenterProvider = sendingPresenterProvider;
    this.audioMessagesPresenterProvider = audioMessagesPresenterProvider;
    this.spannableBuilderProvider = spannableBuilderProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
    this.chatsListUseCasesProvider = chatsListUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.mediaMessageUseCasesProvider = mediaMessageUseCasesProvider;
    this.dateUseCasesProvider = dateUseCasesProvider;
    this.billingUseCasesProvider = billingUseCasesProvider;
    this.stickersUseCasesProvider = stickersUseCasesProvider;
    this.videoStreamUseCasesProvider = videoStreamUseCasesProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.stickerNavigatorProvider = stickerNavigatorProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.mediaNavigatorProvider = mediaNavigatorProvider;
    this.systemSettingsNavigatorProvider = systemSettingsNavigatorProvider;
    this.giftNavigatorProvider = giftNavigatorProvider;
    this.supportNavigatorProvider = supportNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.vipNavigatorProvider = vipNavigatorProvider;
    this.openStreamNavigatorProvider = openStreamNavigatorProvider;
    this.linkNavigatorProvider = linkNavigatorProvider;
    this.messageStatusUseCaseProvider = messageStatusUseCaseProvider;
    this.chatBottomSheetUseCasesProvider = chatBottomSheetUseCasesProvider;
    this.modalActionsViewModelProvider = modalActionsViewModelProvider;
    this.messageToTopNavigatorProvider = messageToTopNavigatorProvider;
    this.messageToTopRepositoryProvider = messageToTopRepositoryProvider;
    this.fragmentBundleProvider = fragmentBundleProvider;
  }

  @Override
  public ChatPresenter get() {
    // Adds nothing of its own: it hands the stored providers, in constructor order, to the static
    // provideInstance.
    return provideInstance(peerProvider, viewSubsSchedulerProvider, sendingPresenterProvider, audioMessagesPresenterProvider, spannableBuilderProvider, userUseCasesProvider, friendsUseCasesProvider, conversationUseCasesProvider, chatParticipantsUseCasesProvider, chatsListUseCasesProvider, chatsUseCasesProvider, messagesUseCasesProvider, mediaMessageUseCasesProvider, dateUseCasesProvider, billingUseCasesProvider, stickersUseCasesProvider, videoStreamUseCasesProvider, configRepositoryProvider, billingNavigatorProvider, stickerNavigatorProvider, commonNavigatorProvider, mediaNavigatorProvider, systemSettingsNavigatorProvider, giftNavigatorProvider, supportNavigatorProvider, userNavigatorProvider, vipNavigatorProvider, openStreamNavigatorProvider, linkNavigatorProvider, messageStatusUseCaseProvider, chatBottomSheetUseCasesProvider, modalActionsViewModelProvider, messageToTopNavigatorProvider, messageToTopRepositoryProvider, fragmentBundleProvider);
  }

  /**
   * Static, so a component can build a presenter from providers it holds without this factory. Two
   * calls with the same providers give two presenters, and a dependency is shared between them
   * only if its provider returns the same object each time.
   */
  public static ChatPresenter provideInstance(Provider<ChatPeer> peerProvider, Provider<Scheduler> viewSubsSchedulerProvider, Provider<MessageSendingPresenter> sendingPresenterProvider, Provider<AudioMessagesPresenter> audioMessagesPresenterProvider, Provider<IRichTextInteractor> spannableBuilderProvider, Provider<IUserUseCases> userUseCasesProvider, Provider<IFriendsUseCases> friendsUseCasesProvider, Provider<IConversationUseCases> conversationUseCasesProvider, Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider, Provider<IChatsListUseCases> chatsListUseCasesProvider, Provider<IChatsUseCases> chatsUseCasesProvider, Provider<IMessagesUseCases> messagesUseCasesProvider, Provider<MediaMessagesUseCases> mediaMessageUseCasesProvider, Provider<IDateTimeUseCases> dateUseCasesProvider, Provider<IBilling> billingUseCasesProvider, Provider<IStickersUseCases> stickersUseCasesProvider, Provider<IVideoStreamUseCases> videoStreamUseCasesProvider, Provider<IConfigUseCases> configRepositoryProvider, Provider<IBillingNavigator> billingNavigatorProvider, Provider<IStickerNavigator> stickerNavigatorProvider, Provider<ICommonNavigator> commonNavigatorProvider, Provider<IMediaNavigator> mediaNavigatorProvider, Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider, Provider<IGiftsNavigator> giftNavigatorProvider, Provider<ISupportNavigator> supportNavigatorProvider, Provider<IUserNavigator> userNavigatorProvider, Provider<IVipNavigator> vipNavigatorProvider, Provider<IOpenStreamFromChatNavigator> openStreamNavigatorProvider, Provider<ILinkNavigator> linkNavigatorProvider, Provider<IMessageStatusUseCase> messageStatusUseCaseProvider, Provider<ChatBottomSheetUseCases> chatBottomSheetUseCasesProvider, Provider<ModalActionsViewModel> modalActionsViewModelProvider, Provider<IMessageToTopNavigator> messageToTopNavigatorProvider, Provider<IMessageToTopRepository> messageToTopRepositoryProvider, Provider<Bundle> fragmentBundleProvider) {
    // Arguments are evaluated left to right, so peerProvider is asked first and
    // fragmentBundleProvider last. If one provider throws, the later ones are never asked and no
    // presenter is created.
    return new ChatPresenter(peerProvider.get(), viewSubsSchedulerProvider.get(), sendingPresenterProvider.get(), audioMessagesPresenterProvider.get(), spannableBuilderProvider.get(), userUseCasesProvider.get(), friendsUseCasesProvider.get(), conversationUseCasesProvider.get(), chatParticipantsUseCasesProvider.get(), chatsListUseCasesProvider.get(), chatsUseCasesProvider.get(), messagesUseCasesProvider.get(), mediaMessageUseCasesProvider.get(), dateUseCasesProvider.get(), billingUseCasesProvider.get(), stickersUseCasesProvider.get(), videoStreamUseCasesProvider.get(), configRepositoryProvider.get(), billingNavigatorProvider.get(), stickerNavigatorProvider.get(), commonNavigatorProvider.get(), mediaNavigatorProvider.get(), systemSettingsNavigatorProvider.get(), giftNavigatorProvider.get(), supportNavigatorProvider.get(), userNavigatorProvider.get(), vipNavigatorProvider.get(), openStreamNavigatorProvider.get(), linkNavigatorProvider.get(), messageStatusUseCaseProvider.get(), chatBottomSheetUseCasesProvider.get(), modalActionsViewModelProvider.get(), messageToTopNavigatorProvider.get(), messageToTopRepositoryProvider.get(), fragmentBundleProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving any; the factory it returns can
   * then be asked for presenters any number of times.
   */
  public static ChatPresenter_Factory create(Provider<ChatPeer> peerProvider, Provider<Scheduler> viewSubsSchedulerProvider, Provider<MessageSendingPresenter> sendingPresenterProvider, Provider<AudioMessagesPresenter> audioMessagesPresenterProvider, Provider<IRichTextInteractor> spannableBuilderProvider, Provider<IUserUseCases> userUseCasesProvider, Provider<IFriendsUseCases> friendsUseCasesProvider, Provider<IConversationUseCases> conversationUseCasesProvider, Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider, Provider<IChatsListUseCases> chatsListUseCasesProvider, Provider<IChatsUseCases> chatsUseCasesProvider, Provider<IMessagesUseCases> messagesUseCasesProvider, Provider<MediaMessagesUseCases> mediaMessageUseCasesProvider, Provider<IDateTimeUseCases> dateUseCasesProvider, Provider<IBilling> billingUseCasesProvider, Provider<IStickersUseCases> stickersUseCasesProvider, Provider<IVideoStreamUseCases> videoStreamUseCasesProvider, Provider<IConfigUseCases> configRepositoryProvider, Provider<IBillingNavigator> billingNavigatorProvider, Provider<IStickerNavigator> stickerNavigatorProvider, Provider<ICommonNavigator> commonNavigatorProvider, Provider<IMediaNavigator> mediaNavigatorProvider, Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider, Provider<IGiftsNavigator> giftNavigatorProvider, Provider<ISupportNavigator> supportNavigatorProvider, Provider<IUserNavigator> userNavigatorProvider, Provider<IVipNavigator> vipNavigatorProvider, Provider<IOpenStreamFromChatNavigator> openStreamNavigatorProvider, Provider<ILinkNavigator> linkNavigatorProvider, Provider<IMessageStatusUseCase> messageStatusUseCaseProvider, Provider<ChatBottomSheetUseCases> chatBottomSheetUseCasesProvider, Provider<ModalActionsViewModel> modalActionsViewModelProvider, Provider<IMessageToTopNavigator> messageToTopNavigatorProvider, Provider<IMessageToTopRepository> messageToTopRepositoryProvider, Provider<Bundle> fragmentBundleProvider) {
    return new ChatPresenter_Factory(peerProvider, viewSubsSchedulerProvider, sendingPresenterProvider, audioMessagesPresenterProvider, spannableBuilderProvider, userUseCasesProvider, friendsUseCasesProvider, conversationUseCasesProvider, chatParticipantsUseCasesProvider, chatsListUseCasesProvider, chatsUseCasesProvider, messagesUseCasesProvider, mediaMessageUseCasesProvider, dateUseCasesProvider, billingUseCasesProvider, stickersUseCasesProvider, videoStreamUseCasesProvider, configRepositoryProvider, billingNavigatorProvider, stickerNavigatorProvider, commonNavigatorProvider, mediaNavigatorProvider, systemSettingsNavigatorProvider, giftNavigatorProvider, supportNavigatorProvider, userNavigatorProvider, vipNavigatorProvider, openStreamNavigatorProvider, linkNavigatorProvider, messageStatusUseCaseProvider, chatBottomSheetUseCasesProvider, modalActionsViewModelProvider, messageToTopNavigatorProvider, messageToTopRepositoryProvider, fragmentBundleProvider);
  }

  /**
   * Takes the 35 values directly and skips every provider. Positions must match ChatPresenter's
   * constructor, since each value is forwarded by position without checks.
   */
  public static ChatPresenter newChatPresenter(ChatPeer peer, Scheduler viewSubsScheduler, MessageSendingPresenter sendingPresenter, AudioMessagesPresenter audioMessagesPresenter, IRichTextInteractor spannableBuilder, IUserUseCases userUseCases, IFriendsUseCases friendsUseCases, IConversationUseCases conversationUseCases, IChatParticipantsUseCases chatParticipantsUseCases, IChatsListUseCases chatsListUseCases, IChatsUseCases chatsUseCases, IMessagesUseCases messagesUseCases, MediaMessagesUseCases mediaMessageUseCases, IDateTimeUseCases dateUseCases, IBilling billingUseCases, IStickersUseCases stickersUseCases, IVideoStreamUseCases videoStreamUseCases, IConfigUseCases configRepository, IBillingNavigator billingNavigator, IStickerNavigator stickerNavigator, ICommonNavigator commonNavigator, IMediaNavigator mediaNavigator, ISystemSettingsNavigator systemSettingsNavigator, IGiftsNavigator giftNavigator, ISupportNavigator supportNavigator, IUserNavigator userNavigator, IVipNavigator vipNavigator, IOpenStreamFromChatNavigator openStreamNavigator, ILinkNavigator linkNavigator, IMessageStatusUseCase messageStatusUseCase, ChatBottomSheetUseCases chatBottomSheetUseCases, ModalActionsViewModel modalActionsViewModel, IMessageToTopNavigator messageToTopNavigator, IMessageToTopRepository messageToTopRepository, Bundle fragmentBundle) {
    return new ChatPresenter(peer, viewSubsScheduler, sendingPresenter, audioMessagesPresenter, spannableBuilder, userUseCases, friendsUseCases, conversationUseCases, chatParticipantsUseCases, chatsListUseCases, chatsUseCases, messagesUseCases, mediaMessageUseCases, dateUseCases, billingUseCases, stickersUseCases, videoStreamUseCases, configRepository, billingNavigator, stickerNavigator, commonNavigator, mediaNavigator, systemSettingsNavigator, giftNavigator, supportNavigator, userNavigator, vipNavigator, openStreamNavigator, linkNavigator, messageStatusUseCase, chatBottomSheetUseCases, modalActionsViewModel, messageToTopNavigator, messageToTopRepository, fragmentBundle);
  }
}

