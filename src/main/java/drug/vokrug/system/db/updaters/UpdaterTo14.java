/*
 * Moves the saved phone login out of the AUTENTIFICATION_INFO table into AuthStorage, then drops
 * that table. Only the first row is read, and its login, password hash and country code go to
 * AuthCredentials.createPhoneCredentialsWithHash. Any exception, such as a missing table, is
 * printed and swallowed, so the method returns normally. When reading or saving throws, the table
 * is left in place.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;

public class UpdaterTo14 implements IDbUpdater {

	public static final String AUTENTIFICATION_TABLE_NAME = "AUTENTIFICATION_INFO";
	public static final String AUTENTIFICATION_TABLE_COLUMN_LOGIN = "LOGIN";
	public static final String AUTENTIFICATION_TABLE_COLUMN_PASS = "PASS";
	public static final String AUTENTIFICATION_TABLE_COLUMN_COUNTRY = "COUNTRY";
	
	/**
	 * Column order here doesn't matter, since each value is looked up by name with getColumnIndex.
	 */
	private final static String[] ALL_COLUMNS = { AUTENTIFICATION_TABLE_COLUMN_LOGIN, AUTENTIFICATION_TABLE_COLUMN_PASS, AUTENTIFICATION_TABLE_COLUMN_COUNTRY }; 
	@Override
	public void update(int oldVersion, int newVersion, SQLiteDatabase db, Context context) {
		
		try {
			// get credentials from db
			Cursor authCurs = db.query(
					AUTENTIFICATION_TABLE_NAME, 
					ALL_COLUMNS, 
					null, null, null, null, null);
		
			try {
			// An empty table saves nothing but is still dropped below.
			if (authCurs.getCount() > 0) {
				authCurs.moveToFirst();
				String login = authCurs.getString(authCurs.getColumnIndex(AUTENTIFICATION_TABLE_COLUMN_LOGIN));
				String pwdHash = authCurs.getString(authCurs.getColumnIndex(AUTENTIFICATION_TABLE_COLUMN_PASS));
				String countryCode = authCurs.getString(authCurs.getColumnIndex(AUTENTIFICATION_TABLE_COLUMN_COUNTRY));
				
				// save credentials in auth storage
				AuthStorage authStorage = new AuthStorage(context);
				authStorage.save(AuthCredentials.createPhoneCredentialsWithHash(login, pwdHash, countryCode));
			}
			} finally {
				// The cursor is closed in finally, so it is released even if reading or saving
				// throws.
				authCurs.close();
			}
			// drop old table
			db.execSQL("DROP TABLE " + AUTENTIFICATION_TABLE_NAME);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
