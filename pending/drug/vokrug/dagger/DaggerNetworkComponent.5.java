package drug.vokrug.dagger;

import android.content.Context;
import com.lannetia.billing.sales.data.SalesDataSource;
import dagger.internal.Preconditions;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.IServerDataParser;
import drug.vokrug.account.data.AccountServerDataSource;
import drug.vokrug.activity.auth.ChangePhoneActivity;
import drug.vokrug.activity.material.main.StackHolder;
import drug.vokrug.activity.material.main.geosearch.data.GeoSearchServerDataSource;
import drug.vokrug.ads.data.IAdsServerDataSource;
import drug.vokrug.ads.domain.IAdsRepository;
import drug.vokrug.broadcast.data.BroadcastServerDataSource;
import drug.vokrug.broadcast.data.IBroadcastDataSource;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.DateTimeUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.emoticon.ISmilesComponent;
import drug.vokrug.fakeIds.IFakeIdUseCases;
import drug.vokrug.geofilter.domain.GeoFilterUseCases;
import drug.vokrug.geofilter.domain.IGeoFilterUseCases;
import drug.vokrug.geofilter.navigator.GeoFilterNavigatorImpl;
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator;
import drug.vokrug.gifts.data.GiftsRepositoryImpl;
import drug.vokrug.gifts.domain.IGiftsRepository;
import drug.vokrug.image.IMemoryManager;
import drug.vokrug.image.data.ImageFastCacheDataSource;
import drug.vokrug.image.domain.ImageUseCases;
import drug.vokrug.imageloader.IImageCompressUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.inner.subscription.data.InnerSubscriptionServerDataSource;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.login.ILoginService;
import drug.vokrug.messaging.chat.data.ISupportRepository;
import drug.vokrug.messaging.compliments.data.ComplimentsServerDataSource;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.permissions.IPermissionsNavigator;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.renderscript.IRenderScriptProvider;
import drug.vokrug.saa.domain.ConnectionUseCases;
import drug.vokrug.saa.domain.IConnectionUseCases;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.server.data.CommandQueueComponent;
import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.settings.ISystemSettingsNavigator;
import drug.vokrug.sms.sending.SendSmsUseCases;
import drug.vokrug.stickers.data.StickersRepositoryImpl;
import drug.vokrug.stickers.domain.IStickersRepository;
import drug.vokrug.symbolfilter.domain.ISymbolFilterDataSource;
import drug.vokrug.system.BranchUseCases;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.system.LoginService;
import drug.vokrug.system.MetaTracker;
import drug.vokrug.system.ServerSystemInfoListener;
import drug.vokrug.system.UserStateComponent;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.ActivityTracker;
import drug.vokrug.system.component.AppClientComponent;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.system.component.ContextAccessComponent;
import drug.vokrug.system.component.ImageStorageComponent;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.system.component.ResourceQueueComponent;
import drug.vokrug.system.component.ShortcutComponent;
import drug.vokrug.system.component.TimerComponent;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;
import drug.vokrug.system.fcm.RemoteConfigComponent;
import drug.vokrug.text.domain.ITextUseCases;
import drug.vokrug.text.domain.TextUseCases;
import drug.vokrug.update.domain.UpdateNotifierUseCases;
import drug.vokrug.video.data.StreamerWithdrawalServerDataSource;
import drug.vokrug.video.data.server.VideoStreamServerDataSource;
import drug.vokrug.zone.quiz.domain.IZoneQuizDataSource;

import javax.inject.Provider;

import mvp.DataProviderManager;
import mvp.PresenterManager;
import mvp.StorageManager;

/**
 * Hands out network-scope objects in two ways. Getters backed by a Provider field return whatever
 * that provider yields. Getters that read coreComponent pass the parent's object through after a
 * null check. Every getter of the second kind throws NullPointerException if coreComponent is null
 * when it is called.
 */
public final class DaggerNetworkComponent implements NetworkComponent {
    private NetworkModule networkModule;

    private UtilsNetworkModule utilsNetworkModule;

    private ClientRxNetworkModule clientRxNetworkModule;

    private CoreComponent coreComponent;

    private drug_vokrug_dagger_CoreComponent_getRenderScriptProvider getRenderScriptProvider;

    private Provider<LoginService> loginServiceProvider;

    private Provider<CommandQueueComponent> commandQueueComponentProvider;

    private Provider<ServerSystemInfoListener> serverSystemInfoListenerProvider;

    private Provider<DateTimeUseCases> dateTimeUseCasesProvider;

    private Provider<TextUseCases> textUseCasesProvider;

    private Provider<ImageUseCases> imageUseCasesProvider;

    private Provider<ILoginService> provideLoginServiceProvider;

    private Provider<UserStateComponent> userStateComponentProvider;

    private Provider<ConnectionUseCases> connectionUseCasesProvider;

    private Provider<IServerDataParser> provideIProtocolDataParserProvider;

    private Provider<ISymbolFilterDataSource> provideISymbolFilterDataSourceProvider;

    private Provider<ClientComponent> provideClientComponent$client_rx_frimMarketReleaseProvider;

    private Provider<IRegionUseCases> provideRegionUseCasesProvider;

    private Provider<NetworkFastInit> networkFastInitProvider;

    private Provider<RegionsComponent> regionsComponentProvider;

    private Provider<AppClientComponent> appClientComponentProvider;

    private Provider<BadgesComponent> badgesComponentProvider;

    private Provider<ResourceQueueComponent> resourceQueueComponentProvider;

    private Provider<InnerSubscriptionServerDataSource> innerSubscriptionServerDataSourceProvider;

    private Provider<ILocationUseCases> provideLocationUseCasesProvider;

    private Provider<IZoneQuizDataSource> provideIZoneQuizDataSourceProvider;

    private Provider<AccountServerDataSource> accountServerDataSourceProvider;

    private Provider<GeoFilterUseCases> geoFilterUseCasesProvider;

    private Provider<IAdsRepository> adsRepositoryProvider2;

    private Provider<IAdsServerDataSource> adsServerDataSourceProvider2;

    private Provider<SalesDataSource> salesDataSourceProvider;

    private Provider<GeoSearchServerDataSource> geoSearchServerDataSourceProvider;

    private Provider<ComplimentsServerDataSource> complimentsServerDataSourceProvider;

    private Provider<BroadcastServerDataSource> broadcastServerDataSourceProvider;

    private Provider<IServerDataSource> provideServerDataSource$client_rx_frimMarketReleaseProvider;

    private Provider<ImageStorageComponent> imageStorageComponentProvider;

    private Provider<ISupportRepository> provideSupportRepositoryProvider;

    private Provider<StackHolder> stackHolderProvider;

    private Provider<StickersRepositoryImpl> stickersRepositoryImplProvider;

    private Provider<GiftsRepositoryImpl> giftsRepositoryImplProvider;

    private Provider<RemoteConfigComponent> remoteConfigComponentProvider;

    private Provider<VideoStreamServerDataSource> videoStreamServerDataSourceProvider;

    private Provider<StreamerWithdrawalServerDataSource> streamerWithdrawalServerDataSourceProvider;

    private Provider<UpdateNotifierUseCases> updateNotifierUseCasesProvider;

    @Override
    public void inject(ChangePhoneActivity activity) {
        injectChangePhoneActivity(activity);
    }

    @Override
    public Context getContext() {
        return Preconditions.checkNotNull(
                coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns whatever resourceQueueComponentProvider yields. That provider, not this method,
     * decides whether repeated calls share one instance. The same holds for every getter that ends
     * in a plain Provider.get() call.
     */
    @Override
    public ResourceQueueComponent getResourceQueueComponent() {
        return resourceQueueComponentProvider.get();
    }

    @Override
    public AppClientComponent getAppClientComponent() {
        return appClientComponentProvider.get();
    }

    @Override
    public ImageStorageComponent getImageStorageComponent() {
        return imageStorageComponentProvider.get();
    }

    @Override
    public BadgesComponent getBadgesComponent() {
        return badgesComponentProvider.get();
    }

    @Override
    public RegionsComponent getRegionsComponent() {
        return regionsComponentProvider.get();
    }

    @Override
    public UserStateComponent getUserStateComponent() {
        return userStateComponentProvider.get();
    }

    @Override
    public LoginService getLoginService() {
        return loginServiceProvider.get();
    }

    /**
     * Reads provideLoginServiceProvider, not loginServiceProvider. Nothing here ties its result to
     * the object getLoginService returns.
     */
    @Override
    public ILoginService getLoginServiceInterface() {
        return provideLoginServiceProvider.get();
    }

    @Override
    public InnerSubscriptionServerDataSource getInnerSubscriptionServerDataSource() {
        return innerSubscriptionServerDataSourceProvider.get();
    }

    @Override
    public ImageUseCases getImageUseCases() {
        return imageUseCasesProvider.get();
    }

    /**
     * Passes the parent's config use cases through with no network-scope binding in between.
     */
    @Override
    public IConfigUseCases getIConfigUseCases() {
        return Preconditions.checkNotNull(
                coreComponent.getConfigUseCases(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RemoteConfigComponent getRemoteConfigComponent() {
        return remoteConfigComponentProvider.get();
    }

    @Override
    public IZoneQuizDataSource getZoneQuizDataSource() {
        return provideIZoneQuizDataSourceProvider.get();
    }

    /**
     * The getter name differs from the type. It returns the AccountServerDataSource from
     * accountServerDataSourceProvider.
     */
    @Override
    public AccountServerDataSource getUserInfoServerDataSource() {
        return accountServerDataSourceProvider.get();
    }

    @Override
    public StackHolder getStackHolder() {
        return stackHolderProvider.get();
    }

    @Override
    public IGeoFilterUseCases getGeoFilterUseCases() {
        return geoFilterUseCasesProvider.get();
    }

    @Override
    public SalesDataSource getSalesDataSource() {
        return salesDataSourceProvider.get();
    }

    @Override
    public NetworkFastInit getNetworkFastInit() {
        return networkFastInitProvider.get();
    }

    @Override
    public ServerSystemInfoListener getServerSystemInfoListener() {
        return serverSystemInfoListenerProvider.get();
    }

    @Override
    public AuthStorage getAuthStorage() {
        return Preconditions.checkNotNull(
                coreComponent.getAuthStorage(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the parent's NotificationsAppScopeUseCases, despite the Component in the getter
     * name.
     */
    @Override
    public NotificationsAppScopeUseCases getNotificationsManagerComponent() {
        return Preconditions.checkNotNull(
                coreComponent.getNotificationsAppScopeUseCases(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AppStateComponent getAppStateComponent() {
        return Preconditions.checkNotNull(
                coreComponent.getAppStateComponent(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TimerComponent getTimerComponent() {
        return Preconditions.checkNotNull(
                coreComponent.getTimerComponent(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ContextAccessComponent getContextAccessComponent() {
        return Preconditions.checkNotNull(
                coreComponent.getContextAccessComponent(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ShortcutComponent getShortcutComponent() {
        return Preconditions.checkNotNull(
                coreComponent.getShortcutComponent(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ActivityTracker getActivityTracker() {
        return Preconditions.checkNotNull(
                coreComponent.getActivityTracker(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public StorageManager getStorageManager() {
        return Preconditions.checkNotNull(
                coreComponent.getStorageManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PresenterManager getPresenterManager() {
        return Preconditions.checkNotNull(
                coreComponent.getPresenterManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DataProviderManager getDataProviderManager() {
        return Preconditions.checkNotNull(
                coreComponent.getDataProviderManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the parent's BranchUseCases. The separate IDeepLinkUseCases comes from
     * getDeepLinkUseCases further down.
     */
    @Override
    public BranchUseCases getDeepLinkContainer() {
        return Preconditions.checkNotNull(
                coreComponent.getBranchUseCases(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * ClientCore and IClientCore come from two distinct parent getters. Nothing here proves they
     * are the same object.
     */
    @Override
    public ClientCore getClientCore() {
        return Preconditions.checkNotNull(
                coreComponent.getClientCore(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public IClientCore getIClientCore() {
        return Preconditions.checkNotNull(
                coreComponent.getIClientCore(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ImageFastCacheDataSource getImageFastCacheDataSource() {
        return Preconditions.checkNotNull(
                coreComponent.getImageFastCacheDataSource(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MetaTracker getMetaTracker() {
        return Preconditions.checkNotNull(
                coreComponent.getMetaTracker(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CommandQueueComponent getCommandQueueComponent() {
        return commandQueueComponentProvider.get();
    }

    /**
     * No stored provider backs this getter. Every call runs the module's provide method on
     * utilsNetworkModule with a fresh dateTimeUseCasesProvider.get(), so the mapping to
     * IDateTimeUseCases repeats on each call. utilsNetworkModule must be non-null before this is
     * called.
     */
    @Override
    public IDateTimeUseCases getIDateTimeUseCases() {
        return UtilsNetworkModule_ProvideIDateTimeUseCases$utils_frimMarketReleaseFactory
                .proxyProvideIDateTimeUseCases$utils_frimMarketRelease(
                        utilsNetworkModule, dateTimeUseCasesProvider.get());
    }

    @Override
    public IFakeIdUseCases getIFakeIdUseCases() {
        return Preconditions.checkNotNull(
                coreComponent.getIFakeIdUseCases(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public IMemoryManager getIMemoryManager() {
        return Preconditions.checkNotNull(
                coreComponent.getIMemoryManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Has the same shape as getIDateTimeUseCases. clientRxNetworkModule maps the ImageUseCases
     * from imageUseCasesProvider to IImageUseCases on every call. getImageUseCases, by contrast,
     * returns the concrete provider result directly. Both read the same provider.
     */
    @Override
    public IImageUseCases getIImageUseCases() {
        return ClientRxNetworkModule_ProvideIImageUseCases$client_rx_frimMarketReleaseFactory
                .proxyProvideIImageUseCases$client_rx_frimMarketRelease(
                        clientRxNetworkModule, imageUseCasesProvider.get());
    }

    @Override
    public ClientComponent getClientComponent() {
        return provideClientComponent$client_rx_frimMarketReleaseProvider.get();
    }

    @Override
    public ILocationUseCases getILocationUseCases() {
        return provideLocationUseCasesProvider.get();
    }

    @Override
    public IAdsServerDataSource getAdsServerDataSource() {
        return adsServerDataSourceProvider2.get();
    }

    @Override
    public IAdsRepository getAdsRepository() {
        return adsRepositoryProvider2.get();
    }

    @Override
    public ISymbolFilterDataSource getSymbolFilterServerDataSource() {
        return provideISymbolFilterDataSourceProvider.get();
    }

    /**
     * networkModule maps the result of getLocationNavigatorImpl() to ILocationNavigator on every
     * call. networkModule must be non-null first.
     */
    @Override
    public ILocationNavigator getLocationNavigator() {
        return NetworkModule_GetLocationNavigatorFactory.proxyGetLocationNavigator(
                networkModule, getLocationNavigatorImpl());
    }

    @Override
    public ISupportRepository getSupportRepository() {
        return provideSupportRepositoryProvider.get();
    }

    /**
     * Builds a new GeoFilterNavigatorImpl with no arguments on every call. Callers never share an
     * instance through this method.
     */
    @Override
    public IGeoFilterNavigator getGeoFilterNavigator() {
        return new GeoFilterNavigatorImpl();
    }

    @Override
    public GeoSearchServerDataSource getGeoSearchServerDataSource() {
        return geoSearchServerDataSourceProvider.get();
    }

    @Override
    public SendSmsUseCases getSendSmsUseCases() {
        return Preconditions.checkNotNull(
                coreComponent.getSendSmsUseCases(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public IServerDataParser getIServerDataParser() {
        return provideIProtocolDataParserProvider.get();
    }

    /**
     * Returns the StickersRepositoryImpl from stickersRepositoryImplProvider under the
     * IStickersRepository type. getGiftsRepository below does the same with GiftsRepositoryImpl.
     */
    @Override
    public IStickersRepository getStickersRepository() {
        return stickersRepositoryImplProvider.get();
    }

    @Override
    public IGiftsRepository getGiftsRepository() {
        return giftsRepositoryImplProvider.get();
    }

    @Override
    public ISmilesComponent getSmilesComponent() {
        return Preconditions.checkNotNull(
                coreComponent.getSmilesComponent(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Maps through utilsNetworkModule on every call, like getIDateTimeUseCases. utilsNetworkModule
     * must be non-null first.
     */
    @Override
    public ITextUseCases getTextUseCases() {
        return UtilsNetworkModule_ProvideITextUseCases$utils_frimMarketReleaseFactory
                .proxyProvideITextUseCases$utils_frimMarketRelease(
                        utilsNetworkModule, textUseCasesProvider.get());
    }

    @Override
    public ICommonNavigator getICommonNavigator() {
        return Preconditions.checkNotNull(
                coreComponent.getICommonNavigator(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ISystemSettingsNavigator getSystemSettingsNavigator() {
        return Preconditions.checkNotNull(
                coreComponent.getSystemSettingsNavigator(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public IPermissionsNavigator getPermissionsNavigator() {
        return Preconditions.checkNotNull(
                coreComponent.getPermissionsNavigator(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public IServerDataSource getIServerDataSource() {
        return provideServerDataSource$client_rx_frimMarketReleaseProvider.get();
    }

    @Override
    public IImageCompressUseCases getImageCompressUseCases() {
        return Preconditions.checkNotNull(
                coreComponent.getImageCompressUseCases(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ComplimentsServerDataSource complimentsServerDataSource() {
        return complimentsServerDataSourceProvider.get();
    }

    @Override
    public IPrefsUseCases getPrefUseCases() {
        return Preconditions.checkNotNull(
                coreComponent.getPrefUseCases(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public IShortcutUseCases getShortcutUseCases() {
        return Preconditions.checkNotNull(
                coreComponent.getShortcutUseCases(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public IRenderScriptProvider getRenderScriptProvider() {
        return Preconditions.checkNotNull(
                coreComponent.getRenderScriptProvider(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Has no provider field of its own. Each call passes connectionUseCasesProvider.get() through
     * networkModule to get the IConnectionUseCases view.
     */
    @Override
    public IConnectionUseCases getConnectionUseCases() {
        return NetworkModule_GetIConnectionUseCasesFactory.proxyGetIConnectionUseCases(
                networkModule, connectionUseCasesProvider.get());
    }

    /**
     * Returns the BroadcastServerDataSource from broadcastServerDataSourceProvider under the
     * IBroadcastDataSource type.
     */
    @Override
    public IBroadcastDataSource getBroadcastDataSource() {
        return broadcastServerDataSourceProvider.get();
    }

    @Override
    public IRegionUseCases getRegionUseCases() {
        return provideRegionUseCasesProvider.get();
    }

    @Override
    public VideoStreamServerDataSource getVideoStreamServerDataSource() {
        return videoStreamServerDataSourceProvider.get();
    }

    @Override
    public StreamerWithdrawalServerDataSource getStreamerWithdrawalServerDataSource() {
        return streamerWithdrawalServerDataSourceProvider.get();
    }

    @Override
    public INotificationsUseCases getNotificationUseCases() {
        return Preconditions.checkNotNull(
                coreComponent.getNotificationUseCases(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public IDeepLinkUseCases getDeepLinkUseCases() {
        return Preconditions.checkNotNull(
                coreComponent.getDeepLinkUseCases(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UpdateNotifierUseCases getUpdateNotifierUseCases() {
        return updateNotifierUseCasesProvider.get();
    }
}
