/*
 * Declares the application-wide object graph. The listed modules supply the bindings, and each
 * getter exposes one of them so code that is not injected can still fetch shared objects directly.
 * Extending AndroidInjector<DVApplication> adds an inject method for the application, and the
 * AndroidInjectionModule pair supports injecting Android framework classes. Every getter's return
 * type must be bound by a listed module or by an @Inject constructor, or building the component
 * fails.
 */
package drug.vokrug.dagger;

import android.content.Context;

import com.lannetia.core.di.CoreServiceModule;
import com.lannetia.core.domain.ICoreServiceUseCases;
import com.lannetia.core.domain.IIdentificationUseCases;
import com.lannetia.services.location.domain.ILocationServiceUseCases;
import com.lannetia.stat.di.StatModule;
import com.lannetia.stat.domain.IStatUseCases;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.activity.share.BranchEntryPoint;
import drug.vokrug.activity.share.ShareAvaModule;
import drug.vokrug.activity.share.SharePhotoMessageModule;
import drug.vokrug.app.DVApplication;
import drug.vokrug.buildconfig.IBuildInfoProvider;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.dbwrapper.IDBWrapper;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.emoticon.ISmilesComponent;
import drug.vokrug.fakeIds.IFakeIdUseCases;
import drug.vokrug.image.IMemoryManager;
import drug.vokrug.image.data.ImageFastCacheDataSource;
import drug.vokrug.imageloader.IImageCompressUseCases;
import drug.vokrug.kgdeviceinfo.domain.IApkInfoRepository;
import drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource;
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource;
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoRepository;
import drug.vokrug.location.di.LocationModule;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.permissions.IPermissionsNavigator;
import drug.vokrug.prefs.dagger.PrefsModule;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.receivers.NotificationActionsReceiverModule;
import drug.vokrug.renderscript.IRenderScriptProvider;
import drug.vokrug.settings.ISystemSettingsNavigator;
import drug.vokrug.sms.domain.ISmsRetrieverUseCases;
import drug.vokrug.sms.sending.SendSmsUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.system.BranchUseCases;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.DrugVokrugService;
import drug.vokrug.system.HardwareInfo;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.IDeviceInfoUseCases;
import drug.vokrug.system.IHardwareInfoUseCases;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.system.IThemesUseCases;
import drug.vokrug.system.MetaTracker;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.ActivityTracker;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.system.component.ContextAccessComponent;
import drug.vokrug.system.component.ShortcutComponent;
import drug.vokrug.system.component.TimerComponent;
import drug.vokrug.system.component.notification.notifications.dagger.NotificationsModule;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;
import drug.vokrug.uikit.IResourcesProvider;

import mvp.DataProviderManager;
import mvp.PresenterManager;
import mvp.StorageManager;

/**
 * Of these, CoreModule has only a constructor that takes a DVApplication, so an instance of it has
 * to be handed to the component builder before build.
 */
@Component(
    modules = {
        CoreModule.class,
        ClientRxAppModule.class,
        UtilsAppModule.class,
        PrefsModule.class,
        AndroidInjectionModule.class,
        AndroidSupportInjectionModule.class,
        UiKitAppModule.class,
        NotificationsModule.class,
        NotificationActionsReceiverModule.class,
        ShareAvaModule.class,
        SharePhotoMessageModule.class,
        DrugVokrugService.ServiceModule.class,
        LocationModule.class,
        CoreServiceModule.class,
        StatModule.class
}
)
public interface CoreComponent extends AndroidInjector<DVApplication> {
    // Resolved through CoreModule.provideICommonNavigator, which returns the CommonNavigator under
    // this interface.
    ICommonNavigator getICommonNavigator();
    AppStateComponent getAppStateComponent();

    // Bound by CoreModule.provideContext, which returns the DVApplication itself, so this is the
    // application context rather than an activity.
    Context getContext();

    // Resolves to SmilesComponent through the interface binding in CoreModule.
    ISmilesComponent getSmilesComponent();

    ImageFastCacheDataSource getImageFastCacheDataSource();

    DataProviderManager getDataProviderManager();

    PresenterManager getPresenterManager();

    StorageManager getStorageManager();

    IResourcesProvider getResourcesProvider();

    ContextAccessComponent getContextAccessComponent();

    TimerComponent getTimerComponent();

    MetaTracker getMetaTracker();

    IMemoryManager getIMemoryManager();

    // ClientCore is exposed both concretely here and as IClientCore below. CoreModule builds
    // IClientCore by returning whatever ClientCore resolves to, so the two getters yield one
    // object only if ClientCore is scoped.
    ClientCore getClientCore();

    IClientCore getIClientCore();

    // The same tracker is also bound as IActivityTrackerUseCases in CoreModule, but that interface
    // has no getter on this component.
    ActivityTracker getActivityTracker();

    AuthStorage getAuthStorage();

    IIdentificationUseCases getIdentificationUseCases();

    IDeviceTrackerDataSource getDeviceTrackerDataSource();

    IApkInfoRepository getApkInfoRepository();

    ISensorInfoRepository getSensorInfoRepository();

    IDeviceInfoDataSource getDeviceInfoDataSource();

    IRenderScriptProvider getRenderScriptProvider();

    IConfigUseCases getConfigUseCases();

    INotificationsUseCases getNotificationUseCases();

    // HardwareInfo is also reachable as IHardwareInfoUseCases through
    // CoreModule.getHardwareInfoUseCases.
    HardwareInfo getHardwareInfo();

    SendSmsUseCases getSendSmsUseCases();

    IDeepLinkUseCases getDeepLinkUseCases();

    IPrefsUseCases getPrefUseCases();

    // Constructed from a ShapeProvider, an ActivityTracker and a MetaTracker, so those three must
    // be resolvable in this graph.
    CoreFastInit getCoreFastInit();

    IImageCompressUseCases getImageCompressUseCases();

    ICoreServiceUseCases getCoreServiceUseCases();

    IFakeIdUseCases getIFakeIdUseCases();

    // ShortcutComponent is exposed concretely here and as IShortcutUseCases below, which
    // CoreModule maps to it.
    ShortcutComponent getShortcutComponent();

    IPermissionsNavigator getPermissionsNavigator();

    IShortcutUseCases getShortcutUseCases();

    ISystemSettingsNavigator getSystemSettingsNavigator();

    IThemesUseCases getThemesUseCases();

    // CoreModule binds this interface to DeviceInfo.
    IDeviceInfoUseCases getDeviceInfoUseCases();

    ILocationServiceUseCases getLocationServicesUseCases();

    IBuildInfoProvider getBuildInfoProvider();

    IStatUseCases getStatUseCases();

    IAuthStatUseCase getAuthStatUseCase();

    BranchUseCases getBranchUseCases();

    // Members-injection method that fills the @Inject fields of a BranchEntryPoint the caller
    // already created, because the graph does not construct that object itself.
    void inject(BranchEntryPoint branchEntryPoint);

    IHardwareInfoUseCases getHardwareInfoUseCases();

    ISmsRetrieverUseCases getSmsRetrieverUseCases();

    // CoreModule maps this interface to DBWrapper.
    IDBWrapper getIDBWrapper();

    NotificationsAppScopeUseCases getNotificationsAppScopeUseCases();
}
