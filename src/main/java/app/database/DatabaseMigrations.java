/*
 * Builds the Room database with the version 1 to 2 migration and hands four of its DAOs to static
 * stores. The migration only creates the report_failed_data table when it is absent, leaving other
 * tables untouched. Both build overloads end in initHandlers, so the stores are initialized only
 * after the database object exists.
 */
package app.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.braranor.ads.config.data.BSDataBase;

import ads.report.AsyncRecordStore;
import ads.report.DisplayLimiter;

import app.cache2.AdCache;

import ad.request.AdReporter;

public class DatabaseMigrations {

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String sql = "create table if not exists  `report_failed_data`( `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "`dataType` INTEGER NOT NULL, `reportData` TEXT )";
            database.execSQL(sql);
        }
    };
    public static void addMigrationsAndBuild(RoomDatabase.Builder<BSDataBase> builder) {
        // Migrations must be added before build(); without MIGRATION_1_2, opening a version 1 file
        // at version 2 fails.
        initHandlers(builder.addMigrations(MIGRATION_1_2).build());
    }

    /**
     * Builds BSDataBase under its file name at start (the Application calls it).
     */
    public static void addMigrationsAndBuild(Context context) {
        // The application context keeps the database from holding a reference to an activity.
        addMigrationsAndBuild(Room.databaseBuilder(context.getApplicationContext(), BSDataBase.class, "bs_ad.db"));
    }

    public static void initHandlers(BSDataBase database) {
        AsyncRecordStore.init(database.adConfigUsageDao());
        DisplayLimiter.init(database.adLoadFrequencyDao());

        AdCache.init(database.apkInfoDao());

        AdReporter.init(database.reportFailedDataDao());
    }
}
