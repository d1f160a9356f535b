/*
 * Implements ApkInfoDao on a RoomDatabase for rows of the apk_info table, mapping each
 * DownloadInfo field to one column. The constructor builds three reusable statement helpers once:
 * an insertion adapter, an update adapter keyed on id, and a shared statement that changes state
 * by enqueueId. Each write first checks that it is not inside a suspending transaction, then runs
 * in its own transaction that is marked successful only after the statement returns, so an
 * exception rolls it back. The lookup runs a pooled query, copies the first row into a new
 * DownloadInfo, and closes the cursor and returns the query to the pool on every path.
 */
package app.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ad.download.db.DownloadInfo;

import java.util.Collections;
import java.util.List;

/**
 * Dao for Apk.
 */
public final class ApkInfoDaoImpl implements ApkInfoDao {
  /**
   * Database that every method runs on; its transactions wrap each write.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT statement and the binding of a DownloadInfo to its twelve columns.
   */
  public final EntityInsertionAdapter<DownloadInfo> __insertionAdapterOfApkInfo;

  /**
   * Binds thirteen parameters: the twelve columns plus the row id for the WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter<DownloadInfo> __updateAdapterOfApkInfo;

  /**
   * Pooled statement reused across updateState calls; each acquire must be paired with a release.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateState;

  public ApkInfoDaoImpl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApkInfo = new EntityInsertionAdapter<DownloadInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns a rowId of 0 into NULL, so if id is the integer primary key SQLite picks
        // the row id itself; OR ABORT makes a constraint conflict throw.
        return "INSERT OR ABORT INTO `apk_info` (`id`,`enqueueId`,`dt`,`state`,`path`,`name`,`extra_int1`,`extra_int2`,`extra_int3`,`extra_str1`,`extra_str2`,`extra_str3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, DownloadInfo value) {
        // Parameter indexes are 1-based and must follow the column order in createQuery; rowId is
        // bound even when it is 0, and nullif decides whether it is used.
        stmt.bindLong(1, value.rowId);
        stmt.bindLong(2, value.enqueueId);
        stmt.bindLong(3, value.downloadTime);
        stmt.bindLong(4, value.state);
        // Null strings go through bindNull because bindString does not accept null; the long and
        // int fields always bind a value.
        if (value.path == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.path);
        }
        if (value.fileName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.fileName);
        }
        stmt.bindLong(7, value.extraInt1);
        stmt.bindLong(8, value.extraInt2);
        stmt.bindLong(9, value.extraInt3);
        if (value.extraStr1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.extraStr1);
        }
        if (value.extraStr2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.extraStr2);
        }
        if (value.extraStr3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.extraStr3);
        }
      }
    };
    this.__updateAdapterOfApkInfo = new EntityDeletionOrUpdateAdapter<DownloadInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The WHERE id takes the same rowId as the first SET, so a DownloadInfo whose rowId
        // matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `apk_info` SET `id` = ?,`enqueueId` = ?,`dt` = ?,`state` = ?,`path` = ?,`name` = ?,`extra_int1` = ?,`extra_int2` = ?,`extra_int3` = ?,`extra_str1` = ?,`extra_str2` = ?,`extra_str3` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, DownloadInfo value) {
        stmt.bindLong(1, value.rowId);
        stmt.bindLong(2, value.enqueueId);
        stmt.bindLong(3, value.downloadTime);
        stmt.bindLong(4, value.state);
        if (value.path == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.path);
        }
        if (value.fileName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.fileName);
        }
        stmt.bindLong(7, value.extraInt1);
        stmt.bindLong(8, value.extraInt2);
        stmt.bindLong(9, value.extraInt3);
        if (value.extraStr1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.extraStr1);
        }
        if (value.extraStr2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.extraStr2);
        }
        if (value.extraStr3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.extraStr3);
        }
        // Parameter 13 feeds the WHERE clause; left unbound it would be NULL, and id = NULL
        // matches no row.
        stmt.bindLong(13, value.rowId);
      }
    };
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The placeholder order is state first, then enqueueId; updateState binds them in that
        // order.
        final String _query = "update apk_info set state = ? where enqueueId=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DownloadInfo apkInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the row id of the new row, e.g. the id SQLite assigned when rowId
      // was 0; a conflict throws before setTransactionSuccessful, so endTransaction rolls back.
      final long _result = __insertionAdapterOfApkInfo.insertAndReturnId(apkInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DownloadInfo apkInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, which is dropped here, so callers cannot tell
      // whether any row matched.
      __updateAdapterOfApkInfo.handle(apkInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateState(final long enqueueId, final int state) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction starts; the outer finally returns the statement to
    // the pool even if beginTransaction or the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, enqueueId);
    try {
      __db.beginTransaction();
      try {
        // Changes every row with this enqueueId, not just one, while findByEnqueueId reads only
        // the first match.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateState.release(_stmt);
    }
  }

  @Override
  public DownloadInfo findByEnqueueId(final long enqueueId) {
    final String _sql = "select * from apk_info where enqueueId = ? limit 1";
    // Acquires a pooled query sized for one argument; the finally block releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, enqueueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, so column order in the table does not matter, but a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEnqueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "enqueueId");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dt");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExtraInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_int1");
      final int _cursorIndexOfExtraInt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_int2");
      final int _cursorIndexOfExtraInt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_int3");
      final int _cursorIndexOfExtraStr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_str1");
      final int _cursorIndexOfExtraStr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_str2");
      final int _cursorIndexOfExtraStr3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_str3");
      final DownloadInfo _result;
      // With no matching row the result is null; with several, limit 1 without ORDER BY leaves the
      // choice of row to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new DownloadInfo();
        _result.rowId = _cursor.getLong(_cursorIndexOfRowId);
        _result.enqueueId = _cursor.getLong(_cursorIndexOfEnqueueId);
        _result.downloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        _result.state = _cursor.getInt(_cursorIndexOfState);
        // Text columns are checked with isNull so that a NULL stays null in the entity.
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _result.path = null;
        } else {
          _result.path = _cursor.getString(_cursorIndexOfPath);
        }
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _result.fileName = null;
        } else {
          _result.fileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.extraInt1 = _cursor.getInt(_cursorIndexOfExtraInt1);
        _result.extraInt2 = _cursor.getInt(_cursorIndexOfExtraInt2);
        _result.extraInt3 = _cursor.getInt(_cursorIndexOfExtraInt3);
        if (_cursor.isNull(_cursorIndexOfExtraStr1)) {
          _result.extraStr1 = null;
        } else {
          _result.extraStr1 = _cursor.getString(_cursorIndexOfExtraStr1);
        }
        if (_cursor.isNull(_cursorIndexOfExtraStr2)) {
          _result.extraStr2 = null;
        } else {
          _result.extraStr2 = _cursor.getString(_cursorIndexOfExtraStr2);
        }
        if (_cursor.isNull(_cursorIndexOfExtraStr3)) {
          _result.extraStr3 = null;
        } else {
          _result.extraStr3 = _cursor.getString(_cursorIndexOfExtraStr3);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including a throw from getColumnIndexOrThrow, so the cursor is closed
      // and the pooled query goes back each time.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every DownloadInfo field maps straight to a SQLite integer or text column with
   * no type converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
