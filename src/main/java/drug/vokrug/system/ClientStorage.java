/*
 * Stores string values for the network client, one private SharedPreferences file per store name
 * (mode 0 is MODE_PRIVATE); set commits synchronously, and get returns null for a missing key.
 */
package drug.vokrug.system;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvilin.net.client.IClientStorage;
import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;

public class ClientStorage implements IClientStorage {
	private final Context context;
	
	public ClientStorage(Context context) {
		this.context = context;
	}

	@Override
	public ICollection getKeys(String storeName) {
		// The key set covers every key in the file, whatever the type of its value.
		return new CollectionWrapper(getPreferences(storeName).getAll().keySet());
	}

	@Override
	public void set(String storeName, String key, String value) {
		getPreferences(storeName).edit().putString(key, value).commit();
	}

	@Override
	public String get(String storeName, String key) {
		return getPreferences(storeName).getString(key, null);
	}

	private SharedPreferences getPreferences(String name) {
		return context.getSharedPreferences(name, 0);
	}
}
