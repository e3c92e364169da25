package mvp;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * State bundles kept by key for the life of the process.
 */
public class StorageManager {

    private final Map<String, Bundle> bundles = new HashMap<>();

    @Inject
    public StorageManager() {
    }

    public synchronized void save(String key, Bundle bundle) {
        bundles.put(key, bundle);
    }

    /**
     * null when nothing was saved under the key.
     */
    public synchronized Bundle get(String key) {
        return bundles.get(key);
    }
}
