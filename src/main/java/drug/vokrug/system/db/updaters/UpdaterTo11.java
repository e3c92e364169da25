/*
 * Schema step that creates the stickers table by delegating to StickersDB.createTable on the given
 * database.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.system.db.StickersDB;

public class UpdaterTo11 implements IDbUpdater {
	@Override
	public void update(int oldVersion, int newVersion, SQLiteDatabase db, Context context) {
		StickersDB.createTable(db);
	}
}
