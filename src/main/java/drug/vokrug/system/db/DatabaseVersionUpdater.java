/*
 * Runs the schema upgrade requested by DBConnection.onUpgrade as a chain of per-version updaters,
 * each given the same database and context.
 */
package drug.vokrug.system.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.system.db.updaters.IDbUpdater;
import drug.vokrug.crash.CrashCollector;

public class DatabaseVersionUpdater implements IDbUpdater {

	@Override
	public void update(int oldVersion, int newVersion, SQLiteDatabase db, Context context) {		
		// Each version step has its own updater class, looked up by name
		for (int i = oldVersion + 1; i <= newVersion; i++) {
			IDbUpdater updater;
			try {
				// A step whose class is missing or can't be instantiated is logged and skipped,
				// and the loop goes on. For example, 13 to 15 tries UpdaterTo14, then UpdaterTo15.
				updater = (IDbUpdater) Class.forName("drug.vokrug.system.db.updaters.UpdaterTo" + i).newInstance();
				updater.update(oldVersion, newVersion, db, context);
			} catch (ClassNotFoundException e) {
				CrashCollector.logException(e);
			} catch (InstantiationException e) {
				CrashCollector.logException(e);
			} catch (IllegalAccessException e) {
				CrashCollector.logException(e);
			}			
		}
	}

}
