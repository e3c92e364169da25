/*
 * Schema step to version 4: after the range check it drops the AVATARS and SMILES tables and has
 * SmilesDB create its tables afresh.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.system.db.SmilesDB;
import drug.vokrug.utils.test.Assert;

public class UpdaterTo4 implements IDbUpdater {
	
	private static final int VERSION = 4;
	
	@Override
	public void update(int oldVersion, int newVersion, SQLiteDatabase db,
			Context context) {
		Assert.assertTrue(oldVersion < VERSION && newVersion >= VERSION);
		db.execSQL("DROP TABLE AVATARS;");
		db.execSQL("DROP TABLE SMILES");
		SmilesDB.createTables(db);
	}
}
