/*
 * Stores StreamInfoEntity rows in the SQLite table stream_info through Room and reads them back
 * either once or as reactive streams. Each write method runs inside its own transaction on the
 * shared RoomDatabase and hands statement text and parameter binding to one of three adapters
 * built in the constructor. Each read method binds its arguments into a pooled RoomSQLiteQuery,
 * and a Callable then opens a cursor, maps every row to an entity column by column, and closes the
 * cursor. The Flowable variants rerun that Callable whenever stream_info is reported changed. The
 * streamer id list is kept as one text column and converted both ways by a single shared
 * SimpleTypeConverters instance.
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

@SuppressWarnings("unchecked")
public final class StreamInfoDao_Impl implements StreamInfoDao {
  /**
   * Database every write and query runs against; its transaction calls bracket each write method,
   * and it is passed to DBUtil.query and RxRoom for reads.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance shared by the insert and update adapters and by every read mapper, so a
   * list written as text is read back by the same pair of conversions.
   */
  private final SimpleTypeConverters __simpleTypeConverters = new SimpleTypeConverters();

  /**
   * Adapter for inserts; its statement replaces a conflicting row rather than failing, which makes
   * insert behave as an upsert.
   */
  private final EntityInsertionAdapter<StreamInfoEntity> __insertionAdapterOfStreamInfoEntity;

  /**
   * Adapter for deletes; it binds only the id, so any entity carrying the right id removes the row
   * whatever its other field values are.
   */
  private final EntityDeletionOrUpdateAdapter<StreamInfoEntity> __deletionAdapterOfStreamInfoEntity;

  /**
   * Adapter for updates; it rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<StreamInfoEntity> __updateAdapterOfStreamInfoEntity;

  /**
   * Builds the three adapters once, and each keeps a reference to the database passed in; the SQL
   * text and the bind order inside each adapter must stay in step with the column list of
   * stream_info.
   */
  public StreamInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the fifteen entity fields to the fifteen placeholders below in the same order as the
    // column list, so adding or reordering a column means changing both the query and bind
    // together.
    this.__insertionAdapterOfStreamInfoEntity = new EntityInsertionAdapter<StreamInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a row already holds a value that collides with a unique key
        // such as id, SQLite deletes that row and inserts this one instead of raising a constraint
        // error.
        return "INSERT OR REPLACE INTO `stream_info` (`id`,`viewersCount`,`likesCount`,`superLikesCount`,`presentsCount`,`state`,`type`,`start`,`stop`,`earnedCoins`,`earnedWithdrawal`,`superLikeCoinsCount`,`superLikeDiamondsCount`,`streamersIds`,`category`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamInfoEntity value) {
        // Placeholder indexes are 1-based and follow the column list exactly: index 1 is id, index
        // 15 is category.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getViewersCount());
        stmt.bindLong(3, value.getLikesCount());
        stmt.bindLong(4, value.getSuperLikesCount());
        stmt.bindLong(5, value.getPresentsCount());
        stmt.bindLong(6, value.getState());
        stmt.bindLong(7, value.getType());
        stmt.bindLong(8, value.getStart());
        stmt.bindLong(9, value.getStop());
        stmt.bindLong(10, value.getEarnedCoins());
        stmt.bindLong(11, value.getEarnedWithdrawal());
        stmt.bindLong(12, value.getSuperLikeCoinsCount());
        stmt.bindLong(13, value.getSuperLikeDiamondsCount());
        // The streamer id list is turned into text for storage; the converter may return null, and
        // that case is handled just below.
        final String _tmp = __simpleTypeConverters.listOfLongsToString(value.getStreamersIds());
        // A null string is stored as SQL NULL rather than passed to bindString, which does not
        // accept null.
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        stmt.bindLong(15, value.getCategory());
      }
    };
    // Delete adapter; handle and handleMultiple run its single statement once per entity.
    this.__deletionAdapterOfStreamInfoEntity = new EntityDeletionOrUpdateAdapter<StreamInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so deleting an entity whose id has no row simply affects zero rows
        // and raises no error.
        return "DELETE FROM `stream_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamInfoEntity value) {
        // Only the key is bound; the other fields of the entity are ignored for deletion.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter; its statement has sixteen placeholders because the id appears both in SET
    // and in WHERE.
    this.__updateAdapterOfStreamInfoEntity = new EntityDeletionOrUpdateAdapter<StreamInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement and raise an error rather
        // than silently replace or skip; an id with no row just updates nothing.
        return "UPDATE OR ABORT `stream_info` SET `id` = ?,`viewersCount` = ?,`likesCount` = ?,`superLikesCount` = ?,`presentsCount` = ?,`state` = ?,`type` = ?,`start` = ?,`stop` = ?,`earnedCoins` = ?,`earnedWithdrawal` = ?,`superLikeCoinsCount` = ?,`superLikeDiamondsCount` = ?,`streamersIds` = ?,`category` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamInfoEntity value) {
        // Indexes 1 to 15 fill the SET list in column order, the same order the insert adapter
        // uses.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getViewersCount());
        stmt.bindLong(3, value.getLikesCount());
        stmt.bindLong(4, value.getSuperLikesCount());
        stmt.bindLong(5, value.getPresentsCount());
        stmt.bindLong(6, value.getState());
        stmt.bindLong(7, value.getType());
        stmt.bindLong(8, value.getStart());
        stmt.bindLong(9, value.getStop());
        stmt.bindLong(10, value.getEarnedCoins());
        stmt.bindLong(11, value.getEarnedWithdrawal());
        stmt.bindLong(12, value.getSuperLikeCoinsCount());
        stmt.bindLong(13, value.getSuperLikeDiamondsCount());
        // Same conversion and null handling as on insert, so an updated row stores the list in the
        // form the read methods expect.
        final String _tmp = __simpleTypeConverters.listOfLongsToString(value.getStreamersIds());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        stmt.bindLong(15, value.getCategory());
        // Index 16 fills WHERE id = ?; the entity's own id selects the row, so the update cannot
        // move a row to a different id.
        stmt.bindLong(16, value.getId());
      }
    };
  }

  /**
   * Inserts or replaces one row; if the adapter throws, setTransactionSuccessful is skipped and
   * endTransaction in finally rolls the write back.
   */
  @Override
  public void insert(final StreamInfoEntity entity) {
    // Checks that the call is not made from inside a suspending transaction on this database; it
    // is the first step of every write method here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamInfoEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Varargs form: all given entities are written in one transaction, so a failure part way through
   * rolls back the ones already written.
   */
  @Override
  public void insert(final StreamInfoEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamInfoEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing behaviour as the varargs form, for a list; an empty list opens and commits
   * a transaction that writes nothing.
   */
  @Override
  public void insertAll(final List<? extends StreamInfoEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamInfoEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with this entity's id; the affected-row count that handle returns is
   * discarded.
   */
  @Override
  public void delete(final StreamInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStreamInfoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each listed entity by id in one transaction; ids with no row are skipped without
   * error.
   */
  @Override
  public void deleteAll(final List<? extends StreamInfoEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete statement once per element.
      __deletionAdapterOfStreamInfoEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one row by id inside a transaction; a constraint violation raised by OR ABORT
   * propagates after rollback.
   */
  @Override
  public void update(final StreamInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreamInfoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates every listed entity in a single transaction, so either all updates commit or, on an
   * exception, none do.
   */
  @Override
  public void updateAll(final List<? extends StreamInfoEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreamInfoEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits the row with the given id and re-queries each time stream_info is invalidated, so
   * subscribers see later inserts, updates and deletes of that table.
   */
  @Override
  public Flowable<StreamInfoEntity> getStreamInfoFlow(final long id) {
    final String _sql = "SELECT * FROM stream_info WHERE id = ?";
    // Takes a statement with one argument slot from Room's shared pool; it stays bound for the
    // life of the Flowable and is given back in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The table name array tells Room which invalidations trigger a re-run; false means the query
    // is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"stream_info"}, new Callable<StreamInfoEntity>() {
      @Override
      public StreamInfoEntity call() throws Exception {
        // Runs the bound query on whichever thread RxRoom schedules; the cursor is closed in
        // finally even when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * returns them in table order; a missing
          // column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfViewersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewersCount");
          final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
          final int _cursorIndexOfSuperLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "superLikesCount");
          final int _cursorIndexOfPresentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "presentsCount");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "stop");
          final int _cursorIndexOfEarnedCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedCoins");
          final int _cursorIndexOfEarnedWithdrawal = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedWithdrawal");
          final int _cursorIndexOfSuperLikeCoinsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "superLikeCoinsCount");
          final int _cursorIndexOfSuperLikeDiamondsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "superLikeDiamondsCount");
          final int _cursorIndexOfStreamersIds = CursorUtil.getColumnIndexOrThrow(_cursor, "streamersIds");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final StreamInfoEntity _result;
          // Only the first row is mapped; with no matching row the callable returns null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpViewersCount;
            _tmpViewersCount = _cursor.getLong(_cursorIndexOfViewersCount);
            final long _tmpLikesCount;
            _tmpLikesCount = _cursor.getLong(_cursorIndexOfLikesCount);
            final long _tmpSuperLikesCount;
            _tmpSuperLikesCount = _cursor.getLong(_cursorIndexOfSuperLikesCount);
            final long _tmpPresentsCount;
            _tmpPresentsCount = _cursor.getLong(_cursorIndexOfPresentsCount);
            final long _tmpState;
            _tmpState = _cursor.getLong(_cursorIndexOfState);
            final long _tmpType;
            _tmpType = _cursor.getLong(_cursorIndexOfType);
            final long _tmpStart;
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            final long _tmpStop;
            _tmpStop = _cursor.getLong(_cursorIndexOfStop);
            final long _tmpEarnedCoins;
            _tmpEarnedCoins = _cursor.getLong(_cursorIndexOfEarnedCoins);
            final long _tmpEarnedWithdrawal;
            _tmpEarnedWithdrawal = _cursor.getLong(_cursorIndexOfEarnedWithdrawal);
            final long _tmpSuperLikeCoinsCount;
            _tmpSuperLikeCoinsCount = _cursor.getLong(_cursorIndexOfSuperLikeCoinsCount);
            final long _tmpSuperLikeDiamondsCount;
            _tmpSuperLikeDiamondsCount = _cursor.getLong(_cursorIndexOfSuperLikeDiamondsCount);
            final List<Long> _tmpStreamersIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStreamersIds);
            // Turns the stored text back into the list, reversing the conversion used when the row
            // was written.
            _tmpStreamersIds = __simpleTypeConverters.stringToListOfLongs(_tmp);
            final long _tmpCategory;
            _tmpCategory = _cursor.getLong(_cursorIndexOfCategory);
            _result = new StreamInfoEntity(_tmpId,_tmpViewersCount,_tmpLikesCount,_tmpSuperLikesCount,_tmpPresentsCount,_tmpState,_tmpType,_tmpStart,_tmpStop,_tmpEarnedCoins,_tmpEarnedWithdrawal,_tmpSuperLikeCoinsCount,_tmpSuperLikeDiamondsCount,_tmpStreamersIds,_tmpCategory);
          } else {
            // No row for this id gives a null result here rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the statement to the pool only when this callable is garbage collected, because
      // each re-run of the query reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot lookup by id that is not tied to table changes; the query runs on subscribe, not when
   * this method is called.
   */
  @Override
  public Maybe<StreamInfoEntity> getStreamInfoMaybe(final long id) {
    final String _sql = "SELECT * FROM stream_info WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Maybe.fromCallable treats a null return as completion without a value, so a missing id ends
    // the Maybe empty rather than with an error.
    return Maybe.fromCallable(new Callable<StreamInfoEntity>() {
      @Override
      public StreamInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfViewersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewersCount");
          final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
          final int _cursorIndexOfSuperLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "superLikesCount");
          final int _cursorIndexOfPresentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "presentsCount");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "stop");
          final int _cursorIndexOfEarnedCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedCoins");
          final int _cursorIndexOfEarnedWithdrawal = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedWithdrawal");
          final int _cursorIndexOfSuperLikeCoinsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "superLikeCoinsCount");
          final int _cursorIndexOfSuperLikeDiamondsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "superLikeDiamondsCount");
          final int _cursorIndexOfStreamersIds = CursorUtil.getColumnIndexOrThrow(_cursor, "streamersIds");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final StreamInfoEntity _result;
          // Row mapping matches getStreamInfoFlow: the first row becomes the entity, and later
          // rows, if any, are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpViewersCount;
            _tmpViewersCount = _cursor.getLong(_cursorIndexOfViewersCount);
            final long _tmpLikesCount;
            _tmpLikesCount = _cursor.getLong(_cursorIndexOfLikesCount);
            final long _tmpSuperLikesCount;
            _tmpSuperLikesCount = _cursor.getLong(_cursorIndexOfSuperLikesCount);
            final long _tmpPresentsCount;
            _tmpPresentsCount = _cursor.getLong(_cursorIndexOfPresentsCount);
            final long _tmpState;
            _tmpState = _cursor.getLong(_cursorIndexOfState);
            final long _tmpType;
            _tmpType = _cursor.getLong(_cursorIndexOfType);
            final long _tmpStart;
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            final long _tmpStop;
            _tmpStop = _cursor.getLong(_cursorIndexOfStop);
            final long _tmpEarnedCoins;
            _tmpEarnedCoins = _cursor.getLong(_cursorIndexOfEarnedCoins);
            final long _tmpEarnedWithdrawal;
            _tmpEarnedWithdrawal = _cursor.getLong(_cursorIndexOfEarnedWithdrawal);
            final long _tmpSuperLikeCoinsCount;
            _tmpSuperLikeCoinsCount = _cursor.getLong(_cursorIndexOfSuperLikeCoinsCount);
            final long _tmpSuperLikeDiamondsCount;
            _tmpSuperLikeDiamondsCount = _cursor.getLong(_cursorIndexOfSuperLikeDiamondsCount);
            final List<Long> _tmpStreamersIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStreamersIds);
            _tmpStreamersIds = __simpleTypeConverters.stringToListOfLongs(_tmp);
            final long _tmpCategory;
            _tmpCategory = _cursor.getLong(_cursorIndexOfCategory);
            _result = new StreamInfoEntity(_tmpId,_tmpViewersCount,_tmpLikesCount,_tmpSuperLikesCount,_tmpPresentsCount,_tmpState,_tmpType,_tmpStart,_tmpStop,_tmpEarnedCoins,_tmpEarnedWithdrawal,_tmpSuperLikeCoinsCount,_tmpSuperLikeDiamondsCount,_tmpStreamersIds,_tmpCategory);
          } else {
            // Null here is what makes the Maybe complete empty.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement when the callable is collected, as in the Flowable lookup.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every row whose id is in the given list and re-queries whenever stream_info changes;
   * rows come back in database order, not in the order of ids.
   */
  @Override
  public Flowable<List<StreamInfoEntity>> getStreamInfoListFlow(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM stream_info WHERE id IN (");
    // One placeholder per list element, so a call with ids [5, 9, 12] builds "SELECT * FROM
    // stream_info WHERE id IN (?,?,?)" with three argument slots.
    final int _inputSize = ids.size();
    // With an empty list this appends nothing, giving "IN ()", which SQLite accepts and which
    // matches no row, so an empty list is emitted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Argument count equals the list size because the IN list is the only parameterised part of
    // this query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the elements in list order to slots 1..n; the list is read once here, so later changes
    // to it do not affect the query.
    for (Long _item : ids) {
      // A null element is bound as SQL NULL, which never equals any id, so it adds no row;
      // duplicate ids also add nothing, since IN matches each row once.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Re-runs the same fully bound statement on each invalidation of stream_info, so the id set is
    // fixed for the life of this Flowable.
    return RxRoom.createFlowable(__db, false, new String[]{"stream_info"}, new Callable<List<StreamInfoEntity>>() {
      @Override
      public List<StreamInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfViewersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewersCount");
          final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
          final int _cursorIndexOfSuperLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "superLikesCount");
          final int _cursorIndexOfPresentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "presentsCount");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "stop");
          final int _cursorIndexOfEarnedCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedCoins");
          final int _cursorIndexOfEarnedWithdrawal = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedWithdrawal");
          final int _cursorIndexOfSuperLikeCoinsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "superLikeCoinsCount");
          final int _cursorIndexOfSuperLikeDiamondsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "superLikeDiamondsCount");
          final int _cursorIndexOfStreamersIds = CursorUtil.getColumnIndexOrThrow(_cursor, "streamersIds");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // Capacity is preset to the cursor's row count, so the list does not need to grow while
          // rows are added.
          final List<StreamInfoEntity> _result = new ArrayList<StreamInfoEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so this loop visits every row and adds each
          // mapped entity to the result.
          while(_cursor.moveToNext()) {
            final StreamInfoEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpViewersCount;
            _tmpViewersCount = _cursor.getLong(_cursorIndexOfViewersCount);
            final long _tmpLikesCount;
            _tmpLikesCount = _cursor.getLong(_cursorIndexOfLikesCount);
            final long _tmpSuperLikesCount;
            _tmpSuperLikesCount = _cursor.getLong(_cursorIndexOfSuperLikesCount);
            final long _tmpPresentsCount;
            _tmpPresentsCount = _cursor.getLong(_cursorIndexOfPresentsCount);
            final long _tmpState;
            _tmpState = _cursor.getLong(_cursorIndexOfState);
            final long _tmpType;
            _tmpType = _cursor.getLong(_cursorIndexOfType);
            final long _tmpStart;
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            final long _tmpStop;
            _tmpStop = _cursor.getLong(_cursorIndexOfStop);
            final long _tmpEarnedCoins;
            _tmpEarnedCoins = _cursor.getLong(_cursorIndexOfEarnedCoins);
            final long _tmpEarnedWithdrawal;
            _tmpEarnedWithdrawal = _cursor.getLong(_cursorIndexOfEarnedWithdrawal);
            final long _tmpSuperLikeCoinsCount;
            _tmpSuperLikeCoinsCount = _cursor.getLong(_cursorIndexOfSuperLikeCoinsCount);
            final long _tmpSuperLikeDiamondsCount;
            _tmpSuperLikeDiamondsCount = _cursor.getLong(_cursorIndexOfSuperLikeDiamondsCount);
            final List<Long> _tmpStreamersIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStreamersIds);
            _tmpStreamersIds = __simpleTypeConverters.stringToListOfLongs(_tmp);
            final long _tmpCategory;
            _tmpCategory = _cursor.getLong(_cursorIndexOfCategory);
            _item_1 = new StreamInfoEntity(_tmpId,_tmpViewersCount,_tmpLikesCount,_tmpSuperLikesCount,_tmpPresentsCount,_tmpState,_tmpType,_tmpStart,_tmpStop,_tmpEarnedCoins,_tmpEarnedWithdrawal,_tmpSuperLikeCoinsCount,_tmpSuperLikeDiamondsCount,_tmpStreamersIds,_tmpCategory);
            _result.add(_item_1);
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

  /**
   * Counts rows with the given id, and the count is delivered once per subscription, not as a
   * stream.
   */
  @Override
  public Single<Integer> getStreamInfoCountSingle(final long id) {
    // COUNT(*) yields one row holding the number of matches, so a missing id produces 0 rather
    // than an empty cursor.
    final String _sql = "SELECT COUNT(*) from stream_info WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // RxRoom.createSingle runs the callable on subscribe and turns an exception thrown inside it
    // into an error on the Single.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The count is read from column 0, the only column this query returns.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL value is kept as a null Integer so it reaches the empty-result check below
            // instead of being read as 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A Single cannot carry null, so a missing row or a null value is turned into
          // EmptyResultSetException, whose message includes the SQL text.
          if (_result == null) {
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

  /**
   * Emits the whole stream_info table as a list and emits again after each change to that table;
   * an empty table gives an empty list.
   */
  @Override
  public Flowable<List<StreamInfoEntity>> getStreamsInfoListFlow() {
    final String _sql = "SELECT * FROM stream_info";
    // No arguments, so the pooled statement is acquired with zero slots and nothing is bound
    // before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same invalidation wiring as the other Flowables: any write to stream_info through this
    // database reruns the full-table read.
    return RxRoom.createFlowable(__db, false, new String[]{"stream_info"}, new Callable<List<StreamInfoEntity>>() {
      @Override
      public List<StreamInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfViewersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewersCount");
          final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
          final int _cursorIndexOfSuperLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "superLikesCount");
          final int _cursorIndexOfPresentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "presentsCount");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "stop");
          final int _cursorIndexOfEarnedCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedCoins");
          final int _cursorIndexOfEarnedWithdrawal = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedWithdrawal");
          final int _cursorIndexOfSuperLikeCoinsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "superLikeCoinsCount");
          final int _cursorIndexOfSuperLikeDiamondsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "superLikeDiamondsCount");
          final int _cursorIndexOfStreamersIds = CursorUtil.getColumnIndexOrThrow(_cursor, "streamersIds");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // The list is sized from the cursor's row count before mapping starts.
          final List<StreamInfoEntity> _result = new ArrayList<StreamInfoEntity>(_cursor.getCount());
          // Each row is mapped with the same column lookups and list conversion as the single-row
          // reads and added to the result.
          while(_cursor.moveToNext()) {
            final StreamInfoEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpViewersCount;
            _tmpViewersCount = _cursor.getLong(_cursorIndexOfViewersCount);
            final long _tmpLikesCount;
            _tmpLikesCount = _cursor.getLong(_cursorIndexOfLikesCount);
            final long _tmpSuperLikesCount;
            _tmpSuperLikesCount = _cursor.getLong(_cursorIndexOfSuperLikesCount);
            final long _tmpPresentsCount;
            _tmpPresentsCount = _cursor.getLong(_cursorIndexOfPresentsCount);
            final long _tmpState;
            _tmpState = _cursor.getLong(_cursorIndexOfState);
            final long _tmpType;
            _tmpType = _cursor.getLong(_cursorIndexOfType);
            final long _tmpStart;
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            final long _tmpStop;
            _tmpStop = _cursor.getLong(_cursorIndexOfStop);
            final long _tmpEarnedCoins;
            _tmpEarnedCoins = _cursor.getLong(_cursorIndexOfEarnedCoins);
            final long _tmpEarnedWithdrawal;
            _tmpEarnedWithdrawal = _cursor.getLong(_cursorIndexOfEarnedWithdrawal);
            final long _tmpSuperLikeCoinsCount;
            _tmpSuperLikeCoinsCount = _cursor.getLong(_cursorIndexOfSuperLikeCoinsCount);
            final long _tmpSuperLikeDiamondsCount;
            _tmpSuperLikeDiamondsCount = _cursor.getLong(_cursorIndexOfSuperLikeDiamondsCount);
            final List<Long> _tmpStreamersIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStreamersIds);
            _tmpStreamersIds = __simpleTypeConverters.stringToListOfLongs(_tmp);
            final long _tmpCategory;
            _tmpCategory = _cursor.getLong(_cursorIndexOfCategory);
            _item = new StreamInfoEntity(_tmpId,_tmpViewersCount,_tmpLikesCount,_tmpSuperLikesCount,_tmpPresentsCount,_tmpState,_tmpType,_tmpStart,_tmpStop,_tmpEarnedCoins,_tmpEarnedWithdrawal,_tmpSuperLikeCoinsCount,_tmpSuperLikeDiamondsCount,_tmpStreamersIds,_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The zero-argument statement is returned to the pool only when this callable is collected,
      // since each re-run reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
