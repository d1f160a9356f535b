package app.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import ad.download.db.DownloadInfo;

/**
 * Dao for Apk.
 */

@Dao
public interface ApkInfoDao {

    /**
     * 新增下载记录
     *
     * @param apkInfo 下载信息
     * @return ID
     */
    @Insert
    long insert(DownloadInfo apkInfo);

    /**
     * 更新记录
     *
     * @param apkInfo 下载信息
     */
    @Update
    void update(DownloadInfo apkInfo);

    /**
     * 更新下载状态
     *
     * @param enqueueId 下载记录id
     * @param state     下载状态
     */
    @Query("update apk_info set state = :state where enqueueId=:enqueueId")
    void updateState(long enqueueId, int state);

    /**
     * 根据下载记录id查找下载信息
     *
     * @param enqueueId 下载记录id
     * @return 下载信息
     */
    @Query("select * from apk_info where enqueueId = :enqueueId limit 1")
    DownloadInfo findByEnqueueId(long enqueueId);
}
