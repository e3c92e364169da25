/*
 * Schema step that adds an integer RATING column, default 0, to SMILES_V6. An SQL error, such as
 * the column already existing, is logged and skipped.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.crash.CrashCollector;

public class UpdaterTo9 implements IDbUpdater{
	@Override
	public void update(int oldVersion, int newVersion, SQLiteDatabase db, Context context) {
		try {
			db.execSQL(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER DEFAULT 0;","SMILES_V6","RATING"));
		} catch (SQLException e) {
			CrashCollector.logException(e);
		}
	}
}
