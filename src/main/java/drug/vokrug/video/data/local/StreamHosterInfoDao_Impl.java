/*
 * Reads and writes rows of the `stream_hoster_info` table, mapping each row to a
 * StreamHosterInfoEntity with an id, a comment-blocked flag and a withdrawal rate. The constructor
 * builds three statement adapters on the shared RoomDatabase: insert, delete and update. Every
 * write method runs its adapter inside its own transaction. The two read methods run the same
 * lookup by id: one as a Flowable that Room re-runs when the table changes, the other as a
 * one-shot Maybe.
 */
package drug.vokrug.video.data.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StreamHosterInfoDao_Impl extends StreamHosterInfoDao {
  private final RoomDatabase __db;

  // Created once and reused by the three insert methods; its SQL is prepared by Room from
  // createQuery().
  private final EntityInsertionAdapter<StreamHosterInfoEntity> __insertionAdapterOfStreamHosterInfoEntity;

  private final EntityDeletionOrUpdateAdapter<StreamHosterInfoEntity> __deletionAdapterOfStreamHosterInfoEntity;

  private final EntityDeletionOrUpdateAdapter<StreamHosterInfoEntity> __updateAdapterOfStreamHosterInfoEntity;

  public StreamHosterInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStreamHosterInfoEntity = new EntityInsertionAdapter<StreamHosterInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting an entity whose id already exists overwrites that row rather
        // than failing.
        return "INSERT OR REPLACE INTO `stream_hoster_info` (`id`,`commentBlocked`,`withdrawalRate`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamHosterInfoEntity value) {
        stmt.bindLong(1, value.getId());
        // SQLite has no boolean column, so the flag is stored as 1 or 0; the readers turn any
        // nonzero value back into true.
        final int _tmp;
        _tmp = value.getCommentBlocked() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getWithdrawalRate());
      }
    };
    this.__deletionAdapterOfStreamHosterInfoEntity = new EntityDeletionOrUpdateAdapter<StreamHosterInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `stream_hoster_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamHosterInfoEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Used by update and updateAll; the id is bound twice, so the row is located by the entity's
    // own id and matching rows are rewritten with the same id.
    this.__updateAdapterOfStreamHosterInfoEntity = new EntityDeletionOrUpdateAdapter<StreamHosterInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement, and the exception then
        // prevents the surrounding transaction from being marked successful.
        return "UPDATE OR ABORT `stream_hoster_info` SET `id` = ?,`commentBlocked` = ?,`withdrawalRate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamHosterInfoEntity value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.getCommentBlocked() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getWithdrawalRate());
        // Binds the fourth placeholder, the WHERE id; an entity whose id has no row updates
        // nothing and raises no error.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(final StreamHosterInfoEntity entity) {
    // Room's check that this blocking call is not made inside a coroutine-suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamHosterInfoEntity.insert(entity);
      // Reached only if the insert did not throw; endTransaction in the finally block then
      // commits, otherwise it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final StreamHosterInfoEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs entities share one transaction, so a failure on any of them rolls back every
      // insert in the call.
      __insertionAdapterOfStreamHosterInfoEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends StreamHosterInfoEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamHosterInfoEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StreamHosterInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id only; the other fields of the entity play no part in matching.
      __deletionAdapterOfStreamHosterInfoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends StreamHosterInfoEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is deleted in one transaction; entities whose ids have no row are passed
      // over.
      __deletionAdapterOfStreamHosterInfoEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StreamHosterInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreamHosterInfoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends StreamHosterInfoEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity in the list is updated by its own id, and all of them commit or roll back
      // together.
      __updateAdapterOfStreamHosterInfoEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<StreamHosterInfoEntity> getStreamHosterInfoFlow(final long streamExternalId) {
    final String _sql = "SELECT * FROM stream_hoster_info WHERE id = ?";
    // Takes a pooled query object sized for one bind argument, which is filled before any
    // subscriber runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, streamExternalId);
    // The table name tells Room which invalidations re-run the callable; a null result, when no
    // row matches, is not emitted.
    return RxRoom.createFlowable(__db, false, new String[] {"stream_hoster_info"}, new Callable<StreamHosterInfoEntity>() {
      @Override
      public StreamHosterInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if the result set lacks the column, which keeps a schema mismatch from reading
          // the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommentBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "commentBlocked");
          final int _cursorIndexOfWithdrawalRate = CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawalRate");
          final StreamHosterInfoEntity _result;
          // Only the first row is read, and an empty result gives null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpCommentBlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCommentBlocked);
            _tmpCommentBlocked = _tmp != 0;
            final long _tmpWithdrawalRate;
            _tmpWithdrawalRate = _cursor.getLong(_cursorIndexOfWithdrawalRate);
            _result = new StreamHosterInfoEntity(_tmpId,_tmpCommentBlocked,_tmpWithdrawalRate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed on every path, including when a column lookup throws.
          _cursor.close();
        }
      }

      // The statement is reused on every re-run of the Flowable, so it goes back to the pool only
      // when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<StreamHosterInfoEntity> getStreamHosterInfoMaybe(final long streamExternalId) {
    final String _sql = "SELECT * FROM stream_hoster_info WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, streamExternalId);
    // The query runs again on each subscription; a null result makes the Maybe complete without a
    // value.
    return Maybe.fromCallable(new Callable<StreamHosterInfoEntity>() {
      @Override
      public StreamHosterInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommentBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "commentBlocked");
          final int _cursorIndexOfWithdrawalRate = CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawalRate");
          final StreamHosterInfoEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpCommentBlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCommentBlocked);
            _tmpCommentBlocked = _tmp != 0;
            final long _tmpWithdrawalRate;
            _tmpWithdrawalRate = _cursor.getLong(_cursorIndexOfWithdrawalRate);
            _result = new StreamHosterInfoEntity(_tmpId,_tmpCommentBlocked,_tmpWithdrawalRate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement once the callable is no longer reachable, since each
      // subscription reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
