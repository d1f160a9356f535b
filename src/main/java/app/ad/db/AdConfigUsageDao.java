/*
 * Declares the Room queries for per-position ad usage rows: look one up by pos_id, insert a new
 * row, replace a whole row, or change its count in place.
 */
package app.ad.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import entity.AdConfigUsage;

@Dao
public interface AdConfigUsageDao {

    /**
     * The count changes inside SQL in one statement, and a pos_id with no row changes nothing.
     */
    @Query("update adconfigusage set count = count +1 where pos_id = :pos_id")
    void incrementUsage(String pos_id);

    @Update
    void updateUsage(AdConfigUsage adConfigUsage);

    @Query("update adconfigusage set count = :usage_count where pos_id =:pos_id")
    void updateUsageCount(String pos_id, int usage_count);

    @Insert
    long insertUsage(AdConfigUsage usage);

    @Query("select * from AdConfigUsage where pos_id = :pos_id limit 1")
    public AdConfigUsage getUsageByPosId(String pos_id);
}
