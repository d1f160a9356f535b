/*
 * Declares Room access to the FeatureNameData table: read all rows in no stated order, fetch one
 * row by code or null when none matches, and insert while replacing any conflicting row.
 */
package dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.braranor.bose.dataprovider.database.data.FeatureNameData;

import java.util.List;

@Dao
public abstract class FeatureNameDao {

    @Query("SELECT * FROM FeatureNameData")
    public abstract @NonNull
    List<FeatureNameData> getAll();
    /**
     * Without ORDER BY or LIMIT, several rows sharing a code leave unspecified which one is
     * returned.
     */
    @Query("SELECT * FROM FeatureNameData WHERE code=:code")
    public abstract @Nullable
    FeatureNameData getByCode(@NonNull String code);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(final @NonNull FeatureNameData data);

}
