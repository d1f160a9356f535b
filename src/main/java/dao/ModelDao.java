/*
 * Declares the Room data access for ModelData rows: a lookup of one row by its code column and an
 * insert that replaces a row whose key already exists. The bodies come from a concrete subclass
 * that runs the SQL.
 */
package dao;

import androidx.annotation.NonNull;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.braranor.bose.dataprovider.database.data.ModelData;

@Dao
public abstract class ModelDao {

    /**
     * Returns null when no row has that code.
     */
    @Query("SELECT * FROM ModelData WHERE code=:code")
    public abstract ModelData findModelByCode(@NonNull String code);
    /**
     * REPLACE overwrites an existing row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(final @NonNull ModelData data);

}
