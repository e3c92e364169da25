/*
 * Builds and holds the application-wide object graph. A Builder collects module instances, the
 * private constructor runs initialize once to wire each binding as a Provider chained from the
 * providers it depends on, and the public getters return what those providers give. Most providers
 * are wrapped in DoubleCheck, so such a binding is created lazily on its first get() and then
 * reused for the life of this component. Injection into DVApplication, BranchEntryPoint and four
 * further Android classes reads the same providers, the four through small subcomponents that a
 * class-keyed dispatching injector picks at runtime. Only CoreModule must be supplied; build()
 * creates the other modules itself.
 */
package drug.vokrug.dagger;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lannetia.core.di.CoreServiceModule;
import com.lannetia.core.di.CoreServiceModule_ProvideCoreServiceUseCasesFactory;
import com.lannetia.core.di.CoreServiceModule_ProvideIdentificationUseCasesFactory;
import com.lannetia.core.domain.ICoreServiceUseCases;
import com.lannetia.core.domain.IIdentificationUseCases;
import com.lannetia.services.location.domain.ILocationServiceUseCases;
import com.lannetia.stat.data.AppMetricaDataSourceImpl_Factory;
import com.lannetia.stat.data.IStatDataSource;
import com.lannetia.stat.data.StatRepositoryImpl_Factory;
import com.lannetia.stat.domain.IStatRepository;
import com.lannetia.stat.domain.IStatUseCases;
import com.lannetia.stat.domain.StatUseCasesImpl;
import com.lannetia.stat.domain.StatUseCasesImpl_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.activity.share.BranchEntryPoint;
import drug.vokrug.activity.share.BranchEntryPoint_MembersInjector;
import drug.vokrug.activity.share.ShareAva;
import drug.vokrug.activity.share.ShareAvaModule_GetActivity;
import drug.vokrug.activity.share.ShareAva_MembersInjector;
import drug.vokrug.activity.share.SharePhotoMessage;
import drug.vokrug.activity.share.SharePhotoMessageModule_GetActivity;
import drug.vokrug.activity.share.SharePhotoMessage_MembersInjector;
import drug.vokrug.app.DVApplication;
import drug.vokrug.app.DVApplication_MembersInjector;
import drug.vokrug.auth.AuthStatUseCase;
import drug.vokrug.auth.AuthStatUseCase_Factory;
import drug.vokrug.buildconfig.BuildInfoProviderImpl;
import drug.vokrug.buildconfig.BuildInfoProviderImpl_Factory;
import drug.vokrug.buildconfig.IBuildInfoProvider;
import drug.vokrug.config.ConfigDataSource;
import drug.vokrug.config.ConfigDataSource_Factory;
import drug.vokrug.config.ConfigRepository;
import drug.vokrug.config.ConfigRepository_Factory;
import drug.vokrug.config.ConfigUseCases;
import drug.vokrug.config.ConfigUseCases_Factory;
import drug.vokrug.config.IConfigRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.dbwrapper.IDBWrapper;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.deeplinks.domain.DeepLinkUseCasesImpl;
import drug.vokrug.deeplinks.domain.DeepLinkUseCasesImpl_Factory;
import drug.vokrug.domain.ResourcesProviderImpl;
import drug.vokrug.domain.ResourcesProviderImpl_Factory;
import drug.vokrug.emoticon.ISmilesComponent;
import drug.vokrug.emoticon.SmilesComponent;
import drug.vokrug.emoticon.SmilesComponent_Factory;
import drug.vokrug.fakeIds.FakeIdDataSource;
import drug.vokrug.fakeIds.FakeIdDataSource_Factory;
import drug.vokrug.fakeIds.FakeIdUseCases;
import drug.vokrug.fakeIds.FakeIdUseCases_Factory;
import drug.vokrug.fakeIds.IFakeIdUseCases;
import drug.vokrug.image.IMemoryManager;
import drug.vokrug.image.ImageCompressUseCasesImpl;
import drug.vokrug.image.ImageCompressUseCasesImpl_Factory;
import drug.vokrug.image.MemoryManager;
import drug.vokrug.image.MemoryManager_Factory;
import drug.vokrug.image.data.ImageFastCacheDataSource;
import drug.vokrug.image.data.ImageFastCacheDataSource_Factory;
import drug.vokrug.imageloader.IImageCompressUseCases;
import drug.vokrug.kgdeviceinfo.data.ApkInfoDataSourceImpl;
import drug.vokrug.kgdeviceinfo.data.ApkInfoDataSourceImpl_Factory;
import drug.vokrug.kgdeviceinfo.data.ApkInfoRepositoryImpl;
import drug.vokrug.kgdeviceinfo.data.ApkInfoRepositoryImpl_Factory;
import drug.vokrug.kgdeviceinfo.data.DeviceInfoDataSourceImpl;
import drug.vokrug.kgdeviceinfo.data.DeviceInfoDataSourceImpl_Factory;
import drug.vokrug.kgdeviceinfo.data.DeviceTrackerDataSourceImpl;
import drug.vokrug.kgdeviceinfo.data.DeviceTrackerDataSourceImpl_Factory;
import drug.vokrug.kgdeviceinfo.data.SensorInfoDataSourceImpl;
import drug.vokrug.kgdeviceinfo.data.SensorInfoDataSourceImpl_Factory;
import drug.vokrug.kgdeviceinfo.data.SensorInfoRepositoryImpl;
import drug.vokrug.kgdeviceinfo.data.SensorInfoRepositoryImpl_Factory;
import drug.vokrug.kgdeviceinfo.domain.IApkInfoDataSource;
import drug.vokrug.kgdeviceinfo.domain.IApkInfoRepository;
import drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource;
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource;
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoDataSource;
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoRepository;
import drug.vokrug.location.di.LocationModule;
import drug.vokrug.location.di.LocationModule_ProvideLocationServiceFactory;
import drug.vokrug.navigation.CommonNavigator;
import drug.vokrug.navigation.CommonNavigator_Factory;
import drug.vokrug.navigation.PermissionsNavigator_Factory;
import drug.vokrug.navigation.SystemSettingsNavigatorImpl;
import drug.vokrug.navigation.SystemSettingsNavigatorImpl_Factory;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.notifications.push.domain.NotificationsUseCasesImpl;
import drug.vokrug.notifications.push.domain.NotificationsUseCasesImpl_Factory;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.objects.business.DeviceInfo_Factory;
import drug.vokrug.permissions.IPermissionsNavigator;
import drug.vokrug.prefs.data.PreferenceDataSource;
import drug.vokrug.prefs.data.PreferenceDataSource_Factory;
import drug.vokrug.prefs.data.PrefsRepository;
import drug.vokrug.prefs.data.PrefsRepository_Factory;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.prefs.domain.PrefsUseCases;
import drug.vokrug.prefs.domain.PrefsUseCases_Factory;
import drug.vokrug.receivers.NotificationActionsReceiver;
import drug.vokrug.receivers.NotificationActionsReceiverModule_ContributeReceiver;
import drug.vokrug.receivers.NotificationActionsReceiver_MembersInjector;
import drug.vokrug.renderscript.IRenderScriptProvider;
import drug.vokrug.settings.ISystemSettingsNavigator;
import drug.vokrug.sms.domain.ISmsRetrieverUseCases;
import drug.vokrug.sms.retriever.domain.SmsPassParseUseCase;
import drug.vokrug.sms.retriever.domain.SmsPassParseUseCase_Factory;
import drug.vokrug.sms.retriever.domain.SmsRetrieverUseCases;
import drug.vokrug.sms.retriever.domain.SmsRetrieverUseCases_Factory;
import drug.vokrug.sms.sending.SendSmsUseCases;
import drug.vokrug.sms.sending.SendSmsUseCases_Factory;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.system.BranchUseCases;
import drug.vokrug.system.BranchUseCases_Factory;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.ClientCore_Factory;
import drug.vokrug.system.DBWrapper;
import drug.vokrug.system.DBWrapper_Factory;
import drug.vokrug.system.DrugVokrugService;
import drug.vokrug.system.DrugVokrugService_MembersInjector;
import drug.vokrug.system.DrugVokrugService_ServiceModule_ContributeService;
import drug.vokrug.system.HardwareInfo;
import drug.vokrug.system.HardwareInfo_Factory;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.IDeviceInfoUseCases;
import drug.vokrug.system.IHardwareInfoUseCases;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.system.IThemesUseCases;
import drug.vokrug.system.MetaTracker;
import drug.vokrug.system.MetaTracker_Factory;
import drug.vokrug.system.ThemesUseCases;
import drug.vokrug.system.ThemesUseCases_Factory;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.auth.AuthStorage_Factory;
import drug.vokrug.system.component.ActivityTracker;
import drug.vokrug.system.component.ActivityTracker_Factory;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.system.component.AppStateComponent_Factory;
import drug.vokrug.system.component.ContextAccessComponent;
import drug.vokrug.system.component.ContextAccessComponent_Factory;
import drug.vokrug.system.component.ShortcutComponent;
import drug.vokrug.system.component.ShortcutComponent_Factory;
import drug.vokrug.system.component.TimerComponent;
import drug.vokrug.system.component.TimerComponent_Factory;
import drug.vokrug.system.component.notification.notifications.dagger.NotificationsModule;
import drug.vokrug.system.component.notification.notifications.dagger.NotificationsModule_GetActionReceiverClazzFactory;
import drug.vokrug.system.component.notification.notifications.dagger.NotificationsModule_GetChannelIdFactory;
import drug.vokrug.system.component.notification.notifications.dagger.NotificationsModule_GetCrushConsumerFactory;
import drug.vokrug.system.component.notification.notifications.dagger.NotificationsModule_GetDefaultNotificationInterfaceFactory;
import drug.vokrug.system.component.notification.notifications.dagger.NotificationsModule_GetLedColorFactory;
import drug.vokrug.system.component.notification.notifications.dagger.NotificationsModule_GetLocalisationProviderFactory;
import drug.vokrug.system.component.notification.notifications.dagger.NotificationsModule_GetNotificationUseCasesFactory;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases_Factory;
import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.uikit.renderscript.RenderScriptProviderImpl;
import drug.vokrug.uikit.renderscript.RenderScriptProviderImpl_Factory;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.uikit.widget.shape.ShapeProvider_Factory;

import java.util.Map;

import javax.inject.Provider;

import mvp.DataProviderManager;
import mvp.DataProviderManager_Factory;
import mvp.PresenterManager;
import mvp.PresenterManager_Factory;
import mvp.StorageManager;
import mvp.StorageManager_Factory;

/**
 * Instances come only from builder().build(), because the constructor is private. Every Provider
 * field below is assigned once, in initialize, and is only read after that, so all getters and
 * inject methods see one fixed graph.
 */
public final class DaggerCoreComponent implements CoreComponent {
  /**
   * The four subcomponent builder providers feed the class-keyed injector map. Unlike most fields
   * they are not cached: each get() returns a new builder, so every injected object gets its own
   * builder and subcomponent.
   */
  private Provider<NotificationActionsReceiverModule_ContributeReceiver.NotificationActionsReceiverSubcomponent.Builder> notificationActionsReceiverSubcomponentBuilderProvider;

  private Provider<ShareAvaModule_GetActivity.ShareAvaSubcomponent.Builder> shareAvaSubcomponentBuilderProvider;

  private Provider<SharePhotoMessageModule_GetActivity.SharePhotoMessageSubcomponent.Builder> sharePhotoMessageSubcomponentBuilderProvider;

  private Provider<DrugVokrugService_ServiceModule_ContributeService.DrugVokrugServiceSubcomponent.Builder> drugVokrugServiceSubcomponentBuilderProvider;

  private Provider<ActivityTracker> activityTrackerProvider;

  private Provider<StorageManager> storageManagerProvider;

  private Provider<PresenterManager> presenterManagerProvider;

  private Provider<DataProviderManager> dataProviderManagerProvider;

  private Provider<ContextAccessComponent> contextAccessComponentProvider;

  /**
   * Root of most bindings, since nearly every data source and use case below takes the Context. It
   * is wrapped in DoubleCheck, so CoreModule's context method runs at most once per component.
   */
  private Provider<Context> provideContextProvider;

  private Provider<AuthStorage> authStorageProvider;

  private Provider<TimerComponent> timerComponentProvider;

  private Provider<NotificationsAppScopeUseCases> notificationsAppScopeUseCasesProvider;

  private Provider<AppStateComponent> appStateComponentProvider;

  private Provider<ShortcutComponent> shortcutComponentProvider;

  /**
   * Separate from provideContextProvider although both come from the same CoreModule;
   * ActivityTracker and ClientCore are built from this one, not from the Context.
   */
  private Provider<DVApplication> provideApplicationProvider;

  private Provider<IClientCore> provideIClientCoreProvider;

  private Provider<IIdentificationUseCases> provideIdentificationUseCasesProvider;

  private Provider<ICoreServiceUseCases> provideCoreServiceUseCasesProvider;

  private Provider<HardwareInfo> hardwareInfoProvider;

  private Provider<IHardwareInfoUseCases> getHardwareInfoUseCasesProvider;

  private Provider<ImageFastCacheDataSource> imageFastCacheDataSourceProvider;

  private Provider<CoreFastInit> coreFastInitProvider;

  private Provider<MetaTracker> metaTrackerProvider;

  /**
   * Shared config use cases; the common navigator, image compression, the AppMetrica data source
   * and the theme use cases all read this same cached instance.
   */
  private Provider<IConfigUseCases> provideIConfigUseCases$utils_frimMarketReleaseProvider;

  private Provider<IFakeIdUseCases> provideIFakeIdUseCases$utils_frimMarketReleaseProvider;

  private Provider<IMemoryManager> provideIMemoryManager$client_rx_frimMarketReleaseProvider;

  private Provider<SendSmsUseCases> sendSmsUseCasesProvider;

  private Provider<IDBWrapper> getIDBWrapperProvider;

  private Provider<ISmilesComponent> getISmilesComponentProvider;

  private Provider<ICommonNavigator> provideICommonNavigatorProvider;

  private Provider<IPermissionsNavigator> providePermissionsNavigatorProvider;

  private Provider<IImageCompressUseCases> getImageCompressUseCasesProvider;

  private Provider<PrefsUseCases> prefsUseCasesProvider;

  private Provider<RenderScriptProviderImpl> renderScriptProviderImplProvider;

  private Provider<IShortcutUseCases> getShortcutUseCasesProvider;

  private Provider<INotificationsUseCases> getNotificationUseCasesProvider;

  private Provider<IDeepLinkUseCases> getDeepLinkUseCasesProvider;

  private Provider<IDeviceInfoUseCases> getDeviceInfoUseCasesProvider;

  private Provider<ISmsRetrieverUseCases> getSmsRetrieverUseCasesProvider;

  private Provider<ISensorInfoRepository> getSensorInfoRepositoryProvider;

  private Provider<IApkInfoRepository> getApkInfoRepositoryProvider;

  private Provider<IDeviceTrackerDataSource> getDeviceTrackerDataSourceProvider;

  private Provider<IDeviceInfoDataSource> getDeviceInfoDataSourceProvider;

  private Provider<ResourcesProviderImpl> resourcesProviderImplProvider;

  private Provider<ILocationServiceUseCases> provideLocationServiceProvider;

  private Provider<StatUseCasesImpl> statUseCasesImplProvider;

  private Provider<IBuildInfoProvider> getBuildInfoProvider;

  private Provider<IThemesUseCases> provideThemesUseCasesProvider;

  private Provider<IAuthStatUseCase> getAuthStatUseCaseProvider;

  private Provider<ApkInfoDataSourceImpl> apkInfoDataSourceImplProvider;

  private Provider<ApkInfoRepositoryImpl> apkInfoRepositoryImplProvider;

  /**
   * Kept as the concrete factory type rather than a Provider, and not cached: each get() on it
   * builds a new data source. It is read only through bindAppMetricaDataSourceProvider, which
   * caches the first result.
   */
  private AppMetricaDataSourceImpl_Factory appMetricaDataSourceImplProvider;

  private Provider<AuthStatUseCase> authStatUseCaseProvider;

  private Provider<IStatDataSource> bindAppMetricaDataSourceProvider;

  private Provider<IStatRepository> bindStatRepositoryProvider;

  private Provider<BranchUseCases> branchUseCasesProvider;

  private Provider<BuildInfoProviderImpl> buildInfoProviderImplProvider;

  private Provider<ClientCore> clientCoreProvider;

  private Provider<CommonNavigator> commonNavigatorProvider;

  private Provider<ConfigDataSource> configDataSourceProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<ConfigUseCases> configUseCasesProvider;

  private Provider<DBWrapper> dBWrapperProvider;

  private Provider<DeepLinkUseCasesImpl> deepLinkUseCasesImplProvider;

  private Provider<DeviceInfoDataSourceImpl> deviceInfoDataSourceImplProvider;

  private Provider<DeviceInfo> deviceInfoProvider;

  private Provider<DeviceTrackerDataSourceImpl> deviceTrackerDataSourceImplProvider;

  private Provider<FakeIdDataSource> fakeIdDataSourceProvider;

  private Provider<FakeIdUseCases> fakeIdUseCasesProvider;

  /**
   * The NotificationsModule factories are not cached, so each get() calls the module method again.
   * They are read when NotificationsUseCasesImpl is constructed, which its DoubleCheck wrapper
   * limits to once.
   */
  private NotificationsModule_GetActionReceiverClazzFactory getActionReceiverClazzProvider;

  private Provider<IApkInfoDataSource> getApkInfoDataSourceProvider;

  private NotificationsModule_GetChannelIdFactory getChannelIdProvider;

  private NotificationsModule_GetCrushConsumerFactory getCrushConsumerProvider;

  private NotificationsModule_GetDefaultNotificationInterfaceFactory getDefaultNotificationInterfaceProvider;

  private NotificationsModule_GetLedColorFactory getLedColorProvider;

  private NotificationsModule_GetLocalisationProviderFactory getLocalisationProvider;

  private Provider<ISensorInfoDataSource> getSensorInfoDataSourceProvider;

  private Provider<ImageCompressUseCasesImpl> imageCompressUseCasesImplProvider;

  private Provider<MemoryManager> memoryManagerProvider;

  private Provider<NotificationsUseCasesImpl> notificationsUseCasesImplProvider;

  /**
   * Not cached itself; it is read only through providePermissionsNavigatorProvider, whose
   * DoubleCheck wrapper makes the module method run at most once.
   */
  private PermissionsNavigator_Factory permissionsNavigatorProvider;

  private Provider<PreferenceDataSource> preferenceDataSourceProvider;

  private Provider<PrefsRepository> prefsRepositoryProvider;

  /**
   * Interface-typed view of configRepositoryProvider produced by UtilsAppModule; ConfigUseCases is
   * built from this one, not from the concrete repository provider.
   */
  private Provider<IConfigRepository> provideIConfigRepository$utils_frimMarketReleaseProvider;

  private Provider<ISystemSettingsNavigator> provideSettingsNavigatorProvider;

  private Provider<SensorInfoDataSourceImpl> sensorInfoDataSourceImplProvider;

  private Provider<SensorInfoRepositoryImpl> sensorInfoRepositoryImplProvider;

  private Provider<ShapeProvider> shapeProvider;

  private Provider<SmilesComponent> smilesComponentProvider;

  private Provider<SmsPassParseUseCase> smsPassParseUseCaseProvider;

  private Provider<SmsRetrieverUseCases> smsRetrieverUseCasesProvider;

  /**
   * Not cached itself; only bindStatRepositoryProvider reads it, and that wrapper keeps the first
   * repository for every later caller.
   */
  private StatRepositoryImpl_Factory statRepositoryImplProvider;

  private Provider<SystemSettingsNavigatorImpl> systemSettingsNavigatorImplProvider;

  private Provider<ThemesUseCases> themesUseCasesProvider;

  /**
   * All wiring happens here through initialize, but no bound object is constructed yet; instances
   * appear only when a getter or inject method first calls get() on a provider.
   */
  private DaggerCoreComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers; the returned Builder must have coreModule set before build() or
   * build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Four class keys map to the four subcomponent builder providers. The raw Provider casts are
   * needed because Provider of a specific Builder type is not assignable to Provider of
   * AndroidInjector.Factory under Java's invariant generics. ImmutableMap.of rejects duplicate
   * keys, and the four classes here are distinct. A new map is built on every call.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(NotificationActionsReceiver.class, (Provider) notificationActionsReceiverSubcomponentBuilderProvider, ShareAva.class, (Provider) shareAvaSubcomponentBuilderProvider, SharePhotoMessage.class, (Provider) sharePhotoMessageSubcomponentBuilderProvider, DrugVokrugService.class, (Provider) drugVokrugServiceSubcomponentBuilderProvider);
  }

  /**
   * The same four-entry map backs this injector and the receiver and service ones; the dispatcher
   * chooses a factory by the runtime class of the object it is asked to inject. The three empty
   * maps add no further bindings.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity(
      ) {
    return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
  }

  /**
   * Built from the identical map, so NotificationActionsReceiver is served here alongside the
   * other three keys.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver(
      ) {
    return DispatchingAndroidInjector_Factory.<BroadcastReceiver>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
  }

  /**
   * Built from the identical map; DrugVokrugService is the service-side key it serves.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.<Service>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
  }

  /**
   * Order here is a rule: each create() call reads a field at that moment, so a provider must be
   * assigned before any later line passes it on. Moving a line above the assignment of something
   * it uses would hand a null provider to that factory. The unchecked and rawtypes warnings come
   * from the raw Provider casts further down.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // Anonymous providers that construct a fresh inner builder on each get(); being inner classes
    // of this component, those builders and their subcomponents can reach its cached providers.
    this.notificationActionsReceiverSubcomponentBuilderProvider =
        new Provider<NotificationActionsReceiverModule_ContributeReceiver.NotificationActionsReceiverSubcomponent.Builder>() {
          @Override
          public NotificationActionsReceiverModule_ContributeReceiver.NotificationActionsReceiverSubcomponent.Builder get() {
            return new NotificationActionsReceiverSubcomponentBuilder();
          }
        };
    this.shareAvaSubcomponentBuilderProvider =
        new Provider<ShareAvaModule_GetActivity.ShareAvaSubcomponent.Builder>() {
          @Override
          public ShareAvaModule_GetActivity.ShareAvaSubcomponent.Builder get() {
            return new ShareAvaSubcomponentBuilder();
          }
        };
    this.sharePhotoMessageSubcomponentBuilderProvider =
        new Provider<SharePhotoMessageModule_GetActivity.SharePhotoMessageSubcomponent.Builder>() {
          @Override
          public SharePhotoMessageModule_GetActivity.SharePhotoMessageSubcomponent.Builder get() {
            return new SharePhotoMessageSubcomponentBuilder();
          }
        };
    this.drugVokrugServiceSubcomponentBuilderProvider =
        new Provider<DrugVokrugService_ServiceModule_ContributeService.DrugVokrugServiceSubcomponent.Builder>() {
          @Override
          public DrugVokrugService_ServiceModule_ContributeService.DrugVokrugServiceSubcomponent.Builder get() {
            return new DrugVokrugServiceSubcomponentBuilder();
          }
        };
    // Assigned first because most bindings below take the Context as a dependency.
    this.provideContextProvider =
        DoubleCheck.provider(CoreModule_ProvideContextFactory.create(builder.coreModule));
    // AuthStorage only needs the Context; it is later shared with SmsPassParseUseCase, so the
    // getter and the SMS path see one instance.
    this.authStorageProvider =
        DoubleCheck.provider(
            AuthStorage_Factory.create(
                provideContextProvider));
    this.shortcutComponentProvider =
        DoubleCheck.provider(
            ShortcutComponent_Factory.create(
                provideContextProvider));
    // Interface binding pattern used throughout: the concrete implementation's provider is handed
    // to a CoreModule method, which returns the interface-typed object, and DoubleCheck caches
    // that result.
    this.getShortcutUseCasesProvider =
        DoubleCheck.provider(
            CoreModule_GetShortcutUseCasesFactory.create(
                builder.coreModule,
                shortcutComponentProvider));
    // Six plain values from NotificationsModule; the module instance is the one given to the
    // Builder, or a default created in build().
    this.getLocalisationProvider =
        NotificationsModule_GetLocalisationProviderFactory.create(builder.notificationsModule);
    this.getCrushConsumerProvider =
        NotificationsModule_GetCrushConsumerFactory.create(builder.notificationsModule);
    this.getActionReceiverClazzProvider =
        NotificationsModule_GetActionReceiverClazzFactory.create(builder.notificationsModule);
    this.getChannelIdProvider =
        NotificationsModule_GetChannelIdFactory.create(builder.notificationsModule);
    this.getDefaultNotificationInterfaceProvider =
        NotificationsModule_GetDefaultNotificationInterfaceFactory.create(builder.notificationsModule);
    this.getLedColorProvider =
        NotificationsModule_GetLedColorFactory.create(builder.notificationsModule);
    // Combines the Context with the six NotificationsModule values; all six factories must already
    // be assigned above, which is why they come first.
    this.notificationsUseCasesImplProvider =
        DoubleCheck.provider(
            NotificationsUseCasesImpl_Factory.create(
                provideContextProvider,
                getLocalisationProvider,
                getCrushConsumerProvider,
                getActionReceiverClazzProvider,
                getChannelIdProvider,
                getDefaultNotificationInterfaceProvider,
                getLedColorProvider));
    // The interface-typed notification use cases come from NotificationsModule, built from the
    // cached implementation above.
    this.getNotificationUseCasesProvider =
        DoubleCheck.provider(
            NotificationsModule_GetNotificationUseCasesFactory.create(
                builder.notificationsModule,
                notificationsUseCasesImplProvider));
    this.deepLinkUseCasesImplProvider =
        DoubleCheck.provider(
            DeepLinkUseCasesImpl_Factory.create(
                provideContextProvider));
    this.getDeepLinkUseCasesProvider =
        DoubleCheck.provider(
            CoreModule_GetDeepLinkUseCasesFactory.create(
                builder.coreModule,
                deepLinkUseCasesImplProvider));
    // Needs the shortcut, notification and deep link use cases, so those three chains are wired
    // before this line. The same instance is injected into NotificationActionsReceiver and passed
    // to SmsPassParseUseCase.
    this.notificationsAppScopeUseCasesProvider =
        DoubleCheck.provider(
            NotificationsAppScopeUseCases_Factory.create(
                provideContextProvider,
                getShortcutUseCasesProvider,
                getNotificationUseCasesProvider,
                getDeepLinkUseCasesProvider));
    // AppStateComponent is later a dependency of ClientCore, so getAppStateComponent and
    // ClientCore share one instance.
    this.appStateComponentProvider =
        DoubleCheck.provider(
            AppStateComponent_Factory.create(
                provideContextProvider));
    // TimerComponent has no dependencies; DoubleCheck still makes it a single instance per
    // component.
    this.timerComponentProvider = DoubleCheck.provider(TimerComponent_Factory.create());
    this.contextAccessComponentProvider =
        DoubleCheck.provider(
            ContextAccessComponent_Factory.create(
                provideContextProvider));
    // Application object taken from CoreModule, cached so the module method runs at most once.
    this.provideApplicationProvider =
        DoubleCheck.provider(CoreModule_ProvideApplicationFactory.create(builder.coreModule));
    // ActivityTracker is built from the application; the same instance is handed to CoreFastInit
    // and SmsPassParseUseCase.
    this.activityTrackerProvider =
        DoubleCheck.provider(
            ActivityTracker_Factory.create(
                provideApplicationProvider));
    // These three managers take no dependencies and are each created once, on first request.
    this.storageManagerProvider = DoubleCheck.provider(StorageManager_Factory.create());
    this.presenterManagerProvider = DoubleCheck.provider(PresenterManager_Factory.create());
    this.dataProviderManagerProvider = DoubleCheck.provider(DataProviderManager_Factory.create());
    // Uses the shared deep link use cases, the same instance that ShareAva, SharePhotoMessage and
    // BranchEntryPoint receive.
    this.branchUseCasesProvider =
        DoubleCheck.provider(
            BranchUseCases_Factory.create(
                getDeepLinkUseCasesProvider));
    // DeviceInfo is reached only through getDeviceInfoUseCasesProvider, which passes it through
    // CoreModule.
    this.deviceInfoProvider =
        DoubleCheck.provider(
            DeviceInfo_Factory.create(
                provideContextProvider));
    this.getDeviceInfoUseCasesProvider =
        DoubleCheck.provider(
            CoreModule_GetDeviceInfoUseCasesFactory.create(
                builder.coreModule,
                deviceInfoProvider));
    // ClientCore needs the application, app state and device info use cases. A first getClientCore
    // call therefore may also construct AppStateComponent and DeviceInfo if nothing requested them
    // before.
    this.clientCoreProvider =
        DoubleCheck.provider(
            ClientCore_Factory.create(
                provideApplicationProvider,
                appStateComponentProvider,
                getDeviceInfoUseCasesProvider));
    // getIClientCore reads this module-produced binding, while getClientCore reads
    // clientCoreProvider directly; whether both give the same object depends on what CoreModule
    // returns.
    this.provideIClientCoreProvider =
        DoubleCheck.provider(
            CoreModule_ProvideIClientCoreFactory.create(
                builder.coreModule,
                clientCoreProvider));
    // Both CoreServiceModule bindings take only the Context, and each is cached separately.
    this.provideIdentificationUseCasesProvider =
        DoubleCheck.provider(
            CoreServiceModule_ProvideIdentificationUseCasesFactory.create(
                builder.coreServiceModule,
                provideContextProvider));
    this.provideCoreServiceUseCasesProvider =
        DoubleCheck.provider(
            CoreServiceModule_ProvideCoreServiceUseCasesFactory.create(
                builder.coreServiceModule,
                provideContextProvider));
    // HardwareInfo takes the Context plus both CoreServiceModule bindings, so those two lines must
    // precede it.
    this.hardwareInfoProvider =
        DoubleCheck.provider(
            HardwareInfo_Factory.create(
                provideContextProvider,
                provideIdentificationUseCasesProvider,
                provideCoreServiceUseCasesProvider));
    this.getHardwareInfoUseCasesProvider =
        DoubleCheck.provider(
            CoreModule_GetHardwareInfoUseCasesFactory.create(
                builder.coreModule,
                hardwareInfoProvider));
    this.imageFastCacheDataSourceProvider =
        DoubleCheck.provider(
            ImageFastCacheDataSource_Factory.create(
                provideContextProvider));
    this.shapeProvider =
        DoubleCheck.provider(
            ShapeProvider_Factory.create(
                provideContextProvider));
    // MetaTracker is built on the cached HardwareInfo, so getMetaTracker and getHardwareInfo share
    // that one HardwareInfo instance.
    this.metaTrackerProvider =
        DoubleCheck.provider(
            MetaTracker_Factory.create(
                hardwareInfoProvider));
    // First call chain example: getCoreFastInit builds ShapeProvider, then ActivityTracker
    // (needing the application), then MetaTracker, which first builds HardwareInfo and its two
    // CoreServiceModule bindings; all of these are cached for later getters.
    this.coreFastInitProvider =
        DoubleCheck.provider(
            CoreFastInit_Factory.create(
                shapeProvider,
                activityTrackerProvider,
                metaTrackerProvider));
    // Config chain: data source, then repository, then UtilsAppModule's interface wrapper, then
    // ConfigUseCases, then UtilsAppModule's use case wrapper. Each step is cached, so every
    // consumer shares one ConfigUseCases.
    this.configDataSourceProvider = DoubleCheck.provider(ConfigDataSource_Factory.create());
    this.configRepositoryProvider =
        DoubleCheck.provider(
            ConfigRepository_Factory.create(
                configDataSourceProvider));
    this.provideIConfigRepository$utils_frimMarketReleaseProvider =
        DoubleCheck.provider(
            UtilsAppModule_ProvideIConfigRepository$utils_frimMarketReleaseFactory.create(
                builder.utilsAppModule,
                configRepositoryProvider));
    this.configUseCasesProvider =
        DoubleCheck.provider(
            ConfigUseCases_Factory.create(
                provideIConfigRepository$utils_frimMarketReleaseProvider));
    this.provideIConfigUseCases$utils_frimMarketReleaseProvider =
        DoubleCheck.provider(
            UtilsAppModule_ProvideIConfigUseCases$utils_frimMarketReleaseFactory.create(
                builder.utilsAppModule,
                configUseCasesProvider));
    // Same shape as the config chain: data source, use cases, then UtilsAppModule's
    // interface-typed binding.
    this.fakeIdDataSourceProvider = DoubleCheck.provider(FakeIdDataSource_Factory.create());
    this.fakeIdUseCasesProvider =
        DoubleCheck.provider(
            FakeIdUseCases_Factory.create(
                fakeIdDataSourceProvider));
    this.provideIFakeIdUseCases$utils_frimMarketReleaseProvider =
        DoubleCheck.provider(
            UtilsAppModule_ProvideIFakeIdUseCases$utils_frimMarketReleaseFactory.create(
                builder.utilsAppModule,
                fakeIdUseCasesProvider));
    // MemoryManager uses the cached ImageFastCacheDataSource, the same instance
    // getImageFastCacheDataSource returns.
    this.memoryManagerProvider =
        DoubleCheck.provider(
            MemoryManager_Factory.create(
                imageFastCacheDataSourceProvider));
    // ClientRxAppModule turns the concrete manager into the IMemoryManager binding that
    // getIMemoryManager returns.
    this.provideIMemoryManager$client_rx_frimMarketReleaseProvider =
        DoubleCheck.provider(
            ClientRxAppModule_ProvideIMemoryManager$client_rx_frimMarketReleaseFactory.create(
                builder.clientRxAppModule,
                memoryManagerProvider));
    // SendSmsUseCases is exposed as its concrete type and needs only the Context.
    this.sendSmsUseCasesProvider =
        DoubleCheck.provider(
            SendSmsUseCases_Factory.create(
                provideContextProvider));
    // DBWrapper is reached by callers only as IDBWrapper through CoreModule.
    this.dBWrapperProvider =
        DoubleCheck.provider(
            DBWrapper_Factory.create(
                provideContextProvider));
    this.getIDBWrapperProvider =
        DoubleCheck.provider(
            CoreModule_GetIDBWrapperFactory.create(
                builder.coreModule,
                dBWrapperProvider));
    // SmilesComponent is exposed only as ISmilesComponent through CoreModule.
    this.smilesComponentProvider =
        DoubleCheck.provider(
            SmilesComponent_Factory.create(
                provideContextProvider));
    this.getISmilesComponentProvider =
        DoubleCheck.provider(
            CoreModule_GetISmilesComponentFactory.create(
                builder.coreModule,
                smilesComponentProvider));
    // The settings navigator has no dependencies; its interface-typed binding is reused by both
    // the common and the permissions navigators.
    this.systemSettingsNavigatorImplProvider =
        DoubleCheck.provider(SystemSettingsNavigatorImpl_Factory.create());
    this.provideSettingsNavigatorProvider =
        DoubleCheck.provider(
            CoreModule_ProvideSettingsNavigatorFactory.create(
                builder.coreModule,
                systemSettingsNavigatorImplProvider));
    // CommonNavigator needs the settings navigator binding and the config use cases, both wired
    // earlier.
    this.commonNavigatorProvider =
        DoubleCheck.provider(
            CommonNavigator_Factory.create(
                provideSettingsNavigatorProvider,
                provideIConfigUseCases$utils_frimMarketReleaseProvider));
    this.provideICommonNavigatorProvider =
        DoubleCheck.provider(
            CoreModule_ProvideICommonNavigatorFactory.create(
                builder.coreModule,
                commonNavigatorProvider));
    // Uses the interface-typed settings navigator, the same one getSystemSettingsNavigator
    // returns.
    this.permissionsNavigatorProvider =
        PermissionsNavigator_Factory.create(provideSettingsNavigatorProvider);
    this.providePermissionsNavigatorProvider =
        DoubleCheck.provider(
            CoreModule_ProvidePermissionsNavigatorFactory.create(
                builder.coreModule,
                permissionsNavigatorProvider));
    // Image compression reads the Context and the shared config use cases; callers get it only
    // through CoreModule's interface binding.
    this.imageCompressUseCasesImplProvider =
        DoubleCheck.provider(
            ImageCompressUseCasesImpl_Factory.create(
                provideContextProvider,
                provideIConfigUseCases$utils_frimMarketReleaseProvider));
    this.getImageCompressUseCasesProvider =
        DoubleCheck.provider(
            CoreModule_GetImageCompressUseCasesFactory.create(
                builder.coreModule,
                imageCompressUseCasesImplProvider));
    // PreferenceDataSource is shared: it backs PrefsRepository here and
    // DeviceTrackerDataSourceImpl further down.
    this.preferenceDataSourceProvider =
        DoubleCheck.provider(
            PreferenceDataSource_Factory.create(
                provideContextProvider));
    // The raw casts on this and the next binding let a provider of the concrete type be passed
    // where a differently parameterised Provider is expected.
    this.prefsRepositoryProvider =
        DoubleCheck.provider(
            PrefsRepository_Factory.create(
                (Provider) preferenceDataSourceProvider));
    // PrefsUseCases is cached here and returned directly by getPrefUseCases, with no module step
    // in between.
    this.prefsUseCasesProvider =
        DoubleCheck.provider(
            PrefsUseCases_Factory.create(
                (Provider) prefsRepositoryProvider));
    // Returned directly by getRenderScriptProvider as IRenderScriptProvider.
    this.renderScriptProviderImplProvider =
        DoubleCheck.provider(
            RenderScriptProviderImpl_Factory.create(
                provideContextProvider));
    // SmsPassParseUseCase takes AuthStorage, ActivityTracker and NotificationsAppScopeUseCases, so
    // the SMS path works on the same singletons the public getters hand out.
    this.smsPassParseUseCaseProvider =
        DoubleCheck.provider(
            SmsPassParseUseCase_Factory.create(
                authStorageProvider,
                activityTrackerProvider,
                notificationsAppScopeUseCasesProvider));
    // SMS retriever use cases combine the Context with the parse use case above.
    this.smsRetrieverUseCasesProvider =
        DoubleCheck.provider(
            SmsRetrieverUseCases_Factory.create(
                provideContextProvider,
                smsPassParseUseCaseProvider));
    // CoreModule supplies the interface-typed SMS retriever binding that getSmsRetrieverUseCases
    // returns.
    this.getSmsRetrieverUseCasesProvider =
        DoubleCheck.provider(
            CoreModule_GetSmsRetrieverUseCasesFactory.create(
                builder.coreModule,
                smsRetrieverUseCasesProvider));
    // Sensor chain: data source through CoreModule's interface, then repository through
    // CoreModule's interface; each hop is cached.
    this.sensorInfoDataSourceImplProvider =
        DoubleCheck.provider(
            SensorInfoDataSourceImpl_Factory.create(
                provideContextProvider));
    this.getSensorInfoDataSourceProvider =
        DoubleCheck.provider(
            CoreModule_GetSensorInfoDataSourceFactory.create(
                builder.coreModule,
                sensorInfoDataSourceImplProvider));
    this.sensorInfoRepositoryImplProvider =
        DoubleCheck.provider(
            SensorInfoRepositoryImpl_Factory.create(
                getSensorInfoDataSourceProvider));
    this.getSensorInfoRepositoryProvider =
        DoubleCheck.provider(
            CoreModule_GetSensorInfoRepositoryFactory.create(
                builder.coreModule,
                sensorInfoRepositoryImplProvider));
    // APK info chain has the same shape: data source, CoreModule interface, repository, CoreModule
    // interface.
    this.apkInfoDataSourceImplProvider =
        DoubleCheck.provider(
            ApkInfoDataSourceImpl_Factory.create(
                provideContextProvider));
    this.getApkInfoDataSourceProvider =
        DoubleCheck.provider(
            CoreModule_GetApkInfoDataSourceFactory.create(
                builder.coreModule,
                apkInfoDataSourceImplProvider));
    this.apkInfoRepositoryImplProvider =
        DoubleCheck.provider(
            ApkInfoRepositoryImpl_Factory.create(
                getApkInfoDataSourceProvider));
    this.getApkInfoRepositoryProvider =
        DoubleCheck.provider(
            CoreModule_GetApkInfoRepositoryFactory.create(
                builder.coreModule,
                apkInfoRepositoryImplProvider));
    // Shares the cached PreferenceDataSource with the prefs chain, so both read and write through
    // one object.
    this.deviceTrackerDataSourceImplProvider =
        DoubleCheck.provider(
            DeviceTrackerDataSourceImpl_Factory.create(
                (Provider) preferenceDataSourceProvider));
    this.getDeviceTrackerDataSourceProvider =
        DoubleCheck.provider(
            CoreModule_GetDeviceTrackerDataSourceFactory.create(
                builder.coreModule,
                deviceTrackerDataSourceImplProvider));
    // DeviceInfoDataSourceImpl needs only the Context and reaches callers as IDeviceInfoDataSource
    // through CoreModule.
    this.deviceInfoDataSourceImplProvider =
        DoubleCheck.provider(
            DeviceInfoDataSourceImpl_Factory.create(
                provideContextProvider));
    this.getDeviceInfoDataSourceProvider =
        DoubleCheck.provider(
            CoreModule_GetDeviceInfoDataSourceFactory.create(
                builder.coreModule,
                deviceInfoDataSourceImplProvider));
    // ResourcesProviderImpl is cached once and used both by getResourcesProvider and by the
    // AppMetrica data source.
    this.resourcesProviderImplProvider =
        DoubleCheck.provider(
            ResourcesProviderImpl_Factory.create(
                provideContextProvider));
    // LocationModule produces the location use cases from the Context; the module is the Builder's
    // or a default from build().
    this.provideLocationServiceProvider =
        DoubleCheck.provider(
            LocationModule_ProvideLocationServiceFactory.create(
                builder.locationModule,
                provideContextProvider));
    // The AppMetrica data source needs the resources provider and the config use cases; this
    // factory is not cached on its own.
    this.appMetricaDataSourceImplProvider =
        AppMetricaDataSourceImpl_Factory.create(
            (Provider) resourcesProviderImplProvider,
            provideIConfigUseCases$utils_frimMarketReleaseProvider);
    // Wraps the raw factory in DoubleCheck so the stat chain uses one data source; the cast is
    // needed because the field holds the concrete factory type.
    this.bindAppMetricaDataSourceProvider =
        DoubleCheck.provider((Provider) appMetricaDataSourceImplProvider);
    // StatRepositoryImpl reads the cached data source binding, not the raw factory.
    this.statRepositoryImplProvider =
        StatRepositoryImpl_Factory.create(bindAppMetricaDataSourceProvider);
    // DoubleCheck here makes the repository a single instance, since its factory field is
    // unscoped.
    this.bindStatRepositoryProvider =
        DoubleCheck.provider((Provider) statRepositoryImplProvider);
    // StatUseCasesImpl is returned directly by getStatUseCases as IStatUseCases.
    this.statUseCasesImplProvider =
        DoubleCheck.provider(
            StatUseCasesImpl_Factory.create(
                bindStatRepositoryProvider));
    // BuildInfoProviderImpl has no dependencies and reaches callers through CoreModule's interface
    // binding.
    this.buildInfoProviderImplProvider =
        DoubleCheck.provider(BuildInfoProviderImpl_Factory.create());
    this.getBuildInfoProvider =
        DoubleCheck.provider(
            CoreModule_GetBuildInfoProviderFactory.create(
                builder.coreModule,
                buildInfoProviderImplProvider));
    // Theme use cases combine the prefs use cases and config use cases; the raw cast adapts the
    // PrefsUseCases provider type.
    this.themesUseCasesProvider =
        DoubleCheck.provider(
            ThemesUseCases_Factory.create(
                (Provider) prefsUseCasesProvider,
                provideIConfigUseCases$utils_frimMarketReleaseProvider));
    this.provideThemesUseCasesProvider =
        DoubleCheck.provider(
            CoreModule_ProvideThemesUseCasesFactory.create(
                builder.coreModule,
                themesUseCasesProvider));
    // AuthStatUseCase needs only the Context and is exposed as IAuthStatUseCase through
    // CoreModule.
    this.authStatUseCaseProvider =
        DoubleCheck.provider(
            AuthStatUseCase_Factory.create(
                provideContextProvider));
    this.getAuthStatUseCaseProvider =
        DoubleCheck.provider(
            CoreModule_GetAuthStatUseCaseFactory.create(
                builder.coreModule,
                authStatUseCaseProvider));
  }

  /**
   * Fills DVApplication's three dispatching injector members; calling it again installs new
   * injector objects over the same cached providers.
   */
  @Override
  public void inject(DVApplication dvApplication) {
    injectDVApplication(dvApplication);
  }

  /**
   * Each getter returns its provider's value; for DoubleCheck-wrapped providers the first call
   * builds the object and its dependency chain, and every later call returns that same object.
   */
  @Override
  public AuthStorage getAuthStorage() {
    return authStorageProvider.get();
  }

  @Override
  public NotificationsAppScopeUseCases getNotificationsAppScopeUseCases() {
    return notificationsAppScopeUseCasesProvider.get();
  }

  @Override
  public AppStateComponent getAppStateComponent() {
    return appStateComponentProvider.get();
  }

  @Override
  public TimerComponent getTimerComponent() {
    return timerComponentProvider.get();
  }

  @Override
  public ContextAccessComponent getContextAccessComponent() {
    return contextAccessComponentProvider.get();
  }

  @Override
  public ShortcutComponent getShortcutComponent() {
    return shortcutComponentProvider.get();
  }

  @Override
  public ActivityTracker getActivityTracker() {
    return activityTrackerProvider.get();
  }

  @Override
  public StorageManager getStorageManager() {
    return storageManagerProvider.get();
  }

  @Override
  public PresenterManager getPresenterManager() {
    return presenterManagerProvider.get();
  }

  @Override
  public DataProviderManager getDataProviderManager() {
    return dataProviderManagerProvider.get();
  }

  @Override
  public BranchUseCases getBranchUseCases() {
    return branchUseCasesProvider.get();
  }

  @Override
  public ClientCore getClientCore() {
    return clientCoreProvider.get();
  }

  @Override
  public IClientCore getIClientCore() {
    return this.provideIClientCoreProvider.get();
  }

  @Override
  public Context getContext() {
    return this.provideContextProvider.get();
  }

  @Override
  public IHardwareInfoUseCases getHardwareInfoUseCases() {
    return this.getHardwareInfoUseCasesProvider.get();
  }

  @Override
  public HardwareInfo getHardwareInfo() {
    return this.hardwareInfoProvider.get();
  }

  @Override
  public ImageFastCacheDataSource getImageFastCacheDataSource() {
    return this.imageFastCacheDataSourceProvider.get();
  }

  @Override
  public CoreFastInit getCoreFastInit() {
    return this.coreFastInitProvider.get();
  }

  @Override
  public MetaTracker getMetaTracker() {
    return this.metaTrackerProvider.get();
  }

  @Override
  public IConfigUseCases getConfigUseCases() {
    return this.provideIConfigUseCases$utils_frimMarketReleaseProvider.get();
  }

  @Override
  public IFakeIdUseCases getIFakeIdUseCases() {
    return this.provideIFakeIdUseCases$utils_frimMarketReleaseProvider.get();
  }

  @Override
  public IMemoryManager getIMemoryManager() {
    return this.provideIMemoryManager$client_rx_frimMarketReleaseProvider.get();
  }

  @Override
  public SendSmsUseCases getSendSmsUseCases() {
    return this.sendSmsUseCasesProvider.get();
  }

  @Override
  public IDBWrapper getIDBWrapper() {
    return this.getIDBWrapperProvider.get();
  }

  @Override
  public ISmilesComponent getSmilesComponent() {
    return this.getISmilesComponentProvider.get();
  }

  @Override
  public ICommonNavigator getICommonNavigator() {
    return this.provideICommonNavigatorProvider.get();
  }

  /**
   * Returns the same interface-typed settings navigator used inside both the common and the
   * permissions navigators.
   */
  @Override
  public ISystemSettingsNavigator getSystemSettingsNavigator() {
    return this.provideSettingsNavigatorProvider.get();
  }

  @Override
  public IPermissionsNavigator getPermissionsNavigator() {
    return this.providePermissionsNavigatorProvider.get();
  }

  @Override
  public IImageCompressUseCases getImageCompressUseCases() {
    return this.getImageCompressUseCasesProvider.get();
  }

  /**
   * Returns the concrete PrefsUseCases typed as IPrefsUseCases, the same instance ThemesUseCases
   * was built with.
   */
  @Override
  public IPrefsUseCases getPrefUseCases() {
    return this.prefsUseCasesProvider.get();
  }

  @Override
  public IShortcutUseCases getShortcutUseCases() {
    return this.getShortcutUseCasesProvider.get();
  }

  /**
   * No module step: the cached RenderScriptProviderImpl itself is returned as the interface.
   */
  @Override
  public IRenderScriptProvider getRenderScriptProvider() {
    return this.renderScriptProviderImplProvider.get();
  }

  @Override
  public INotificationsUseCases getNotificationUseCases() {
    return this.getNotificationUseCasesProvider.get();
  }

  @Override
  public IDeepLinkUseCases getDeepLinkUseCases() {
    return this.getDeepLinkUseCasesProvider.get();
  }

  @Override
  public IDeviceInfoUseCases getDeviceInfoUseCases() {
    return this.getDeviceInfoUseCasesProvider.get();
  }

  @Override
  public ISmsRetrieverUseCases getSmsRetrieverUseCases() {
    return this.getSmsRetrieverUseCasesProvider.get();
  }

  @Override
  public ISensorInfoRepository getSensorInfoRepository() {
    return this.getSensorInfoRepositoryProvider.get();
  }

  @Override
  public IApkInfoRepository getApkInfoRepository() {
    return this.getApkInfoRepositoryProvider.get();
  }

  @Override
  public IDeviceTrackerDataSource getDeviceTrackerDataSource() {
    return this.getDeviceTrackerDataSourceProvider.get();
  }

  @Override
  public IDeviceInfoDataSource getDeviceInfoDataSource() {
    return this.getDeviceInfoDataSourceProvider.get();
  }

  /**
   * Returns the cached ResourcesProviderImpl, the same object the AppMetrica data source received.
   */
  @Override
  public IResourcesProvider getResourcesProvider() {
    return this.resourcesProviderImplProvider.get();
  }

  @Override
  public ILocationServiceUseCases getLocationServicesUseCases() {
    return this.provideLocationServiceProvider.get();
  }

  @Override
  public IIdentificationUseCases getIdentificationUseCases() {
    return this.provideIdentificationUseCasesProvider.get();
  }

  @Override
  public ICoreServiceUseCases getCoreServiceUseCases() {
    return this.provideCoreServiceUseCasesProvider.get();
  }

  /**
   * Returns the cached StatUseCasesImpl; the first call builds the AppMetrica data source, the
   * repository and the use cases in that order.
   */
  @Override
  public IStatUseCases getStatUseCases() {
    return this.statUseCasesImplProvider.get();
  }

  @Override
  public IBuildInfoProvider getBuildInfoProvider() {
    return this.getBuildInfoProvider.get();
  }

  @Override
  public IThemesUseCases getThemesUseCases() {
    return this.provideThemesUseCasesProvider.get();
  }

  @Override
  public IAuthStatUseCase getAuthStatUseCase() {
    return this.getAuthStatUseCaseProvider.get();
  }

  /**
   * Sets BranchEntryPoint's members directly from this component, without a subcomponent.
   */
  @Override
  public void inject(BranchEntryPoint branchEntryPoint) {
    injectBranchEntryPoint(branchEntryPoint);
  }

  /**
   * The three typed injectors are created anew on each call, each from its own freshly built copy
   * of the four-entry map.
   */
  private DVApplication injectDVApplication(DVApplication instance) {
    DVApplication_MembersInjector.injectInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DVApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DVApplication_MembersInjector.injectServiceDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfService());
    return instance;
  }

  /**
   * Both values come from cached providers, so BranchEntryPoint receives the same deep link use
   * cases that BranchUseCases was built with.
   */
  private BranchEntryPoint injectBranchEntryPoint(BranchEntryPoint instance) {
    BranchEntryPoint_MembersInjector.injectBranchUseCases(
        instance, branchUseCasesProvider.get());
    BranchEntryPoint_MembersInjector.injectDeepLinkUseCases(
        instance, getDeepLinkUseCasesProvider.get());
    return instance;
  }

  /**
   * Collects module instances before the component exists; initialize reads these fields through
   * the builder passed to the constructor.
   */
  public static final class Builder {
    private CoreModule coreModule;

    private ClientRxAppModule clientRxAppModule;

    private UtilsAppModule utilsAppModule;

    private NotificationsModule notificationsModule;

    private LocationModule locationModule;

    private CoreServiceModule coreServiceModule;

    private Builder() {}

    /**
     * CoreModule must be set; the other five modules default to new instances. Calling build()
     * twice gives two components that share the same module objects but have separate cached
     * bindings.
     */
    public CoreComponent build() {
      // Checked first so a missing CoreModule fails with a clear IllegalStateException before any
      // wiring starts.
      if (coreModule == null) {
        throw new IllegalStateException(
            CoreModule.class.getCanonicalName() + " must be set");
      }
      if (this.notificationsModule == null) {
        this.notificationsModule = new NotificationsModule();
      }
      if (this.coreServiceModule == null) {
        this.coreServiceModule = new CoreServiceModule();
      }
      if (this.utilsAppModule == null) {
        this.utilsAppModule = new UtilsAppModule();
      }
      if (this.clientRxAppModule == null) {
        this.clientRxAppModule = new ClientRxAppModule();
      }
      if (this.locationModule == null) {
        this.locationModule = new LocationModule();
      }
      // Modules filled in above are now all non-null, which initialize relies on when passing them
      // to the module factories.
      return new DaggerCoreComponent(this);
    }

    /**
     * Each setter rejects null through Preconditions.checkNotNull and returns this for chaining; a
     * second call replaces the earlier module.
     */
    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public Builder clientRxAppModule(ClientRxAppModule clientRxAppModule) {
      this.clientRxAppModule = Preconditions.checkNotNull(clientRxAppModule);
      return this;
    }

    public Builder utilsAppModule(UtilsAppModule utilsAppModule) {
      this.utilsAppModule = Preconditions.checkNotNull(utilsAppModule);
      return this;
    }

    public Builder notificationsModule(NotificationsModule notificationsModule) {
      this.notificationsModule = Preconditions.checkNotNull(notificationsModule);
      return this;
    }

    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder coreServiceModule(CoreServiceModule coreServiceModule) {
      this.coreServiceModule = Preconditions.checkNotNull(coreServiceModule);
      return this;
    }
  }

  /**
   * Non-static inner class so the subcomponent it builds can read the enclosing component's cached
   * providers.
   */
  private final class ShareAvaSubcomponentBuilder extends ShareAvaModule_GetActivity.ShareAvaSubcomponent.Builder {
    private ShareAva seedInstance;

    @Override
    public ShareAvaModule_GetActivity.ShareAvaSubcomponent build() {
      // seedInstance must be called before build(); otherwise build() throws IllegalStateException
      // naming ShareAva.
      if (seedInstance == null) {
        throw new IllegalStateException(ShareAva.class.getCanonicalName() + " must be set");
      }
      return new ShareAvaSubcomponentImpl(this);
    }

    /**
     * Called by the dispatching injector with the object to inject; null is rejected.
     */
    @Override
    public void seedInstance(ShareAva instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same contract as the ShareAva builder: build() requires a prior seedInstance call.
   */
  private final class SharePhotoMessageSubcomponentBuilder
      extends SharePhotoMessageModule_GetActivity.SharePhotoMessageSubcomponent.Builder {
    private SharePhotoMessage seedInstance;

    @Override
    public SharePhotoMessageModule_GetActivity.SharePhotoMessageSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SharePhotoMessage.class.getCanonicalName() + " must be set");
      }
      return new SharePhotoMessageSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SharePhotoMessage instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no state of its own; injection draws values from the enclosing component.
   */
  private final class ShareAvaSubcomponentImpl implements ShareAvaModule_GetActivity.ShareAvaSubcomponent {
    private ShareAvaSubcomponentImpl(ShareAvaSubcomponentBuilder builder) {}

    @Override
    public void inject(ShareAva activity) {
      injectShareAva(activity);
    }

    /**
     * ShareAva gets the component-wide deep link use cases, shared with SharePhotoMessage and
     * BranchEntryPoint.
     */
    private ShareAva injectShareAva(ShareAva instance) {
      ShareAva_MembersInjector.injectDeepLinkUseCases(
          instance, DaggerCoreComponent.this.getDeepLinkUseCasesProvider.get());
      return instance;
    }
  }

  /**
   * Like ShareAva's subcomponent, it keeps nothing and injects from the enclosing component.
   */
  private final class SharePhotoMessageSubcomponentImpl
      implements SharePhotoMessageModule_GetActivity.SharePhotoMessageSubcomponent {
    private SharePhotoMessageSubcomponentImpl(SharePhotoMessageSubcomponentBuilder builder) {}

    @Override
    public void inject(SharePhotoMessage activity) {
      injectSharePhotoMessage(activity);
    }

    /**
     * Supplies the same cached deep link use cases ShareAva receives.
     */
    private SharePhotoMessage injectSharePhotoMessage(SharePhotoMessage instance) {
      SharePhotoMessage_MembersInjector.injectDeepLinkUseCases(
          instance, DaggerCoreComponent.this.getDeepLinkUseCasesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the DrugVokrugService subcomponent; build() fails unless seedInstance was given a
   * non-null service.
   */
  private final class DrugVokrugServiceSubcomponentBuilder
      extends DrugVokrugService_ServiceModule_ContributeService.DrugVokrugServiceSubcomponent.Builder {
    private DrugVokrugService seedInstance;

    @Override
    public DrugVokrugService_ServiceModule_ContributeService.DrugVokrugServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DrugVokrugService.class.getCanonicalName() + " must be set");
      }
      return new DrugVokrugServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DrugVokrugService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent; every value it injects comes from the enclosing component's cached
   * providers.
   */
  private final class DrugVokrugServiceSubcomponentImpl
      implements DrugVokrugService_ServiceModule_ContributeService.DrugVokrugServiceSubcomponent {
    private DrugVokrugServiceSubcomponentImpl(DrugVokrugServiceSubcomponentBuilder builder) {}

    /**
     * Called through the service dispatching injector once the service's builder has been seeded.
     */
    @Override
    public void inject(DrugVokrugService service) {
      injectDrugVokrugService(service);
    }

    private DrugVokrugService injectDrugVokrugService(DrugVokrugService instance) {
      DrugVokrugService_MembersInjector.injectNotificationsAppScopeUseCases(
          instance, DaggerCoreComponent.this.getNotificationUseCasesProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding rule for NotificationActionsReceiver: build() throws IllegalStateException if no
   * receiver was seeded.
   */
  private final class NotificationActionsReceiverSubcomponentBuilder
      extends NotificationActionsReceiverModule_ContributeReceiver.NotificationActionsReceiverSubcomponent.Builder {
    private NotificationActionsReceiver seedInstance;

    @Override
    public NotificationActionsReceiverModule_ContributeReceiver.NotificationActionsReceiverSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NotificationActionsReceiver.class.getCanonicalName() + " must be set");
      }
      return new NotificationActionsReceiverSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NotificationActionsReceiver instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Like the other subcomponents, it takes its values from the enclosing component.
   */
  private final class NotificationActionsReceiverSubcomponentImpl
      implements NotificationActionsReceiverModule_ContributeReceiver.NotificationActionsReceiverSubcomponent {
    private NotificationActionsReceiverSubcomponentImpl(NotificationActionsReceiverSubcomponentBuilder builder) {}

    @Override
    public void inject(NotificationActionsReceiver receiver) {
      injectNotificationActionsReceiver(receiver);
    }

    /**
     * The receiver gets the cached NotificationsAppScopeUseCases, the same instance
     * SmsPassParseUseCase holds and getNotificationsAppScopeUseCases returns.
     */
    private NotificationActionsReceiver injectNotificationActionsReceiver(NotificationActionsReceiver instance) {
      NotificationActionsReceiver_MembersInjector.injectNotificationAppScopeUseCases(
          instance, DaggerCoreComponent.this.notificationsAppScopeUseCasesProvider.get());
      return instance;
    }
  }
}
