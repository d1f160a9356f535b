/*
 * Implements the event-frequency DAO on a Room database, mapping AdEventFrequency objects to rows
 * of the AdEventFrequency table. The constructor prepares an insert adapter and an update adapter
 * that bind all seven fields by position. getEventFrequency finds a row by pos_id, level and event
 * type together; the two writes each run in their own transaction. Insert does not report the new
 * id, so a row is normally read back through getEventFrequency before it is updated by id.
 */
package app.ad.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import entity.AdEventFrequency;

public final class AdEventFrequencyDaoImpl implements AdEventFrequencyDao {
    /**
     * Database on which both adapters and the lookup query run.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<AdEventFrequency> __insertionAdapterOfAdEventFrequency;

    public final EntityDeletionOrUpdateAdapter<AdEventFrequency> __updateAdapterOfAdEventFrequency;

    public AdEventFrequencyDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAdEventFrequency = new EntityInsertionAdapter<AdEventFrequency>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an object with an unset id is not written
                // with key 0; OR ABORT makes a constraint failure throw.
                return "INSERT OR ABORT INTO `AdEventFrequency` (`id`,`pos_id`,`level`,`event_type`,`event_count`,`event_time`,`config_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                          final AdEventFrequency value) {
                // Parameter order must match the column list: id, pos_id, level, event_type,
                // event_count, event_time, config_time.
                stmt.bindLong(1, value.id);
                if (value.posId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.posId);
                }
                stmt.bindLong(3, value.level);
                stmt.bindLong(4, value.eventType);
                stmt.bindLong(5, value.eventCount);
                stmt.bindLong(6, value.eventTime);
                stmt.bindLong(7, value.configTime);
            }
        };
        this.__updateAdapterOfAdEventFrequency = new EntityDeletionOrUpdateAdapter<AdEventFrequency>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // All columns are rewritten from the object; the row is picked by the id bound
                // again as parameter 8. An id that matches no row updates nothing.
                return "UPDATE OR ABORT `AdEventFrequency` SET `id` = ?,`pos_id` = ?,`level` = ?,`event_type` = ?,`event_count` = ?,`event_time` = ?,`config_time` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                          final AdEventFrequency value) {
                stmt.bindLong(1, value.id);
                if (value.posId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.posId);
                }
                stmt.bindLong(3, value.level);
                stmt.bindLong(4, value.eventType);
                stmt.bindLong(5, value.eventCount);
                stmt.bindLong(6, value.eventTime);
                stmt.bindLong(7, value.configTime);
                stmt.bindLong(8, value.id);
            }
        };
    }

    @Override
    public AdEventFrequency getEventFrequency(final String posId, final int level,
                                              final int eventType) {
        // All three conditions must match. For example, pos_id "a", level 2 and event type 1 does
        // not return a row stored with level 3.
        final String _sql = "select * from AdEventFrequency where pos_id = ? and level = ? and event_type = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null posId binds NULL, which never equals anything in SQL, so the lookup then returns
        // null.
        if (posId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, posId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, level);
        _argIndex = 3;
        _statement.bindLong(_argIndex, eventType);
        __db.assertNotSuspendingTransaction();
        // Blocking read on the calling thread; the assertion above throws if that thread is inside
        // a suspending transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_id");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
            final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "event_count");
            final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "event_time");
            final int _cursorIndexOfConfigTime = CursorUtil.getColumnIndexOrThrow(_cursor, "config_time");
            final AdEventFrequency _result;
            // Only the first matching row is read; the two time fields are read as long and the
            // counters as int.
            if (_cursor.moveToFirst()) {
                _result = new AdEventFrequency();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfPosId)) {
                    _result.posId = null;
                } else {
                    _result.posId = _cursor.getString(_cursorIndexOfPosId);
                }
                _result.level = _cursor.getInt(_cursorIndexOfLevel);
                _result.eventType = _cursor.getInt(_cursorIndexOfEventType);
                _result.eventCount = _cursor.getInt(_cursorIndexOfEventCount);
                _result.eventTime = _cursor.getLong(_cursorIndexOfEventTime);
                _result.configTime = _cursor.getLong(_cursorIndexOfConfigTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateEventFrequency(final AdEventFrequency adEventFrequency) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An exception in handle skips setTransactionSuccessful, so endTransaction rolls the
            // update back.
            __updateAdapterOfAdEventFrequency.handle(adEventFrequency);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertEventFrequency(final AdEventFrequency adEventFrequency) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Uses insert rather than insertAndReturnId, so the new row id is not returned and the
            // passed object keeps its old id.
            __insertionAdapterOfAdEventFrequency.insert(adEventFrequency);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empty because every field is a primitive or String that Room binds directly.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
