/*
 * A Room row of per-day counters, one int per ad placement, with getters and setters that Room and
 * callers use to read and change them.
 */
package com.braranor.bose.dataprovider.database.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Ad use counted per day (ad_usage_data table): one counter per ad place.
 */
@Entity(tableName = "ad_usage_data")
public class AdUsageData {
    /**
     * With autoGenerate, an id of 0 lets Room assign the next row id on insert; a nonzero id is
     * stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    /**
     * date is a plain String column that the table does not make unique, so one day can have
     * several rows unless callers look it up before inserting.
     */
    public String date;
    public int splash;
    public int feeds;
    public int download;
    public int creator;
    public int image_detail;
    public int daily_reward;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public int getSplash() { return splash; }
    public void setSplash(int splash) { this.splash = splash; }
    public int getFeeds() { return feeds; }
    public void setFeeds(int feeds) { this.feeds = feeds; }
    public int getDownload() { return download; }
    public void setDownload(int download) { this.download = download; }
    public int getCreator() { return creator; }
    public void setCreator(int creator) { this.creator = creator; }
    public int getImage_detail() { return image_detail; }
    public void setImage_detail(int image_detail) { this.image_detail = image_detail; }
    public int getDaily_reward() { return daily_reward; }
    public void setDaily_reward(int daily_reward) { this.daily_reward = daily_reward; }
}
