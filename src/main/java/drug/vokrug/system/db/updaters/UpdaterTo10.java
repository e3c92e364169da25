/*
 * Schema step that creates the resource cache table by delegating to ResourceCacheDB.createTable
 * with the open database.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.system.db.ResourceCacheDB;

public class UpdaterTo10 implements IDbUpdater {

	@Override
	public void update(int oldVersion, int newVersion, SQLiteDatabase db, Context context) {
		ResourceCacheDB.createTable(db);
	}
}
