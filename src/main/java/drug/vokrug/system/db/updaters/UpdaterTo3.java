/*
 * Schema step to version 3: calls DBConnection.createAnnouncementsTable, then copies ID and SHOWN
 * from each old ANNOUNCEMENTS row into ANNOUNCEMENTS_V3 with a computed NEED_TO_SHOW_AGAIN flag.
 * Finally it drops the old table.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.system.db.DBConnection;
import drug.vokrug.utils.test.Assert;

public class UpdaterTo3 implements IDbUpdater {
	
	private static final int VERSION = 3;

	@Override
	public void update(int oldVersion, int newVersion, SQLiteDatabase db, Context context) {
		Assert.assertTrue(oldVersion < VERSION && newVersion >= VERSION);
		
		DBConnection.createAnnouncementsTable(db);
		
		Cursor oldTable = db.query("ANNOUNCEMENTS", new String[]{
				"ID",
				"SHOWN",
				"MAX"
		}, null,null, null,null,null);
		
		
		while(oldTable.moveToNext()) {
			int id = oldTable.getInt(oldTable.getColumnIndex("ID"));
			int shown = oldTable.getInt(oldTable.getColumnIndex("SHOWN"));
			int max = oldTable.getInt(oldTable.getColumnIndex("MAX"));
			StringBuilder sb = new StringBuilder();
			// INSERT OR IGNORE skips a row that breaks a constraint instead of failing the
			// upgrade.
			sb.append("INSERT OR IGNORE INTO ");
			sb.append("ANNOUNCEMENTS_V3").append(" (");
			sb.append("ID").append(",");
			sb.append("SHOWN").append(",");
			sb.append("NEED_TO_SHOW_AGAIN");
			sb.append(") VALUES (");
			sb.append(id).append(",");
			sb.append(shown).append(",");
			// A row is marked to show again while shown is below max: shown 1, max 3 gives 1,
			// while shown 3, max 3 gives 0.
			sb.append((shown < max) ? "1" : "0");
			sb.append(")");
			db.execSQL(sb.toString());
		}
		
		// The cursor is closed before its source table is dropped.
		oldTable.close();
		db.execSQL("DROP TABLE IF EXISTS ANNOUNCEMENTS");
	}
}
