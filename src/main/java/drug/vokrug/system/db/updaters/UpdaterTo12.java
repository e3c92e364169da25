/*
 * Schema step that drops the PRESENTS_V5 table, the one the version 5 updater creates.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class UpdaterTo12 implements IDbUpdater {
	@Override
	public void update(int oldVersion, int newVersion, SQLiteDatabase db, Context context) {
		db.execSQL("drop table PRESENTS_V5;");
	}
}
