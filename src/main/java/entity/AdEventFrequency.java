/*
 * A Room entity that counts events per ad position, level and event type, with the event's time
 * and the config's time alongside.
 */
package entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * How often an event happened for one ad position, rule level and event type (table
 * AdEventFrequency); DisplayLimiter counts and checks it.
 */
@Entity(tableName = "AdEventFrequency")
public class AdEventFrequency {
    /**
     * An id of 0 on insert lets SQLite assign it.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "pos_id")
    public String posId;
    public int level;
    @ColumnInfo(name = "event_type")
    public int eventType;
    @ColumnInfo(name = "event_count")
    public int eventCount;
    @ColumnInfo(name = "event_time")
    public long eventTime;
    @ColumnInfo(name = "config_time")
    public long configTime;

    /**
     * Overwrites the count. It does not add to it.
     */
    public void setCount(int count) {
        this.eventCount = count;
    }
}
