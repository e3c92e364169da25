package drug.vokrug.dagger;

import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases;
import dagger.internal.Preconditions;
import drug.vokrug.IMainScreenNavigator;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.ITimerUseCases;
import drug.vokrug.ad.IAdsUseCases;
import drug.vokrug.billing.IBilling;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.emoticon.ISmilesComponent;
import drug.vokrug.exchange.IExchangeNavigator;
import drug.vokrug.exchange.IExchangeUseCases;
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.gift.IGiftsUseCases;
import drug.vokrug.link.ILinkNavigator;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.media.IMediaNavigator;
import drug.vokrug.messaging.chat.domain.IMessageStatusUseCase;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsListUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.messaging.chat.domain.messages.MediaMessagesUseCases;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases;
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository;
import drug.vokrug.partnercontent.IPartnerContentPresenter;
import drug.vokrug.screenshotlock.IScreenshotLockUseCases;
import drug.vokrug.search.domain.ISearchFriendFilterUseCases;
import drug.vokrug.search.domain.ISearchUsersFilterUseCases;
import drug.vokrug.search.domain.SearchUsersListUseCases;
import drug.vokrug.server.data.loading.IResourceLoaderUseCases;
import drug.vokrug.settings.ISystemSettingsNavigator;
import drug.vokrug.sticker.IStickerNavigator;
import drug.vokrug.sticker.IStickersUseCases;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.system.BranchUseCases;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.video.domain.IVideoStreamUserActionsUseCases;
import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases;
import drug.vokrug.vip.IVipNavigator;

import javax.inject.Provider;

/**
 * Bridges the parent UserComponent into this component. Each nested class adapts one UserComponent
 * accessor to a javax.inject Provider so bindings here can depend on objects the parent owns
 * without owning them.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
    /**
     * Parent user-level component. The nested providers keep their own reference, passed in
     * through their constructors, and do not read this field.
     */
    private UserComponent userComponent;

    /**
     * Adapts UserComponent.getExchangeNavigator() to a Provider. Every provider below has the same
     * shape: nothing is cached, and every get() calls the accessor again. Whether callers see one
     * shared instance or a fresh one therefore depends only on how UserComponent scopes that
     * object.
     */
    private static class drug_vokrug_dagger_UserComponent_getExchangeNavigator implements Provider<IExchangeNavigator> {
        private final UserComponent userComponent;

        /**
         * The reference is stored without a null check. A null component fails with a
         * NullPointerException on the first get(), not at construction.
         */
        drug_vokrug_dagger_UserComponent_getExchangeNavigator(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        /**
         * Lazy by design: the parent is asked only when a consumer calls get(), so creating this
         * provider does not create the navigator.
         */
        @Override
        public IExchangeNavigator get() {
            // checkNotNull turns a null from the accessor into a NullPointerException with this
            // message. An accessor that may legitimately return null needs a @Nullable binding
            // instead of this path.
            return Preconditions.checkNotNull(userComponent.getExchangeNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getExchangeUseCases(). Every get() asks the parent again, and a null result
     * throws.
     */
    private static class drug_vokrug_dagger_UserComponent_getExchangeUseCases implements Provider<IExchangeUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getExchangeUseCases(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IExchangeUseCases get() {
            return Preconditions.checkNotNull(userComponent.getExchangeUseCases(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getShortcutUseCases(). Not cached here.
     */
    private static class drug_vokrug_dagger_UserComponent_getShortcutUseCases implements Provider<IShortcutUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getShortcutUseCases(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IShortcutUseCases get() {
            return Preconditions.checkNotNull(userComponent.getShortcutUseCases(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getResourceLoaderUseCases(). Not cached here.
     */
    private static class drug_vokrug_dagger_UserComponent_getResourceLoaderUseCases implements Provider<IResourceLoaderUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getResourceLoaderUseCases(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IResourceLoaderUseCases get() {
            return Preconditions.checkNotNull(userComponent.getResourceLoaderUseCases(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getSearchUsersFilterUseCases(). A null result throws at get() time.
     */
    private static class drug_vokrug_dagger_UserComponent_getSearchUsersFilterUseCases implements Provider<ISearchUsersFilterUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getSearchUsersFilterUseCases(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public ISearchUsersFilterUseCases get() {
            return Preconditions.checkNotNull(userComponent.getSearchUsersFilterUseCases(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getGeoFilterNavigator(). Not cached here.
     */
    private static class drug_vokrug_dagger_UserComponent_getGeoFilterNavigator implements Provider<IGeoFilterNavigator> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getGeoFilterNavigator(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IGeoFilterNavigator get() {
            return Preconditions.checkNotNull(userComponent.getGeoFilterNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getSearchFriendFilterUseCases(). This is a separate binding from the users
     * filter above, so the two are never interchangeable.
     */
    private static class drug_vokrug_dagger_UserComponent_getSearchFriendFilterUseCases implements Provider<ISearchFriendFilterUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getSearchFriendFilterUseCases(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public ISearchFriendFilterUseCases get() {
            return Preconditions.checkNotNull(userComponent.getSearchFriendFilterUseCases(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provides the concrete class SearchUsersListUseCases, not an interface. Injection sites
     * depend on that exact type.
     */
    private static class drug_vokrug_dagger_UserComponent_getSearchUsersListUseCases implements Provider<SearchUsersListUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getSearchUsersListUseCases(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public SearchUsersListUseCases get() {
            return Preconditions.checkNotNull(userComponent.getSearchUsersListUseCases(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getSmilesComponent(). The returned object is passed through unchanged.
     */
    private static class drug_vokrug_dagger_UserComponent_getSmilesComponent implements Provider<ISmilesComponent> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getSmilesComponent(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public ISmilesComponent get() {
            return Preconditions.checkNotNull(userComponent.getSmilesComponent(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The accessor is named getDeepLinkContainer, but the provided type is BranchUseCases.
     * Consumers ask for Provider<BranchUseCases>, so renaming the accessor does not affect them,
     * while changing the return type does.
     */
    private static class drug_vokrug_dagger_UserComponent_getDeepLinkContainer implements Provider<BranchUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getDeepLinkContainer(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public BranchUseCases get() {
            return Preconditions.checkNotNull(userComponent.getDeepLinkContainer(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getVideoStreamUserActionsUseCases(). Not cached here.
     */
    private static class drug_vokrug_dagger_UserComponent_getVideoStreamUserActionsUseCases implements Provider<IVideoStreamUserActionsUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getVideoStreamUserActionsUseCases(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IVideoStreamUserActionsUseCases get() {
            return Preconditions.checkNotNull(userComponent.getVideoStreamUserActionsUseCases(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getVideoStreamUserRolesUseCases(). This binding is distinct from the actions
     * binding above.
     */
    private static class drug_vokrug_dagger_UserComponent_getVideoStreamUserRolesUseCases implements Provider<IVideoStreamUserRolesUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getVideoStreamUserRolesUseCases(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IVideoStreamUserRolesUseCases get() {
            return Preconditions.checkNotNull(userComponent.getVideoStreamUserRolesUseCases(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getTimerUseCases(). A timer shared across screens is shared only if the parent
     * scopes it.
     */
    private static class drug_vokrug_dagger_UserComponent_getTimerUseCases implements Provider<ITimerUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getTimerUseCases(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public ITimerUseCases get() {
            return Preconditions.checkNotNull(userComponent.getTimerUseCases(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getBillingUseCases(). This binding is distinct from the IBilling provider
     * further down.
     */
    private static class drug_vokrug_dagger_UserComponent_getBillingUseCases implements Provider<IBillingUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getBillingUseCases(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IBillingUseCases get() {
            return Preconditions.checkNotNull(userComponent.getBillingUseCases(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getGiftsUseCases(). Not cached here.
     */
    private static class drug_vokrug_dagger_UserComponent_getGiftsUseCases implements Provider<IGiftsUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getGiftsUseCases(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IGiftsUseCases get() {
            return Preconditions.checkNotNull(userComponent.getGiftsUseCases(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getMainScreenNavigator(). A null result throws at get() time.
     */
    private static class drug_vokrug_dagger_UserComponent_getMainScreenNavigator implements Provider<IMainScreenNavigator> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getMainScreenNavigator(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IMainScreenNavigator get() {
            return Preconditions.checkNotNull(userComponent.getMainScreenNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getScreenshotLockUseCases(). Not cached here.
     */
    private static class drug_vokrug_dagger_UserComponent_getScreenshotLockUseCases implements Provider<IScreenshotLockUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getScreenshotLockUseCases(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IScreenshotLockUseCases get() {
            return Preconditions.checkNotNull(userComponent.getScreenshotLockUseCases(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getMessageStatusUseCase(). Note the singular type name, IMessageStatusUseCase.
     */
    private static class drug_vokrug_dagger_UserComponent_getMessageStatusUseCase implements Provider<IMessageStatusUseCase> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getMessageStatusUseCase(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IMessageStatusUseCase get() {
            return Preconditions.checkNotNull(userComponent.getMessageStatusUseCase(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getLinkNavigator(). Not cached here.
     */
    private static class drug_vokrug_dagger_UserComponent_getLinkNavigator implements Provider<ILinkNavigator> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getLinkNavigator(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public ILinkNavigator get() {
            return Preconditions.checkNotNull(userComponent.getLinkNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getInterstitialAdsUseCases(). This type comes from a different package from
     * IAdsUseCases below, and the two are separate bindings.
     */
    private static class drug_vokrug_dagger_UserComponent_getInterstitialAdsUseCases implements Provider<IInterstitialAdsUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getInterstitialAdsUseCases(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IInterstitialAdsUseCases get() {
            return Preconditions.checkNotNull(userComponent.getInterstitialAdsUseCases(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getVipNavigator(). Not cached here.
     */
    private static class drug_vokrug_dagger_UserComponent_getVipNavigator implements Provider<IVipNavigator> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getVipNavigator(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IVipNavigator get() {
            return Preconditions.checkNotNull(userComponent.getVipNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getSupportNavigator(). Not cached here.
     */
    private static class drug_vokrug_dagger_UserComponent_getSupportNavigator implements Provider<ISupportNavigator> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getSupportNavigator(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public ISupportNavigator get() {
            return Preconditions.checkNotNull(userComponent.getSupportNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getGiftsNavigator(). This binding is separate from IGiftsUseCases above.
     */
    private static class drug_vokrug_dagger_UserComponent_getGiftsNavigator implements Provider<IGiftsNavigator> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getGiftsNavigator(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IGiftsNavigator get() {
            return Preconditions.checkNotNull(userComponent.getGiftsNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getSystemSettingsNavigator(). Not cached here.
     */
    private static class drug_vokrug_dagger_UserComponent_getSystemSettingsNavigator implements Provider<ISystemSettingsNavigator> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getSystemSettingsNavigator(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public ISystemSettingsNavigator get() {
            return Preconditions.checkNotNull(userComponent.getSystemSettingsNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The accessor is getStickersNavigator, and the provided type is IStickerNavigator.
     */
    private static class drug_vokrug_dagger_UserComponent_getStickersNavigator implements Provider<IStickerNavigator> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getStickersNavigator(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IStickerNavigator get() {
            return Preconditions.checkNotNull(userComponent.getStickersNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getStickersUseCases(). Not cached here.
     */
    private static class drug_vokrug_dagger_UserComponent_getStickersUseCases implements Provider<IStickersUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getStickersUseCases(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IStickersUseCases get() {
            return Preconditions.checkNotNull(userComponent.getStickersUseCases(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getIBilling(). This binding is separate from IBillingUseCases, so each can be
     * injected on its own.
     */
    private static class drug_vokrug_dagger_UserComponent_getIBilling implements Provider<IBilling> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getIBilling(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IBilling get() {
            return Preconditions.checkNotNull(userComponent.getIBilling(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getMediaNavigator(). Not cached here.
     */
    private static class drug_vokrug_dagger_UserComponent_getMediaNavigator implements Provider<IMediaNavigator> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getMediaNavigator(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IMediaNavigator get() {
            return Preconditions.checkNotNull(userComponent.getMediaNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provides the concrete class MediaMessagesUseCases, not an interface.
     */
    private static class drug_vokrug_dagger_UserComponent_getMediaMessagesUseCases implements Provider<MediaMessagesUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getMediaMessagesUseCases(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public MediaMessagesUseCases get() {
            return Preconditions.checkNotNull(userComponent.getMediaMessagesUseCases(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getMessageToTopRepository(). A repository is exposed directly, not behind a
     * use-case type.
     */
    private static class drug_vokrug_dagger_UserComponent_getMessageToTopRepository implements Provider<IMessageToTopRepository> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getMessageToTopRepository(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IMessageToTopRepository get() {
            return Preconditions.checkNotNull(userComponent.getMessageToTopRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getMessagesUseCases(). Not cached here.
     */
    private static class drug_vokrug_dagger_UserComponent_getMessagesUseCases implements Provider<IMessagesUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getMessagesUseCases(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IMessagesUseCases get() {
            return Preconditions.checkNotNull(userComponent.getMessagesUseCases(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getChatsListPageUseCases(). This binding is distinct from IChatsListUseCases
     * below.
     */
    private static class drug_vokrug_dagger_UserComponent_getChatsListPageUseCases implements Provider<IChatsListPageUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getChatsListPageUseCases(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IChatsListPageUseCases get() {
            return Preconditions.checkNotNull(userComponent.getChatsListPageUseCases(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The accessor is getChatListUseCases, and the provided type is IChatsListUseCases.
     */
    private static class drug_vokrug_dagger_UserComponent_getChatListUseCases implements Provider<IChatsListUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getChatListUseCases(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IChatsListUseCases get() {
            return Preconditions.checkNotNull(userComponent.getChatListUseCases(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getChatParticipantsUseCases(). Not cached here.
     */
    private static class drug_vokrug_dagger_UserComponent_getChatParticipantsUseCases implements Provider<IChatParticipantsUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getChatParticipantsUseCases(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IChatParticipantsUseCases get() {
            return Preconditions.checkNotNull(userComponent.getChatParticipantsUseCases(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getChatsUseCases(). Not cached here.
     */
    private static class drug_vokrug_dagger_UserComponent_getChatsUseCases implements Provider<IChatsUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getChatsUseCases(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IChatsUseCases get() {
            return Preconditions.checkNotNull(userComponent.getChatsUseCases(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getSelectNavigator(). Not cached here.
     */
    private static class drug_vokrug_dagger_UserComponent_getSelectNavigator implements Provider<ISelectNavigator> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getSelectNavigator(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public ISelectNavigator get() {
            return Preconditions.checkNotNull(userComponent.getSelectNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getLocationNavigator(). Not cached here.
     */
    private static class drug_vokrug_dagger_UserComponent_getLocationNavigator implements Provider<ILocationNavigator> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getLocationNavigator(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public ILocationNavigator get() {
            return Preconditions.checkNotNull(userComponent.getLocationNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getPartnerContentPresenter(). A presenter obtained this way is shared only if
     * the parent scopes it. Otherwise each get() may return a new one.
     */
    private static class drug_vokrug_dagger_UserComponent_getPartnerContentPresenter implements Provider<IPartnerContentPresenter> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getPartnerContentPresenter(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IPartnerContentPresenter get() {
            return Preconditions.checkNotNull(userComponent.getPartnerContentPresenter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getAdsUseCases(). This binding is separate from the interstitial ads binding
     * above.
     */
    private static class drug_vokrug_dagger_UserComponent_getAdsUseCases implements Provider<IAdsUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getAdsUseCases(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public IAdsUseCases get() {
            return Preconditions.checkNotNull(userComponent.getAdsUseCases(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getSymbolFilterUseCases(). A null result throws at get() time, like every
     * provider here.
     */
    private static class drug_vokrug_dagger_UserComponent_getSymbolFilterUseCases implements Provider<ISymbolFilterUseCases> {
        private final UserComponent userComponent;

        drug_vokrug_dagger_UserComponent_getSymbolFilterUseCases(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public ISymbolFilterUseCases get() {
            return Preconditions.checkNotNull(userComponent.getSymbolFilterUseCases(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
