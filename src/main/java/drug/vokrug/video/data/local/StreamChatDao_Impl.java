/*
 * Persists a stream's chat in Room: chat messages in stream_chat_messages and info messages in
 * stream_info_messages. One RoomDatabase is shared by four statement adapters and a reusable
 * delete-by-stream statement. The adapters handle chat inserts, info inserts, chat deletes by id
 * and chat updates by id. Every write runs in a transaction that commits only if no exception
 * escapes, and insertChatAndInfoMessages opens one around the superclass body so its writes land
 * together. getListFlow returns a Flowable that re-queries one stream's chat messages after each
 * change to the chat table.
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

@SuppressWarnings("unchecked")
public final class StreamChatDao_Impl extends StreamChatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StreamChatMessageEntity> __insertionAdapterOfStreamChatMessageEntity;

  private final EntityInsertionAdapter<StreamInfoMessageEntity> __insertionAdapterOfStreamInfoMessageEntity;

  private final EntityDeletionOrUpdateAdapter<StreamChatMessageEntity> __deletionAdapterOfStreamChatMessageEntity;

  private final EntityDeletionOrUpdateAdapter<StreamChatMessageEntity> __updateAdapterOfStreamChatMessageEntity;

  /**
   * This statement is compiled once and shared. deleteForStream acquires it, binds the stream id
   * and must release it afterwards so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteForStream;

  public StreamChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStreamChatMessageEntity = new EntityInsertionAdapter<StreamChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) inserts an id of 0 as NULL, so SQLite can assign the key when id is an
        // integer primary key. Any other id replaces the row that already has it, because of OR
        // REPLACE.
        return "INSERT OR REPLACE INTO `stream_chat_messages` (`streamId`,`userId`,`text`,`commentType`,`time`,`ttsId`,`diamondAmount`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamChatMessageEntity value) {
        stmt.bindLong(1, value.getStreamId());
        stmt.bindLong(2, value.getUserId());
        // Null text is stored as SQL NULL and comes back as null in getListFlow.
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        stmt.bindLong(4, value.getCommentType());
        stmt.bindLong(5, value.getTime());
        stmt.bindLong(6, value.getTtsId());
        stmt.bindLong(7, value.getDiamondAmount());
        stmt.bindLong(8, value.getId());
      }
    };
    this.__insertionAdapterOfStreamInfoMessageEntity = new EntityInsertionAdapter<StreamInfoMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // All four values are bound as given, with no id column. OR REPLACE swaps out any existing
        // row that conflicts on a key or unique column of stream_info_messages.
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
    this.__deletionAdapterOfStreamChatMessageEntity = new EntityDeletionOrUpdateAdapter<StreamChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // Chat rows are deleted by id alone; the other fields of the entity are ignored.
        return "DELETE FROM `stream_chat_messages` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamChatMessageEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfStreamChatMessageEntity = new EntityDeletionOrUpdateAdapter<StreamChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT throws on a constraint violation, so the enclosing transaction is never
        // marked successful and rolls back. An id with no matching row changes nothing.
        return "UPDATE OR ABORT `stream_chat_messages` SET `streamId` = ?,`userId` = ?,`text` = ?,`commentType` = ?,`time` = ?,`ttsId` = ?,`diamondAmount` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamChatMessageEntity value) {
        stmt.bindLong(1, value.getStreamId());
        stmt.bindLong(2, value.getUserId());
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        stmt.bindLong(4, value.getCommentType());
        stmt.bindLong(5, value.getTime());
        stmt.bindLong(6, value.getTtsId());
        stmt.bindLong(7, value.getDiamondAmount());
        // The id is bound to both SET and WHERE, so the row keeps its id. Every other column is
        // overwritten, including text, which becomes NULL when the entity's text is null.
        stmt.bindLong(8, value.getId());
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteForStream = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every chat message of one stream in a single statement; rows in
        // stream_info_messages are not touched.
        final String _query = "DELETE FROM stream_chat_messages WHERE streamId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StreamChatMessageEntity entity) {
    // Room's check against making this blocking write from inside a coroutine transaction. It runs
    // before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamChatMessageEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final StreamChatMessageEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction, so a failure on any of them leaves none inserted.
      __insertionAdapterOfStreamChatMessageEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends StreamChatMessageEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamChatMessageEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertInfoMessage(final List<StreamInfoMessageEntity> infoMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole info list is inserted in one transaction; an empty list commits without writing
      // anything.
      __insertionAdapterOfStreamInfoMessageEntity.insert(infoMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StreamChatMessageEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStreamChatMessageEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends StreamChatMessageEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple deletes entity by entity, all within this one transaction.
      __deletionAdapterOfStreamChatMessageEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StreamChatMessageEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreamChatMessageEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends StreamChatMessageEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated by its own id inside this shared transaction, so an abort on one
      // rolls back the updates of all.
      __updateAdapterOfStreamChatMessageEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertChatAndInfoMessages(final List<StreamChatMessageEntity> chatMessages,
      final List<StreamInfoMessageEntity> infoMessage) {
    // The transaction opens before the superclass method is called. Any writes it makes through
    // this DAO nest inside this transaction and commit only when it does, so chat and info
    // messages are stored together or not at all.
    __db.beginTransaction();
    try {
      super.insertChatAndInfoMessages(chatMessages, infoMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForStream(final long streamId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts. It is released in
    // finally after endTransaction, so it goes back whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForStream.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, streamId);
    __db.beginTransaction();
    try {
      // The affected-row count is not used; a stream with no messages simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteForStream.release(_stmt);
    }
  }

  @Override
  public Flowable<List<StreamChatMessageEntity>> getListFlow(final long streamId) {
    final String _sql = "SELECT * FROM stream_chat_messages WHERE streamId = ?";
    // The stream id is bound once here, so every re-run of the Flowable's query filters on that
    // same stream. The statement is returned to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, streamId);
    // Room re-runs the callable after any write to stream_chat_messages, including writes for
    // other streams, and the Flowable emits the resulting list each time. Changes to
    // stream_info_messages do not trigger it.
    return RxRoom.createFlowable(__db, false, new String[]{"stream_chat_messages"}, new Callable<List<StreamChatMessageEntity>>() {
      @Override
      public List<StreamChatMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfCommentType = CursorUtil.getColumnIndexOrThrow(_cursor, "commentType");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTtsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsId");
          final int _cursorIndexOfDiamondAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "diamondAmount");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is pre-sized to the row count; a stream with no messages yields an empty
          // list.
          final List<StreamChatMessageEntity> _result = new ArrayList<StreamChatMessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StreamChatMessageEntity _item;
            final long _tmpStreamId;
            _tmpStreamId = _cursor.getLong(_cursorIndexOfStreamId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpText;
            // getString returns null for a NULL column, which restores the null text that insert
            // stored.
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final long _tmpCommentType;
            _tmpCommentType = _cursor.getLong(_cursorIndexOfCommentType);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final long _tmpTtsId;
            _tmpTtsId = _cursor.getLong(_cursorIndexOfTtsId);
            final long _tmpDiamondAmount;
            _tmpDiamondAmount = _cursor.getLong(_cursorIndexOfDiamondAmount);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Arguments must follow the constructor's order: streamId, userId, text, commentType,
            // time, ttsId, diamondAmount, id.
            _item = new StreamChatMessageEntity(_tmpStreamId,_tmpUserId,_tmpText,_tmpCommentType,_tmpTime,_tmpTtsId,_tmpDiamondAmount,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
