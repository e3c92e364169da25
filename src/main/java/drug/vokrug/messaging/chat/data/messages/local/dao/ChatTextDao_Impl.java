/*
 * Stores unsent chat text messages in the `chat_text_messages` SQLite table through Room's
 * `RoomDatabase`, mapping each `UnsentChatTextMessageEntity` to and from ten columns. Each write
 * wraps one adapter or statement call in beginTransaction, setTransactionSuccessful and
 * endTransaction, so a thrown error leaves the transaction unmarked and it rolls back. Reads bind
 * the sender id into a pooled `RoomSQLiteQuery`, then turn each cursor row back into an entity,
 * converting `answer` with `AnswerTypeRoomConverter` and `to_top` between boolean and 0/1. The
 * RxJava-returning methods do their work only on subscription, while the void methods run at once
 * on the calling thread.
 */
package drug.vokrug.messaging.chat.data.messages.local.dao;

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

import drug.vokrug.messaging.chat.data.messages.local.entities.AnswerTypeRoomConverter;
import drug.vokrug.messaging.chat.data.messages.local.entities.UnsentChatTextMessageEntity;
import drug.vokrug.messaging.chat.domain.AnswerType;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatTextDao_Impl extends ChatTextDao {
  // One converter instance serves every write binder and both readers, so `answer` is always
  // written and read through the same mapping.
  private final AnswerTypeRoomConverter __answerTypeRoomConverter = new AnswerTypeRoomConverter();

  private final RoomDatabase __db;

  // The insert uses INSERT OR REPLACE, so an entity whose id already exists overwrites that row
  // instead of failing.
  private final EntityInsertionAdapter<UnsentChatTextMessageEntity> __insertionAdapterOfUnsentChatTextMessageEntity;

  private final EntityDeletionOrUpdateAdapter<UnsentChatTextMessageEntity> __deletionAdapterOfUnsentChatTextMessageEntity;

  // The update is keyed on id with OR ABORT; an entity whose id matches no row changes nothing and
  // is not inserted.
  private final EntityDeletionOrUpdateAdapter<UnsentChatTextMessageEntity> __updateAdapterOfUnsentChatTextMessageEntity;

  // Shared statement for deleteMessage; it is acquired on each call and must be released
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

  public ChatTextDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnsentChatTextMessageEntity = new EntityInsertionAdapter<UnsentChatTextMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes bind indexes 1 to 10 in bind below, so adding or moving a column
        // means changing both together.
        return "INSERT OR REPLACE INTO `chat_text_messages` (`id`,`peerType`,`peerId`,`senderId`,`time`,`messagesTtl`,`text`,`link`,`answer`,`to_top`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnsentChatTextMessageEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPeerType());
        stmt.bindLong(3, value.getPeerId());
        stmt.bindLong(4, value.getSenderId());
        stmt.bindLong(5, value.getTime());
        stmt.bindLong(6, value.getMessagesTtl());
        // `text` and `link` may be null; a null value is written with bindNull and reads back as
        // null from getString.
        if (value.getText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getText());
        }
        if (value.getLink() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLink());
        }
        // The converter turns the answer into a string; if it yields null, the column is stored as
        // SQL NULL.
        final String _tmp = __answerTypeRoomConverter.fromAnswerType(value.getAnswer());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers treat any
        // nonzero value as true.
        final int _tmp_1 = value.getToTop() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
    this.__deletionAdapterOfUnsentChatTextMessageEntity = new EntityDeletionOrUpdateAdapter<UnsentChatTextMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on the primary key alone, so every other field of the passed entity is
        // ignored.
        return "DELETE FROM `chat_text_messages` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnsentChatTextMessageEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUnsentChatTextMessageEntity = new EntityDeletionOrUpdateAdapter<UnsentChatTextMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is both set in column 1 and used in the WHERE clause, so an update through this
        // adapter can never move a row to a new id.
        return "UPDATE OR ABORT `chat_text_messages` SET `id` = ?,`peerType` = ?,`peerId` = ?,`senderId` = ?,`time` = ?,`messagesTtl` = ?,`text` = ?,`link` = ?,`answer` = ?,`to_top` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnsentChatTextMessageEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPeerType());
        stmt.bindLong(3, value.getPeerId());
        stmt.bindLong(4, value.getSenderId());
        stmt.bindLong(5, value.getTime());
        stmt.bindLong(6, value.getMessagesTtl());
        if (value.getText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getText());
        }
        if (value.getLink() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLink());
        }
        final String _tmp = __answerTypeRoomConverter.fromAnswerType(value.getAnswer());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final int _tmp_1 = value.getToTop() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // Parameter 11 is the WHERE id; it must match the value bound at index 1 for the row to be
        // found.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_text_messages WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Maybe<Long> insert(final UnsentChatTextMessageEntity entity) {
    // fromCallable defers the insert until subscription, and every new subscription runs the
    // insert again; the emitted value is the new row id.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The single insert runs in its own transaction so that a failure leaves the table
        // unchanged.
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfUnsentChatTextMessageEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void insert(final UnsentChatTextMessageEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnsentChatTextMessageEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends UnsentChatTextMessageEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list still opens and commits a transaction but writes nothing.
      __insertionAdapterOfUnsentChatTextMessageEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UnsentChatTextMessageEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of affected rows from handle is discarded, so deleting an entity that is not
      // stored passes without notice.
      __deletionAdapterOfUnsentChatTextMessageEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends UnsentChatTextMessageEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the list is deleted by id inside one transaction, so all deletions commit
      // or roll back together.
      __deletionAdapterOfUnsentChatTextMessageEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UnsentChatTextMessageEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id is missing from the table is skipped silently, because the affected-row
      // count is not checked.
      __updateAdapterOfUnsentChatTextMessageEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends UnsentChatTextMessageEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates share a single transaction; an error on any entity undoes the ones before it.
      __updateAdapterOfUnsentChatTextMessageEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertChatMessages(final List<UnsentChatTextMessageEntity> unsentChatMessages) {
    // The inherited implementation runs inside this transaction, so every write it makes commits
    // or rolls back as one unit.
    __db.beginTransaction();
    try {
      super.insertChatMessages(unsentChatMessages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMessage(final long id) {
    __db.assertNotSuspendingTransaction();
    // The pooled statement is taken and bound before the transaction starts; the id is bound at
    // index 1.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally after endTransaction so the shared statement goes back even when
      // the delete throws.
      __preparedStmtOfDeleteMessage.release(_stmt);
    }
  }

  @Override
  public Single<List<UnsentChatTextMessageEntity>> getUnsentMessages(final long currentUserId) {
    // Rows are filtered by senderId only; for example, currentUserId 42 returns every stored row
    // with senderId 42, whatever its peer.
    final String _sql = "SELECT * FROM chat_text_messages WHERE senderId= ?";
    // The query is taken from Room's pool with room for one argument, matching the single
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentUserId);
    // The query runs on each subscription; when no rows match, the Single emits an empty list.
    return RxRoom.createSingle(new Callable<List<UnsentChatTextMessageEntity>>() {
      @Override
      public List<UnsentChatTextMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once before the loop, and the lookup throws if a
          // column is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPeerType = CursorUtil.getColumnIndexOrThrow(_cursor, "peerType");
          final int _cursorIndexOfPeerId = CursorUtil.getColumnIndexOrThrow(_cursor, "peerId");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfMessagesTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "messagesTtl");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfToTop = CursorUtil.getColumnIndexOrThrow(_cursor, "to_top");
          // The list is sized from the row count so it does not grow while rows are added.
          final List<UnsentChatTextMessageEntity> _result = new ArrayList<UnsentChatTextMessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpPeerType;
            _tmpPeerType = _cursor.getInt(_cursorIndexOfPeerType);
            final long _tmpPeerId;
            _tmpPeerId = _cursor.getLong(_cursorIndexOfPeerId);
            final long _tmpSenderId;
            _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final long _tmpMessagesTtl;
            _tmpMessagesTtl = _cursor.getLong(_cursorIndexOfMessagesTtl);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final AnswerType _tmpAnswer;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAnswer);
            // The stored string, possibly null, goes back through the same converter used on
            // writes.
            _tmpAnswer = __answerTypeRoomConverter.toAnswerType(_tmp);
            final boolean _tmpToTop;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfToTop);
            _tmpToTop = _tmp_1 != 0;
            // The constructor argument order must match the entity's field order exactly, since
            // all values are passed by position.
            _result.add(new UnsentChatTextMessageEntity(_tmpId,_tmpPeerType,_tmpPeerId,_tmpSenderId,_tmpTime,_tmpMessagesTtl,_tmpText,_tmpLink,_tmpAnswer,_tmpToTop));
          }
          return _result;
        } finally {
          // The cursor is closed in finally so that a mapping error does not leave it open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is collected, because every
        // subscription re-runs it with the same bound argument.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<UnsentChatTextMessageEntity>> getUnsentMessagesFlow(final long currentUserId) {
    final String _sql = "SELECT * FROM chat_text_messages WHERE senderId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentUserId);
    // Room watches `chat_text_messages` and re-runs the query after each change to that table,
    // emitting a fresh list every time.
    return RxRoom.createFlowable(__db, false, new String[] {"chat_text_messages"}, new Callable<List<UnsentChatTextMessageEntity>>() {
      @Override
      public List<UnsentChatTextMessageEntity> call() throws Exception {
        // The rows are read and mapped the same way as in getUnsentMessages, so any change to
        // columns must be made in both places.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPeerType = CursorUtil.getColumnIndexOrThrow(_cursor, "peerType");
          final int _cursorIndexOfPeerId = CursorUtil.getColumnIndexOrThrow(_cursor, "peerId");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfMessagesTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "messagesTtl");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfToTop = CursorUtil.getColumnIndexOrThrow(_cursor, "to_top");
          final List<UnsentChatTextMessageEntity> _result = new ArrayList<UnsentChatTextMessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpPeerType;
            _tmpPeerType = _cursor.getInt(_cursorIndexOfPeerType);
            final long _tmpPeerId;
            _tmpPeerId = _cursor.getLong(_cursorIndexOfPeerId);
            final long _tmpSenderId;
            _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final long _tmpMessagesTtl;
            _tmpMessagesTtl = _cursor.getLong(_cursorIndexOfMessagesTtl);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final AnswerType _tmpAnswer;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAnswer);
            _tmpAnswer = __answerTypeRoomConverter.toAnswerType(_tmp);
            final boolean _tmpToTop;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfToTop);
            // Any nonzero `to_top` value counts as true, the inverse of the 1/0 written by the
            // binders.
            _tmpToTop = _tmp_1 != 0;
            _result.add(new UnsentChatTextMessageEntity(_tmpId,_tmpPeerType,_tmpPeerId,_tmpSenderId,_tmpTime,_tmpMessagesTtl,_tmpText,_tmpLink,_tmpAnswer,_tmpToTop));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement stays bound for the Flowable's lifetime, since every table change re-runs
        // this same query.
        _statement.release();
      }
    });
  }
}
