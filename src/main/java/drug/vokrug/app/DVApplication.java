package drug.vokrug.app;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.res.Configuration;

import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasBroadcastReceiverInjector;
import dagger.android.HasServiceInjector;

import drug.vokrug.BuildConfig;
import drug.vokrug.L10n;
import drug.vokrug.config.ConfigProvider;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.AppProfile;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.ComponentsCreator;
import drug.vokrug.image.IMemoryManager;
import drug.vokrug.image.domain.ImageUseCases;
import drug.vokrug.l10n.DaggerL10nComponent;
import drug.vokrug.server.data.ClientStorage;
import drug.vokrug.system.DrugVokrugService;

import javax.inject.Inject;

import mvp.IMVPApplication;
import mvp.PresenterManager;
import mvp.StorageManager;

public class DVApplication extends Application implements HasActivityInjector, HasBroadcastReceiverInjector, HasServiceInjector, IMVPApplication {

    /**
     * Set in onCreate. It is null until the application object has been created.
     */
    private static volatile DVApplication instance;

    @Inject
    DispatchingAndroidInjector<Activity> injector;

    @Inject
    DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;

    @Inject
    DispatchingAndroidInjector<Service> serviceDispatchingAndroidInjector;

    public TestParams testParams;

    public Picasso picasso;

    public static Context getInstance() {
        return DVApplication.instance;
    }

    public static DVApplication get() {
        return DVApplication.instance;
    }

    public static DVApplication from(Context context) {
        return (DVApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // The server config values (kept in the client storage) go in before Config or the client
        // is first touched: the crash handler reads its settings from Config.
        ConfigProvider.install(this, new ClientStorage(this));

        // The crash handler goes in before the database, the Dagger graph and localization start,
        // so failures in those are caught.
        setupCrashHandler();

        CrashCollector.setBool("DIRECT_APK", BuildConfig.DIRECT_APK);

        // Core (with the database and the client core), then Network. Localization needs the
        // network component, so it comes after.
        ComponentsCreator.getInstance().createDaggerCoreComponent(this);
        initLocalization();
        picasso = new Picasso.Builder(this).build();
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return injector;
    }

    @Override
    public AndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return broadcastReceiverInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceDispatchingAndroidInjector;
    }

    @Override
    public PresenterManager getPresenterManager() {
        return Components.getPresenterManager();
    }

    @Override
    public StorageManager getStorageManager() {
        return Components.getStorageManager();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration.ORIENTATION_PORTRAIT is 1.
        CrashCollector.setBool("orientation.portrait", newConfig.orientation == 1);
    }

    private void setupCrashHandler() {
        // Many screens and utilities report to drug.vokrug.utils.crash.CrashCollector.
        drug.vokrug.utils.crash.CrashCollector.init(this, AppProfile.LOGGING);
        // CrashCollector installs an interim handler that passes a crash on to the handler installed
        // before it (or exits the process), then wraps it in its ExceptionHandler, which stops the
        // service on an uncaught exception.
        CrashCollector.init(this, BuildConfig.DEBUG, new Runnable() {
            @Override
            public void run() {
                DrugVokrugService.stop();
            }
        }, BuildConfig.VERSION_NAME, BuildConfig.FLAVOR);
    }

    private void initLocalization() {
        Components.setL10nComponent(DaggerL10nComponent.builder()
                .networkComponent(Components.getNetworkComponent())
                .build());
        L10n.setLocalization(Components.getLocalizationImpl());
    }

    /**
     * Builds the localization again, so that it binds its bundles to the language chosen since.
     */
    public static void raiseL10n() {
        get().initLocalization();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Caches are touched only when the core graph exists.
        IMemoryManager memoryManager = Components.getIMemoryManagerNullable();
        if (memoryManager != null) {
            memoryManager.trimCaches();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        IMemoryManager memoryManager = Components.getIMemoryManagerNullable();
        ImageUseCases images = Components.getImageUseCasesNullable();
        // MODERATE and above clears the caches. BACKGROUND up to MODERATE only trims them.
        // Lower, running-state levels leave them alone.
        if (images != null && level >= TRIM_MEMORY_MODERATE) {
            images.clearCaches();
        } else if (memoryManager != null && level >= TRIM_MEMORY_BACKGROUND) {
            memoryManager.trimCaches();
        }
    }
}
