/*
 * Implements ReportFailedDao over a RoomDatabase: the constructor builds the insert and delete
 * adapters once, each write runs in its own transaction, and the query reads cursor rows into new
 * ReportFailedData objects. All three operations map rowId, dataType and reportData to the columns
 * id, dataType and reportData.
 */
package app.report;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.report2.ReportFailedData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReportFailedDaoImpl implements ReportFailedDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<ReportFailedData> __insertionAdapterOfReportFailedData;

    public final EntityDeletionOrUpdateAdapter<ReportFailedData> __deletionAdapterOfReportFailedData;

    public ReportFailedDaoImpl(@NonNull RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfReportFailedData = new EntityInsertionAdapter<ReportFailedData>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif turns a rowId of 0 into NULL, so the database picks the id of an unsaved
                // object; a nonzero rowId is inserted as given, and OR ABORT makes a constraint
                // failure throw.
                return "INSERT OR ABORT INTO `report_failed_data` (`id`,`dataType`,`reportData`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, ReportFailedData value) {
                statement.bindLong(1, value.rowId);
                statement.bindLong(2, value.dataType);
                // A null reportData is stored as SQL NULL and read back as null by
                // queryByDataType.
                if (value.reportData == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.reportData);
                }
            }
        };
        this.__deletionAdapterOfReportFailedData = new EntityDeletionOrUpdateAdapter<ReportFailedData>(db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `report_failed_data` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, ReportFailedData value) {
                // Only the id is matched, so the other fields of the passed object are ignored and
                // an id with no row deletes nothing without error.
                statement.bindLong(1, value.rowId);
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // The entity needs no type converters.
        return Collections.emptyList();
    }

    @Override
    public long insert(final ReportFailedData data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the id the database gave the new row.
            final long _result = __insertionAdapterOfReportFailedData.insertAndReturnId(data);
            // Reached only when the insert did not throw; otherwise endTransaction rolls the
            // insert back and the exception propagates.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final ReportFailedData data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfReportFailedData.handle(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ReportFailedData> queryByDataType(final int type) {
        final String _sql = "select * from report_failed_data where dataType = ?";
        // Borrows a pooled query with one bound argument; the finally block releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Throws if the result lacks any of the three columns.
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
            final int _cursorIndexOfReportData = CursorUtil.getColumnIndexOrThrow(_cursor, "reportData");
            // Sized from the row count; no matching rows yield an empty list, not null.
            final List<ReportFailedData> _result = new ArrayList<ReportFailedData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReportFailedData _item;
                _item = new ReportFailedData();
                _item.rowId = _cursor.getLong(_cursorIndexOfRowId);
                _item.dataType = _cursor.getInt(_cursorIndexOfDataType);
                if (_cursor.isNull(_cursorIndexOfReportData)) {
                    _item.reportData = null;
                } else {
                    _item.reportData = _cursor.getString(_cursorIndexOfReportData);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to the pool even when mapping
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
