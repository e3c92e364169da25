package drug.vokrug.dagger;

import android.content.Context;
import com.lannetia.TimerUseCases;
import com.lannetia.ads.data.innerads.InnerAdsRepositoryImpl;
import com.lannetia.ads.data.rewardedaction.RewardedActionRepositoryImpl;
import com.lannetia.ads.data.rewardedvideoads.RewardedVideoAdsDataSourceImpl;
import com.lannetia.ads.data.rewardedvideoads.RewardedVideoAdsRepositoryImpl;
import com.lannetia.ads.domain.YandexMediationUseCases;
import com.lannetia.ads.domain.innerads.InnerAdvertisingUsesCasesImpl;
import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases;
import com.lannetia.ads.domain.interstitial.InterstitialAdsUseCases;
import com.lannetia.ads.domain.rewardedaction.RewardedActionUseCasesImpl;
import com.lannetia.ads.domain.rewardedvideo.RewardedVideoAdsUseCasesImpl;
import com.lannetia.anrdetector.IAnrDetector;
import com.lannetia.audio.player.ExoAudioPlayer;
import com.lannetia.audio.player.data.AudioRepositoryImpl;
import com.lannetia.audio.player.di.AudioUserModule;
import com.lannetia.audio.player.di.AudioUserModule_RepositoryFactory;
import com.lannetia.audio.player.di.AudioUserModule_UseCasesFactory;
import com.lannetia.audio.player.domain.AudioUseCasesImpl;
import com.lannetia.audio.player.domain.IAudioRepository;
import com.lannetia.billing.IGoogleBillingServiceUseCases;
import com.lannetia.billing.IHuaweiBillingServiceUseCases;
import com.lannetia.billing.IQiwiBillingUseCases;
import com.lannetia.billing.IYooKassaBillingServiceUseCases;
import com.lannetia.billing.InAppPurchaseServiceNavigator;
import com.lannetia.billing.balance.data.BalanceLocalDataSource;
import com.lannetia.billing.balance.data.BalanceRepositoryImpl;
import com.lannetia.billing.balance.data.BalanceServerDataSource;
import com.lannetia.billing.balance.domain.BalanceReactorService;
import com.lannetia.billing.balance.domain.BalanceUseCases;
import com.lannetia.billing.sales.ISalesUseCases;
import com.lannetia.billing.sales.data.SalesRepository;
import com.lannetia.billing.sales.domain.ISalesRepository;
import com.lannetia.billing.sales.domain.SalesInteractor;
import com.lannetia.billing.sales.domain.SalesUseCases;
import com.lannetia.camera.ICameraNavigator;
import com.lannetia.core.domain.ICoreServiceUseCases;
import com.lannetia.friends.data.FriendsLocalDataSource;
import com.lannetia.friends.data.FriendsRepositoryImpl;
import com.lannetia.friends.data.FriendsServerDataSourceImpl;
import com.lannetia.friends.data.IFriendsLocalDataSource;
import com.lannetia.friends.data.IFriendsServerDataSource;
import com.lannetia.friends.domain.FriendsUseCases;
import com.lannetia.friends.domain.IFriendsRepository;
import com.lannetia.offerwall.data.OfferwallRepositoryImpl;
import com.lannetia.offerwall.data.casino.CasinoQuestsLocalDataSource;
import com.lannetia.offerwall.data.casino.CasinoQuestsRepository;
import com.lannetia.offerwall.data.casino.CasinoQuestsServerDataSource;
import com.lannetia.offerwall.domain.IOfferwallUseCases;
import com.lannetia.offerwall.domain.OfferwallUseCasesImpl;
import com.lannetia.offerwall.domain.casino.CasinoQuestsUseCases;
import com.lannetia.offerwall.domain.casino.ICasinoQuestsRepository;
import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallNavigator;
import com.lannetia.onboarding.data.OnboardingRepositoryImpl;
import com.lannetia.onboarding.domain.OnboardingUseCasesImpl;
import com.lannetia.stat.domain.IStatUseCases;
import com.squareup.picasso.Picasso;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.IMainScreenNavigator;
import drug.vokrug.INotificationStorageDecorator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.ITimerUseCases;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.account.data.AccountRepository;
import drug.vokrug.account.domain.AccountUseCases;
import drug.vokrug.account.domain.IAccountRepository;
import drug.vokrug.activity.blacklist.BlackListNavigatorImpl;
import drug.vokrug.activity.exchange.data.ExchangeServerDataSource;
import drug.vokrug.activity.exchange.domain.ExchangeRepository;
import drug.vokrug.activity.exchange.domain.ExchangeUseCases;
import drug.vokrug.activity.exchange.presentation.ExchangeNavigator;
import drug.vokrug.activity.mask.MaskComponent;
import drug.vokrug.activity.material.main.MainScreenNavigator;
import drug.vokrug.activity.material.main.StackHolder;
import drug.vokrug.activity.material.main.ads.AdViewHolderProvider;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerNavigator;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.IDrawerNavigator;
import drug.vokrug.activity.material.main.geosearch.data.GeoSearchRepositoryImpl;
import drug.vokrug.activity.material.main.geosearch.domain.GeoSearchUseCasesImpl;
import drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchUseCases;
import drug.vokrug.activity.material.main.geosearch.navigator.GeoSearchNavigatorImpl;
import drug.vokrug.activity.material.main.geosearch.navigator.IGeoSearchNavigator;
import drug.vokrug.activity.material.main.search.domain.ISearchIteratorUseCases;
import drug.vokrug.activity.material.main.search.domain.SearchIteratorUseCasesImpl;
import drug.vokrug.activity.mian.friends.FriendsListSortTaskDecorator;
import drug.vokrug.activity.mian.wall.photowall.select.HardcodedMessages;
import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.activity.vip.VipNavigatorImpl;
import drug.vokrug.activity.vip.data.VipRepositoryImpl;
import drug.vokrug.activity.vip.domain.IVipRepository;
import drug.vokrug.activity.vip.domain.IVipUseCases;
import drug.vokrug.activity.vip.domain.VipUseCasesImpl;
import drug.vokrug.ad.IAdsUseCases;
import drug.vokrug.ad.IRewardedActionNavigator;
import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.ads.domain.AdsUseCases;
import drug.vokrug.audio.IAudioUseCases;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBalanceUseCases;
import drug.vokrug.billing.IBilling;
import drug.vokrug.billing.IBillingConfirmPaidActionNavigator;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.billing.ICasinoQuestsUseCases;
import drug.vokrug.billing.data.BillingRepositoryImpl;
import drug.vokrug.billing.data.google.GoogleInAppPurchaseProviderDataSource;
import drug.vokrug.billing.data.google.GoogleInAppPurchaseRepository;
import drug.vokrug.billing.data.huawei.HuaweiInAppPurchaseProviderDataSource;
import drug.vokrug.billing.data.huawei.HuaweiInAppPurchaseRepository;
import drug.vokrug.billing.data.qiwi.QiwiPaymentRepository;
import drug.vokrug.billing.data.qiwi.QiwiPaymentServerDataSource;
import drug.vokrug.billing.data.yookassa.IYooKassaWebServerDataSource;
import drug.vokrug.billing.data.yookassa.YooKassaWebBillingRepository;
import drug.vokrug.billing.data.yookassa.YooKassaWebServerDataSource;
import drug.vokrug.billing.di.HuaweiInAppPurchaseModule;
import drug.vokrug.billing.domain.BillingUseCasesImpl;
import drug.vokrug.billing.domain.LoginCounterUseCases;
import drug.vokrug.billing.domain.google.GoogleBillingServiceUseCasesImpl;
import drug.vokrug.billing.domain.huawei.HuaweiBillingUseCasesImpl;
import drug.vokrug.billing.domain.qiwi.IQiwiPaymentRepository;
import drug.vokrug.billing.domain.qiwi.QiwiBillingUseCases;
import drug.vokrug.billing.domain.yookassa.IYooKassaWebBillingRepository;
import drug.vokrug.billing.domain.yookassa.YooKassaBillingServiceUseCasesImpl;
import drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases;
import drug.vokrug.billing.navigator.BillingConfirmPaidActionNavigatorImpl;
import drug.vokrug.billing.navigator.BillingNavigator;
import drug.vokrug.billing.navigator.BillingStoreNavigatorImpl;
import drug.vokrug.billing.navigator.InAppPurchaseServiceNavigatorImpl;
import drug.vokrug.blacklist.IBlackListNavigator;
import drug.vokrug.broadcast.IBroadcastNavigator;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.broadcast.data.BroadcastRepository;
import drug.vokrug.broadcast.domain.BroadcastUseCases;
import drug.vokrug.camera.navigation.CameraNavigator;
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
import drug.vokrug.gifts.domain.GiftsUseCasesImpl;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.inner.subscription.data.InnerSubscriptionRepository;
import drug.vokrug.inner.subscription.domain.IInnerSubscriptionRepository;
import drug.vokrug.inner.subscription.domain.InnerSubscriptionUseCases;
import drug.vokrug.invites.IInvitesUseCases;
import drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases;
import drug.vokrug.kgdeviceinfo.data.DeviceTrackerRepositoryImpl;
import drug.vokrug.kgdeviceinfo.domain.DeviceTrackerUseCasesImpl;
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerRepository;
import drug.vokrug.link.ILinkNavigator;
import drug.vokrug.link.LinkNavigatorImpl;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.login.ILoginCounterUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.media.IMediaNavigator;
import drug.vokrug.messaging.IAudioMessages;
import drug.vokrug.messaging.IAudioPlayer;
import drug.vokrug.messaging.IMegaChatUseCases;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.messaging.chat.data.MediaDataSource;
import drug.vokrug.messaging.chat.data.RxSchedulersProvider;
import drug.vokrug.messaging.chat.data.chats.ChatListServerDataSourceImpl;
import drug.vokrug.messaging.chat.data.chats.ChatsListRepositoryImpl;
import drug.vokrug.messaging.chat.data.chats.ChatsRepositoryImpl;
import drug.vokrug.messaging.chat.data.chats.ChatsServerDataSourceImpl;
import drug.vokrug.messaging.chat.data.chats.IChatListServerDataSource;
import drug.vokrug.messaging.chat.data.chats.IChatsListRepository;
import drug.vokrug.messaging.chat.data.chats.IChatsRepository;
import drug.vokrug.messaging.chat.data.chats.IChatsServerDataSource;
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository;
import drug.vokrug.messaging.chat.data.messages.MessagesRepositoryImpl;
import drug.vokrug.messaging.chat.data.messages.local.ChatsDataBase;
import drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao;
import drug.vokrug.messaging.chat.data.messages.local.datasource.ITextMessagesLocalDataSource;
import drug.vokrug.messaging.chat.data.messages.local.datasource.TextMessagesLocalDataSourceImpl;
import drug.vokrug.messaging.chat.data.messages.remote.IMessagesServerDataSource;
import drug.vokrug.messaging.chat.data.messages.remote.IPaidMessagesServerDataSource;
import drug.vokrug.messaging.chat.data.messages.remote.ISendingMediaMessagesRepo;
import drug.vokrug.messaging.chat.data.messages.remote.ITextMessagesServerDataSource;
import drug.vokrug.messaging.chat.data.messages.remote.MessagesServerDataSourceImpl;
import drug.vokrug.messaging.chat.data.messages.remote.PaidMessagesServerDataSourceImpl;
import drug.vokrug.messaging.chat.data.messages.remote.SendingMediaMessagesRepoImpl;
import drug.vokrug.messaging.chat.data.messages.remote.TextMessagesServerDataSourceImpl;
import drug.vokrug.messaging.chat.domain.ConversationUseCasesImpl;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.IMessageStatusUseCase;
import drug.vokrug.messaging.chat.domain.ISupportUseCases;
import drug.vokrug.messaging.chat.domain.MessageStatusUseCaseImpl;
import drug.vokrug.messaging.chat.domain.OnlineStatusReactorService;
import drug.vokrug.messaging.chat.domain.chats.ChatNotificationsUseCases;
import drug.vokrug.messaging.chat.domain.chats.ChatParticipantsUseCasesImpl;
import drug.vokrug.messaging.chat.domain.chats.ChatsListUseCasesImpl;
import drug.vokrug.messaging.chat.domain.chats.ChatsUseCasesImpl;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsListUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.DropMessageToTopReactorService;
import drug.vokrug.messaging.chat.domain.messages.ILocalMessageUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessageAnswerUserCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.messaging.chat.domain.messages.LocalMessageUseCasesImpl;
import drug.vokrug.messaging.chat.domain.messages.MediaMessagesUseCases;
import drug.vokrug.messaging.chat.domain.messages.MessageAnswerUseCasesImpl;
import drug.vokrug.messaging.chat.domain.messages.MessageToTopReactorService;
import drug.vokrug.messaging.chat.domain.messages.MessagesUseCasesImpl;
import drug.vokrug.messaging.chat.domain.messages.ReadChatReactorService;
import drug.vokrug.messaging.chat.domain.messages.TextMessageAnswerHandlerReactorService;
import drug.vokrug.messaging.chat.domain.messages.UnsentMessagesReactorService;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.messaging.chatlist.domain.ChatsListPageUseCasesImpl;
import drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases;
import drug.vokrug.messaging.compliments.data.ComplimentsRepositoryImpl;
import drug.vokrug.messaging.compliments.domain.ComplimentsUseCasesImpl;
import drug.vokrug.messaging.compliments.domain.IComplimentsUseCases;
import drug.vokrug.messaging.dagger.ChatsDbModule;
import drug.vokrug.messaging.dagger.ChatsDbModule_ProvideChatTextDaoFactory;
import drug.vokrug.messaging.dagger.ChatsDbModule_ProvideChatsDataBaseFactory;
import drug.vokrug.messaging.dagger.ChatsDbModule_ProvideMessageToTopIntentDaoFactory;
import drug.vokrug.messaging.dagger.MessagingNetworkModule;
import drug.vokrug.messaging.dagger.MessagingUserModule;
import drug.vokrug.messaging.mega.MegaChatUseCasesImpl;
import drug.vokrug.messaging.messagetotop.dagger.MessageToTopRepositoryModule;
import drug.vokrug.messaging.messagetotop.dagger.MessageToTopRepositoryModule_ProvideRepositoryFactory;
import drug.vokrug.messaging.messagetotop.data.MessageToTopIntentDao;
import drug.vokrug.messaging.messagetotop.data.MessageToTopRepositoryImpl;
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository;
import drug.vokrug.moderation.IModerationNavigator;
import drug.vokrug.moderation.IModerationUseCases;
import drug.vokrug.navigation.BroadcastNavigator;
import drug.vokrug.navigation.DeepLinkNavigator;
import drug.vokrug.navigation.GiftsNavigator;
import drug.vokrug.navigation.MediaNavigator;
import drug.vokrug.navigation.ModerationNavigator;
import drug.vokrug.navigation.PartnerContentPresenter;
import drug.vokrug.navigation.RatingNavigator;
import drug.vokrug.navigation.RewardedActionNavigator;
import drug.vokrug.navigation.SelectNavigatorImpl;
import drug.vokrug.navigation.UpdateNotifierNavigator;
import drug.vokrug.navigation.UserNavigator;
import drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases;
import drug.vokrug.notifications.inapp.domain.InAppNotificationsUseCases;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.onboarding.IOnboardingUseCases;
import drug.vokrug.onlinestatus.domain.OnlineStatusUseCases;
import drug.vokrug.partnercontent.IPartnerContentPresenter;
import drug.vokrug.permissions.IPermissionsNavigator;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.profile.IBirthdayUseCases;
import drug.vokrug.profile.IQuestionnaireNavigator;
import drug.vokrug.profile.data.BirthdayRepositoryImpl;
import drug.vokrug.profile.data.IInterestsTagsServerDataSource;
import drug.vokrug.profile.data.InterestsTagsRepositoryImpl;
import drug.vokrug.profile.data.InterestsTagsServerDataSourceImpl;
import drug.vokrug.profile.di.ProfileModule;
import drug.vokrug.profile.di.ProfileModule_ProvidePresenterFactory;
import drug.vokrug.profile.di.ProfileModule_ProvideRepositoryFactory;
import drug.vokrug.profile.domain.IInterestsTagsRepository;
import drug.vokrug.profile.domain.IInterestsTagsUseCases;
import drug.vokrug.profile.domain.InterestsTagsUseCases;
import drug.vokrug.profile.domain.ProfileInteractor;
import drug.vokrug.profile.domain.birthday.BirthdayUseCasesImpl;
import drug.vokrug.profile.navigator.QuestionnaireNavigator;
import drug.vokrug.profile.presentation.my.presenter.IProfilePresenter;
import drug.vokrug.rateus.IRateUsUseCase;
import drug.vokrug.rateus.domain.RateUsUseCaseImpl;
import drug.vokrug.rating.IRatingNavigator;
import drug.vokrug.renderscript.IRenderScriptProvider;
import drug.vokrug.sales.SalesViewProvider;
import drug.vokrug.screenshotlock.IScreenshotLockUseCases;
import drug.vokrug.screenshotlock.IScreenshotLocker;
import drug.vokrug.screenshotlock.ScreenshotLockUseCases;
import drug.vokrug.screenshotlock.ScreenshotLocker;
import drug.vokrug.search.dagger.SearchRangeCalculatorModule;
import drug.vokrug.search.dagger.SearchRangeCalculatorModule_ProvideSearchRangeCalculatorFactory;
import drug.vokrug.search.data.PhotoLineRepository;
import drug.vokrug.search.data.SearchRepository;
import drug.vokrug.search.data.datasource.ServerPhotoLineItemsDataSource;
import drug.vokrug.search.data.datasource.ServerPhotoLinePurchaseDataSource;
import drug.vokrug.search.data.datasource.ServerPhotoLineStatusDataSource;
import drug.vokrug.search.data.datasource.ServerSearchUsersDataSource;
import drug.vokrug.search.domain.AddToPhotoLineUseCases;
import drug.vokrug.search.domain.IAddToPhotoLineUseCases;
import drug.vokrug.search.domain.IPhotoLineUseCases;
import drug.vokrug.search.domain.ISearchFriendFilterUseCases;
import drug.vokrug.search.domain.ISearchUsersFilterUseCases;
import drug.vokrug.search.domain.ISearchUsersUseCases;
import drug.vokrug.search.domain.PhotoLineUseCases;
import drug.vokrug.search.domain.SearchFriendFilterUseCases;
import drug.vokrug.search.domain.SearchUsersFilterUseCases;
import drug.vokrug.search.domain.SearchUsersListUseCases;
import drug.vokrug.search.domain.SearchUsersParamsInteractor;
import drug.vokrug.search.domain.SearchUsersUseCases;
import drug.vokrug.search.searchrange.domain.SearchRangeCalculatorConfigDecorator;
import drug.vokrug.server.data.loading.IResourceLoaderUseCases;
import drug.vokrug.settings.ISystemSettingsNavigator;
import drug.vokrug.statistics.data.SessionStatisticsRepositoryImpl;
import drug.vokrug.statistics.domain.ISessionStatisticsUseCases;
import drug.vokrug.statistics.domain.SessionStatisticsUseCasesImpl;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.sticker.IStickerNavigator;
import drug.vokrug.sticker.IStickersUseCases;
import drug.vokrug.stickers.data.StickerHintsRepository;
import drug.vokrug.stickers.domain.StickersUseCasesImpl;
import drug.vokrug.stickers.navigator.StickerNavigatorImpl;
import drug.vokrug.stories.IStoriesNavigator;
import drug.vokrug.stories.domain.IStoriesUseCases;
import drug.vokrug.stories.domain.StoriesUseCases;
import drug.vokrug.stories.navigator.StoriesNavigator;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.symbolfilter.data.SymbolFilterRepository;
import drug.vokrug.symbolfilter.domain.ISymbolFilterRepository;
import drug.vokrug.symbolfilter.domain.SymbolFilterUseCases;
import drug.vokrug.system.BranchUseCases;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.system.ISystemInfoUseCases;
import drug.vokrug.system.NotificationStorageDecorator;
import drug.vokrug.system.SystemInfoUseCases;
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
import drug.vokrug.system.games.di.KamaTokenProviderModule_ProvideTokenFactory;
import drug.vokrug.system.games.domain.AllGamesProvider;
import drug.vokrug.system.games.domain.GamesInstalledNotifierReactorService;
import drug.vokrug.system.games.domain.GamesUseCasesImpl;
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
import drug.vokrug.usersession.domain.UserSessionUseCasesImpl;
import drug.vokrug.utils.RichTextInteractor;
import drug.vokrug.utils.payments.impl.Billing;
import drug.vokrug.video.OpenVideoStreamNavigatorImpl;
import drug.vokrug.video.StreamCompetitionNavigatorImpl;
import drug.vokrug.video.VideoStreamModerNavigatorImpl;
import drug.vokrug.video.VideoStreamNavigatorImpl;
import drug.vokrug.video.VideoStreamWeakDialogsNavigatorImpl;
import drug.vokrug.video.dagger.StreamsDbModule;
import drug.vokrug.video.dagger.StreamsDbModule_ProvideStreamAuthDaoFactory;
import drug.vokrug.video.dagger.StreamsDbModule_ProvideStreamAvailableGiftListDaoFactory;
import drug.vokrug.video.dagger.StreamsDbModule_ProvideStreamChatDaoFactory;
import drug.vokrug.video.dagger.StreamsDbModule_ProvideStreamDataBaseFactory;
import drug.vokrug.video.dagger.StreamsDbModule_ProvideStreamHosterInfoDaoFactory;
import drug.vokrug.video.dagger.StreamsDbModule_ProvideStreamInfoDaoFactory;
import drug.vokrug.video.dagger.StreamsDbModule_ProvideStreamInfoMessagesDaoFactory;
import drug.vokrug.video.dagger.StreamsDbModule_ProvideStreamListDaoFactory;
import drug.vokrug.video.dagger.StreamsDbModule_ProvideStreamPaidDaoFactory;
import drug.vokrug.video.dagger.StreamsDbModule_ProvideStreamPaidRatingDaoFactory;
import drug.vokrug.video.dagger.VideoStreamUserActionsModule;
import drug.vokrug.video.dagger.VideoStreamUserActionsModule_ProvideUseCasesFactory;
import drug.vokrug.video.dagger.VideoStreamUserRolesModule;
import drug.vokrug.video.dagger.VideoStreamUserRolesModule_ProvideUseCasesFactory;
import drug.vokrug.video.dagger.VideoStreamsUserModule;
import drug.vokrug.video.dagger.VideoStreamsUserModule_PicassoFactory;
import drug.vokrug.video.dagger.VideoStreamsUserModule_RepositoryFactory;
import drug.vokrug.video.dagger.VideoStreamsUserModule_UseCasesFactory;
import drug.vokrug.video.data.StreamRatingRepository;
import drug.vokrug.video.data.VideoStreamFansRatingRepositoryImpl;
import drug.vokrug.video.data.VideoStreamRepository;
import drug.vokrug.video.data.local.StreamAuthDao;
import drug.vokrug.video.data.local.StreamAvailableGiftsDao;
import drug.vokrug.video.data.local.StreamChatDao;
import drug.vokrug.video.data.local.StreamFansLocalDataSource;
import drug.vokrug.video.data.local.StreamHosterInfoDao;
import drug.vokrug.video.data.local.StreamInfoDao;
import drug.vokrug.video.data.local.StreamInfoMessagesDao;
import drug.vokrug.video.data.local.StreamPaidDao;
import drug.vokrug.video.data.local.StreamPaidRatingDao;
import drug.vokrug.video.data.local.StreamsDataBase;
import drug.vokrug.video.data.local.StreamsListDao;
import drug.vokrug.video.data.local.VideoStreamsLocalDataSource;
import drug.vokrug.video.domain.IStreamFansUseCases;
import drug.vokrug.video.domain.IStreamOnboardingUseCases;
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases;
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases;
import drug.vokrug.video.domain.IVideoStreamRepository;
import drug.vokrug.video.domain.IVideoStreamUserActionsUseCases;
import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases;
import drug.vokrug.video.domain.StreamFansUseCasesImpl;
import drug.vokrug.video.domain.StreamOnboardingUseCasesImpl;
import drug.vokrug.video.domain.StreamRatingUseCasesImpl;
import drug.vokrug.video.domain.VideoStreamCompetitionUseCasesImpl;
import drug.vokrug.video.domain.VideoStreamModeratorsUseCases;
import drug.vokrug.video.domain.VideoStreamUseCasesImpl;
import drug.vokrug.video.domain.VideoStreamUserActionsUseCases;
import drug.vokrug.video.domain.VideoStreamUserRolesUseCases;
import drug.vokrug.video.presentation.VideoStreamModerationActionsStatHelper;
import drug.vokrug.video.presentation.bottomsheets.StreamBottomSheetsFactory;
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;
import drug.vokrug.video.presentation.navigation.IStreamCompetitionNavigator;
import drug.vokrug.video.presentation.navigation.IVideoStreamModerNavigator;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import drug.vokrug.vip.IVipNavigator;
import drug.vokrug.zone.quiz.data.ZoneQuizRepository;
import drug.vokrug.zone.quiz.domain.IZoneQuizRepository;
import drug.vokrug.zone.quiz.domain.ZoneQuizUseCases;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;

public final class DaggerUserComponent implements UserComponent {
  private UserModule userModule;

  private NetworkComponent networkComponent;

  private MessagingUserModule messagingUserModule;

  private ChatsDbModule chatsDbModule;

  private SearchRangeCalculatorModule searchRangeCalculatorModule;

  private VideoStreamsUserModule videoStreamsUserModule;

  private VideoStreamUserActionsModule videoStreamUserActionsModule;

  private VideoStreamUserRolesModule videoStreamUserRolesModule;

  private StreamsDbModule streamsDbModule;

  private ProfileModule profileModule;

  private AudioUserModule audioUserModule;

  private KamaTokenProviderModule kamaTokenProviderModule;

  private MessageToTopRepositoryModule messageToTopRepositoryModule;

  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private AccountRepository getAccountRepository() {
    return new AccountRepository(
        Preconditions.checkNotNull(
            networkComponent.getUserInfoServerDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private IAccountRepository getIAccountRepository() {
    return UserModule_ProvideAccountRepositoryFactory.proxyProvideAccountRepository(
        userModule, getAccountRepository());
  }

  private AccountUseCases getAccountUseCases2() {
    return new AccountUseCases(getIAccountRepository());
  }

  private SymbolFilterRepository getSymbolFilterRepository() {
    return new SymbolFilterRepository(
        Preconditions.checkNotNull(
            networkComponent.getSymbolFilterServerDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ISymbolFilterRepository getISymbolFilterRepository() {
    return UserModule_ProvideSymbolFilterRepositoryFactory.proxyProvideSymbolFilterRepository(
        userModule, getSymbolFilterRepository());
  }

  private SymbolFilterUseCases getSymbolFilterUseCases2() {
    return new SymbolFilterUseCases(getISymbolFilterRepository());
  }

  private OnboardingRepositoryImpl getOnboardingRepositoryImpl() {
    return new OnboardingRepositoryImpl(
        Preconditions.checkNotNull(
            networkComponent.getOnboardingServerDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private OnboardingUseCasesImpl getOnboardingUseCasesImpl() {
    return new OnboardingUseCasesImpl(
        getOnboardingRepositoryImpl(),
        getIUserUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getAuthStatUseCase(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private OnlineStatusUseCases getOnlineStatusUseCases2() {
    return new OnlineStatusUseCases(getIUserUseCases(), getFriendsUseCases());
  }

  private MainScreenNavigator getMainScreenNavigator2() {
    return new MainScreenNavigator(
        getModerationComponent(),
        Preconditions.checkNotNull(
            networkComponent.getSupportNavigator(),
            "Cannot return null from a non-@Nullable component method"),
        new GeoSearchNavigatorImpl());
  }

  private SelectNavigatorImpl getSelectNavigatorImpl() {
    return new SelectNavigatorImpl(getIUserUseCases());
  }

  private FriendsUseCases getFriendsUseCases2() {
    return new FriendsUseCases(
        getIUserUseCases(),
        getFriendsRepository(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getLoginServiceInterface(),
            "Cannot return null from a non-@Nullable component method"),
        new NotificationStorageDecorator());
  }

  private FriendsLocalDataSource getFriendsLocalDataSource2() {
    return new FriendsLocalDataSource(getFriendsListSortTaskDecorator());
  }

  private FriendsServerDataSourceImpl getFriendsServerDataSourceImpl() {
    return new FriendsServerDataSourceImpl(
        Preconditions.checkNotNull(
            networkComponent.getIServerDataSource(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIServerDataParser(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIDateTimeUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ScreenshotLocker getScreenshotLocker2() {
    return new ScreenshotLocker(getScreenshotLockUseCases());
  }

  private ScreenshotLockUseCases getScreenshotLockUseCases2() {
    return new ScreenshotLockUseCases(
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /** One instance per user graph of a binding that keeps state (users, chats), as a user-scoped binding gives. */
  private final Map<Class<?>, Object> userScoped = new HashMap<>();

  private synchronized <T> T userScoped(Class<T> type, Provider<T> create) {
    Object instance = userScoped.get(type);
    if (instance == null) {
      instance = create.get();
      userScoped.put(type, instance);
    }
    return type.cast(instance);
  }

  private ComplimentsRepositoryImpl getComplimentsRepositoryImpl() {
    return userScoped(ComplimentsRepositoryImpl.class, () -> new ComplimentsRepositoryImpl(
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.complimentsServerDataSource(),
            "Cannot return null from a non-@Nullable component method")));
  }

  private BalanceServerDataSource getBalanceServerDataSource() {
    return new BalanceServerDataSource(
        Preconditions.checkNotNull(
            networkComponent.getIServerDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private volatile Object balanceRepositoryImpl = new MemoizedSentinel();

  private BalanceRepositoryImpl getBalanceRepositoryImpl() {
    Object local = balanceRepositoryImpl;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = balanceRepositoryImpl;
        if (local instanceof MemoizedSentinel) {
          local = new BalanceRepositoryImpl(
            getBalanceServerDataSource(),
            new BalanceLocalDataSource(),
            Preconditions.checkNotNull(
                networkComponent.getPrefUseCases(),
                "Cannot return null from a non-@Nullable component method"));
          balanceRepositoryImpl = DoubleCheck.reentrantCheck(balanceRepositoryImpl, local);
        }
      }
    }
    return (BalanceRepositoryImpl) local;
  }

  private ComplimentsUseCasesImpl getComplimentsUseCasesImpl() {
    return userScoped(ComplimentsUseCasesImpl.class, () -> new ComplimentsUseCasesImpl(
        getComplimentsRepositoryImpl(),
        Preconditions.checkNotNull(
            networkComponent.getPrefUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getIUserUseCases(),
        getBalanceRepositoryImpl(),
        getFriendsUseCases(),
        messagingUserModule.provideFrim(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method")));
  }

  private PaidMessagesServerDataSourceImpl getPaidMessagesServerDataSourceImpl() {
    return new PaidMessagesServerDataSourceImpl(
        Preconditions.checkNotNull(
            networkComponent.getIServerDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private IPaidMessagesServerDataSource getIPaidMessagesServerDataSource() {
    return UserModule_ProvidePaidMessagesGatewayFactory.proxyProvidePaidMessagesGateway(
        userModule, getPaidMessagesServerDataSourceImpl());
  }

  private MessagesServerDataSourceImpl getMessagesServerDataSourceImpl() {
    return userScoped(MessagesServerDataSourceImpl.class, () -> new MessagesServerDataSourceImpl(
        Preconditions.checkNotNull(
            networkComponent.getIServerDataSource(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIFakeIdUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIDateTimeUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getIPaidMessagesServerDataSource(),
        getIUserUseCases()));
  }

  private IMessagesServerDataSource getIMessagesServerDataSource() {
    return UserModule_ProvideMessagesServerDataSourceFactory.proxyProvideMessagesServerDataSource(
        userModule, getMessagesServerDataSourceImpl());
  }

  private ChatsDataBase getChatsDataBase() {
    return ChatsDbModule_ProvideChatsDataBaseFactory.proxyProvideChatsDataBase(
        chatsDbModule,
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ChatTextDao getChatTextDao() {
    return ChatsDbModule_ProvideChatTextDaoFactory.proxyProvideChatTextDao(
        chatsDbModule, getChatsDataBase());
  }

  private TextMessagesLocalDataSourceImpl getTextMessagesLocalDataSourceImpl() {
    return new TextMessagesLocalDataSourceImpl(
        Preconditions.checkNotNull(
            networkComponent.getPrefUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getChatTextDao());
  }

  private ITextMessagesLocalDataSource getITextMessagesLocalDataSource() {
    return UserModule_ProvideMessagesLocalDataSourceFactory.proxyProvideMessagesLocalDataSource(
        userModule, getTextMessagesLocalDataSourceImpl());
  }

  private TextMessagesServerDataSourceImpl getTextMessagesServerDataSourceImpl() {
    return new TextMessagesServerDataSourceImpl(
        Preconditions.checkNotNull(
            networkComponent.getIServerDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ITextMessagesServerDataSource getITextMessagesServerDataSource() {
    return UserModule_ProvideTextMessagesServerDataSourceFactory
        .proxyProvideTextMessagesServerDataSource(
            userModule, getTextMessagesServerDataSourceImpl());
  }

  private MessagesRepositoryImpl getMessagesRepositoryImpl() {
    return userScoped(MessagesRepositoryImpl.class, () -> new MessagesRepositoryImpl(
        getIMessagesServerDataSource(),
        getITextMessagesLocalDataSource(),
        getITextMessagesServerDataSource(),
        new RxSchedulersProvider()));
  }

  private IMessagesRepository getIMessagesRepository() {
    return UserModule_ProvideMessagesRepositoryFactory.proxyProvideMessagesRepository(
        userModule, getMessagesRepositoryImpl());
  }

  private LocalMessageUseCasesImpl getLocalMessageUseCasesImpl() {
    return new LocalMessageUseCasesImpl(
        Preconditions.checkNotNull(
            networkComponent.getIFakeIdUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIDateTimeUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getIUserUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getIDateTimeUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ILocalMessageUseCases getILocalMessageUseCases() {
    return UserModule_ProvideLocalMessageUseCasesFactory.proxyProvideLocalMessageUseCases(
        userModule, getLocalMessageUseCasesImpl());
  }

  private UnsentMessagesReactorService getUnsentMessagesReactorService() {
    return new UnsentMessagesReactorService(
        Preconditions.checkNotNull(
            networkComponent.getLoginServiceInterface(),
            "Cannot return null from a non-@Nullable component method"),
        getIMessagesRepository(),
        getIUserUseCases(),
        getFriendsUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIDateTimeUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getChatsUseCases(),
        getChatParticipantsUseCases());
  }

  private MessageToTopReactorService getMessageToTopReactorService() {
    return new MessageToTopReactorService(
        getChatsUseCases(),
        getChatParticipantsUseCases(),
        getIUserUseCases(),
        getBalanceRepositoryImpl(),
        getIMessagesRepository(),
        getMessageToTopRepository(),
        getChatListUseCases(),
        getIBilling());
  }

  private MessageAnswerUseCasesImpl getMessageAnswerUseCasesImpl() {
    return userScoped(MessageAnswerUseCasesImpl.class, () -> new MessageAnswerUseCasesImpl(
        getChatsUseCases(),
        getIMessagesRepository(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        new RxSchedulersProvider()));
  }

  private IMessageAnswerUserCases getIMessageAnswerUserCases() {
    return UserModule_ProvideMessagesAnswerUseCasesFactory.proxyProvideMessagesAnswerUseCases(
        userModule, getMessageAnswerUseCasesImpl());
  }

  private TextMessageAnswerHandlerReactorService getTextMessageAnswerHandlerReactorService() {
    return new TextMessageAnswerHandlerReactorService(
        getIMessagesRepository(), getIMessageAnswerUserCases());
  }

  private ReadChatReactorService getReadChatReactorService() {
    return new ReadChatReactorService(
        getIUserUseCases(),
        getIMessagesRepository(),
        getChatsUseCases(),
        new RxSchedulersProvider());
  }

  private DropMessageToTopReactorService getDropMessageToTopReactorService() {
    return new DropMessageToTopReactorService(getChatsUseCases());
  }

  private MessagesUseCasesImpl getMessagesUseCasesImpl() {
    return userScoped(MessagesUseCasesImpl.class, () -> new MessagesUseCasesImpl(
        getIMessagesRepository(),
        getChatsUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getIDateTimeUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getImageUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getILocalMessageUseCases(),
        getIUserUseCases(),
        getFriendsUseCases(),
        getUnsentMessagesReactorService(),
        getMessageToTopReactorService(),
        getTextMessageAnswerHandlerReactorService(),
        getReadChatReactorService(),
        getDropMessageToTopReactorService(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        new RxSchedulersProvider()));
  }

  private StickersUseCasesImpl getStickersUseCasesImpl() {
    return new StickersUseCasesImpl(
        Preconditions.checkNotNull(
            networkComponent.getStickersRepository(),
            "Cannot return null from a non-@Nullable component method"),
        new StickerHintsRepository(),
        getIUserUseCases(),
        getBalanceRepositoryImpl());
  }

  private OnlineStatusReactorService getOnlineStatusReactorService() {
    return new OnlineStatusReactorService(
        getMessagesUseCases(),
        getIUserUseCases(),
        getOnlineStatusUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getIDateTimeUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        new RxSchedulersProvider());
  }

  private ConversationUseCasesImpl getConversationUseCasesImpl() {
    return userScoped(ConversationUseCasesImpl.class, () -> new ConversationUseCasesImpl(
        getChatsUseCases(),
        getMessagesUseCases(),
        getChatParticipantsUseCases(),
        getChatListUseCases(),
        getIUserUseCases(),
        getFriendsUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getStickersUseCasesImpl(),
        Preconditions.checkNotNull(
            networkComponent.getStatUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getOnlineStatusReactorService(),
        Preconditions.checkNotNull(
            networkComponent.getSupportUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getLoginServiceInterface(),
            "Cannot return null from a non-@Nullable component method"),
        new RxSchedulersProvider()));
  }

  private ChatsListPageUseCasesImpl getChatsListPageUseCasesImpl() {
    return userScoped(ChatsListPageUseCasesImpl.class, () -> new ChatsListPageUseCasesImpl(
        getConversationUseCases(),
        getChatParticipantsUseCases(),
        getMessagesUseCases(),
        getChatsUseCases(),
        getChatListUseCases(),
        getInvitesUseCases(),
        getIUserUseCases(),
        getOnlineStatusUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getIImageUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        new RxSchedulersProvider()));
  }

  private ServerSearchUsersDataSource getServerSearchUsersDataSource() {
    return new ServerSearchUsersDataSource(
        Preconditions.checkNotNull(
            networkComponent.getIServerDataSource(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIServerDataParser(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SearchRepository getSearchRepository() {
    return new SearchRepository(getServerSearchUsersDataSource(), getIUserUseCases());
  }

  private ServerPhotoLineStatusDataSource getServerPhotoLineStatusDataSource() {
    return new ServerPhotoLineStatusDataSource(
        Preconditions.checkNotNull(
            networkComponent.getIServerDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ServerPhotoLineItemsDataSource getServerPhotoLineItemsDataSource() {
    return new ServerPhotoLineItemsDataSource(
        Preconditions.checkNotNull(
            networkComponent.getIServerDataSource(),
            "Cannot return null from a non-@Nullable component method"),
        getIUserUseCases());
  }

  private ServerPhotoLinePurchaseDataSource getServerPhotoLinePurchaseDataSource() {
    return new ServerPhotoLinePurchaseDataSource(
        Preconditions.checkNotNull(
            networkComponent.getIServerDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private PhotoLineRepository getPhotoLineRepository() {
    return new PhotoLineRepository(
        getServerPhotoLineStatusDataSource(),
        getServerPhotoLineItemsDataSource(),
        getServerPhotoLinePurchaseDataSource());
  }

  private PhotoLineUseCases getPhotoLineUseCases2() {
    return new PhotoLineUseCases(
        getPhotoLineRepository(),
        getSearchRepository(),
        getUserNavigator(),
        getIUserUseCases(),
        getBalanceRepositoryImpl());
  }

  private SearchUsersFilterUseCases getSearchUsersFilterUseCases2() {
    return new SearchUsersFilterUseCases(getSearchRepository(), getPhotoLineUseCases2());
  }

  private SearchRangeCalculatorConfigDecorator getSearchRangeCalculatorConfigDecorator() {
    return new SearchRangeCalculatorConfigDecorator(
        SearchRangeCalculatorModule_ProvideSearchRangeCalculatorFactory
            .proxyProvideSearchRangeCalculator(searchRangeCalculatorModule),
        getIUserUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SearchUsersUseCases getSearchUsersUseCases2() {
    return new SearchUsersUseCases(getSearchRangeCalculatorConfigDecorator(), getIUserUseCases());
  }

  private GeoSearchRepositoryImpl getGeoSearchRepositoryImpl() {
    return new GeoSearchRepositoryImpl(
        Preconditions.checkNotNull(
            networkComponent.getGeoSearchServerDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private GeoSearchUseCasesImpl getGeoSearchUseCasesImpl() {
    return new GeoSearchUseCasesImpl(
        getUserUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getPrefUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getGeoSearchRepositoryImpl(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SearchIteratorUseCasesImpl getSearchIteratorUseCasesImpl() {
    return new SearchIteratorUseCasesImpl(
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"),
        getGeoSearchUseCasesImpl(),
        getUserUseCases());
  }

  private SearchFriendFilterUseCases getSearchFriendFilterUseCases2() {
    return new SearchFriendFilterUseCases(getSearchRepository());
  }

  private AddToPhotoLineUseCases getAddToPhotoLineUseCases2() {
    return new AddToPhotoLineUseCases(getPhotoLineRepository(), getIUserUseCases());
  }

  private RateUsUseCaseImpl getRateUsUseCaseImpl() {
    return new RateUsUseCaseImpl(
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getUserUseCases(),
        getMessagesUseCases(),
        getChatsUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getIDateTimeUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private LoginCounterUseCases getLoginCounterUseCases2() {
    return new LoginCounterUseCases(
        UserModule_ProvideCurrentUserFactory.proxyProvideCurrentUser(userModule),
        Preconditions.checkNotNull(
            networkComponent.getPrefUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private BillingRepositoryImpl getBillingRepositoryImpl() {
    return new BillingRepositoryImpl(
        Preconditions.checkNotNull(
            networkComponent.getBillingServerDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private QiwiBillingUseCases getQiwiBillingUseCases() {
    return new QiwiBillingUseCases(
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"),
        UserModule_ProvideCurrentUserFactory.proxyProvideCurrentUser(userModule),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private IQiwiBillingUseCases getIQiwiBillingUseCases() {
    return UserModule_ProvideQiwiBillingUseCasesFactory.proxyProvideQiwiBillingUseCases(
        userModule, getQiwiBillingUseCases());
  }

  private volatile Object billingUseCasesImpl = new MemoizedSentinel();

  private BillingUseCasesImpl getBillingUseCasesImpl() {
    Object local = billingUseCasesImpl;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = billingUseCasesImpl;
        if (local instanceof MemoizedSentinel) {
          local = new BillingUseCasesImpl(
            getBilling(),
            getSalesUseCases(),
            Preconditions.checkNotNull(
                networkComponent.getIConfigUseCases(),
                "Cannot return null from a non-@Nullable component method"),
            UserModule_ProvideCurrentUserFactory.proxyProvideCurrentUser(userModule),
            Preconditions.checkNotNull(
                networkComponent.getLoginServiceInterface(),
                "Cannot return null from a non-@Nullable component method"),
            getBillingRepositoryImpl(),
            getLoginCounterUseCases2(),
            getYooKassaBillingServiceUseCases(),
            getGoogleBillingServiceUseCases(),
            getHuaweiBillingServiceUseCases(),
            getIQiwiBillingUseCases(),
            getBalanceRepositoryImpl());
          billingUseCasesImpl = DoubleCheck.reentrantCheck(billingUseCasesImpl, local);
        }
      }
    }
    return (BillingUseCasesImpl) local;
  }

  private AdsUseCases getAdsUseCases2() {
    return new AdsUseCases(
        getAdsComponent(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private BalanceUseCases getBalanceUseCases2() {
    return new BalanceUseCases(getBalanceRepositoryImpl());
  }

  private VideoStreamFansRatingRepositoryImpl getVideoStreamFansRatingRepositoryImpl() {
    return new VideoStreamFansRatingRepositoryImpl(
        Preconditions.checkNotNull(
            networkComponent.getVideoStreamServerDataSource(),
            "Cannot return null from a non-@Nullable component method"),
        new StreamFansLocalDataSource());
  }

  private StreamFansUseCasesImpl getStreamFansUseCasesImpl() {
    return new StreamFansUseCasesImpl(
        getVideoStreamFansRatingRepositoryImpl(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getIUserUseCases());
  }

  private Picasso getPicasso() {
    return VideoStreamsUserModule_PicassoFactory.proxyPicasso(
        videoStreamsUserModule,
        Preconditions.checkNotNull(
            networkComponent.getImageFastCacheDataSource(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private VideoStreamUseCasesImpl getVideoStreamUseCasesImpl() {
    return new VideoStreamUseCasesImpl(
        getStreamsRepository(),
        getIUserUseCases(),
        getBalanceRepositoryImpl(),
        getStreamFansUseCasesImpl(),
        getPicasso(),
        Preconditions.checkNotNull(
            networkComponent.getLoginServiceInterface(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getResourceLoaderUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private VideoStreamModeratorsUseCases getVideoStreamModeratorsUseCases() {
    return new VideoStreamModeratorsUseCases(
        getIUserUseCases(),
        getVideoStreamsUseCases(),
        getStreamsRepository(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private VideoStreamUserActionsUseCases getVideoStreamUserActionsUseCases2() {
    return new VideoStreamUserActionsUseCases(
        getVideoStreamUserRolesUseCases(),
        getVideoStreamsUseCases(),
        getVideoStreamModeratorsUseCases(),
        getConversationUseCases());
  }

  private VideoStreamUserRolesUseCases getVideoStreamUserRolesUseCases2() {
    return new VideoStreamUserRolesUseCases(
        getVideoStreamsUseCases(), getVideoStreamModeratorsUseCases(), getIUserUseCases());
  }

  private BroadcastRepository getBroadcastRepository() {
    return new BroadcastRepository(
        Preconditions.checkNotNull(
            networkComponent.getBroadcastDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private RewardedActionRepositoryImpl getRewardedActionRepositoryImpl() {
    return new RewardedActionRepositoryImpl(
        Preconditions.checkNotNull(
            networkComponent.getActivityServerDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private RewardedVideoAdsDataSourceImpl getRewardedVideoAdsDataSourceImpl() {
    return new RewardedVideoAdsDataSourceImpl(
        Preconditions.checkNotNull(
            networkComponent.getResourcesProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getClientComponent(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private RewardedVideoAdsRepositoryImpl getRewardedVideoAdsRepositoryImpl() {
    return new RewardedVideoAdsRepositoryImpl(getRewardedVideoAdsDataSourceImpl());
  }

  private YandexMediationUseCases getYandexMediationUseCases() {
    return new YandexMediationUseCases(
        getIUserUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private RewardedVideoAdsUseCasesImpl getRewardedVideoAdsUseCasesImpl() {
    return new RewardedVideoAdsUseCasesImpl(
        getRewardedVideoAdsRepositoryImpl(), getYandexMediationUseCases());
  }

  private RewardedActionUseCasesImpl getRewardedActionUseCasesImpl() {
    return new RewardedActionUseCasesImpl(
        getRewardedActionRepositoryImpl(),
        getRewardedVideoAdsUseCasesImpl(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIDateTimeUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getIUserUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getPrefUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private BroadcastUseCases getBroadcastUseCases2() {
    return new BroadcastUseCases(
        getBroadcastRepository(),
        getIUserUseCases(),
        getBalanceRepositoryImpl(),
        Preconditions.checkNotNull(
            networkComponent.getRegionUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIDateTimeUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getPrefUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getICommonNavigator(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getNotificationUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIImageUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getRewardedActionUseCasesImpl());
  }

  private StreamsDataBase getStreamsDataBase() {
    return StreamsDbModule_ProvideStreamDataBaseFactory.proxyProvideStreamDataBase(
        streamsDbModule,
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private StreamInfoDao getStreamInfoDao() {
    return StreamsDbModule_ProvideStreamInfoDaoFactory.proxyProvideStreamInfoDao(
        streamsDbModule, getStreamsDataBase());
  }

  private StreamChatDao getStreamChatDao() {
    return StreamsDbModule_ProvideStreamChatDaoFactory.proxyProvideStreamChatDao(
        streamsDbModule, getStreamsDataBase());
  }

  private StreamInfoMessagesDao getStreamInfoMessagesDao() {
    return StreamsDbModule_ProvideStreamInfoMessagesDaoFactory.proxyProvideStreamInfoMessagesDao(
        streamsDbModule, getStreamsDataBase());
  }

  private StreamHosterInfoDao getStreamHosterInfoDao() {
    return StreamsDbModule_ProvideStreamHosterInfoDaoFactory.proxyProvideStreamHosterInfoDao(
        streamsDbModule, getStreamsDataBase());
  }

  private StreamAuthDao getStreamAuthDao() {
    return StreamsDbModule_ProvideStreamAuthDaoFactory.proxyProvideStreamAuthDao(
        streamsDbModule, getStreamsDataBase());
  }

  private StreamPaidDao getStreamPaidDao() {
    return StreamsDbModule_ProvideStreamPaidDaoFactory.proxyProvideStreamPaidDao(
        streamsDbModule, getStreamsDataBase());
  }

  private StreamPaidRatingDao getStreamPaidRatingDao() {
    return StreamsDbModule_ProvideStreamPaidRatingDaoFactory.proxyProvideStreamPaidRatingDao(
        streamsDbModule, getStreamsDataBase());
  }

  private StreamsListDao getStreamsListDao() {
    return StreamsDbModule_ProvideStreamListDaoFactory.proxyProvideStreamListDao(
        streamsDbModule, getStreamsDataBase());
  }

  private StreamAvailableGiftsDao getStreamAvailableGiftsDao() {
    return StreamsDbModule_ProvideStreamAvailableGiftListDaoFactory
        .proxyProvideStreamAvailableGiftListDao(streamsDbModule, getStreamsDataBase());
  }

  private VideoStreamsLocalDataSource getVideoStreamsLocalDataSource() {
    return new VideoStreamsLocalDataSource(
        getStreamInfoDao(),
        getStreamChatDao(),
        getStreamInfoMessagesDao(),
        getStreamHosterInfoDao(),
        getStreamAuthDao(),
        getStreamPaidDao(),
        getStreamPaidRatingDao(),
        getStreamsListDao(),
        getStreamAvailableGiftsDao());
  }

  private VideoStreamRepository getVideoStreamRepository() {
    return new VideoStreamRepository(
        Preconditions.checkNotNull(
            networkComponent.getVideoStreamServerDataSource(),
            "Cannot return null from a non-@Nullable component method"),
        getVideoStreamsLocalDataSource());
  }

  private DeviceTrackerRepositoryImpl getDeviceTrackerRepositoryImpl() {
    return new DeviceTrackerRepositoryImpl(
        Preconditions.checkNotNull(
            networkComponent.getDeviceInfoDataSource(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getDeviceTrackerDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private IDeviceTrackerRepository getIDeviceTrackerRepository() {
    return UserModule_GetDeviceTrackerRepositoryFactory.proxyGetDeviceTrackerRepository(
        userModule, getDeviceTrackerRepositoryImpl());
  }

  private DeviceTrackerUseCasesImpl getDeviceTrackerUseCasesImpl() {
    return new DeviceTrackerUseCasesImpl(
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getIDeviceTrackerRepository(),
        Preconditions.checkNotNull(
            networkComponent.getSensorInfoRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getApkInfoRepository(),
            "Cannot return null from a non-@Nullable component method"),
        getIUserUseCases());
  }

  private ChatsServerDataSourceImpl getChatsServerDataSourceImpl() {
    return new ChatsServerDataSourceImpl(
        Preconditions.checkNotNull(
            networkComponent.getIServerDataSource(),
            "Cannot return null from a non-@Nullable component method"),
        getIUserUseCases());
  }

  private IChatsServerDataSource getIChatsServerDataSource() {
    return UserModule_ProvideChatsServerDataSourceFactory.proxyProvideChatsServerDataSource(
        userModule, getChatsServerDataSourceImpl());
  }

  private ChatsRepositoryImpl getChatsRepositoryImpl() {
    return userScoped(ChatsRepositoryImpl.class, () -> new ChatsRepositoryImpl(
        getIChatsServerDataSource(), new RxSchedulersProvider(), getIUserUseCases()));
  }

  private IChatsRepository getIChatsRepository() {
    return UserModule_ProvideIConversationRepositoryFactory.proxyProvideIConversationRepository(
        userModule, getChatsRepositoryImpl());
  }

  private ChatsUseCasesImpl getChatsUseCasesImpl() {
    return userScoped(ChatsUseCasesImpl.class, () -> new ChatsUseCasesImpl(
        getIChatsRepository(),
        getChatParticipantsUseCases(),
        getIUserUseCases(),
        getFriendsUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getSupportUseCases(),
            "Cannot return null from a non-@Nullable component method")));
  }

  private ChatListServerDataSourceImpl getChatListServerDataSourceImpl() {
    return userScoped(ChatListServerDataSourceImpl.class, () -> new ChatListServerDataSourceImpl(
        Preconditions.checkNotNull(
            networkComponent.getIServerDataSource(),
            "Cannot return null from a non-@Nullable component method"),
        getIUserUseCases()));
  }

  private IChatListServerDataSource getIChatListServerDataSource() {
    return UserModule_ProvideChatListServerDataSourceFactory.proxyProvideChatListServerDataSource(
        userModule, getChatListServerDataSourceImpl());
  }

  private ChatsListRepositoryImpl getChatsListRepositoryImpl() {
    return userScoped(ChatsListRepositoryImpl.class, () -> new ChatsListRepositoryImpl(getIChatListServerDataSource(), new RxSchedulersProvider()));
  }

  private IChatsListRepository getIChatsListRepository() {
    return UserModule_ProvideIChatsListRepositoryFactory.proxyProvideIChatsListRepository(
        userModule, getChatsListRepositoryImpl());
  }

  private ChatsListUseCasesImpl getChatsListUseCasesImpl() {
    return userScoped(ChatsListUseCasesImpl.class, () -> new ChatsListUseCasesImpl(
        getIChatsListRepository(), getIChatsRepository(), getIUserUseCases()));
  }

  private ChatParticipantsUseCasesImpl getChatParticipantsUseCasesImpl() {
    return userScoped(ChatParticipantsUseCasesImpl.class, () -> new ChatParticipantsUseCasesImpl(getIChatsRepository(), getIUserUseCases()));
  }

  private MessageStatusUseCaseImpl getMessageStatusUseCaseImpl() {
    return new MessageStatusUseCaseImpl(
        getIUserUseCases(),
        getMessagesUseCases(),
        getChatsUseCases(),
        getChatParticipantsUseCases());
  }

  private LinkNavigatorImpl getLinkNavigatorImpl() {
    return new LinkNavigatorImpl(getDeepLinkNavigator());
  }

  private DrawerNavigator getDrawerNavigator2() {
    return new DrawerNavigator(getMainScreenNavigator());
  }

  private OpenVideoStreamNavigatorImpl getOpenVideoStreamNavigatorImpl() {
    return new OpenVideoStreamNavigatorImpl(
        getVideoStreamsUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getStatUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private OfferwallRepositoryImpl getOfferwallRepositoryImpl() {
    return new OfferwallRepositoryImpl(
        Preconditions.checkNotNull(
            networkComponent.getPrefUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private OfferwallUseCasesImpl getOfferwallUseCasesImpl() {
    return new OfferwallUseCasesImpl(
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getIUserUseCases(),
        getOfferwallRepositoryImpl());
  }

  private IronSourceOfferwallNavigator getIronSourceOfferwallNavigator() {
    return new IronSourceOfferwallNavigator(
        getOfferwallUseCasesImpl(),
        Preconditions.checkNotNull(
            networkComponent.getICommonNavigator(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getLoginServiceInterface(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private BroadcastNavigator getBroadcastNavigator2() {
    return new BroadcastNavigator(getIUserUseCases(), getBroadcastUseCases2());
  }

  private DeepLinkNavigator getDeepLinkNavigator2() {
    return new DeepLinkNavigator(
        Preconditions.checkNotNull(
            networkComponent.getIServerDataSource(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getDeepLinkUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getBroadcastUseCases2(),
        UserModule_ProvideCurrentUserFactory.proxyProvideCurrentUser(userModule),
        getVipNavigator(),
        getUserNavigator(),
        Preconditions.checkNotNull(
            networkComponent.getMessagingNavigator(),
            "Cannot return null from a non-@Nullable component method"),
        getGiftsNavigator(),
        Preconditions.checkNotNull(
            networkComponent.getSupportNavigator(),
            "Cannot return null from a non-@Nullable component method"),
        getOpenVideoStreamNavigatorImpl(),
        getGamesUseCases(),
        getSelectNavigator(),
        getIronSourceOfferwallNavigator(),
        getBroadcastNavigator2(),
        Preconditions.checkNotNull(
            networkComponent.getAuthStorage(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private QuestionnaireNavigator getQuestionnaireNavigator2() {
    return new QuestionnaireNavigator(getOnboardingUseCasesImpl());
  }

  private QiwiPaymentServerDataSource getQiwiPaymentServerDataSource() {
    return new QiwiPaymentServerDataSource(
        Preconditions.checkNotNull(
            networkComponent.getIServerDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private QiwiPaymentRepository getQiwiPaymentRepository2() {
    return new QiwiPaymentRepository(getQiwiPaymentServerDataSource());
  }

  private ISystemInfoUseCases getISystemInfoUseCases() {
    return UserModule_ProvideISystemInfoUseCasesFactory.proxyProvideISystemInfoUseCases(
        userModule, new SystemInfoUseCases());
  }

  private ProfileInteractor getProfileInteractor() {
    return new ProfileInteractor(
        ProfileModule_ProvideRepositoryFactory.proxyProvideRepository(profileModule));
  }

  private AudioRepositoryImpl getAudioRepositoryImpl() {
    return new AudioRepositoryImpl(
        Preconditions.checkNotNull(
            networkComponent.getResourcesProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private IAudioRepository getIAudioRepository() {
    return AudioUserModule_RepositoryFactory.proxyRepository(
        audioUserModule, getAudioRepositoryImpl());
  }

  private ExoAudioPlayer getExoAudioPlayer() {
    return userScoped(ExoAudioPlayer.class, () -> new ExoAudioPlayer(
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method")));
  }

  private AudioUseCasesImpl getAudioUseCasesImpl() {
    return userScoped(AudioUseCasesImpl.class, () -> new AudioUseCasesImpl(
        getIAudioRepository(),
        Preconditions.checkNotNull(
            networkComponent.getResourcesProvider(),
            "Cannot return null from a non-@Nullable component method"),
        getExoAudioPlayer()));
  }

  private StoriesUseCases getStoriesUseCases2() {
    return new StoriesUseCases(
        Preconditions.checkNotNull(
            networkComponent.getStoriesRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getResourceLoaderUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private CasinoQuestsServerDataSource getCasinoQuestsServerDataSource() {
    return new CasinoQuestsServerDataSource(
        Preconditions.checkNotNull(
            networkComponent.getIServerDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private CasinoQuestsRepository getCasinoQuestsRepository() {
    return new CasinoQuestsRepository(
        getCasinoQuestsServerDataSource(), new CasinoQuestsLocalDataSource());
  }

  private CasinoQuestsUseCases getCasinoQuestsUseCases2() {
    return new CasinoQuestsUseCases(
        getCasinoQuestsRepository(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getIUserUseCases());
  }

  private CameraNavigator getCameraNavigator2() {
    return new CameraNavigator(
        getIUserUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private MediaNavigator getMediaNavigator2() {
    return new MediaNavigator(
        Preconditions.checkNotNull(
            networkComponent.getICommonNavigator(),
            "Cannot return null from a non-@Nullable component method"),
        getCameraNavigator2());
  }

  private InterestsTagsServerDataSourceImpl getInterestsTagsServerDataSourceImpl() {
    return new InterestsTagsServerDataSourceImpl(
        Preconditions.checkNotNull(
            networkComponent.getIServerDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private IInterestsTagsServerDataSource getIInterestsTagsServerDataSource() {
    return UserModule_ProvideInterestsTagsDataSourceFactory.proxyProvideInterestsTagsDataSource(
        userModule, getInterestsTagsServerDataSourceImpl());
  }

  private InterestsTagsRepositoryImpl getInterestsTagsRepositoryImpl() {
    return new InterestsTagsRepositoryImpl(getIInterestsTagsServerDataSource());
  }

  private IInterestsTagsRepository getIInterestsTagsRepository() {
    return UserModule_ProvideInterestsTagsRepositoryFactory.proxyProvideInterestsTagsRepository(
        userModule, getInterestsTagsRepositoryImpl());
  }

  private InterestsTagsUseCases getInterestsTagsUseCases() {
    return new InterestsTagsUseCases(
        getIUserUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getIInterestsTagsRepository());
  }

  private BirthdayUseCasesImpl getBirthdayUseCasesImpl() {
    return new BirthdayUseCasesImpl(
        getIUserUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getIDateTimeUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        new BirthdayRepositoryImpl());
  }

  private VipRepositoryImpl getVipRepositoryImpl() {
    return new VipRepositoryImpl(getIUserUseCases());
  }

  private IVipRepository getIVipRepository() {
    return UserModule_ProvideVipRepositoryFactory.proxyProvideVipRepository(
        userModule, getVipRepositoryImpl());
  }

  private VipUseCasesImpl getVipUseCasesImpl() {
    return new VipUseCasesImpl(
        UserModule_ProvideCurrentUserFactory.proxyProvideCurrentUser(userModule),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getIUserUseCases(),
        getBilling(),
        getIVipRepository());
  }

  private VipNavigatorImpl getVipNavigatorImpl() {
    return new VipNavigatorImpl(
        UserModule_ProvideCurrentUserFactory.proxyProvideCurrentUser(userModule),
        getVipUseCasesImpl(),
        Preconditions.checkNotNull(
            networkComponent.getICommonNavigator(),
            "Cannot return null from a non-@Nullable component method"),
        getBilling());
  }

  private IBillingConfirmPaidActionNavigator getIBillingConfirmPaidActionNavigator() {
    return UserModule_ProvideBillingConfirmPaidActionNavigatorFactory
        .proxyProvideBillingConfirmPaidActionNavigator(
            userModule, new BillingConfirmPaidActionNavigatorImpl());
  }

  private BillingNavigator getBillingNavigator2() {
    return new BillingNavigator(
        getBillingUseCasesImpl(),
        getConversationUseCases(),
        getStickersUseCasesImpl(),
        getComplimentsUseCasesImpl(),
        getPhotoLineUseCases2(),
        getBroadcastUseCases2(),
        getIBilling(),
        UserModule_ProvideCurrentUserFactory.proxyProvideCurrentUser(userModule),
        getBillingStoreNavigator(),
        getIBillingConfirmPaidActionNavigator(),
        Preconditions.checkNotNull(
            networkComponent.getICommonNavigator(),
            "Cannot return null from a non-@Nullable component method"),
        getVideoStreamsUseCases(),
        getRewardedActionUseCasesImpl(),
        getRewardedAdNavigator(),
        getUserUseCases(),
        getBalanceRepositoryImpl(),
        Preconditions.checkNotNull(
            networkComponent.getPrefUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SessionStatisticsUseCasesImpl getSessionStatisticsUseCasesImpl() {
    return new SessionStatisticsUseCasesImpl(
        new SessionStatisticsRepositoryImpl(),
        Preconditions.checkNotNull(
            networkComponent.getNotificationUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getICommonNavigator(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private MediaDataSource getMediaDataSource() {
    return new MediaDataSource(
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIServerDataSource(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIFakeIdUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIDateTimeUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIMemoryManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getImageCompressUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getStatUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SendingMediaMessagesRepoImpl getSendingMediaMessagesRepoImpl() {
    return userScoped(SendingMediaMessagesRepoImpl.class, () -> new SendingMediaMessagesRepoImpl(getMediaDataSource()));
  }

  private ISendingMediaMessagesRepo getISendingMediaMessagesRepo() {
    return UserModule_ProvideIMediaMessagesRepoFactory.proxyProvideIMediaMessagesRepo(
        userModule, getSendingMediaMessagesRepoImpl());
  }

  private IAudioMessages getIAudioMessages() {
    return UserModule_ProvideIAudioMessagesFactory.proxyProvideIAudioMessages(
        userModule, getAudioMessagesComponent());
  }

  private ExchangeNavigator getExchangeNavigator2() {
    return new ExchangeNavigator(
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ExchangeServerDataSource getExchangeServerDataSource() {
    return new ExchangeServerDataSource(
        Preconditions.checkNotNull(
            networkComponent.getIServerDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ExchangeRepository getExchangeRepository() {
    return new ExchangeRepository(getExchangeServerDataSource());
  }

  private ExchangeUseCases getExchangeUseCases2() {
    return new ExchangeUseCases(
        getExchangeRepository(),
        Preconditions.checkNotNull(
            networkComponent.getICommonNavigator(),
            "Cannot return null from a non-@Nullable component method"),
        getIUserUseCases(),
        getBalanceRepositoryImpl(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getAccountUseCases());
  }

  private StreamOnboardingUseCasesImpl getStreamOnboardingUseCasesImpl() {
    return new StreamOnboardingUseCasesImpl(
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getPrefUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getIUserUseCases(),
        getVideoStreamModeratorsUseCases());
  }

  private StreamRatingRepository getStreamRatingRepository() {
    return new StreamRatingRepository(
        Preconditions.checkNotNull(
            networkComponent.getStreamerWithdrawalServerDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private StreamRatingUseCasesImpl getStreamRatingUseCasesImpl() {
    return new StreamRatingUseCasesImpl(
        getVideoStreamsUseCases(),
        getExchangeUseCases2(),
        getIUserUseCases(),
        getStreamRatingRepository(),
        getBalanceRepositoryImpl());
  }

  private InAppPurchaseServiceNavigatorImpl getInAppPurchaseServiceNavigatorImpl() {
    return new InAppPurchaseServiceNavigatorImpl(
        getHuaweiBillingServiceUseCases(),
        getGoogleBillingServiceUseCases(),
        getYooKassaBillingServiceUseCases(),
        getYooKassaUseCases(),
        getUserUseCases());
  }

  private InnerSubscriptionRepository getInnerSubscriptionRepository() {
    return new InnerSubscriptionRepository(
        Preconditions.checkNotNull(
            networkComponent.getInnerSubscriptionServerDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private IInnerSubscriptionRepository getIInnerSubscriptionRepository() {
    return UserModule_ProvidePaidAccountRepositoryFactory.proxyProvidePaidAccountRepository(
        userModule, getInnerSubscriptionRepository());
  }

  private InterstitialAdsUseCases getInterstitialAdsUseCases2() {
    return new InterstitialAdsUseCases(
        Preconditions.checkNotNull(
            networkComponent.getInterstitialAdsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        getIUserUseCases());
  }

  private FriendsRepositoryImpl getFriendsRepositoryImpl() {
    return new FriendsRepositoryImpl(getFriendsLocalDataSource(), getFriendsServerDataSource());
  }

  private RewardedActionNavigator getRewardedActionNavigator() {
    return new RewardedActionNavigator(
        getRewardedActionUseCasesImpl(),
        Preconditions.checkNotNull(
            networkComponent.getStatUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private RichTextInteractor getRichTextInteractor2() {
    return new RichTextInteractor(
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private InnerAdsRepositoryImpl getInnerAdsRepositoryImpl() {
    return new InnerAdsRepositoryImpl(
        Preconditions.checkNotNull(
            networkComponent.getInnerAdsServerDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private InnerAdvertisingUsesCasesImpl getInnerAdvertisingUsesCasesImpl() {
    return new InnerAdvertisingUsesCasesImpl(
        getInnerAdsRepositoryImpl(),
        Preconditions.checkNotNull(
            networkComponent.getPrefUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private GamesUseCasesImpl getGamesUseCasesImpl() {
    return new GamesUseCasesImpl(
        getIUserUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getPrefUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SalesRepository getSalesRepository() {
    return new SalesRepository(
        Preconditions.checkNotNull(
            networkComponent.getSalesDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ISalesRepository getISalesRepository() {
    return UserModule_SalesRepositoryFactory.proxySalesRepository(userModule, getSalesRepository());
  }

  private VideoStreamCompetitionUseCasesImpl getVideoStreamCompetitionUseCasesImpl() {
    return new VideoStreamCompetitionUseCasesImpl(
        Preconditions.checkNotNull(
            networkComponent.getIDateTimeUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.provideCompetitionRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ZoneQuizRepository getZoneQuizRepository() {
    return new ZoneQuizRepository(
        Preconditions.checkNotNull(
            networkComponent.getZoneQuizDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private IZoneQuizRepository getIZoneQuizRepository() {
    return UserModule_ProvideZoneQuizRepositoryFactory.proxyProvideZoneQuizRepository(
        userModule, getZoneQuizRepository());
  }

  private GoogleInAppPurchaseProviderDataSource getGoogleInAppPurchaseProviderDataSource() {
    return new GoogleInAppPurchaseProviderDataSource(
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private GoogleInAppPurchaseRepository getGoogleInAppPurchaseRepository() {
    return new GoogleInAppPurchaseRepository(
        getGoogleInAppPurchaseProviderDataSource(),
        Preconditions.checkNotNull(
            networkComponent.getIAPServerDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private volatile Object googleBillingServiceUseCasesImpl = new MemoizedSentinel();

  private GoogleBillingServiceUseCasesImpl getGoogleBillingServiceUseCasesImpl() {
    Object local = googleBillingServiceUseCasesImpl;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = googleBillingServiceUseCasesImpl;
        if (local instanceof MemoizedSentinel) {
          local = new GoogleBillingServiceUseCasesImpl(
            getIUserUseCases(),
            getBalanceRepositoryImpl(),
            Preconditions.checkNotNull(
                networkComponent.getCoreServiceUseCases(),
                "Cannot return null from a non-@Nullable component method"),
            getGoogleInAppPurchaseRepository(),
            Preconditions.checkNotNull(
                networkComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                networkComponent.getIConfigUseCases(),
                "Cannot return null from a non-@Nullable component method"));
          googleBillingServiceUseCasesImpl = DoubleCheck.reentrantCheck(googleBillingServiceUseCasesImpl, local);
        }
      }
    }
    return (GoogleBillingServiceUseCasesImpl) local;
  }

  private HuaweiInAppPurchaseRepository getHuaweiInAppPurchaseRepository() {
    return new HuaweiInAppPurchaseRepository(
        new HuaweiInAppPurchaseProviderDataSource(),
        Preconditions.checkNotNull(
            networkComponent.getIAPServerDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private HuaweiBillingUseCasesImpl getHuaweiBillingUseCasesImpl() {
    return new HuaweiBillingUseCasesImpl(
        getIUserUseCases(),
        getBalanceRepositoryImpl(),
        Preconditions.checkNotNull(
            networkComponent.getCoreServiceUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getHuaweiInAppPurchaseRepository(),
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private YooKassaWebServerDataSource getYooKassaWebServerDataSource() {
    return new YooKassaWebServerDataSource(
        Preconditions.checkNotNull(
            networkComponent.getIServerDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private IYooKassaWebServerDataSource getIYooKassaWebServerDataSource() {
    return UserModule_QiwiPageServerDataSourceFactory.proxyQiwiPageServerDataSource(
        userModule, getYooKassaWebServerDataSource());
  }

  private YooKassaWebBillingRepository getYooKassaWebBillingRepository() {
    return new YooKassaWebBillingRepository(getIYooKassaWebServerDataSource());
  }

  private IYooKassaWebBillingRepository getIYooKassaWebBillingRepository() {
    return UserModule_QiwiPageBillingRepositoryFactory.proxyQiwiPageBillingRepository(
        userModule, getYooKassaWebBillingRepository());
  }

  private YooKassaBillingServiceUseCasesImpl getYooKassaBillingServiceUseCasesImpl() {
    return new YooKassaBillingServiceUseCasesImpl(
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"),
        UserModule_ProvideCurrentUserFactory.proxyProvideCurrentUser(userModule),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private GiftsNavigator getGiftsNavigator2() {
    return new GiftsNavigator(getRewardedActionUseCasesImpl());
  }

  private GiftsUseCasesImpl getGiftsUseCasesImpl() {
    return new GiftsUseCasesImpl(
        Preconditions.checkNotNull(
            networkComponent.getGiftsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        getIUserUseCases());
  }

  private VideoStreamModerationActionsStatHelper getVideoStreamModerationActionsStatHelper() {
    return new VideoStreamModerationActionsStatHelper(getVideoStreamUserRolesUseCases());
  }

  private StreamBottomSheetsFactory getStreamBottomSheetsFactory() {
    return new StreamBottomSheetsFactory(getVideoStreamModerationActionsStatHelper());
  }

  private VideoStreamNavigatorImpl getVideoStreamNavigatorImpl() {
    return new VideoStreamNavigatorImpl(
        getConversationUseCases(),
        getSelectNavigator(),
        getVideoStreamsUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getICommonNavigator(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getIUserUseCases(),
        getVideoStreamUserRolesUseCases(),
        getFriendsUseCases(),
        getBillingNavigator(),
        getIBilling(),
        getGiftsNavigator(),
        getStreamBottomSheetsFactory(),
        new VideoStreamWeakDialogsNavigatorImpl());
  }

  private VideoStreamModerNavigatorImpl getVideoStreamModerNavigatorImpl() {
    return new VideoStreamModerNavigatorImpl(
        getStreamBottomSheetsFactory(), new VideoStreamWeakDialogsNavigatorImpl());
  }

  private StreamCompetitionNavigatorImpl getStreamCompetitionNavigatorImpl() {
    return new StreamCompetitionNavigatorImpl(
        getVideoStreamNavigatorImpl(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getVideoStreamCompetitionUseCasesImpl());
  }

  private MegaChatUseCasesImpl getMegaChatUseCasesImpl() {
    return new MegaChatUseCasesImpl(
        Preconditions.checkNotNull(
            networkComponent.getPrefUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private MessageToTopIntentDao getMessageToTopIntentDao() {
    return ChatsDbModule_ProvideMessageToTopIntentDaoFactory.proxyProvideMessageToTopIntentDao(
        chatsDbModule, getChatsDataBase());
  }

  private MessageToTopRepositoryImpl getMessageToTopRepositoryImpl() {
    return userScoped(MessageToTopRepositoryImpl.class, () -> new MessageToTopRepositoryImpl(getMessageToTopIntentDao()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.userModule = builder.userModule;
    this.networkComponent = builder.networkComponent;
    this.messagingUserModule = builder.messagingUserModule;
    this.chatsDbModule = builder.chatsDbModule;
    this.searchRangeCalculatorModule = builder.searchRangeCalculatorModule;
    this.videoStreamsUserModule = builder.videoStreamsUserModule;
    this.videoStreamUserActionsModule = builder.videoStreamUserActionsModule;
    this.videoStreamUserRolesModule = builder.videoStreamUserRolesModule;
    this.streamsDbModule = builder.streamsDbModule;
    this.profileModule = builder.profileModule;
    this.audioUserModule = builder.audioUserModule;
    this.kamaTokenProviderModule = builder.kamaTokenProviderModule;
    this.messageToTopRepositoryModule = builder.messageToTopRepositoryModule;
  }

  @Override
  public IUserUseCases getIUserUseCases() {
    return UserModule_ProvideUserUseCasesFactory.proxyProvideUserUseCases(
        userModule, getUserUseCases());
  }

  @Override
  public ITimerUseCases getTimerUseCases() {
    return UserModule_ProvideTimerUseCasesFactory.proxyProvideTimerUseCases(
        userModule, new TimerUseCases());
  }

  @Override
  public IAccountUseCases getAccountUseCases() {
    return UserModule_ProvideAccountUseCasesFactory.proxyProvideAccountUseCases(
        userModule, getAccountUseCases2());
  }

  @Override
  public NotificationsUserScopeUseCases getNotificationsUseCases() {
    return new NotificationsUserScopeUseCases(
        Preconditions.checkNotNull(
            networkComponent.getNotificationUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getUserUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getIImageUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getFriendsUseCases(),
        new GuestsComponent());
  }

  @Override
  public NotificationsAppScopeUseCases getNotificationsAppScopeUseCases() {
    return Preconditions.checkNotNull(
        networkComponent.getNotificationsManagerComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ICoreServiceUseCases getCoreServiceUseCases() {
    return Preconditions.checkNotNull(
        networkComponent.getCoreServiceUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IUserSessionUseCases getUserSessionUseCases() {
    return UserModule_ProvideUserSessionUseCasesFactory.proxyProvideUserSessionUseCases(
        userModule, new UserSessionUseCasesImpl());
  }

  @Override
  public ISymbolFilterUseCases getSymbolFilterUseCases() {
    return UserModule_ProvideISymbolFilterUseCasesFactory.proxyProvideISymbolFilterUseCases(
        userModule, getSymbolFilterUseCases2());
  }

  @Override
  public IOnboardingUseCases getOnboardingUseCases() {
    return getOnboardingUseCasesImpl();
  }

  @Override
  public IOnlineStatusUseCases getOnlineStatusUseCases() {
    return UserModule_ProvideOnlineStatusUseCasesFactory.proxyProvideOnlineStatusUseCases(
        userModule, getOnlineStatusUseCases2());
  }

  @Override
  public IPrefsUseCases getPrefUseCases() {
    return Preconditions.checkNotNull(
        networkComponent.getPrefUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IMainScreenNavigator getMainScreenNavigator() {
    return UserModule_ProvideMainScreenNavigatorFactory.proxyProvideMainScreenNavigator(
        userModule, getMainScreenNavigator2());
  }

  @Override
  public ISelectNavigator getSelectNavigator() {
    return UserModule_ProvideSelectNavigatorFactory.proxyProvideSelectNavigator(
        userModule, getSelectNavigatorImpl());
  }

  @Override
  public IFriendsUseCases getFriendsUseCases() {
    return UserModule_ProvideFriendsUseCasesFactory.proxyProvideFriendsUseCases(
        userModule, getFriendsUseCases2());
  }

  @Override
  public IUserNavigator getUserNavigator() {
    return UserModule_ProvideIUserNavigatorFactory.proxyProvideIUserNavigator(
        userModule, new UserNavigator());
  }

  @Override
  public ITextUseCases getTextUseCases() {
    return Preconditions.checkNotNull(
        networkComponent.getTextUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IRegionUseCases getRegionUseCases() {
    return Preconditions.checkNotNull(
        networkComponent.getRegionUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ILocationUseCases getLocationUseCases() {
    return Preconditions.checkNotNull(
        networkComponent.getILocationUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IFriendsLocalDataSource getFriendsLocalDataSource() {
    return UserModule_ProvideFriendsLocalDataSourceFactory.proxyProvideFriendsLocalDataSource(
        userModule, getFriendsLocalDataSource2());
  }

  @Override
  public IFriendsServerDataSource getFriendsServerDataSource() {
    return UserModule_ProvideFriendsServerDataSourceFactory.proxyProvideFriendsServerDataSource(
        userModule, getFriendsServerDataSourceImpl());
  }

  @Override
  public IFriendsListSortTaskDecorator getFriendsListSortTaskDecorator() {
    return UserModule_ProvideFriendsListSortTaskDecoratorFactory
        .proxyProvideFriendsListSortTaskDecorator(userModule, new FriendsListSortTaskDecorator());
  }

  @Override
  public ICommonNavigator getICommonNavigator() {
    return Preconditions.checkNotNull(
        networkComponent.getICommonNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CurrentUserInfo getCurrentUser() {
    return UserModule_ProvideCurrentUserFactory.proxyProvideCurrentUser(userModule);
  }

  @Override
  public ISmilesComponent getSmilesComponent() {
    return Preconditions.checkNotNull(
        networkComponent.getSmilesComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IScreenshotLocker getScreenshotLocker() {
    return UserModule_GetScreenshotLockerFactory.proxyGetScreenshotLocker(
        userModule, getScreenshotLocker2());
  }

  @Override
  public IScreenshotLockUseCases getScreenshotLockUseCases() {
    return UserModule_GetScreenshotLockUseCasesFactory.proxyGetScreenshotLockUseCases(
        userModule, getScreenshotLockUseCases2());
  }

  @Override
  public IComplimentsUseCases getComplimentsUseCases() {
    return getComplimentsUseCasesImpl();
  }

  @Override
  public IInAppNotificationsUseCases getInAppNotificationsUseCases() {
    return new InAppNotificationsUseCases();
  }

  @Override
  public INotificationsUseCases getNotificationUseCases() {
    return Preconditions.checkNotNull(
        networkComponent.getNotificationUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IConfigUseCases getConfigUseCases() {
    return Preconditions.checkNotNull(
        networkComponent.getIConfigUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IMessagesUseCases getMessagesUseCases() {
    return UserModule_ProvideMessagesUseCasesFactory.proxyProvideMessagesUseCases(
        userModule, getMessagesUseCasesImpl());
  }

  @Override
  public IAuthStatUseCase getAuthStatUseCase() {
    return Preconditions.checkNotNull(
        networkComponent.getAuthStatUseCase(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IChatsUseCases getChatsUseCases() {
    return UserModule_ProvideChatsUseCasesFactory.proxyProvideChatsUseCases(
        userModule, getChatsUseCasesImpl());
  }

  @Override
  public IConversationUseCases getConversationUseCases() {
    return UserModule_ProvideConversationUseCasesFactory.proxyProvideConversationUseCases(
        userModule, getConversationUseCasesImpl());
  }

  @Override
  public IChatsListPageUseCases getChatsListPageUseCases() {
    return UserModule_ProvideChatsListPageUseCasesFactory.proxyProvideChatsListPageUseCases(
        userModule, getChatsListPageUseCasesImpl());
  }

  @Override
  public IRenderScriptProvider getRenderScriptProvider() {
    return Preconditions.checkNotNull(
        networkComponent.getRenderScriptProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ISearchUsersFilterUseCases getSearchUsersFilterUseCases() {
    return getSearchUsersFilterUseCases2();
  }

  @Override
  public ISearchUsersUseCases getSearchUsersUseCases() {
    return getSearchUsersUseCases2();
  }

  @Override
  public ISearchIteratorUseCases getSearchIteratorUseCases() {
    return UserModule_ProvideSearchIteratorUseCasesFactory.proxyProvideSearchIteratorUseCases(
        userModule, getSearchIteratorUseCasesImpl());
  }

  @Override
  public ISearchFriendFilterUseCases getSearchFriendFilterUseCases() {
    return getSearchFriendFilterUseCases2();
  }

  @Override
  public IAddToPhotoLineUseCases getAddToPhotoLineUseCases() {
    return getAddToPhotoLineUseCases2();
  }

  @Override
  public IRateUsUseCase getRateUseUseCases() {
    return UserModule_ProvideRateUsUseCasesFactory.proxyProvideRateUsUseCases(
        userModule, getRateUsUseCaseImpl());
  }

  @Override
  public IGeoFilterUseCases getGeoFilterUseCases() {
    return Preconditions.checkNotNull(
        networkComponent.getGeoFilterUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IPhotoLineUseCases getPhotoLineUseCases() {
    return getPhotoLineUseCases2();
  }

  @Override
  public ILoginCounterUseCases getLoginCounterUseCases() {
    return getLoginCounterUseCases2();
  }

  @Override
  public IStatUseCases getStatUseCases() {
    return Preconditions.checkNotNull(
        networkComponent.getStatUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IBilling getIBilling() {
    return UserModule_ProvideIBillingFactory.proxyProvideIBilling(userModule, getBilling());
  }

  @Override
  public ISalesUseCases getISalesUseCases() {
    return getSalesUseCases();
  }

  @Override
  public IBillingUseCases getBillingUseCases() {
    return getBillingUseCasesImpl();
  }

  @Override
  public IImageUseCases getImageUseCases() {
    return Preconditions.checkNotNull(
        networkComponent.getIImageUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IAdsUseCases getAdsUseCases() {
    return UserModule_AdsUseCasesFactory.proxyAdsUseCases(userModule, getAdsUseCases2());
  }

  @Override
  public IAuthUseCases getAuthUseCases() {
    return Preconditions.checkNotNull(
        networkComponent.getAuthUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IModerationUseCases getModerationUseCases() {
    return UserModule_ProvideModerationUseCasesFactory.proxyProvideModerationUseCases(
        userModule, getModerationComponent());
  }

  @Override
  public IBalanceUseCases getBalanceUseCases() {
    return getBalanceUseCases2();
  }

  @Override
  public IBalanceRepository getBalanceRepository() {
    return getBalanceRepositoryImpl();
  }

  private volatile Object billing = new MemoizedSentinel();

  @Override
  public Billing getBilling() {
    Object local = billing;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = billing;
        if (local instanceof MemoizedSentinel) {
          local = new Billing(
            getHuaweiBillingServiceUseCases(),
            getGoogleBillingServiceUseCases(),
            getYooKassaBillingServiceUseCases(),
            Preconditions.checkNotNull(
                networkComponent.getPaidServiceRepository(),
                "Cannot return null from a non-@Nullable component method"),
            getIQiwiBillingUseCases(),
            Preconditions.checkNotNull(
                networkComponent.getLoginServiceInterface(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                networkComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"));
          billing = DoubleCheck.reentrantCheck(billing, local);
        }
      }
    }
    return (Billing) local;
  }

  @Override
  public IVideoStreamUseCases getVideoStreamsUseCases() {
    return VideoStreamsUserModule_UseCasesFactory.proxyUseCases(
        videoStreamsUserModule, getVideoStreamUseCasesImpl());
  }

  @Override
  public IVideoStreamUserActionsUseCases getVideoStreamUserActionsUseCases() {
    return VideoStreamUserActionsModule_ProvideUseCasesFactory.proxyProvideUseCases(
        videoStreamUserActionsModule, getVideoStreamUserActionsUseCases2());
  }

  @Override
  public IVideoStreamModeratorsUseCases getStreamModeratorsUsecases() {
    return getVideoStreamModeratorsUseCases();
  }

  @Override
  public IVideoStreamUserRolesUseCases getVideoStreamUserRolesUseCases() {
    return VideoStreamUserRolesModule_ProvideUseCasesFactory.proxyProvideUseCases(
        videoStreamUserRolesModule, getVideoStreamUserRolesUseCases2());
  }

  @Override
  public IBroadcastUseCases getBroadcastUseCases() {
    return getBroadcastUseCases2();
  }

  @Override
  public IVideoStreamRepository getStreamsRepository() {
    return VideoStreamsUserModule_RepositoryFactory.proxyRepository(
        videoStreamsUserModule, getVideoStreamRepository());
  }

  @Override
  public IDateTimeUseCases getDateTimeUseCases() {
    return Preconditions.checkNotNull(
        networkComponent.getIDateTimeUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ILoginService getLoginServiceInterface() {
    return Preconditions.checkNotNull(
        networkComponent.getLoginServiceInterface(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PermanentContactsStorage getPermanentContactsStorage() {
    return new PermanentContactsStorage(
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"),
        getPreferencesComponent(),
        getUserStorageComponent());
  }

  @Override
  public IMessagingNavigator getMessagingNavigator() {
    return Preconditions.checkNotNull(
        networkComponent.getMessagingNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IDeviceTrackerUseCases getDeviceTrackerUseCases() {
    return UserModule_GetDeviceTrackerUseCasesFactory.proxyGetDeviceTrackerUseCases(
        userModule, getDeviceTrackerUseCasesImpl());
  }

  @Override
  public IChatParticipantsUseCases getChatParticipantsUseCases() {
    return UserModule_ProvideChatParticipantsUseCasesFactory.proxyProvideChatParticipantsUseCases(
        userModule, getChatParticipantsUseCasesImpl());
  }

  @Override
  public IChatsListUseCases getChatListUseCases() {
    return UserModule_ProvideChatsListUseCasesFactory.proxyProvideChatsListUseCases(
        userModule, getChatsListUseCasesImpl());
  }

  @Override
  public GamesInstalledNotifierReactorService getGamesInstalledNotifierReactorService() {
    return new GamesInstalledNotifierReactorService(
        Preconditions.checkNotNull(
            networkComponent.getDynamicFeatureInstaller(),
            "Cannot return null from a non-@Nullable component method"),
        new InAppNotificationsUseCases());
  }

  @Override
  public BalanceReactorService getBalanceReactorService() {
    return new BalanceReactorService(
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getBalanceRepositoryImpl(),
        new InAppNotificationsUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getNotificationUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public IShortcutUseCases getShortcutUseCases() {
    return Preconditions.checkNotNull(
        networkComponent.getShortcutUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IResourcesProvider getResourcesProvider() {
    return Preconditions.checkNotNull(
        networkComponent.getResourcesProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IMessageStatusUseCase getMessageStatusUseCase() {
    return UserModule_ProvideMessageStatusUseCaseFactory.proxyProvideMessageStatusUseCase(
        userModule, getMessageStatusUseCaseImpl());
  }

  @Override
  public UpdateNotifierUseCases getUpdateNotifierUseCases() {
    return Preconditions.checkNotNull(
        networkComponent.getUpdateNotifierUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IInvitesUseCases getInvitesUseCases() {
    return UserModule_ProvideIInvitesUseCasesFactory.proxyProvideIInvitesUseCases(
        userModule, getInvitesComponent());
  }

  @Override
  public ChatNotificationsUseCases getChatNotificationUseCases() {
    return new ChatNotificationsUseCases(
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"),
        getChatsUseCases(),
        getMessagesUseCases(),
        getIUserUseCases(),
        getFriendsUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getIImageUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getNotificationUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public UserUseCases getUserUseCases() {
    return new UserUseCases(
        getUserStorageComponent(),
        Preconditions.checkNotNull(
            networkComponent.getICommonNavigator(),
            "Cannot return null from a non-@Nullable component method"),
        getFriendsRepository(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getAppLifecycleObserver(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public IAuthNavigator getAuthNavigator() {
    return Preconditions.checkNotNull(
        networkComponent.getAuthNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ILinkNavigator getLinkNavigator() {
    return UserModule_GetLinkNavigatorFactory.proxyGetLinkNavigator(
        userModule, getLinkNavigatorImpl());
  }

  @Override
  public IRatingNavigator getRatingNavigator() {
    return UserModule_ProvideIRatingNavigatorFactory.proxyProvideIRatingNavigator(
        userModule, new RatingNavigator());
  }

  @Override
  public IDrawerNavigator getDrawerNavigator() {
    return UserModule_ProvideDrawerNabigatorFactory.proxyProvideDrawerNabigator(
        userModule, getDrawerNavigator2());
  }

  @Override
  public BranchUseCases getDeepLinkContainer() {
    return Preconditions.checkNotNull(
        networkComponent.getDeepLinkContainer(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IDynamicFeatureInstaller getDynamicFeatureInstaller() {
    return Preconditions.checkNotNull(
        networkComponent.getDynamicFeatureInstaller(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IDeepLinkNavigator getDeepLinkNavigator() {
    return UserModule_ProvideIDeepLinkNavigatorFactory.proxyProvideIDeepLinkNavigator(
        userModule, getDeepLinkNavigator2());
  }

  @Override
  public IDeepLinkUseCases getDeepLinkUseCases() {
    return Preconditions.checkNotNull(
        networkComponent.getDeepLinkUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IQuestionnaireNavigator getQuestionnaireNavigator() {
    return getQuestionnaireNavigator2();
  }

  @Override
  public IQiwiPaymentRepository getQiwiPaymentRepository() {
    return UserModule_ProvideQiwiRepositoryFactory.proxyProvideQiwiRepository(
        userModule, getQiwiPaymentRepository2());
  }

  @Override
  public SearchUsersListUseCases getSearchUsersListUseCases() {
    return new SearchUsersListUseCases(
        getSearchRepository(),
        getISystemInfoUseCases(),
        getDeepLinkNavigator(),
        getUserNavigator());
  }

  @Override
  public SearchUsersParamsInteractor getSearchUsersParamsInteractor() {
    return new SearchUsersParamsInteractor(
        getIUserUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public IGeoSearchUseCases getGeoSearchUseCases() {
    return getGeoSearchUseCasesImpl();
  }

  @Override
  public IGeoSearchNavigator getGeoSearchNavigator() {
    return new GeoSearchNavigatorImpl();
  }

  @Override
  public IGeoFilterNavigator getGeoFilterNavigator() {
    return Preconditions.checkNotNull(
        networkComponent.getGeoFilterNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ILocationNavigator getLocationNavigator() {
    return Preconditions.checkNotNull(
        networkComponent.getLocationNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IPartnerContentPresenter getPartnerContentPresenter() {
    return UserModule_ProvideIPartnerContentPresenterFactory.proxyProvideIPartnerContentPresenter(
        userModule, new PartnerContentPresenter());
  }

  @Override
  public ISystemSettingsNavigator getSystemSettingsNavigator() {
    return Preconditions.checkNotNull(
        networkComponent.getSystemSettingsNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IProfilePresenter getProfilePresenter() {
    return ProfileModule_ProvidePresenterFactory.proxyProvidePresenter(
        profileModule, getProfileInteractor(), getMessagesUseCases());
  }

  @Override
  public PreferencesComponent getPreferencesComponent() {
    return new PreferencesComponent(
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public IAudioUseCases getAudioUseCases() {
    return AudioUserModule_UseCasesFactory.proxyUseCases(audioUserModule, getAudioUseCasesImpl());
  }

  @Override
  public IStoriesUseCases getStoriesUseCases() {
    return getStoriesUseCases2();
  }

  @Override
  public IStoriesNavigator getStoriesNavigator() {
    return new StoriesNavigator();
  }

  @Override
  public ISupportUseCases getSupportUseCases() {
    return Preconditions.checkNotNull(
        networkComponent.getSupportUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IOpenVideoStreamNavigator getOpenVideoStreamNavigator() {
    return getOpenVideoStreamNavigatorImpl();
  }

  @Override
  public ISupportNavigator getSupportNavigator() {
    return Preconditions.checkNotNull(
        networkComponent.getSupportNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ICasinoQuestsRepository getCasinoQuestsRepo() {
    return getCasinoQuestsRepository();
  }

  @Override
  public ICasinoQuestsUseCases getCasinoQuestsUseCases() {
    return getCasinoQuestsUseCases2();
  }

  @Override
  public IMediaNavigator getMediaNavigator() {
    return UserModule_ProvideIMediaNavigatorFactory.proxyProvideIMediaNavigator(
        userModule, getMediaNavigator2());
  }

  @Override
  public IModerationNavigator getModerationNavigator() {
    return UserModule_ProvideIModerationNavigatorFactory.proxyProvideIModerationNavigator(
        userModule, new ModerationNavigator());
  }

  @Override
  public IAudioPlayer getAudioPlayer() {
    return getExoAudioPlayer();
  }

  @Override
  public IInterestsTagsUseCases getQuestionnaireInterestsTagsUseCases() {
    return getInterestsTagsUseCases();
  }

  @Override
  public IBirthdayUseCases getBirthdayUseCases() {
    return getBirthdayUseCasesImpl();
  }

  @Override
  public IVipUseCases getVipUseCases() {
    return getVipUseCasesImpl();
  }

  @Override
  public IVipNavigator getVipNavigator() {
    return UserModule_ProvideVipNavigatorFactory.proxyProvideVipNavigator(
        userModule, getVipNavigatorImpl());
  }

  @Override
  public IBillingNavigator getBillingNavigator() {
    return UserModule_ProvideIBillingNavigatorFactory.proxyProvideIBillingNavigator(
        userModule, getBillingNavigator2());
  }

  @Override
  public IBillingStoreNavigator getBillingStoreNavigator() {
    return UserModule_ProvideIBillingStoreNavigatorFactory.proxyProvideIBillingStoreNavigator(
        userModule, new BillingStoreNavigatorImpl());
  }

  @Override
  public IBlackListNavigator getBlackListNavigator() {
    return UserModule_ProvideBlacklistNavigatorFactory.proxyProvideBlacklistNavigator(
        userModule, new BlackListNavigatorImpl());
  }

  @Override
  public IBroadcastNavigator getBroadcastNavigator() {
    return UserModule_ProvideBroadcastNavigatorFactory.proxyProvideBroadcastNavigator(
        userModule, getBroadcastNavigator2());
  }

  @Override
  public ISessionStatisticsUseCases getSessionStatisticsUseCases() {
    return getSessionStatisticsUseCasesImpl();
  }

  @Override
  public IStickersUseCases getStickersUseCases() {
    return getStickersUseCasesImpl();
  }

  @Override
  public AudioMessagesComponent getAudioMessagesComponent() {
    return new AudioMessagesComponent(
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getResourceQueueComponent(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public BadgesComponent getBadgesComponent() {
    return Preconditions.checkNotNull(
        networkComponent.getBadgesComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IStickerNavigator getStickersNavigator() {
    return new StickerNavigatorImpl();
  }

  @Override
  public PopupViewsUseCases getPopupViewsUseCases() {
    return new PopupViewsUseCases(
        getChatsUseCases(),
        getMessagesUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getActivityTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getGiftsNavigator(),
        getVideoStreamsUseCases());
  }

  @Override
  public MediaMessagesUseCases getMediaMessagesUseCases() {
    return new MediaMessagesUseCases(
        getISendingMediaMessagesRepo(),
        getConversationUseCases(),
        getChatsUseCases(),
        getMessagesUseCases(),
        getIUserUseCases(),
        Preconditions.checkNotNull(
            networkComponent.getImageUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getIAudioMessages(),
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public UpdateNotifierNavigator getUpdateNotifierNavigator() {
    return Preconditions.checkNotNull(
        networkComponent.getUpdateNotifierNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IExchangeNavigator getExchangeNavigator() {
    return UserModule_ProvideExchangeNavigatorFactory.proxyProvideExchangeNavigator(
        userModule, getExchangeNavigator2());
  }

  @Override
  public IExchangeUseCases getExchangeUseCases() {
    return getExchangeUseCases2();
  }

  @Override
  public IStreamFansUseCases getStreamFansUseCases() {
    return getStreamFansUseCasesImpl();
  }

  @Override
  public IStreamOnboardingUseCases getStreamOnboardingUseCases() {
    return getStreamOnboardingUseCasesImpl();
  }

  @Override
  public IStreamRatingUseCases getStreamRatingUseCases() {
    return getStreamRatingUseCasesImpl();
  }

  @Override
  public ExperimentsRepository getExperimentsRepository() {
    return new ExperimentsRepository(getUserStorageComponent());
  }

  @Override
  public InAppPurchaseServiceNavigator getIAPNavigator() {
    return getInAppPurchaseServiceNavigatorImpl();
  }

  @Override
  public ServiceComponent getServiceComponent() {
    return new ServiceComponent(
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getNotificationUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public UsersRepository getUserStorageComponent() {
    return userScoped(UsersRepository.class, () -> new UsersRepository(
        UserModule_ProvideCurrentUserFactory.proxyProvideCurrentUser(userModule),
        UserModule_ProvideDataLockFactory.proxyProvideDataLock(userModule),
        Preconditions.checkNotNull(
            networkComponent.getAppStateComponent(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getPrefUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIServerDataSource(),
            "Cannot return null from a non-@Nullable component method")));
  }

  @Override
  public InnerSubscriptionUseCases getInnerSubscriptionUseCases() {
    return new InnerSubscriptionUseCases(
        getIInnerSubscriptionRepository(),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public HardcodedMessages getHardcodedMessages() {
    return new HardcodedMessages(
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public GuestsComponent getGuestsComponent() {
    return new GuestsComponent();
  }

  @Override
  public InvitesComponent getInvitesComponent() {
    return new InvitesComponent(
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"),
        getUserUseCases(),
        getFriendsUseCases(),
        getPreferencesComponent());
  }

  @Override
  public IInterstitialAdsUseCases getInterstitialAdsUseCases() {
    return getInterstitialAdsUseCases2();
  }

  @Override
  public IncomeVoteUseCase getIncomeVoteUseCase() {
    return new IncomeVoteUseCase(getMessagesUseCases(), getUserUseCases());
  }

  @Override
  public IFriendsRepository getFriendsRepository() {
    return UserModule_ProvideFriendsRepositoryFactory.proxyProvideFriendsRepository(
        userModule, getFriendsRepositoryImpl());
  }

  @Override
  public IAdViewHolderProvider getAdViewHolderProvider() {
    return UserModule_ProvideAdViewHolderProviderFactory.proxyProvideAdViewHolderProvider(
        userModule, new AdViewHolderProvider());
  }

  @Override
  public IRewardedActionUseCases getRewardedActionUseCases() {
    return getRewardedActionUseCasesImpl();
  }

  @Override
  public IRewardedActionNavigator getRewardedAdNavigator() {
    return UserModule_ProvideIRewardedActionNavigatorFactory.proxyProvideIRewardedActionNavigator(
        userModule, getRewardedActionNavigator());
  }

  @Override
  public ISalesViewProvider getSalesViewProvider() {
    return UserModule_ProvideSalesViewProviderFactory.proxyProvideSalesViewProvider(
        userModule, new SalesViewProvider());
  }

  @Override
  public IRichTextInteractor getRichTextInteractor() {
    return UserModule_ProvideRichTextInteractorFactory.proxyProvideRichTextInteractor(
        userModule, getRichTextInteractor2());
  }

  @Override
  public SalesInteractor getSalesInteractor() {
    return new SalesInteractor(
        getSalesUseCases(), getInAppPurchaseServiceNavigatorImpl(), getBillingUseCasesImpl());
  }

  @Override
  public AdsComponent getAdsComponent() {
    return new AdsComponent(
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"),
        UserModule_ProvideCurrentUserFactory.proxyProvideCurrentUser(userModule),
        Preconditions.checkNotNull(
            networkComponent.getAdsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getInnerAdvertisingUsesCasesImpl(),
        getLinkNavigator(),
        getYandexMediationUseCases());
  }

  @Override
  public IGamesUseCases getGamesUseCases() {
    return UserModule_ProvideGamesUsesCasesFactory.proxyProvideGamesUsesCases(
        userModule, getGamesUseCasesImpl());
  }

  @Override
  public IAllGamesProvider getAllGamesProvider() {
    return UserModule_ProvideAllGamesProviderFactory.proxyProvideAllGamesProvider(
        userModule, new AllGamesProvider());
  }

  @Override
  public StickerHintsRepository getStickerHints() {
    return new StickerHintsRepository();
  }

  @Override
  public IAnrDetector getAnrDetector() {
    return Preconditions.checkNotNull(
        networkComponent.getAnrDetector(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getAppContext() {
    return Preconditions.checkNotNull(
        networkComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IResourceLoaderUseCases getResourceLoaderUseCases() {
    return Preconditions.checkNotNull(
        networkComponent.getResourceLoaderUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SalesUseCases getSalesUseCases() {
    return new SalesUseCases(
        getISalesRepository(),
        Preconditions.checkNotNull(
            networkComponent.getIDateTimeUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getIConfigUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getPrefUseCases(),
            "Cannot return null from a non-@Nullable component method"),
        getLoginCounterUseCases2(),
        getGoogleBillingServiceUseCases(),
        getHuaweiBillingServiceUseCases(),
        getYooKassaBillingServiceUseCases(),
        getIQiwiBillingUseCases());
  }

  @Override
  public AuthStorage getAuthStorage() {
    return Preconditions.checkNotNull(
        networkComponent.getAuthStorage(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IVideoStreamCompetitionUseCases getVideoStreamsCompetitionUseCases() {
    return getVideoStreamCompetitionUseCasesImpl();
  }

  @Override
  public ZoneQuizUseCases getZoneQuizUseCases() {
    return new ZoneQuizUseCases(getIZoneQuizRepository());
  }

  @Override
  public IOfferwallUseCases getOfferwallUseCases() {
    return getOfferwallUseCasesImpl();
  }

  @Override
  public String getKamaToken() {
    return KamaTokenProviderModule_ProvideTokenFactory.proxyProvideToken(
        kamaTokenProviderModule,
        Preconditions.checkNotNull(
            networkComponent.getAuthStorage(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public IGoogleBillingServiceUseCases getGoogleBillingServiceUseCases() {
    return UserModule_ProvideGoogleBillingUseCasesFactory.proxyProvideGoogleBillingUseCases(
        userModule, getGoogleBillingServiceUseCasesImpl());
  }

  @Override
  public IHuaweiBillingServiceUseCases getHuaweiBillingServiceUseCases() {
    return UserModule_ProvideHuaweiBillingUseCasesFactory.proxyProvideHuaweiBillingUseCases(
        userModule, getHuaweiBillingUseCasesImpl());
  }

  @Override
  public YooKassaWebUseCases getYooKassaUseCases() {
    return new YooKassaWebUseCases(getIYooKassaWebBillingRepository());
  }

  @Override
  public IYooKassaBillingServiceUseCases getYooKassaBillingServiceUseCases() {
    return UserModule_ProvideYooKassaBillingUseCasesFactory.proxyProvideYooKassaBillingUseCases(
        userModule, getYooKassaBillingServiceUseCasesImpl());
  }

  @Override
  public IGiftsNavigator getGiftsNavigator() {
    return UserModule_ProvideIGiftNavigatorFactory.proxyProvideIGiftNavigator(
        userModule, getGiftsNavigator2());
  }

  @Override
  public IGiftsUseCases getGiftsUseCases() {
    return getGiftsUseCasesImpl();
  }

  @Override
  public StackHolder getStackHolder() {
    return Preconditions.checkNotNull(
        networkComponent.getStackHolder(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MaskComponent getMaskComponent() {
    return new MaskComponent(
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public ModerationComponent getModerationComponent() {
    return new ModerationComponent(
        Preconditions.checkNotNull(
            networkComponent.getIClientCore(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            networkComponent.getAppClientComponent(),
            "Cannot return null from a non-@Nullable component method"),
        getUserStorageComponent(),
        getPreferencesComponent(),
        Preconditions.checkNotNull(
            networkComponent.getAppStateComponent(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public IPermissionsNavigator getPermissionsNavigator() {
    return Preconditions.checkNotNull(
        networkComponent.getPermissionsNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventsComponent getEventsComponent() {
    return new EventsComponent(getAdsComponent());
  }

  @Override
  public ICameraNavigator getCameraNavigator() {
    return getCameraNavigator2();
  }

  @Override
  public IVideoStreamNavigator getVideoStreamNavigator() {
    return getVideoStreamNavigatorImpl();
  }

  @Override
  public IVideoStreamWeakDialogsNavigator getWeakDialogsNavigator() {
    return new VideoStreamWeakDialogsNavigatorImpl();
  }

  @Override
  public IVideoStreamModerNavigator getVideoStreamModerNavigator() {
    return getVideoStreamModerNavigatorImpl();
  }

  @Override
  public IStreamCompetitionNavigator getStreamCompetitionNavigator() {
    return getStreamCompetitionNavigatorImpl();
  }

  @Override
  public IMegaChatUseCases getMegaChatUseCases() {
    return UserModule_ProvideMegaChatUseCasesFactory.proxyProvideMegaChatUseCases(
        userModule, getMegaChatUseCasesImpl());
  }

  @Override
  public IMessageToTopRepository getMessageToTopRepository() {
    return MessageToTopRepositoryModule_ProvideRepositoryFactory.proxyProvideRepository(
        messageToTopRepositoryModule, getMessageToTopRepositoryImpl());
  }

  @Override
  public INotificationStorageDecorator getNotificationStorageDecorator() {
    return new NotificationStorageDecorator();
  }

  public static final class Builder {
    private UserModule userModule;

    private MessagingUserModule messagingUserModule;

    private ChatsDbModule chatsDbModule;

    private MessageToTopRepositoryModule messageToTopRepositoryModule;

    private SearchRangeCalculatorModule searchRangeCalculatorModule;

    private VideoStreamsUserModule videoStreamsUserModule;

    private StreamsDbModule streamsDbModule;

    private VideoStreamUserActionsModule videoStreamUserActionsModule;

    private VideoStreamUserRolesModule videoStreamUserRolesModule;

    private ProfileModule profileModule;

    private AudioUserModule audioUserModule;

    private KamaTokenProviderModule kamaTokenProviderModule;

    private NetworkComponent networkComponent;

    private Builder() {}

    public UserComponent build() {
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if (messagingUserModule == null) {
        throw new IllegalStateException(
            MessagingUserModule.class.getCanonicalName() + " must be set");
      }
      if (chatsDbModule == null) {
        this.chatsDbModule = new ChatsDbModule();
      }
      if (messageToTopRepositoryModule == null) {
        this.messageToTopRepositoryModule = new MessageToTopRepositoryModule();
      }
      if (searchRangeCalculatorModule == null) {
        this.searchRangeCalculatorModule = new SearchRangeCalculatorModule();
      }
      if (videoStreamsUserModule == null) {
        this.videoStreamsUserModule = new VideoStreamsUserModule();
      }
      if (streamsDbModule == null) {
        this.streamsDbModule = new StreamsDbModule();
      }
      if (videoStreamUserActionsModule == null) {
        this.videoStreamUserActionsModule = new VideoStreamUserActionsModule();
      }
      if (videoStreamUserRolesModule == null) {
        this.videoStreamUserRolesModule = new VideoStreamUserRolesModule();
      }
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (audioUserModule == null) {
        this.audioUserModule = new AudioUserModule();
      }
      if (kamaTokenProviderModule == null) {
        this.kamaTokenProviderModule = new KamaTokenProviderModule();
      }
      if (networkComponent == null) {
        throw new IllegalStateException(NetworkComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder messagingUserModule(MessagingUserModule messagingUserModule) {
      this.messagingUserModule = Preconditions.checkNotNull(messagingUserModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op. For more, see https://google.github.io/dagger/unused-modules.
     */
    @Deprecated
    public Builder messagingNetworkModule(MessagingNetworkModule messagingNetworkModule) {
      Preconditions.checkNotNull(messagingNetworkModule);
      return this;
    }

    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public Builder searchRangeCalculatorModule(
        SearchRangeCalculatorModule searchRangeCalculatorModule) {
      this.searchRangeCalculatorModule = Preconditions.checkNotNull(searchRangeCalculatorModule);
      return this;
    }

    public Builder videoStreamsUserModule(VideoStreamsUserModule videoStreamsUserModule) {
      this.videoStreamsUserModule = Preconditions.checkNotNull(videoStreamsUserModule);
      return this;
    }

    public Builder videoStreamUserRolesModule(
        VideoStreamUserRolesModule videoStreamUserRolesModule) {
      this.videoStreamUserRolesModule = Preconditions.checkNotNull(videoStreamUserRolesModule);
      return this;
    }

    public Builder videoStreamUserActionsModule(
        VideoStreamUserActionsModule videoStreamUserActionsModule) {
      this.videoStreamUserActionsModule = Preconditions.checkNotNull(videoStreamUserActionsModule);
      return this;
    }

    public Builder streamsDbModule(StreamsDbModule streamsDbModule) {
      this.streamsDbModule = Preconditions.checkNotNull(streamsDbModule);
      return this;
    }

    public Builder chatsDbModule(ChatsDbModule chatsDbModule) {
      this.chatsDbModule = Preconditions.checkNotNull(chatsDbModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op. For more, see https://google.github.io/dagger/unused-modules.
     */
    @Deprecated
    public Builder huaweiInAppPurchaseModule(HuaweiInAppPurchaseModule huaweiInAppPurchaseModule) {
      Preconditions.checkNotNull(huaweiInAppPurchaseModule);
      return this;
    }

    public Builder audioUserModule(AudioUserModule audioUserModule) {
      this.audioUserModule = Preconditions.checkNotNull(audioUserModule);
      return this;
    }

    public Builder messageToTopRepositoryModule(
        MessageToTopRepositoryModule messageToTopRepositoryModule) {
      this.messageToTopRepositoryModule = Preconditions.checkNotNull(messageToTopRepositoryModule);
      return this;
    }

    public Builder kamaTokenProviderModule(KamaTokenProviderModule kamaTokenProviderModule) {
      this.kamaTokenProviderModule = Preconditions.checkNotNull(kamaTokenProviderModule);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }
  }
}
