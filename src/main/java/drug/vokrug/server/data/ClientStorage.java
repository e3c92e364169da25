/*
 * Keeps string values for the network client in Android SharedPreferences, one private preferences
 * file per name.
 */
package drug.vokrug.server.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvilin.net.client.IClientStorage;
import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;

public class ClientStorage implements IClientStorage {
    private final Context context;

    public ClientStorage(Context context) {
        // Keeps the application context instead of the one passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public ICollection getKeys(String s) {
        return new CollectionWrapper(getPrefs(s).getAll().keySet());
    }

    @Override
    public void set(String name, String key, String value) {
        // apply() writes to disk in the background; a get right after it already sees the new
        // value.
        getPrefs(name).edit().putString(key, value).apply();
    }

    @Override
    public String get(String name, String key) {
        // A missing key gives null.
        return getPrefs(name).getString(key, null);
    }

    private SharedPreferences getPrefs(String key) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

}
