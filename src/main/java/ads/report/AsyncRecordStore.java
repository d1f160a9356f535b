/*
 * Wraps an AdConfigUsageDao so callers can read and write per-position usage records off the
 * calling thread. init must run first: until then getInstance returns null, and later init calls
 * keep the first store. Each async method schedules a private worker with zero delay on a shared
 * two-thread executor. Two submitted tasks can therefore run at the same time and finish in either
 * order. Query results come back through RecordCallback on an executor thread, not the caller's.
 */
package ads.report;

import app.ad.db.AdConfigUsageDao;

import entity.AdConfigUsage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 广告配置使用记录异步管理器
 * 负责对广告配置使用情况的异步存储操作进行管理
 */
public class AsyncRecordStore {

    public AsyncRecordStore(AdConfigUsageDao store) {
        this.store = store;
    }

    // 单例实例
    public static AsyncRecordStore instance;

    // 广告配置使用记录数据访问接口
    public final AdConfigUsageDao store;

    // 存储调度执行器，使用双线程线程池
    public final static ScheduledExecutorService executor = Executors.newScheduledThreadPool(2);

    public static AsyncRecordStore getInstance() {
        return instance;
    }

    /**
     * 初始化方法，用于设置AdConfigUsageDao实例
     *
     * @param store AdConfigUsageDao实例，用于处理广告配置使用记录的数据访问
     */
    public static void init(AdConfigUsageDao store) {
        if (instance == null) {
            instance = new AsyncRecordStore(store);
        }
    }

    /**
     * 结果回调接口
     */
    public interface RecordCallback {
        /**
         * record is whatever getUsageByPosId returned, including null, which upsertRecord also
         * treats as no stored row.
         */
        void onResult(AdConfigUsage record);
    }

    /**
     * 异步查询记录
     */
    public void queryAsync(String posId, RecordCallback callback) {
        executor.schedule(() -> fetchAndDeliver(posId, callback), 0, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * 异步更新记录
     */
    public void upsertAsync(AdConfigUsage record) {
        executor.schedule(() -> upsertRecord(record), 0, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * 异步更新记录
     */
    public void deleteAsync(String posId) {
        executor.schedule(() -> deleteRecord(posId), 0, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * An existing row keeps its stored count, so an upsert never resets the counter; only a
     * new row takes the count from the passed record.
     */
    private void upsertRecord(AdConfigUsage record) {
        // 查询是否已存在记录
        AdConfigUsage existingRecord = store.getUsageByPosId(record.posId);

        if (existingRecord == null) {
            // 如果记录不存在，插入新记录到数据库
            store.insertUsage(record);
        } else {
            // 如果记录已存在，沿用已有记录的使用次数
            record.count = existingRecord.count;
            // Copying the id makes updateUsage target the stored row rather than whatever id the
            // passed record carried.
            record.id = existingRecord.id;
            // 更新数据库中的记录
            store.updateUsage(record);
        }
    }

    private void deleteRecord(String posId) {
        store.incrementUsage(posId);
    }

    private void fetchAndDeliver(String posId, RecordCallback callback) {
        // 从存储中获取记录
        AdConfigUsage data = store.getUsageByPosId(posId);
        callback.onResult(data);
    }

    /**
     * 获取当前日期字符串
     *
     * @return 格式化的日期字符串
     */
    public final String getTodayDate() {
        // Building a new SimpleDateFormat on each call keeps that non-thread-safe formatter from
        // being shared between executor threads; the day follows the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

}
