/*
 * A Room entity that is also the Gson shape of each item in ModelResp, so one class carries
 * catalogue entries from the response into the table.
 */
package com.braranor.bose.dataprovider.database.data;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One AI model of the backend's catalogue (md/list), cached in the ModelData table.
 */
@Entity(tableName = "ModelData")
public class ModelData {
    /**
     * Rows are unique by id; an item whose JSON has no id keeps the field's default of 0.
     */
    @PrimaryKey
    public int id;
    /**
     * Boxed so that an absent value stays null rather than 0, which Room stores in a nullable
     * column.
     */
    public Integer type;
    public String name;
    public String icon;
    public String code;
    public String hashCode;
    public String config;
    public String sortBy;
    public Integer isDeleted;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    @Nullable public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getHashCode() { return hashCode; }
    public void setHashCode(String hashCode) { this.hashCode = hashCode; }
    public String getConfig() { return config; }
    public void setConfig(String config) { this.config = config; }
    public String getSortBy() { return sortBy; }
    public void setSortBy(String sortBy) { this.sortBy = sortBy; }
    @Nullable public Integer getIsDeleted() { return isDeleted; }
    public void setIsDeleted(Integer isDeleted) { this.isDeleted = isDeleted; }
}
