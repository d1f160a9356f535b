/*
 * Declares Room access to the AIAlbumData table: full reads ordered by sortNo ascending, either as
 * a list or as LiveData that re-queries on table changes, a lookup by category, inserts that
 * replace conflicting rows, and a full delete.
 */
package dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.braranor.bose.dataprovider.database.data.AIAlbumData;

import java.util.List;

@Dao
public abstract class AIAlbumDao {

    @Query("SELECT * FROM AIAlbumData ORDER BY sortNo ASC")
    public abstract @NonNull List<AIAlbumData> getAll();
    @Query("SELECT * FROM AIAlbumData ORDER BY sortNo ASC")
    public abstract @NonNull LiveData<List<AIAlbumData>> getAllLive();
    @Query("SELECT * FROM AIAlbumData WHERE category=:category")
    public abstract @Nullable AIAlbumData getByCategory(@NonNull String category);
    /**
     * A conflicting row is replaced instead of making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(final @NonNull AIAlbumData data);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(final @NonNull List<AIAlbumData> data);
    @Query("DELETE FROM AIAlbumData")
    public abstract void deleteAll();

}
