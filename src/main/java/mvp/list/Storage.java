/*
 * Base for saving and restoring one Bundle per subclass through the application's storage manager,
 * keyed by the concrete class.
 */
package mvp.list;

import android.os.Bundle;
import android.os.Parcelable;

import mvp.IMVPApplication;
import mvp.StorageManager;

public abstract class  Storage<T extends Parcelable> {
	protected final StorageManager storageManager;

	protected Storage(IMVPApplication mvpContext) {
		this.storageManager = mvpContext.getStorageManager();
	}

	protected void storeBundle(Bundle bundle) {
		storageManager.save(getStorageKey(), bundle);
	}

	protected Bundle restoreBundle() {
		return storageManager.get(getStorageKey());
	}

	/**
	 * Two subclasses with the same simple name in different packages get the same key, so they
	 * overwrite each other's bundle.
	 */
	protected String getStorageKey() {
		return getClass().getSimpleName();
	}
}
