/*
 * Schema step to version 5: drops the old smile and present tables and resets the smiles
 * component's version to 0. It then creates PRESENTS_V5 and has SmilesDB create its tables.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.component.SmilesComponent;
import drug.vokrug.system.db.SmilesDB;
import drug.vokrug.utils.test.Assert;

public class UpdaterTo5 implements IDbUpdater {

	private static final int VERSION = 5;
	
	@Override
	public void update(int oldVersion, int newVersion, SQLiteDatabase db,
			Context context) {
		Assert.assertTrue(oldVersion < VERSION && newVersion >= VERSION);
		db.execSQL("DROP TABLE SMILES_V4");
		db.execSQL("DROP TABLE SMILES_CODES");
		db.execSQL("DROP TABLE PRESENTS");
		SmilesComponent smiles = (SmilesComponent) Components.getSmilesComponent();
		// The smiles component is given version 0 at the same time as its tables are dropped and
		// recreated.
		smiles.setNewVersion(0);
		db.execSQL("CREATE TABLE PRESENTS_V5 " +
				"(PRESENT_ID INTEGER NOT NULL," +
				"PICTURE BLOB," +
				"SIZE_CODE INTEGER NOT NULL" +
				");");
		// create smiles tables
		SmilesDB.createTables(db);
	}

}
