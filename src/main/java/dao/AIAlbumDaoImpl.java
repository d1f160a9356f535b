/*
 * Implements AIAlbumDao over a RoomDatabase, with a reusable insert adapter and a shared DELETE
 * statement both built once in the constructor. Each write runs in a transaction that commits only
 * if the statement finishes without throwing. Each read acquires a RoomSQLiteQuery, maps every
 * cursor row into an AIAlbumData through its eight-argument constructor, and frees its resources
 * in finally. The live variant hands the mapping to the invalidation tracker, which reruns it
 * whenever AIAlbumData changes. Every synchronous method first asserts it is not inside a
 * suspending transaction.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braranor.bose.dataprovider.database.data.AIAlbumData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AIAlbumDaoImpl extends AIAlbumDao {
  // Database every statement runs on; the transactions begun in this class are opened and ended on
  // it.
  public final RoomDatabase __db;

  // Its SQL lists eight columns in the same order in which bind fills placeholders 1 to 8.
  public final EntityInsertionAdapter<AIAlbumData> __insertionAdapterOfAIAlbumData;

  // Acquired and released around each deleteAll so that one compiled statement is reused across
  // calls.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AIAlbumDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAIAlbumData = new EntityInsertionAdapter<AIAlbumData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AIAlbumData` (`id`,`cover`,`title`,`photoCount`,`sortNo`,`category`,`status`,`orderType`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // id, cover and title bind SQL NULL when null because bindString does not accept null, while
      // the five int fields always bind as longs.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final AIAlbumData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCover() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCover());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getPhotoCount());
        stmt.bindLong(5, value.getSortNo());
        stmt.bindLong(6, value.getCategory());
        stmt.bindLong(7, value.getStatus());
        stmt.bindLong(8, value.getOrderType());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AIAlbumData";
        return _query;
      }
    };
  }

  // Removes every row in one transaction; release in finally returns the statement even when the
  // delete throws, and ending without setTransactionSuccessful rolls the delete back.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // If the adapter throws, setTransactionSuccessful is never reached and endTransaction rolls the
  // insert back.
  @Override
  public void insert(final AIAlbumData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAIAlbumData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All rows go in one transaction, so a failure partway through leaves none of the list written.
  @Override
  public void insertAll(final List<AIAlbumData> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAIAlbumData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking read: column indices are resolved by name once before the loop, and
  // getColumnIndexOrThrow throws if a column is absent.
  @Override
  public List<AIAlbumData> getAll() {
    final String _sql = "SELECT * FROM AIAlbumData ORDER BY sortNo ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photoCount");
      final int _cursorIndexOfSortNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNo");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      // Capacity comes from the row count, so 12 rows preallocate 12 slots.
      final List<AIAlbumData> _result = new ArrayList<AIAlbumData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AIAlbumData _item;
        final String _tmpId;
        // The three text columns map SQL NULL to Java null before the constructor call.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpPhotoCount;
        _tmpPhotoCount = _cursor.getInt(_cursorIndexOfPhotoCount);
        final int _tmpSortNo;
        _tmpSortNo = _cursor.getInt(_cursorIndexOfSortNo);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        _item = new AIAlbumData(_tmpId,_tmpCover,_tmpTitle,_tmpPhotoCount,_tmpSortNo,_tmpCategory,_tmpStatus,_tmpOrderType);
        _result.add(_item);
      }
      // An empty table gives an empty list, not null.
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The query is acquired once here and reused on every rerun, so it is released in finalize
  // rather than after each call.
  @Override
  public LiveData<List<AIAlbumData>> getAllLive() {
    final String _sql = "SELECT * FROM AIAlbumData ORDER BY sortNo ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches the AIAlbumData table and recomputes while observed; false means the
    // callable runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AIAlbumData"}, false, new Callable<List<AIAlbumData>>() {
      @Override
      public List<AIAlbumData> call() throws Exception {
        // Same mapping as getAll, but only the cursor is closed here because the statement must
        // survive for the next invalidation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photoCount");
          final int _cursorIndexOfSortNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNo");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
          final List<AIAlbumData> _result = new ArrayList<AIAlbumData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AIAlbumData _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpPhotoCount;
            _tmpPhotoCount = _cursor.getInt(_cursorIndexOfPhotoCount);
            final int _tmpSortNo;
            _tmpSortNo = _cursor.getInt(_cursorIndexOfSortNo);
            final int _tmpCategory;
            _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpOrderType;
            _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
            _item = new AIAlbumData(_tmpId,_tmpCover,_tmpTitle,_tmpPhotoCount,_tmpSortNo,_tmpCategory,_tmpStatus,_tmpOrderType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the callable is garbage-collected, returning the shared query to Room's pool.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Without ORDER BY, several rows sharing a category leave unspecified which one is returned, and
  // only the first row is read.
  @Override
  public AIAlbumData getByCategory(final String category) {
    final String _sql = "SELECT * FROM AIAlbumData WHERE category=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category binds SQL NULL, and category=NULL matches no row, so the result is null.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photoCount");
      final int _cursorIndexOfSortNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNo");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final AIAlbumData _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpPhotoCount;
        _tmpPhotoCount = _cursor.getInt(_cursorIndexOfPhotoCount);
        final int _tmpSortNo;
        _tmpSortNo = _cursor.getInt(_cursorIndexOfSortNo);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        _result = new AIAlbumData(_tmpId,_tmpCover,_tmpTitle,_tmpPhotoCount,_tmpSortNo,_tmpCategory,_tmpStatus,_tmpOrderType);
      } else {
        // No match yields null, as the @Nullable contract allows.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no dependent types, as an immutable empty list.
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
