/*
 * Indexes cached resource files in one SQLite table keyed by the resource's folder and number,
 * recording each file's path, size, last-hit time and lifetime. Callers add or refresh entries
 * with putEntry or updateLastHitTime, remove single entries with deleteEntry, and purge stale ones
 * with deleteExpired, which deletes the files on disk before their rows.
 */
package drug.vokrug.system.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import drug.vokrug.system.DBWrapper;
import drug.vokrug.utils.Lists;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.crash.CrashCollector;

import java.io.File;
import java.util.List;

public class ResourceCacheDB {
	public static final String TABLE_NAME = "ResourceCache";
	private static final String TYPE_COLUMN_NAME = "TYPE";
	private static final String ID_COLUMN_NAME = "ID";
	private static final String VALID_UNTIL_COLUMN_NAME = "VALID_UNTIL";
	private static final String LAST_HIT_TIME_COLUMN_NAME = "LAST_HIT_TIME";
	private static final String SIZE_COLUMN_NAME = "SIZE";
	private static final String FILE_PATH_COLUMN_NAME = "FILE_PATH";
	/**
	 * Matches one entry by type and ID. Callers bind the ref's folder and then its number as a
	 * string, in that order.
	 */
	public static final String WHERE_CLAUSE = String.format(
			" %s = ? AND %s = ? ",
			TYPE_COLUMN_NAME,
			ID_COLUMN_NAME);

	public static void createTable(SQLiteDatabase sqLiteDatabase) {
		String sql = String.format(
				"CREATE TABLE %s (" +

				" %s INTEGER NOT NULL, " +
				" %s INTEGER NOT NULL, " +
				" %s INTEGER NOT NULL, " +
				" %s INTEGER NOT NULL, " +
				" %s INTEGER NOT NULL, " +
				" %s TEXT NOT NULL, " +

				" PRIMARY KEY (%s, %s));",

				TABLE_NAME,

				TYPE_COLUMN_NAME,
				ID_COLUMN_NAME,
				VALID_UNTIL_COLUMN_NAME,
				LAST_HIT_TIME_COLUMN_NAME,
				SIZE_COLUMN_NAME,
				FILE_PATH_COLUMN_NAME,

				TYPE_COLUMN_NAME,
				ID_COLUMN_NAME);
		// Failures are logged and rethrown, so the database creation that called this fails as
		// well.
		try {
			sqLiteDatabase.execSQL(sql);
		} catch (SQLException e) {
			CrashCollector.logException(e);
			throw e;
		}
	}

	public static void deleteEntry(File asset, ResourceRef ref) {
		SQLiteDatabase db = DBWrapper.getInstance().getDatabase();
		// The row is removed first, then the file. A file that can't be deleted is only reported,
		// and its row is already gone.
		db.delete(
				TABLE_NAME,
				WHERE_CLAUSE,
				new String[] {
						ref.folder,
						String.valueOf(ref.number)
				});
		if (!asset.delete()) {
			CrashCollector.logException(new IllegalStateException("failed to delete file"));
		}
	}

	/**
	 * @return <code>true</code> if successfully added or updated
	 */
	public static boolean putEntry(File asset, ResourceRef ref, long lastHitTime, long validUntil) {
		SQLiteDatabase db = DBWrapper.getInstance().getDatabase();
		ContentValues cv = new ContentValues();
		cv.put(ResourceCacheDB.TYPE_COLUMN_NAME, ref.folder);
		cv.put(ResourceCacheDB.ID_COLUMN_NAME, String.valueOf(ref.number));
		cv.put(ResourceCacheDB.VALID_UNTIL_COLUMN_NAME, validUntil);
		cv.put(ResourceCacheDB.LAST_HIT_TIME_COLUMN_NAME, lastHitTime);
		cv.put(ResourceCacheDB.SIZE_COLUMN_NAME, asset.length());
		cv.put(ResourceCacheDB.FILE_PATH_COLUMN_NAME, asset.getAbsolutePath());
		try {
			// replace removes any row with the same type and ID before inserting, so each resource
			// keeps one entry, and it returns -1 on failure. If it throws, the code falls back to
			// refreshing the existing entry's hit time and returns that result.
			return -1 != db.replace(TABLE_NAME, null, cv);
		} catch (SQLException e) {
			CrashCollector.logException(e);
			return updateLastHitTime(ref, lastHitTime);
		}
	}
	
	public static boolean updateLastHitTime(ResourceRef ref, long lastHitTime) {
		SQLiteDatabase db = DBWrapper.getInstance().getDatabase();
		ContentValues cv = new ContentValues();
		cv.put(ResourceCacheDB.LAST_HIT_TIME_COLUMN_NAME, lastHitTime);
		// Returns false when no row matches the ref.
		return db.update(TABLE_NAME, cv, WHERE_CLAUSE, new String[] { ref.folder, String.valueOf(ref.number) }) > 0;
	}
	
	/**
	 * Deletes all records and related files for which time has expired for the {@code today}
	 * @param today current time
	 *
	 * @return number of removed assets
	 */
	public static int deleteExpired(long today) {
		SQLiteDatabase db = DBWrapper.getInstance().getDatabase();
        // An entry is expired when its last hit plus VALID_UNTIL falls before today. For example,
        // last hit 1000, VALID_UNTIL 500 and today 1600 give 1500 < 1600, so it is expired.
        // VALID_UNTIL thus acts as a lifetime in the same unit as the times passed in.
        String whereClause = String.format(" %s + %s < %s ",
                VALID_UNTIL_COLUMN_NAME,
                LAST_HIT_TIME_COLUMN_NAME,
                today);

		Cursor cursor = db.query(
				TABLE_NAME,
				new String[] {
						ID_COLUMN_NAME,
						FILE_PATH_COLUMN_NAME
				},
                whereClause,
				null,
                null,
                null,
                null);
		final int count = cursor.getCount();
		// Skips both the file pass and the row delete when nothing has expired.
		if (0 == count) {
			cursor.close();
			return 0;
		}
		
		List<File> expired = Lists.newArrayListWithCapacity(count);
		List<Long> expiredIds = Lists.newArrayListWithCapacity(count);
		while (cursor.moveToNext()) {
			long id = cursor.getLong(cursor.getColumnIndex(ID_COLUMN_NAME));
			String path = cursor.getString(cursor.getColumnIndex(FILE_PATH_COLUMN_NAME));
			expired.add(new File(path));
			expiredIds.add(id);
		}
		cursor.close();
		// Files go before rows. A file that fails to delete is only logged, and its row is still
		// deleted below.
		deleteFiles(expired);
		// Rows are matched by the same expiry condition as the query above, so rows of other
		// types that share an ID are kept. The return value counts deleted rows, not files.
		return db.delete(TABLE_NAME, whereClause, null);
	}

	private static void deleteFiles(List<File> expired) {
		Log.d(TABLE_NAME, "deleting files "+expired.toString());
		for(File f : expired){
			if(!f.delete()){
				Log.e(TABLE_NAME, "failed to delete file "+ f);
			}
		}
	}
	
	public static void clearCache() {
		// The where clause "1" matches every row; only the index rows are removed, and the files
		// are not touched.
		DBWrapper.getInstance().getDatabase().delete(TABLE_NAME, "1", null);
    }
}
