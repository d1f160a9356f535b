/*
 * Declares the Room queries for event-frequency rows identified by pos_id, level and event type
 * together: fetch one, replace it, or add it.
 */
package app.ad.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import entity.AdEventFrequency;

@Dao
public interface AdEventFrequencyDao {

    @Query("select * from AdEventFrequency where pos_id = :posId and level = :level and event_type = :eventType limit 1")
    public AdEventFrequency getEventFrequency(String posId, int level, int eventType);

    @Update
    public void updateEventFrequency(AdEventFrequency adEventFrequency);

    @Insert
    public void insertEventFrequency(AdEventFrequency adEventFrequency);
}
