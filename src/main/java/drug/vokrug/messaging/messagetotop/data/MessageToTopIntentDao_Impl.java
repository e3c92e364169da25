/*
 * Room-backed data access for the message_to_top table, whose rows hold an id, a message id and a
 * chat id. Writes are wrapped in Completables that run their statement inside a transaction only
 * when subscribed, and each subscription runs it again. Reads return Flowables that Room queries
 * again whenever message_to_top is invalidated, mapping each cursor row to a
 * NextMessageToTopIntentEntity. Both adapters are built once in the constructor and shared by
 * every call.
 */
package drug.vokrug.messaging.messagetotop.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import drug.vokrug.messaging.messagetotop.data.model.NextMessageToTopIntentEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessageToTopIntentDao_Impl implements MessageToTopIntentDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<NextMessageToTopIntentEntity> insertionAdapterOfNextMessageToTopIntentEntity;

  private final EntityDeletionOrUpdateAdapter<NextMessageToTopIntentEntity> deletionAdapterOfNextMessageToTopIntentEntity;

  public MessageToTopIntentDao_Impl(RoomDatabase db) {
    this.db = db;
    // nullif turns an entity id of 0 into NULL so the database can fill it in, while an id of 7 is
    // written as 7. OR REPLACE overwrites a row that clashes on a unique key instead of failing.
    this.insertionAdapterOfNextMessageToTopIntentEntity = new EntityInsertionAdapter<NextMessageToTopIntentEntity>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `message_to_top` (`id`,`message_id`,`chatId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NextMessageToTopIntentEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMessageId());
        stmt.bindLong(3, value.getChatId());
      }
    };
    // Deletion matches on id alone, so the entity's message and chat ids do not affect which row
    // is removed; an id with no row removes nothing.
    this.deletionAdapterOfNextMessageToTopIntentEntity = new EntityDeletionOrUpdateAdapter<NextMessageToTopIntentEntity>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `message_to_top` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NextMessageToTopIntentEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Completable insert(final NextMessageToTopIntentEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Changes are committed only if setTransactionSuccessful is reached; an exception from
        // insert skips it, and endTransaction in finally then rolls back.
        db.beginTransaction();
        try {
          insertionAdapterOfNextMessageToTopIntentEntity.insert(entity);
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable delete(final NextMessageToTopIntentEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // Same transaction pattern as insert; handle runs the DELETE bound to this entity's id.
          deletionAdapterOfNextMessageToTopIntentEntity.handle(entity);
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Flowable<List<NextMessageToTopIntentEntity>> get() {
    final String _sql = "SELECT * FROM message_to_top";
    // The statement is acquired once and reused by every run of the query; it is released only in
    // finalize, when the callable is garbage-collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing the table name makes Room run call() again after any change to message_to_top and
    // emit a fresh list each time; false means the query does not run in a transaction.
    return RxRoom.createFlowable(db, false, new String[]{"message_to_top"}, new Callable<List<NextMessageToTopIntentEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<NextMessageToTopIntentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails if a column is absent, so any rename of these columns in
          // the schema must be matched here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          // The list is sized by the row count; an empty table yields an empty list, not an error.
          final List<NextMessageToTopIntentEntity> _result = new ArrayList<NextMessageToTopIntentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NextMessageToTopIntentEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            _item = new NextMessageToTopIntentEntity(_tmpId,_tmpMessageId,_tmpChatId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<NextMessageToTopIntentEntity>> getForChat(final long peer) {
    final String _sql = "SELECT * FROM message_to_top WHERE chatId = ?";
    // The chat id is bound once, when the Flowable is built, so every later run reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, peer);
    // The Flowable watches the whole table, so a change for any chat runs this query again, even
    // if the filtered result is unchanged.
    return RxRoom.createFlowable(db, false, new String[]{"message_to_top"}, new Callable<List<NextMessageToTopIntentEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<NextMessageToTopIntentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final List<NextMessageToTopIntentEntity> _result = new ArrayList<NextMessageToTopIntentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NextMessageToTopIntentEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            _item = new NextMessageToTopIntentEntity(_tmpId,_tmpMessageId,_tmpChatId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
