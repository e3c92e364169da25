package drug.vokrug.app;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import drug.vokrug.system.Config;

/**
 * Bound sync service that hands the framework the binder of one shared contacts sync adapter.
 */
public class SyncContactsService extends Service{
	private static MyAbstractThreadedSyncAdapter adapter;
	public static boolean isContactsSyncEnabled() {
	    boolean enabledForPreHoneycomb = Config.CONTACTS_SYNC_ENABLED_FOR_PRE_HONEYCOMB.asBoolean();
	    // Below API 11 the pre-Honeycomb flag must also be set; otherwise only the general flag
	    // decides.
	    return (Build.VERSION.SDK_INT<11 && !enabledForPreHoneycomb)?false:Config.CONTACTS_SYNC_ENABLED.asBoolean();
	}
	@Override
	public IBinder onBind(Intent intent) {
		return this.getSyncAdapter().getSyncAdapterBinder();
	}

	/**
	 * One adapter per process, created on first bind and reused by later binds.
	 */
	private synchronized MyAbstractThreadedSyncAdapter getSyncAdapter() {
		if( adapter == null )
			adapter = new MyAbstractThreadedSyncAdapter(this);

		return adapter;
	}
}
