/*
 * Declares the Room database: four entity tables at schema version 2 and an abstract accessor per
 * DAO, which the generated subclass implements.
 */
package com.braranor.ads.config.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.ad.db.AdConfigUsageDao;
import app.ad.db.AdEventFrequencyDao;
import app.db.ApkInfoDao;
import app.report.ReportFailedDao;

import app.report2.ReportFailedData;
import ad.download.db.DownloadInfo;
import entity.AdConfigUsage;
import entity.AdEventFrequency;

/**
 * exportSchema is false, so Room writes no schema file; the version here must equal the one given
 * to the open helper's delegate.
 */
@Database(entities = {AdConfigUsage.class, AdEventFrequency.class, DownloadInfo.class, ReportFailedData.class},
        version = 2, exportSchema = false)
public abstract class BSDataBase extends RoomDatabase {
    public abstract ApkInfoDao apkInfoDao();

    public abstract AdConfigUsageDao adConfigUsageDao();

    public abstract AdEventFrequencyDao adLoadFrequencyDao();

    public abstract ReportFailedDao reportFailedDataDao();
}
