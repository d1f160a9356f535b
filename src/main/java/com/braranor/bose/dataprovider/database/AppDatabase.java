package com.braranor.bose.dataprovider.database;

import androidx.annotation.NonNull;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.braranor.bose.dataprovider.database.data.AIAlbumData;
import com.braranor.bose.dataprovider.database.data.AdUsageData;
import com.braranor.bose.dataprovider.database.data.FeatureNameData;
import com.braranor.bose.dataprovider.database.data.ModelData;

import converter.DatabaseTypeConverters;

import dao.AdUsageDao;
import dao.AIAlbumDao;
import dao.FeatureNameDao;
import dao.ModelDao;

/**
 * Bumping version without a matching Migration makes Room fail on open for existing installs,
 * unless destructive migration is configured elsewhere.
 */
@Database(entities = {
        ModelData.class,
        FeatureNameData.class,
        AIAlbumData.class,
        AdUsageData.class
}, version = 4, exportSchema = false)
@TypeConverters(DatabaseTypeConverters.class)
public abstract class AppDatabase extends RoomDatabase {
    // Each DAO getter returns one shared instance per database object.
    @NonNull
    public abstract ModelDao getModelDao();

    @NonNull
    public abstract FeatureNameDao getFeatureNameDao();

    @NonNull
    public abstract AIAlbumDao getAiAlbumDao();

    @NonNull
    public abstract AdUsageDao getAdUsageDao();
}
