/*
 * Room-generated implementation of BSDataBase. createOpenHelper supplies the callbacks that
 * create, drop, open and validate the four tables. createInvalidationTracker watches the same
 * tables, and clearAllTables empties them. Each DAO accessor builds its implementation on first
 * use and caches it in a volatile field. The table names, column lists and identity hash appear in
 * several methods and must stay consistent with one another.
 */
package com.braranor.ads.config.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ad.db.AdConfigUsageDao;
import app.ad.db.AdConfigUsageDaoImpl;
import app.ad.db.AdEventFrequencyDao;
import app.ad.db.AdEventFrequencyDaoImpl;
import app.db.ApkInfoDao;
import app.db.ApkInfoDaoImpl;
import app.report.ReportFailedDao;
import app.report.ReportFailedDaoImpl;

public final class BSDataBase_Impl extends BSDataBase {
    /**
     * Volatile so that a DAO created under the lock in its accessor is visible to threads that
     * read it on the unlocked fast path.
     */
    public volatile ApkInfoDao apkInfoDao;

    public volatile AdConfigUsageDao adConfigUsageDao;

    public volatile AdEventFrequencyDao adLoadFrequencyDao;

    public volatile ReportFailedDao reportFailedDataDao;

    /**
     * Builds the SQLite open helper: RoomOpenHelper wraps the delegate below, which does the
     * schema work, and the factory from the configuration creates the actual helper.
     */
    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // The 2 passed to the delegate is the schema version and must match the version in the
        // @Database annotation on BSDataBase.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Every CREATE statement must describe exactly the columns, types and NOT NULL
                // rules that onValidateSchema expects. Any difference makes validation fail on the
                // next open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `adConfigUsage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `count` INTEGER NOT NULL, `pos_id` TEXT, `config_data` TEXT, `extra_int1` INTEGER NOT NULL, `extra_int2` INTEGER NOT NULL, `extra_int3` INTEGER NOT NULL, `extra_int4` INTEGER NOT NULL, `extra_int5` INTEGER NOT NULL, `extra_int7` INTEGER NOT NULL, `extra_str1` TEXT, `extra_str2` TEXT, `extra_str3` TEXT, `extra_str4` TEXT, `extra_str5` TEXT, `extra_str6` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `AdEventFrequency` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pos_id` TEXT, `level` INTEGER NOT NULL, `event_type` INTEGER NOT NULL, `event_count` INTEGER NOT NULL, `event_time` INTEGER NOT NULL, `config_time` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `apk_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enqueueId` INTEGER NOT NULL, `dt` INTEGER NOT NULL, `state` INTEGER NOT NULL, `path` TEXT, `name` TEXT, `extra_int1` INTEGER NOT NULL, `extra_int2` INTEGER NOT NULL, `extra_int3` INTEGER NOT NULL, `extra_str1` TEXT, `extra_str2` TEXT, `extra_str3` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `report_failed_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dataType` INTEGER NOT NULL, `reportData` TEXT)");
                // The master table holds one row keyed by a fixed id; INSERT OR REPLACE keeps it
                // at one row if creation runs again. Its hash must equal the first hash passed to
                // RoomOpenHelper at the end of this call.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'df07047c5044e8e5656a3e0da0a4d95d')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Used when the schema is rebuilt destructively: all four tables are dropped, then
                // each registered callback hears onDestructiveMigration on the same db handle.
                db.execSQL("DROP TABLE IF EXISTS `adConfigUsage`");
                db.execSQL("DROP TABLE IF EXISTS `AdEventFrequency`");
                db.execSQL("DROP TABLE IF EXISTS `apk_info`");
                db.execSQL("DROP TABLE IF EXISTS `report_failed_data`");
                // Reads mCallbacks once into a local, so the null check and the loop see the same
                // list even if the field is reassigned in between.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialised on this handle,
                // and callbacks run last, so a callback's onOpen sees a database that is fully
                // wired.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers before any migration alters the tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing to restore after a migration.
            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            // Checks the live schema table by table: builds the expected TableInfo, reads the
            // actual one from db and compares them. The first mismatch returns a failed result
            // whose message holds both forms, and the remaining tables are not checked.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull SupportSQLiteDatabase db) {
                // Capacity 17 equals the column count. Each Column takes a name, a type, a
                // not-null flag, a primary-key position (1 for id, 0 for the rest), a null default
                // and its origin. For example, id is INTEGER, not null, key position 1, and pos_id
                // is TEXT and nullable.
                final HashMap<String, TableInfo.Column> _columnsAdconfigusage = new HashMap<>(17);
                _columnsAdconfigusage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdconfigusage.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdconfigusage.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdconfigusage.put("pos_id", new TableInfo.Column("pos_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdconfigusage.put("config_data", new TableInfo.Column("config_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdconfigusage.put("extra_int1", new TableInfo.Column("extra_int1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdconfigusage.put("extra_int2", new TableInfo.Column("extra_int2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdconfigusage.put("extra_int3", new TableInfo.Column("extra_int3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdconfigusage.put("extra_int4", new TableInfo.Column("extra_int4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdconfigusage.put("extra_int5", new TableInfo.Column("extra_int5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdconfigusage.put("extra_int7", new TableInfo.Column("extra_int7", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdconfigusage.put("extra_str1", new TableInfo.Column("extra_str1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdconfigusage.put("extra_str2", new TableInfo.Column("extra_str2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdconfigusage.put("extra_str3", new TableInfo.Column("extra_str3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdconfigusage.put("extra_str4", new TableInfo.Column("extra_str4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdconfigusage.put("extra_str5", new TableInfo.Column("extra_str5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdconfigusage.put("extra_str6", new TableInfo.Column("extra_str6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // These tables have no foreign keys and no indices, so the empty sets must also
                // match what is read back for equals to succeed.
                final HashSet<TableInfo.ForeignKey> _foreignKeysAdconfigusage = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesAdconfigusage = new HashSet<>(0);
                final TableInfo _infoAdconfigusage = new TableInfo("adConfigUsage", _columnsAdconfigusage, _foreignKeysAdconfigusage, _indicesAdconfigusage);
                // Reads the table as it exists in the open database; a missing table yields info
                // that fails the equals check.
                final TableInfo _existingAdconfigusage = TableInfo.read(db, "adConfigUsage");
                if (!_infoAdconfigusage.equals(_existingAdconfigusage)) {
                    // The message names the table and the class it was declared for, followed by
                    // the expected and found schemas, to aid diagnosis.
                    return new RoomOpenHelper.ValidationResult(false, "adConfigUsage(com.braranor.ads.config.data.model.AdConfigUsage).\n"
                            + " Expected:\n" + _infoAdconfigusage + "\n"
                            + " Found:\n" + _existingAdconfigusage);
                }
                // Seven columns, mirroring the AdEventFrequency CREATE statement: id as key,
                // nullable pos_id, the rest not-null integers.
                final HashMap<String, TableInfo.Column> _columnsAdeventfrequency = new HashMap<>(7);
                _columnsAdeventfrequency.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdeventfrequency.put("pos_id", new TableInfo.Column("pos_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdeventfrequency.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdeventfrequency.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdeventfrequency.put("event_count", new TableInfo.Column("event_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdeventfrequency.put("event_time", new TableInfo.Column("event_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdeventfrequency.put("config_time", new TableInfo.Column("config_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAdeventfrequency = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesAdeventfrequency = new HashSet<>(0);
                final TableInfo _infoAdeventfrequency = new TableInfo("AdEventFrequency", _columnsAdeventfrequency, _foreignKeysAdeventfrequency, _indicesAdeventfrequency);
                final TableInfo _existingAdeventfrequency = TableInfo.read(db, "AdEventFrequency");
                if (!_infoAdeventfrequency.equals(_existingAdeventfrequency)) {
                    return new RoomOpenHelper.ValidationResult(false, "AdEventFrequency(com.braranor.ads.config.data.model.AdLoadFrequency).\n"
                            + " Expected:\n" + _infoAdeventfrequency + "\n"
                            + " Found:\n" + _existingAdeventfrequency);
                }
                // Twelve columns for apk_info; path, name and the extra_str columns are the
                // nullable ones.
                final HashMap<String, TableInfo.Column> _columnsApkInfo = new HashMap<>(12);
                _columnsApkInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApkInfo.put("enqueueId", new TableInfo.Column("enqueueId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApkInfo.put("dt", new TableInfo.Column("dt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApkInfo.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApkInfo.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApkInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApkInfo.put("extra_int1", new TableInfo.Column("extra_int1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApkInfo.put("extra_int2", new TableInfo.Column("extra_int2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApkInfo.put("extra_int3", new TableInfo.Column("extra_int3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApkInfo.put("extra_str1", new TableInfo.Column("extra_str1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApkInfo.put("extra_str2", new TableInfo.Column("extra_str2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApkInfo.put("extra_str3", new TableInfo.Column("extra_str3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysApkInfo = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesApkInfo = new HashSet<>(0);
                final TableInfo _infoApkInfo = new TableInfo("apk_info", _columnsApkInfo, _foreignKeysApkInfo, _indicesApkInfo);
                final TableInfo _existingApkInfo = TableInfo.read(db, "apk_info");
                if (!_infoApkInfo.equals(_existingApkInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "apk_info(com.braranor.ads.download.model.ApkInfoModel).\n"
                            + " Expected:\n" + _infoApkInfo + "\n"
                            + " Found:\n" + _existingApkInfo);
                }
                // Three columns: the id key, a not-null dataType and nullable reportData text.
                final HashMap<String, TableInfo.Column> _columnsReportFailedData = new HashMap<>(3);
                _columnsReportFailedData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReportFailedData.put("dataType", new TableInfo.Column("dataType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReportFailedData.put("reportData", new TableInfo.Column("reportData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysReportFailedData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesReportFailedData = new HashSet<>(0);
                final TableInfo _infoReportFailedData = new TableInfo("report_failed_data", _columnsReportFailedData, _foreignKeysReportFailedData, _indicesReportFailedData);
                final TableInfo _existingReportFailedData = TableInfo.read(db, "report_failed_data");
                if (!_infoReportFailedData.equals(_existingReportFailedData)) {
                    return new RoomOpenHelper.ValidationResult(false, "report_failed_data(com.braranor.ads.analysis.model.ReportFailedData).\n"
                            + " Expected:\n" + _infoReportFailedData + "\n"
                            + " Found:\n" + _existingReportFailedData);
                }
                // Reached only when all four tables equal their expected form.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "df07047c5044e8e5656a3e0da0a4d95d", "0f830bc288ff59dfb8b6d16cc0361b01");
        // The helper configuration takes the context and database name from Room's configuration
        // and installs the callback above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are involved. The tracker observes exactly the four table
        // names, so a new table must be added both here and in createAllTables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "adConfigUsage","AdEventFrequency","apk_info","report_failed_data");
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread, unless the configuration allows
        // main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction, so either every table is emptied or none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `adConfigUsage`");
            _db.execSQL("DELETE FROM `AdEventFrequency`");
            _db.execSQL("DELETE FROM `apk_info`");
            _db.execSQL("DELETE FROM `report_failed_data`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction in finally always closes the transaction, rolling it back if
            // setTransactionSuccessful was not reached.
            super.endTransaction();
            // A full WAL checkpoint moves logged changes into the main file before VACUUM; the
            // cursor it returns is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // an outer transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the type converters its implementation needs, so Room can
        // check them against those supplied when the database is built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(AdConfigUsageDao.class, AdConfigUsageDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(AdEventFrequencyDao.class, AdEventFrequencyDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ApkInfoDao.class, ApkInfoDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ReportFailedDao.class, ReportFailedDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so the list is empty.
        return new ArrayList<>();
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public ApkInfoDao apkInfoDao() {
        // Double-checked lazy creation: the common case returns without locking. Under the lock
        // the field is checked again, so racing callers still share a single ApkInfoDaoImpl bound
        // to this database.
        if (apkInfoDao != null) {
            return apkInfoDao;
        } else {
            synchronized(this) {
                if(apkInfoDao == null) {
                    apkInfoDao = new ApkInfoDaoImpl(this);
                }
                return apkInfoDao;
            }
        }
    }

    @Override
    public AdConfigUsageDao adConfigUsageDao() {
        // Same lazy pattern as apkInfoDao, creating one AdConfigUsageDaoImpl per database
        // instance.
        if (adConfigUsageDao != null) {
            return adConfigUsageDao;
        } else {
            synchronized(this) {
                if(adConfigUsageDao == null) {
                    adConfigUsageDao = new AdConfigUsageDaoImpl(this);
                }
                return adConfigUsageDao;
            }
        }
    }

    @Override
    public AdEventFrequencyDao adLoadFrequencyDao() {
        // Same lazy pattern; the accessor's name differs from the AdEventFrequency types it
        // returns, and the override must keep the abstract method's name.
        if (adLoadFrequencyDao != null) {
            return adLoadFrequencyDao;
        } else {
            synchronized(this) {
                if(adLoadFrequencyDao == null) {
                    adLoadFrequencyDao = new AdEventFrequencyDaoImpl(this);
                }
                return adLoadFrequencyDao;
            }
        }
    }

    @Override
    public ReportFailedDao reportFailedDataDao() {
        // Same lazy pattern, creating one ReportFailedDaoImpl per database instance.
        if (reportFailedDataDao != null) {
            return reportFailedDataDao;
        } else {
            synchronized(this) {
                if(reportFailedDataDao == null) {
                    reportFailedDataDao = new ReportFailedDaoImpl(this);
                }
                return reportFailedDataDao;
            }
        }
    }
}
