package drug.vokrug.app;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import drug.vokrug.AppProfile;
import drug.vokrug.L10n;
import drug.vokrug.l10n.Localization;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.DBWrapper;
import drug.vokrug.system.component.CachesComponent;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.crash.CrashlyticsLogTree;

import timber.log.Timber;

public class DVApplication extends Application {

    /**
     * Set in onCreate. It is null until the application object has been created.
     */
    private static volatile DVApplication instance;
    
    public static Context getInstance() {
        return DVApplication.instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // "2.7.3" splits into 3 parts. The Crashlytics tree is planted only when a fourth part
        // starts with "test".
        String[] verComp = "2.7.3".split("\\.");
        if(verComp.length >= 4 && verComp[3].startsWith("test")) {
            Timber.a(new CrashlyticsLogTree());
        }

        // The crash handler goes in before localization, the database and ClientCore start, so
        // failures in those are caught.
        setupCrashHandler();

        CrashCollector.setBoolKey("DIRECT_APK", AppProfile.IS_DIRECT_BUILD);

        initLocalization();
        DBWrapper.getInstance().getDatabase();
        ClientCore.initialize(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration.ORIENTATION_PORTRAIT is 1.
        CrashCollector.setBoolKey("orientation.portrait", newConfig.orientation == 1);
    }

    private void setupCrashHandler() {
        // Interim handler that exits the process. Whatever default handler exists after
        // CrashCollector.init (this one, or one installed by init) is what ExceptionHandler wraps.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                System.exit(-1);
            }
        });

        CrashCollector.init(this, AppProfile.LOGGING);
        java.lang.Thread.UncaughtExceptionHandler defaultExHandler =
                Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(
                new ExceptionHandler(this, defaultExHandler));
    }

    private void initLocalization() {
        Localization loc = new Localization(this);
        L10n.setLocalization(loc);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Caches are touched only when getCore(false) returns a core.
        if(ClientCore.getCore(false) != null) {
            CachesComponent.get().clearCache();
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if(ClientCore.getCore(false) != null) {
            // MODERATE and above clears the caches. BACKGROUND up to MODERATE only trims them.
            // Lower, running-state levels leave them alone.
            if(level >= TRIM_MEMORY_MODERATE) {
                CachesComponent.get().clearCache();
            } else if(level >= TRIM_MEMORY_BACKGROUND) {
                CachesComponent.get().trimCache();
            }
        }
    }
}
