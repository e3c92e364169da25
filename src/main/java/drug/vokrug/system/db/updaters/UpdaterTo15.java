/*
 * Schema step that drops the Conversations table. A failure, such as the table not existing, is
 * reported to CrashCollector instead of aborting the upgrade.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.crash.CrashCollector;

public class UpdaterTo15 implements IDbUpdater {
	
	public static final String TABLE_NAME = "Conversations";
	
	@Override
	public void update(int oldVersion, int newVersion, SQLiteDatabase db, Context context) {
		try{
			db.execSQL("DROP TABLE " + TABLE_NAME);
		} catch (Exception e){
			CrashCollector.logException(e);
		}
	}
	
}
