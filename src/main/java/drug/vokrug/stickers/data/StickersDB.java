/*
 * Keeps per-sticker ratings in one SQLite table keyed by sticker ID. createTable must run before
 * the other calls so the table exists. updateRating upserts a single rating. getRatings reads the
 * six highest ratings, compresses them into small steps and rewrites the table with only those
 * rows. The returned map therefore matches what is stored after the call.
 */
package drug.vokrug.stickers.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public class StickersDB {
    private static final String CREATION_SQL;
    private static final String TABLE_NAME = "STICKERS";
    private static final String COLUMN_ID = "ID";
    private static final String COLUMN_RATING = "RATING";

    static {
        // ID is the primary key, so each sticker has at most one row, and both columns reject
        // NULL.
        CREATION_SQL = String.format("CREATE TABLE %s (%s INTEGER NOT NULL PRIMARY KEY, %s INTEGER NOT NULL);",
                TABLE_NAME, COLUMN_ID, COLUMN_RATING);
    }

    public static void createTable(SQLiteDatabase db) {
        db.execSQL(CREATION_SQL);
    }

    public static Map<Long, Integer> getRatings(SQLiteDatabase db) {
        Map<Long, Integer> ratings = new HashMap<>();
        String[] columns = new String[] {COLUMN_ID, COLUMN_RATING};
        // The order is highest rating first and the limit is six, so rows beyond the sixth highest
        // are never read and later disappear when the table is rewritten.
        Cursor cursor = db.query(TABLE_NAME, columns, null, null, null, null, String.format("%s DESC", COLUMN_RATING), String.valueOf(6));
        int idColumnIndex = cursor.getColumnIndex(COLUMN_ID);
        int ratingColumnIndex = cursor.getColumnIndex(COLUMN_RATING);
        // The running total starts at zero, so the lowest row's value is its raw rating capped at
        // 5.
        int previousRating = 0;
        // An empty table returns an empty map and skips the rewrite, so nothing is deleted.
        if (!cursor.moveToLast()) {
            cursor.close();
            return ratings;
        }
        // Walk from the lowest rating up, capping each step above the previous one at 5
        do {
            long id = cursor.getLong(idColumnIndex);
            int rating = cursor.getInt(ratingColumnIndex);
            // Worked example: stored ratings 20, 9, 3 give 3 (3-0), then 8 (9-3 capped to 5), then
            // 13 (20-8 capped to 5). Equal ratings add a step of 0 and stay equal.
            rating = Math.min(5, rating - previousRating);
            previousRating += rating;
            ratings.put(id, previousRating);
        } while (cursor.moveToPrevious());
        cursor.close();
        // Writing back the compressed values means the next read starts from small numbers rather
        // than from whatever large values had built up.
        saveNewRatingList(ratings, db);
        return ratings;
    }

    public static void updateRating(long id, int rating, SQLiteDatabase db) {
        db.beginTransaction();
        try {
            ContentValues value = new ContentValues();
            value.put(COLUMN_ID, id);
            value.put(COLUMN_RATING, rating);
            // INSERT OR REPLACE on the primary-key ID overwrites an existing row for the same
            // sticker instead of failing on the duplicate key.
            String sql = String.format("INSERT OR REPLACE INTO %s(%s,%s) VALUES (%s,%s);", TABLE_NAME, COLUMN_ID, COLUMN_RATING, id, rating);
            db.execSQL(sql);
            db.setTransactionSuccessful();
        } finally {
            // If execSQL throws, setTransactionSuccessful is never reached, so endTransaction
            // rolls the write back.
            db.endTransaction();
        }
    }

    private static void saveNewRatingList(Map<Long, Integer> ratings, SQLiteDatabase db) {
        db.beginTransaction();
        try {
            // The where clause "1" matches every row, so the table is cleared before the new list
            // goes in. Both steps share one transaction, so a failure restores the old rows.
            db.delete(TABLE_NAME, "1", null);
            for (Map.Entry<Long, Integer> entry : ratings.entrySet()) {
                ContentValues value = new ContentValues();
                value.put(COLUMN_ID, entry.getKey());
                value.put(COLUMN_RATING, entry.getValue());
                db.insert(TABLE_NAME, null, value);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
