/*
 * Opens the SQLite store behind ChatsDataBase through Room. It creates the chat_text_messages and
 * message_to_top tables at schema version 4 and checks on open that both tables still match their
 * entities. It also hands out DAOs that are created lazily, each given this database object. Room
 * calls createOpenHelper and createInvalidationTracker while setting up. The delegate runs
 * createAllTables for a new file, or onPreMigrate, migrations and onValidateSchema for an older
 * one, before onOpen records the connection.
 */
package drug.vokrug.messaging.chat.data.messages.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao;
import drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao_Impl;
import drug.vokrug.messaging.messagetotop.data.MessageToTopIntentDao;
import drug.vokrug.messaging.messagetotop.data.MessageToTopIntentDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ChatsDataBase_Impl extends ChatsDataBase {
  /**
   * Volatile so that the unlocked null check in chatTextDao sees a DAO fully built by another
   * thread.
   */
  private volatile ChatTextDao _chatTextDao;

  private volatile MessageToTopIntentDao _messageToTopIntentDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 4, the version @Database gives. The first hash is the identity hash stored
    // in room_master_table and checked on open; the second is Room's legacy hash. Changing a
    // table without bumping the version makes existing files fail that check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only link is nullable. Here id is a primary key without AUTOINCREMENT, unlike the
        // message_to_top id below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_text_messages` (`id` INTEGER NOT NULL, `peerType` INTEGER NOT NULL, `peerId` INTEGER NOT NULL, `senderId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `messagesTtl` INTEGER NOT NULL, `text` TEXT NOT NULL, `link` TEXT, `answer` TEXT NOT NULL, `to_top` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_to_top` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` INTEGER NOT NULL, `chatId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed key keeps room_master_table at one row. The stored hash
        // must equal the first hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '87d74ed92fa55759212a1e7459ff6d85')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays and is overwritten by
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `chat_text_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `message_to_top`");
        // Callbacks hear of the destructive step only after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection first, then starts change tracking on it, and only then runs
        // callbacks, so they see a fully set-up database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears Room's FTS content-sync triggers before migration steps change tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of chat_text_messages. In each Column, the boolean means NOT NULL and the
        // number is the 1-based primary-key position, 0 for non-key columns, so id is the sole
        // key.
        final HashMap<String, TableInfo.Column> _columnsChatTextMessages = new HashMap<String, TableInfo.Column>(10);
        _columnsChatTextMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTextMessages.put("peerType", new TableInfo.Column("peerType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTextMessages.put("peerId", new TableInfo.Column("peerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTextMessages.put("senderId", new TableInfo.Column("senderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTextMessages.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTextMessages.put("messagesTtl", new TableInfo.Column("messagesTtl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTextMessages.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTextMessages.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTextMessages.put("answer", new TableInfo.Column("answer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTextMessages.put("to_top", new TableInfo.Column("to_top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatTextMessages = new HashSet<TableInfo.ForeignKey>(0);
        // No foreign keys or indices are expected, so adding either to the live table also fails
        // the comparison.
        final HashSet<TableInfo.Index> _indicesChatTextMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatTextMessages = new TableInfo("chat_text_messages", _columnsChatTextMessages, _foreignKeysChatTextMessages, _indicesChatTextMessages);
        // Reads the live columns, keys and indices and compares them as a whole. The first
        // mismatch ends validation, so message_to_top is not checked when this table fails.
        final TableInfo _existingChatTextMessages = TableInfo.read(_db, "chat_text_messages");
        if (!_infoChatTextMessages.equals(_existingChatTextMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_text_messages(drug.vokrug.messaging.chat.data.messages.local.entities.UnsentChatTextMessageEntity).\n"
                  + " Expected:\n" + _infoChatTextMessages + "\n"
                  + " Found:\n" + _existingChatTextMessages);
        }
        final HashMap<String, TableInfo.Column> _columnsMessageToTop = new HashMap<String, TableInfo.Column>(3);
        _columnsMessageToTop.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageToTop.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageToTop.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageToTop = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageToTop = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageToTop = new TableInfo("message_to_top", _columnsMessageToTop, _foreignKeysMessageToTop, _indicesMessageToTop);
        final TableInfo _existingMessageToTop = TableInfo.read(_db, "message_to_top");
        if (!_infoMessageToTop.equals(_existingMessageToTop)) {
          return new RoomOpenHelper.ValidationResult(false, "message_to_top(drug.vokrug.messaging.messagetotop.data.model.NextMessageToTopIntentEntity).\n"
                  + " Expected:\n" + _infoMessageToTop + "\n"
                  + " Found:\n" + _existingMessageToTop);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "87d74ed92fa55759212a1e7459ff6d85", "ca65f5f0e8a9b8942b296bc40474d9ae");
    // The configuration supplies the file name and helper factory. The callback above runs
    // creation, migration and validation when the file opens.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables and no views, only the two entity tables are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_text_messages","message_to_top");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread because the deletes, checkpoint and VACUUM all do disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chat_text_messages`");
      _db.execSQL("DELETE FROM `message_to_top`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction ends before the checkpoint and VACUUM.
      super.endTransaction();
      // A full checkpoint writes the write-ahead log into the main file before VACUUM compacts it.
      // The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ChatTextDao chatTextDao() {
    // Lock-free fast path once the DAO exists; the second check under the lock stops two threads
    // from each creating one.
    if (_chatTextDao != null) {
      return _chatTextDao;
    } else {
      synchronized(this) {
        if(_chatTextDao == null) {
          _chatTextDao = new ChatTextDao_Impl(this);
        }
        return _chatTextDao;
      }
    }
  }

  @Override
  public MessageToTopIntentDao messageToTopIntentDao() {
    if (_messageToTopIntentDao != null) {
      return _messageToTopIntentDao;
    } else {
      // Locks on the same object as chatTextDao, so creating either DAO for the first time briefly
      // blocks the other.
      synchronized(this) {
        if(_messageToTopIntentDao == null) {
          _messageToTopIntentDao = new MessageToTopIntentDao_Impl(this);
        }
        return _messageToTopIntentDao;
      }
    }
  }
}
