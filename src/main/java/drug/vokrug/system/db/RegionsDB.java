/*
 * Stores the region list in two tables: one row per region and one row per child-to-parent link.
 * saveRegions replaces the contents of both tables inside one transaction. loadRegions first
 * groups all links by child key into a map, then reads each region and attaches its parent keys
 * from that map. DBConnection.onCreate creates both tables through createTables.
 */
package drug.vokrug.system.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.regions.data.RegionInfo;
import drug.vokrug.regions.data.RegionInfo.RegionType;
import drug.vokrug.system.DBWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegionsDB {
	private static final String REGIONS_TABLE = "REGIONS_V6";
	private static final String REGION_PARENTS_TABLE = "REGION_PARENTS_V6";
	
	/**
	 * The constant names differ from the SQL column names they hold. Both saveRegions and
	 * loadRegions refer to columns only through these constants.
	 */
	private static final String KEY_COLUMN = "CODE";
	private static final String CODE_COLUMN = "PREFIX";
	private static final String NAME_COLUMN = "PAY_CODE";
	private static final String ID_COLUMN = "PHONE_LENGTH";
	private static final String TYPE_COLUMN = "TYPE";
	private static final String PARENT_KEY_COLUMN = "PARENT_CODE";
	private static final String IS_SELECTABLE_COLUMN = "HAS_CHILDREN";
	private static final String IS_POPULAR_COLUMN = "HAS_WALL";
	private static final String EXTRA_INFO_COLUMN = "ISO";

	/**
	 * Child side of a link row, with PARENT_KEY_COLUMN holding the parent's key. A region with
	 * several parents has one row per parent.
	 */
	private static final String SUBREGION_KEY_COLUMN = "CHILD_CODE";
	
	private static final String[] REGION_COLUMNS = new String[] {
		KEY_COLUMN,
		CODE_COLUMN,
		NAME_COLUMN,
		ID_COLUMN,
		TYPE_COLUMN,
		IS_SELECTABLE_COLUMN,
		IS_POPULAR_COLUMN,
		EXTRA_INFO_COLUMN
	};
	
	private static final String[] PARENT_COLUMNS = new String[] { 
		SUBREGION_KEY_COLUMN,
		PARENT_KEY_COLUMN
	};
	
	/**
	 * KEY_COLUMN is the primary key, so the insert of a second region with an already stored key
	 * does not add a row.
	 */
	private static final String CREATE_REGIONS_TABLE = String.format(
			"CREATE TABLE %s (%s VARCHAR NOT NULL, %s VARCHAR NOT NULL, %s VARCHAR NOT NULL, %s INTEGER NOT NULL, %s INTEGER NOT NULL, %s INTEGER(1) NOT NULL, %s INTEGER(1) NOT NULL, %s VARCHAR, PRIMARY KEY (%s));",
			REGIONS_TABLE,
			KEY_COLUMN,
			CODE_COLUMN,
			NAME_COLUMN,
			ID_COLUMN,
			TYPE_COLUMN,
			IS_SELECTABLE_COLUMN, 
			IS_POPULAR_COLUMN,
			EXTRA_INFO_COLUMN,
			KEY_COLUMN
	);
	
	/**
	 * Has no key or uniqueness constraint, so duplicate links are kept as separate rows.
	 */
	private static final String CREATE_REGION_PARENTS_TABLE = String.format(
			"CREATE TABLE %s (%s VARCHAR NOT NULL, %s VARCHAR NOT NULL);",
			REGION_PARENTS_TABLE,
			SUBREGION_KEY_COLUMN,
			PARENT_KEY_COLUMN
	);

	public static void createTables(SQLiteDatabase db) {
		db.execSQL(CREATE_REGIONS_TABLE);
		db.execSQL(CREATE_REGION_PARENTS_TABLE);
	}
	
	public static List<RegionInfo> loadRegions() {
		SQLiteDatabase db = DBWrapper.getInstance().getDatabase();
		
		// First pass builds a map from child key to its list of parent keys, so each region later
		// gets its parents with one map lookup instead of one query per region.
		Cursor contryParent = db.query(REGION_PARENTS_TABLE, PARENT_COLUMNS, null, null, null, null, null);
		Map<String, List<String>> parents = new HashMap<String, List<String>>();
		int subregionKeyColumnIndex = contryParent.getColumnIndex(SUBREGION_KEY_COLUMN);
		int parentKeyColumnIndex = contryParent.getColumnIndex(PARENT_KEY_COLUMN);
		while (contryParent.moveToNext()) {
			String subregionKey = contryParent.getString(subregionKeyColumnIndex);
			String parentKey = contryParent.getString(parentKeyColumnIndex);
			List<String> keys = null;
			// Creates the list on the first link seen for a child; for example, rows (A,X) and
			// (A,Y) give A → [X, Y].
			if ((keys = parents.get(subregionKey)) == null) {
				keys = new ArrayList<String>();
				parents.put(subregionKey, keys);
			}
			keys.add(parentKey);
		}
		contryParent.close();
		
		Cursor regionCursor = db.query(REGIONS_TABLE, REGION_COLUMNS, null, null, null, null, null);
		int typeColumnIndex = regionCursor.getColumnIndex(TYPE_COLUMN);
		int keyColumnIndex = regionCursor.getColumnIndex(KEY_COLUMN);
		int nameColumnIndex = regionCursor.getColumnIndex(NAME_COLUMN);
		int codeColumnIndex = regionCursor.getColumnIndex(CODE_COLUMN);
		int isSelectableColumnIndex = regionCursor.getColumnIndex(IS_SELECTABLE_COLUMN);
		int regionIdColumnIndex = regionCursor.getColumnIndex(ID_COLUMN);
		int isPopularColumnIndex = regionCursor.getColumnIndex(IS_POPULAR_COLUMN);
		int extraInfoColumnIndex = regionCursor.getColumnIndex(EXTRA_INFO_COLUMN);
		
		List<RegionInfo> regions = new ArrayList<RegionInfo>();
		while (regionCursor.moveToNext()) {
			String key = regionCursor.getString(keyColumnIndex);
			String name = regionCursor.getString(nameColumnIndex);
			String code = regionCursor.getString(codeColumnIndex);
			Integer regionId = regionCursor.getInt(regionIdColumnIndex);
			Integer type = regionCursor.getInt(typeColumnIndex);
			// Any positive stored value counts as true. saveRegions writes these flags from
			// booleans.
			boolean isSelectable = regionCursor.getInt(isSelectableColumnIndex) > 0 ? true : false;
			boolean isPopular = regionCursor.getInt(isPopularColumnIndex) > 0 ? true : false;
			String extraInfo = regionCursor.getString(extraInfoColumnIndex);
			RegionInfo regionInfo = new RegionInfo(key, code, name, regionId, isSelectable, isPopular, RegionType.getType(type), extraInfo);
			
			// A region with no link rows gets null from the map here.
			regionInfo.addParents(parents.get(key));
			regions.add(regionInfo);
		}
		regionCursor.close();
		return regions;
	}

	public static void saveRegions(List<RegionInfo> regions) {
		SQLiteDatabase db = DBWrapper.getInstance().getDatabase();
		// One transaction: if anything fails, endTransaction rolls back, so the old rows remain
		// instead of a partly written list.
		db.beginTransaction();
		try {
			// A where clause of "1" matches every row, which clears both tables before the
			// rewrite.
			db.delete(REGIONS_TABLE, "1", null);
			db.delete(REGION_PARENTS_TABLE, "1", null);
			
			ContentValues contentValues = new ContentValues();
			for (RegionInfo regionInfo : regions) {
				// One ContentValues is reused; clearing it keeps the previous row's or link's
				// columns out of the next insert.
				contentValues.clear();
				String key = regionInfo.getCode();
				contentValues.put(KEY_COLUMN, key);
				contentValues.put(NAME_COLUMN, regionInfo.getPayCode());
				contentValues.put(CODE_COLUMN, regionInfo.getPhonePrefix());
				contentValues.put(ID_COLUMN, regionInfo.getPhoneLength());
				contentValues.put(TYPE_COLUMN, regionInfo.getRegionType().getTypeCode());
				contentValues.put(IS_SELECTABLE_COLUMN, regionInfo.hasChild());
				contentValues.put(IS_POPULAR_COLUMN, regionInfo.isWallAvailable());
				contentValues.put(EXTRA_INFO_COLUMN, regionInfo.getIsoCode());
				db.insert(REGIONS_TABLE, null, contentValues);
				
				
				// Writes one link row per parent, with this region's key on the child side.
				for (String subregionKey: regionInfo.getParents()) {
					contentValues.clear();
					contentValues.put(SUBREGION_KEY_COLUMN, key);
					contentValues.put(PARENT_KEY_COLUMN, subregionKey);
					db.insert(REGION_PARENTS_TABLE, null, contentValues);
				}
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			// The wrapped exception reaches the caller only after finally has ended the
			// transaction without marking it successful.
			throw new RuntimeException(e);
		} finally {
			db.endTransaction();
		}
	}
}
