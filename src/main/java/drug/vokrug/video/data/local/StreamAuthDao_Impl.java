/*
 * Implements StreamAuthDao with Room for the stream_auth table, whose rows hold a long id plus
 * nullable uuid and token strings. The constructor builds three statement adapters
 * (insert-or-replace, delete by id, update by id), and each write method runs one of them inside
 * its own transaction. Read methods bind their arguments into a pooled query at call time and wrap
 * a cursor-to-entity mapping in an RxJava type. That type is a Flowable that re-queries when
 * stream_auth changes, a one-shot Maybe, or a Single count. Each read releases its pooled
 * statement only when its Callable is finalized.
 */
package drug.vokrug.video.data.local;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StreamAuthDao_Impl extends StreamAuthDao {
  /**
   * Every adapter, transaction and query runs against this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StreamAuthEntity> __insertionAdapterOfStreamAuthEntity;

  /**
   * Deletion and update share an adapter type. Delete binds only the id, while update binds all
   * columns plus the id for its WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<StreamAuthEntity> __deletionAdapterOfStreamAuthEntity;

  private final EntityDeletionOrUpdateAdapter<StreamAuthEntity> __updateAdapterOfStreamAuthEntity;

  public StreamAuthDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStreamAuthEntity = new EntityInsertionAdapter<StreamAuthEntity>(__db) {
      @Override
      public String createQuery() {
        // A row whose id already exists is replaced, so insert also works as an upsert keyed on
        // id.
        return "INSERT OR REPLACE INTO `stream_auth` (`id`,`uuid`,`token`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamAuthEntity value) {
        // Placeholders are 1-based and follow the column list: id at 1, uuid at 2, token at 3.
        // Null strings are bound as SQL NULL through bindNull.
        stmt.bindLong(1, value.getId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
      }
    };
    this.__deletionAdapterOfStreamAuthEntity = new EntityDeletionOrUpdateAdapter<StreamAuthEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so deleting an entity whose id has no row removes nothing.
        return "DELETE FROM `stream_auth` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamAuthEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfStreamAuthEntity = new EntityDeletionOrUpdateAdapter<StreamAuthEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure raise an error and undo this statement instead of
        // replacing rows.
        return "UPDATE OR ABORT `stream_auth` SET `id` = ?,`uuid` = ?,`token` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamAuthEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        // The fourth placeholder is the WHERE id and gets the same value as the first, so an
        // update never changes a row's key. An entity with id 9 rewrites only the uuid and token
        // of row 9.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(final StreamAuthEntity entity) {
    __db.assertNotSuspendingTransaction();
    // The order is begin, mark successful, then end in finally. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamAuthEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final StreamAuthEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs rows are inserted one by one inside a single transaction, so either all of
      // them are stored or none are.
      __insertionAdapterOfStreamAuthEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends StreamAuthEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamAuthEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StreamAuthEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStreamAuthEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends StreamAuthEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStreamAuthEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StreamAuthEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the affected row count, which is discarded here, so updating an id that has
      // no row silently changes nothing.
      __updateAdapterOfStreamAuthEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends StreamAuthEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreamAuthEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<StreamAuthEntity> getStreamAuthFlow(final long id) {
    final String _sql = "SELECT * FROM stream_auth WHERE id = ?";
    // acquire takes a statement sized for one argument from Room's shared pool. It has to be
    // released, which the Callable's finalize does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // false means no transaction wraps the query. The table array makes Room re-run call()
    // whenever stream_auth is written, so a later insert of this id produces a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"stream_auth"}, new Callable<StreamAuthEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public StreamAuthEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the mapping does not depend on the column order of
          // SELECT *. A missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final StreamAuthEntity _result;
          // Only the first row is read. id is the key that the delete and update adapters match
          // on, so at most one row is expected.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            _result = new StreamAuthEntity(_tmpId,_tmpUuid,_tmpToken);
          } else {
            // When no row matches, the result is null. RxRoom's Flowable drops null results
            // instead of emitting them, so subscribers see nothing until the row appears.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Maybe<StreamAuthEntity> getStreamAuthMaybe(final long id) {
    final String _sql = "SELECT * FROM stream_auth WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Unlike the Flowable, this runs the query once per subscription and does not watch the table.
    // A null result completes the Maybe empty.
    return Maybe.fromCallable(new Callable<StreamAuthEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public StreamAuthEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final StreamAuthEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            _result = new StreamAuthEntity(_tmpId,_tmpUuid,_tmpToken);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<StreamAuthEntity>> getStreamAuthListFlow(final List<Long> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM stream_auth WHERE id IN (");
    // The SQL is rebuilt on each call because the number of placeholders equals the list size. For
    // example, ids [5, 7] give "SELECT * FROM stream_auth WHERE id IN (?,?)" with two arguments.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element is bound as NULL, which equals no id, so it matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createFlowable(__db, false, new String[]{"stream_auth"}, new Callable<List<StreamAuthEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<StreamAuthEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          // The list is presized to the row count. Rows come back in the order SQLite returns
          // them, not necessarily the order of ids, and ids with no row are simply absent.
          final List<StreamAuthEntity> _result = new ArrayList<StreamAuthEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StreamAuthEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            _item = new StreamAuthEntity(_tmpId,_tmpUuid,_tmpToken);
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
  public Single<Integer> getStreamAuthCountSingle(final long id) {
    // COUNT(*) always yields one row, so an id with no row gives 0 rather than an error.
    final String _sql = "SELECT COUNT(*) from stream_auth WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // createSingle runs the Callable once per subscription and does not observe table changes.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A Single cannot carry null, so a missing row or a NULL value becomes an
          // EmptyResultSetException whose message includes the SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
