package drug.vokrug.dagger;
import android.os.Bundle;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.broadcast.presentation.BroadcastListFragment;
import drug.vokrug.broadcast.presentation.BroadcastListFragmentModule_ContributeBroadcastListFragment;
import drug.vokrug.broadcast.presentation.BroadcastListPresenter;
import drug.vokrug.broadcast.presentation.BroadcastListPresenterModule;
import drug.vokrug.broadcast.presentation.BroadcastListPresenterModule_GetBundleFactory;
import drug.vokrug.broadcast.presentation.BroadcastListPresenterModule_GetContentListUseCasesFactory;
import drug.vokrug.broadcast.presentation.BroadcastListPresenter_Factory;
import drug.vokrug.broadcast.presentation.BroadcastSettingsDialogFragmentModule_BroadcastSettingsFragment;
import drug.vokrug.broadcast.presentation.BroadcastSettingsFragment;
import drug.vokrug.broadcast.presentation.BroadcastSettingsFragment_MembersInjector;
import drug.vokrug.broadcast.presentation.BroadcastSettingsPresenter;
import drug.vokrug.broadcast.presentation.BroadcastSettingsPresenterModule;
import drug.vokrug.broadcast.presentation.BroadcastSettingsPresenterModule_GetBundleFactory;
import drug.vokrug.broadcast.presentation.BroadcastSettingsPresenter_Factory;
import drug.vokrug.broadcast.presentation.IBroadcastListView;
import drug.vokrug.broadcast.presentation.IBroadcastSettingsView;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.contentlist.domain.IContentListUseCases;
import drug.vokrug.contentlist.presentation.delegateadapter.AdDelegate;
import drug.vokrug.contentlist.presentation.delegateadapter.NoticeDelegate;
import drug.vokrug.contentlist.presentation.delegateadapter.PostDelegate;
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBottomSheetUseCases_Factory;
import drug.vokrug.messaging.chatlist.presentation.ChatListBSViewModelModule;
import drug.vokrug.messaging.chatlist.presentation.ChatListBSViewModelModule_BsViewModelChatFactory;
import drug.vokrug.messaging.chatlist.presentation.ChatListItemMapper_Factory;
import drug.vokrug.messaging.chatlist.presentation.ChatsListFragment;
import drug.vokrug.messaging.chatlist.presentation.ChatsListFragmentModule_ContributeChatsListFragment;
import drug.vokrug.messaging.chatlist.presentation.ChatsListFragment_MembersInjector;
import drug.vokrug.messaging.chatlist.presentation.ChatsListNavigatorImpl_Factory;
import drug.vokrug.messaging.chatlist.presentation.ChatsListPresenter_Factory;

import javax.inject.Provider;

/**
 * Root of the user UI graph. The inner subcomponent classes read the provider fields below
 * directly, so those fields must be set before any subcomponent is built.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
    /**
     * Providers shared by all three subcomponents. Each subcomponent's initialize copies these
     * references into its own factories, so a field still null at that moment stays null inside
     * them.
     */
    private ChatsListNavigatorImpl_Factory chatsListNavigatorImplProvider;

    private drug_vokrug_dagger_UserComponent_getAdsUseCases getAdsUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getBroadcastNavigator getBroadcastNavigatorProvider;

    private drug_vokrug_dagger_UserComponent_getBroadcastUseCases getBroadcastUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getChatListUseCases getChatListUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getChatParticipantsUseCases getChatParticipantsUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getChatsListPageUseCases getChatsListPageUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getChatsUseCases getChatsUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getConversationUseCases getConversationUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getDateTimeUseCases getDateTimeUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getFriendsUseCases getFriendsUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getICommonNavigator getICommonNavigatorProvider;

    private drug_vokrug_dagger_UserComponent_getIUserUseCases getIUserUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getLocationNavigator getLocationNavigatorProvider;

    private drug_vokrug_dagger_UserComponent_getLocationUseCases getLocationUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getMessageToTopRepository getMessageToTopRepositoryProvider;

    private drug_vokrug_dagger_UserComponent_getMessagesUseCases getMessagesUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getPartnerContentPresenter getPartnerContentPresenterProvider;

    private drug_vokrug_dagger_UserComponent_getSymbolFilterUseCases getSymbolFilterUseCasesProvider;

    /**
     * Read at injection time, not at build time. A getter returning null therefore fails only when
     * a fragment is injected.
     */
    private UserComponent userComponent;

    /**
     * Object graph for one ChatsListFragment, built from a builder whose seed fragment is already
     * set.
     */
    private final class ChatsListFragmentSubcomponentImpl implements ChatsListFragmentModule_ContributeChatsListFragment.ChatsListFragmentSubcomponent {
        private ChatsListPresenter_Factory chatsListPresenterProvider;

        private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

        private Provider<ChatsListFragment> seedInstanceProvider;

        private ChatBottomSheetUseCases_Factory chatBottomSheetUseCasesProvider;

        private ChatListBSViewModelModule_BsViewModelChatFactory bsViewModelChatProvider;

        private ChatListItemMapper_Factory chatListItemMapperProvider;

        private ChatsListFragmentSubcomponentImpl(ChatsListFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Order matters here. Each factory captures the provider references it is given, so every
         * provider must be assigned before the factory that consumes it. The bottom-sheet use
         * cases, the view-model provider and the item mapper come before the presenter, and the
         * presenter comes before the storage.
         */
        private void initialize(final ChatsListFragmentSubcomponentBuilder builder) {
            this.chatBottomSheetUseCasesProvider = ChatBottomSheetUseCases_Factory.create(getFriendsUseCasesProvider, getConversationUseCasesProvider, getChatListUseCasesProvider, getChatsUseCasesProvider, getChatParticipantsUseCasesProvider);
            // Wraps the fragment passed to seedInstance so factories can receive it as a Provider.
            // The builder has already rejected null.
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            // Needs seedInstanceProvider from the line above, and the module the builder either
            // received or created.
            this.bsViewModelChatProvider = ChatListBSViewModelModule_BsViewModelChatFactory.create(builder.chatListBSViewModelModule, seedInstanceProvider);
            this.chatListItemMapperProvider = ChatListItemMapper_Factory.create(getChatsListPageUseCasesProvider, getMessagesUseCasesProvider, getLocationUseCasesProvider, getDateTimeUseCasesProvider, getMessageToTopRepositoryProvider);
            this.chatsListPresenterProvider = ChatsListPresenter_Factory.create((Provider)chatsListNavigatorImplProvider, getConversationUseCasesProvider, getChatsUseCasesProvider, getChatParticipantsUseCasesProvider, getChatListUseCasesProvider, chatBottomSheetUseCasesProvider, bsViewModelChatProvider, chatListItemMapperProvider, getChatsListPageUseCasesProvider);
            // The storage wraps the presenter provider, so the presenter is reached only through
            // it.
            this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(chatsListPresenterProvider);
        }

        @Override
        public void inject(ChatsListFragment arg0) {
            injectChatsListFragment(arg0);
        }

        /**
         * The view-model factory is set first, then the use cases. Every userComponent getter is
         * checked, so a null result throws NullPointerException with the given message and stops
         * the injection partway through.
         */
        private ChatsListFragment injectChatsListFragment(ChatsListFragment instance) {
            DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfChatsListCleanViewAndChatsListPresenter());
            ChatsListFragment_MembersInjector.injectConversationUseCases(instance, Preconditions.checkNotNull(userComponent.getConversationUseCases(), "Cannot return null from a non-@Nullable component method"));
            ChatsListFragment_MembersInjector.injectChatParticipantsUseCases(instance, Preconditions.checkNotNull(userComponent.getChatParticipantsUseCases(), "Cannot return null from a non-@Nullable component method"));
            ChatsListFragment_MembersInjector.injectChatsUseCases(instance, Preconditions.checkNotNull(userComponent.getChatsUseCases(), "Cannot return null from a non-@Nullable component method"));
            ChatsListFragment_MembersInjector.injectMessagesUseCases(instance, Preconditions.checkNotNull(userComponent.getMessagesUseCases(), "Cannot return null from a non-@Nullable component method"));
            ChatsListFragment_MembersInjector.injectUserUseCases(instance, Preconditions.checkNotNull(userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"));
            ChatsListFragment_MembersInjector.injectInvitesUseCases(instance, Preconditions.checkNotNull(userComponent.getInvitesUseCases(), "Cannot return null from a non-@Nullable component method"));
            ChatsListFragment_MembersInjector.injectMessageBuilder(instance, Preconditions.checkNotNull(userComponent.getRichTextInteractor(), "Cannot return null from a non-@Nullable component method"));
            ChatsListFragment_MembersInjector.injectDateTimeUseCases(instance, Preconditions.checkNotNull(userComponent.getDateTimeUseCases(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Collects the module and the fragment for one ChatsListFragment graph. Only the fragment is
     * mandatory.
     */
    private final class ChatsListFragmentSubcomponentBuilder extends ChatsListFragmentModule_ContributeChatsListFragment.ChatsListFragmentSubcomponent.Builder {
        private ChatListBSViewModelModule chatListBSViewModelModule;

        private ChatsListFragment seedInstance;

        @Override
        public ChatsListFragmentModule_ContributeChatsListFragment.ChatsListFragmentSubcomponent build() {
            // A missing module is replaced with a fresh default instance rather than treated as an
            // error.
            if(chatListBSViewModelModule == null) {
                this.chatListBSViewModelModule = new ChatListBSViewModelModule();
            }
            // Without a seed fragment the view-model provider would have nothing to bind, so build
            // fails here with IllegalStateException naming the fragment class.
            if(seedInstance == null) {
                throw new IllegalStateException(ChatsListFragment.class.getCanonicalName() + " must be set");
            }
            return new ChatsListFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ChatsListFragment arg0) {
            // Null is rejected at once with NullPointerException, so a null fragment never reaches
            // build.
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Object graph for one BroadcastSettingsFragment.
     */
    private final class BroadcastSettingsFragmentSubcomponentImpl implements BroadcastSettingsDialogFragmentModule_BroadcastSettingsFragment.BroadcastSettingsFragmentSubcomponent {
        private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

        private Provider<BroadcastSettingsFragment> seedInstanceProvider;

        private BroadcastSettingsPresenterModule_GetBundleFactory getBundleProvider;

        private BroadcastSettingsPresenter_Factory broadcastSettingsPresenterProvider;

        private BroadcastSettingsFragmentSubcomponentImpl(BroadcastSettingsFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Creates a new factory object on every call. All of them share the single
         * cleanPresenterStorageProvider.
         */
        private DaggerViewModelFactory<CleanPresenterStorage<IBroadcastSettingsView, BroadcastSettingsPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfIBroadcastSettingsViewAndBroadcastSettingsPresenter() {
            return new DaggerViewModelFactory<>(cleanPresenterStorageProvider);
        }

        /**
         * The seed comes first because the bundle provider reads it. The bundle feeds the
         * presenter, and the presenter feeds the storage.
         */
        private void initialize(final BroadcastSettingsFragmentSubcomponentBuilder builder) {
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            this.getBundleProvider = BroadcastSettingsPresenterModule_GetBundleFactory.create(builder.broadcastSettingsPresenterModule, seedInstanceProvider);
            this.broadcastSettingsPresenterProvider = BroadcastSettingsPresenter_Factory.create(getBundleProvider, getBroadcastUseCasesProvider, getLocationUseCasesProvider, getBroadcastNavigatorProvider, getLocationNavigatorProvider);
            this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(broadcastSettingsPresenterProvider);
        }

        @Override
        public void inject(BroadcastSettingsFragment arg0) {
            injectBroadcastSettingsFragment(arg0);
        }

        /**
         * Each getter result is null-checked the same way as in the chat list graph. A null from
         * userComponent aborts injection with NullPointerException.
         */
        private BroadcastSettingsFragment injectBroadcastSettingsFragment(BroadcastSettingsFragment instance) {
            DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfIBroadcastSettingsViewAndBroadcastSettingsPresenter());
            BroadcastSettingsFragment_MembersInjector.injectBroadcastUseCases(instance, Preconditions.checkNotNull(userComponent.getBroadcastUseCases(), "Cannot return null from a non-@Nullable component method"));
            BroadcastSettingsFragment_MembersInjector.injectUserUseCases(instance, Preconditions.checkNotNull(userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"));
            BroadcastSettingsFragment_MembersInjector.injectRegionUseCases(instance, Preconditions.checkNotNull(userComponent.getRegionUseCases(), "Cannot return null from a non-@Nullable component method"));
            BroadcastSettingsFragment_MembersInjector.injectLocationUseCases(instance, Preconditions.checkNotNull(userComponent.getLocationUseCases(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * The module is defaulted if it is absent. The fragment must be set before build.
     */
    private final class BroadcastSettingsFragmentSubcomponentBuilder extends BroadcastSettingsDialogFragmentModule_BroadcastSettingsFragment.BroadcastSettingsFragmentSubcomponent.Builder {
        private BroadcastSettingsPresenterModule broadcastSettingsPresenterModule;

        private BroadcastSettingsFragment seedInstance;

        @Override
        public BroadcastSettingsDialogFragmentModule_BroadcastSettingsFragment.BroadcastSettingsFragmentSubcomponent build() {
            // A missing module falls back to a new default instance.
            if(broadcastSettingsPresenterModule == null) {
                this.broadcastSettingsPresenterModule = new BroadcastSettingsPresenterModule();
            }
            // Build fails with IllegalStateException naming the fragment class when no fragment
            // was given.
            if(seedInstance == null) {
                throw new IllegalStateException(BroadcastSettingsFragment.class.getCanonicalName() + " must be set");
            }
            return new BroadcastSettingsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BroadcastSettingsFragment arg0) {
            // A null fragment is rejected here with NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Object graph for one BroadcastListFragment. Besides the provider chain it keeps the module
     * and the fragment in fields, so the helper methods below can build objects directly.
     */
    private final class BroadcastListFragmentSubcomponentImpl implements BroadcastListFragmentModule_ContributeBroadcastListFragment.BroadcastListFragmentSubcomponent {
        /**
         * Assigned only at the end of initialize. It is null until the constructor returns.
         */
        private BroadcastListPresenterModule broadcastListPresenterModule;

        private Provider<BroadcastListFragment> seedInstanceProvider;

        private BroadcastListPresenterModule_GetBundleFactory getBundleProvider;

        private BroadcastListPresenterModule_GetContentListUseCasesFactory getContentListUseCasesProvider;

        private BroadcastListPresenter_Factory broadcastListPresenterProvider;

        private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

        /**
         * The same fragment that seedInstanceProvider wraps. Like the module field, it is set last
         * in initialize.
         */
        private BroadcastListFragment seedInstance;

        private BroadcastListFragmentSubcomponentImpl(BroadcastListFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private DaggerViewModelFactory<CleanPresenterStorage<IBroadcastListView, BroadcastListPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfIBroadcastListViewAndBroadcastListPresenter() {
            return new DaggerViewModelFactory<>(cleanPresenterStorageProvider);
        }

        /**
         * Reads the stored module and fragment, so it is valid only after initialize has finished.
         */
        private Bundle getBundle() {
            return BroadcastListPresenterModule_GetBundleFactory.proxyGetBundle(broadcastListPresenterModule, seedInstance);
        }

        /**
         * Calls getBundle and both userComponent getters anew on every call. The result is
         * obtained separately from getContentListUseCasesProvider, which the presenter uses.
         */
        private IContentListUseCases getIContentListUseCases() {
            return BroadcastListPresenterModule_GetContentListUseCasesFactory.proxyGetContentListUseCases(broadcastListPresenterModule, Preconditions.checkNotNull(userComponent.getBroadcastUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getAdsUseCases(), "Cannot return null from a non-@Nullable component method"), getBundle());
        }

        /**
         * Each call obtains its own content list use cases through getIContentListUseCases. The
         * delegate does not receive the instance that backs the presenter.
         */
        private PostDelegate getPostDelegate() {
            return new PostDelegate(Preconditions.checkNotNull(userComponent.getDateTimeUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"), getIContentListUseCases());
        }

        /**
         * Ten userComponent getters, each null-checked. A null from any of them throws before the
         * delegate is constructed.
         */
        private NoticeDelegate getNoticeDelegate() {
            return new NoticeDelegate(Preconditions.checkNotNull(userComponent.getAccountUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getFriendsUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getBroadcastUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getRichTextInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getUserNavigator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getMessagingNavigator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getModerationNavigator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getBroadcastNavigator(), "Cannot return null from a non-@Nullable component method"));
        }

        private AdDelegate getAdDelegate() {
            return new AdDelegate(Preconditions.checkNotNull(userComponent.getAdViewHolderProvider(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * The bundle provider depends on the seed. The content list use cases depend on the
         * bundle. The presenter depends on both and on the shared providers, and the storage
         * depends on the presenter.
         */
        private void initialize(final BroadcastListFragmentSubcomponentBuilder builder) {
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            this.getBundleProvider = BroadcastListPresenterModule_GetBundleFactory.create(builder.broadcastListPresenterModule, seedInstanceProvider);
            // Built from the same bundle provider the presenter receives on the next line.
            this.getContentListUseCasesProvider = BroadcastListPresenterModule_GetContentListUseCasesFactory.create(builder.broadcastListPresenterModule, getBroadcastUseCasesProvider, getAdsUseCasesProvider, getBundleProvider);
            // Needs getContentListUseCasesProvider from the line above.
            this.broadcastListPresenterProvider = BroadcastListPresenter_Factory.create(getBundleProvider, getICommonNavigatorProvider, getSymbolFilterUseCasesProvider, getContentListUseCasesProvider, getPartnerContentPresenterProvider, getIUserUseCasesProvider, getBroadcastUseCasesProvider, getBroadcastNavigatorProvider, getLocationUseCasesProvider, getLocationNavigatorProvider, getAdsUseCasesProvider);
            this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(broadcastListPresenterProvider);
            // These two assignments support the direct helper methods, which do not use the
            // provider fields.
            this.broadcastListPresenterModule = builder.broadcastListPresenterModule;
            this.seedInstance = builder.seedInstance;
        }

        @Override
        public void inject(BroadcastListFragment arg0) {
            injectBroadcastListFragment(arg0);
        }
    }
}
