/*
 * Gives the app one shared writable SQLite database. A lazily created singleton opens it through
 * the connection helper once, at construction, and both getters return that same handle.
 */
package drug.vokrug.system;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.app.DVApplication;
import drug.vokrug.system.db.DBConnection;

public class DBWrapper implements IDBWrapper, drug.vokrug.dbwrapper.IDBWrapper {

	private static volatile IDBWrapper instance = null;

	private static final Object LOCK = new Object();

	/**
	 * Uses double-checked locking. Because the field is volatile, other threads see the fully
	 * built wrapper once the outer null check fails.
	 */
	public static IDBWrapper getInstance() {
		if (instance == null) {
			synchronized (LOCK) {
				if (instance == null) {
					instance = new DBWrapper(DVApplication.getInstance());
				}
			}
		}
		return instance;
	}

	private final DBConnection connection;
	private final SQLiteDatabase database;

	public DBWrapper(Context context) {
		connection = new DBConnection(context);
		database = connection.getWritableDatabase();
	}

	@Override
	public SQLiteDatabase getDatabase() {
		return database;
	}

	@Override
	public SQLiteDatabase getDataBase() {
		return database;
	}

}
