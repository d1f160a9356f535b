/*
 * Backs the abstract AppDatabase with a four-table SQLite schema, checks that an opened file
 * matches it, and hands out one lazily built DAO of each kind. createOpenHelper wires a
 * RoomOpenHelper delegate whose callbacks create, drop, validate and open the tables. onOpen
 * stores the connection and starts the invalidation tracker, which must list the same tables as
 * the CREATE statements. The layouts in createAllTables and onValidateSchema describe the same
 * columns and must be edited together with the version 4 and the identity hash.
 */
package com.braranor.bose.dataprovider.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.AdUsageDao;
import dao.AdUsageDaoImpl;
import dao.AIAlbumDao;
import dao.AIAlbumDaoImpl;
import dao.FeatureNameDao;
import dao.FeatureNameDaoImpl;
import dao.ModelDao;
import dao.ModelDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field is volatile so that the unlocked null check in its getter sees a fully built
     * instance published by another thread.
     */
    public volatile ModelDao _modelDao;

    public volatile FeatureNameDao _featureNameDao;

    public volatile AIAlbumDao _aIAlbumDao;

    public volatile AdUsageDao _adUsageDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 4 is the schema version. A file with a different version goes through migration, and
        // with no migrations registered that ends in dropAllTables and createAllTables when
        // destructive fallback is enabled, as AppDatabase.init enables it.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // ModelData is keyed by the non-null integer id, and every other column accepts
                // NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ModelData` (`id` INTEGER NOT NULL, `type` INTEGER, `name` TEXT, `icon` TEXT, `code` TEXT, `hashCode` TEXT, `config` TEXT, `sortBy` TEXT, `isDeleted` INTEGER, PRIMARY KEY(`id`))");
                // FeatureNameData is keyed by code, its only NOT NULL column, so two rows with the
                // same code cannot coexist while id may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FeatureNameData` (`id` INTEGER, `type` INTEGER, `category` INTEGER, `icon` TEXT, `name` TEXT, `code` TEXT NOT NULL, `hashCode` TEXT, `config` TEXT, `isDeleted` INTEGER, PRIMARY KEY(`code`))");
                // AIAlbumData uses category as its primary key, so the table holds at most one row
                // per category value. The five integer columns are NOT NULL, while id, cover and
                // title may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AIAlbumData` (`id` TEXT, `cover` TEXT, `title` TEXT, `photoCount` INTEGER NOT NULL, `sortNo` INTEGER NOT NULL, `category` INTEGER NOT NULL, `status` INTEGER NOT NULL, `orderType` INTEGER NOT NULL, PRIMARY KEY(`category`))");
                // ad_usage_data is the only table with an AUTOINCREMENT key, so SQLite assigns ids
                // that are not reused after deletes. Every other column is NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ad_usage_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `splash` INTEGER NOT NULL, `feeds` INTEGER NOT NULL, `download` INTEGER NOT NULL, `creator` INTEGER NOT NULL, `image_detail` INTEGER NOT NULL, `daily_reward` INTEGER NOT NULL)");
                // The single row with id 42 keeps an identity hash that is compared on open with
                // the hash passed to RoomOpenHelper below. A mismatch makes opening fail, so the
                // two strings must stay equal.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '19f2e60593694edb4523ac3c3a52fef4')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `ModelData`");
                _db.execSQL("DROP TABLE IF EXISTS `FeatureNameData`");
                _db.execSQL("DROP TABLE IF EXISTS `AIAlbumData`");
                _db.execSQL("DROP TABLE IF EXISTS `ad_usage_data`");
                // After the drops, each registered callback is told that a destructive migration
                // happened. The null check covers a database built without callbacks.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored first so that the invalidation tracker and the callbacks below work
                // against this open connection.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before migrating. This schema declares no
                // FTS tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsModelData = new HashMap<String, TableInfo.Column>(9);
                // The Column arguments are name, SQL type, the not-null flag, the position in the
                // primary key (0 when the column is not part of it), the default value and a
                // source marker. Here id is NOT NULL and is the first and only key column.
                _columnsModelData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsModelData.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
                _columnsModelData.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsModelData.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
                _columnsModelData.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                _columnsModelData.put("hashCode", new TableInfo.Column("hashCode", "TEXT", false, 0, null, 1));
                _columnsModelData.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, 1));
                _columnsModelData.put("sortBy", new TableInfo.Column("sortBy", "TEXT", false, 0, null, 1));
                _columnsModelData.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysModelData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesModelData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoModelData = new TableInfo("ModelData", _columnsModelData, _foreignKeysModelData, _indicesModelData);
                // TableInfo.read inspects the table as it exists in the file, and equals compares
                // columns, foreign keys and indices. Any drift from the expected layout returns a
                // failed result that names the table and shows both the expected and the found
                // layout.
                final TableInfo _existingModelData = TableInfo.read(_db, "ModelData");
                if (!_infoModelData.equals(_existingModelData)) {
                    return new RoomOpenHelper.ValidationResult(false, "ModelData(com.braranor.bose.dataprovider.database.data.ModelData).\n"
                            + " Expected:\n" + _infoModelData + "\n"
                            + " Found:\n" + _existingModelData);
                }
                final HashMap<String, TableInfo.Column> _columnsFeatureNameData = new HashMap<String, TableInfo.Column>(9);
                _columnsFeatureNameData.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, 1));
                _columnsFeatureNameData.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
                _columnsFeatureNameData.put("category", new TableInfo.Column("category", "INTEGER", false, 0, null, 1));
                _columnsFeatureNameData.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
                _columnsFeatureNameData.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsFeatureNameData.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
                _columnsFeatureNameData.put("hashCode", new TableInfo.Column("hashCode", "TEXT", false, 0, null, 1));
                _columnsFeatureNameData.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, 1));
                _columnsFeatureNameData.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFeatureNameData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFeatureNameData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFeatureNameData = new TableInfo("FeatureNameData", _columnsFeatureNameData, _foreignKeysFeatureNameData, _indicesFeatureNameData);
                final TableInfo _existingFeatureNameData = TableInfo.read(_db, "FeatureNameData");
                if (!_infoFeatureNameData.equals(_existingFeatureNameData)) {
                    return new RoomOpenHelper.ValidationResult(false, "FeatureNameData(com.braranor.bose.dataprovider.database.data.FeatureNameData).\n"
                            + " Expected:\n" + _infoFeatureNameData + "\n"
                            + " Found:\n" + _existingFeatureNameData);
                }
                final HashMap<String, TableInfo.Column> _columnsAIAlbumData = new HashMap<String, TableInfo.Column>(8);
                _columnsAIAlbumData.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                _columnsAIAlbumData.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
                _columnsAIAlbumData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                // All AIAlbumData integers are NOT NULL, but only category has key position 1,
                // matching PRIMARY KEY(category) in createAllTables.
                _columnsAIAlbumData.put("photoCount", new TableInfo.Column("photoCount", "INTEGER", true, 0, null, 1));
                _columnsAIAlbumData.put("sortNo", new TableInfo.Column("sortNo", "INTEGER", true, 0, null, 1));
                _columnsAIAlbumData.put("category", new TableInfo.Column("category", "INTEGER", true, 1, null, 1));
                _columnsAIAlbumData.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsAIAlbumData.put("orderType", new TableInfo.Column("orderType", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAIAlbumData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAIAlbumData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAIAlbumData = new TableInfo("AIAlbumData", _columnsAIAlbumData, _foreignKeysAIAlbumData, _indicesAIAlbumData);
                final TableInfo _existingAIAlbumData = TableInfo.read(_db, "AIAlbumData");
                if (!_infoAIAlbumData.equals(_existingAIAlbumData)) {
                    return new RoomOpenHelper.ValidationResult(false, "AIAlbumData(com.braranor.bose.dataprovider.database.data.AIAlbumData).\n"
                            + " Expected:\n" + _infoAIAlbumData + "\n"
                            + " Found:\n" + _existingAIAlbumData);
                }
                final HashMap<String, TableInfo.Column> _columnsAdUsageData = new HashMap<String, TableInfo.Column>(8);
                // Flagged NOT NULL with key position 1 to match the INTEGER PRIMARY KEY
                // AUTOINCREMENT NOT NULL declaration.
                _columnsAdUsageData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAdUsageData.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                _columnsAdUsageData.put("splash", new TableInfo.Column("splash", "INTEGER", true, 0, null, 1));
                _columnsAdUsageData.put("feeds", new TableInfo.Column("feeds", "INTEGER", true, 0, null, 1));
                _columnsAdUsageData.put("download", new TableInfo.Column("download", "INTEGER", true, 0, null, 1));
                _columnsAdUsageData.put("creator", new TableInfo.Column("creator", "INTEGER", true, 0, null, 1));
                _columnsAdUsageData.put("image_detail", new TableInfo.Column("image_detail", "INTEGER", true, 0, null, 1));
                _columnsAdUsageData.put("daily_reward", new TableInfo.Column("daily_reward", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAdUsageData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAdUsageData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAdUsageData = new TableInfo("ad_usage_data", _columnsAdUsageData, _foreignKeysAdUsageData, _indicesAdUsageData);
                final TableInfo _existingAdUsageData = TableInfo.read(_db, "ad_usage_data");
                if (!_infoAdUsageData.equals(_existingAdUsageData)) {
                    return new RoomOpenHelper.ValidationResult(false, "ad_usage_data(com.braranor.bose.dataprovider.database.data.AdUsageData).\n"
                            + " Expected:\n" + _infoAdUsageData + "\n"
                            + " Found:\n" + _existingAdUsageData);
                }
                // Reached only when all four tables match. Any failure above returns at the first
                // mismatched table.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "19f2e60593694edb4523ac3c3a52fef4", "ecaf4ff093f1f0adfd943f49e0f622dc");
        // Attaches the delegate callback, so SQLite's create, upgrade and open events reach it
        // through RoomOpenHelper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The helper factory comes from the configuration, so the SQLite implementation underneath
        // can differ without changes here.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The names must match the tables in createAllTables exactly, including the snake case of
        // ad_usage_data, so that writes to each table reach its observers. No shadow tables or
        // views are tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ModelData","FeatureNameData","AIAlbumData","ad_usage_data");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the database was built to allow main-thread queries, as
        // AppDatabase.init builds it.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction, so either every table is emptied or, on
            // failure, none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ModelData`");
            _db.execSQL("DELETE FROM `FeatureNameData`");
            _db.execSQL("DELETE FROM `AIAlbumData`");
            _db.execSQL("DELETE FROM `ad_usage_data`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws. The WAL checkpoint writes pending pages back into
            // the main file before VACUUM compacts it.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in
            // an outer transaction that is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps each DAO to the converter classes its implementation reports, which Room checks
        // against the converters registered for the database.
        _typeConvertersMap.put(ModelDao.class, ModelDaoImpl.getDependencies());
        _typeConvertersMap.put(FeatureNameDao.class, FeatureNameDaoImpl.getDependencies());
        _typeConvertersMap.put(AIAlbumDao.class, AIAlbumDaoImpl.getDependencies());
        _typeConvertersMap.put(AdUsageDao.class, AdUsageDaoImpl.getDependencies());
        return _typeConvertersMap;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations are declared, so version changes rely only on the builder's
        // migration settings.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet =
                new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public ModelDao getModelDao() {
        // This is double-checked locking. The fast path returns the cached DAO without locking,
        // and the second null check inside the lock stops two threads from each building one. The
        // three getters below follow the same pattern.
        if (_modelDao != null) {
            return _modelDao;
        } else {
            synchronized(this) {
                if(_modelDao == null) {
                    _modelDao = new ModelDaoImpl(this);
                }
                return _modelDao;
            }
        }
    }

    @Override
    public FeatureNameDao getFeatureNameDao() {
        if (_featureNameDao != null) {
            return _featureNameDao;
        } else {
            synchronized(this) {
                if(_featureNameDao == null) {
                    _featureNameDao = new FeatureNameDaoImpl(this);
                }
                return _featureNameDao;
            }
        }
    }

    @Override
    public AIAlbumDao getAiAlbumDao() {
        if (_aIAlbumDao != null) {
            return _aIAlbumDao;
        } else {
            synchronized(this) {
                if(_aIAlbumDao == null) {
                    _aIAlbumDao = new AIAlbumDaoImpl(this);
                }
                return _aIAlbumDao;
            }
        }
    }

    @Override
    public AdUsageDao getAdUsageDao() {
        if (_adUsageDao != null) {
            return _adUsageDao;
        } else {
            synchronized(this) {
                if(_adUsageDao == null) {
                    _adUsageDao = new AdUsageDaoImpl(this);
                }
                return _adUsageDao;
            }
        }
    }
}
