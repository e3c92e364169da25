/*
 * Keeps cached stream lists in three tables: streams_list (which streams belong to a list type),
 * stream_info (per-stream counters, state, hosts and category) and stream_auth (per-stream uuid
 * and token). Each write method runs one prepared adapter or shared statement inside its own
 * transaction, while insertStreamsList wraps the parent class's implementation in one transaction
 * so its writes commit or roll back together. Reads come in two forms: getListMaybe runs once and
 * yields the raw list rows for a type, and getStreamsList joins the three tables on stream id and
 * emits StreamListElement lists again whenever any of them changes. Host ids are stored as one
 * string through SimpleTypeConverters when written and parsed back when read.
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

import drug.vokrug.videostreams.StreamListElement;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StreamsListDao_Impl extends StreamsListDao {
  private final RoomDatabase __db;

  // One converter instance is shared by the stream_info insert binding and the getStreamsList row
  // mapping, so writes and reads use the same string format for id lists.
  private final SimpleTypeConverters __simpleTypeConverters = new SimpleTypeConverters();

  private final EntityInsertionAdapter __insertionAdapterOfStreamListElementEntity;

  private final EntityInsertionAdapter __insertionAdapterOfStreamInfoEntity;

  private final EntityInsertionAdapter __insertionAdapterOfStreamAuthEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfStreamListElementEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfStreamListElementEntity;

  // Reusable DELETE statement for deleteAllForType; each acquire must be paired with a release so
  // the same compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForType;

  public StreamsListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStreamListElementEntity = new EntityInsertionAdapter<StreamListElementEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL: an entity with id 0 is written with id NULL, while an
        // entity with id 7 is written with 7.
        return "INSERT OR REPLACE INTO `streams_list` (`type`,`streamId`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamListElementEntity value) {
        stmt.bindLong(1, value.getType());
        stmt.bindLong(2, value.getStreamId());
        stmt.bindLong(3, value.getId());
      }
    };
    this.__insertionAdapterOfStreamInfoEntity = new EntityInsertionAdapter<StreamInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders, filled by bind below in exactly this column order; shifting a
        // column here without changing the matching bind index would store values in the wrong
        // columns.
        return "INSERT OR REPLACE INTO `stream_info` (`id`,`viewersCount`,`likesCount`,`superLikesCount`,`presentsCount`,`state`,`type`,`start`,`stop`,`earnedCoins`,`earnedWithdrawal`,`superLikeCoinsCount`,`superLikeDiamondsCount`,`streamersIds`,`category`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamInfoEntity value) {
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
        final String _tmp;
        // The streamersIds list is flattened to text; when the converter returns null, the column
        // is bound as SQL NULL instead of being passed to bindString.
        _tmp = __simpleTypeConverters.listOfLongsToString(value.getStreamersIds());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        stmt.bindLong(15, value.getCategory());
      }
    };
    this.__insertionAdapterOfStreamAuthEntity = new EntityInsertionAdapter<StreamAuthEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stream_auth` (`id`,`uuid`,`token`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamAuthEntity value) {
        stmt.bindLong(1, value.getId());
        // uuid and token are checked separately, so a row can hold a uuid with a NULL token or the
        // reverse.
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
    this.__deletionAdapterOfStreamListElementEntity = new EntityDeletionOrUpdateAdapter<StreamListElementEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches by id alone, so the type and streamId of the passed entity play no part in
        // deletion.
        return "DELETE FROM `streams_list` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamListElementEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfStreamListElementEntity = new EntityDeletionOrUpdateAdapter<StreamListElementEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `streams_list` SET `type` = ?,`streamId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamListElementEntity value) {
        stmt.bindLong(1, value.getType());
        stmt.bindLong(2, value.getStreamId());
        stmt.bindLong(3, value.getId());
        // id is bound both as the new value and as the key, so an update keeps the id and rewrites
        // only type and streamId.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllForType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every list row of one type in a single statement, unlike the entity delete
        // adapter, which works one id at a time.
        final String _query = "DELETE FROM streams_list WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StreamListElementEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamListElementEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final StreamListElementEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamListElementEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends StreamListElementEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamListElementEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStreamInfo(final List<StreamInfoEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes all stream_info rows in one transaction; a failure on any element rolls back the
      // whole list.
      __insertionAdapterOfStreamInfoEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAuthList(final List<StreamAuthEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern for stream_auth: the whole list is inserted or replaced as one unit.
      __insertionAdapterOfStreamAuthEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StreamListElementEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStreamListElementEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends StreamListElementEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStreamListElementEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StreamListElementEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreamListElementEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends StreamListElementEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreamListElementEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStreamsList(final long type, final List<StreamListElementEntity> streamsList,
      final List<StreamInfoEntity> streamInfoList, final List<StreamAuthEntity> streamAuthList) {
    // A single transaction spans the parent's writes; if the parent throws,
    // setTransactionSuccessful is skipped and everything it wrote rolls back, and any
    // transactional methods of this class that it calls join this outer transaction instead of
    // committing on their own.
    __db.beginTransaction();
    try {
      super.insertStreamsList(type, streamsList, streamInfoList, streamAuthList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllForType(final long type) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      // The count of deleted rows is not used; a type with no rows simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllForType.release(_stmt);
    }
  }

  @Override
  public Maybe<List<StreamListElementEntity>> getListMaybe(final long type) {
    final String _sql = "SELECT * FROM streams_list WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Maybe.fromCallable runs the query once per subscription and succeeds with the list, which
    // may be empty; unlike getStreamsList it does not watch the table, so later writes are seen
    // only by subscribing again.
    return Maybe.fromCallable(new Callable<List<StreamListElementEntity>>() {
      @Override
      public List<StreamListElementEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Presized to the row count; a type with no rows gives an empty list.
          final List<StreamListElementEntity> _result = new ArrayList<StreamListElementEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StreamListElementEntity _item;
            final long _tmpType;
            _tmpType = _cursor.getLong(_cursorIndexOfType);
            final long _tmpStreamId;
            _tmpStreamId = _cursor.getLong(_cursorIndexOfStreamId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new StreamListElementEntity(_tmpType,_tmpStreamId,_tmpId);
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

  @Override
  public Flowable<List<StreamListElement>> getStreamsList(final long type) {
    // Inner joins keep a list row only if both stream_info and stream_auth have a row whose id
    // equals its streamId; for example, a streamId 5 with an info row but no auth row is left out.
    // The aliases hosters, uuid and category are the names the cursor lookups below depend on.
    final String _sql = "SELECT streams_list.streamId AS streamId , stream_info.streamersIds AS hosters, stream_auth.uuid AS uuid, stream_info.category AS category FROM streams_list INNER JOIN stream_info ON stream_info.id = streams_list.streamId INNER JOIN stream_auth ON stream_auth.id = streams_list.streamId WHERE streams_list.type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Watches all three tables, so a write to any of them, even for an unrelated stream, reruns
    // the join and emits a new list.
    return RxRoom.createFlowable(__db, false, new String[]{"streams_list","stream_info","stream_auth"}, new Callable<List<StreamListElement>>() {
      @Override
      public List<StreamListElement> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfHosters = CursorUtil.getColumnIndexOrThrow(_cursor, "hosters");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final List<StreamListElement> _result = new ArrayList<StreamListElement>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StreamListElement _item;
            final long _tmpStreamId;
            _tmpStreamId = _cursor.getLong(_cursorIndexOfStreamId);
            final List<Long> _tmpHosters;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfHosters);
            // Parses the stored text back into ids with the same converter that stream_info
            // inserts use when writing.
            _tmpHosters = __simpleTypeConverters.stringToListOfLongs(_tmp);
            final String _tmpUuid;
            // uuid can be null, because the stream_auth insert binds NULL for a missing uuid.
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final long _tmpCategory;
            _tmpCategory = _cursor.getLong(_cursorIndexOfCategory);
            _item = new StreamListElement(_tmpStreamId,_tmpHosters,_tmpUuid,_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when this callable is finalized, since the Flowable may
        // rerun call() for as long as it is in use.
        _statement.release();
      }
    });
  }
}
