/*
 * Room entity for the apk_info table, with one row per download record. The row id is generated on
 * insert, and nothing here gives the extra string and int columns a meaning.
 */
package ad.download.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "apk_info")
public class DownloadInfo {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long rowId;

    /**
     * Several Java field names differ from their column names, so queries must use the column
     * names, such as name and dt.
     */
    @ColumnInfo(name = "enqueueId")
    public long enqueueId;

    @ColumnInfo(name = "name")
    public String fileName;

    @ColumnInfo(name = "path")
    public String path;

    @ColumnInfo(name = "state")
    public int state;

    @ColumnInfo(name = "dt")
    public long downloadTime;

    @ColumnInfo(name = "extra_str1")
    public String extraStr1;

    @ColumnInfo(name = "extra_str2")
    public String extraStr2;

    @ColumnInfo(name = "extra_str3")
    public String extraStr3;

    @ColumnInfo(name = "extra_int1")
    public int extraInt1;

    @ColumnInfo(name = "extra_int2")
    public int extraInt2;

    @ColumnInfo(name = "extra_int3")
    public int extraInt3;

}
