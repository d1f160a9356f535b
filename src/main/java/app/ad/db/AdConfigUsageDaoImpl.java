/*
 * Implements the usage DAO on a Room database by mapping AdConfigUsage objects to rows of the
 * adConfigUsage table and back. The constructor builds four statement helpers on the shared
 * RoomDatabase: an insert adapter and an update adapter that bind every entity field by position,
 * and two reusable updates keyed by pos_id. Each write runs in a transaction that commits only
 * when setTransactionSuccessful is reached, and the read closes its cursor in a finally block.
 * incrementUsage and updateUsageCount only change existing rows, so a row for a pos_id must be
 * inserted before its count can move.
 */
package app.ad.db;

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

import java.util.Collections;
import java.util.List;

import entity.AdConfigUsage;

public final class AdConfigUsageDaoImpl implements AdConfigUsageDao {
  /**
   * Database shared by all helpers below; every method runs its statements and transactions on it.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for a whole AdConfigUsage; used only by insertUsage.
   */
  public final EntityInsertionAdapter<AdConfigUsage> __insertionAdapterOfAdConfigUsage;

  /**
   * Builds and binds the UPDATE of a whole row matched by id; used only by updateUsage.
   */
  public final EntityDeletionOrUpdateAdapter<AdConfigUsage> __updateAdapterOfAdConfigUsage;

  /**
   * Compiled statement reused across calls to updateUsageCount, handed out by acquire and returned
   * by release.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateUsageCount;

  /**
   * Compiled statement reused across calls to incrementUsage in the same acquire and release way.
   */
  public final SharedSQLiteStatement __preparedStmtOfIncrementUsage;

  public AdConfigUsageDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdConfigUsage = new EntityInsertionAdapter<AdConfigUsage>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an object whose id was never set is not
        // stored with a literal key of 0; OR ABORT makes a constraint violation throw and abandon
        // the statement.
        return "INSERT OR ABORT INTO `adConfigUsage` (`id`,`date`,`count`,`pos_id`,`config_data`,`extra_int1`,`extra_int2`,`extra_int3`,`extra_int4`,`extra_int5`,`extra_int7`,`extra_str1`,`extra_str2`,`extra_str3`,`extra_str4`,`extra_str5`,`extra_str6`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final AdConfigUsage value) {
        // Parameter numbers follow the column list above: 1 is id, 4 is pos_id, 12 to 17 are the
        // extra strings; reordering either side misplaces values.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.date);
        stmt.bindLong(3, value.count);
        // Nullable strings need bindNull, since each placeholder must receive an explicit NULL
        // rather than a Java null string.
        if (value.posId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.posId);
        }
        if (value.configData == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.configData);
        }
        stmt.bindLong(6, value.extraInt1);
        stmt.bindLong(7, value.extraInt2);
        stmt.bindLong(8, value.extraInt3);
        stmt.bindLong(9, value.extraInt4);
        stmt.bindLong(10, value.extraInt5);
        stmt.bindLong(11, value.extraInt7);
        if (value.extraStr1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.extraStr1);
        }
        if (value.extraStr2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.extraStr2);
        }
        if (value.extraStr3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.extraStr3);
        }
        if (value.extraStr4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.extraStr4);
        }
        if (value.extraStr5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.extraStr5);
        }
        if (value.extraStr6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.extraStr6);
        }
      }
    };
    this.__updateAdapterOfAdConfigUsage = new EntityDeletionOrUpdateAdapter<AdConfigUsage>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every column, id included, is overwritten from the object, and the row is chosen by the
        // id bound last. An object whose id matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `adConfigUsage` SET `id` = ?,`date` = ?,`count` = ?,`pos_id` = ?,`config_data` = ?,`extra_int1` = ?,`extra_int2` = ?,`extra_int3` = ?,`extra_int4` = ?,`extra_int5` = ?,`extra_int7` = ?,`extra_str1` = ?,`extra_str2` = ?,`extra_str3` = ?,`extra_str4` = ?,`extra_str5` = ?,`extra_str6` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final AdConfigUsage value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.date);
        stmt.bindLong(3, value.count);
        if (value.posId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.posId);
        }
        if (value.configData == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.configData);
        }
        stmt.bindLong(6, value.extraInt1);
        stmt.bindLong(7, value.extraInt2);
        stmt.bindLong(8, value.extraInt3);
        stmt.bindLong(9, value.extraInt4);
        stmt.bindLong(10, value.extraInt5);
        stmt.bindLong(11, value.extraInt7);
        if (value.extraStr1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.extraStr1);
        }
        if (value.extraStr2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.extraStr2);
        }
        if (value.extraStr3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.extraStr3);
        }
        if (value.extraStr4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.extraStr4);
        }
        if (value.extraStr5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.extraStr5);
        }
        if (value.extraStr6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.extraStr6);
        }
        // Parameter 18 is the WHERE id, so the row is found by the same id written into column 1.
        stmt.bindLong(18, value.id);
      }
    };
    this.__preparedStmtOfUpdateUsageCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SQLite matches table names without regard to case, so adconfigusage here is the same
        // table the adapters call adConfigUsage.
        final String query = "update adconfigusage set count = ? where pos_id =?";
        return query;
      }
    };
    this.__preparedStmtOfIncrementUsage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Adding 1 inside SQL reads and writes the count in one statement, with no separate read
        // from Java; for example a stored 4 becomes 5.
        final String query = "update adconfigusage set count = count +1 where pos_id = ?";
        return query;
      }
    };
  }

  @Override
  public void updateUsage(final AdConfigUsage adConfigUsage) {
    // Guards against calling this blocking method from inside a coroutine (suspending)
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the change
      // back.
      __updateAdapterOfAdConfigUsage.handle(adConfigUsage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUsageCount(final String pos_id, final int usage_count) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder before the transaction starts, and the outer
    // finally always gives it back, even if binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUsageCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, usage_count);
    _argIndex = 2;
    // A null pos_id binds NULL, and the comparison pos_id = NULL is never true in SQL, so the
    // update then changes no row.
    if (pos_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pos_id);
    }
    try {
      __db.beginTransaction();
      try {
        // The number of changed rows is discarded, so a pos_id with no row goes unnoticed by the
        // caller.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUsageCount.release(_stmt);
    }
  }

  @Override
  public long insertUsage(final AdConfigUsage usage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the new row. A constraint violation throws instead of returning, and
      // the transaction is then rolled back.
      final long _result = __insertionAdapterOfAdConfigUsage.insertAndReturnId(usage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AdConfigUsage getUsageByPosId(final String pos_id) {
    // Without ORDER BY, if several rows share a pos_id, which one LIMIT 1 returns is up to SQLite.
    final String _sql = "select * from AdConfigUsage where pos_id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null pos_id the query matches nothing, so the method returns null.
    if (pos_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pos_id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the caller's thread with no cancellation signal and without copying the
    // cursor into memory.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, and a missing column
      // throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_id");
      final int _cursorIndexOfConfigData = CursorUtil.getColumnIndexOrThrow(_cursor, "config_data");
      final int _cursorIndexOfExtraInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_int1");
      final int _cursorIndexOfExtraInt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_int2");
      final int _cursorIndexOfExtraInt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_int3");
      final int _cursorIndexOfExtraInt4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_int4");
      final int _cursorIndexOfExtraInt5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_int5");
      final int _cursorIndexOfExtraInt7 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_int7");
      final int _cursorIndexOfExtraStr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_str1");
      final int _cursorIndexOfExtraStr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_str2");
      final int _cursorIndexOfExtraStr3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_str3");
      final int _cursorIndexOfExtraStr4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_str4");
      final int _cursorIndexOfExtraStr5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_str5");
      final int _cursorIndexOfExtraStr6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_str6");
      final AdConfigUsage _result;
      // Only the first row is read; each nullable text column is checked with isNull so SQL NULL
      // stays Java null.
      if (_cursor.moveToFirst()) {
        _result = new AdConfigUsage();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.date = _cursor.getLong(_cursorIndexOfDate);
        _result.count = _cursor.getInt(_cursorIndexOfCount);
        if (_cursor.isNull(_cursorIndexOfPosId)) {
          _result.posId = null;
        } else {
          _result.posId = _cursor.getString(_cursorIndexOfPosId);
        }
        if (_cursor.isNull(_cursorIndexOfConfigData)) {
          _result.configData = null;
        } else {
          _result.configData = _cursor.getString(_cursorIndexOfConfigData);
        }
        _result.extraInt1 = _cursor.getInt(_cursorIndexOfExtraInt1);
        _result.extraInt2 = _cursor.getInt(_cursorIndexOfExtraInt2);
        _result.extraInt3 = _cursor.getInt(_cursorIndexOfExtraInt3);
        _result.extraInt4 = _cursor.getInt(_cursorIndexOfExtraInt4);
        _result.extraInt5 = _cursor.getInt(_cursorIndexOfExtraInt5);
        _result.extraInt7 = _cursor.getInt(_cursorIndexOfExtraInt7);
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
        if (_cursor.isNull(_cursorIndexOfExtraStr4)) {
          _result.extraStr4 = null;
        } else {
          _result.extraStr4 = _cursor.getString(_cursorIndexOfExtraStr4);
        }
        if (_cursor.isNull(_cursorIndexOfExtraStr5)) {
          _result.extraStr5 = null;
        } else {
          _result.extraStr5 = _cursor.getString(_cursorIndexOfExtraStr5);
        }
        if (_cursor.isNull(_cursorIndexOfExtraStr6)) {
          _result.extraStr6 = null;
        } else {
          _result.extraStr6 = _cursor.getString(_cursorIndexOfExtraStr6);
        }
      } else {
        // No matching row gives null rather than an empty object, so callers must check before
        // use.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query object happen on every path, including
      // an exception while reading.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void incrementUsage(final String pos_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementUsage.acquire();
    int _argIndex = 1;
    if (pos_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pos_id);
    }
    try {
      __db.beginTransaction();
      try {
        // As with updateUsageCount, a pos_id without a row leaves the table unchanged and no error
        // is raised.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfIncrementUsage.release(_stmt);
    }
  }

  /**
   * Returns an empty list because every column maps directly to a long, int or String and needs no
   * type converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
