package drug.vokrug.dagger

import drug.vokrug.AppProfile
import drug.vokrug.BuildConfig
import drug.vokrug.R
import drug.vokrug.app.DVApplication
import drug.vokrug.messaging.dagger.MessagingNetworkModule
import drug.vokrug.messaging.dagger.MessagingUserModule
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.server.data.ILoginStateProvider
import java.util.concurrent.locks.ReadWriteLock
import kotlin.jvm.JvmStatic

/**
 * Builds and drops the Dagger graph in dependency order: Core, then Network, then AuthUI or User.
 * Every method is synchronized on this single instance.
 */
class ComponentsCreator private constructor() {

    companion object {
        /**
         * Created lazily on first access and exposed to Java as a static getter.
         */
        @JvmStatic
        val instance: ComponentsCreator by lazy { ComponentsCreator() }
    }

    /** Создаёт CoreComponent.
     */
    @Synchronized
    fun createDaggerCoreComponent(app: DVApplication) {
        // Must run first, because every later component depends on coreComponent.
        Components.coreComponent = DaggerCoreComponent.builder()
                .coreModule(CoreModule(app))
                .build()
        Components.coreComponent.inject(app)
        Components.getIDBWrapper() // Создаём инстанс базы до вызова clientCore.initLegacyServices
        // initLegacyServices runs only after the network component has been built.
        val clientCore = Components.coreComponent.clientCore
        createDaggerNetworkComponent()
        clientCore.initLegacyServices()
        // These reads are kept only for their side effect: they make Dagger construct these objects
        // now (the themes' init applies the stored theme before the first screen draws).
        Components.coreComponent.coreFastInit
        Components.getAppLifecycleObserver() // явно вызовем инициализатор
        Components.getThemesUseCasesNullable()

    }

    /** Создаёт NetworkComponent, если он ещё не создан.
     */
    @Synchronized
    fun createDaggerNetworkComponent() {
        // Repeated calls keep the existing network component.
        if (Components.networkComponent != null)
            return
        val version = AppProfile.VERSION_NAME
        // Passed into every ClientComponent through ClientRxNetworkModule.
        val clientType: Short = 293
        // Looks up the login service on every call, so it reports false while that service is
        // absent.
        val loginProvider = object : ILoginStateProvider {
            override fun loggedIn(): Boolean {
                return Components.getLoginServiceNullable()?.isLoggedIn
                        ?: false
            }
        }
        val clientModule = ClientRxNetworkModule(version, clientType, loginProvider)
        val messagingNetworkModule = MessagingNetworkModule(Components.getCoreComponent().context.getString(R.string.app_name))
        Components.networkComponent = DaggerNetworkComponent.builder()
                .coreComponent(Components.coreComponent)
                .clientRxNetworkModule(clientModule)
                .messagingNetworkModule(messagingNetworkModule)
                .build()
        // These getters are called only so the objects are built now rather than on first use.
        Components.getNetworkComponent().networkFastInit
        Components.getSupportRepository()
        Components.getGamesUseCases()
        Components.getStoriesRepository()
        Components.provideCompetitionRepository()
        Components.getBadgesComponent()
    }

    @Synchronized
    fun createDaggerAuthUIComponent() {
        // Unlike createDaggerUserComponent, this does not create networkComponent, and the Dagger
        // builder rejects a null dependency.
        if (Components.authUIComponent != null) return
        Components.authUIComponent = DaggerAuthUIComponent.builder()
                .networkComponent(Components.networkComponent)
                .build()
    }

    /** Создаёт UserComponent, если он ещё не создан.
     */
    @Synchronized
    fun createDaggerUserComponent(dataChangeLock: ReadWriteLock, currentUserInfo: CurrentUserInfo) {
        if (Components.userComponent != null) return
        // Creates the network component on demand, because the user component depends on it.
        createDaggerNetworkComponent()
        Components.userComponent = DaggerUserComponent.builder()
                .userModule(UserModule(dataChangeLock, currentUserInfo))
                .networkComponent(Components.networkComponent)
                .messagingUserModule(MessagingUserModule(BuildConfig.FRIM))
                .build()
        // Built from the user component, so it is recreated whenever the user component is.
        Components.userUiComponent = DaggerUserUiComponent.builder().userComponent(Components.userComponent).build()
        // Paired with unregisterUserListeners in dropCurrentUserComponent.
        Components.getAppClientComponent().registerUserListeners()
        // From here on, each getter is called only to force its object to be built eagerly.
        Components.userComponent.serviceComponent
        Components.getNotificationsUseCases()
        Components.getHuaweiBillingServiceUseCases()
        Components.getPopupViewsUseCases()
        Components.getSalesUseCases()
        Components.getIncomeVoteUseCase()
        Components.getAdsComponent()
        Components.getInnerSubscriptionUseCases()
        Components.getBroadcastDataSource()
        Components.getSymbolFilterUseCases()
        Components.getVideoStreamsUseCases()
        Components.getChatNotificationUseCases()
        // new messages reach the chats and their list (the Chats tab's badge counts them) before that tab is opened
        Components.getConversationUseCases()
        Components.getDeviceTrackerUseCases()
        Components.getBillingUseCases()
        Components.getRewardedActionUseCases()
        Components.getSessionStatisticsUseCases()
        Components.getStoriesUseCases()
        Components.getFriendsUseCases()
        Components.getInterstitialAdsRepository()
        // the balance the server pushes (53) is stored for the session
        Components.getBalanceReactorService().start()
        // the sticker packs (126/127): a chat's sticker finds its pack, the store its state
        Components.getStickersUseCases().loadStickers()
    }

    /** Дропает текущую NetworkComponent и все зависимые Components
     */
    @Synchronized
    fun dropCurrentNetworkComponent() {
        // The user component depends on the network component, so it has to be dropped first.
        dropCurrentUserComponent()
        Components.dropNetworkComponent()
    }

    /** Дропает текущую UserComponent.
     * Используется при логауте с текущего аккаунта.
     */
    @Synchronized
    fun dropCurrentUserComponent() {
        // If a cleanup step throws, finally still clears userComponent, so the next call to
        // createDaggerUserComponent builds a fresh one.
        try {
            Components.getAppClientComponentNullable()?.unregisterUserListeners()
            // Clears the current user in the app state.
            Components.getAppStateComponentNullable()?.setUser(-1, "", null)
            Components.getLoginServiceNullable()?.onLogout()
            Components.dropUserUiComponent()
        } finally {
            Components.dropUserComponent()
        }
    }
}
