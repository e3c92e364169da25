package drug.vokrug.dagger;

import com.lannetia.ads.di.InterstitialAdsNavigatorModule;
import com.lannetia.ads.di.InterstitialAdsNavigatorModule_BindNavigatorFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.messaging.chat.presentation.AudioMessagesPresenter_Factory;
import drug.vokrug.messaging.chat.presentation.ChatFragment;
import drug.vokrug.messaging.chat.presentation.ChatFragmentMessagePanelDelegate;
import drug.vokrug.messaging.chat.presentation.ChatFragment_MembersInjector;
import drug.vokrug.messaging.chat.presentation.ChatPresenter;
import drug.vokrug.messaging.chat.presentation.ChatPresenter_Factory;
import drug.vokrug.messaging.chat.presentation.MessageSendingPresenter_Factory;
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBottomSheetUseCases_Factory;
import drug.vokrug.messaging.chatlist.presentation.ChatListBSViewModelModule_BsViewModelChatFactory;
import drug.vokrug.messaging.chatlist.presentation.ChatListItemMapper_Factory;
import drug.vokrug.messaging.chatlist.presentation.ChatsListCleanView;
import drug.vokrug.messaging.chatlist.presentation.ChatsListFragment;
import drug.vokrug.messaging.chatlist.presentation.ChatsListFragmentModule_ContributeChatsListFragment;
import drug.vokrug.messaging.chatlist.presentation.ChatsListPresenter;
import drug.vokrug.messaging.chatlist.presentation.ChatsListPresenter_Factory;
import drug.vokrug.messaging.di.ChatBSViewModelModule;
import drug.vokrug.messaging.di.ChatBSViewModelModule_BsViewModelChatFactory;
import drug.vokrug.messaging.di.ChatFragmentModule_ContributeChatFragment;
import drug.vokrug.messaging.di.ChatPresenterModule;
import drug.vokrug.messaging.di.ChatPresenterModule_FragmentBundleFactory;
import drug.vokrug.messaging.di.ChatPresenterModule_PeerFactory;
import drug.vokrug.messaging.di.ChatPresenterModule_ProvideContextFactory;
import drug.vokrug.messaging.di.ChatPresenterModule_ProvideInterstitialStatSourceFactory;
import drug.vokrug.messaging.di.ChatPresenterModule_ProvideMessageToTopNavigatorStatSourceFactory;
import drug.vokrug.messaging.di.ChatPresenterModule_SourceFactory;
import drug.vokrug.messaging.di.ChatPresenterModule_ViewSubsSchedulerFactory;
import drug.vokrug.messaging.messagetotop.domain.MessageToTopUseCases_Factory;
import drug.vokrug.messaging.messagetotop.presentation.MessageToTopNavigator_Factory;
import drug.vokrug.video.dagger.OpenVideoStreamNavigatorInterstitialDecoratorModule;
import drug.vokrug.video.dagger.OpenVideoStreamNavigatorInterstitialDecoratorModule_GetNavigatorFactory;
import drug.vokrug.video.presentation.navigation.OpenVideoStreamFromChatNavigatorImpl_Factory;

import javax.inject.Provider;

/**
 * Chat and chat list subcomponents are created from this class, and both depend on the user
 * component for every user-level dependency.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
    /**
     * This is the source of the values checked and injected into the fragment and the message
     * panel delegate at injection time.
     */
    private UserComponent userComponent;

    /**
     * Each getter provider below is shared by every subcomponent made from this component. The
     * chat presenter, the bottom sheet use cases and the message-to-top chain read them during
     * their own initialize.
     */
    private drug_vokrug_dagger_UserComponent_getBalanceRepository getBalanceRepositoryProvider;

    private drug_vokrug_dagger_UserComponent_getICommonNavigator getICommonNavigatorProvider;

    private drug_vokrug_dagger_UserComponent_getSupportNavigator getSupportNavigatorProvider;

    private drug_vokrug_dagger_UserComponent_getStickersNavigator getStickersNavigatorProvider;

    private drug_vokrug_dagger_UserComponent_getIBilling getIBillingProvider;

    private drug_vokrug_dagger_UserComponent_getBillingNavigator getBillingNavigatorProvider;

    private drug_vokrug_dagger_UserComponent_getMediaNavigator getMediaNavigatorProvider;

    private drug_vokrug_dagger_UserComponent_getSystemSettingsNavigator getSystemSettingsNavigatorProvider;

    private drug_vokrug_dagger_UserComponent_getGiftsNavigator getGiftsNavigatorProvider;

    private drug_vokrug_dagger_UserComponent_getVipNavigator getVipNavigatorProvider;

    private drug_vokrug_dagger_UserComponent_getUserNavigator getUserNavigatorProvider;

    private drug_vokrug_dagger_UserComponent_getLinkNavigator getLinkNavigatorProvider;

    private drug_vokrug_dagger_UserComponent_getMessagesUseCases getMessagesUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getChatListUseCases getChatListUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getChatsUseCases getChatsUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getDeviceTrackerUseCases getDeviceTrackerUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getMediaMessagesUseCases getMediaMessagesUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getConversationUseCases getConversationUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getChatParticipantsUseCases getChatParticipantsUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getConfigUseCases getConfigUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getDateTimeUseCases getDateTimeUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getIUserUseCases getIUserUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getOpenVideoStreamNavigator getOpenVideoStreamNavigatorProvider;

    private drug_vokrug_dagger_UserComponent_getInterstitialAdsUseCases getInterstitialAdsUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getRichTextInteractor getRichTextInteractorProvider;

    private drug_vokrug_dagger_UserComponent_getFriendsUseCases getFriendsUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getStickersUseCases getStickersUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getVideoStreamsUseCases getVideoStreamsUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getMessageStatusUseCase getMessageStatusUseCaseProvider;

    private drug_vokrug_dagger_UserComponent_getMessageToTopRepository getMessageToTopRepositoryProvider;

    /**
     * Like the chat subcomponent, this reads the enclosing instance's providers rather than
     * holding its own copies.
     */
    private final class ChatsListFragmentSubcomponentImpl
            implements ChatsListFragmentModule_ContributeChatsListFragment.ChatsListFragmentSubcomponent {
        private ChatListItemMapper_Factory chatListItemMapperProvider;

        private Provider<ChatsListFragment> seedInstanceProvider;

        private ChatsListPresenter_Factory chatsListPresenterProvider;

        private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

        private ChatListBSViewModelModule_BsViewModelChatFactory bsViewModelChatProvider;

        private ChatBottomSheetUseCases_Factory chatBottomSheetUseCasesProvider;

        /**
         * All providers of this subcomponent are set once, here, through initialize.
         */
        private ChatsListFragmentSubcomponentImpl(ChatsListFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * As in the chat subcomponent, each call makes a new view model factory around the single
         * storage provider held by this instance.
         */
        private DaggerViewModelFactory<CleanPresenterStorage<ChatsListCleanView, ChatsListPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfChatsListCleanViewAndChatsListPresenter(
                ) {
            return new DaggerViewModelFactory<CleanPresenterStorage<ChatsListCleanView, ChatsListPresenter>>(
                    cleanPresenterStorageProvider);
        }

    }

    /**
     * This is a non-static inner class, so it reads userComponent and the getter providers of the
     * enclosing instance directly. Every subcomponent built from one component shares those
     * providers.
     */
    private final class ChatFragmentSubcomponentImpl
            implements ChatFragmentModule_ContributeChatFragment.ChatFragmentSubcomponent {
        private Provider<ChatFragment> seedInstanceProvider;

        private AudioMessagesPresenter_Factory audioMessagesPresenterProvider;

        private OpenVideoStreamFromChatNavigatorImpl_Factory openVideoStreamFromChatNavigatorImplProvider;

        private ChatPresenterModule_SourceFactory sourceProvider;

        private ChatPresenterModule_ViewSubsSchedulerFactory viewSubsSchedulerProvider;

        private ChatPresenterModule_ProvideContextFactory provideContextProvider;

        private ChatPresenterModule_ProvideInterstitialStatSourceFactory provideInterstitialStatSourceProvider;

        private MessageSendingPresenter_Factory messageSendingPresenterProvider;

        private ChatBottomSheetUseCases_Factory chatBottomSheetUseCasesProvider;

        private ChatPresenter_Factory chatPresenterProvider;

        private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

        private MessageToTopUseCases_Factory messageToTopUseCasesProvider;

        private ChatPresenterModule_ProvideMessageToTopNavigatorStatSourceFactory provideMessageToTopNavigatorStatSourceProvider;

        private InterstitialAdsNavigatorModule_BindNavigatorFactory bindNavigatorProvider;

        private OpenVideoStreamNavigatorInterstitialDecoratorModule_GetNavigatorFactory getNavigatorProvider;

        private ChatBSViewModelModule_BsViewModelChatFactory bsViewModelChatProvider;

        private ChatPresenterModule_PeerFactory peerProvider;

        private ChatPresenterModule_FragmentBundleFactory fragmentBundleProvider;

        private MessageToTopNavigator_Factory messageToTopNavigatorProvider;

        /**
         * The builder's modules and fragment are read only during initialize. Later changes to the
         * builder do not reach this instance.
         */
        private ChatFragmentSubcomponentImpl(ChatFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Each call makes a new view model factory object. All of them wrap the one
         * cleanPresenterStorageProvider assigned in initialize.
         */
        private DaggerViewModelFactory<CleanPresenterStorage<drug.vokrug.messaging.chat.presentation.IContract.IChatCleanView, ChatPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfIChatCleanViewAndChatPresenter(
                ) {
            return new DaggerViewModelFactory<CleanPresenterStorage<drug.vokrug.messaging.chat.presentation.IContract.IChatCleanView, ChatPresenter>>(
                    cleanPresenterStorageProvider);
        }

        /**
         * A new delegate is made on each call. Each of the eleven component getters is checked,
         * and a null from any of them fails at once with the given message instead of reaching the
         * constructor.
         */
        private ChatFragmentMessagePanelDelegate getChatFragmentMessagePanelDelegate() {
            return new ChatFragmentMessagePanelDelegate(Preconditions.checkNotNull(userComponent.getSmilesComponent(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getTextUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getFriendsUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getAccountUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getComplimentsUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getIBilling(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getStickersUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getSymbolFilterUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getConfigUseCases(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Every factory captures the provider fields as they stand when it is created, so the
         * order of these steps matters. A provider must be assigned before anything that takes it.
         * Moving a step below one of its users would hand that user a null. Only the getter
         * providers from the enclosing component are ready before this method runs.
         */
        private void initialize(final ChatFragmentSubcomponentBuilder builder) {
            // This wraps the fragment passed to the builder. build() refuses to run without it, so
            // the instance is never null here.
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            // The peer is derived from the fragment instance. The message sending presenter, the
            // audio presenter and the chat presenter all share this one provider.
            this.peerProvider = ChatPresenterModule_PeerFactory.create(builder.chatPresenterModule, seedInstanceProvider);
            this.viewSubsSchedulerProvider = ChatPresenterModule_ViewSubsSchedulerFactory.create(builder.chatPresenterModule);
            this.sourceProvider = ChatPresenterModule_SourceFactory.create(builder.chatPresenterModule, seedInstanceProvider);
            this.messageSendingPresenterProvider = MessageSendingPresenter_Factory.create(peerProvider,
                    viewSubsSchedulerProvider, getMessagesUseCasesProvider, getChatsUseCasesProvider,
                    getConversationUseCasesProvider, getMediaMessagesUseCasesProvider,
                    getDeviceTrackerUseCasesProvider, sourceProvider, getICommonNavigatorProvider,
                    getMediaNavigatorProvider);
            this.audioMessagesPresenterProvider = AudioMessagesPresenter_Factory.create(peerProvider,
                    viewSubsSchedulerProvider, getMediaMessagesUseCasesProvider);
            this.provideContextProvider = ChatPresenterModule_ProvideContextFactory.create(builder.chatPresenterModule,
                    seedInstanceProvider);
            this.provideInterstitialStatSourceProvider = ChatPresenterModule_ProvideInterstitialStatSourceFactory.create(
                    builder.chatPresenterModule);
            // Interstitial navigation is built from the fragment's context and the module's stat
            // source. It is then wrapped around the user-level video stream navigator, and the
            // chat-specific video navigator sits on top of that.
            this.bindNavigatorProvider = InterstitialAdsNavigatorModule_BindNavigatorFactory.create(
                    builder.interstitialAdsNavigatorModule, provideContextProvider,
                    provideInterstitialStatSourceProvider, getInterstitialAdsUseCasesProvider);
            // This depends on bindNavigatorProvider, so it cannot move above the step before it.
            this.getNavigatorProvider = OpenVideoStreamNavigatorInterstitialDecoratorModule_GetNavigatorFactory.create(
                    builder.openVideoStreamNavigatorInterstitialDecoratorModule, getInterstitialAdsUseCasesProvider,
                    bindNavigatorProvider, getOpenVideoStreamNavigatorProvider);
            this.openVideoStreamFromChatNavigatorImplProvider = OpenVideoStreamFromChatNavigatorImpl_Factory.create(
                    getNavigatorProvider);
            this.chatBottomSheetUseCasesProvider = ChatBottomSheetUseCases_Factory.create(getFriendsUseCasesProvider,
                    getConversationUseCasesProvider, getChatListUseCasesProvider, getChatsUseCasesProvider,
                    getChatParticipantsUseCasesProvider);
            this.bsViewModelChatProvider = ChatBSViewModelModule_BsViewModelChatFactory.create(
                    builder.chatBSViewModelModule, seedInstanceProvider);
            this.provideMessageToTopNavigatorStatSourceProvider = ChatPresenterModule_ProvideMessageToTopNavigatorStatSourceFactory.create(
                    builder.chatPresenterModule);
            // The message-to-top use cases and navigator are built only from providers assigned
            // earlier in this method, or held by the enclosing component.
            this.messageToTopUseCasesProvider = MessageToTopUseCases_Factory.create(getMessageToTopRepositoryProvider,
                    getIBillingProvider, getBalanceRepositoryProvider);
            this.messageToTopNavigatorProvider = MessageToTopNavigator_Factory.create(
                    provideMessageToTopNavigatorStatSourceProvider, getBillingNavigatorProvider,
                    messageToTopUseCasesProvider);
            this.fragmentBundleProvider = ChatPresenterModule_FragmentBundleFactory.create(builder.chatPresenterModule,
                    seedInstanceProvider);
            // The chat presenter gets the same peer, scheduler and sub-presenter providers as the
            // pieces built above. Any replacement of one of those fields has to happen before this
            // call to reach the presenter.
            this.chatPresenterProvider = ChatPresenter_Factory.create(peerProvider, viewSubsSchedulerProvider,
                    messageSendingPresenterProvider, audioMessagesPresenterProvider, getRichTextInteractorProvider,
                    getIUserUseCasesProvider, getFriendsUseCasesProvider, getConversationUseCasesProvider,
                    getChatParticipantsUseCasesProvider, getChatListUseCasesProvider, getChatsUseCasesProvider,
                    getMessagesUseCasesProvider, getMediaMessagesUseCasesProvider, getDateTimeUseCasesProvider,
                    getIBillingProvider, getStickersUseCasesProvider, getVideoStreamsUseCasesProvider,
                    getConfigUseCasesProvider, getBillingNavigatorProvider, getStickersNavigatorProvider,
                    getICommonNavigatorProvider, getMediaNavigatorProvider, getSystemSettingsNavigatorProvider,
                    getGiftsNavigatorProvider, getSupportNavigatorProvider, getUserNavigatorProvider,
                    getVipNavigatorProvider, (Provider) openVideoStreamFromChatNavigatorImplProvider,
                    getLinkNavigatorProvider, getMessageStatusUseCaseProvider, chatBottomSheetUseCasesProvider,
                    bsViewModelChatProvider, (Provider) messageToTopNavigatorProvider,
                    getMessageToTopRepositoryProvider, fragmentBundleProvider);
            // This must stay last because the storage reads chatPresenterProvider, which is
            // assigned on the line above.
            this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(chatPresenterProvider);
        }

        /**
         * Injection is forwarded to the private method, which returns the instance it filled.
         */
        @Override
        public void inject(ChatFragment arg0) {
            injectChatFragment(arg0);
        }

        /**
         * The view model factory is set first, then the plain fields and the message panel
         * delegate. Each value comes from userComponent at injection time, and any null fails
         * before the fragment is used. The same instance is returned.
         */
        private ChatFragment injectChatFragment(ChatFragment instance) {
            DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance,
                    getDaggerViewModelFactoryOfCleanPresenterStorageOfIChatCleanViewAndChatPresenter());
            ChatFragment_MembersInjector.injectUserUseCases(instance,
                    Preconditions.checkNotNull(userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"));
            ChatFragment_MembersInjector.injectDateUseCases(instance,
                    Preconditions.checkNotNull(userComponent.getDateTimeUseCases(), "Cannot return null from a non-@Nullable component method"));
            ChatFragment_MembersInjector.injectStickerUseCases(instance,
                    Preconditions.checkNotNull(userComponent.getStickersUseCases(), "Cannot return null from a non-@Nullable component method"));
            ChatFragment_MembersInjector.injectMessagePanelDelegate(instance, getChatFragmentMessagePanelDelegate());
            ChatFragment_MembersInjector.injectLoginService(instance,
                    Preconditions.checkNotNull(userComponent.getLoginServiceInterface(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

    }

    /**
     * The builder collects the modules and the fragment that the chat subcomponent needs. Modules
     * left unset get default instances in build().
     */
    private final class ChatFragmentSubcomponentBuilder
            extends ChatFragmentModule_ContributeChatFragment.ChatFragmentSubcomponent.Builder {
        private ChatPresenterModule chatPresenterModule;

        private OpenVideoStreamNavigatorInterstitialDecoratorModule openVideoStreamNavigatorInterstitialDecoratorModule;

        private InterstitialAdsNavigatorModule interstitialAdsNavigatorModule;

        private ChatBSViewModelModule chatBSViewModelModule;

        private ChatFragment seedInstance;

        @Override
        public void seedInstance(ChatFragment arg0) {
            // A null fragment is rejected here, at the time it is passed, rather than later in
            // build().
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        /**
         * Modules not supplied are created with their no-argument constructors, so callers only
         * need to pass modules with custom behaviour. The fragment has no default.
         */
        @Override
        public ChatFragmentModule_ContributeChatFragment.ChatFragmentSubcomponent build() {
            if (chatPresenterModule == null) {
                this.chatPresenterModule = new ChatPresenterModule();
            }
            if (openVideoStreamNavigatorInterstitialDecoratorModule == null) {
                this.openVideoStreamNavigatorInterstitialDecoratorModule = new OpenVideoStreamNavigatorInterstitialDecoratorModule();
            }
            if (interstitialAdsNavigatorModule == null) {
                this.interstitialAdsNavigatorModule = new InterstitialAdsNavigatorModule();
            }
            if (chatBSViewModelModule == null) {
                this.chatBSViewModelModule = new ChatBSViewModelModule();
            }
            // Without a fragment, none of the fragment-based providers (peer, context, source,
            // bundle, bottom sheet view model) could be created. The message names the missing
            // type by its canonical name.
            if (seedInstance == null) {
                throw new IllegalStateException(ChatFragment.class.getCanonicalName() + " must be set");
            }
            // Each call to build() makes a new subcomponent from the builder's current state.
            return new ChatFragmentSubcomponentImpl(this);
        }
    }
}
