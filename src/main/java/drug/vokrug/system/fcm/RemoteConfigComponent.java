/*
 * Starts a Firebase Remote Config fetch as soon as it is constructed and notifies registered
 * listeners when that fetch finishes. The listener set is guarded by the instance monitor, and the
 * completion callback takes the same monitor, so registration and notification never overlap.
 * getServerListFromRemoteConfig reads a key from whichever values are active at call time and
 * parses it into socket addresses.
 */
package drug.vokrug.system.fcm;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.JsonSyntaxException;
import com.ralvilin.net.transport.ISocketAddress;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.server.data.RemoteConfigParser;
import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.system.component.IRemoteConfigListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class RemoteConfigComponent extends CoreComponent {

    private final Set<IRemoteConfigListener> configListeners;

    private static final int FIREBASE_DEV_CACHE_EXPIRATION_SEC = 0;
    private static final int FIREBASE_PROD_CACHE_EXPIRATION_SEC = 60;

    @Inject
    RemoteConfigComponent() {
        // The set must exist before initFirebaseRemoteConfig runs, because the completion callback
        // iterates it.
        configListeners = new HashSet<>();
        initFirebaseRemoteConfig();
    }

    public void registerRemoteConfigListener(IRemoteConfigListener listener) {
        synchronized (this) {
            configListeners.add(listener);
        }
    }

    public void unregisterRemoteConfigListener(IRemoteConfigListener listener) {
        synchronized (this) {
            configListeners.remove(listener);
        }
    }

    @Override
    public void destroy() {
        synchronized (this) {
            configListeners.clear();
        }
    }

    private void initFirebaseRemoteConfig() {
        try {
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(FIREBASE_PROD_CACHE_EXPIRATION_SEC)
                    .build();
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
            Task<Boolean> firebaseRemoteConfigTask = firebaseRemoteConfig.fetchAndActivate();
            // Runs once, when the fetch completes, whether it succeeded or failed; listeners
            // registered afterwards get no call.
            firebaseRemoteConfigTask.addOnCompleteListener(task -> {
                synchronized (RemoteConfigComponent.this) {
                    for (IRemoteConfigListener listener : configListeners) {
                        listener.onRemoteConfigReady();
                    }
                }
            });
        } catch (IllegalStateException | NullPointerException exception) {
            // When one of these errors occurs, nothing is fetched and this instance notifies no
            // listener.
            CrashCollector.logException(exception);
        }
    }

    public static List<ISocketAddress> getServerListFromRemoteConfig(final String key) {
        try {
            // Does not wait for the fetch. Only JSON syntax errors are caught, giving an empty
            // list; other exceptions reach the caller.
            return RemoteConfigParser.getSocketAddressList(FirebaseRemoteConfig.getInstance()
                    .getString(key));
        } catch (JsonSyntaxException exception) {
            CrashCollector.logException(exception);
            return Collections.emptyList();
        }
    }

}
