/*
 * Holds one album's display data (cover, title, count, sort and status values) as a Room table
 * row, with public fields and read-only getters.
 */
package com.braranor.bose.dataprovider.database.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One AI album, one row per category (AIAlbumData table); AIAlbumDaoImpl builds it through the
 * constructor in column order.
 */
@Entity(tableName = "AIAlbumData")
public class AIAlbumData {
    public String id;
    public String cover;
    public String title;
    public int photoCount;
    public int sortNo;
    /**
     * category is the primary key, so two albums with the same category cannot both be stored,
     * while id has no uniqueness rule in the table.
     */
    @PrimaryKey
    public int category;
    public int status;
    public int orderType;

    /**
     * Room uses this constructor when reading rows and matches parameters to columns by name, so
     * renaming a parameter breaks the mapping.
     */
    public AIAlbumData(String id, String cover, String title, int photoCount, int sortNo, int category, int status, int orderType) {
        this.id = id;
        this.cover = cover;
        this.title = title;
        this.photoCount = photoCount;
        this.sortNo = sortNo;
        this.category = category;
        this.status = status;
        this.orderType = orderType;
    }

    public String getId() { return id; }
    public String getCover() { return cover; }
    public String getTitle() { return title; }
    public int getPhotoCount() { return photoCount; }
    public int getSortNo() { return sortNo; }
    public int getCategory() { return category; }
    public int getStatus() { return status; }
    public int getOrderType() { return orderType; }
}
