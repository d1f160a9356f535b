/*
 * A Room entity: one row per stored ad config, with its position id, the config text, a date and a
 * count, plus spare integer and string columns. Room maps the public fields to columns, and the
 * field name is the column name unless @ColumnInfo says otherwise.
 */
package entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Cached ad config of one ad position (table adConfigUsage): the config as received, when it was
 * stored, and how often it was used.
 */
@Entity(tableName = "adConfigUsage")
public class AdConfigUsage {
    /**
     * autoGenerate means an id of 0 on insert lets SQLite assign the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long date;
    public int count;
    @ColumnInfo(name = "pos_id")
    public String posId;
    /**
     * Stores the config text as given. This entity does no encoding or decoding.
     */
    @ColumnInfo(name = "config_data")
    public String configData;
    @ColumnInfo(name = "extra_int1")
    public int extraInt1;
    @ColumnInfo(name = "extra_int2")
    public int extraInt2;
    @ColumnInfo(name = "extra_int3")
    public int extraInt3;
    @ColumnInfo(name = "extra_int4")
    public int extraInt4;
    @ColumnInfo(name = "extra_int5")
    public int extraInt5;
    @ColumnInfo(name = "extra_int7")
    public int extraInt7;
    @ColumnInfo(name = "extra_str1")
    public String extraStr1;
    @ColumnInfo(name = "extra_str2")
    public String extraStr2;
    @ColumnInfo(name = "extra_str3")
    public String extraStr3;
    @ColumnInfo(name = "extra_str4")
    public String extraStr4;
    @ColumnInfo(name = "extra_str5")
    public String extraStr5;
    @ColumnInfo(name = "extra_str6")
    public String extraStr6;
}
