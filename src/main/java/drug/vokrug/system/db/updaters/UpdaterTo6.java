/*
 * Schema step to version 6: creates the regions tables and resets the smiles component's version
 * to 0. It drops SMILES_V5 and SMILES_CODES, recreates the smile tables through SmilesDB and adds
 * a COUNTRY column to AUTENTIFICATION_INFO. The two drops tolerate failure, while errors from the
 * other steps propagate to the caller.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.component.SmilesComponent;
import drug.vokrug.system.db.RegionsDB;
import drug.vokrug.system.db.SmilesDB;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.utils.test.Assert;

public class UpdaterTo6 implements IDbUpdater {
	
	private static final String AUTENTIFICATION_TABLE_NAME = "AUTENTIFICATION_INFO";
	private static final String AUTENTIFICATION_TABLE_COLUMN_LOGIN = "LOGIN";
	private static final String AUTENTIFICATION_TABLE_COLUMN_PASS = "PASS";
	private static final String AUTENTIFICATION_TABLE_COLUMN_COUNTRY = "COUNTRY";
	
	private static final int VERSION = 6;
	
	@Override
	public void update(int oldVersion, int newVersion, SQLiteDatabase db, Context context) {
		Assert.assertTrue(oldVersion < VERSION && newVersion >= VERSION);
		RegionsDB.createTables(db);
		((SmilesComponent) Components.getSmilesComponent()).setNewVersion(0);
		dropSmilesTableSileQuietly(db);
		SmilesDB.createTables(db);
		addCountryColumn(db);
	}

	/**
	 * Existing rows get NULL in the new COUNTRY column, since the ALTER gives no default.
	 */
	public static void addCountryColumn(SQLiteDatabase db) {
		db.execSQL("ALTER TABLE " 
				+ AUTENTIFICATION_TABLE_NAME 
				+ " ADD COLUMN " 
				+ AUTENTIFICATION_TABLE_COLUMN_COUNTRY 
				+ " VARCHAR(100);");
	}

	/**
	 * Each drop has its own try, so a failure on SMILES_V5 still lets SMILES_CODES be dropped.
	 * Failures are logged to CrashCollector.
	 */
	private void dropSmilesTableSileQuietly(SQLiteDatabase db) {
		try {
			db.execSQL("DROP TABLE SMILES_V5");
		} catch (SQLException e) {
			CrashCollector.logException(e);
		}
		try {
			db.execSQL("DROP TABLE SMILES_CODES");
		} catch (SQLException e) {
			CrashCollector.logException(e);
		}
	}
}
