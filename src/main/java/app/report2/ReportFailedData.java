/*
 * Room entity for the report_failed_data table, with one row for each report: its type and its
 * payload.
 */
package app.report2;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 上报失败的数据
 */
@Entity(tableName = "report_failed_data")
public class ReportFailedData {

    /**
     * Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long rowId;

    /**
     * 数据类型
     */
    @ColumnInfo(name = "dataType")
    public int dataType;

    /**
     * 上报数据
     */
    @ColumnInfo(name = "reportData")
    public String reportData;
}
