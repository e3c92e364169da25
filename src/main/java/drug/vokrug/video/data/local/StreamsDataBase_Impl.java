/*
 * Creates, opens, checks and empties a Room SQLite database of nine stream-related tables, and
 * hands out one DAO per kind. createOpenHelper wraps a RoomOpenHelper delegate. Its callbacks
 * build or drop the schema, run any callbacks registered with the builder, and check on open that
 * each table on disk matches the expected columns and keys. The resulting helper comes from the
 * configuration's own factory. createInvalidationTracker lists the same nine tables so that
 * changes to them can be observed, and clearAllTables empties them all in one transaction. Each
 * DAO is created lazily by double-checked locking on this instance, so concurrent callers share
 * one instance of each.
 */
package drug.vokrug.video.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database for StreamsDataBase; each DAO accessor it overrides builds its matching _Impl
 * class around this instance.
 */
public final class StreamsDataBase_Impl extends StreamsDataBase {
  /**
   * Null until first requested. Volatile so that a DAO published inside the synchronized block is
   * seen fully built by threads reading it on the unlocked fast path; the eight fields below
   * follow the same rule.
   */
  private volatile StreamInfoDao _streamInfoDao;

  private volatile StreamChatDao _streamChatDao;

  private volatile StreamInfoMessagesDao _streamInfoMessagesDao;

  private volatile StreamHosterInfoDao _streamHosterInfoDao;

  private volatile StreamAuthDao _streamAuthDao;

  private volatile StreamPaidDao _streamPaidDao;

  private volatile StreamPaidRatingDao _streamPaidRatingDao;

  private volatile StreamsListDao _streamsListDao;

  private volatile StreamAvailableGiftsDao _streamAvailableGiftsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version is 1. The two strings after the delegate are identity hashes that
    // RoomOpenHelper compares with the one stored in room_master_table when opening, to decide
    // whether the file matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when the database file has no schema yet. Tables keyed by a plain INTEGER NOT
        // NULL id, such as this one, take their ids from the inserted rows rather than from
        // SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stream_info` (`id` INTEGER NOT NULL, `viewersCount` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `superLikesCount` INTEGER NOT NULL, `presentsCount` INTEGER NOT NULL, `state` INTEGER NOT NULL, `type` INTEGER NOT NULL, `start` INTEGER NOT NULL, `stop` INTEGER NOT NULL, `earnedCoins` INTEGER NOT NULL, `earnedWithdrawal` INTEGER NOT NULL, `superLikeCoinsCount` INTEGER NOT NULL, `superLikeDiamondsCount` INTEGER NOT NULL, `streamersIds` TEXT NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stream_auth` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The AUTOINCREMENT id comes last in the column list. SQLite assigns increasing ids and
        // never reuses the id of a deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stream_paid` (`streamId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `nick` TEXT NOT NULL, `giftId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `paidType` INTEGER NOT NULL, `priceType` INTEGER NOT NULL, `animationId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // type alone is the primary key, so the table holds at most one row per type value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stream_paid_rating` (`type` INTEGER NOT NULL, `streamId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `giftId` INTEGER NOT NULL, PRIMARY KEY(`type`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stream_chat_messages` (`streamId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `text` TEXT NOT NULL, `commentType` INTEGER NOT NULL, `time` INTEGER NOT NULL, `ttsId` INTEGER NOT NULL, `diamondAmount` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stream_hoster_info` (`id` INTEGER NOT NULL, `commentBlocked` INTEGER NOT NULL, `withdrawalRate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The composite key allows one row per (streamId, userId) pair; a second message for the
        // same pair collides with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stream_info_messages` (`streamId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`streamId`, `userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `streams_list` (`type` INTEGER NOT NULL, `streamId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stream_available_gifts` (`giftId` INTEGER NOT NULL, `price` INTEGER NOT NULL, `currency` INTEGER NOT NULL, `hasAnimation` INTEGER NOT NULL, `animationId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Holds the identity hash that later opens compare against; it is created here along with
        // the entity tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed key keeps exactly one row, even if creation runs again
        // after a destructive reset. The hash written here is the same as the first hash passed to
        // RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6bd7aefb71106b2da1356920f00706ac')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when the database is rebuilt from scratch instead of migrated. room_master_table is
        // not dropped; createAllTables overwrites its single row afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `stream_info`");
        _db.execSQL("DROP TABLE IF EXISTS `stream_auth`");
        _db.execSQL("DROP TABLE IF EXISTS `stream_paid`");
        _db.execSQL("DROP TABLE IF EXISTS `stream_paid_rating`");
        _db.execSQL("DROP TABLE IF EXISTS `stream_chat_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `stream_hoster_info`");
        _db.execSQL("DROP TABLE IF EXISTS `stream_info_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `streams_list`");
        _db.execSQL("DROP TABLE IF EXISTS `stream_available_gifts`");
        // mCallbacks is null when the builder registered no callbacks, so the null check avoids a
        // NullPointerException. Each callback is told that the data was destroyed.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Lets registered callbacks act once on a newly created database, after all tables exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is set up and before callbacks run, so
        // anything they call through this database uses the connection just opened.
        mDatabase = _db;
        // Prepares the tracker built by createInvalidationTracker on this connection. It must run
        // on every open, not only on create.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration step runs; this schema declares no FTS
        // tables, so there are none of its own to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Each Column gives the name, type, not-null flag, position within the primary key (0
        // means not in the key) and default. For stream_info_messages, streamId has position 1 and
        // userId position 2, which matches PRIMARY KEY(`streamId`, `userId`).
        final HashMap<String, TableInfo.Column> _columnsStreamInfo = new HashMap<String, TableInfo.Column>(15);
        _columnsStreamInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfo.put("viewersCount", new TableInfo.Column("viewersCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfo.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfo.put("superLikesCount", new TableInfo.Column("superLikesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfo.put("presentsCount", new TableInfo.Column("presentsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfo.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfo.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfo.put("stop", new TableInfo.Column("stop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfo.put("earnedCoins", new TableInfo.Column("earnedCoins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfo.put("earnedWithdrawal", new TableInfo.Column("earnedWithdrawal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfo.put("superLikeCoinsCount", new TableInfo.Column("superLikeCoinsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfo.put("superLikeDiamondsCount", new TableInfo.Column("superLikeDiamondsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfo.put("streamersIds", new TableInfo.Column("streamersIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfo.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean that a table on disk with any extra index or
        // foreign key fails the comparison below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreamInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStreamInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStreamInfo = new TableInfo("stream_info", _columnsStreamInfo, _foreignKeysStreamInfo, _indicesStreamInfo);
        // Reads the live table's structure from SQLite so it can be compared field by field with
        // the expected TableInfo.
        final TableInfo _existingStreamInfo = TableInfo.read(_db, "stream_info");
        // The check stops at the first table that does not match, so later tables are not
        // examined. The message names the table, its entity class, and the expected and found
        // structures.
        if (! _infoStreamInfo.equals(_existingStreamInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "stream_info(drug.vokrug.video.data.local.StreamInfoEntity).\n"
                  + " Expected:\n" + _infoStreamInfo + "\n"
                  + " Found:\n" + _existingStreamInfo);
        }
        // stream_auth: id is the sole key column; uuid and token are non-null text.
        final HashMap<String, TableInfo.Column> _columnsStreamAuth = new HashMap<String, TableInfo.Column>(3);
        _columnsStreamAuth.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamAuth.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamAuth.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreamAuth = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStreamAuth = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStreamAuth = new TableInfo("stream_auth", _columnsStreamAuth, _foreignKeysStreamAuth, _indicesStreamAuth);
        final TableInfo _existingStreamAuth = TableInfo.read(_db, "stream_auth");
        if (! _infoStreamAuth.equals(_existingStreamAuth)) {
          return new RoomOpenHelper.ValidationResult(false, "stream_auth(drug.vokrug.video.data.local.StreamAuthEntity).\n"
                  + " Expected:\n" + _infoStreamAuth + "\n"
                  + " Found:\n" + _existingStreamAuth);
        }
        // stream_paid: the map capacity of 9 equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsStreamPaid = new HashMap<String, TableInfo.Column>(9);
        _columnsStreamPaid.put("streamId", new TableInfo.Column("streamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamPaid.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamPaid.put("nick", new TableInfo.Column("nick", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamPaid.put("giftId", new TableInfo.Column("giftId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamPaid.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamPaid.put("paidType", new TableInfo.Column("paidType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamPaid.put("priceType", new TableInfo.Column("priceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamPaid.put("animationId", new TableInfo.Column("animationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id gets key position 1 even though it is the last column, because the position counts
        // within the key, not within the column order.
        _columnsStreamPaid.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreamPaid = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStreamPaid = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStreamPaid = new TableInfo("stream_paid", _columnsStreamPaid, _foreignKeysStreamPaid, _indicesStreamPaid);
        final TableInfo _existingStreamPaid = TableInfo.read(_db, "stream_paid");
        if (! _infoStreamPaid.equals(_existingStreamPaid)) {
          return new RoomOpenHelper.ValidationResult(false, "stream_paid(drug.vokrug.video.data.local.StreamPaidEntity).\n"
                  + " Expected:\n" + _infoStreamPaid + "\n"
                  + " Found:\n" + _existingStreamPaid);
        }
        // type is the key, matching the one-row-per-type table created above.
        final HashMap<String, TableInfo.Column> _columnsStreamPaidRating = new HashMap<String, TableInfo.Column>(4);
        _columnsStreamPaidRating.put("type", new TableInfo.Column("type", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamPaidRating.put("streamId", new TableInfo.Column("streamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamPaidRating.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamPaidRating.put("giftId", new TableInfo.Column("giftId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreamPaidRating = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStreamPaidRating = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStreamPaidRating = new TableInfo("stream_paid_rating", _columnsStreamPaidRating, _foreignKeysStreamPaidRating, _indicesStreamPaidRating);
        final TableInfo _existingStreamPaidRating = TableInfo.read(_db, "stream_paid_rating");
        if (! _infoStreamPaidRating.equals(_existingStreamPaidRating)) {
          return new RoomOpenHelper.ValidationResult(false, "stream_paid_rating(drug.vokrug.video.data.local.StreamPaidRatingEntity).\n"
                  + " Expected:\n" + _infoStreamPaidRating + "\n"
                  + " Found:\n" + _existingStreamPaidRating);
        }
        // The checks for the remaining tables follow the same pattern, one table at a time, in the
        // same order as createAllTables.
        final HashMap<String, TableInfo.Column> _columnsStreamChatMessages = new HashMap<String, TableInfo.Column>(8);
        _columnsStreamChatMessages.put("streamId", new TableInfo.Column("streamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamChatMessages.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamChatMessages.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamChatMessages.put("commentType", new TableInfo.Column("commentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamChatMessages.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamChatMessages.put("ttsId", new TableInfo.Column("ttsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamChatMessages.put("diamondAmount", new TableInfo.Column("diamondAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamChatMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreamChatMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStreamChatMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStreamChatMessages = new TableInfo("stream_chat_messages", _columnsStreamChatMessages, _foreignKeysStreamChatMessages, _indicesStreamChatMessages);
        final TableInfo _existingStreamChatMessages = TableInfo.read(_db, "stream_chat_messages");
        if (! _infoStreamChatMessages.equals(_existingStreamChatMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "stream_chat_messages(drug.vokrug.video.data.local.StreamChatMessageEntity).\n"
                  + " Expected:\n" + _infoStreamChatMessages + "\n"
                  + " Found:\n" + _existingStreamChatMessages);
        }
        // stream_hoster_info is keyed by a caller-supplied id; commentBlocked and withdrawalRate
        // are stored as non-null integers.
        final HashMap<String, TableInfo.Column> _columnsStreamHosterInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsStreamHosterInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamHosterInfo.put("commentBlocked", new TableInfo.Column("commentBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamHosterInfo.put("withdrawalRate", new TableInfo.Column("withdrawalRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreamHosterInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStreamHosterInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStreamHosterInfo = new TableInfo("stream_hoster_info", _columnsStreamHosterInfo, _foreignKeysStreamHosterInfo, _indicesStreamHosterInfo);
        final TableInfo _existingStreamHosterInfo = TableInfo.read(_db, "stream_hoster_info");
        if (! _infoStreamHosterInfo.equals(_existingStreamHosterInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "stream_hoster_info(drug.vokrug.video.data.local.StreamHosterInfoEntity).\n"
                  + " Expected:\n" + _infoStreamHosterInfo + "\n"
                  + " Found:\n" + _existingStreamHosterInfo);
        }
        // Both key columns are listed with their positions, so swapping the key order on disk
        // would fail validation.
        final HashMap<String, TableInfo.Column> _columnsStreamInfoMessages = new HashMap<String, TableInfo.Column>(4);
        _columnsStreamInfoMessages.put("streamId", new TableInfo.Column("streamId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfoMessages.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfoMessages.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfoMessages.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreamInfoMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStreamInfoMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStreamInfoMessages = new TableInfo("stream_info_messages", _columnsStreamInfoMessages, _foreignKeysStreamInfoMessages, _indicesStreamInfoMessages);
        final TableInfo _existingStreamInfoMessages = TableInfo.read(_db, "stream_info_messages");
        if (! _infoStreamInfoMessages.equals(_existingStreamInfoMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "stream_info_messages(drug.vokrug.video.data.local.StreamInfoMessageEntity).\n"
                  + " Expected:\n" + _infoStreamInfoMessages + "\n"
                  + " Found:\n" + _existingStreamInfoMessages);
        }
        // streams_list has no key apart from the generated id, so the same (type, streamId) pair
        // can appear in several rows.
        final HashMap<String, TableInfo.Column> _columnsStreamsList = new HashMap<String, TableInfo.Column>(3);
        _columnsStreamsList.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamsList.put("streamId", new TableInfo.Column("streamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamsList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreamsList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStreamsList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStreamsList = new TableInfo("streams_list", _columnsStreamsList, _foreignKeysStreamsList, _indicesStreamsList);
        final TableInfo _existingStreamsList = TableInfo.read(_db, "streams_list");
        if (! _infoStreamsList.equals(_existingStreamsList)) {
          return new RoomOpenHelper.ValidationResult(false, "streams_list(drug.vokrug.video.data.local.StreamListElementEntity).\n"
                  + " Expected:\n" + _infoStreamsList + "\n"
                  + " Found:\n" + _existingStreamsList);
        }
        // Even hasAnimation is checked as INTEGER NOT NULL, since SQLite has no separate boolean
        // type.
        final HashMap<String, TableInfo.Column> _columnsStreamAvailableGifts = new HashMap<String, TableInfo.Column>(6);
        _columnsStreamAvailableGifts.put("giftId", new TableInfo.Column("giftId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamAvailableGifts.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamAvailableGifts.put("currency", new TableInfo.Column("currency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamAvailableGifts.put("hasAnimation", new TableInfo.Column("hasAnimation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamAvailableGifts.put("animationId", new TableInfo.Column("animationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamAvailableGifts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreamAvailableGifts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStreamAvailableGifts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStreamAvailableGifts = new TableInfo("stream_available_gifts", _columnsStreamAvailableGifts, _foreignKeysStreamAvailableGifts, _indicesStreamAvailableGifts);
        final TableInfo _existingStreamAvailableGifts = TableInfo.read(_db, "stream_available_gifts");
        if (! _infoStreamAvailableGifts.equals(_existingStreamAvailableGifts)) {
          return new RoomOpenHelper.ValidationResult(false, "stream_available_gifts(drug.vokrug.video.data.local.StreamAvailableGiftEntity).\n"
                  + " Expected:\n" + _infoStreamAvailableGifts + "\n"
                  + " Found:\n" + _existingStreamAvailableGifts);
        }
        // Reached only when all nine tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No work is needed after a migration; the hook is left empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "6bd7aefb71106b2da1356920f00706ac", "437cd0223b0768bd466492ff1e29a3f0");
    // With a null configuration.name, SupportSQLiteOpenHelper opens an in-memory database instead
    // of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The builder's factory decides which SQLite implementation backs the helper; this class only
    // supplies the configuration and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables named here are watched. A table added to the schema but left out of this
    // list would change without notifying observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "stream_info","stream_auth","stream_paid","stream_paid_rating","stream_chat_messages","stream_hoster_info","stream_info_messages","streams_list","stream_available_gifts");
  }

  @Override
  public void clearAllTables() {
    // Room throws if this runs on the main thread, unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database's own transaction methods, so all nine deletes commit together or, if
      // one fails, none do.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `stream_info`");
      _db.execSQL("DELETE FROM `stream_auth`");
      _db.execSQL("DELETE FROM `stream_paid`");
      _db.execSQL("DELETE FROM `stream_paid_rating`");
      _db.execSQL("DELETE FROM `stream_chat_messages`");
      _db.execSQL("DELETE FROM `stream_hoster_info`");
      _db.execSQL("DELETE FROM `stream_info_messages`");
      _db.execSQL("DELETE FROM `streams_list`");
      _db.execSQL("DELETE FROM `stream_available_gifts`");
      // Without this call, endTransaction in the finally block rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint copies logged changes into the main file. The cursor is closed at
      // once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already held an outer transaction,
      // endTransaction closed only the nested one, so VACUUM is skipped and the file is not
      // compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public StreamInfoDao streamInfoDao() {
    // Fast path without a lock once the DAO exists.
    if (_streamInfoDao != null) {
      return _streamInfoDao;
    } else {
      // Locking on this instance serialises first creation across all nine accessors.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // unlocked check and acquiring the lock.
        if(_streamInfoDao == null) {
          // The DAO gets this database so its queries run on the same helper and invalidation
          // tracker.
          _streamInfoDao = new StreamInfoDao_Impl(this);
        }
        // Returned inside the lock, so callers always receive the single stored instance.
        return _streamInfoDao;
      }
    }
  }

  @Override
  public StreamChatDao streamChatDao() {
    // Same double-checked creation as streamInfoDao, here for the StreamChatDao_Impl instance.
    if (_streamChatDao != null) {
      return _streamChatDao;
    } else {
      synchronized(this) {
        if(_streamChatDao == null) {
          _streamChatDao = new StreamChatDao_Impl(this);
        }
        return _streamChatDao;
      }
    }
  }

  @Override
  public StreamInfoMessagesDao streamInfoMessagesDao() {
    // Same pattern, for the single StreamInfoMessagesDao_Impl instance.
    if (_streamInfoMessagesDao != null) {
      return _streamInfoMessagesDao;
    } else {
      synchronized(this) {
        if(_streamInfoMessagesDao == null) {
          _streamInfoMessagesDao = new StreamInfoMessagesDao_Impl(this);
        }
        return _streamInfoMessagesDao;
      }
    }
  }

  @Override
  public StreamHosterInfoDao streamHosterInfoDao() {
    // Same pattern, for the single StreamHosterInfoDao_Impl instance.
    if (_streamHosterInfoDao != null) {
      return _streamHosterInfoDao;
    } else {
      synchronized(this) {
        if(_streamHosterInfoDao == null) {
          _streamHosterInfoDao = new StreamHosterInfoDao_Impl(this);
        }
        return _streamHosterInfoDao;
      }
    }
  }

  @Override
  public StreamAuthDao streamAuthDao() {
    // Same pattern, for the single StreamAuthDao_Impl instance.
    if (_streamAuthDao != null) {
      return _streamAuthDao;
    } else {
      synchronized(this) {
        if(_streamAuthDao == null) {
          _streamAuthDao = new StreamAuthDao_Impl(this);
        }
        return _streamAuthDao;
      }
    }
  }

  @Override
  public StreamPaidDao streamPaidDao() {
    // Same pattern, for the single StreamPaidDao_Impl instance.
    if (_streamPaidDao != null) {
      return _streamPaidDao;
    } else {
      synchronized(this) {
        if(_streamPaidDao == null) {
          _streamPaidDao = new StreamPaidDao_Impl(this);
        }
        return _streamPaidDao;
      }
    }
  }

  @Override
  public StreamPaidRatingDao streamPaidRatingDao() {
    // Same pattern, for the single StreamPaidRatingDao_Impl instance.
    if (_streamPaidRatingDao != null) {
      return _streamPaidRatingDao;
    } else {
      synchronized(this) {
        if(_streamPaidRatingDao == null) {
          _streamPaidRatingDao = new StreamPaidRatingDao_Impl(this);
        }
        return _streamPaidRatingDao;
      }
    }
  }

  @Override
  public StreamsListDao streamListDao() {
    // Same pattern; the accessor is named streamListDao while the field and class use
    // StreamsListDao.
    if (_streamsListDao != null) {
      return _streamsListDao;
    } else {
      synchronized(this) {
        if(_streamsListDao == null) {
          _streamsListDao = new StreamsListDao_Impl(this);
        }
        return _streamsListDao;
      }
    }
  }

  @Override
  public StreamAvailableGiftsDao streamAvailableGiftsDao() {
    // Same pattern, for the single StreamAvailableGiftsDao_Impl instance.
    if (_streamAvailableGiftsDao != null) {
      return _streamAvailableGiftsDao;
    } else {
      synchronized(this) {
        if(_streamAvailableGiftsDao == null) {
          _streamAvailableGiftsDao = new StreamAvailableGiftsDao_Impl(this);
        }
        return _streamAvailableGiftsDao;
      }
    }
  }
}
