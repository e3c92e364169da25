/*
 * Stores and reads stream info messages in the stream_info_messages table through Room, as the
 * concrete StreamInfoMessagesDao. The constructor builds one insert adapter, one delete adapter,
 * one update adapter and a shared delete-by-stream statement, all tied to the same RoomDatabase.
 * Each write method runs its adapter call in its own transaction, so a list is written all or
 * nothing. Inserts replace a clashing row, while deletes and updates find rows by streamId and
 * userId together. getListFlow returns an RxJava Flowable that re-reads one stream's rows whenever
 * Room reports a write to the table.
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
public final class StreamInfoMessagesDao_Impl extends StreamInfoMessagesDao {
  // Source of every transaction, of the compiled statements and of the table-change notifications
  // that drive the Flowable.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StreamInfoMessageEntity> __insertionAdapterOfStreamInfoMessageEntity;

  // Binds only streamId and userId, so an entity with matching values but a different type or time
  // still removes the stored row.
  private final EntityDeletionOrUpdateAdapter<StreamInfoMessageEntity> __deletionAdapterOfStreamInfoMessageEntity;

  private final EntityDeletionOrUpdateAdapter<StreamInfoMessageEntity> __updateAdapterOfStreamInfoMessageEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForStream;

  public StreamInfoMessagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStreamInfoMessageEntity = new EntityInsertionAdapter<StreamInfoMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an insert that clashes with an existing key removes the old row and
        // writes the new one instead of throwing.
        return "INSERT OR REPLACE INTO `stream_info_messages` (`streamId`,`userId`,`type`,`time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamInfoMessageEntity value) {
        stmt.bindLong(1, value.getStreamId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getTime());
      }
    };
    this.__deletionAdapterOfStreamInfoMessageEntity = new EntityDeletionOrUpdateAdapter<StreamInfoMessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `stream_info_messages` WHERE `streamId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamInfoMessageEntity value) {
        stmt.bindLong(1, value.getStreamId());
        stmt.bindLong(2, value.getUserId());
      }
    };
    this.__updateAdapterOfStreamInfoMessageEntity = new EntityDeletionOrUpdateAdapter<StreamInfoMessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `stream_info_messages` SET `streamId` = ?,`userId` = ?,`type` = ?,`time` = ? WHERE `streamId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamInfoMessageEntity value) {
        stmt.bindLong(1, value.getStreamId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getTime());
        // Slots 5 and 6 repeat streamId and userId for the WHERE clause. Because both copies come
        // from the same entity, the key columns are rewritten with their own values and only type
        // and time can change. A row with no match is left alone, and OR ABORT stops the statement
        // on a constraint violation.
        stmt.bindLong(5, value.getStreamId());
        stmt.bindLong(6, value.getUserId());
      }
    };
    this.__preparedStmtOfDeleteForStream = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Shared statement: compiled once and handed out through acquire/release instead of being
        // rebuilt on every deleteForStream call.
        final String _query = "DELETE FROM stream_info_messages WHERE streamId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StreamInfoMessageEntity entity) {
    // Room's check that this blocking call is not made inside a suspending transaction; every
    // write method starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamInfoMessageEntity.insert(entity);
      // Must come before endTransaction. If the adapter throws, this line is skipped and
      // endTransaction in the finally block rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final StreamInfoMessageEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs entities share one transaction; an empty array commits nothing.
      __insertionAdapterOfStreamInfoMessageEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends StreamInfoMessageEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamInfoMessageEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StreamInfoMessageEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStreamInfoMessageEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends StreamInfoMessageEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each entity in turn under the single transaction; entities with no stored row are
      // passed over without an error.
      __deletionAdapterOfStreamInfoMessageEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StreamInfoMessageEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreamInfoMessageEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends StreamInfoMessageEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One failing row aborts the whole list, since the exception skips setTransactionSuccessful.
      __updateAdapterOfStreamInfoMessageEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForStream(final long streamId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement (a fresh one if it is already in use) and binds the id before the
    // transaction opens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForStream.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, streamId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction, even when the delete throws, so the shared statement is always
      // handed back.
      __preparedStmtOfDeleteForStream.release(_stmt);
    }
  }

  @Override
  public Flowable<List<StreamInfoMessageEntity>> getListFlow(final long streamId) {
    final String _sql = "SELECT * FROM stream_info_messages WHERE  streamId = ?";
    // The query gets one argument slot and is bound once here. It lives as long as the Flowable,
    // so every re-run reuses the same streamId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, streamId);
    // false means the read is not wrapped in a transaction. The table array is the watch list: any
    // write to stream_info_messages, including rows of other streams, re-runs call() and emits a
    // new list.
    return RxRoom.createFlowable(__db, false, new String[] {"stream_info_messages"}, new Callable<List<StreamInfoMessageEntity>>() {
      @Override
      public List<StreamInfoMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; getColumnIndexOrThrow throws if a
          // column is absent from the result.
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          // Presized to the row count; a stream with no rows yields an empty list, never null.
          final List<StreamInfoMessageEntity> _result = new ArrayList<StreamInfoMessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StreamInfoMessageEntity _item;
            final long _tmpStreamId;
            _tmpStreamId = _cursor.getLong(_cursorIndexOfStreamId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final int _tmpType;
            // type is read as an int while the other three columns are read as longs.
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item = new StreamInfoMessageEntity(_tmpStreamId,_tmpUserId,_tmpType,_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even when mapping throws, so a failed run does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only once the callable is garbage-collected, which is why it is
        // not released after each run.
        _statement.release();
      }
    });
  }
}
