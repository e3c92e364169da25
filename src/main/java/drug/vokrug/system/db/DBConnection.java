/*
 * Opens the app's SQLite database at schema version 15 and manages its lifecycle. onCreate builds
 * every table through the per-feature helpers, onUpgrade hands the version steps to
 * DatabaseVersionUpdater, and onDowngrade drops the listed tables and rebuilds them. The static
 * methods keep a one-row launch counter and mirror server announcements, and they reach the open
 * database through DBWrapper rather than through this helper instance.
 */
package drug.vokrug.system.db;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import drug.vokrug.objects.system.Announcement;
import drug.vokrug.system.DBWrapper;
import drug.vokrug.system.db.updaters.IDbUpdater;
import drug.vokrug.crash.CrashCollector;

import java.util.ArrayList;
import java.util.List;

public class DBConnection extends SQLiteOpenHelper {	
		
	/**
	 * Kept only so onUpgrade can pass it on to the version updaters.
	 */
	private final Context context;

	/**
	 * Tables dropped on downgrade. A table created in onCreate but missing here would survive a
	 * downgrade, and its plain CREATE TABLE would then fail.
	 */
	private static final String[] TABLE_NAMES = new String[] { 
			"Conversations",
			"REGIONS_V6", 
			"REGION_PARENTS_V6",
			"ANNOUNCEMENTS_V3",
			DBConnection.ENTER_COUNT_TABLE_NAME,
			"SMILES_V6",
			"SMILES_CODES",
			ResourceCacheDB.TABLE_NAME,
			StickersDB.TABLE_NAME
		};
	
	public DBConnection(Context context) {
		super(context, "FastFriend", null, 15);
		this.context = context;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		RegionsDB.createTables(db);
		createAnnouncementsTable(db);
		createEnterCountTable(db);
		SmilesDB.createTables(db);
		ResourceCacheDB.createTable(db);
		StickersDB.createTable(db);
	}
	
	@Override
	@TargetApi(11)
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping first lets onCreate run its plain CREATE TABLE statements without clashing with
		// existing tables.
		dropAllTables(db);
		onCreate(db);
	}
	
	private void dropAllTables(SQLiteDatabase db) {
		for (String table : DBConnection.TABLE_NAMES) {
			db.execSQL("drop table if exists " + table + " ;");
		}
	}
	
	public static final String ENTER_COUNT_TABLE_NAME = "ENTER_COUNT";
	public static final String ENTER_COUNT_COULUMN = "COUNT";
	
	/**
	 * Seeds exactly one row holding 0. The enter-count methods read the first row and update all
	 * rows, so they rely on there being a single row.
	 */
	public static void createEnterCountTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE "+ENTER_COUNT_TABLE_NAME+" ("+ENTER_COUNT_COULUMN+" INTEGER DEFAULT 0 NOT NULL);");
		ContentValues cv = new ContentValues();
		cv.put(ENTER_COUNT_COULUMN, 0);
		db.insert(ENTER_COUNT_TABLE_NAME, null, cv);
	}
	
	public static void createAnnouncementsTable(SQLiteDatabase db) {
		// NEED_TO_SHOW_AGAIN defaults to 1, so rows inserted by syncAnnouncements without that
		// column start out as needing to be shown.
		db.execSQL("CREATE TABLE " + "ANNOUNCEMENTS_V3" + " (" + "ID" + " INTEGER DEFAULT 0 NOT NULL, "
                + "NEED_TO_SHOW_AGAIN" + " INTEGER(1) DEFAULT 1 NOT NULL, "
				+ "SHOWN" + " INTEGER DEFAULT 0 NOT NULL, "
				+ " PRIMARY KEY (" + "ID" + "));");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		IDbUpdater updater = new DatabaseVersionUpdater();
		updater.update(oldVersion, newVersion, db, context);
	}
	
	/**
	 * Reads the counter, adds one and writes it back: a stored 4 becomes 5, and 5 is returned.
	 * With no row, getEnterCount yields -1, so 0 is written and returned. An SQLException from
	 * either the read or the update is logged and 0 is returned.
	 */
	public static int incrementEnterCount() {
		int currentCount=0;
		try{
			ContentValues cv = new ContentValues();
			currentCount = getEnterCount();
			cv.put(ENTER_COUNT_COULUMN, currentCount+1);
			DBWrapper.getInstance().getDatabase().update(ENTER_COUNT_TABLE_NAME, cv, null, null);
		}
		catch(SQLException e){
			CrashCollector.logException(e);
			return 0;
		}
		return currentCount+1;	
	}
	
	public static int getEnterCount() {
		Cursor cursor = DBWrapper.getInstance().getDatabase().query(ENTER_COUNT_TABLE_NAME, new String[]{ENTER_COUNT_COULUMN}, null, null,null, null, null);
		int enterCount = -1;
		if (cursor.moveToFirst()) {
			enterCount = cursor.getInt(cursor.getColumnIndex(ENTER_COUNT_COULUMN));
		}
		cursor.close();
		return enterCount;
	}
	
	/**
	 * Reconciles stored announcements with the server list. Each stored row whose ID is in the
	 * list copies its SHOWN count into that Announcement, which changes the caller's objects.
	 * Stored rows absent from the list are deleted, and list entries with no stored row are
	 * inserted with their own SHOWN value.
	 */
	public static void syncAnnouncements(List<Announcement> serverAnn) {
		List<Integer> dbIds = new ArrayList<Integer>();
		Cursor dbAnn = queryAnnouncements(DBWrapper.getInstance().getDatabase());
		int idColumnIndex = dbAnn.getColumnIndex("ID");
		while (dbAnn.moveToNext()) {
			int dbId = dbAnn.getInt(idColumnIndex);
			dbIds.add(dbId);
			boolean found = false;
			for (int i = 0; !found && i < serverAnn.size(); i ++) {
				if (serverAnn.get(i).getId() == dbId) {
					serverAnn.get(i).setShown(dbAnn.getInt(dbAnn.getColumnIndex("SHOWN")));
					found = true;
				}
			}
			if (!found) {
				DBWrapper.getInstance().getDatabase().delete("ANNOUNCEMENTS_V3", "ID" + " = "  + dbId, null);
			}
		}
		dbAnn.close();
		for (Announcement announcement : serverAnn) {
			if (!dbIds.contains(announcement.getId())) {
				ContentValues cv = new ContentValues();
				cv.put("ID", announcement.getId());
				cv.put("SHOWN", announcement.getShown());
				DBWrapper.getInstance().getDatabase().insert("ANNOUNCEMENTS_V3", null, cv);
			}
		}
	}
	
	/**
	 * Matches by ID; an ID with no row changes nothing.
	 */
	public static void updateAnnouncement(int id, int showCount, boolean needToShowAgain) {
		ContentValues cv = new ContentValues();
		cv.put("SHOWN", showCount);
		cv.put("NEED_TO_SHOW_AGAIN", needToShowAgain);
		DBWrapper.getInstance().getDatabase().update("ANNOUNCEMENTS_V3", cv, "ID" + " = " + id, null);
	}
	
	private static Cursor queryAnnouncements(SQLiteDatabase db) {
		return db.query("ANNOUNCEMENTS_V3", new String[] { "ID", "SHOWN", "NEED_TO_SHOW_AGAIN" }, null, null, null,
				null, null);
	}
	
}
