/*
 * Declares Room access to the ad_usage_data table: an insert that replaces a conflicting row, and
 * a date lookup whose SQL sorts by id and limits to one, so the list holds at most one row.
 */
package dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.braranor.bose.dataprovider.database.data.AdUsageData;

import java.util.List;

@Dao
public abstract class AdUsageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(final @NonNull AdUsageData adUsageData);

    /**
     * Query ad usage data by time string
     */
    @Query("SELECT * FROM ad_usage_data WHERE date=:timeString ORDER BY id ASC limit 1 ")
    public abstract @Nullable List<AdUsageData> queryByDate(@NonNull String timeString);

}
