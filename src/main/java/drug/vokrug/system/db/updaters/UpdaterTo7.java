/*
 * Schema step to version 7: after the range check it drops the PHOTOS table if present, logging
 * any SQL error to CrashCollector instead of failing.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.utils.test.Assert;

public class UpdaterTo7 implements IDbUpdater {

	public static final String OLD_TABLE_NAME = "UNWANTED_MESSAGE_SENDER_IDS";
	public static final String OLD_TABLE_UID_COLUMN ="UNWANTED_USER_ID";
	public static final String OLD_TABLE_CURRENT_UID_COLUMN = "CURRENT_USER_ID";
	
	public static final int VERSION = 7;
	
	@Override
	public void update(int oldVersion, int newVersion, SQLiteDatabase db, Context context) {
		Assert.assertTrue(oldVersion < VERSION && newVersion >= VERSION);
		dropPhotosTable(db);
	}

	private void dropPhotosTable(SQLiteDatabase db) {
		try {
			// IF EXISTS makes a missing table a no-op, and the catch handles other SQL errors.
			db.execSQL("DROP TABLE IF EXISTS PHOTOS");
		} catch (SQLException e) {
			CrashCollector.logException(e);
		}
	}
}
