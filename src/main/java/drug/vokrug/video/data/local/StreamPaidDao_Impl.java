/*
 * Persists paid stream events in the stream_paid table through Room, as the concrete
 * StreamPaidDao. Writes go through an insert adapter, a delete adapter, an update adapter and a
 * shared delete-by-stream statement, each call in its own transaction so a batch commits or rolls
 * back as a whole. Rows are keyed by id: on insert an id of 0 is written as NULL, while delete and
 * update match on id alone. Two Flowables read rows back, one for the whole table and one for a
 * single stream. Both re-query whenever Room sees a write to stream_paid.
 */
package drug.vokrug.video.data.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StreamPaidDao_Impl extends StreamPaidDao {
  // Shared by every adapter, by the delete-by-stream statement and by both Flowables; it supplies
  // transactions and change tracking.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StreamPaidEntity> __insertionAdapterOfStreamPaidEntity;

  private final EntityDeletionOrUpdateAdapter<StreamPaidEntity> __deletionAdapterOfStreamPaidEntity;

  private final EntityDeletionOrUpdateAdapter<StreamPaidEntity> __updateAdapterOfStreamPaidEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForStream;

  public StreamPaidDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStreamPaidEntity = new EntityInsertionAdapter<StreamPaidEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL whenever the bound id is 0. For an integer primary key column,
        // SQLite then picks a new key; any other id is stored as given.
        return "INSERT OR REPLACE INTO `stream_paid` (`streamId`,`userId`,`nick`,`giftId`,`time`,`paidType`,`priceType`,`animationId`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamPaidEntity value) {
        stmt.bindLong(1, value.getStreamId());
        stmt.bindLong(2, value.getUserId());
        // nick is the only nullable column; a null nick is bound as SQL NULL instead of calling
        // bindString.
        if (value.getNick() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNick());
        }
        stmt.bindLong(4, value.getGiftId());
        stmt.bindLong(5, value.getTime());
        stmt.bindLong(6, value.getPaidType());
        stmt.bindLong(7, value.getPriceType());
        stmt.bindLong(8, value.getAnimationId());
        // Fills the nullif slot. An id of 0 inserts a row with a new key. An id of 42 writes row
        // 42, and OR REPLACE overwrites an existing row 42 instead of failing.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__deletionAdapterOfStreamPaidEntity = new EntityDeletionOrUpdateAdapter<StreamPaidEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only, so every other field of the passed entity is ignored.
        return "DELETE FROM `stream_paid` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamPaidEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfStreamPaidEntity = new EntityDeletionOrUpdateAdapter<StreamPaidEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint violation; an id with no stored row updates
        // nothing.
        return "UPDATE OR ABORT `stream_paid` SET `streamId` = ?,`userId` = ?,`nick` = ?,`giftId` = ?,`time` = ?,`paidType` = ?,`priceType` = ?,`animationId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamPaidEntity value) {
        stmt.bindLong(1, value.getStreamId());
        stmt.bindLong(2, value.getUserId());
        if (value.getNick() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNick());
        }
        stmt.bindLong(4, value.getGiftId());
        stmt.bindLong(5, value.getTime());
        stmt.bindLong(6, value.getPaidType());
        stmt.bindLong(7, value.getPriceType());
        stmt.bindLong(8, value.getAnimationId());
        // id is bound twice, once for SET and once for WHERE, so the row keeps its id and only the
        // other eight columns change.
        stmt.bindLong(9, value.getId());
        stmt.bindLong(10, value.getId());
      }
    };
    // Compiled once and reused through acquire/release by each deleteForStream call.
    this.__preparedStmtOfDeleteForStream = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stream_paid WHERE streamId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StreamPaidEntity entity) {
    // Room's check that this blocking call is not running inside a suspending transaction; every
    // write method starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The method is void, so any key SQLite assigns for an id of 0 is not passed back to the
      // caller.
      __insertionAdapterOfStreamPaidEntity.insert(entity);
      // Marks the commit. If insert throws, this line is skipped and endTransaction rolls the row
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final StreamPaidEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs entities go in under one transaction; an empty array commits nothing.
      __insertionAdapterOfStreamPaidEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends StreamPaidEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each list element goes through the same nullif rule, so several entities with id 0 each
      // get their own row.
      __insertionAdapterOfStreamPaidEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StreamPaidEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStreamPaidEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends StreamPaidEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by each entity's id under one transaction; ids with no stored row are passed over
      // without an error.
      __deletionAdapterOfStreamPaidEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StreamPaidEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreamPaidEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends StreamPaidEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any exception leaves setTransactionSuccessful uncalled, so no update in the list survives.
      __updateAdapterOfStreamPaidEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForStream(final long streamId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement, or a new one if it is in use, and binds streamId before the
    // transaction starts.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForStream.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, streamId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Placed after endTransaction, so the statement is returned even when the delete throws.
      __preparedStmtOfDeleteForStream.release(_stmt);
    }
  }

  @Override
  public Flowable<List<StreamPaidEntity>> getAllPaidEntityFlow() {
    final String _sql = "SELECT * FROM stream_paid";
    // No placeholders, so the query is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read runs outside a transaction. Any write to stream_paid re-runs call() and
    // emits the full table again.
    return RxRoom.createFlowable(__db, false, new String[] {"stream_paid"}, new Callable<List<StreamPaidEntity>>() {
      @Override
      public List<StreamPaidEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per run; getColumnIndexOrThrow throws if a
          // column is missing from the result.
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
          final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "paidType");
          final int _cursorIndexOfPriceType = CursorUtil.getColumnIndexOrThrow(_cursor, "priceType");
          final int _cursorIndexOfAnimationId = CursorUtil.getColumnIndexOrThrow(_cursor, "animationId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<StreamPaidEntity> _result = new ArrayList<StreamPaidEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StreamPaidEntity _item;
            final long _tmpStreamId;
            _tmpStreamId = _cursor.getLong(_cursorIndexOfStreamId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpNick;
            // getString returns null for a NULL nick, which matches the null binding on the write
            // side.
            _tmpNick = _cursor.getString(_cursorIndexOfNick);
            final long _tmpGiftId;
            _tmpGiftId = _cursor.getLong(_cursorIndexOfGiftId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final long _tmpPaidType;
            // paidType and priceType are read as longs, the same width they are bound with.
            _tmpPaidType = _cursor.getLong(_cursorIndexOfPaidType);
            final long _tmpPriceType;
            _tmpPriceType = _cursor.getLong(_cursorIndexOfPriceType);
            final long _tmpAnimationId;
            _tmpAnimationId = _cursor.getLong(_cursorIndexOfAnimationId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Argument order must match the entity constructor; columns are read by name, so the
            // table's column order does not matter.
            _item = new StreamPaidEntity(_tmpStreamId,_tmpUserId,_tmpNick,_tmpGiftId,_tmpTime,_tmpPaidType,_tmpPriceType,_tmpAnimationId,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so that a mapping error does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the callable is garbage-collected, since each re-run
        // reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<StreamPaidEntity>> getListForStreamFlow(final long streamId) {
    final String _sql = "SELECT * FROM stream_paid WHERE streamId = ?";
    // One argument slot, bound once to streamId for the whole life of the Flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, streamId);
    // The watch list is the whole stream_paid table. A write for any stream re-runs this filtered
    // query, so it can emit a list equal to the previous one.
    return RxRoom.createFlowable(__db, false, new String[] {"stream_paid"}, new Callable<List<StreamPaidEntity>>() {
      @Override
      public List<StreamPaidEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
          final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "paidType");
          final int _cursorIndexOfPriceType = CursorUtil.getColumnIndexOrThrow(_cursor, "priceType");
          final int _cursorIndexOfAnimationId = CursorUtil.getColumnIndexOrThrow(_cursor, "animationId");
          // id is read back as stored, so rows inserted with an id of 0 come back carrying the key
          // SQLite gave them.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<StreamPaidEntity> _result = new ArrayList<StreamPaidEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StreamPaidEntity _item;
            final long _tmpStreamId;
            _tmpStreamId = _cursor.getLong(_cursorIndexOfStreamId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpNick;
            _tmpNick = _cursor.getString(_cursorIndexOfNick);
            final long _tmpGiftId;
            _tmpGiftId = _cursor.getLong(_cursorIndexOfGiftId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final long _tmpPaidType;
            _tmpPaidType = _cursor.getLong(_cursorIndexOfPaidType);
            final long _tmpPriceType;
            _tmpPriceType = _cursor.getLong(_cursorIndexOfPriceType);
            final long _tmpAnimationId;
            _tmpAnimationId = _cursor.getLong(_cursorIndexOfAnimationId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Same mapping as getAllPaidEntityFlow; a change to one column must be made in both
            // readers and in both write bindings.
            _item = new StreamPaidEntity(_tmpStreamId,_tmpUserId,_tmpNick,_tmpGiftId,_tmpTime,_tmpPaidType,_tmpPriceType,_tmpAnimationId,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the bound query back to Room's pool once the callable is collected.
        _statement.release();
      }
    });
  }
}
