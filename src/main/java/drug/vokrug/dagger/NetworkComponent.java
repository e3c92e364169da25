/*
 * Declares the dependency graph that hands out the app's network, server-data, billing, ads, auth,
 * messaging and navigation objects. Dagger merges the bindings of every module listed in the
 * @Component annotation with the provision methods of CoreComponent. It then implements each
 * getter below by resolving the getter's return type against that merged set. Code outside the
 * graph obtains objects through these getters, while the three inject methods fill the @Inject
 * members of Launcher, AuthActivity and ChangePhoneActivity. Interface return types such as
 * IAdsRepository or ILoginService resolve through NetworkModule's @Provides methods to the
 * concrete classes those methods receive.
 */
package drug.vokrug.dagger;

import android.content.Context;

import com.lannetia.ads.data.innerads.IInnerAdsServerDataSource;
import com.lannetia.ads.data.rewardedaction.IRewardedActionServerDataSource;
import com.lannetia.ads.di.InnerAdsNetworkDataSourceDecoratorModule;
import com.lannetia.ads.di.InnerAdsNetworkModule;
import com.lannetia.ads.di.InterstitialAdsRepositoryModule;
import com.lannetia.ads.di.RewardedActionNetworkModule;
import com.lannetia.ads.domain.interstitial.IInterstitialAdsRepository;
import com.lannetia.anrdetector.AnrDetectorModule;
import com.lannetia.anrdetector.IAnrDetector;
import com.lannetia.auth.dagger.AuthModule;
import com.lannetia.auth.social.MobileServiceAuthNavigatorModule;
import com.lannetia.auth.social.presentation.IMobileServiceAuthNavigator;
import com.lannetia.auth.social.presentation.YandexAuthNavigator;
import com.lannetia.billing.sales.data.SalesDataSource;
import com.lannetia.core.domain.ICoreServiceUseCases;
import com.lannetia.onboarding.data.IOnboardingServerDataSource;
import com.lannetia.onboarding.di.OnboardingNetworkModule;
import com.lannetia.stat.domain.IStatUseCases;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.IServerDataParser;
import drug.vokrug.account.data.AccountServerDataSource;
import drug.vokrug.activity.Launcher;
import drug.vokrug.activity.auth.AuthActivity;
import drug.vokrug.activity.auth.ChangePhoneActivity;
import drug.vokrug.activity.material.main.StackHolder;
import drug.vokrug.activity.material.main.geosearch.data.GeoSearchServerDataSource;
import drug.vokrug.ads.data.IAdsServerDataSource;
import drug.vokrug.ads.domain.IAdsRepository;
import drug.vokrug.auth.dagger.AuthUiModule;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.billing.data.IBillingServerDataSource;
import drug.vokrug.billing.data.IInAppPurchaseServerDataSource;
import drug.vokrug.billing.di.BillingNetworkModule;
import drug.vokrug.billing.di.InAppPurchaseNetworkModule;
import drug.vokrug.billing.di.PaidServiceBillingModule;
import drug.vokrug.billing.domain.IPaidServiceRepository;
import drug.vokrug.broadcast.dagger.BroadcastNetworkModule;
import drug.vokrug.broadcast.data.IBroadcastDataSource;
import drug.vokrug.buildconfig.IBuildInfoProvider;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.dfm.IDynamicFeatureInstaller;
import drug.vokrug.emoticon.ISmilesComponent;
import drug.vokrug.fakeIds.IFakeIdUseCases;
import drug.vokrug.geofilter.dagger.GeoFilterModule;
import drug.vokrug.geofilter.dagger.GeoFilterNavigatorModule;
import drug.vokrug.geofilter.domain.IGeoFilterUseCases;
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator;
import drug.vokrug.gifts.dagger.GiftsNetworkModule;
import drug.vokrug.gifts.domain.IGiftsRepository;
import drug.vokrug.image.IMemoryManager;
import drug.vokrug.image.data.ImageFastCacheDataSource;
import drug.vokrug.image.domain.ImageUseCases;
import drug.vokrug.imageloader.IImageCompressUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.inner.subscription.data.InnerSubscriptionServerDataSource;
import drug.vokrug.kgdeviceinfo.domain.IApkInfoRepository;
import drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource;
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource;
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoRepository;
import drug.vokrug.launcher.di.LauncherUIModule;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.login.ILoginService;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.messaging.chat.data.ISupportRepository;
import drug.vokrug.messaging.chat.domain.ISupportUseCases;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.messaging.compliments.data.ComplimentsServerDataSource;
import drug.vokrug.messaging.dagger.MessagingNetworkModule;
import drug.vokrug.navigation.UpdateNotifierNavigator;
import drug.vokrug.notifications.applifecycle.AppLifeCycleModule;
import drug.vokrug.notifications.applifecycle.IAppLifecycleObserver;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.permissions.IPermissionsNavigator;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.renderscript.IRenderScriptProvider;
import drug.vokrug.saa.domain.IConnectionUseCases;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.server.data.CommandQueueComponent;
import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.server.data.loading.IResourceLoaderUseCases;
import drug.vokrug.server.data.loading.ResourceLoaderModule;
import drug.vokrug.settings.ISystemSettingsNavigator;
import drug.vokrug.sms.sending.SendSmsUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.stickers.dagger.StickersNetworkModule;
import drug.vokrug.stickers.domain.IStickersRepository;
import drug.vokrug.stories.dagger.StoriesNetworkModule;
import drug.vokrug.stories.domain.IStoriesRepository;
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
import drug.vokrug.system.games.di.DynamicFeatureInstallerModule;
import drug.vokrug.text.domain.ITextUseCases;
import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetModule;
import drug.vokrug.update.domain.UpdateNotifierUseCases;
import drug.vokrug.video.dagger.VideoStreamCompetitionDataSourceDecoratorModule;
import drug.vokrug.video.dagger.VideoStreamCompetitionDataSourceModule;
import drug.vokrug.video.dagger.VideoStreamCompetitionRepositoryModule;
import drug.vokrug.video.data.StreamerWithdrawalServerDataSource;
import drug.vokrug.video.data.server.VideoStreamServerDataSource;
import drug.vokrug.video.domain.IVideoStreamCompetitionRepository;
import drug.vokrug.zone.quiz.domain.IZoneQuizDataSource;

import mvp.DataProviderManager;
import mvp.PresenterManager;
import mvp.StorageManager;

/**
 * All listed modules share one binding namespace, so the graph fails to build at compile time if
 * two of them bind the same type, or if a getter's return type has no binding here or in
 * CoreComponent. The two dagger.android modules supply the framework and support-library injector
 * map bindings that dagger.android expects. CoreComponent is a component dependency, so only the
 * types it exposes through its own provision methods are visible here, not its internal bindings.
 */
@Component(
		modules = {
				AndroidSupportInjectionModule.class,
				AndroidInjectionModule.class,

				NetworkModule.class,
				ClientRxNetworkModule.class,
				MessagingNetworkModule.class,
				StickersNetworkModule.class,
				GiftsNetworkModule.class,
				TextEditBottomSheetModule.class,
				UtilsNetworkModule.class,
				GeoFilterNavigatorModule.class,
				GeoFilterModule.class,
				BroadcastNetworkModule.class,
				AuthUiModule.class,
				AuthModule.class,
				BillingNetworkModule.class,
				InnerAdsNetworkModule.class,
				InnerAdsNetworkDataSourceDecoratorModule.class,
				RewardedActionNetworkModule.class,
				InAppPurchaseNetworkModule.class,
				StoriesNetworkModule.class,
				LauncherUIModule.class,
				ResourceLoaderModule.class,
				OnboardingNetworkModule.class,
				VideoStreamCompetitionRepositoryModule.class,
				VideoStreamCompetitionDataSourceModule.class,
				VideoStreamCompetitionDataSourceDecoratorModule.class,
				PaidServiceBillingModule.class,
				AnrDetectorModule.class,
				InterstitialAdsRepositoryModule.class,
				MobileServiceAuthNavigatorModule.class,
				DynamicFeatureInstallerModule.class,
				AppLifeCycleModule.class
		},
		dependencies = {
				CoreComponent.class,
		}
)
public interface NetworkComponent {
	// ClientComponent is also a constructor input of NetworkFastInit, so changing how it is bound
	// changes that object as well.
	ClientComponent getClientComponent();

	UserStateComponent getUserStateComponent();

	AppClientComponent getAppClientComponent();

	TimerComponent getTimerComponent();

	// NetworkModule.provideRegionUseCases returns a RegionsComponent typed as IRegionUseCases, so
	// this getter and getRegionUseCases both resolve through the RegionsComponent binding.
	RegionsComponent getRegionsComponent();

	ContextAccessComponent getContextAccessComponent();

	ImageStorageComponent getImageStorageComponent();

	AppStateComponent getAppStateComponent();

	ActivityTracker getActivityTracker();

	IImageUseCases getIImageUseCases();

	// Resolves to the ConnectionUseCases instance that NetworkModule.getIConnectionUseCases
	// receives and returns.
	IConnectionUseCases getConnectionUseCases();

	IPrefsUseCases getPrefUseCases();

	IMemoryManager getIMemoryManager();

	IStatUseCases getStatUseCases();

	// NetworkModule.provideLoginService returns the LoginService it is given as ILoginService, so
	// this getter and getLoginServiceInterface both go through the LoginService binding. Whether
	// they hand back one shared object depends on how LoginService itself is scoped.
	LoginService getLoginService();

	ILoginService getLoginServiceInterface();

	StorageManager getStorageManager();

	DataProviderManager getDataProviderManager();

	PresenterManager getPresenterManager();

	IServerDataSource getIServerDataSource();

	ImageFastCacheDataSource getImageFastCacheDataSource();

	IShortcutUseCases getShortcutUseCases();

	ShortcutComponent getShortcutComponent();

	// Resolution goes by return type only, so this getter yields a BranchUseCases whatever its
	// name says. The same holds for the other getters whose names differ from their return types.
	BranchUseCases getDeepLinkContainer();

	IDeepLinkUseCases getDeepLinkUseCases();

	StackHolder getStackHolder();

	// ServerSystemInfoListener is another constructor input of NetworkFastInit.
	ServerSystemInfoListener getServerSystemInfoListener();

	IClientCore getIClientCore();

	ClientCore getClientCore();

	// Resolves to the LocationUseCases passed to NetworkModule.provideLocationUseCases.
	ILocationUseCases getILocationUseCases();

	// Built by NetworkFastInit_Factory from fresh lookups of ImageLoader, ClientComponent and
	// ServerSystemInfoListener. ImageLoader has no getter here, so it must be bound by a listed
	// module or exposed by CoreComponent.
	NetworkFastInit getNetworkFastInit();

	IConfigUseCases getIConfigUseCases();

	IApkInfoRepository getApkInfoRepository();

	ISensorInfoRepository getSensorInfoRepository();

	IDeviceTrackerDataSource getDeviceTrackerDataSource();

	IDeviceInfoDataSource getDeviceInfoDataSource();

	IBillingServerDataSource getBillingServerDataSource();

	IInAppPurchaseServerDataSource getIAPServerDataSource();

	IResourcesProvider getResourcesProvider();

	ITextUseCases getTextUseCases();

	BadgesComponent getBadgesComponent();

	MetaTracker getMetaTracker();

	RemoteConfigComponent getRemoteConfigComponent();

	ResourceQueueComponent getResourceQueueComponent();

	// Returns the NotificationsAppScopeUseCases binding; the method name plays no part in
	// resolving it.
	NotificationsAppScopeUseCases getNotificationsManagerComponent();

	INotificationsUseCases getNotificationUseCases();

	// Shares the RegionsComponent binding with getRegionsComponent through
	// NetworkModule.provideRegionUseCases.
	IRegionUseCases getRegionUseCases();

	IBroadcastDataSource getBroadcastDataSource();

	IGeoFilterUseCases getGeoFilterUseCases();

	IGeoFilterNavigator getGeoFilterNavigator();

	// Resolves to LocationNavigatorImpl through NetworkModule.getLocationNavigator.
	ILocationNavigator getLocationNavigator();

	GeoSearchServerDataSource getGeoSearchServerDataSource();

	// Resolves to the ServerDataParser passed to NetworkModule.provideIProtocolDataParser.
	IServerDataParser getIServerDataParser();

	// Resolves to AdsServerDataSource through NetworkModule.adsServerDataSource.
	IAdsServerDataSource getAdsServerDataSource();

	// Resolved through NetworkModule.adsRepository, which returns the AdsRepository it receives. A
	// null result would make the lookup throw NullPointerException, as
	// NetworkModule_AdsRepositoryFactory shows.
	IAdsRepository getAdsRepository();

	// Returns the AccountServerDataSource binding; the name is irrelevant to resolution.
	AccountServerDataSource getUserInfoServerDataSource();

	// NetworkModule binds ISymbolFilterDataSource to SymbolFilterServerDataSource, so the returned
	// object is that class.
	ISymbolFilterDataSource getSymbolFilterServerDataSource();

	IAuthUseCases getAuthUseCases();

	IPermissionsNavigator getPermissionsNavigator();

	// Members injection fills the @Inject fields and methods declared on Launcher and its
	// superclasses. The parameter's static type decides which members are filled, so a subclass
	// passed here gets only Launcher's members. The call must run before those fields are read.
	void inject(Launcher launcher);

	// Same members-injection contract as for Launcher, applied to AuthActivity's declared @Inject
	// members.
	void inject(AuthActivity authActivity);

	IRenderScriptProvider getRenderScriptProvider();

	// Resolves to AuthNavigatorImpl through NetworkModule.provideAuthNavigator. AuthUiModule and
	// AuthModule must not bind IAuthNavigator too, or the graph would have a duplicate binding.
	IAuthNavigator getAuthNavigator();

	// Resolves to SupportUseCasesImpl through NetworkModule.provideSupportUseCases.
	ISupportUseCases getSupportUseCases();

	// Resolves to MessagingNavigatorImpl through NetworkModule.provideMessagingNavigator.
	IMessagingNavigator getMessagingNavigator();

	// Resolves to SupportNavigator through NetworkModule.provideSupportNavigator.
	ISupportNavigator getSupportNavigator();

	ISmilesComponent getSmilesComponent();

	IAuthStatUseCase getAuthStatUseCase();

	// Resolves to SupportRepositoryImpl through NetworkModule.provideSupportRepository.
	ISupportRepository getSupportRepository();

	IInnerAdsServerDataSource getInnerAdsServerDataSource();

	ICommonNavigator getICommonNavigator();

	IPaidServiceRepository getPaidServiceRepository();

	// Returns the IRewardedActionServerDataSource binding despite the getter's name.
	IRewardedActionServerDataSource getActivityServerDataSource();

	YandexAuthNavigator getYandexAuthNavigator();

	IMobileServiceAuthNavigator getMobileServiceAuthNavigator();

	ISystemSettingsNavigator getSystemSettingsNavigator();

	InnerSubscriptionServerDataSource getInnerSubscriptionServerDataSource();

	AuthStorage getAuthStorage();

	IStoriesRepository getStoriesRepository();

	// Fills ChangePhoneActivity's declared @Inject members. IChangePhoneUseCases is bound in
	// NetworkModule but has no getter here, so it can reach consumers only through members
	// injection or as a dependency of other bindings.
	void inject(ChangePhoneActivity changePhoneActivity);

	ImageUseCases getImageUseCases();

	SalesDataSource getSalesDataSource();

	// NetworkModule binds no Context, so this getter resolves only if another listed module or
	// CoreComponent supplies one.
	Context getContext();

	IResourceLoaderUseCases getResourceLoaderUseCases();

	// Resolves to ZoneQuizServerDataSource through NetworkModule.provideIZoneQuizDataSource.
	IZoneQuizDataSource getZoneQuizDataSource();

	IStickersRepository getStickersRepository();

	IOnboardingServerDataSource getOnboardingServerDataSource();

	VideoStreamServerDataSource getVideoStreamServerDataSource();

	StreamerWithdrawalServerDataSource getStreamerWithdrawalServerDataSource();

	// Despite the provide prefix this is an ordinary provision getter, keyed only by
	// IVideoStreamCompetitionRepository.
	IVideoStreamCompetitionRepository provideCompetitionRepository();

	ICoreServiceUseCases getCoreServiceUseCases();

	// Without a get prefix this is still a provision getter; Dagger looks it up by the
	// ComplimentsServerDataSource return type.
	ComplimentsServerDataSource complimentsServerDataSource();

	SendSmsUseCases getSendSmsUseCases();

	IInterstitialAdsRepository getInterstitialAdsRepository();

	IAnrDetector getAnrDetector();

	IBuildInfoProvider getBuildInfoProvider();

	IDynamicFeatureInstaller getDynamicFeatureInstaller();

	UpdateNotifierNavigator getUpdateNotifierNavigator();

	UpdateNotifierUseCases getUpdateNotifierUseCases();

	IGiftsRepository getGiftsRepository();

	CommandQueueComponent getCommandQueueComponent();

	IImageCompressUseCases getImageCompressUseCases();

	IAppLifecycleObserver getAppLifecycleObserver();

	IFakeIdUseCases getIFakeIdUseCases();

	IDateTimeUseCases getIDateTimeUseCases();
}
