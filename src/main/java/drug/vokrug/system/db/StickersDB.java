/*
 * Keeps a use rating per sticker ID. saveSticker stores a sticker's raw use count.
 * getStickerRatings reads the six highest ratings, squeezes them into a ladder with steps of at
 * most 5, and writes only that ladder back, replacing the whole table.
 */
package drug.vokrug.system.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.system.DBWrapper;
import drug.vokrug.utils.sticker.Sticker;

import java.util.HashMap;
import java.util.Map;

public class StickersDB {
    public static final String TABLE_NAME = "STICKERS";

    private static final String ID = "ID";
    private static final String RATING = "RATING";

    private static final String CREATE_TABLE_SQL = String.format(
            "CREATE TABLE %s (%s INTEGER NOT NULL PRIMARY KEY, %s INTEGER NOT NULL);",
            TABLE_NAME, ID, RATING
    );

    public static void createTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    public static Map<Long, Integer> getStickerRatings() {
        final Map<Long, Integer> result = new HashMap<Long, Integer>();

        SQLiteDatabase db = DBWrapper.getInstance().getDatabase();
        // Sorted by rating in descending order and limited to six rows, so the cursor's first row
        // is the most used sticker.
        Cursor cursor = db.query(TABLE_NAME, new String[]{ID, RATING}, null, null, null, null, String.format("%s DESC", RATING), String.valueOf(6));

        int idColumnNumber = cursor.getColumnIndex(ID);
        int ratingColumnNumber = cursor.getColumnIndex(RATING);

        int rating = 0;

        // Walks from the lowest of the six upward, raising the running rating by the gap to each
        // stored value but by no more than 5. For example, stored 100, 50 and 3 become 3, then 8,
        // then 13, and equal stored values give no step.
        if (cursor.moveToLast()) {
            do {
                long id = cursor.getLong(idColumnNumber);
                rating += Math.min(5, cursor.getInt(ratingColumnNumber) - rating);

                result.put(id, rating);
            } while (cursor.moveToPrevious());

            cursor.close();
            // Only the normalized values are saved, so rows outside the top six are deleted and
            // the next call starts from the normalized ratings.
            saveRatings(result);
        } else {
            cursor.close();
        }

        return result;
    }

    public static void saveSticker(Sticker sticker) {
        SQLiteDatabase db = DBWrapper.getInstance().getDatabase();

        db.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            cv.put(ID, sticker.getId());
            cv.put(RATING, sticker.getUseCount());

            // INSERT OR REPLACE overwrites any existing row for the same ID with the new use
            // count.
            db.execSQL(
                    String.format("INSERT OR REPLACE INTO %s(%s,%s) VALUES (%s,%s);",
                            TABLE_NAME, ID, RATING, sticker.getId(), sticker.getUseCount())
            );
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void saveRatings(Map<Long, Integer> ratings) {
        SQLiteDatabase db = DBWrapper.getInstance().getDatabase();

        db.beginTransaction();

        try {
            db.delete(TABLE_NAME, "1", null);

            for (Map.Entry<Long, Integer> entry : ratings.entrySet()) {
                ContentValues cv = new ContentValues();
                cv.put(ID, entry.getKey());
                cv.put(RATING, entry.getValue());
                db.insert(TABLE_NAME, null, cv);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
