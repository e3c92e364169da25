/*
 * Stores and reads rows of the stream_paid_rating table, each holding four long values: type,
 * streamId, userId and giftId. The constructor builds one prepared-statement adapter for each kind
 * of write (insert-or-replace, delete and update). Each write method runs its adapter inside its
 * own transaction and commits only if the adapter returns without throwing. Deletes and updates
 * find rows by the type column alone, while the read side selects by streamId. getPaidRating
 * returns an RxJava Flowable whose query reruns whenever Room reports a change to
 * stream_paid_rating, so subscribers get a fresh list after every write made through these
 * methods.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StreamPaidRatingDao_Impl extends StreamPaidRatingDao {
  // Database that every adapter and query runs against; all transactions here begin and end on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfStreamPaidRatingEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfStreamPaidRatingEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfStreamPaidRatingEntity;

  public StreamPaidRatingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStreamPaidRatingEntity = new EntityInsertionAdapter<StreamPaidRatingEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that collides with an existing key overwrites the old row
        // instead of failing; bind below fills the four placeholders in this column order.
        return "INSERT OR REPLACE INTO `stream_paid_rating` (`type`,`streamId`,`userId`,`giftId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamPaidRatingEntity value) {
        stmt.bindLong(1, value.getType());
        stmt.bindLong(2, value.getStreamId());
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getGiftId());
      }
    };
    this.__deletionAdapterOfStreamPaidRatingEntity = new EntityDeletionOrUpdateAdapter<StreamPaidRatingEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on type only, so every row with the entity's type is removed, whatever its
        // streamId, userId or giftId.
        return "DELETE FROM `stream_paid_rating` WHERE `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamPaidRatingEntity value) {
        stmt.bindLong(1, value.getType());
      }
    };
    this.__updateAdapterOfStreamPaidRatingEntity = new EntityDeletionOrUpdateAdapter<StreamPaidRatingEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 5 is the WHERE key and placeholders 1 to 4 are the new values; OR ABORT
        // makes a constraint violation throw and back out this statement's changes.
        return "UPDATE OR ABORT `stream_paid_rating` SET `type` = ?,`streamId` = ?,`userId` = ?,`giftId` = ? WHERE `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamPaidRatingEntity value) {
        stmt.bindLong(1, value.getType());
        stmt.bindLong(2, value.getStreamId());
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getGiftId());
        // The type is bound both as the new value and as the key, so an update rewrites streamId,
        // userId and giftId but never moves a row to another type.
        stmt.bindLong(5, value.getType());
      }
    };
  }

  @Override
  public void insert(final StreamPaidRatingEntity entity) {
    // Rejects the call when a suspending transaction is active, before this method opens its own
    // blocking transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamPaidRatingEntity.insert(entity);
      // Marking success before endTransaction is what makes the write commit; if insert throws,
      // this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final StreamPaidRatingEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the varargs array is written in one transaction, so either all rows land
      // or none do; an empty array writes nothing.
      __insertionAdapterOfStreamPaidRatingEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends StreamPaidRatingEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamPaidRatingEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StreamPaidRatingEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's type and runs the DELETE once; if no row has that type, nothing
      // changes and no error is raised.
      __deletionAdapterOfStreamPaidRatingEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends StreamPaidRatingEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once for each list element, all inside the single
      // transaction opened above.
      __deletionAdapterOfStreamPaidRatingEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StreamPaidRatingEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreamPaidRatingEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends StreamPaidRatingEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is updated in turn; an exception from any element, for example an ABORT,
      // rolls back the updates already made to earlier ones.
      __updateAdapterOfStreamPaidRatingEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<StreamPaidRatingEntity>> getPaidRating(long streamId) {
    final String _sql = "SELECT * FROM stream_paid_rating WHERE streamId = ?";
    // Takes a pooled query object sized for one argument; it is given back in finalize below
    // rather than after a run, because call() may run many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, streamId);
    // false means the read is not wrapped in a transaction; the table array tells Room which
    // changes rerun call(), so an insert for any streamId, not only this one, re-emits this list.
    return RxRoom.createFlowable(__db, false, new String[]{"stream_paid_rating"}, new Callable<List<StreamPaidRatingEntity>>() {
      @Override
      public List<StreamPaidRatingEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
          // Presized to the cursor's row count; a streamId with no rows gives an empty list, not
          // null.
          final List<StreamPaidRatingEntity> _result = new ArrayList<StreamPaidRatingEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StreamPaidRatingEntity _item;
            final long _tmpType;
            _tmpType = _cursor.getLong(_cursorIndexOfType);
            final long _tmpStreamId;
            _tmpStreamId = _cursor.getLong(_cursorIndexOfStreamId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpGiftId;
            _tmpGiftId = _cursor.getLong(_cursorIndexOfGiftId);
            _item = new StreamPaidRatingEntity(_tmpType,_tmpStreamId,_tmpUserId,_tmpGiftId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup above throws because an
          // expected column is missing.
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
