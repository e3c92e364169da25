/*
 * Exposes a single SQLite database handle to callers that need direct access.
 */
package drug.vokrug.system;

import android.database.sqlite.SQLiteDatabase;

public interface IDBWrapper {
	public SQLiteDatabase getDatabase();
}
