/*
 * Holds the app's component graphs in static fields and hands out their members through static
 * getters. The core and L10nComponent graphs are only ever set, while the network, auth UI, user
 * and user UI graphs can also be dropped. Most members come as a pair of getters. The plain core
 * and l10n getters throw NullPointerException while their graph is unset, the plain network
 * getters first rebuild a missing network graph through ComponentsCreator, and both user getters
 * return null. Dropping the network or user graph destroys a fixed list of its members before
 * clearing the field.
 */
package drug.vokrug.dagger;

import android.content.Context;

import com.lannetia.ads.data.innerads.IInnerAdsServerDataSource;
import com.lannetia.ads.data.rewardedaction.IRewardedActionServerDataSource;
import com.lannetia.ads.domain.interstitial.IInterstitialAdsRepository;
import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases;
import com.lannetia.anrdetector.IAnrDetector;
import com.lannetia.auth.social.presentation.IMobileServiceAuthNavigator;
import com.lannetia.auth.social.presentation.YandexAuthNavigator;
import com.lannetia.billing.IGoogleBillingServiceUseCases;
import com.lannetia.billing.IHuaweiBillingServiceUseCases;
import com.lannetia.billing.IYooKassaBillingServiceUseCases;
import com.lannetia.billing.InAppPurchaseServiceNavigator;
import com.lannetia.billing.balance.domain.BalanceReactorService;
import com.lannetia.billing.sales.ISalesUseCases;
import com.lannetia.billing.sales.data.SalesDataSource;
import com.lannetia.billing.sales.domain.SalesInteractor;
import com.lannetia.billing.sales.domain.SalesUseCases;
import com.lannetia.camera.ICameraNavigator;
import com.lannetia.core.domain.ICoreServiceUseCases;
import com.lannetia.core.domain.IIdentificationUseCases;
import com.lannetia.friends.data.IFriendsLocalDataSource;
import com.lannetia.friends.data.IFriendsServerDataSource;
import com.lannetia.friends.domain.IFriendsRepository;
import com.lannetia.offerwall.domain.IOfferwallUseCases;
import com.lannetia.offerwall.domain.casino.ICasinoQuestsRepository;
import com.lannetia.onboarding.data.IOnboardingServerDataSource;
import com.lannetia.services.location.domain.ILocationServiceUseCases;
import com.lannetia.stat.domain.IStatUseCases;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IMainScreenNavigator;
import drug.vokrug.INotificationStorageDecorator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.IServerDataParser;
import drug.vokrug.ITimerUseCases;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.account.data.AccountServerDataSource;
import drug.vokrug.activity.mask.MaskComponent;
import drug.vokrug.activity.material.main.StackHolder;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.IDrawerNavigator;
import drug.vokrug.activity.material.main.geosearch.data.GeoSearchServerDataSource;
import drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchUseCases;
import drug.vokrug.activity.material.main.geosearch.navigator.IGeoSearchNavigator;
import drug.vokrug.activity.material.main.search.domain.ISearchIteratorUseCases;
import drug.vokrug.activity.mian.wall.photowall.select.HardcodedMessages;
import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.activity.vip.domain.IVipUseCases;
import drug.vokrug.ad.IAdsUseCases;
import drug.vokrug.ad.IRewardedActionNavigator;
import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.ads.data.IAdsServerDataSource;
import drug.vokrug.ads.domain.IAdsRepository;
import drug.vokrug.audio.IAudioUseCases;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBalanceUseCases;
import drug.vokrug.billing.IBilling;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.billing.ICasinoQuestsUseCases;
import drug.vokrug.billing.data.IBillingServerDataSource;
import drug.vokrug.billing.data.IInAppPurchaseServerDataSource;
import drug.vokrug.billing.domain.IPaidServiceRepository;
import drug.vokrug.billing.domain.qiwi.IQiwiPaymentRepository;
import drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases;
import drug.vokrug.blacklist.IBlackListNavigator;
import drug.vokrug.broadcast.IBroadcastNavigator;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.broadcast.data.IBroadcastDataSource;
import drug.vokrug.buildconfig.IBuildInfoProvider;
import drug.vokrug.common.domain.IncomeVoteUseCase;
import drug.vokrug.common.domain.PopupViewsUseCases;
import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.dbwrapper.IDBWrapper;
import drug.vokrug.deeplink.IDeepLinkNavigator;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.dfm.IDynamicFeatureInstaller;
import drug.vokrug.emoticon.ISmilesComponent;
import drug.vokrug.exchange.IExchangeNavigator;
import drug.vokrug.exchange.IExchangeUseCases;
import drug.vokrug.experiments.ExperimentsRepository;
import drug.vokrug.fakeIds.IFakeIdUseCases;
import drug.vokrug.friends.IFriendsListSortTaskDecorator;
import drug.vokrug.games.IAllGamesProvider;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.geofilter.domain.IGeoFilterUseCases;
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.gift.IGiftsUseCases;
import drug.vokrug.gifts.domain.IGiftsRepository;
import drug.vokrug.image.IMemoryManager;
import drug.vokrug.image.data.ImageFastCacheDataSource;
import drug.vokrug.image.domain.ImageUseCases;
import drug.vokrug.imageloader.IImageCompressUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.inner.subscription.data.InnerSubscriptionServerDataSource;
import drug.vokrug.inner.subscription.domain.InnerSubscriptionUseCases;
import drug.vokrug.invites.IInvitesUseCases;
import drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases;
import drug.vokrug.kgdeviceinfo.domain.IApkInfoRepository;
import drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource;
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource;
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoRepository;
import drug.vokrug.l10n.L10nComponent;
import drug.vokrug.l10n.Localization;
import drug.vokrug.link.ILinkNavigator;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.login.ILoginCounterUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.media.IMediaNavigator;
import drug.vokrug.messaging.IAudioPlayer;
import drug.vokrug.messaging.IMegaChatUseCases;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.messaging.chat.data.ISupportRepository;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.IMessageStatusUseCase;
import drug.vokrug.messaging.chat.domain.ISupportUseCases;
import drug.vokrug.messaging.chat.domain.chats.ChatNotificationsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsListUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.messaging.chat.domain.messages.MediaMessagesUseCases;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases;
import drug.vokrug.messaging.compliments.data.ComplimentsServerDataSource;
import drug.vokrug.messaging.compliments.domain.IComplimentsUseCases;
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository;
import drug.vokrug.moderation.IModerationNavigator;
import drug.vokrug.moderation.IModerationUseCases;
import drug.vokrug.navigation.UpdateNotifierNavigator;
import drug.vokrug.notifications.applifecycle.IAppLifecycleObserver;
import drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.onboarding.IOnboardingUseCases;
import drug.vokrug.partnercontent.IPartnerContentPresenter;
import drug.vokrug.permissions.IPermissionsNavigator;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.profile.IBirthdayUseCases;
import drug.vokrug.profile.IQuestionnaireNavigator;
import drug.vokrug.profile.domain.IInterestsTagsUseCases;
import drug.vokrug.profile.presentation.my.presenter.IProfilePresenter;
import drug.vokrug.rateus.IRateUsUseCase;
import drug.vokrug.rating.IRatingNavigator;
import drug.vokrug.renderscript.IRenderScriptProvider;
import drug.vokrug.saa.domain.IConnectionUseCases;
import drug.vokrug.screenshotlock.IScreenshotLockUseCases;
import drug.vokrug.screenshotlock.IScreenshotLocker;
import drug.vokrug.search.domain.IAddToPhotoLineUseCases;
import drug.vokrug.search.domain.IPhotoLineUseCases;
import drug.vokrug.search.domain.ISearchFriendFilterUseCases;
import drug.vokrug.search.domain.ISearchUsersFilterUseCases;
import drug.vokrug.search.domain.ISearchUsersUseCases;
import drug.vokrug.search.domain.SearchUsersListUseCases;
import drug.vokrug.search.domain.SearchUsersParamsInteractor;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.server.data.CommandQueueComponent;
import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.server.data.loading.IResourceLoaderUseCases;
import drug.vokrug.settings.ISystemSettingsNavigator;
import drug.vokrug.sms.domain.ISmsRetrieverUseCases;
import drug.vokrug.sms.sending.SendSmsUseCases;
import drug.vokrug.statistics.domain.ISessionStatisticsUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.sticker.IStickerNavigator;
import drug.vokrug.sticker.IStickersUseCases;
import drug.vokrug.stickers.data.StickerHintsRepository;
import drug.vokrug.stickers.domain.IStickersRepository;
import drug.vokrug.stories.IStoriesNavigator;
import drug.vokrug.stories.domain.IStoriesRepository;
import drug.vokrug.stories.domain.IStoriesUseCases;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.symbolfilter.domain.ISymbolFilterDataSource;
import drug.vokrug.system.BranchUseCases;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.HardwareInfo;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.IDeviceInfoUseCases;
import drug.vokrug.system.IHardwareInfoUseCases;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.system.IThemesUseCases;
import drug.vokrug.system.LoginService;
import drug.vokrug.system.MetaTracker;
import drug.vokrug.system.ServerSystemInfoListener;
import drug.vokrug.system.UserStateComponent;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.ActivityTracker;
import drug.vokrug.system.component.AppClientComponent;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.system.component.ContextAccessComponent;
import drug.vokrug.system.component.CachesComponent;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.ImageStorageComponent;
import drug.vokrug.system.component.badges.BadgeResourceRefFactory;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.system.component.ResourceQueueComponent;
import drug.vokrug.system.component.ServiceComponent;
import drug.vokrug.system.component.ShortcutComponent;
import drug.vokrug.system.component.TimerComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.system.component.audio.AudioMessagesComponent;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.system.component.guests.GuestsComponent;
import drug.vokrug.system.component.invites.InvitesComponent;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsUserScopeUseCases;
import drug.vokrug.system.contact.PermanentContactsStorage;
import drug.vokrug.system.fcm.RemoteConfigComponent;
import drug.vokrug.system.games.domain.GamesInstalledNotifierReactorService;
import drug.vokrug.text.domain.ITextUseCases;
import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.uikit.ad.IAdViewHolderProvider;
import drug.vokrug.uikit.sales.ISalesViewProvider;
import drug.vokrug.update.domain.UpdateNotifierUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IOnlineStatusUseCases;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserSessionUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.payments.impl.Billing;
import drug.vokrug.video.data.StreamerWithdrawalServerDataSource;
import drug.vokrug.video.data.server.VideoStreamServerDataSource;
import drug.vokrug.video.domain.IStreamFansUseCases;
import drug.vokrug.video.domain.IStreamOnboardingUseCases;
import drug.vokrug.video.domain.IVideoStreamCompetitionRepository;
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases;
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases;
import drug.vokrug.video.domain.IVideoStreamRepository;
import drug.vokrug.video.domain.IVideoStreamUserActionsUseCases;
import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases;
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;
import drug.vokrug.video.presentation.navigation.IStreamCompetitionNavigator;
import drug.vokrug.video.presentation.navigation.IVideoStreamModerNavigator;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import drug.vokrug.vip.IVipNavigator;
import drug.vokrug.zone.quiz.domain.IZoneQuizDataSource;
import drug.vokrug.zone.quiz.domain.ZoneQuizUseCases;

import mvp.DataProviderManager;
import mvp.PresenterManager;
import mvp.StorageManager;

/**
 * Every member is static. Only the two image-cache methods take a lock. The graph fields are
 * plain, non-volatile statics, so when a setter runs on one thread and a getter on another,
 * visibility and ordering are left to the callers. The network and user blocks share one shape: a
 * raw-field getter, a getter pair per member, a drop method that destroys selected members and a
 * setter that only assigns.
 */
public final class Components {

    /**
     * Package-private, so code in this package can assign it directly as well as through
     * setCoreComponent. Unlike the network and user fields, nothing in this class resets it to
     * null and no getter rebuilds it, so it keeps whatever was last stored.
     */
    static CoreComponent coreComponent;
    /**
     * Returns the field as it stands, which is null before setCoreComponent; it never creates a
     * graph, so callers that may run early must check the result.
     */
    public static CoreComponent getCoreComponent() {
        return coreComponent;
    }

    /**
     * Plain core getters dereference coreComponent without a check, so calling one before
     * setCoreComponent throws NullPointerException rather than returning null or building
     * anything. Every plain getter in the core block follows this pattern and delegates to the
     * same-named CoreComponent method, so adding a core member means adding one delegating pair
     * here and the method on CoreComponent.
     */
    public static AuthStorage getAuthStorage() {
        return coreComponent.getAuthStorage();
    }

    /**
     * Nullable twin: it checks the field first and returns null while no core graph is installed,
     * for callers that can run before setCoreComponent. Once the graph is set it delegates to the
     * same CoreComponent method as the plain getter, so the two differ only in the unset case.
     */
    public static AuthStorage getAuthStorageNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getAuthStorage();
    }

    /**
     * App-scope notification use cases live in the core graph, so neither drop method touches
     * them. The user-scope counterpart, NotificationsUserScopeUseCases from
     * getNotificationsUseCases, is fetched from the user graph, is null without one and is
     * destroyed by dropUserComponent.
     */
    public static NotificationsAppScopeUseCases getNotificationsAppScopeUseCases() {
        return coreComponent.getNotificationsAppScopeUseCases();
    }

    public static NotificationsAppScopeUseCases getNotificationsAppScopeUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getNotificationsAppScopeUseCases();
    }

    /**
     * Served by the core graph, which has no drop method here, so dropping the network or user
     * graph leaves this component in place and the getter keeps returning from the same core
     * graph.
     */
    public static AppStateComponent getAppStateComponent() {
        return coreComponent.getAppStateComponent();
    }

    public static AppStateComponent getAppStateComponentNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getAppStateComponent();
    }

    /**
     * The timer component comes from the core graph and is reachable whenever that graph is set.
     * ITimerUseCases, returned by getTimerUseCases further down, is a different member from the
     * user graph and is null when no user graph is set.
     */
    public static TimerComponent getTimerComponent() {
        return coreComponent.getTimerComponent();
    }

    public static TimerComponent getTimerComponentNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getTimerComponent();
    }

    public static ContextAccessComponent getContextAccessComponent() {
        return coreComponent.getContextAccessComponent();
    }

    /**
     * Like every core getter, this delegates on each call rather than caching the result here, so
     * after setCoreComponent installs a new graph the next call reads from that graph.
     */
    public static ContextAccessComponent getContextAccessComponentNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getContextAccessComponent();
    }

    /**
     * ShortcutComponent and IShortcutUseCases (getShortcutUseCases) are separate core members with
     * separate getter pairs; both survive the network and user drops.
     */
    public static ShortcutComponent getShortcutComponent() {
        return coreComponent.getShortcutComponent();
    }

    public static ShortcutComponent getShortcutComponentNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getShortcutComponent();
    }

    /**
     * The activity tracker is core-scope, so it keeps working across dropNetworkComponent and
     * dropUserComponent; neither of them calls destroy() on it.
     */
    public static ActivityTracker getActivityTracker() {
        return coreComponent.getActivityTracker();
    }

    public static ActivityTracker getActivityTrackerNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getActivityTracker();
    }

    /**
     * StorageManager, PresenterManager and DataProviderManager from the mvp package are all
     * core-graph members. They outlive dropNetworkComponent and dropUserComponent, since neither
     * destroys them, and they change only if setCoreComponent installs another graph.
     */
    public static StorageManager getStorageManager() {
        return coreComponent.getStorageManager();
    }

    public static StorageManager getStorageManagerNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getStorageManager();
    }

    public static PresenterManager getPresenterManager() {
        return coreComponent.getPresenterManager();
    }

    public static PresenterManager getPresenterManagerNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getPresenterManager();
    }

    public static DataProviderManager getDataProviderManager() {
        return coreComponent.getDataProviderManager();
    }

    public static DataProviderManager getDataProviderManagerNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getDataProviderManager();
    }

    /**
     * Branch use cases are served from the core graph; the plain getter throws before
     * setCoreComponent, the Nullable one returns null.
     */
    public static BranchUseCases getBranchUseCases() {
        return coreComponent.getBranchUseCases();
    }

    public static BranchUseCases getBranchUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getBranchUseCases();
    }

    /**
     * ClientCore and IClientCore each have their own getter pair, both delegating to the core
     * graph. getImageCacheComponent below takes its client core from ClientCore.getInstance()
     * instead of going through this getter.
     */
    public static ClientCore getClientCore() {
        return coreComponent.getClientCore();
    }

    public static ClientCore getClientCoreNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getClientCore();
    }

    public static IClientCore getIClientCore() {
        return coreComponent.getIClientCore();
    }

    public static IClientCore getIClientCoreNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getIClientCore();
    }

    /**
     * Plain getter like the rest of the core block, so it throws NullPointerException before
     * setCoreComponent. getImageCacheComponent calls it twice while building the caches, once for
     * the cache itself and once for the badge factory, so building the image caches also needs the
     * core graph to be set.
     */
    public static Context getContext() {
        return coreComponent.getContext();
    }

    public static Context getContextNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getContext();
    }

    /**
     * HardwareInfo and IHardwareInfoUseCases are separate members with separate getter pairs; both
     * come from the core graph and stay available across the network and user drops.
     */
    public static IHardwareInfoUseCases getHardwareInfoUseCases() {
        return coreComponent.getHardwareInfoUseCases();
    }

    public static IHardwareInfoUseCases getHardwareInfoUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getHardwareInfoUseCases();
    }

    public static HardwareInfo getHardwareInfo() {
        return coreComponent.getHardwareInfo();
    }

    public static HardwareInfo getHardwareInfoNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getHardwareInfo();
    }

    /**
     * The fast image cache data source belongs to the core graph. The CachesComponent made in
     * getImageCacheComponent is a separate object, and rebuilding those caches does not replace or
     * clear this one.
     */
    public static ImageFastCacheDataSource getImageFastCacheDataSource() {
        return coreComponent.getImageFastCacheDataSource();
    }

    public static ImageFastCacheDataSource getImageFastCacheDataSourceNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getImageFastCacheDataSource();
    }

    /**
     * CoreFastInit belongs to the core graph and never triggers a rebuild. Its network counterpart
     * NetworkFastInit comes from getNetworkFastInit, whose plain form rebuilds the network graph
     * when it is missing.
     */
    public static CoreFastInit getCoreFastInit() {
        return coreComponent.getCoreFastInit();
    }

    public static CoreFastInit getCoreFastInitNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getCoreFastInit();
    }

    public static MetaTracker getMetaTracker() {
        return coreComponent.getMetaTracker();
    }

    public static MetaTracker getMetaTrackerNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getMetaTracker();
    }

    /**
     * Config use cases are core-scope, so they stay reachable while the network graph is dropped;
     * the remote config component, by contrast, sits in the network graph and is destroyed by
     * dropNetworkComponent.
     */
    public static IConfigUseCases getConfigUseCases() {
        return coreComponent.getConfigUseCases();
    }

    public static IConfigUseCases getConfigUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getConfigUseCases();
    }

    public static IFakeIdUseCases getIFakeIdUseCases() {
        return coreComponent.getIFakeIdUseCases();
    }

    public static IFakeIdUseCases getIFakeIdUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getIFakeIdUseCases();
    }

    /**
     * The memory manager is a core member; the plain getter throws without a core graph and the
     * Nullable one returns null.
     */
    public static IMemoryManager getIMemoryManager() {
        return coreComponent.getIMemoryManager();
    }

    public static IMemoryManager getIMemoryManagerNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getIMemoryManager();
    }

    /**
     * SMS sending and SMS retriever use cases both come from the core graph, each with its own
     * getter pair.
     */
    public static SendSmsUseCases getSendSmsUseCases() {
        return coreComponent.getSendSmsUseCases();
    }

    public static SendSmsUseCases getSendSmsUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getSendSmsUseCases();
    }

    /**
     * The database wrapper is a core-graph member, so neither drop method below destroys or
     * replaces it.
     */
    public static IDBWrapper getIDBWrapper() {
        return coreComponent.getIDBWrapper();
    }

    public static IDBWrapper getIDBWrapperNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getIDBWrapper();
    }

    /**
     * The smiles component is served by the core graph and is unaffected by the user and network
     * drops.
     */
    public static ISmilesComponent getSmilesComponent() {
        return coreComponent.getSmilesComponent();
    }

    public static ISmilesComponent getSmilesComponentNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getSmilesComponent();
    }

    /**
     * The common, system settings and permissions navigators are core-scope, while most screen
     * navigators further down come from the user graph and are null without one.
     */
    public static ICommonNavigator getICommonNavigator() {
        return coreComponent.getICommonNavigator();
    }

    public static ICommonNavigator getICommonNavigatorNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getICommonNavigator();
    }

    public static ISystemSettingsNavigator getSystemSettingsNavigator() {
        return coreComponent.getSystemSettingsNavigator();
    }

    public static ISystemSettingsNavigator getSystemSettingsNavigatorNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getSystemSettingsNavigator();
    }

    public static IPermissionsNavigator getPermissionsNavigator() {
        return coreComponent.getPermissionsNavigator();
    }

    public static IPermissionsNavigator getPermissionsNavigatorNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getPermissionsNavigator();
    }

    public static IImageCompressUseCases getImageCompressUseCases() {
        return coreComponent.getImageCompressUseCases();
    }

    public static IImageCompressUseCases getImageCompressUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getImageCompressUseCases();
    }

    /**
     * Preference use cases come from the core graph. PreferencesComponent, from
     * getPreferencesComponent, is a different, user-graph member that is null without a user graph
     * and is destroyed by dropUserComponent.
     */
    public static IPrefsUseCases getPrefUseCases() {
        return coreComponent.getPrefUseCases();
    }

    public static IPrefsUseCases getPrefUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getPrefUseCases();
    }

    public static IShortcutUseCases getShortcutUseCases() {
        return coreComponent.getShortcutUseCases();
    }

    public static IShortcutUseCases getShortcutUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getShortcutUseCases();
    }

    /**
     * The render script provider is core-scope; like every core getter the plain form throws
     * NullPointerException until setCoreComponent has run.
     */
    public static IRenderScriptProvider getRenderScriptProvider() {
        return coreComponent.getRenderScriptProvider();
    }

    public static IRenderScriptProvider getRenderScriptProviderNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getRenderScriptProvider();
    }

    /**
     * Mind the near-identical names. getNotificationUseCases returns core-graph
     * INotificationsUseCases, getNotificationsAppScopeUseCases is also core-graph, and
     * getNotificationsUseCases returns user-scope use cases that are null without a user graph and
     * are destroyed by dropUserComponent.
     */
    public static INotificationsUseCases getNotificationUseCases() {
        return coreComponent.getNotificationUseCases();
    }

    public static INotificationsUseCases getNotificationUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getNotificationUseCases();
    }

    /**
     * Deep link use cases come from the core graph. The deep link navigator, from
     * getDeepLinkNavigator, comes from the user graph and is null when no user graph is set.
     */
    public static IDeepLinkUseCases getDeepLinkUseCases() {
        return coreComponent.getDeepLinkUseCases();
    }

    public static IDeepLinkUseCases getDeepLinkUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getDeepLinkUseCases();
    }

    /**
     * Device info use cases and the device info and tracker data sources below are core-graph
     * members. The device tracker use cases come from the user graph through
     * getDeviceTrackerUseCases.
     */
    public static IDeviceInfoUseCases getDeviceInfoUseCases() {
        return coreComponent.getDeviceInfoUseCases();
    }

    public static IDeviceInfoUseCases getDeviceInfoUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getDeviceInfoUseCases();
    }

    public static ISmsRetrieverUseCases getSmsRetrieverUseCases() {
        return coreComponent.getSmsRetrieverUseCases();
    }

    public static ISmsRetrieverUseCases getSmsRetrieverUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getSmsRetrieverUseCases();
    }

    /**
     * Sensor and APK info repositories are core-scope; they remain reachable while the network and
     * user graphs are dropped and rebuilt.
     */
    public static ISensorInfoRepository getSensorInfoRepository() {
        return coreComponent.getSensorInfoRepository();
    }

    public static ISensorInfoRepository getSensorInfoRepositoryNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getSensorInfoRepository();
    }

    public static IApkInfoRepository getApkInfoRepository() {
        return coreComponent.getApkInfoRepository();
    }

    public static IApkInfoRepository getApkInfoRepositoryNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getApkInfoRepository();
    }

    public static IDeviceTrackerDataSource getDeviceTrackerDataSource() {
        return coreComponent.getDeviceTrackerDataSource();
    }

    public static IDeviceTrackerDataSource getDeviceTrackerDataSourceNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getDeviceTrackerDataSource();
    }

    public static IDeviceInfoDataSource getDeviceInfoDataSource() {
        return coreComponent.getDeviceInfoDataSource();
    }

    public static IDeviceInfoDataSource getDeviceInfoDataSourceNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getDeviceInfoDataSource();
    }

    public static IResourcesProvider getResourcesProvider() {
        return coreComponent.getResourcesProvider();
    }

    public static IResourcesProvider getResourcesProviderNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getResourcesProvider();
    }

    /**
     * Location service use cases are core-scope. ILocationUseCases and ILocationNavigator come
     * from the network graph instead, and their plain getters can rebuild that graph.
     */
    public static ILocationServiceUseCases getLocationServicesUseCases() {
        return coreComponent.getLocationServicesUseCases();
    }

    public static ILocationServiceUseCases getLocationServicesUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getLocationServicesUseCases();
    }

    /**
     * Identification, core service and stat use cases are core-graph members with the usual pair:
     * a throwing plain getter and a null-returning Nullable one.
     */
    public static IIdentificationUseCases getIdentificationUseCases() {
        return coreComponent.getIdentificationUseCases();
    }

    public static IIdentificationUseCases getIdentificationUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getIdentificationUseCases();
    }

    public static ICoreServiceUseCases getCoreServiceUseCases() {
        return coreComponent.getCoreServiceUseCases();
    }

    public static ICoreServiceUseCases getCoreServiceUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getCoreServiceUseCases();
    }

    public static IStatUseCases getStatUseCases() {
        return coreComponent.getStatUseCases();
    }

    public static IStatUseCases getStatUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getStatUseCases();
    }

    public static IBuildInfoProvider getBuildInfoProvider() {
        return coreComponent.getBuildInfoProvider();
    }

    public static IBuildInfoProvider getBuildInfoProviderNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getBuildInfoProvider();
    }

    /**
     * Theme use cases sit in the core graph, so they are reachable before any user or network
     * graph is set, as long as setCoreComponent has run.
     */
    public static IThemesUseCases getThemesUseCases() {
        return coreComponent.getThemesUseCases();
    }

    public static IThemesUseCases getThemesUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getThemesUseCases();
    }

    /**
     * The auth stat use case is core-scope. The auth use cases and auth navigator live in the
     * network graph and the auth UI graph is held separately, so each has a different lifetime.
     */
    public static IAuthStatUseCase getAuthStatUseCase() {
        return coreComponent.getAuthStatUseCase();
    }

    public static IAuthStatUseCase getAuthStatUseCaseNullable() {
        if (coreComponent == null) {
            return null;
        }
        return coreComponent.getAuthStatUseCase();
    }

    /**
     * Overwrites the field without calling anything on the previous graph. There is no drop method
     * for the core graph, so replacing it here is the only way to change what the core getters
     * return.
     */
    public static void setCoreComponent(CoreComponent coreComponent) {
        Components.coreComponent = coreComponent;
    }

    /**
     * Set only through setL10nComponent or direct package access; like the core field, nothing in
     * this class clears it and no getter rebuilds it.
     */
    static L10nComponent l10nComponent;
    public static L10nComponent getL10nComponent() {
        return l10nComponent;
    }

    /**
     * Throws NullPointerException before setL10nComponent, because the field is dereferenced
     * unchecked; use getLocalizationImplNullable where that can happen.
     */
    public static Localization getLocalizationImpl() {
        return l10nComponent.getLocalizationImpl();
    }

    public static Localization getLocalizationImplNullable() {
        if (l10nComponent == null) {
            return null;
        }
        return l10nComponent.getLocalizationImpl();
    }

    /**
     * Plain assignment; any previous l10n graph is replaced without any teardown.
     */
    public static void setL10nComponent(L10nComponent l10nComponent) {
        Components.l10nComponent = l10nComponent;
    }

    /**
     * Auth UI component
     */
    static AuthUIComponent authUIComponent;

    /**
     * Returns null when no auth UI graph is set or after dropAuthUIComponent. No member getters go
     * through it, so callers fetch members from the returned graph themselves after a null check.
     */
    public static AuthUIComponent getAuthUIComponent() {
        return authUIComponent;
    }

    /**
     * Only clears the reference. Unlike the network and user drops it calls destroy() on nothing,
     * so nothing in the auth UI graph is torn down here. Calling it with the field already null
     * simply returns.
     */
    public static void dropAuthUIComponent() {
        if (authUIComponent == null) return;

        authUIComponent = null;
    }

    /**
     * Plain assignment; an existing auth UI graph is replaced as is, without teardown.
     */
    public static void setAuthUIComponent(AuthUIComponent authUIComponent) {
        Components.authUIComponent = authUIComponent;
    }

    /**
     * Network components
     */
    static NetworkComponent networkComponent;
    /**
     * Returns the raw field and, unlike the plain member getters below, never rebuilds it. It is
     * therefore null after dropNetworkComponent until a plain network getter or
     * setNetworkComponent puts a graph back.
     */
    public static NetworkComponent getNetworkComponent() {
        return networkComponent;
    }

    /**
     * Plain network getters rebuild a missing graph. When the field is null they ask
     * ComponentsCreator for a new network graph and then read the member from it. So calling any
     * of them after dropNetworkComponent brings the whole network graph back as a side effect; use
     * the Nullable twin where that must not happen. Every plain getter in this block repeats the
     * same check and call.
     */
    public static ResourceQueueComponent getResourceQueueComponent() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        // This dereference needs createDaggerNetworkComponent to have left a graph in
        // networkComponent; if it did not, the call throws NullPointerException here.
        return networkComponent.getResourceQueueComponent();
    }

    /**
     * Nullable network getters never rebuild: they return null while the graph is dropped and
     * otherwise delegate to the same NetworkComponent method as the plain getter. This holds for
     * every Nullable getter in the network block.
     */
    public static ResourceQueueComponent getResourceQueueComponentNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getResourceQueueComponent();
    }

    /**
     * The app client component is destroyed by dropNetworkComponent, second in its list after the
     * resource queue.
     */
    public static AppClientComponent getAppClientComponent() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getAppClientComponent();
    }

    public static AppClientComponent getAppClientComponentNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getAppClientComponent();
    }

    /**
     * Passed into each ImageCacheComponent that getImageCacheComponent builds, and destroyed third
     * by dropNetworkComponent. Because this plain getter can rebuild the network graph, building
     * the image caches can rebuild it too.
     */
    public static ImageStorageComponent getImageStorageComponent() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getImageStorageComponent();
    }

    public static ImageStorageComponent getImageStorageComponentNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getImageStorageComponent();
    }

    /**
     * The last image cache built by getImageCacheComponent; null until the first call. It is
     * private, so that method is the only way to reach it.
     */
    private static ImageCacheComponent imageCache;
    /**
     * The resource queue instance that imageCache was built over. getImageCacheComponent compares
     * it by reference with the current queue to decide whether the caches must be rebuilt.
     */
    private static ResourceQueueComponent imageCacheResources;
    /**
     * Memory caches created together with imageCache. Because it is assigned inside the
     * constructor call, the object stored here is the one handed to the ImageCacheComponent built
     * in that same call.
     */
    private static CachesComponent caches;

    /**
     * The image caches: built over the graph's resource channel and storages on first use, anew for
     * a new sign-in's channel.
     */
    public static synchronized ImageCacheComponent getImageCacheComponent() {
        // Taken through the plain getter, so a dropped network graph is rebuilt before the
        // comparison below. The method holds the Components class lock for its whole body, so two
        // threads cannot both build caches at once, and a rebuild of the network graph triggered
        // here also runs under that lock.
        ResourceQueueComponent resources = getResourceQueueComponent();
        // Rebuilds when nothing is built yet or when the queue is a different instance (compared
        // with !=). Example: the first call sees queue Q1, builds the caches and records Q1, and
        // later calls with Q1 return the same object. If after a network drop the rebuilt graph
        // yields queue Q2, then Q2 != Q1 and new caches with a new CachesComponent are made. A new
        // user graph alone does not cause a rebuild.
        if (imageCache == null || imageCacheResources != resources) {
            // Arguments are evaluated left to right, so caches is replaced before the constructor
            // runs. If the constructor throws, imageCache and imageCacheResources keep their old
            // values and the next call tries again. getPreferencesComponent returns null when no
            // user graph is set at this moment, and getContext throws without a core graph.
            imageCache = new ImageCacheComponent(ClientCore.getInstance(), getContext(), resources, caches = new CachesComponent(),
                    getImageStorageComponent(), getPreferencesComponent(), new BadgeResourceRefFactory(getContext()));
            // Recorded only after construction succeeds, so a failed build never leaves a queue
            // marked as current.
            imageCacheResources = resources;
        }
        return imageCache;
    }

    /** The memory caches of the image caches above (ClientCoreUtils.trimCaches empties them when memory runs out). */
    public static synchronized CachesComponent getCachesComponent() {
        // Called for its side effect: it builds or refreshes imageCache and, with it, caches, so
        // the returned value is the CachesComponent paired with the current resource queue. Both
        // methods are synchronized on the same class, so this nested call re-enters the lock
        // already held. It can also rebuild the network graph.
        getImageCacheComponent();
        return caches;
    }

    /**
     * The badges component is destroyed fourth by dropNetworkComponent; its plain getter rebuilds
     * a missing network graph like the others.
     */
    public static BadgesComponent getBadgesComponent() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getBadgesComponent();
    }

    public static BadgesComponent getBadgesComponentNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getBadgesComponent();
    }

    /**
     * The regions component is destroyed fifth by dropNetworkComponent.
     */
    public static RegionsComponent getRegionsComponent() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getRegionsComponent();
    }

    public static RegionsComponent getRegionsComponentNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getRegionsComponent();
    }

    /**
     * The user state component is not among the thirteen members that dropNetworkComponent
     * destroys; dropping the graph only clears the reference that leads to it.
     */
    public static UserStateComponent getUserStateComponent() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getUserStateComponent();
    }

    public static UserStateComponent getUserStateComponentNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getUserStateComponent();
    }

    /**
     * LoginService and ILoginService have separate getter pairs. dropNetworkComponent calls
     * destroy() through getLoginService only, not through the interface getter.
     */
    public static LoginService getLoginService() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getLoginService();
    }

    public static LoginService getLoginServiceNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getLoginService();
    }

    public static ILoginService getLoginServiceInterface() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getLoginServiceInterface();
    }

    public static ILoginService getLoginServiceInterfaceNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getLoginServiceInterface();
    }

    /**
     * The inner-subscription server data source is destroyed by dropNetworkComponent.
     * InnerSubscriptionUseCases comes from the user graph and is not among the members that
     * dropUserComponent destroys.
     */
    public static InnerSubscriptionServerDataSource getInnerSubscriptionServerDataSource() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getInnerSubscriptionServerDataSource();
    }

    public static InnerSubscriptionServerDataSource getInnerSubscriptionServerDataSourceNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getInnerSubscriptionServerDataSource();
    }

    /**
     * ImageUseCases and IImageUseCases (getIImageUseCases) are separate network members with
     * separate getter pairs; neither is destroyed by dropNetworkComponent.
     */
    public static ImageUseCases getImageUseCases() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getImageUseCases();
    }

    public static ImageUseCases getImageUseCasesNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getImageUseCases();
    }

    /**
     * The remote config component is destroyed by dropNetworkComponent, after the
     * inner-subscription data source.
     */
    public static RemoteConfigComponent getRemoteConfigComponent() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getRemoteConfigComponent();
    }

    public static RemoteConfigComponent getRemoteConfigComponentNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getRemoteConfigComponent();
    }

    /**
     * The zone quiz data source is network-scope, while ZoneQuizUseCases comes from the user
     * graph, so the two have different lifetimes: the source can be rebuilt on demand, and the use
     * cases are null without a user graph.
     */
    public static IZoneQuizDataSource getZoneQuizDataSource() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getZoneQuizDataSource();
    }

    public static IZoneQuizDataSource getZoneQuizDataSourceNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getZoneQuizDataSource();
    }

    /**
     * Despite its name, this returns AccountServerDataSource. The account use cases come from the
     * user graph through getAccountUseCases.
     */
    public static AccountServerDataSource getUserInfoServerDataSource() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getUserInfoServerDataSource();
    }

    public static AccountServerDataSource getUserInfoServerDataSourceNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getUserInfoServerDataSource();
    }

    /**
     * The stack holder is destroyed by dropNetworkComponent, ninth in its list.
     */
    public static StackHolder getStackHolder() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getStackHolder();
    }

    public static StackHolder getStackHolderNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getStackHolder();
    }

    /**
     * Geo filter use cases and the geo filter navigator are network-scope, whereas the geo search
     * navigator and use cases come from the user graph and are null without one.
     */
    public static IGeoFilterUseCases getGeoFilterUseCases() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getGeoFilterUseCases();
    }

    public static IGeoFilterUseCases getGeoFilterUseCasesNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getGeoFilterUseCases();
    }

    /**
     * The sales data source is network-scope. SalesUseCases, ISalesUseCases and SalesInteractor
     * all come from the user graph and are null when it is absent.
     */
    public static SalesDataSource getSalesDataSource() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getSalesDataSource();
    }

    public static SalesDataSource getSalesDataSourceNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getSalesDataSource();
    }

    /**
     * NetworkFastInit belongs to the network graph, so its plain getter rebuilds a dropped graph;
     * it is not destroyed by dropNetworkComponent.
     */
    public static NetworkFastInit getNetworkFastInit() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getNetworkFastInit();
    }

    public static NetworkFastInit getNetworkFastInitNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getNetworkFastInit();
    }

    /**
     * The server system info listener is destroyed by dropNetworkComponent, after the stack
     * holder.
     */
    public static ServerSystemInfoListener getServerSystemInfoListener() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getServerSystemInfoListener();
    }

    public static ServerSystemInfoListener getServerSystemInfoListenerNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getServerSystemInfoListener();
    }

    /**
     * The command queue component is destroyed by dropNetworkComponent, just before the client
     * component.
     */
    public static CommandQueueComponent getCommandQueueComponent() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getCommandQueueComponent();
    }

    public static CommandQueueComponent getCommandQueueComponentNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getCommandQueueComponent();
    }

    /**
     * Date-time use cases are network-scope; calling the plain getter with no network graph
     * rebuilds the whole graph first.
     */
    public static IDateTimeUseCases getIDateTimeUseCases() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getIDateTimeUseCases();
    }

    public static IDateTimeUseCases getIDateTimeUseCasesNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getIDateTimeUseCases();
    }

    public static IImageUseCases getIImageUseCases() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getIImageUseCases();
    }

    public static IImageUseCases getIImageUseCasesNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getIImageUseCases();
    }

    /**
     * The client component is destroyed by dropNetworkComponent, twelfth in its list.
     */
    public static ClientComponent getClientComponent() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getClientComponent();
    }

    public static ClientComponent getClientComponentNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getClientComponent();
    }

    public static ILocationUseCases getILocationUseCases() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getILocationUseCases();
    }

    public static ILocationUseCases getILocationUseCasesNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getILocationUseCases();
    }

    /**
     * The ads server data source and ads repository are network-scope. AdsComponent and
     * IAdsUseCases come from the user graph, and dropUserComponent destroys only AdsComponent of
     * these.
     */
    public static IAdsServerDataSource getAdsServerDataSource() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getAdsServerDataSource();
    }

    public static IAdsServerDataSource getAdsServerDataSourceNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getAdsServerDataSource();
    }

    public static IAdsRepository getAdsRepository() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getAdsRepository();
    }

    public static IAdsRepository getAdsRepositoryNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getAdsRepository();
    }

    /**
     * The symbol filter data source is network-scope, while ISymbolFilterUseCases comes from the
     * user graph.
     */
    public static ISymbolFilterDataSource getSymbolFilterServerDataSource() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getSymbolFilterServerDataSource();
    }

    public static ISymbolFilterDataSource getSymbolFilterServerDataSourceNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getSymbolFilterServerDataSource();
    }

    public static ILocationNavigator getLocationNavigator() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getLocationNavigator();
    }

    public static ILocationNavigator getLocationNavigatorNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getLocationNavigator();
    }

    /**
     * The support repository, support navigator, support use cases and messaging navigator are all
     * network members, so they stay reachable, or are rebuilt, without a user graph.
     */
    public static ISupportRepository getSupportRepository() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getSupportRepository();
    }

    public static ISupportRepository getSupportRepositoryNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getSupportRepository();
    }

    public static IGeoFilterNavigator getGeoFilterNavigator() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getGeoFilterNavigator();
    }

    public static IGeoFilterNavigator getGeoFilterNavigatorNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getGeoFilterNavigator();
    }

    /**
     * The geo search server data source is network-scope, while the geo search use cases and
     * navigator come from the user graph.
     */
    public static GeoSearchServerDataSource getGeoSearchServerDataSource() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getGeoSearchServerDataSource();
    }

    public static GeoSearchServerDataSource getGeoSearchServerDataSourceNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getGeoSearchServerDataSource();
    }

    /**
     * The server data parser is network-scope; it is not destroyed by dropNetworkComponent.
     */
    public static IServerDataParser getIServerDataParser() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getIServerDataParser();
    }

    public static IServerDataParser getIServerDataParserNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getIServerDataParser();
    }

    /**
     * The stickers repository is network-scope. The stickers use cases, sticker navigator and
     * sticker hints come from the user graph, and only the hints are destroyed by
     * dropUserComponent.
     */
    public static IStickersRepository getStickersRepository() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getStickersRepository();
    }

    public static IStickersRepository getStickersRepositoryNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getStickersRepository();
    }

    /**
     * The gifts repository is network-scope, while the gifts use cases and gifts navigator come
     * from the user graph and are null without it.
     */
    public static IGiftsRepository getGiftsRepository() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getGiftsRepository();
    }

    public static IGiftsRepository getGiftsRepositoryNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getGiftsRepository();
    }

    public static ITextUseCases getTextUseCases() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getTextUseCases();
    }

    public static ITextUseCases getTextUseCasesNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getTextUseCases();
    }

    /**
     * IServerDataSource is a network member with the usual pair: a rebuilding plain getter and a
     * null-returning Nullable one.
     */
    public static IServerDataSource getIServerDataSource() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getIServerDataSource();
    }

    public static IServerDataSource getIServerDataSourceNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getIServerDataSource();
    }

    /**
     * This pair lacks the get prefix used by its neighbours; both forms delegate to the
     * NetworkComponent method of the same name, and the plain one still rebuilds a missing graph.
     */
    public static ComplimentsServerDataSource complimentsServerDataSource() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.complimentsServerDataSource();
    }

    public static ComplimentsServerDataSource complimentsServerDataSourceNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.complimentsServerDataSource();
    }

    /**
     * Connection use cases are network-scope and are not destroyed by dropNetworkComponent.
     */
    public static IConnectionUseCases getConnectionUseCases() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getConnectionUseCases();
    }

    public static IConnectionUseCases getConnectionUseCasesNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getConnectionUseCases();
    }

    /**
     * Destroyed last by dropNetworkComponent. The broadcast use cases and broadcast navigator come
     * from the user graph, and dropUserComponent destroys the use cases.
     */
    public static IBroadcastDataSource getBroadcastDataSource() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getBroadcastDataSource();
    }

    public static IBroadcastDataSource getBroadcastDataSourceNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getBroadcastDataSource();
    }

    public static IRegionUseCases getRegionUseCases() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getRegionUseCases();
    }

    public static IRegionUseCases getRegionUseCasesNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getRegionUseCases();
    }

    /**
     * The video stream server data source is network-scope. IVideoStreamRepository, from
     * getStreamsRepository, comes from the user graph.
     */
    public static VideoStreamServerDataSource getVideoStreamServerDataSource() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getVideoStreamServerDataSource();
    }

    public static VideoStreamServerDataSource getVideoStreamServerDataSourceNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getVideoStreamServerDataSource();
    }

    /**
     * The streamer withdrawal server data source is network-scope with the usual rebuilding plain
     * getter.
     */
    public static StreamerWithdrawalServerDataSource getStreamerWithdrawalServerDataSource() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getStreamerWithdrawalServerDataSource();
    }

    public static StreamerWithdrawalServerDataSource getStreamerWithdrawalServerDataSourceNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getStreamerWithdrawalServerDataSource();
    }

    /**
     * The update notifier use cases and update notifier navigator are both network members with
     * their own getter pairs.
     */
    public static UpdateNotifierUseCases getUpdateNotifierUseCases() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getUpdateNotifierUseCases();
    }

    public static UpdateNotifierUseCases getUpdateNotifierUseCasesNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getUpdateNotifierUseCases();
    }

    public static UpdateNotifierNavigator getUpdateNotifierNavigator() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getUpdateNotifierNavigator();
    }

    public static UpdateNotifierNavigator getUpdateNotifierNavigatorNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getUpdateNotifierNavigator();
    }

    /**
     * Auth use cases live in the network graph, so the plain getter with no network graph rebuilds
     * one. The auth UI graph is kept separately in authUIComponent and is unaffected by network
     * drops.
     */
    public static IAuthUseCases getAuthUseCases() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getAuthUseCases();
    }

    public static IAuthUseCases getAuthUseCasesNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getAuthUseCases();
    }

    /**
     * The billing server data source is network-scope. IBillingUseCases, from getBillingUseCases,
     * comes from the user graph and is null without it.
     */
    public static IBillingServerDataSource getBillingServerDataSource() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getBillingServerDataSource();
    }

    public static IBillingServerDataSource getBillingServerDataSourceNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getBillingServerDataSource();
    }

    public static IAuthNavigator getAuthNavigator() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getAuthNavigator();
    }

    public static IAuthNavigator getAuthNavigatorNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getAuthNavigator();
    }

    public static IInnerAdsServerDataSource getInnerAdsServerDataSource() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getInnerAdsServerDataSource();
    }

    public static IInnerAdsServerDataSource getInnerAdsServerDataSourceNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getInnerAdsServerDataSource();
    }

    /**
     * Named for activity, but it returns IRewardedActionServerDataSource. The rewarded action use
     * cases and navigator come from the user graph.
     */
    public static IRewardedActionServerDataSource getActivityServerDataSource() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getActivityServerDataSource();
    }

    public static IRewardedActionServerDataSource getActivityServerDataSourceNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getActivityServerDataSource();
    }

    /**
     * The IAP server data source is network-scope, while the IAP navigator, from getIAPNavigator,
     * comes from the user graph.
     */
    public static IInAppPurchaseServerDataSource getIAPServerDataSource() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getIAPServerDataSource();
    }

    public static IInAppPurchaseServerDataSource getIAPServerDataSourceNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getIAPServerDataSource();
    }

    /**
     * The stories repository is network-scope; the stories use cases and stories navigator come
     * from the user graph.
     */
    public static IStoriesRepository getStoriesRepository() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getStoriesRepository();
    }

    public static IStoriesRepository getStoriesRepositoryNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getStoriesRepository();
    }

    /**
     * Resource loader use cases are network members and are not destroyed by dropNetworkComponent.
     */
    public static IResourceLoaderUseCases getResourceLoaderUseCases() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getResourceLoaderUseCases();
    }

    public static IResourceLoaderUseCases getResourceLoaderUseCasesNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getResourceLoaderUseCases();
    }

    public static YandexAuthNavigator getYandexAuthNavigator() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getYandexAuthNavigator();
    }

    public static YandexAuthNavigator getYandexAuthNavigatorNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getYandexAuthNavigator();
    }

    public static IOnboardingServerDataSource getOnboardingServerDataSource() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getOnboardingServerDataSource();
    }

    public static IOnboardingServerDataSource getOnboardingServerDataSourceNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getOnboardingServerDataSource();
    }

    /**
     * This pair uses a provide prefix. The competition repository is network-scope, while the
     * competition use cases (getVideoStreamsCompetitionUseCases) and the competition navigator
     * come from the user graph.
     */
    public static IVideoStreamCompetitionRepository provideCompetitionRepository() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.provideCompetitionRepository();
    }

    public static IVideoStreamCompetitionRepository provideCompetitionRepositoryNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.provideCompetitionRepository();
    }

    /**
     * The paid service repository is network-scope with the usual getter pair.
     */
    public static IPaidServiceRepository getPaidServiceRepository() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getPaidServiceRepository();
    }

    public static IPaidServiceRepository getPaidServiceRepositoryNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getPaidServiceRepository();
    }

    /**
     * The ANR detector is a network-graph member, so its plain getter can rebuild the graph.
     * dropNetworkComponent does not call destroy() on it.
     */
    public static IAnrDetector getAnrDetector() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getAnrDetector();
    }

    public static IAnrDetector getAnrDetectorNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getAnrDetector();
    }

    /**
     * The interstitial ads repository is network-scope, while IInterstitialAdsUseCases comes from
     * the user graph.
     */
    public static IInterstitialAdsRepository getInterstitialAdsRepository() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getInterstitialAdsRepository();
    }

    public static IInterstitialAdsRepository getInterstitialAdsRepositoryNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getInterstitialAdsRepository();
    }

    /**
     * The dynamic feature installer is a network member and is not destroyed by
     * dropNetworkComponent.
     */
    public static IDynamicFeatureInstaller getDynamicFeatureInstaller() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getDynamicFeatureInstaller();
    }

    public static IDynamicFeatureInstaller getDynamicFeatureInstallerNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getDynamicFeatureInstaller();
    }

    public static ISupportNavigator getSupportNavigator() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getSupportNavigator();
    }

    public static ISupportNavigator getSupportNavigatorNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getSupportNavigator();
    }

    public static ISupportUseCases getSupportUseCases() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getSupportUseCases();
    }

    public static ISupportUseCases getSupportUseCasesNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getSupportUseCases();
    }

    public static IMessagingNavigator getMessagingNavigator() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getMessagingNavigator();
    }

    public static IMessagingNavigator getMessagingNavigatorNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getMessagingNavigator();
    }

    /**
     * The mobile service auth navigator is network-scope like the other auth navigators in this
     * block.
     */
    public static IMobileServiceAuthNavigator getMobileServiceAuthNavigator() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getMobileServiceAuthNavigator();
    }

    public static IMobileServiceAuthNavigator getMobileServiceAuthNavigatorNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getMobileServiceAuthNavigator();
    }

    /**
     * The app lifecycle observer is a network member; dropNetworkComponent does not destroy it.
     */
    public static IAppLifecycleObserver getAppLifecycleObserver() {
        if (networkComponent == null) {
            // create new network component if it was destroyed
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getAppLifecycleObserver();
    }

    public static IAppLifecycleObserver getAppLifecycleObserverNullable() {
        if (networkComponent == null) {
            return null;
        }
        return networkComponent.getAppLifecycleObserver();
    }

    /**
     * Tears down the network graph: destroys thirteen of its members in a fixed order, then clears
     * the field. Members not listed, such as the user state component, the auth use cases or the
     * ANR detector, get no destroy() call. It does nothing when no graph is set.
     */
    public static void dropNetworkComponent() {
        // This guard keeps the plain getters below from building a fresh network graph only to
        // destroy it; with the field non-null each of them just returns the member.
        if (networkComponent == null) return;
        // The order is resource queue, app client, image storage, badges, regions, login service,
        // subscription source, remote config, stack holder, system info listener, command queue,
        // client component and broadcast data source. If any destroy() throws, the rest are
        // skipped and networkComponent stays set, so a later call runs the whole list again.
        getResourceQueueComponent().destroy();
        getAppClientComponent().destroy();
        getImageStorageComponent().destroy();
        getBadgesComponent().destroy();
        getRegionsComponent().destroy();
        getLoginService().destroy();
        getInnerSubscriptionServerDataSource().destroy();
        getRemoteConfigComponent().destroy();
        getStackHolder().destroy();
        getServerSystemInfoListener().destroy();
        getCommandQueueComponent().destroy();
        getClientComponent().destroy();
        getBroadcastDataSource().destroy();

        // After this the Nullable getters return null and the next plain getter rebuilds the
        // graph. If the rebuilt graph yields a different resource queue instance, the next
        // getImageCacheComponent also rebuilds the image caches.
        networkComponent = null;
    }

    /**
     * Plain assignment: a graph already in the field is replaced without destroy() on its members.
     * Call dropNetworkComponent first if they must be torn down.
     */
    public static void setNetworkComponent(NetworkComponent networkComponent) {
        Components.networkComponent = networkComponent;
    }

    /**
     * User components
     */
    static UserComponent userComponent;
    /**
     * Returns the raw user graph, which is null before setUserComponent and after
     * dropUserComponent; none of the user getters ever creates a graph.
     */
    public static UserComponent getUserComponent() {
        return userComponent;
    }

    /**
     * In the user block both getters of a pair behave the same: each returns null when no user
     * graph is set, so callers of the plain name must also handle null. Unlike the network
     * getters, nothing here rebuilds the graph.
     */
    public static MaskComponent getMaskComponent() {
        if (userComponent == null) return null;
        return userComponent.getMaskComponent();
    }

    public static MaskComponent getMaskComponentNullable() {
        if (userComponent == null) return null;
        return userComponent.getMaskComponent();
    }

    /**
     * Hardcoded messages are the first member dropUserComponent destroys.
     */
    public static HardcodedMessages getHardcodedMessages() {
        if (userComponent == null) return null;
        return userComponent.getHardcodedMessages();
    }

    public static HardcodedMessages getHardcodedMessagesNullable() {
        if (userComponent == null) return null;
        return userComponent.getHardcodedMessages();
    }

    /**
     * The moderation component is destroyed by dropUserComponent right after the hardcoded
     * messages.
     */
    public static ModerationComponent getModerationComponent() {
        if (userComponent == null) return null;
        return userComponent.getModerationComponent();
    }

    public static ModerationComponent getModerationComponentNullable() {
        if (userComponent == null) return null;
        return userComponent.getModerationComponent();
    }

    /**
     * Billing, the concrete type, is destroyed by dropUserComponent. IBilling is a separate member
     * with its own getter pair, getIBilling, and is not in that list.
     */
    public static Billing getBilling() {
        if (userComponent == null) return null;
        return userComponent.getBilling();
    }

    public static Billing getBillingNullable() {
        if (userComponent == null) return null;
        return userComponent.getBilling();
    }

    /**
     * Sticker hints are destroyed by dropUserComponent, after billing.
     */
    public static StickerHintsRepository getStickerHints() {
        if (userComponent == null) return null;
        return userComponent.getStickerHints();
    }

    public static StickerHintsRepository getStickerHintsNullable() {
        if (userComponent == null) return null;
        return userComponent.getStickerHints();
    }

    /**
     * The permanent contacts storage is destroyed by dropUserComponent.
     */
    public static PermanentContactsStorage getPermanentContactsStorage() {
        if (userComponent == null) return null;
        return userComponent.getPermanentContactsStorage();
    }

    public static PermanentContactsStorage getPermanentContactsStorageNullable() {
        if (userComponent == null) return null;
        return userComponent.getPermanentContactsStorage();
    }

    /**
     * Written as one conditional expression, but it behaves like the two-line guard elsewhere:
     * null without a user graph, otherwise the graph's member.
     */
    public static AdsComponent getAdsComponent() {
        return userComponent == null ? null : userComponent.getAdsComponent();
    }

    public static AdsComponent getAdsComponentNullable() {
        return userComponent == null ? null : userComponent.getAdsComponent();
    }

    /**
     * The service component is destroyed by dropUserComponent, right after the ads component.
     */
    public static ServiceComponent getServiceComponent() {
        return userComponent == null ? null : userComponent.getServiceComponent();
    }

    public static ServiceComponent getServiceComponentNullable() {
        return userComponent == null ? null : userComponent.getServiceComponent();
    }

    /**
     * The audio messages component is destroyed by dropUserComponent.
     */
    public static AudioMessagesComponent getAudioMessagesComponent() {
        if (userComponent == null) return null;
        return userComponent.getAudioMessagesComponent();
    }

    public static AudioMessagesComponent getAudioMessagesComponentNullable() {
        if (userComponent == null) return null;
        return userComponent.getAudioMessagesComponent();
    }

    /**
     * Besides being destroyed by dropUserComponent, this is passed into the ImageCacheComponent
     * when the caches are built. That cache receives null if no user graph is set at that moment.
     */
    public static PreferencesComponent getPreferencesComponent() {
        if (userComponent == null) return null;
        return userComponent.getPreferencesComponent();
    }

    public static PreferencesComponent getPreferencesComponentNullable() {
        if (userComponent == null) return null;
        return userComponent.getPreferencesComponent();
    }

    /**
     * The invites component is destroyed by dropUserComponent. The IInvitesUseCases member, from
     * getInvitesUseCases, is not.
     */
    public static InvitesComponent getInvitesComponent() {
        if (userComponent == null) return null;
        return userComponent.getInvitesComponent();
    }

    public static InvitesComponent getInvitesComponentNullable() {
        if (userComponent == null) return null;
        return userComponent.getInvitesComponent();
    }

    /**
     * The experiments repository comes from the user graph and is null without it;
     * dropUserComponent does not destroy it.
     */
    public static ExperimentsRepository getExperimentsRepository() {
        if (userComponent == null) return null;
        return userComponent.getExperimentsRepository();
    }

    public static ExperimentsRepository getExperimentsRepositoryNullable() {
        if (userComponent == null) return null;
        return userComponent.getExperimentsRepository();
    }

    /**
     * Despite its name, this returns UsersRepository; it is destroyed by dropUserComponent.
     */
    public static UsersRepository getUserStorageComponent() {
        if (userComponent == null) return null;
        return userComponent.getUserStorageComponent();
    }

    public static UsersRepository getUserStorageComponentNullable() {
        if (userComponent == null) return null;
        return userComponent.getUserStorageComponent();
    }

    /**
     * The guests and events components are both destroyed by dropUserComponent, in that order.
     */
    public static GuestsComponent getGuestsComponent() {
        if (userComponent == null) return null;
        return userComponent.getGuestsComponent();
    }

    public static GuestsComponent getGuestsComponentNullable() {
        if (userComponent == null) return null;
        return userComponent.getGuestsComponent();
    }

    public static EventsComponent getEventsComponent() {
        if (userComponent == null) return null;
        return userComponent.getEventsComponent();
    }

    public static EventsComponent getEventsComponentNullable() {
        if (userComponent == null) return null;
        return userComponent.getEventsComponent();
    }

    /**
     * The current user info is null whenever the user graph is absent, so code that reads it after
     * dropUserComponent must handle null.
     */
    public static CurrentUserInfo getCurrentUser() {
        if (userComponent == null) return null;
        return userComponent.getCurrentUser();
    }

    public static CurrentUserInfo getCurrentUserNullable() {
        if (userComponent == null) return null;
        return userComponent.getCurrentUser();
    }

    /**
     * Inner subscription use cases come from the user graph and are not destroyed by
     * dropUserComponent.
     */
    public static InnerSubscriptionUseCases getInnerSubscriptionUseCases() {
        if (userComponent == null) return null;
        return userComponent.getInnerSubscriptionUseCases();
    }

    public static InnerSubscriptionUseCases getInnerSubscriptionUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getInnerSubscriptionUseCases();
    }

    /**
     * Conversation use cases are destroyed by dropUserComponent, just after the events component.
     */
    public static IConversationUseCases getConversationUseCases() {
        if (userComponent == null) return null;
        return userComponent.getConversationUseCases();
    }

    public static IConversationUseCases getConversationUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getConversationUseCases();
    }

    public static IMessagesUseCases getMessagesUseCases() {
        if (userComponent == null) return null;
        return userComponent.getMessagesUseCases();
    }

    public static IMessagesUseCases getMessagesUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getMessagesUseCases();
    }

    public static IMessageStatusUseCase getMessageStatusUseCase() {
        if (userComponent == null) return null;
        return userComponent.getMessageStatusUseCase();
    }

    public static IMessageStatusUseCase getMessageStatusUseCaseNullable() {
        if (userComponent == null) return null;
        return userComponent.getMessageStatusUseCase();
    }

    /**
     * Chat list use cases come from the user graph. The chats list page use cases and chats use
     * cases further down are separate members with their own pairs.
     */
    public static IChatsListUseCases getChatListUseCases() {
        if (userComponent == null) return null;
        return userComponent.getChatListUseCases();
    }

    public static IChatsListUseCases getChatListUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getChatListUseCases();
    }

    /**
     * UserUseCases and IUserUseCases (getIUserUseCases) are separate user-graph members, each with
     * its own getter pair.
     */
    public static UserUseCases getUserUseCases() {
        if (userComponent == null) return null;
        return userComponent.getUserUseCases();
    }

    public static UserUseCases getUserUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getUserUseCases();
    }

    public static MediaMessagesUseCases getMediaMessagesUseCases() {
        if (userComponent == null) return null;
        return userComponent.getMediaMessagesUseCases();
    }

    public static MediaMessagesUseCases getMediaMessagesUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getMediaMessagesUseCases();
    }

    /**
     * IBillingUseCases is not in the dropUserComponent list; only the concrete Billing member is
     * destroyed.
     */
    public static IBillingUseCases getBillingUseCases() {
        if (userComponent == null) return null;
        return userComponent.getBillingUseCases();
    }

    public static IBillingUseCases getBillingUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getBillingUseCases();
    }

    /**
     * User-scope notification use cases, destroyed by dropUserComponent. Do not confuse them with
     * getNotificationUseCases in the core block.
     */
    public static NotificationsUserScopeUseCases getNotificationsUseCases() {
        if (userComponent == null) return null;
        return userComponent.getNotificationsUseCases();
    }

    public static NotificationsUserScopeUseCases getNotificationsUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getNotificationsUseCases();
    }

    public static IFriendsUseCases getFriendsUseCases() {
        if (userComponent == null) return null;
        return userComponent.getFriendsUseCases();
    }

    public static IFriendsUseCases getFriendsUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getFriendsUseCases();
    }

    /**
     * Popup views use cases are destroyed by dropUserComponent.
     */
    public static PopupViewsUseCases getPopupViewsUseCases() {
        if (userComponent == null) return null;
        return userComponent.getPopupViewsUseCases();
    }

    public static PopupViewsUseCases getPopupViewsUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getPopupViewsUseCases();
    }

    public static ZoneQuizUseCases getZoneQuizUseCases() {
        if (userComponent == null) return null;
        return userComponent.getZoneQuizUseCases();
    }

    public static ZoneQuizUseCases getZoneQuizUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getZoneQuizUseCases();
    }

    public static IMegaChatUseCases getMegaChatUseCases() {
        if (userComponent == null) return null;
        return userComponent.getMegaChatUseCases();
    }

    public static IMegaChatUseCases getMegaChatUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getMegaChatUseCases();
    }

    public static IChatsListPageUseCases getChatsListPageUseCases() {
        if (userComponent == null) return null;
        return userComponent.getChatsListPageUseCases();
    }

    public static IChatsListPageUseCases getChatsListPageUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getChatsListPageUseCases();
    }

    /**
     * SalesUseCases and ISalesUseCases have separate getter pairs; neither is destroyed by
     * dropUserComponent.
     */
    public static SalesUseCases getSalesUseCases() {
        if (userComponent == null) return null;
        return userComponent.getSalesUseCases();
    }

    public static SalesUseCases getSalesUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getSalesUseCases();
    }

    public static ISalesUseCases getISalesUseCases() {
        if (userComponent == null) return null;
        return userComponent.getISalesUseCases();
    }

    public static ISalesUseCases getISalesUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getISalesUseCases();
    }

    public static YooKassaWebUseCases getYooKassaUseCases() {
        if (userComponent == null) return null;
        return userComponent.getYooKassaUseCases();
    }

    public static YooKassaWebUseCases getYooKassaUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getYooKassaUseCases();
    }

    /**
     * The income vote use case is destroyed by dropUserComponent, after the popup views use cases.
     */
    public static IncomeVoteUseCase getIncomeVoteUseCase() {
        if (userComponent == null) return null;
        return userComponent.getIncomeVoteUseCase();
    }

    public static IncomeVoteUseCase getIncomeVoteUseCaseNullable() {
        if (userComponent == null) return null;
        return userComponent.getIncomeVoteUseCase();
    }

    public static IStickersUseCases getStickersUseCases() {
        if (userComponent == null) return null;
        return userComponent.getStickersUseCases();
    }

    public static IStickersUseCases getStickersUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getStickersUseCases();
    }

    /**
     * This getter and several after it copy the static field into a local first, so the null check
     * and the call use the same graph even if dropUserComponent clears the field in between.
     */
    public static IStickerNavigator getStickersNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getStickersNavigator();
    }

    public static IStickerNavigator getStickersNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getStickersNavigator();
    }

    public static IGiftsUseCases getGiftsUseCases() {
        if (userComponent == null) return null;
        return userComponent.getGiftsUseCases();
    }

    public static IGiftsUseCases getGiftsUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getGiftsUseCases();
    }

    public static IVipNavigator getVipNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getVipNavigator();
    }

    public static IVipNavigator getVipNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getVipNavigator();
    }

    public static IGiftsNavigator getGiftsNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getGiftsNavigator();
    }

    public static IGiftsNavigator getGiftsNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getGiftsNavigator();
    }

    /**
     * The geo search navigator is user-scope, while the geo filter navigator is network-scope;
     * both forms here use the local copy.
     */
    public static IGeoSearchNavigator getGeoSearchNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getGeoSearchNavigator();
    }

    public static IGeoSearchNavigator getGeoSearchNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getGeoSearchNavigator();
    }

    public static IGeoSearchUseCases getGeoSearchUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getGeoSearchUseCases();
    }

    public static IGeoSearchUseCases getGeoSearchUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getGeoSearchUseCases();
    }

    /**
     * Ads use cases come from the user graph; the ads repository and ads server data source come
     * from the network graph.
     */
    public static IAdsUseCases getAdsUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAdsUseCases();
    }

    public static IAdsUseCases getAdsUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAdsUseCases();
    }

    public static ISearchIteratorUseCases getSearchIteratorUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchIteratorUseCases();
    }

    public static ISearchIteratorUseCases getSearchIteratorUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchIteratorUseCases();
    }

    public static IAdViewHolderProvider getAdViewHolderProvider() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAdViewHolderProvider();
    }

    public static IAdViewHolderProvider getAdViewHolderProviderNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAdViewHolderProvider();
    }

    public static ISalesViewProvider getSalesViewProvider() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSalesViewProvider();
    }

    public static ISalesViewProvider getSalesViewProviderNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSalesViewProvider();
    }

    /**
     * User session use cases come from the user graph, so they are null both before
     * setUserComponent and after dropUserComponent.
     */
    public static IUserSessionUseCases getUserSessionUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getUserSessionUseCases();
    }

    public static IUserSessionUseCases getUserSessionUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getUserSessionUseCases();
    }

    public static IBroadcastNavigator getBroadcastNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBroadcastNavigator();
    }

    public static IBroadcastNavigator getBroadcastNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBroadcastNavigator();
    }

    /**
     * Named getRateUseUseCases, but it returns IRateUsUseCase; both forms use the local copy of
     * the user graph.
     */
    public static IRateUsUseCase getRateUseUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRateUseUseCases();
    }

    public static IRateUsUseCase getRateUseUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRateUseUseCases();
    }

    /**
     * The billing navigator and the billing store navigator (getBillingStoreNavigator) are
     * separate user-graph members.
     */
    public static IBillingNavigator getBillingNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBillingNavigator();
    }

    public static IBillingNavigator getBillingNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBillingNavigator();
    }

    /**
     * The profile presenter is held by the user graph, so it is null whenever no user graph is
     * set.
     */
    public static IProfilePresenter getProfilePresenter() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getProfilePresenter();
    }

    public static IProfilePresenter getProfilePresenterNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getProfilePresenter();
    }

    public static IUserNavigator getUserNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getUserNavigator();
    }

    public static IUserNavigator getUserNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getUserNavigator();
    }

    /**
     * The main screen, drawer and select navigators are user-graph members read through the local
     * copy.
     */
    public static IMainScreenNavigator getMainScreenNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getMainScreenNavigator();
    }

    public static IMainScreenNavigator getMainScreenNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getMainScreenNavigator();
    }

    public static IDrawerNavigator getDrawerNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getDrawerNavigator();
    }

    public static IDrawerNavigator getDrawerNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getDrawerNavigator();
    }

    public static ISelectNavigator getSelectNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSelectNavigator();
    }

    public static ISelectNavigator getSelectNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSelectNavigator();
    }

    public static IUserUseCases getIUserUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getIUserUseCases();
    }

    public static IUserUseCases getIUserUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getIUserUseCases();
    }

    /**
     * From here the getters read the field directly again. The search users list use cases are
     * destroyed by dropUserComponent, as are the photo line, friend filter, users filter and
     * add-to-photo-line use cases below.
     */
    public static SearchUsersListUseCases getSearchUsersListUseCases() {
        if (userComponent == null) return null;
        return userComponent.getSearchUsersListUseCases();
    }

    public static SearchUsersListUseCases getSearchUsersListUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getSearchUsersListUseCases();
    }

    public static IPhotoLineUseCases getPhotoLineUseCases() {
        if (userComponent == null) return null;
        return userComponent.getPhotoLineUseCases();
    }

    public static IPhotoLineUseCases getPhotoLineUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getPhotoLineUseCases();
    }

    /**
     * Symbol filter use cases are user-scope, while their server data source is network-scope.
     */
    public static ISymbolFilterUseCases getSymbolFilterUseCases() {
        if (userComponent == null) return null;
        return userComponent.getSymbolFilterUseCases();
    }

    public static ISymbolFilterUseCases getSymbolFilterUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getSymbolFilterUseCases();
    }

    public static IPartnerContentPresenter getPartnerContentPresenter() {
        if (userComponent == null) return null;
        return userComponent.getPartnerContentPresenter();
    }

    public static IPartnerContentPresenter getPartnerContentPresenterNullable() {
        if (userComponent == null) return null;
        return userComponent.getPartnerContentPresenter();
    }

    public static IInvitesUseCases getInvitesUseCases() {
        if (userComponent == null) return null;
        return userComponent.getInvitesUseCases();
    }

    public static IInvitesUseCases getInvitesUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getInvitesUseCases();
    }

    public static IRichTextInteractor getRichTextInteractor() {
        if (userComponent == null) return null;
        return userComponent.getRichTextInteractor();
    }

    public static IRichTextInteractor getRichTextInteractorNullable() {
        if (userComponent == null) return null;
        return userComponent.getRichTextInteractor();
    }

    /**
     * IBilling has its own getter pair and is not destroyed by dropUserComponent, unlike the
     * concrete Billing member.
     */
    public static IBilling getIBilling() {
        if (userComponent == null) return null;
        return userComponent.getIBilling();
    }

    public static IBilling getIBillingNullable() {
        if (userComponent == null) return null;
        return userComponent.getIBilling();
    }

    public static IMediaNavigator getMediaNavigator() {
        if (userComponent == null) return null;
        return userComponent.getMediaNavigator();
    }

    public static IMediaNavigator getMediaNavigatorNullable() {
        if (userComponent == null) return null;
        return userComponent.getMediaNavigator();
    }

    /**
     * The device tracker use cases come from the user graph; the device tracker data source comes
     * from the core graph.
     */
    public static IDeviceTrackerUseCases getDeviceTrackerUseCases() {
        if (userComponent == null) return null;
        return userComponent.getDeviceTrackerUseCases();
    }

    public static IDeviceTrackerUseCases getDeviceTrackerUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getDeviceTrackerUseCases();
    }

    /**
     * Account use cases are user-scope, while the account server data source
     * (getUserInfoServerDataSource) is network-scope.
     */
    public static IAccountUseCases getAccountUseCases() {
        if (userComponent == null) return null;
        return userComponent.getAccountUseCases();
    }

    public static IAccountUseCases getAccountUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getAccountUseCases();
    }

    /**
     * Compliments use cases are user-scope; their server data source, from
     * complimentsServerDataSource, is network-scope.
     */
    public static IComplimentsUseCases getComplimentsUseCases() {
        if (userComponent == null) return null;
        return userComponent.getComplimentsUseCases();
    }

    public static IComplimentsUseCases getComplimentsUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getComplimentsUseCases();
    }

    public static IBillingStoreNavigator getBillingStoreNavigator() {
        if (userComponent == null) return null;
        return userComponent.getBillingStoreNavigator();
    }

    public static IBillingStoreNavigator getBillingStoreNavigatorNullable() {
        if (userComponent == null) return null;
        return userComponent.getBillingStoreNavigator();
    }

    public static ISearchFriendFilterUseCases getSearchFriendFilterUseCases() {
        if (userComponent == null) return null;
        return userComponent.getSearchFriendFilterUseCases();
    }

    public static ISearchFriendFilterUseCases getSearchFriendFilterUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getSearchFriendFilterUseCases();
    }

    public static ISearchUsersFilterUseCases getSearchUsersFilterUseCases() {
        if (userComponent == null) return null;
        return userComponent.getSearchUsersFilterUseCases();
    }

    public static ISearchUsersFilterUseCases getSearchUsersFilterUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getSearchUsersFilterUseCases();
    }

    public static IAddToPhotoLineUseCases getAddToPhotoLineUseCases() {
        if (userComponent == null) return null;
        return userComponent.getAddToPhotoLineUseCases();
    }

    public static IAddToPhotoLineUseCases getAddToPhotoLineUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getAddToPhotoLineUseCases();
    }

    /**
     * The video stream, open-stream, weak-dialogs, moder and competition navigators are all
     * user-graph members, null without a user graph.
     */
    public static IVideoStreamNavigator getVideoStreamNavigator() {
        if (userComponent == null) return null;
        return userComponent.getVideoStreamNavigator();
    }

    public static IVideoStreamNavigator getVideoStreamNavigatorNullable() {
        if (userComponent == null) return null;
        return userComponent.getVideoStreamNavigator();
    }

    public static IOpenVideoStreamNavigator getOpenVideoStreamNavigator() {
        if (userComponent == null) return null;
        return userComponent.getOpenVideoStreamNavigator();
    }

    public static IOpenVideoStreamNavigator getOpenVideoStreamNavigatorNullable() {
        if (userComponent == null) return null;
        return userComponent.getOpenVideoStreamNavigator();
    }

    public static IVideoStreamWeakDialogsNavigator getWeakDialogsNavigator() {
        if (userComponent == null) return null;
        return userComponent.getWeakDialogsNavigator();
    }

    public static IVideoStreamWeakDialogsNavigator getWeakDialogsNavigatorNullable() {
        if (userComponent == null) return null;
        return userComponent.getWeakDialogsNavigator();
    }

    public static IVideoStreamModerNavigator getVideoStreamModerNavigator() {
        if (userComponent == null) return null;
        return userComponent.getVideoStreamModerNavigator();
    }

    public static IVideoStreamModerNavigator getVideoStreamModerNavigatorNullable() {
        if (userComponent == null) return null;
        return userComponent.getVideoStreamModerNavigator();
    }

    public static IStreamCompetitionNavigator getStreamCompetitionNavigator() {
        if (userComponent == null) return null;
        return userComponent.getStreamCompetitionNavigator();
    }

    public static IStreamCompetitionNavigator getStreamCompetitionNavigatorNullable() {
        if (userComponent == null) return null;
        return userComponent.getStreamCompetitionNavigator();
    }

    /**
     * The video stream use cases, user roles and user actions use cases come from the user graph;
     * none is destroyed by dropUserComponent.
     */
    public static IVideoStreamUseCases getVideoStreamsUseCases() {
        if (userComponent == null) return null;
        return userComponent.getVideoStreamsUseCases();
    }

    public static IVideoStreamUseCases getVideoStreamsUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getVideoStreamsUseCases();
    }

    public static IVideoStreamUserRolesUseCases getVideoStreamUserRolesUseCases() {
        if (userComponent == null) return null;
        return userComponent.getVideoStreamUserRolesUseCases();
    }

    public static IVideoStreamUserRolesUseCases getVideoStreamUserRolesUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getVideoStreamUserRolesUseCases();
    }

    public static IVideoStreamUserActionsUseCases getVideoStreamUserActionsUseCases() {
        if (userComponent == null) return null;
        return userComponent.getVideoStreamUserActionsUseCases();
    }

    public static IVideoStreamUserActionsUseCases getVideoStreamUserActionsUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getVideoStreamUserActionsUseCases();
    }

    public static IVideoStreamCompetitionUseCases getVideoStreamsCompetitionUseCases() {
        if (userComponent == null) return null;
        return userComponent.getVideoStreamsCompetitionUseCases();
    }

    public static IVideoStreamCompetitionUseCases getVideoStreamsCompetitionUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getVideoStreamsCompetitionUseCases();
    }

    /**
     * Chat notification use cases are destroyed by dropUserComponent, after the add-to-photo-line
     * use cases.
     */
    public static ChatNotificationsUseCases getChatNotificationUseCases() {
        if (userComponent == null) return null;
        return userComponent.getChatNotificationUseCases();
    }

    public static ChatNotificationsUseCases getChatNotificationUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getChatNotificationUseCases();
    }

    /**
     * The deep link navigator is user-scope, while the deep link use cases are core-scope.
     */
    public static IDeepLinkNavigator getDeepLinkNavigator() {
        if (userComponent == null) return null;
        return userComponent.getDeepLinkNavigator();
    }

    public static IDeepLinkNavigator getDeepLinkNavigatorNullable() {
        if (userComponent == null) return null;
        return userComponent.getDeepLinkNavigator();
    }

    /**
     * Broadcast use cases are destroyed by dropUserComponent. The broadcast data source belongs to
     * the network graph and is destroyed by dropNetworkComponent.
     */
    public static IBroadcastUseCases getBroadcastUseCases() {
        if (userComponent == null) return null;
        return userComponent.getBroadcastUseCases();
    }

    public static IBroadcastUseCases getBroadcastUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getBroadcastUseCases();
    }

    /**
     * The moderation use cases and moderation navigator are separate from the moderation
     * component, and only the component is destroyed by dropUserComponent.
     */
    public static IModerationUseCases getModerationUseCases() {
        if (userComponent == null) return null;
        return userComponent.getModerationUseCases();
    }

    public static IModerationUseCases getModerationUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getModerationUseCases();
    }

    public static IModerationNavigator getModerationNavigator() {
        if (userComponent == null) return null;
        return userComponent.getModerationNavigator();
    }

    public static IModerationNavigator getModerationNavigatorNullable() {
        if (userComponent == null) return null;
        return userComponent.getModerationNavigator();
    }

    public static IRatingNavigator getRatingNavigator() {
        if (userComponent == null) return null;
        return userComponent.getRatingNavigator();
    }

    public static IRatingNavigator getRatingNavigatorNullable() {
        if (userComponent == null) return null;
        return userComponent.getRatingNavigator();
    }

    public static IGamesUseCases getGamesUseCases() {
        if (userComponent == null) return null;
        return userComponent.getGamesUseCases();
    }

    public static IGamesUseCases getGamesUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getGamesUseCases();
    }

    /**
     * Exchange use cases are destroyed by dropUserComponent, after the broadcast use cases; the
     * exchange navigator is not.
     */
    public static IExchangeUseCases getExchangeUseCases() {
        if (userComponent == null) return null;
        return userComponent.getExchangeUseCases();
    }

    public static IExchangeUseCases getExchangeUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getExchangeUseCases();
    }

    public static IStreamRatingUseCases getStreamRatingUseCases() {
        if (userComponent == null) return null;
        return userComponent.getStreamRatingUseCases();
    }

    public static IStreamRatingUseCases getStreamRatingUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getStreamRatingUseCases();
    }

    public static IExchangeNavigator getExchangeNavigator() {
        if (userComponent == null) return null;
        return userComponent.getExchangeNavigator();
    }

    public static IExchangeNavigator getExchangeNavigatorNullable() {
        if (userComponent == null) return null;
        return userComponent.getExchangeNavigator();
    }

    public static IStreamFansUseCases getStreamFansUseCases() {
        if (userComponent == null) return null;
        return userComponent.getStreamFansUseCases();
    }

    public static IStreamFansUseCases getStreamFansUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getStreamFansUseCases();
    }

    public static IBirthdayUseCases getBirthdayUseCases() {
        if (userComponent == null) return null;
        return userComponent.getBirthdayUseCases();
    }

    public static IBirthdayUseCases getBirthdayUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getBirthdayUseCases();
    }

    /**
     * Onboarding use cases are user-scope, while their server data source is network-scope.
     */
    public static IOnboardingUseCases getOnboardingUseCases() {
        if (userComponent == null) return null;
        return userComponent.getOnboardingUseCases();
    }

    public static IOnboardingUseCases getOnboardingUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getOnboardingUseCases();
    }

    public static ILinkNavigator getLinkNavigator() {
        if (userComponent == null) return null;
        return userComponent.getLinkNavigator();
    }

    public static ILinkNavigator getLinkNavigatorNullable() {
        if (userComponent == null) return null;
        return userComponent.getLinkNavigator();
    }

    public static IStreamOnboardingUseCases getStreamOnboardingUseCases() {
        if (userComponent == null) return null;
        return userComponent.getStreamOnboardingUseCases();
    }

    public static IStreamOnboardingUseCases getStreamOnboardingUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getStreamOnboardingUseCases();
    }

    /**
     * Rewarded action use cases come from the user graph and pair with the network-scope data
     * source returned by getActivityServerDataSource.
     */
    public static IRewardedActionUseCases getRewardedActionUseCases() {
        if (userComponent == null) return null;
        return userComponent.getRewardedActionUseCases();
    }

    public static IRewardedActionUseCases getRewardedActionUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getRewardedActionUseCases();
    }

    /**
     * Named getRewardedAdNavigator, but it returns IRewardedActionNavigator.
     */
    public static IRewardedActionNavigator getRewardedAdNavigator() {
        if (userComponent == null) return null;
        return userComponent.getRewardedAdNavigator();
    }

    public static IRewardedActionNavigator getRewardedAdNavigatorNullable() {
        if (userComponent == null) return null;
        return userComponent.getRewardedAdNavigator();
    }

    public static ISessionStatisticsUseCases getSessionStatisticsUseCases() {
        if (userComponent == null) return null;
        return userComponent.getSessionStatisticsUseCases();
    }

    public static ISessionStatisticsUseCases getSessionStatisticsUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getSessionStatisticsUseCases();
    }

    public static IVipUseCases getVipUseCases() {
        if (userComponent == null) return null;
        return userComponent.getVipUseCases();
    }

    public static IVipUseCases getVipUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getVipUseCases();
    }

    /**
     * The IAP navigator is user-scope, while the IAP server data source is network-scope.
     */
    public static InAppPurchaseServiceNavigator getIAPNavigator() {
        if (userComponent == null) return null;
        return userComponent.getIAPNavigator();
    }

    public static InAppPurchaseServiceNavigator getIAPNavigatorNullable() {
        if (userComponent == null) return null;
        return userComponent.getIAPNavigator();
    }

    /**
     * This and the next two pairs return store-specific billing service use cases from the user
     * graph; none of them is destroyed by dropUserComponent.
     */
    public static IHuaweiBillingServiceUseCases getHuaweiBillingServiceUseCases() {
        if (userComponent == null) return null;
        return userComponent.getHuaweiBillingServiceUseCases();
    }

    public static IHuaweiBillingServiceUseCases getHuaweiBillingServiceUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getHuaweiBillingServiceUseCases();
    }

    public static IGoogleBillingServiceUseCases getGoogleBillingServiceUseCases() {
        if (userComponent == null) return null;
        return userComponent.getGoogleBillingServiceUseCases();
    }

    public static IGoogleBillingServiceUseCases getGoogleBillingServiceUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getGoogleBillingServiceUseCases();
    }

    public static IYooKassaBillingServiceUseCases getYooKassaBillingServiceUseCases() {
        if (userComponent == null) return null;
        return userComponent.getYooKassaBillingServiceUseCases();
    }

    public static IYooKassaBillingServiceUseCases getYooKassaBillingServiceUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getYooKassaBillingServiceUseCases();
    }

    public static ISearchUsersUseCases getSearchUsersUseCases() {
        if (userComponent == null) return null;
        return userComponent.getSearchUsersUseCases();
    }

    public static ISearchUsersUseCases getSearchUsersUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getSearchUsersUseCases();
    }

    public static IChatParticipantsUseCases getChatParticipantsUseCases() {
        if (userComponent == null) return null;
        return userComponent.getChatParticipantsUseCases();
    }

    public static IChatParticipantsUseCases getChatParticipantsUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getChatParticipantsUseCases();
    }

    public static IAudioPlayer getAudioPlayer() {
        if (userComponent == null) return null;
        return userComponent.getAudioPlayer();
    }

    public static IAudioPlayer getAudioPlayerNullable() {
        if (userComponent == null) return null;
        return userComponent.getAudioPlayer();
    }

    public static IAudioUseCases getAudioUseCases() {
        if (userComponent == null) return null;
        return userComponent.getAudioUseCases();
    }

    public static IAudioUseCases getAudioUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getAudioUseCases();
    }

    public static IStoriesUseCases getStoriesUseCases() {
        if (userComponent == null) return null;
        return userComponent.getStoriesUseCases();
    }

    public static IStoriesUseCases getStoriesUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getStoriesUseCases();
    }

    public static IStoriesNavigator getStoriesNavigator() {
        if (userComponent == null) return null;
        return userComponent.getStoriesNavigator();
    }

    public static IStoriesNavigator getStoriesNavigatorNullable() {
        if (userComponent == null) return null;
        return userComponent.getStoriesNavigator();
    }

    public static IBlackListNavigator getBlackListNavigator() {
        if (userComponent == null) return null;
        return userComponent.getBlackListNavigator();
    }

    public static IBlackListNavigator getBlackListNavigatorNullable() {
        if (userComponent == null) return null;
        return userComponent.getBlackListNavigator();
    }

    public static ILoginCounterUseCases getLoginCounterUseCases() {
        if (userComponent == null) return null;
        return userComponent.getLoginCounterUseCases();
    }

    public static ILoginCounterUseCases getLoginCounterUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getLoginCounterUseCases();
    }

    /**
     * The friends server data source comes from the user graph, unlike most server data sources
     * here, which live in the network graph; the friends local data source and repository follow
     * it.
     */
    public static IFriendsServerDataSource getFriendsServerDataSource() {
        if (userComponent == null) return null;
        return userComponent.getFriendsServerDataSource();
    }

    public static IFriendsServerDataSource getFriendsServerDataSourceNullable() {
        if (userComponent == null) return null;
        return userComponent.getFriendsServerDataSource();
    }

    public static IFriendsLocalDataSource getFriendsLocalDataSource() {
        if (userComponent == null) return null;
        return userComponent.getFriendsLocalDataSource();
    }

    public static IFriendsLocalDataSource getFriendsLocalDataSourceNullable() {
        if (userComponent == null) return null;
        return userComponent.getFriendsLocalDataSource();
    }

    public static IFriendsRepository getFriendsRepository() {
        if (userComponent == null) return null;
        return userComponent.getFriendsRepository();
    }

    public static IFriendsRepository getFriendsRepositoryNullable() {
        if (userComponent == null) return null;
        return userComponent.getFriendsRepository();
    }

    public static IOnlineStatusUseCases getOnlineStatusUseCases() {
        if (userComponent == null) return null;
        return userComponent.getOnlineStatusUseCases();
    }

    public static IOnlineStatusUseCases getOnlineStatusUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getOnlineStatusUseCases();
    }

    public static IQuestionnaireNavigator getQuestionnaireNavigator() {
        if (userComponent == null) return null;
        return userComponent.getQuestionnaireNavigator();
    }

    public static IQuestionnaireNavigator getQuestionnaireNavigatorNullable() {
        if (userComponent == null) return null;
        return userComponent.getQuestionnaireNavigator();
    }

    /**
     * getStreamsRepository returns IVideoStreamRepository from the user graph, while
     * VideoStreamServerDataSource comes from the network graph.
     */
    public static IVideoStreamRepository getStreamsRepository() {
        if (userComponent == null) return null;
        return userComponent.getStreamsRepository();
    }

    public static IVideoStreamRepository getStreamsRepositoryNullable() {
        if (userComponent == null) return null;
        return userComponent.getStreamsRepository();
    }

    public static IVideoStreamModeratorsUseCases getStreamModeratorsUsecases() {
        if (userComponent == null) return null;
        return userComponent.getStreamModeratorsUsecases();
    }

    public static IVideoStreamModeratorsUseCases getStreamModeratorsUsecasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getStreamModeratorsUsecases();
    }

    /**
     * SalesInteractor comes from the user graph and is not destroyed by dropUserComponent.
     */
    public static SalesInteractor getSalesInteractor() {
        if (userComponent == null) return null;
        return userComponent.getSalesInteractor();
    }

    public static SalesInteractor getSalesInteractorNullable() {
        if (userComponent == null) return null;
        return userComponent.getSalesInteractor();
    }

    public static SearchUsersParamsInteractor getSearchUsersParamsInteractor() {
        if (userComponent == null) return null;
        return userComponent.getSearchUsersParamsInteractor();
    }

    public static SearchUsersParamsInteractor getSearchUsersParamsInteractorNullable() {
        if (userComponent == null) return null;
        return userComponent.getSearchUsersParamsInteractor();
    }

    /**
     * The screenshot lock use cases and the screenshot locker are separate user-graph members,
     * each with its own pair.
     */
    public static IScreenshotLockUseCases getScreenshotLockUseCases() {
        if (userComponent == null) return null;
        return userComponent.getScreenshotLockUseCases();
    }

    public static IScreenshotLockUseCases getScreenshotLockUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getScreenshotLockUseCases();
    }

    public static IScreenshotLocker getScreenshotLocker() {
        if (userComponent == null) return null;
        return userComponent.getScreenshotLocker();
    }

    public static IScreenshotLocker getScreenshotLockerNullable() {
        if (userComponent == null) return null;
        return userComponent.getScreenshotLocker();
    }

    public static IChatsUseCases getChatsUseCases() {
        if (userComponent == null) return null;
        return userComponent.getChatsUseCases();
    }

    public static IChatsUseCases getChatsUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getChatsUseCases();
    }

    public static IFriendsListSortTaskDecorator getFriendsListSortTaskDecorator() {
        if (userComponent == null) return null;
        return userComponent.getFriendsListSortTaskDecorator();
    }

    public static IFriendsListSortTaskDecorator getFriendsListSortTaskDecoratorNullable() {
        if (userComponent == null) return null;
        return userComponent.getFriendsListSortTaskDecorator();
    }

    public static ICameraNavigator getCameraNavigator() {
        if (userComponent == null) return null;
        return userComponent.getCameraNavigator();
    }

    public static ICameraNavigator getCameraNavigatorNullable() {
        if (userComponent == null) return null;
        return userComponent.getCameraNavigator();
    }

    public static IOfferwallUseCases getOfferwallUseCases() {
        if (userComponent == null) return null;
        return userComponent.getOfferwallUseCases();
    }

    public static IOfferwallUseCases getOfferwallUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getOfferwallUseCases();
    }

    /**
     * ITimerUseCases comes from the user graph and is null without it, unlike the core-scope
     * TimerComponent.
     */
    public static ITimerUseCases getTimerUseCases() {
        if (userComponent == null) return null;
        return userComponent.getTimerUseCases();
    }

    public static ITimerUseCases getTimerUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getTimerUseCases();
    }

    public static INotificationStorageDecorator getNotificationStorageDecorator() {
        if (userComponent == null) return null;
        return userComponent.getNotificationStorageDecorator();
    }

    public static INotificationStorageDecorator getNotificationStorageDecoratorNullable() {
        if (userComponent == null) return null;
        return userComponent.getNotificationStorageDecorator();
    }

    /**
     * Named getQuestionnaireInterestsTagsUseCases, but it returns IInterestsTagsUseCases.
     */
    public static IInterestsTagsUseCases getQuestionnaireInterestsTagsUseCases() {
        if (userComponent == null) return null;
        return userComponent.getQuestionnaireInterestsTagsUseCases();
    }

    public static IInterestsTagsUseCases getQuestionnaireInterestsTagsUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getQuestionnaireInterestsTagsUseCases();
    }

    /**
     * Interstitial ads use cases are user-scope; the interstitial ads repository is network-scope.
     */
    public static IInterstitialAdsUseCases getInterstitialAdsUseCases() {
        if (userComponent == null) return null;
        return userComponent.getInterstitialAdsUseCases();
    }

    public static IInterstitialAdsUseCases getInterstitialAdsUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getInterstitialAdsUseCases();
    }

    public static IMessageToTopRepository getMessageToTopRepository() {
        if (userComponent == null) return null;
        return userComponent.getMessageToTopRepository();
    }

    public static IMessageToTopRepository getMessageToTopRepositoryNullable() {
        if (userComponent == null) return null;
        return userComponent.getMessageToTopRepository();
    }

    public static IInAppNotificationsUseCases getInAppNotificationsUseCases() {
        if (userComponent == null) return null;
        return userComponent.getInAppNotificationsUseCases();
    }

    public static IInAppNotificationsUseCases getInAppNotificationsUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getInAppNotificationsUseCases();
    }

    /**
     * The balance reactor service is destroyed by dropUserComponent, next to last. The balance
     * repository and balance use cases below are not.
     */
    public static BalanceReactorService getBalanceReactorService() {
        if (userComponent == null) return null;
        return userComponent.getBalanceReactorService();
    }

    public static BalanceReactorService getBalanceReactorServiceNullable() {
        if (userComponent == null) return null;
        return userComponent.getBalanceReactorService();
    }

    public static IBalanceRepository getBalanceRepository() {
        if (userComponent == null) return null;
        return userComponent.getBalanceRepository();
    }

    public static IBalanceRepository getBalanceRepositoryNullable() {
        if (userComponent == null) return null;
        return userComponent.getBalanceRepository();
    }

    public static IBalanceUseCases getBalanceUseCases() {
        if (userComponent == null) return null;
        return userComponent.getBalanceUseCases();
    }

    public static IBalanceUseCases getBalanceUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getBalanceUseCases();
    }

    /**
     * Casino quests use cases and the casino quests repository are separate user-graph members.
     */
    public static ICasinoQuestsUseCases getCasinoQuestsUseCases() {
        if (userComponent == null) return null;
        return userComponent.getCasinoQuestsUseCases();
    }

    public static ICasinoQuestsUseCases getCasinoQuestsUseCasesNullable() {
        if (userComponent == null) return null;
        return userComponent.getCasinoQuestsUseCases();
    }

    public static ICasinoQuestsRepository getCasinoQuestsRepo() {
        if (userComponent == null) return null;
        return userComponent.getCasinoQuestsRepo();
    }

    public static ICasinoQuestsRepository getCasinoQuestsRepoNullable() {
        if (userComponent == null) return null;
        return userComponent.getCasinoQuestsRepo();
    }

    public static IAllGamesProvider getAllGamesProvider() {
        if (userComponent == null) return null;
        return userComponent.getAllGamesProvider();
    }

    public static IAllGamesProvider getAllGamesProviderNullable() {
        if (userComponent == null) return null;
        return userComponent.getAllGamesProvider();
    }

    public static IQiwiPaymentRepository getQiwiPaymentRepository() {
        if (userComponent == null) return null;
        return userComponent.getQiwiPaymentRepository();
    }

    public static IQiwiPaymentRepository getQiwiPaymentRepositoryNullable() {
        if (userComponent == null) return null;
        return userComponent.getQiwiPaymentRepository();
    }

    /**
     * The games installed notifier reactor service is the last member dropUserComponent destroys.
     */
    public static GamesInstalledNotifierReactorService getGamesInstalledNotifierReactorService() {
        if (userComponent == null) return null;
        return userComponent.getGamesInstalledNotifierReactorService();
    }

    public static GamesInstalledNotifierReactorService getGamesInstalledNotifierReactorServiceNullable() {
        if (userComponent == null) return null;
        return userComponent.getGamesInstalledNotifierReactorService();
    }

    /**
     * Returns the user graph's token string, or null without a user graph; both forms are
     * identical.
     */
    public static String getKamaToken() {
        if (userComponent == null) return null;
        return userComponent.getKamaToken();
    }

    public static String getKamaTokenNullable() {
        if (userComponent == null) return null;
        return userComponent.getKamaToken();
    }

    /**
     * Tears down the user graph: calls destroy() on twenty-seven members in a fixed order, then
     * clears the field. Members not listed, such as the current user info or the billing use
     * cases, get no destroy() call. It does nothing when no user graph is set.
     */
    public static void dropUserComponent() {
        // The guard matters: with the field non-null, each getter below returns the graph's
        // member, whereas without it they would all return null and the first destroy() call would
        // throw NullPointerException.
        if (userComponent == null) return;
        // The order runs from hardcoded messages and moderation through the storage, use-case and
        // search members to the balance and games reactor services. If any destroy() throws, the
        // rest are skipped and userComponent stays set, so a later call runs the list again.
        getHardcodedMessages().destroy();
        getModerationComponent().destroy();
        getBilling().destroy();
        getStickerHints().destroy();
        getPermanentContactsStorage().destroy();
        getAdsComponent().destroy();
        getServiceComponent().destroy();
        getAudioMessagesComponent().destroy();
        getPreferencesComponent().destroy();
        getInvitesComponent().destroy();
        getUserStorageComponent().destroy();
        getGuestsComponent().destroy();
        getEventsComponent().destroy();
        getConversationUseCases().destroy();
        getNotificationsUseCases().destroy();
        getPopupViewsUseCases().destroy();
        getIncomeVoteUseCase().destroy();
        getSearchUsersListUseCases().destroy();
        getPhotoLineUseCases().destroy();
        getSearchFriendFilterUseCases().destroy();
        getSearchUsersFilterUseCases().destroy();
        getAddToPhotoLineUseCases().destroy();
        getChatNotificationUseCases().destroy();
        getBroadcastUseCases().destroy();
        getExchangeUseCases().destroy();
        getBalanceReactorService().destroy();
        getGamesInstalledNotifierReactorService().destroy();

        // After this every user getter returns null until setUserComponent installs a new graph.
        // getImageCacheComponent does not rebuild the caches on a user graph change.
        userComponent = null;
    }

    /**
     * Plain assignment: an existing user graph is replaced without destroy() on its members, so
     * dropUserComponent is the path that tears one down.
     */
    public static void setUserComponent(UserComponent userComponent) {
        Components.userComponent = userComponent;
    }

    /**
     * UI components
     */
    static UserUiComponent userUiComponent;
    /**
     * Raw field, null before setUserUiComponent and after dropUserUiComponent; no member getters
     * are provided for this graph here.
     */
    public static UserUiComponent getUserUiComponent() {
        return userUiComponent;
    }

    /**
     * Like dropAuthUIComponent, this only clears the reference, so nothing in the user UI graph is
     * destroyed. It is independent of dropUserComponent, which leaves this field alone.
     */
    public static void dropUserUiComponent() {
        if (userUiComponent == null) return;

        userUiComponent = null;
    }

    /**
     * Plain assignment; an existing user UI graph is replaced without teardown.
     */
    public static void setUserUiComponent(UserUiComponent userUiComponent) {
        Components.userUiComponent = userUiComponent;
    }
}
