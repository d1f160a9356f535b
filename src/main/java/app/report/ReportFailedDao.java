/*
 * Room data-access interface for the report_failed_data table: insert one row, delete one row by
 * entity, and list the rows of one dataType.
 */
package app.report;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import app.report2.ReportFailedData;

import java.util.List;

@Dao
public interface ReportFailedDao {

    @Insert
    public long insert(ReportFailedData data);

    @Delete
    public void delete(ReportFailedData data);

    @Query("select * from report_failed_data where dataType = :type")
    public List<ReportFailedData> queryByDataType(int type);
}
