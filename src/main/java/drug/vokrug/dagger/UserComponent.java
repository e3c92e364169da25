/*
 * Defines a Dagger component for the @UserScope scope, from which Dagger generates an
 * implementation class at compile time. That class wires the listed modules together with whatever
 * NetworkComponent exposes. Code elsewhere holds a built instance and pulls use cases,
 * repositories, navigators, providers and helper components out of it through no-argument getters.
 * Bindings marked @UserScope live exactly as long as one instance of this component, so a new
 * instance yields fresh objects for them. A NetworkComponent instance has to be supplied when the
 * component is built, because this graph draws on it.
 */
package drug.vokrug.dagger;

import android.content.Context;

import com.lannetia.ads.di.InnerAdsUserModule;
import com.lannetia.ads.di.InterstitialAdsUseCasesModule;
import com.lannetia.ads.di.RewardedActionUserModule;
import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases;
import com.lannetia.anrdetector.IAnrDetector;
import com.lannetia.audio.player.di.AudioPlayerModule;
import com.lannetia.audio.player.di.AudioUserModule;
import com.lannetia.billing.IGoogleBillingServiceUseCases;
import com.lannetia.billing.IHuaweiBillingServiceUseCases;
import com.lannetia.billing.IYooKassaBillingServiceUseCases;
import com.lannetia.billing.InAppPurchaseServiceNavigator;
import com.lannetia.billing.balance.di.UserBalanceModule;
import com.lannetia.billing.balance.domain.BalanceReactorService;
import com.lannetia.billing.sales.ISalesUseCases;
import com.lannetia.billing.sales.di.SalesUserModule;
import com.lannetia.billing.sales.domain.SalesInteractor;
import com.lannetia.billing.sales.domain.SalesUseCases;
import com.lannetia.camera.ICameraNavigator;
import com.lannetia.core.domain.ICoreServiceUseCases;
import com.lannetia.friends.data.IFriendsLocalDataSource;
import com.lannetia.friends.data.IFriendsServerDataSource;
import com.lannetia.friends.domain.IFriendsRepository;
import com.lannetia.offerwall.di.OfferwallUserModule;
import com.lannetia.offerwall.domain.IOfferwallUseCases;
import com.lannetia.offerwall.domain.casino.ICasinoQuestsRepository;
import com.lannetia.onboarding.di.OnboardingUserModule;
import com.lannetia.stat.domain.IStatUseCases;

import dagger.Component;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IMainScreenNavigator;
import drug.vokrug.INotificationStorageDecorator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.ITimerUseCases;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.activity.exchange.di.ExchangeModule;
import drug.vokrug.activity.mask.MaskComponent;
import drug.vokrug.activity.material.main.StackHolder;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.IDrawerNavigator;
import drug.vokrug.activity.material.main.geosearch.dagger.GeoSearchNavigatorModule;
import drug.vokrug.activity.material.main.geosearch.dagger.GeoSearchUserModule;
import drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchUseCases;
import drug.vokrug.activity.material.main.geosearch.navigator.IGeoSearchNavigator;
import drug.vokrug.activity.material.main.search.domain.ISearchIteratorUseCases;
import drug.vokrug.activity.mian.friends.NotificationStorageDecoratorModule;
import drug.vokrug.activity.mian.wall.photowall.select.HardcodedMessages;
import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.activity.vip.di.VipModule;
import drug.vokrug.activity.vip.domain.IVipUseCases;
import drug.vokrug.ad.IAdsUseCases;
import drug.vokrug.ad.IRewardedActionNavigator;
import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.annotations.UserScope;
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
import drug.vokrug.billing.di.BillingUserModule;
import drug.vokrug.billing.di.HuaweiInAppPurchaseModule;
import drug.vokrug.billing.di.InAppPurchaseModule;
import drug.vokrug.billing.domain.qiwi.IQiwiPaymentRepository;
import drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases;
import drug.vokrug.blacklist.IBlackListNavigator;
import drug.vokrug.broadcast.IBroadcastNavigator;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.broadcast.dagger.BroadcastUserModule;
import drug.vokrug.camera.dagger.CameraUserModule;
import drug.vokrug.common.domain.IncomeVoteUseCase;
import drug.vokrug.common.domain.PopupViewsUseCases;
import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.deeplink.IDeepLinkNavigator;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.dfm.IDynamicFeatureInstaller;
import drug.vokrug.emoticon.ISmilesComponent;
import drug.vokrug.exchange.IExchangeNavigator;
import drug.vokrug.exchange.IExchangeUseCases;
import drug.vokrug.experiments.ExperimentsRepository;
import drug.vokrug.friends.IFriendsListSortTaskDecorator;
import drug.vokrug.games.IAllGamesProvider;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.geofilter.domain.IGeoFilterUseCases;
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.gift.IGiftsUseCases;
import drug.vokrug.gifts.dagger.GiftsUserModule;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.inner.subscription.domain.InnerSubscriptionUseCases;
import drug.vokrug.invites.IInvitesUseCases;
import drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases;
import drug.vokrug.link.ILinkNavigator;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.login.ILoginCounterUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.media.IMediaNavigator;
import drug.vokrug.messaging.IAudioPlayer;
import drug.vokrug.messaging.IMegaChatUseCases;
import drug.vokrug.messaging.IMessagingNavigator;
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
import drug.vokrug.messaging.compliments.dagger.ComplimentsUserModule;
import drug.vokrug.messaging.compliments.domain.IComplimentsUseCases;
import drug.vokrug.messaging.dagger.ChatsDbModule;
import drug.vokrug.messaging.dagger.MessagingUserModule;
import drug.vokrug.messaging.messagetotop.dagger.MessageToTopNavigatorModule;
import drug.vokrug.messaging.messagetotop.dagger.MessageToTopRepositoryModule;
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository;
import drug.vokrug.moderation.IModerationNavigator;
import drug.vokrug.moderation.IModerationUseCases;
import drug.vokrug.navigation.UpdateNotifierNavigator;
import drug.vokrug.notifications.inapp.di.InAppNotificationsModule;
import drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.onboarding.IOnboardingUseCases;
import drug.vokrug.partnercontent.IPartnerContentPresenter;
import drug.vokrug.permissions.IPermissionsNavigator;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.profile.IBirthdayUseCases;
import drug.vokrug.profile.IQuestionnaireNavigator;
import drug.vokrug.profile.di.BirthdayModule;
import drug.vokrug.profile.di.InterestsTagsModule;
import drug.vokrug.profile.di.ProfileModule;
import drug.vokrug.profile.di.QuestionnaireUserModule;
import drug.vokrug.profile.domain.IInterestsTagsUseCases;
import drug.vokrug.profile.presentation.my.presenter.IProfilePresenter;
import drug.vokrug.rateus.IRateUsUseCase;
import drug.vokrug.rating.IRatingNavigator;
import drug.vokrug.renderscript.IRenderScriptProvider;
import drug.vokrug.screenshotlock.IScreenshotLockUseCases;
import drug.vokrug.screenshotlock.IScreenshotLocker;
import drug.vokrug.search.dagger.SearchUserModule;
import drug.vokrug.search.domain.IAddToPhotoLineUseCases;
import drug.vokrug.search.domain.IPhotoLineUseCases;
import drug.vokrug.search.domain.ISearchFriendFilterUseCases;
import drug.vokrug.search.domain.ISearchUsersFilterUseCases;
import drug.vokrug.search.domain.ISearchUsersUseCases;
import drug.vokrug.search.domain.SearchUsersListUseCases;
import drug.vokrug.search.domain.SearchUsersParamsInteractor;
import drug.vokrug.server.data.loading.IResourceLoaderUseCases;
import drug.vokrug.settings.ISystemSettingsNavigator;
import drug.vokrug.statistics.di.StatisticsModule;
import drug.vokrug.statistics.domain.ISessionStatisticsUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.sticker.IStickerNavigator;
import drug.vokrug.sticker.IStickersUseCases;
import drug.vokrug.stickers.dagger.StickerUserModule;
import drug.vokrug.stickers.data.StickerHintsRepository;
import drug.vokrug.stories.IStoriesNavigator;
import drug.vokrug.stories.dagger.StoriesUserModule;
import drug.vokrug.stories.domain.IStoriesUseCases;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.system.BranchUseCases;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.ServiceComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.system.component.audio.AudioMessagesComponent;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.system.component.guests.GuestsComponent;
import drug.vokrug.system.component.invites.InvitesComponent;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsUserScopeUseCases;
import drug.vokrug.system.contact.PermanentContactsStorage;
import drug.vokrug.system.games.di.KamaTokenProviderModule;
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
import drug.vokrug.video.dagger.StreamOnboardingModule;
import drug.vokrug.video.dagger.StreamsDbModule;
import drug.vokrug.video.dagger.VideoStreamCompetitionModule;
import drug.vokrug.video.dagger.VideoStreamUserActionsModule;
import drug.vokrug.video.dagger.VideoStreamUserRolesModule;
import drug.vokrug.video.dagger.VideoStreamsUserModule;
import drug.vokrug.video.di.StreamFansModule;
import drug.vokrug.video.domain.IStreamFansUseCases;
import drug.vokrug.video.domain.IStreamOnboardingUseCases;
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
import drug.vokrug.zone.quiz.domain.ZoneQuizUseCases;

import javax.inject.Named;

@UserScope
@Component(
        dependencies = NetworkComponent.class,
        modules = {
                UserModule.class,
                MessagingUserModule.class,
                ProfileModule.class,
                StickerUserModule.class,
                GiftsUserModule.class,
                SearchUserModule.class,
                GeoSearchNavigatorModule.class,
                GeoSearchUserModule.class,
                ComplimentsUserModule.class,
                VideoStreamsUserModule.class,
                VideoStreamUserRolesModule.class,
                VideoStreamUserActionsModule.class,
                StreamsDbModule.class,
                BroadcastUserModule.class,
                ExchangeModule.class,
                StreamFansModule.class,
                BillingUserModule.class,
                BirthdayModule.class,
                OnboardingUserModule.class,
                InnerAdsUserModule.class,
                StreamOnboardingModule.class,
                RewardedActionUserModule.class,
                ChatsDbModule.class,
                StatisticsModule.class,
                VipModule.class,
                InAppPurchaseModule.class,
                HuaweiInAppPurchaseModule.class,
                AudioPlayerModule.class,
                AudioUserModule.class,
                StoriesUserModule.class,
                QuestionnaireUserModule.class,
                SalesUserModule.class,
                QuestionnaireUserModule.class,
                VideoStreamCompetitionModule.class,
                InterestsTagsModule.class,
                OfferwallUserModule.class,
                InterstitialAdsUseCasesModule.class,
                NotificationStorageDecoratorModule.class,
                VideoStreamModule.class,
                CameraUserModule.class,
                MessageToTopNavigatorModule.class,
                MessageToTopRepositoryModule.class,
                InAppNotificationsModule.class,
                UserBalanceModule.class,
                KamaTokenProviderModule.class
        }
)
public interface UserComponent {
    // Dagger writes the body of each getter below. It looks up the return type, together with any
    // qualifier, among the listed modules, classes with @Inject constructors and
    // NetworkComponent's getters. The method name plays no part in that lookup. Renaming a getter
    // only touches its callers, while changing its return type changes which binding it reaches.
    IUserUseCases getIUserUseCases();
    ITimerUseCases getTimerUseCases();
    IAccountUseCases getAccountUseCases();
    // NotificationsUserScopeUseCases and NotificationsAppScopeUseCases sit here, and
    // INotificationsUseCases comes a little further down. getNotificationsUseCases and
    // getNotificationUseCases differ by one letter yet return different types, so a caller has to
    // check the return type to know which object it gets.
    NotificationsUserScopeUseCases getNotificationsUseCases();
    NotificationsAppScopeUseCases getNotificationsAppScopeUseCases();
    ICoreServiceUseCases getCoreServiceUseCases();
    IUserSessionUseCases getUserSessionUseCases();
    ISymbolFilterUseCases getSymbolFilterUseCases();
    IOnboardingUseCases getOnboardingUseCases();
    IOnlineStatusUseCases getOnlineStatusUseCases();
    IPrefsUseCases getPrefUseCases();
    // Navigator getters like this one hand out the graph's navigator objects. Whether screens
    // share one instance or each call builds another depends on whether the binding behind the
    // type carries @UserScope.
    IMainScreenNavigator getMainScreenNavigator();
    ISelectNavigator getSelectNavigator();
    IFriendsUseCases getFriendsUseCases();
    IUserNavigator getUserNavigator();
    ITextUseCases getTextUseCases();
    IRegionUseCases getRegionUseCases();
    ILocationUseCases getLocationUseCases();
    // Both friends data sources are exposed on their own, beside IFriendsRepository near the end.
    // Each getter resolves its own binding, and whether they share objects with that repository
    // depends on the modules that bind them, not on this interface.
    IFriendsLocalDataSource getFriendsLocalDataSource();
    IFriendsServerDataSource getFriendsServerDataSource();
    IFriendsListSortTaskDecorator getFriendsListSortTaskDecorator();
    ICommonNavigator getICommonNavigator();
    // CurrentUserInfo is a concrete class, so it may come from an @Inject constructor as well as
    // from a module. If that binding carries @UserScope, every call on one component instance
    // returns the same object. If it is unscoped, each call builds a new one, and state set on one
    // copy is not seen through the next call.
    CurrentUserInfo getCurrentUser();
    ISmilesComponent getSmilesComponent();
    IScreenshotLocker getScreenshotLocker();
    IScreenshotLockUseCases getScreenshotLockUseCases();
    IComplimentsUseCases getComplimentsUseCases();
    IInAppNotificationsUseCases getInAppNotificationsUseCases();
    INotificationsUseCases getNotificationUseCases();
    IConfigUseCases getConfigUseCases();
    IMessagesUseCases getMessagesUseCases();
    IAuthStatUseCase getAuthStatUseCase();
    IChatsUseCases getChatsUseCases();
    IConversationUseCases getConversationUseCases();
    IChatsListPageUseCases getChatsListPageUseCases();
    IRenderScriptProvider getRenderScriptProvider();
    ISearchUsersFilterUseCases getSearchUsersFilterUseCases();
    ISearchUsersUseCases getSearchUsersUseCases();
    ISearchIteratorUseCases getSearchIteratorUseCases();
    ISearchFriendFilterUseCases getSearchFriendFilterUseCases();
    IAddToPhotoLineUseCases getAddToPhotoLineUseCases();
    // getRateUseUseCases returns IRateUsUseCase. Callers reach it by the getter name exactly as
    // spelled.
    IRateUsUseCase getRateUseUseCases();
    IGeoFilterUseCases getGeoFilterUseCases();
    IPhotoLineUseCases getPhotoLineUseCases();
    ILoginCounterUseCases getLoginCounterUseCases();
    IStatUseCases getStatUseCases();

    // IBilling here and the concrete Billing below are distinct keys to Dagger. Unless some module
    // binds one to the other, they may resolve to different objects, so code relying on shared
    // state through both gets it only if their bindings share one.
    IBilling getIBilling();
    // ISalesUseCases, SalesInteractor and the concrete SalesUseCases further down are three
    // separate return types. Each call resolves its own binding, and any sharing between them
    // comes from how they are bound, not from this interface.
    ISalesUseCases getISalesUseCases();
    IBillingUseCases getBillingUseCases();
    IImageUseCases getImageUseCases();
    IAdsUseCases getAdsUseCases();
    IAuthUseCases getAuthUseCases();
    IModerationUseCases getModerationUseCases();

    // IBalanceUseCases and IBalanceRepository are separate keys. Two callers that need to agree on
    // a balance through them get that only if both bindings lead to shared objects.
    IBalanceUseCases getBalanceUseCases();
    IBalanceRepository getBalanceRepository();
    Billing getBilling();
    // Each stream interface returned here must have exactly one binding in the graph. A second
    // module method binding IVideoStreamRepository or IVideoStreamUseCases without a qualifier
    // would stop the component from compiling.
    IVideoStreamUseCases getVideoStreamsUseCases();
    IVideoStreamUserActionsUseCases getVideoStreamUserActionsUseCases();
    // getStreamModeratorsUsecases spells its suffix in lower case, unlike its neighbours, and
    // callers must match that spelling.
    IVideoStreamModeratorsUseCases getStreamModeratorsUsecases();
    IVideoStreamUserRolesUseCases getVideoStreamUserRolesUseCases();
    IBroadcastUseCases getBroadcastUseCases();
    IVideoStreamRepository getStreamsRepository();
    IDateTimeUseCases getDateTimeUseCases();
    ILoginService getLoginServiceInterface();
    PermanentContactsStorage getPermanentContactsStorage();
    IMessagingNavigator getMessagingNavigator();
    IDeviceTrackerUseCases getDeviceTrackerUseCases();
    IChatParticipantsUseCases getChatParticipantsUseCases();
    IChatsListUseCases getChatListUseCases();
    // GamesInstalledNotifierReactorService and BalanceReactorService are concrete classes fetched
    // straight from the graph. A getter call only creates or returns the object, and anything it
    // does after construction runs through its own methods.
    GamesInstalledNotifierReactorService getGamesInstalledNotifierReactorService();
    BalanceReactorService getBalanceReactorService();
    IShortcutUseCases getShortcutUseCases();
    IResourcesProvider getResourcesProvider();
    IMessageStatusUseCase getMessageStatusUseCase();
    UpdateNotifierUseCases getUpdateNotifierUseCases();
    IInvitesUseCases getInvitesUseCases();
    ChatNotificationsUseCases getChatNotificationUseCases();
    UserUseCases getUserUseCases();
    IAuthNavigator getAuthNavigator();
    ILinkNavigator getLinkNavigator();
    IRatingNavigator getRatingNavigator();
    IDrawerNavigator getDrawerNavigator();
    // getDeepLinkContainer returns BranchUseCases. Dagger matches on that return type, so the
    // getter name has no bearing on what is returned.
    BranchUseCases getDeepLinkContainer();
    IDynamicFeatureInstaller getDynamicFeatureInstaller();
    IDeepLinkNavigator getDeepLinkNavigator();
    IDeepLinkUseCases getDeepLinkUseCases();
    IQuestionnaireNavigator getQuestionnaireNavigator();
    IQiwiPaymentRepository getQiwiPaymentRepository();
    SearchUsersListUseCases getSearchUsersListUseCases();
    SearchUsersParamsInteractor getSearchUsersParamsInteractor();
    IGeoSearchUseCases getGeoSearchUseCases();
    IGeoSearchNavigator getGeoSearchNavigator();
    IGeoFilterNavigator getGeoFilterNavigator();
    ILocationNavigator getLocationNavigator();
    IPartnerContentPresenter getPartnerContentPresenter();
    ISystemSettingsNavigator getSystemSettingsNavigator();
    IProfilePresenter getProfilePresenter();
    // PreferencesComponent and the other returned types named with a Component suffix below are
    // served as ordinary bindings by these no-argument getters. The exception is a returned type
    // that is itself declared as a Dagger subcomponent: then the getter creates a new child of
    // this component.
    PreferencesComponent getPreferencesComponent();
    IAudioUseCases getAudioUseCases();
    IStoriesUseCases getStoriesUseCases();
    IStoriesNavigator getStoriesNavigator();
    ISupportUseCases getSupportUseCases();
    IOpenVideoStreamNavigator getOpenVideoStreamNavigator();
    ISupportNavigator getSupportNavigator();
    ICasinoQuestsRepository getCasinoQuestsRepo();
    ICasinoQuestsUseCases getCasinoQuestsUseCases();
    IMediaNavigator getMediaNavigator();
    IModerationNavigator getModerationNavigator();
    IAudioPlayer getAudioPlayer();
    // getQuestionnaireInterestsTagsUseCases returns IInterestsTagsUseCases; the Questionnaire
    // prefix exists only in the getter name.
    IInterestsTagsUseCases getQuestionnaireInterestsTagsUseCases();
    IBirthdayUseCases getBirthdayUseCases();
    IVipUseCases getVipUseCases();
    IVipNavigator getVipNavigator();
    IBillingNavigator getBillingNavigator();
    IBillingStoreNavigator getBillingStoreNavigator();
    IBlackListNavigator getBlackListNavigator();
    IBroadcastNavigator getBroadcastNavigator();
    ISessionStatisticsUseCases getSessionStatisticsUseCases();
    IStickersUseCases getStickersUseCases();
    AudioMessagesComponent getAudioMessagesComponent();
    BadgesComponent getBadgesComponent();
    IStickerNavigator getStickersNavigator();
    PopupViewsUseCases getPopupViewsUseCases();
    MediaMessagesUseCases getMediaMessagesUseCases();
    UpdateNotifierNavigator getUpdateNotifierNavigator();
    IExchangeNavigator getExchangeNavigator();
    IExchangeUseCases getExchangeUseCases();
    IStreamFansUseCases getStreamFansUseCases();
    IStreamOnboardingUseCases getStreamOnboardingUseCases();
    IStreamRatingUseCases getStreamRatingUseCases();
    ExperimentsRepository getExperimentsRepository();
    InAppPurchaseServiceNavigator getIAPNavigator();
    ServiceComponent getServiceComponent();
    // getUserStorageComponent returns UsersRepository. Name and type differ, and only the type
    // decides which binding the call reaches.
    UsersRepository getUserStorageComponent();
    InnerSubscriptionUseCases getInnerSubscriptionUseCases();
    HardcodedMessages getHardcodedMessages();
    GuestsComponent getGuestsComponent();
    InvitesComponent getInvitesComponent();
    IInterstitialAdsUseCases getInterstitialAdsUseCases();
    IncomeVoteUseCase getIncomeVoteUseCase();
    IFriendsRepository getFriendsRepository();
    IAdViewHolderProvider getAdViewHolderProvider();
    IRewardedActionUseCases getRewardedActionUseCases();
    IRewardedActionNavigator getRewardedAdNavigator();
    ISalesViewProvider getSalesViewProvider();
    IRichTextInteractor getRichTextInteractor();
    SalesInteractor getSalesInteractor();
    AdsComponent getAdsComponent();
    IGamesUseCases getGamesUseCases();
    IAllGamesProvider getAllGamesProvider();
    StickerHintsRepository getStickerHints();
    IAnrDetector getAnrDetector();
    // An unqualified Context binding. The graph can hold only one, so any further module method
    // returning Context must carry a qualifier or Dagger reports a duplicate binding. Which
    // Context comes back is decided by that single binding, whatever the getter name says.
    Context getAppContext();
    IResourceLoaderUseCases getResourceLoaderUseCases();
    SalesUseCases getSalesUseCases();
    AuthStorage getAuthStorage();
    IVideoStreamCompetitionUseCases getVideoStreamsCompetitionUseCases();
    ZoneQuizUseCases getZoneQuizUseCases();
    IOfferwallUseCases getOfferwallUseCases();
    // A bare String key would clash with any other String in the graph, so this getter carries
    // @Named("kamaToken"). Only a binding with that exact qualifier text satisfies it, and a
    // mismatch in spelling on either side leaves the key unbound and fails the build. If the
    // binding is unscoped, each call runs its provider again.
    @Named("kamaToken")
    String getKamaToken();
    // The Google, Huawei and YooKassa billing service interfaces, along with YooKassaWebUseCases,
    // come from separate bindings. getYooKassaUseCases and getYooKassaBillingServiceUseCases
    // return different types despite their close names.
    IGoogleBillingServiceUseCases getGoogleBillingServiceUseCases();
    IHuaweiBillingServiceUseCases getHuaweiBillingServiceUseCases();
    YooKassaWebUseCases getYooKassaUseCases();
    IYooKassaBillingServiceUseCases getYooKassaBillingServiceUseCases();
    IGiftsNavigator getGiftsNavigator();
    IGiftsUseCases getGiftsUseCases();
    StackHolder getStackHolder();
    MaskComponent getMaskComponent();
    ModerationComponent getModerationComponent();
    IPermissionsNavigator getPermissionsNavigator();
    EventsComponent getEventsComponent();
    ICameraNavigator getCameraNavigator();

    // Each video stream navigator here is a separate interface key. A single object implementing
    // several of them is reachable through every getter only if it is bound once per interface.
    IVideoStreamNavigator getVideoStreamNavigator();
    IVideoStreamWeakDialogsNavigator getWeakDialogsNavigator();
    IVideoStreamModerNavigator getVideoStreamModerNavigator();
    IStreamCompetitionNavigator getStreamCompetitionNavigator();

    IMegaChatUseCases getMegaChatUseCases();
    IMessageToTopRepository getMessageToTopRepository();

    // Taking a getter out of this interface removes direct access for callers of the component.
    // Any class that injects the same type still gets it, as long as its binding stays in the
    // graph.
    INotificationStorageDecorator getNotificationStorageDecorator();
}
