/*
 * Holds string settings in memory and mirrors them to an optional IClientStorage. Each key goes
 * under one of three prefixes: "user.", "stat." and "system." for the token. Storage is loaded
 * once at construction. putValue stores a value and then notifies listeners registered for that
 * key and for the "" key, which covers every key. Listener lists are copied under the lock and
 * called outside it.
 */
package com.ralvilin.net.client.impl;

import com.ralvilin.net.client.IClientStorage;
import com.ralvilin.net.client.IConfig;
import com.ralvilin.net.client.IConfigListener;
import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;
import com.ralvilin.util.IMap;
import com.ralvilin.util.Iterator;
import com.ralvilin.util.MapWrapper;

public class DefaultConfig implements IConfig {
	private final IClientStorage storage;
	private final IMap values;

	private final IMap listeners;
	/**
	 * Stays 0 until it is loaded from storage or set.
	 */
	private int token = 0;

	public DefaultConfig(IClientStorage storage) {
		listeners = new MapWrapper(1);
		this.storage = storage;
		values = new MapWrapper();

		// An unparsable stored token throws NumberFormatException out of the constructor.
		load();
	}

	public void setToken(int token) {
		this.token = token;
		if (storage != null)
			storage.set("system.", "token", String.valueOf(token));
	}

	public int getToken() {
		return this.token;
	}

	public void putValue(String key, String value) {
		// Order is memory, then storage, then listeners; listeners run on the caller's thread.
		this.values.put(key, value);
		storeValue(key, value);
		notifyListeners(key, value);
	}

	public String getValue(String key) {
		return (String) this.values.get(key);
	}

	public void addListener(String key, IConfigListener listener) {
		synchronized (listeners) {
			ICollection c = (ICollection) listeners.get(key);
			if (c == null) {
				c = new CollectionWrapper(1);
				listeners.put(key, c);
			}
			c.add(listener);
		}
	}

	public void removeListener(IConfigListener listener) {
		synchronized (listeners) {
			// Keys whose list becomes empty are removed after the loop, so the map is not changed
			// during the iteration.
			ICollection deads = new CollectionWrapper(1);
			for (Iterator it = listeners.keys().iterator(); it.hasNext();) {
				String key = (String) it.next();
				ICollection c = (ICollection) listeners.get(key);
				if (c == null)
					continue;
				if (!c.isEmpty()) {
					c.remove(listener);
					if (c.isEmpty()) {
						deads.add(key);
					}
				}
			}
			if (!deads.isEmpty()) {
				for (Iterator it = deads.iterator(); it.hasNext();) {
					String key = (String) it.next();
					listeners.remove(key);
				}
			}
		}
	}

	private void storeValue(String key, String value) {
		if (storage == null)
			return;
		// The full key is stored under the prefix, so "stat.x" is saved as key "stat.x" under
		// "stat." and comes back unchanged on load.
		if (key.startsWith("stat.")) {
			storage.set("stat.", key, value);
		} else {
			storage.set("user.", key, value);
		}
	}

	private void load() {
		if (storage == null) {
			return;
		}

		String tk = storage.get("system.", "token");
		if (tk != null) {
			token = Integer.parseInt(tk);
		}
		loadPrefix("user.");
		// "stat." is loaded second, so if a key exists under both prefixes the "stat." value wins.
		loadPrefix("stat.");
	}

	private void loadPrefix(String prefix) {
		ICollection c = storage.getKeys(prefix);
		if (c != null) {
			for (Iterator it = c.iterator(); it.hasNext();) {
				String key = (String) it.next();
				this.values.put(key, storage.get(prefix, key));
			}
		}
	}

	private void notifyListeners(String key, String value) {
		// Listeners on "" hear every key and are called before the key-specific ones.
		ICollection c = (ICollection) this.listeners.get("");
		invokeListeners(c, key, value);

		c = (ICollection) this.listeners.get(key);
		invokeListeners(c, key, value);
	}

	private void invokeListeners(ICollection listeners, String key, String value) {
		if ((listeners == null) || (listeners.isEmpty()))
			return;
		ICollection copy = new CollectionWrapper(1);
		synchronized (this.listeners) {
			for (Iterator it = listeners.iterator(); it.hasNext();) {
				copy.add(it.next());
			}
		}
		for (Iterator it = copy.iterator(); it.hasNext();) {
			((IConfigListener) it.next()).onValueChanged(key, value);
		}
	}
}
