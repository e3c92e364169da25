/*
 * Supplies the dependency graph that serves one signed-in user. The caller builds the module with
 * a ReadWriteLock and a CurrentUserInfo, and the first two provider methods hand those exact
 * instances to anything that asks for them. Every other provider method maps one interface to one
 * concrete class: Dagger builds the class named in the parameter, resolving that class's own
 * dependencies from the rest of the graph, and the method returns it typed as the interface.
 * Consumers therefore depend only on interfaces, and layered chains such as use cases,
 * repositories and server or local data sources are joined by the graph, never by calls between
 * these methods.
 */
package drug.vokrug.dagger;

import com.lannetia.TimerUseCases;
import com.lannetia.billing.IGoogleBillingServiceUseCases;
import com.lannetia.billing.IHuaweiBillingServiceUseCases;
import com.lannetia.billing.IQiwiBillingUseCases;
import com.lannetia.billing.IYooKassaBillingServiceUseCases;
import com.lannetia.billing.sales.data.SalesRepository;
import com.lannetia.billing.sales.domain.ISalesRepository;
import com.lannetia.friends.data.FriendsLocalDataSource;
import com.lannetia.friends.data.FriendsRepositoryImpl;
import com.lannetia.friends.data.FriendsServerDataSourceImpl;
import com.lannetia.friends.data.IFriendsLocalDataSource;
import com.lannetia.friends.data.IFriendsServerDataSource;
import com.lannetia.friends.domain.FriendsUseCases;
import com.lannetia.friends.domain.IFriendsRepository;

import dagger.Provides;

import drug.vokrug.IMainScreenNavigator;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.ITimerUseCases;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.account.data.AccountRepository;
import drug.vokrug.account.domain.AccountUseCases;
import drug.vokrug.account.domain.IAccountRepository;
import drug.vokrug.activity.blacklist.BlackListNavigatorImpl;
import drug.vokrug.activity.exchange.presentation.ExchangeNavigator;
import drug.vokrug.activity.material.main.MainScreenNavigator;
import drug.vokrug.activity.material.main.ads.AdViewHolderProvider;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerNavigator;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.IDrawerNavigator;
import drug.vokrug.activity.material.main.search.domain.ISearchIteratorUseCases;
import drug.vokrug.activity.material.main.search.domain.SearchIteratorUseCasesImpl;
import drug.vokrug.activity.mian.friends.FriendsListSortTaskDecorator;
import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.activity.vip.VipNavigatorImpl;
import drug.vokrug.activity.vip.data.VipRepositoryImpl;
import drug.vokrug.activity.vip.domain.IVipRepository;
import drug.vokrug.ad.IAdsUseCases;
import drug.vokrug.ad.IRewardedActionNavigator;
import drug.vokrug.ads.domain.AdsUseCases;
import drug.vokrug.billing.IBilling;
import drug.vokrug.billing.IBillingConfirmPaidActionNavigator;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.data.qiwi.QiwiPaymentRepository;
import drug.vokrug.billing.data.yookassa.IYooKassaWebServerDataSource;
import drug.vokrug.billing.data.yookassa.YooKassaWebBillingRepository;
import drug.vokrug.billing.data.yookassa.YooKassaWebServerDataSource;
import drug.vokrug.billing.domain.google.GoogleBillingServiceUseCasesImpl;
import drug.vokrug.billing.domain.huawei.HuaweiBillingUseCasesImpl;
import drug.vokrug.billing.domain.qiwi.IQiwiPaymentRepository;
import drug.vokrug.billing.domain.qiwi.QiwiBillingUseCases;
import drug.vokrug.billing.domain.yookassa.IYooKassaWebBillingRepository;
import drug.vokrug.billing.domain.yookassa.YooKassaBillingServiceUseCasesImpl;
import drug.vokrug.billing.navigator.BillingConfirmPaidActionNavigatorImpl;
import drug.vokrug.billing.navigator.BillingNavigator;
import drug.vokrug.billing.navigator.BillingStoreNavigatorImpl;
import drug.vokrug.blacklist.IBlackListNavigator;
import drug.vokrug.broadcast.IBroadcastNavigator;
import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.deeplink.IDeepLinkNavigator;
import drug.vokrug.exchange.IExchangeNavigator;
import drug.vokrug.friends.IFriendsListSortTaskDecorator;
import drug.vokrug.games.IAllGamesProvider;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.inner.subscription.data.InnerSubscriptionRepository;
import drug.vokrug.inner.subscription.domain.IInnerSubscriptionRepository;
import drug.vokrug.invites.IInvitesUseCases;
import drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases;
import drug.vokrug.kgdeviceinfo.data.DeviceTrackerRepositoryImpl;
import drug.vokrug.kgdeviceinfo.domain.DeviceTrackerUseCasesImpl;
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerRepository;
import drug.vokrug.link.ILinkNavigator;
import drug.vokrug.link.LinkNavigatorImpl;
import drug.vokrug.media.IMediaNavigator;
import drug.vokrug.messaging.IAudioMessages;
import drug.vokrug.messaging.IMegaChatUseCases;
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
import drug.vokrug.messaging.chat.domain.MessageStatusUseCaseImpl;
import drug.vokrug.messaging.chat.domain.chats.ChatParticipantsUseCasesImpl;
import drug.vokrug.messaging.chat.domain.chats.ChatsListUseCasesImpl;
import drug.vokrug.messaging.chat.domain.chats.ChatsUseCasesImpl;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsListUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.ILocalMessageUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessageAnswerUserCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.messaging.chat.domain.messages.LocalMessageUseCasesImpl;
import drug.vokrug.messaging.chat.domain.messages.MessageAnswerUseCasesImpl;
import drug.vokrug.messaging.chat.domain.messages.MessagesUseCasesImpl;
import drug.vokrug.messaging.chatlist.domain.ChatsListPageUseCasesImpl;
import drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases;
import drug.vokrug.messaging.mega.MegaChatUseCasesImpl;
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
import drug.vokrug.navigation.UserNavigator;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.onlinestatus.domain.OnlineStatusUseCases;
import drug.vokrug.partnercontent.IPartnerContentPresenter;
import drug.vokrug.profile.data.IInterestsTagsServerDataSource;
import drug.vokrug.profile.data.InterestsTagsRepositoryImpl;
import drug.vokrug.profile.data.InterestsTagsServerDataSourceImpl;
import drug.vokrug.profile.domain.IInterestsTagsRepository;
import drug.vokrug.rateus.IRateUsUseCase;
import drug.vokrug.rateus.domain.RateUsUseCaseImpl;
import drug.vokrug.rating.IRatingNavigator;
import drug.vokrug.sales.SalesViewProvider;
import drug.vokrug.screenshotlock.IScreenshotLockUseCases;
import drug.vokrug.screenshotlock.IScreenshotLocker;
import drug.vokrug.screenshotlock.ScreenshotLockUseCases;
import drug.vokrug.screenshotlock.ScreenshotLocker;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.symbolfilter.data.SymbolFilterRepository;
import drug.vokrug.symbolfilter.domain.ISymbolFilterRepository;
import drug.vokrug.symbolfilter.domain.SymbolFilterUseCases;
import drug.vokrug.system.ISystemInfoUseCases;
import drug.vokrug.system.SystemInfoUseCases;
import drug.vokrug.system.component.audio.AudioMessagesComponent;
import drug.vokrug.system.component.invites.InvitesComponent;
import drug.vokrug.system.games.domain.AllGamesProvider;
import drug.vokrug.system.games.domain.GamesUseCasesImpl;
import drug.vokrug.uikit.ad.IAdViewHolderProvider;
import drug.vokrug.uikit.sales.ISalesViewProvider;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IOnlineStatusUseCases;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserSessionUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.usersession.domain.UserSessionUseCasesImpl;
import drug.vokrug.utils.RichTextInteractor;
import drug.vokrug.utils.payments.impl.Billing;
import drug.vokrug.vip.IVipNavigator;
import drug.vokrug.zone.quiz.data.ZoneQuizRepository;
import drug.vokrug.zone.quiz.domain.IZoneQuizRepository;

import java.util.concurrent.locks.ReadWriteLock;

/**
 * Because the constructor takes arguments, Dagger cannot create this module on its own; the
 * component that includes it must be given an instance when it is built, and that instance's two
 * fields then answer every request for ReadWriteLock or CurrentUserInfo in the graph.
 */
@dagger.Module
public class UserModule {

    /**
     * Shared by reference: every class that injects ReadWriteLock receives this one object, so
     * read and write sections in different classes exclude each other only because they all lock
     * the same instance.
     */
    private final ReadWriteLock lock;
    /**
     * The user this graph serves; the field is final, so serving a different user means
     * constructing a new module and, with it, a new component.
     */
    private final CurrentUserInfo currentUserInfo;

    /**
     * Stores both arguments as given, without checks; Dagger verifies that provider methods do not
     * return null unless they are marked nullable, so a null passed here fails only later, when
     * something first requests the lock or the user.
     */
    public UserModule(ReadWriteLock lock, CurrentUserInfo currentUserInfo) {
        this.lock = lock;
        this.currentUserInfo = currentUserInfo;
    }

    /**
     * Returns the constructor's lock on every call, so even though the method has no scope
     * annotation, all injection sites share one lock.
     */
    @Provides
    ReadWriteLock provideDataLock() {
        return this.lock;
    }

    /**
     * Same reasoning as the lock: every injection site sees the single CurrentUserInfo passed to
     * the constructor, not one built per request.
     */
    @Provides
    CurrentUserInfo provideCurrentUser() {
        return currentUserInfo;
    }

    /**
     * Pattern for this and every method below: the parameter is a concrete class Dagger can build,
     * and returning it unchanged binds it to the interface. No method here carries a scope
     * annotation, so whether injection sites share one object or each get a fresh one is decided
     * by how the concrete class itself is declared.
     */
    @Provides
    IAdsUseCases adsUseCases(AdsUseCases useCases) {
        return useCases;
    }

    /**
     * Device tracking has two bindings, one for the repository and one for the use cases, so each
     * interface can be served by a different class and replaced on its own.
     */
    @Provides
    IDeviceTrackerRepository getDeviceTrackerRepository(DeviceTrackerRepositoryImpl repository) {
        return repository;
    }

    @Provides
    IDeviceTrackerUseCases getDeviceTrackerUseCases(DeviceTrackerUseCasesImpl trackerUseCases) {
        return trackerUseCases;
    }

    @Provides
    ILinkNavigator getLinkNavigator(LinkNavigatorImpl linkNavigator) {
        return linkNavigator;
    }

    /**
     * Screenshot locking is likewise split into a use-case interface and a locker interface, each
     * mapped to its own class below.
     */
    @Provides
    IScreenshotLockUseCases getScreenshotLockUseCases(ScreenshotLockUseCases useCases) {
        return useCases;
    }

    @Provides
    IScreenshotLocker getScreenshotLocker(ScreenshotLocker locker) {
        return locker;
    }

    /**
     * Each interface may be bound only once across the component's modules; adding a second
     * provider for any type returned here makes Dagger reject the graph when it is compiled.
     */
    @Provides
    IAccountRepository provideAccountRepository(AccountRepository repository) {
        return repository;
    }

    @Provides
    IAccountUseCases provideAccountUseCases(AccountUseCases useCases) {
        return useCases;
    }

    @Provides
    IAdViewHolderProvider provideAdViewHolderProvider(AdViewHolderProvider provider) {
        return provider;
    }

    @Provides
    IAllGamesProvider provideAllGamesProvider(AllGamesProvider provider) {
        return provider;
    }

    @Provides
    IBillingConfirmPaidActionNavigator provideBillingConfirmPaidActionNavigator(BillingConfirmPaidActionNavigatorImpl navigator) {
        return navigator;
    }

    @Provides
    IBlackListNavigator provideBlacklistNavigator(BlackListNavigatorImpl navigator) {
        return navigator;
    }

    @Provides
    IBroadcastNavigator provideBroadcastNavigator(BroadcastNavigator navigator) {
        return navigator;
    }

    /**
     * Chat data is wired in layers: this chat-list server source, the chats server source further
     * down, the chats list and chats repositories and the chat use cases are all separate
     * bindings, so swapping one implementation changes it for every class that requests that
     * interface.
     */
    @Provides
    IChatListServerDataSource provideChatListServerDataSource(ChatListServerDataSourceImpl dataSource) {
        return dataSource;
    }

    @Provides
    IChatParticipantsUseCases provideChatParticipantsUseCases(ChatParticipantsUseCasesImpl useCases) {
        return useCases;
    }

    @Provides
    IChatsListPageUseCases provideChatsListPageUseCases(ChatsListPageUseCasesImpl useCases) {
        return useCases;
    }

    @Provides
    IChatsListUseCases provideChatsListUseCases(ChatsListUseCasesImpl useCase) {
        return useCase;
    }

    @Provides
    IChatsServerDataSource provideChatsServerDataSource(ChatsServerDataSourceImpl dataSource) {
        return dataSource;
    }

    @Provides
    IChatsUseCases provideChatsUseCases(ChatsUseCasesImpl useCases) {
        return useCases;
    }

    @Provides
    IConversationUseCases provideConversationUseCases(ConversationUseCasesImpl useCases) {
        return useCases;
    }

    /**
     * Dagger keys bindings on the return type, not the method name, so this method supplies
     * IDrawerNavigator whatever it is called, and renaming it does not affect wiring.
     */
    @Provides
    IDrawerNavigator provideDrawerNabigator(DrawerNavigator navigator) {
        return navigator;
    }

    @Provides
    IExchangeNavigator provideExchangeNavigator(ExchangeNavigator navigator) {
        return navigator;
    }

    @Provides
    IFriendsListSortTaskDecorator provideFriendsListSortTaskDecorator(FriendsListSortTaskDecorator decorator) {
        return decorator;
    }

    /**
     * Friends wiring spans four bindings: this local source, the server source, the repository and
     * the use cases. FriendsUseCases is what consumers receive for IFriendsUseCases.
     */
    @Provides
    IFriendsLocalDataSource provideFriendsLocalDataSource(FriendsLocalDataSource dataSource) {
        return dataSource;
    }

    @Provides
    IFriendsRepository provideFriendsRepository(FriendsRepositoryImpl repo) {
        return repo;
    }

    @Provides
    IFriendsServerDataSource provideFriendsServerDataSource(FriendsServerDataSourceImpl dataSource) {
        return dataSource;
    }

    @Provides
    IFriendsUseCases provideFriendsUseCases(FriendsUseCases useCases) {
        return useCases;
    }

    @Provides
    IGamesUseCases provideGamesUsesCases(GamesUseCasesImpl gamesUseCases) {
        return gamesUseCases;
    }

    /**
     * Each payment channel has its own use-case interface and implementation, Google here and
     * Huawei, Qiwi and YooKassa below, so the graph can hold all of them at once; IBilling is
     * bound separately to the Billing class.
     */
    @Provides
    IGoogleBillingServiceUseCases provideGoogleBillingUseCases(GoogleBillingServiceUseCasesImpl useCases) {
        return useCases;
    }

    @Provides
    IHuaweiBillingServiceUseCases provideHuaweiBillingUseCases(HuaweiBillingUseCasesImpl useCases) {
        return useCases;
    }

    /**
     * A component class serves directly as the implementation here; the invites and moderation
     * bindings further down do the same, so those component objects are what consumers of the
     * interfaces receive.
     */
    @Provides
    IAudioMessages provideIAudioMessages(AudioMessagesComponent audioMessagesComponent) {
        return audioMessagesComponent;
    }

    @Provides
    IBilling provideIBilling(Billing billing) {
        return billing;
    }

    @Provides
    IBillingNavigator provideIBillingNavigator(BillingNavigator navigator) {
        return navigator;
    }

    @Provides
    IBillingStoreNavigator provideIBillingStoreNavigator(BillingStoreNavigatorImpl navigator) {
        return navigator;
    }

    /**
     * The chats list repository and the chats repository are distinct interfaces with distinct
     * implementations; requesting one never yields the other.
     */
    @Provides
    IChatsListRepository provideIChatsListRepository(ChatsListRepositoryImpl repo) {
        return repo;
    }

    /**
     * The binding key is the return type IChatsRepository; the method name mentions a conversation
     * repository, but that has no effect, and this is the only provider of IChatsRepository here.
     */
    @Provides
    IChatsRepository provideIConversationRepository(ChatsRepositoryImpl repo) {
        return repo;
    }

    @Provides
    IDeepLinkNavigator provideIDeepLinkNavigator(DeepLinkNavigator navigator) {
        return navigator;
    }

    @Provides
    IGiftsNavigator provideIGiftNavigator(GiftsNavigator navigator) {
        return navigator;
    }

    /**
     * InvitesComponent is returned as IInvitesUseCases, so invite use cases are served by that
     * component rather than by a separate use-case class.
     */
    @Provides
    IInvitesUseCases provideIInvitesUseCases(InvitesComponent invitesComponent) {
        return invitesComponent;
    }

    /**
     * Sending media messages goes through its own repository binding, separate from the text
     * message data sources below, so media and text sending resolve to different classes.
     */
    @Provides
    ISendingMediaMessagesRepo provideIMediaMessagesRepo(SendingMediaMessagesRepoImpl repo) {
        return repo;
    }

    @Provides
    IMediaNavigator provideIMediaNavigator(MediaNavigator navigator) {
        return navigator;
    }

    @Provides
    IModerationNavigator provideIModerationNavigator(ModerationNavigator navigator) {
        return navigator;
    }

    @Provides
    IPartnerContentPresenter provideIPartnerContentPresenter(PartnerContentPresenter presenter) {
        return presenter;
    }

    @Provides
    IRatingNavigator provideIRatingNavigator(RatingNavigator navigator) {
        return navigator;
    }

    @Provides
    IRewardedActionNavigator provideIRewardedActionNavigator(RewardedActionNavigator navigator) {
        return navigator;
    }

    /**
     * The symbol filter has a use-case binding here and a repository binding further down,
     * following the same split as the other features.
     */
    @Provides
    ISymbolFilterUseCases provideISymbolFilterUseCases(SymbolFilterUseCases symbolFilterUseCases) {
        return symbolFilterUseCases;
    }

    @Provides
    ISystemInfoUseCases provideISystemInfoUseCases(SystemInfoUseCases useCases) {
        return useCases;
    }

    @Provides
    IUserNavigator provideIUserNavigator(UserNavigator navigator) {
        return navigator;
    }

    /**
     * Interests tags are served by a server data source here and a repository in the next method,
     * again as two independently replaceable bindings.
     */
    @Provides
    IInterestsTagsServerDataSource provideInterestsTagsDataSource(InterestsTagsServerDataSourceImpl dataSource) {
        return dataSource;
    }

    @Provides
    IInterestsTagsRepository provideInterestsTagsRepository(InterestsTagsRepositoryImpl repository) {
        return repository;
    }

    @Provides
    ILocalMessageUseCases provideLocalMessageUseCases(LocalMessageUseCasesImpl useCases) {
        return useCases;
    }

    @Provides
    IMainScreenNavigator provideMainScreenNavigator(MainScreenNavigator navigator) {
        return navigator;
    }

    @Provides
    IMegaChatUseCases provideMegaChatUseCases(MegaChatUseCasesImpl useCases) {
        return useCases;
    }

    @Provides
    IMessageStatusUseCase provideMessageStatusUseCase(MessageStatusUseCaseImpl useCase) {
        return useCase;
    }

    /**
     * The key is the interface IMessageAnswerUserCases exactly as declared, so injection sites
     * must request that type to receive MessageAnswerUseCasesImpl.
     */
    @Provides
    IMessageAnswerUserCases provideMessagesAnswerUseCases(MessageAnswerUseCasesImpl useCases) {
        return useCases;
    }

    /**
     * Message storage is split across several bindings: this local source for text messages, the
     * general and text server sources, the paid messages source and the repository, each
     * replaceable on its own.
     */
    @Provides
    ITextMessagesLocalDataSource provideMessagesLocalDataSource(TextMessagesLocalDataSourceImpl dataSource) {
        return dataSource;
    }

    @Provides
    IMessagesRepository provideMessagesRepository(MessagesRepositoryImpl repository) {
        return repository;
    }

    @Provides
    IMessagesServerDataSource provideMessagesServerDataSource(MessagesServerDataSourceImpl dataSource) {
        return dataSource;
    }

    @Provides
    IMessagesUseCases provideMessagesUseCases(MessagesUseCasesImpl useCases) {
        return useCases;
    }

    /**
     * ModerationComponent is returned as IModerationUseCases, so moderation use cases come from
     * that component.
     */
    @Provides
    IModerationUseCases provideModerationUseCases(ModerationComponent component) {
        return component;
    }

    @Provides
    IOnlineStatusUseCases provideOnlineStatusUseCases(OnlineStatusUseCases useCases) {
        return useCases;
    }

    /**
     * The method name speaks of paid accounts, but the binding key is
     * IInnerSubscriptionRepository, and that is what it supplies.
     */
    @Provides
    IInnerSubscriptionRepository providePaidAccountRepository(InnerSubscriptionRepository repository) {
        return repository;
    }

    /**
     * Named as a gateway, this method supplies IPaidMessagesServerDataSource; callers must request
     * that interface, since the method name plays no part in lookup.
     */
    @Provides
    IPaidMessagesServerDataSource providePaidMessagesGateway(PaidMessagesServerDataSourceImpl gateway) {
        return gateway;
    }

    /**
     * Qiwi has a use-case binding here and a payment repository binding in the next method,
     * mirroring the split used for YooKassa below.
     */
    @Provides
    IQiwiBillingUseCases provideQiwiBillingUseCases(QiwiBillingUseCases useCases) {
        return useCases;
    }

    @Provides
    IQiwiPaymentRepository provideQiwiRepository(QiwiPaymentRepository repo) {
        return repo;
    }

    @Provides
    IRateUsUseCase provideRateUsUseCases(RateUsUseCaseImpl useCases) {
        return useCases;
    }

    /**
     * Rich text handling is bound as an interactor; consumers requesting IRichTextInteractor
     * receive RichTextInteractor.
     */
    @Provides
    IRichTextInteractor provideRichTextInteractor(RichTextInteractor richTextInteractor) {
        return richTextInteractor;
    }

    @Provides
    ISalesViewProvider provideSalesViewProvider(SalesViewProvider provider) {
        return provider;
    }

    @Provides
    ISearchIteratorUseCases provideSearchIteratorUseCases(SearchIteratorUseCasesImpl useCases) {
        return useCases;
    }

    @Provides
    ISelectNavigator provideSelectNavigator(SelectNavigatorImpl navigator) {
        return navigator;
    }

    @Provides
    ISymbolFilterRepository provideSymbolFilterRepository(SymbolFilterRepository repository) {
        return repository;
    }

    @Provides
    ITextMessagesServerDataSource provideTextMessagesServerDataSource(TextMessagesServerDataSourceImpl dataSource) {
        return dataSource;
    }

    /**
     * TimerUseCases comes from a different package than the ITimerUseCases interface it is bound
     * to; the binding joins them, so consumers need not reference that package.
     */
    @Provides
    ITimerUseCases provideTimerUseCases(TimerUseCases useCases) {
        return useCases;
    }

    /**
     * User session use cases and user use cases, in the next method, are distinct interfaces and
     * must each be requested by their own type.
     */
    @Provides
    IUserSessionUseCases provideUserSessionUseCases(UserSessionUseCasesImpl userSessionUseCases) {
        return userSessionUseCases;
    }

    @Provides
    IUserUseCases provideUserUseCases(UserUseCases userUseCases) {
        return userUseCases;
    }

    @Provides
    IVipNavigator provideVipNavigator(VipNavigatorImpl navigator) {
        return navigator;
    }

    @Provides
    IVipRepository provideVipRepository(VipRepositoryImpl repo) {
        return repo;
    }

    /**
     * YooKassa use cases are bound here; the YooKassa web repository and web server data source
     * are bound in the last methods of the module.
     */
    @Provides
    IYooKassaBillingServiceUseCases provideYooKassaBillingUseCases(YooKassaBillingServiceUseCasesImpl useCases) {
        return useCases;
    }

    @Provides
    IZoneQuizRepository provideZoneQuizRepository(ZoneQuizRepository repository) {
        return repository;
    }

    /**
     * Despite a Qiwi-based method name, this binds IYooKassaWebBillingRepository to
     * YooKassaWebBillingRepository; Qiwi payments resolve through IQiwiPaymentRepository from
     * provideQiwiRepository instead.
     */
    @Provides
    IYooKassaWebBillingRepository qiwiPageBillingRepository(YooKassaWebBillingRepository repository) {
        return repository;
    }

    /**
     * Also named after Qiwi, this supplies IYooKassaWebServerDataSource, which is the type callers
     * must request.
     */
    @Provides
    IYooKassaWebServerDataSource qiwiPageServerDataSource(YooKassaWebServerDataSource dataSource) {
        return dataSource;
    }

    /**
     * Sales data is bound here as ISalesRepository, while SalesViewProvider is bound separately as
     * ISalesViewProvider, so sales data and sales views resolve through different interfaces.
     */
    @Provides
    ISalesRepository salesRepository(SalesRepository repository) {
        return repository;
    }
}
