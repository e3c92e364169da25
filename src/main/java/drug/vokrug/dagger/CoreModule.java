/*
 * Binds the app's interfaces to concrete classes and exposes the application object. The
 * DVApplication passed to the constructor is the only state, and it is returned both as itself and
 * as Context. Every other method receives an implementation the graph can already build and
 * returns it unchanged under its interface type. That way consumers depend on the interface, while
 * construction and any scoping stay with the implementation class.
 */
package drug.vokrug.dagger;

import android.content.Context;

import dagger.Provides;

import drug.vokrug.IActivityTrackerUseCases;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.app.DVApplication;
import drug.vokrug.auth.AuthStatUseCase;
import drug.vokrug.buildconfig.BuildInfoProviderImpl;
import drug.vokrug.buildconfig.IBuildInfoProvider;
import drug.vokrug.dbwrapper.IDBWrapper;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.deeplinks.domain.DeepLinkUseCasesImpl;
import drug.vokrug.emoticon.ISmilesComponent;
import drug.vokrug.emoticon.SmilesComponent;
import drug.vokrug.image.ImageCompressUseCasesImpl;
import drug.vokrug.imageloader.IImageCompressUseCases;
import drug.vokrug.kgdeviceinfo.data.ApkInfoDataSourceImpl;
import drug.vokrug.kgdeviceinfo.data.ApkInfoRepositoryImpl;
import drug.vokrug.kgdeviceinfo.data.DeviceInfoDataSourceImpl;
import drug.vokrug.kgdeviceinfo.data.DeviceTrackerDataSourceImpl;
import drug.vokrug.kgdeviceinfo.data.SensorInfoDataSourceImpl;
import drug.vokrug.kgdeviceinfo.data.SensorInfoRepositoryImpl;
import drug.vokrug.kgdeviceinfo.domain.IApkInfoDataSource;
import drug.vokrug.kgdeviceinfo.domain.IApkInfoRepository;
import drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource;
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource;
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoDataSource;
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoRepository;
import drug.vokrug.navigation.CommonNavigator;
import drug.vokrug.navigation.PermissionsNavigator;
import drug.vokrug.navigation.SystemSettingsNavigatorImpl;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.permissions.IPermissionsNavigator;
import drug.vokrug.settings.ISystemSettingsNavigator;
import drug.vokrug.sms.domain.ISmsRetrieverUseCases;
import drug.vokrug.sms.retriever.domain.SmsRetrieverUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.DBWrapper;
import drug.vokrug.system.HardwareInfo;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.IDeviceInfoUseCases;
import drug.vokrug.system.IHardwareInfoUseCases;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.system.IThemesUseCases;
import drug.vokrug.system.ThemesUseCases;
import drug.vokrug.system.component.ActivityTracker;
import drug.vokrug.system.component.ShortcutComponent;

@dagger.Module
public class CoreModule {
    /**
     * The only instance this module owns. provideApplication and provideContext both return this
     * same reference.
     */
    private final DVApplication app;

    /**
     * This is the only constructor, so Dagger cannot create the module on its own, and the
     * component builder has to be given it.
     */
    public CoreModule(DVApplication app) {
        this.app = app;
    }

    @Provides
    DVApplication provideApplication() {
        return app;
    }

    /**
     * Requests for Context get the application, so objects injected with a Context never hold an
     * activity through this binding.
     */
    @Provides
    Context provideContext() {
        return app;
    }

    /**
     * Passes the ClientCore through as IClientCore with no wrapping. The methods below repeat this
     * pattern for their own interface and implementation pairs.
     */
    @Provides
    IClientCore provideIClientCore(ClientCore clientCore) { return clientCore; }

    @Provides
    IShortcutUseCases getShortcutUseCases(ShortcutComponent shortcutComponent) { return shortcutComponent; }

    @Provides
    ISmilesComponent getISmilesComponent(SmilesComponent smilesComponent) { return smilesComponent; }

    @Provides
    ISmsRetrieverUseCases getSmsRetrieverUseCases(SmsRetrieverUseCases smsRetrieverUseCases) { return smsRetrieverUseCases; }

    @Provides
    IThemesUseCases provideThemesUseCases(ThemesUseCases themesUseCases) { return themesUseCases; }

    @Provides
    IDeepLinkUseCases getDeepLinkUseCases(DeepLinkUseCasesImpl deepLinkUseCases) { return deepLinkUseCases; }

    /**
     * CoreComponent exposes ActivityTracker under its concrete type. This binding adds the
     * IActivityTrackerUseCases view, which the factory for this method checks for null.
     */
    @Provides
    IActivityTrackerUseCases getActivityTracker(ActivityTracker activityTracker) { return activityTracker; }

    @Provides
    IBuildInfoProvider getBuildInfoProvider(BuildInfoProviderImpl provider) { return provider; }

    /**
     * The sensor data source and the sensor repository are bound as separate interfaces, each to
     * its own Impl class.
     */
    @Provides
    ISensorInfoDataSource getSensorInfoDataSource(SensorInfoDataSourceImpl sensorInfoDataSourceImpl) {
        return sensorInfoDataSourceImpl;
    }

    @Provides
    IDBWrapper getIDBWrapper(DBWrapper dbWrapper) { return dbWrapper; }

    @Provides
    ISensorInfoRepository getSensorInfoRepository(SensorInfoRepositoryImpl sensorInfoRepositoryImpl) {return sensorInfoRepositoryImpl; }

    @Provides
    IAuthStatUseCase getAuthStatUseCase(AuthStatUseCase authStatUseCase) { return authStatUseCase; }

    @Provides
    IDeviceTrackerDataSource getDeviceTrackerDataSource(DeviceTrackerDataSourceImpl datas) {
        return datas;
    }

    /**
     * The APK info data source and repository are likewise bound separately. Their factories fetch
     * the Impl from a provider on each request.
     */
    @Provides
    IApkInfoDataSource getApkInfoDataSource(ApkInfoDataSourceImpl dataSource) {
        return dataSource;
    }

    @Provides
    IApkInfoRepository getApkInfoRepository(ApkInfoRepositoryImpl repository) {
        return repository;
    }

    /**
     * Binds the use-case interface to DeviceInfo, so DeviceInfo has to be buildable by the graph
     * for this to resolve.
     */
    @Provides
    IDeviceInfoUseCases getDeviceInfoUseCases(DeviceInfo deviceInfoUseCases){
        return deviceInfoUseCases;
    }

    @Provides
    IImageCompressUseCases getImageCompressUseCases(ImageCompressUseCasesImpl imageCompressUseCasesImpl) {
        return imageCompressUseCasesImpl;
    }

    @Provides
    ICommonNavigator provideICommonNavigator(CommonNavigator commonNavigator) { return commonNavigator; }

    @Provides
    IPermissionsNavigator providePermissionsNavigator(PermissionsNavigator permissionsNavigator) { return permissionsNavigator; }

    @Provides
    IDeviceInfoDataSource getDeviceInfoDataSource(DeviceInfoDataSourceImpl deviceInfoDataSourceImpl) {
        return deviceInfoDataSourceImpl;
    }
    @Provides
    ISystemSettingsNavigator provideSettingsNavigator(SystemSettingsNavigatorImpl systemSettingsNavigatorImpl) { return systemSettingsNavigatorImpl; }

    /**
     * CoreComponent also exposes HardwareInfo concretely. This method adds its use-case interface
     * view.
     */
    @Provides
    IHardwareInfoUseCases getHardwareInfoUseCases(HardwareInfo hardwareInfo) { return hardwareInfo; }
}
