/*
 * Stores and reads the available gifts of a stream in the Room table stream_available_gifts. The
 * constructor builds three statement adapters over one shared RoomDatabase: an insert-or-replace,
 * a delete by id and an update by id. Each write method runs one of these adapters inside its own
 * transaction, which commits only if the adapter returns normally. Reads go through RxJava: a
 * Single counts rows once per subscription, and a Flowable re-runs a full-table select whenever
 * Room reports a change to that table, mapping each row back into a StreamAvailableGiftEntity.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class StreamAvailableGiftsDao_Impl implements StreamAvailableGiftsDao {
  /**
   * Every adapter and query uses this database, which supplies the transactions and the change
   * tracking that the Flowable listens to.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StreamAvailableGiftEntity> __insertionAdapterOfStreamAvailableGiftEntity;

  private final EntityDeletionOrUpdateAdapter<StreamAvailableGiftEntity> __deletionAdapterOfStreamAvailableGiftEntity;

  private final EntityDeletionOrUpdateAdapter<StreamAvailableGiftEntity> __updateAdapterOfStreamAvailableGiftEntity;

  public StreamAvailableGiftsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStreamAvailableGiftEntity = new EntityInsertionAdapter<StreamAvailableGiftEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that clashes on a key instead of failing. nullif(?,
        // 0) turns an id of 0 into NULL. A new entity with id 0 then gets a key chosen by SQLite
        // when id is an integer primary key, while any other id, say 7, replaces row 7.
        return "INSERT OR REPLACE INTO `stream_available_gifts` (`giftId`,`price`,`currency`,`hasAnimation`,`animationId`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamAvailableGiftEntity value) {
        // Binding indexes must follow the column list in the query: index 6 is the id that goes
        // through nullif.
        stmt.bindLong(1, value.getGiftId());
        stmt.bindLong(2, value.getPrice());
        stmt.bindLong(3, value.getCurrency());
        // The boolean is stored as 1 or 0, and the reader maps any non-zero value back to true.
        final int _tmp1 = value.getHasAnimation() ? 1 : 0;
        stmt.bindLong(4, _tmp1);
        stmt.bindLong(5, value.getAnimationId());
        stmt.bindLong(6, value.getId());
      }
    };
    this.__deletionAdapterOfStreamAvailableGiftEntity = new EntityDeletionOrUpdateAdapter<StreamAvailableGiftEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the other fields of the passed entity play no part in
        // the delete.
        return "DELETE FROM `stream_available_gifts` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamAvailableGiftEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfStreamAvailableGiftEntity = new EntityDeletionOrUpdateAdapter<StreamAvailableGiftEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT throws on a constraint violation, so setTransactionSuccessful is skipped
        // and the transaction rolls back. An entity whose id matches no row updates nothing.
        return "UPDATE OR ABORT `stream_available_gifts` SET `giftId` = ?,`price` = ?,`currency` = ?,`hasAnimation` = ?,`animationId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamAvailableGiftEntity value) {
        stmt.bindLong(1, value.getGiftId());
        stmt.bindLong(2, value.getPrice());
        stmt.bindLong(3, value.getCurrency());
        final int _tmp1 = value.getHasAnimation() ? 1 : 0;
        stmt.bindLong(4, _tmp1);
        stmt.bindLong(5, value.getAnimationId());
        // The same id fills both SET and WHERE, so an update never changes a row's id: with id 12
        // bound at 6 and 7, row 12 is rewritten in place.
        stmt.bindLong(6, value.getId());
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public void insert(final StreamAvailableGiftEntity entity) {
    // Room's check that this blocking write is not made from inside a coroutine transaction. It
    // runs before beginTransaction, so nothing has been opened if it fails.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamAvailableGiftEntity.insert(entity);
      // The transaction is marked successful only after the insert returns. If the adapter throws,
      // endTransaction in finally rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final StreamAvailableGiftEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in within one transaction, so a failure on any of them leaves none stored.
      __insertionAdapterOfStreamAvailableGiftEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends StreamAvailableGiftEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamAvailableGiftEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StreamAvailableGiftEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an entity whose id is not in the table changes nothing and raises no error.
      __deletionAdapterOfStreamAvailableGiftEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends StreamAvailableGiftEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity, all within this one transaction.
      __deletionAdapterOfStreamAvailableGiftEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StreamAvailableGiftEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreamAvailableGiftEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends StreamAvailableGiftEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreamAvailableGiftEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> getStreamAvailableGiftsCount() {
    // COUNT(*) always yields exactly one non-null row, even for an empty table where it is 0.
    final String _sql = "SELECT COUNT(*) from stream_available_gifts";
    // The statement comes from Room's shared pool with zero arguments. It is released in finalize
    // rather than after the call, because the Single may be subscribed again and reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle defers the callable until subscription and emits its value or its exception.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // A missing first row or a NULL value both leave _result null. That null becomes an
          // EmptyResultSetException error on the Single instead of a null emission.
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
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  @Override
  public Flowable<List<StreamAvailableGiftEntity>> getStreamAvailableGiftsFlow() {
    final String _sql = "SELECT * from stream_available_gifts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the table Room watches. After each write to stream_available_gifts, the
    // callable runs again and the Flowable emits a fresh list; there is also one emission on
    // subscription. false means the query runs outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"stream_available_gifts"}, new Callable<List<StreamAvailableGiftEntity>>() {
      @Override
      public List<StreamAvailableGiftEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the mapping does not depend on
          // column order. A missing column throws.
          final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfHasAnimation = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAnimation");
          final int _cursorIndexOfAnimationId = CursorUtil.getColumnIndexOrThrow(_cursor, "animationId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is sized to the row count up front; an empty table yields an empty list, not
          // an error.
          final List<StreamAvailableGiftEntity> _result = new ArrayList<StreamAvailableGiftEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StreamAvailableGiftEntity _item;
            final long _tmpGiftId;
            _tmpGiftId = _cursor.getLong(_cursorIndexOfGiftId);
            final long _tmpPrice;
            _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
            final long _tmpCurrency;
            _tmpCurrency = _cursor.getLong(_cursorIndexOfCurrency);
            final boolean _tmpHasAnimation;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasAnimation);
            _tmpHasAnimation = _tmp != 0;
            final long _tmpAnimationId;
            _tmpAnimationId = _cursor.getLong(_cursorIndexOfAnimationId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Arguments follow the entity constructor's order: giftId, price, currency,
            // hasAnimation, animationId, id.
            _item = new StreamAvailableGiftEntity(_tmpGiftId,_tmpPrice,_tmpCurrency,_tmpHasAnimation,_tmpAnimationId,_tmpId);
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
