/*
 * Schema step to version 2: checks the version range, then creates the ANNOUNCEMENTS table and,
 * through DBConnection, the enter-count table.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.system.db.DBConnection;
import drug.vokrug.utils.test.Assert;

public class UpdaterTo2 implements IDbUpdater {
	
	private static final int VERSION = 2;
	
	@Override
	public void update(int oldVersion, int newVersion, SQLiteDatabase db,
			Context context) {
		// Holds only when the upgrade crosses version 2, for example old 1 and new 3.
		Assert.assertTrue(oldVersion < VERSION && newVersion >= VERSION);
		createAnnouncementTable(db);
		DBConnection.createEnterCountTable(db);
	}
	
	private static void createAnnouncementTable(SQLiteDatabase db) {
		// PRIORITY is the primary key, so two announcements can't share a priority.
		db.execSQL("CREATE TABLE ANNOUNCEMENTS (ID INTEGER DEFAULT 0 NOT NULL, PRIORITY INTEGER DEFAULT 0 NOT NULL, MAX INTEGER DEFAULT 1 NOT NULL, DELAY_TIME INTEGER DEFAULT 0 NOT NULL, DELAY_COUNT INTEGER DEFAULT 0 NOT NULL, FIRST_COUNT_TO_SHOW INTEGER DEFAULT 1 NOT NULL, SHOWN INTEGER DEFAULT 0 NOT NULL,  PRIMARY KEY (PRIORITY));");
	}
}
