/*
 * Stores smiles in two SQLite tables of the shared DBWrapper database. One table has a row per
 * smile with its order, use count and PNG images; the other has a row per text code, tied to a
 * smile id. saveSmiles rewrites both tables in one transaction, keeping the higher use counts.
 * saveSmile and saveSmileImages update columns of an existing row. loadSmiles rebuilds the smiles
 * in position order and attaches their codes. createTables must have run on the database first.
 */
package drug.vokrug.system.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import drug.vokrug.system.DBWrapper;
import drug.vokrug.system.component.SmilesComponent;
import drug.vokrug.utils.smile.Smile;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The smiles (id, order, use count and both images) and their text codes, kept between starts.
 */
public class SmilesDB {
    /**
     * Changing this name points every query at a different table.
     */
    private static final String SMILES = "SMILES_V6";
    private static final String CODES = "SMILES_CODES";
    private static final String ID = "ID";
    private static final String POSITION = "POSITION";
    private static final String USE_COUNT = "USE_COUNT";
    private static final String IMAGE = "IMAGE";
    private static final String CACHED_IMAGE = "CACHED_IMAGE";
    private static final String SMILE_ID = "SMILE_ID";
    private static final String CODE = "CODE";

    public static void createTables(SQLiteDatabase db) {
        // ID is the primary key, so there is one row per smile. Both image columns are nullable
        // because toBytes gives null for a missing bitmap.
        db.execSQL("CREATE TABLE " + SMILES + " (" + ID + " INTEGER NOT NULL PRIMARY KEY, " + POSITION
                + " INTEGER NOT NULL, " + USE_COUNT + " INTEGER DEFAULT 0 NOT NULL, " + IMAGE + " BLOB, "
                + CACHED_IMAGE + " BLOB);");
        // There is no key, so one smile can have many codes, and duplicate pairs are kept.
        db.execSQL("CREATE TABLE " + CODES + " (" + SMILE_ID + " INTEGER NOT NULL, " + CODE + " TEXT NOT NULL);");
    }

    /**
     * Replaces the stored set with the given list; use counts of smiles that stay are kept.
     */
    public static void saveSmiles(List<Smile> smiles) {
        SQLiteDatabase db = DBWrapper.getInstance().getDatabase();
        Map<Long, Integer> useCounts = new HashMap<Long, Integer>();
        // The stored counts must be read before the delete below, or they would be lost.
        Cursor cursor = db.query(SMILES, new String[]{ID, USE_COUNT}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            useCounts.put(cursor.getLong(0), cursor.getInt(1));
        }
        cursor.close();
        // Deletes and inserts run in one transaction. A thrown error skips
        // setTransactionSuccessful, and endTransaction in the finally block then rolls back to the
        // previous set.
        db.beginTransaction();
        try {
            db.delete(SMILES, null, null);
            db.delete(CODES, null, null);
            for (Smile smile : smiles) {
                Integer useCount = useCounts.get(smile.getSmileId());
                ContentValues cv = new ContentValues();
                cv.put(ID, smile.getSmileId());
                cv.put(POSITION, smile.getPosition());
                // Takes the larger of the incoming and stored counts. Example: stored 7 and
                // incoming 3 gives 7; a smile with no stored row keeps its incoming count.
                cv.put(USE_COUNT, Math.max(smile.getUseCount(), useCount == null ? 0 : useCount));
                cv.put(IMAGE, toBytes(smile.getBitmap()));
                cv.put(CACHED_IMAGE, toBytes(smile.getDisplayBitmap(false)));
                // A repeated smile id in the list breaks the primary key. insert then returns -1
                // without throwing, the first row stays, and the codes are still added.
                db.insert(SMILES, null, cv);
                for (String code : smile.getTags()) {
                    ContentValues codeValues = new ContentValues();
                    codeValues.put(SMILE_ID, smile.getSmileId());
                    codeValues.put(CODE, code);
                    db.insert(CODES, null, codeValues);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Only USE_COUNT is written, using the caller's database. An id with no row updates nothing.
     */
    public static void saveSmile(Smile smile, SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put(USE_COUNT, smile.getUseCount());
        db.update(SMILES, cv, ID + " = ?", new String[]{String.valueOf(smile.getSmileId())});
    }

    /**
     * Stores whichever of the two images is given; a null one leaves the stored image as it is.
     */
    public static void saveSmileImages(Smile smile, Bitmap cachedBitmap, Bitmap bitmap) {
        ContentValues cv = new ContentValues();
        if (cachedBitmap != null) {
            cv.put(CACHED_IMAGE, toBytes(cachedBitmap));
        }
        if (bitmap != null) {
            cv.put(IMAGE, toBytes(bitmap));
        }
        // With both bitmaps null there is nothing to write. Calling update with empty values
        // throws, so it is skipped.
        if (cv.size() > 0) {
            DBWrapper.getInstance().getDatabase().update(SMILES, cv, ID + " = ?",
                    new String[]{String.valueOf(smile.getSmileId())});
        }
    }

    /**
     * The stored smiles in their order, with their codes and images.
     */
    public static List<Smile> loadSmiles(SmilesComponent.SmileImageDescriptor descriptor) {
        SQLiteDatabase db = DBWrapper.getInstance().getDatabase();
        List<Smile> smiles = new ArrayList<Smile>();
        Map<Long, Smile> byId = new HashMap<Long, Smile>();
        // Ordered by POSITION, so the list follows stored order. Smiles with equal positions come
        // in no fixed order.
        Cursor cursor = db.query(SMILES, new String[]{ID, POSITION, USE_COUNT, IMAGE, CACHED_IMAGE}, null, null,
                null, null, POSITION);
        while (cursor.moveToNext()) {
            // Indexes follow the projection: 0 ID, 1 POSITION, 2 USE_COUNT, 3 IMAGE, 4
            // CACHED_IMAGE.
            Smile smile = new Smile(cursor.getLong(0), toBitmap(cursor.getBlob(3)), toBitmap(cursor.getBlob(4)),
                    cursor.getInt(1), cursor.getInt(2), descriptor.sizeRatio);
            smiles.add(smile);
            byId.put(smile.getSmileId(), smile);
        }
        cursor.close();
        // All codes are read in one pass. The id map lets each code find its smile without a query
        // per smile.
        cursor = db.query(CODES, new String[]{SMILE_ID, CODE}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            Smile smile = byId.get(cursor.getLong(0));
            // Codes whose smile has no row are skipped.
            if (smile != null) {
                smile.addTag(cursor.getString(1));
            }
        }
        cursor.close();
        return smiles;
    }

    private static byte[] toBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static Bitmap toBitmap(byte[] bytes) {
        // Bytes that cannot be decoded also give null.
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
