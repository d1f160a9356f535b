/*
 * Implements AdUsageDao over a RoomDatabase. insert runs an INSERT OR REPLACE in its own
 * transaction, which rolls back if binding or execution throws. queryByDate maps matching rows
 * into AdUsageData objects through setters. Both methods assert they are not inside a suspending
 * transaction, and the query closes its cursor and releases its statement in finally.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braranor.bose.dataprovider.database.data.AdUsageData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdUsageDaoImpl extends AdUsageDao {
  public final RoomDatabase __db;

  // Built once in the constructor and reused for every insert.
  public final EntityInsertionAdapter<AdUsageData> __insertionAdapterOfAdUsageData;

  public AdUsageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdUsageData = new EntityInsertionAdapter<AdUsageData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL whenever the bound id is 0, so a new AdUsageData with id 0 sends
        // NULL while one with id 7 sends 7.
        return "INSERT OR REPLACE INTO `ad_usage_data` (`id`,`date`,`splash`,`feeds`,`download`,`creator`,`image_detail`,`daily_reward`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AdUsageData value) {
        stmt.bindLong(1, value.getId());
        // date is the only nullable column; the six counters always bind as longs.
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        stmt.bindLong(3, value.getSplash());
        stmt.bindLong(4, value.getFeeds());
        stmt.bindLong(5, value.getDownload());
        stmt.bindLong(6, value.getCreator());
        stmt.bindLong(7, value.getImage_detail());
        stmt.bindLong(8, value.getDaily_reward());
      }
    };
  }

  // A failure inside the adapter skips setTransactionSuccessful, so endTransaction rolls the
  // insert back.
  @Override
  public void insert(final AdUsageData adUsageData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdUsageData.insert(adUsageData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AdUsageData> queryByDate(final String timeString) {
    final String _sql = "SELECT * FROM ad_usage_data WHERE date=? ORDER BY id ASC limit 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null timeString binds NULL, which date= never matches, so the list comes back empty.
    if (timeString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeString);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSplash = CursorUtil.getColumnIndexOrThrow(_cursor, "splash");
      final int _cursorIndexOfFeeds = CursorUtil.getColumnIndexOrThrow(_cursor, "feeds");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfImageDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "image_detail");
      final int _cursorIndexOfDailyReward = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_reward");
      final List<AdUsageData> _result = new ArrayList<AdUsageData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdUsageData _item;
        // Each row is built with the no-argument constructor and then filled field by field
        // through setters.
        _item = new AdUsageData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final int _tmpSplash;
        _tmpSplash = _cursor.getInt(_cursorIndexOfSplash);
        _item.setSplash(_tmpSplash);
        final int _tmpFeeds;
        _tmpFeeds = _cursor.getInt(_cursorIndexOfFeeds);
        _item.setFeeds(_tmpFeeds);
        final int _tmpDownload;
        _tmpDownload = _cursor.getInt(_cursorIndexOfDownload);
        _item.setDownload(_tmpDownload);
        final int _tmpCreator;
        _tmpCreator = _cursor.getInt(_cursorIndexOfCreator);
        _item.setCreator(_tmpCreator);
        final int _tmpImage_detail;
        _tmpImage_detail = _cursor.getInt(_cursorIndexOfImageDetail);
        _item.setImage_detail(_tmpImage_detail);
        final int _tmpDaily_reward;
        _tmpDaily_reward = _cursor.getInt(_cursorIndexOfDailyReward);
        _item.setDaily_reward(_tmpDaily_reward);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and statement are freed even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no dependent types, as an immutable empty list.
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
