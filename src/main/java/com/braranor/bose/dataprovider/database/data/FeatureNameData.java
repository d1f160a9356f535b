/*
 * A Room entity that also serves as the Gson model of each item in FeatureNamesResp, so server
 * JSON fields map straight onto the columns.
 */
package com.braranor.bose.dataprovider.database.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One feature name of the backend (feature/names), cached in the FeatureNameData table by code.
 */
@Entity(tableName = "FeatureNameData")
public class FeatureNameData {
    /**
     * Boxed Integers let a field missing from the JSON stay null instead of becoming 0, and Room
     * stores those nulls as NULL columns.
     */
    public Integer id;
    public Integer type;
    public Integer category;
    public String icon;
    public String name;
    @PrimaryKey
    @NonNull
    public String code = "";
    /**
     * hashCode here is a data column and has no link to Object.hashCode().
     */
    public String hashCode;
    public String config;
    public Integer isDeleted;

    @Nullable public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    @Nullable public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    @Nullable public Integer getCategory() { return category; }
    public void setCategory(Integer category) { this.category = category; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    @NonNull public String getCode() { return code; }
    public void setCode(@NonNull String code) { this.code = code; }
    public String getHashCode() { return hashCode; }
    public void setHashCode(String hashCode) { this.hashCode = hashCode; }
    public String getConfig() { return config; }
    public void setConfig(String config) { this.config = config; }
    @Nullable public Integer getIsDeleted() { return isDeleted; }
    public void setIsDeleted(Integer isDeleted) { this.isDeleted = isDeleted; }
}
