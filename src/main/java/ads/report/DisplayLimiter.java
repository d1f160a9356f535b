package ads.report;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.ad.db.AdEventFrequencyDao;

import app.constant.ResultCallback;

import entity.AdEventFrequency;

import adconfig.AdConfig.AdConfigItem;
import adconfig.AdConfig.AdConfigItem.AdSlot2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 展示限制管理器类
 * 用于处理广告展示频次限制的管理，包括总次数、每日、每小时和每分钟的展示限制
 */
public class DisplayLimiter {

    public DisplayLimiter(AdEventFrequencyDao store) {
        this.store = store;
    }

    // 单例实例
    public static DisplayLimiter instance;

    // 广告事件数据访问对象，用于操作广告事件数据
    public final AdEventFrequencyDao store;

    // 定义常量
    public final static boolean ENABLED = true;

    public final static boolean DISABLED = false;

    public final static String DAY_FORMAT = "yyyy-MM-dd";
    public final static String HOUR_FORMAT = "yyyy-MM-dd HH";
    public final static String MINUTE_FORMAT = "yyyy-MM-dd HH:mm";

    /**
     * Returns null until init has been called.
     */
    public static DisplayLimiter getInstance() {
        return instance;
    }

    /**
     * 初始化方法，用于设置AdEventFrequencyDao实例
     *
     * @param store AdEventFrequencyDao实例，用于处理广告事件频率的数据访问
     */
    public static void init(AdEventFrequencyDao store) {
        // Only the first call takes effect; later DAOs are ignored.
        if (instance == null) {
            instance = new DisplayLimiter(store);
        }
    }

    // 存储调度执行器，使用单线程调度器以确保任务顺序执行
    public final static ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    public boolean shouldShow(AdConfigItem adConfigItem){
        if (adConfigItem == null){
            return DISABLED;
        }
        // A missing config disables showing, while a config without slots allows it; only the
        // first slot's level, eventType and count are consulted.
        List<AdSlot2> slots = adConfigItem.getFrequencyList();
        if (slots == null || slots.isEmpty()){
            return ENABLED;
        }
        AdSlot2 slot = slots.get(0);
        String posId = adConfigItem.getAdId();
        int adType = slot.getLevel();
        int actionFlag = slot.getEventType();
        // A fresh single-thread executor is created for every call, and future.get blocks the
        // caller until the DAO read finishes.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Future<Boolean> future = executorService.submit(() -> checkRecord(posId, adType, actionFlag, slot));
        // If the check throws or is interrupted, the default of true lets the ad show.
        Boolean callBack = true;
        try {
            callBack = future.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        executorService.shutdown(); // 不再需要线程池时关闭
        return callBack;
    }

    private Boolean checkRecord(String posId, int adType, int actionFlag, AdSlot2 slot) throws Exception{
        AdEventFrequency record = store.getEventFrequency(posId, adType, actionFlag);
        boolean result = true;
        if (record != null) {
            // The switch uses the record's level, which saveRecord fills from adType, and compares
            // it with ActionFlag values; any other value leaves result true.
            switch (record.level) {
                case  ActionFlag.TOTAL:
                    result = checkTotalLimit(record, slot.getCount(), null);
                    break;
                case ActionFlag.DAILY:
                    result = checkDailyLimit(record, slot.getCount(), null);
                    break;
                case ActionFlag.HOURLY:
                    result = checkHourlyLimit(record, slot.getCount(), null);
                    break;
                case ActionFlag.MINUTE:
                    result = checkMinuteLimit(record, slot.getCount(), null);
                    break;
            }
        } else {
            // The first check for a key inserts a row asynchronously with count 0, and this check
            // allows showing.
            scheduleSave(posId, adType, actionFlag);
        }
        return result;
    }

    /**
     * 重置记录
     *
     * @param posId      广告位ID
     * @param adType     广告类型
     * @param actionFlag 操作标志
     */
    private void resetRecord(String posId, int adType, int actionFlag) {
        AdEventFrequency record = store.getEventFrequency(posId, adType, actionFlag);
        if (record != null) {
            // Resetting to zero and stamping eventTime starts a new window from now.
            record.eventCount = 0;
            record.eventTime = System.currentTimeMillis();
            record.configTime = System.currentTimeMillis();
            store.updateEventFrequency(record);
        }
    }

    /**
     * 增加记录计数
     *
     * @param posId      广告位ID
     * @param adType     广告类型
     * @param actionFlag 操作标志
     */
    private void incrementRecord(String posId, int adType, int actionFlag) {
        AdEventFrequency record = store.getEventFrequency(posId, adType, actionFlag);
        if (record != null) {
            // eventTime moves on every increment, so window checks compare the latest event with
            // the current time.
            record.setCount(record.eventCount + 1);
            record.eventTime = System.currentTimeMillis();
            store.updateEventFrequency(record);
        }
    }

    /**
     * 保存记录
     *
     * @param posId      广告位ID
     * @param adType     广告类型
     * @param actionFlag 操作标志
     */
    private void saveRecord(String posId, int adType, int actionFlag) {
        AdEventFrequency record = store.getEventFrequency(posId, adType, actionFlag);
        if (record != null) {
            record.configTime = System.currentTimeMillis();
            store.updateEventFrequency(record);
        } else {
            AdEventFrequency newRecord = new AdEventFrequency();
            newRecord.posId = posId;
            newRecord.level = adType;
            // A new row starts at count 0; recordShow counts the show itself.
            newRecord.eventCount = 0;
            newRecord.eventType = actionFlag;
            newRecord.configTime = System.currentTimeMillis();
            store.insertEventFrequency(newRecord);
        }
    }

    /**
     * 检查每日限制
     *
     * @param e        广告事件频率对象
     * @param maxCount 最大允许次数
     * @param callback 结果回调接口
     * @return 是否可以显示广告
     */
    public final boolean checkDailyLimit(@NonNull AdEventFrequency e, int maxCount, ResultCallback<Boolean> callback) {
        // Windows are calendar days in the default time zone, not rolling 24 hours; events at
        // 23:59 and 00:01 fall in different days.
        long now = System.currentTimeMillis();
        long lastClickTime = e.eventTime;
        int totalClickCount = e.eventCount;
        if (TextUtils.equals(formatDate(
                DAY_FORMAT,
                lastClickTime
        ), formatDate(
                DAY_FORMAT, now
        ))) {
            // Showing is allowed while count is below maxCount; with maxCount 3, counts 0, 1 and 2
            // pass and 3 blocks.
            if (totalClickCount < maxCount) {
                if (callback != null) callback.result(true);
                return ENABLED;
            } else {
                if (callback != null) callback.result(false);
                return DISABLED;
            }
        } else {
            // A new day allows showing at once, even though the reset runs later on the scheduler,
            // so a quick repeat check may still see the old count.
            scheduleReset(e.posId, e.level, e.eventType);
            if (callback != null) callback.result(true);
            return ENABLED;
        }
    }

    /**
     * 格式化日期
     *
     * @param format    日期格式
     * @param timestamp 时间戳
     * @return 格式化后的日期字符串
     */
    public final String formatDate(String format, long timestamp) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date(timestamp));
    }

    /**
     * 检查每小时限制
     *
     * @param e        广告事件频率对象
     * @param maxCount 最大允许次数
     * @param callback 结果回调接口
     * @return 是否可以显示广告
     */
    public final boolean checkHourlyLimit(@NonNull AdEventFrequency e, int maxCount, ResultCallback<Boolean> callback) {
        long now = System.currentTimeMillis();
        long lastClickTime = e.eventTime;
        int totalClickCount = e.eventCount;
        // An hour window such as "2024-01-01 10" means a gap of a few minutes across 10:59 to
        // 11:00 still resets the count.
        if (TextUtils.equals(formatDate(
                HOUR_FORMAT,
                lastClickTime
        ), formatDate(
                HOUR_FORMAT, now
        ))) {
            if (totalClickCount < maxCount) {
                if (callback != null) callback.result(ENABLED);
                return true;
            } else {
                if (callback != null) callback.result(DISABLED);
                return false;
            }
        } else {
            scheduleReset(e.posId, e.level, e.eventType);
            if (callback != null) callback.result(ENABLED);
            return true;
        }
    }

    /**
     * 检查每分限制
     *
     * @param e        广告事件频率对象
     * @param maxCount 最大允许次数
     * @param callback 结果回调接口
     * @return 是否可以显示广告
     */
    public final boolean checkMinuteLimit(@NonNull AdEventFrequency e, int maxCount, ResultCallback<Boolean> callback) {
        long now = System.currentTimeMillis();
        long lastClickTime = e.eventTime;
        int totalClickCount = e.eventCount;
        // Minute windows compare text truncated to the minute, so 10:00:59 and 10:01:00 count as
        // different minutes.
        if (TextUtils.equals(formatDate(
                MINUTE_FORMAT,
                lastClickTime
        ), formatDate(
                MINUTE_FORMAT, now
        ))) {
            if (totalClickCount < maxCount) {
                if (callback != null) callback.result(ENABLED);
                return true;
            } else {
                if (callback != null) callback.result(DISABLED);
                return false;
            }
        } else {
            scheduleReset(e.posId, e.level, e.eventType);
            if (callback != null) callback.result(ENABLED);
            return true;
        }
    }

    /**
     * 调度重置操作
     *
     * @param posId      广告位ID
     * @param adType     广告类型
     * @param actionFlag 操作标志
     */
    public void scheduleReset(String posId, int adType, int actionFlag) {
        // All writes go through the single-thread scheduler, so resets, increments and saves run
        // in submission order.
        if (store != null) {
            scheduler.schedule(() -> resetRecord(posId, adType, actionFlag), 0, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /**
     * 检查总限制
     *
     * @param e        广告事件频率对象
     * @param maxCount 最大允许次数
     * @param callback 结果回调接口
     * @return 是否可以显示广告
     */
    public final boolean checkTotalLimit(@NonNull AdEventFrequency e, int maxCount, ResultCallback<Boolean> callback) {
        // Total limits never reset, and a maxCount of 0 or less always blocks.
        if (e.eventCount < maxCount) {
            if (callback != null) callback.result(true);
            return true;
        } else {
            if (callback != null) callback.result(false);
            return false;
        }
    }

    /**
     * 调度增加记录操作
     *
     * @param posId      广告位ID
     * @param adType     广告类型
     * @param actionFlag 操作标志
     */
    public void scheduleIncrement(String posId, int adType, int actionFlag) {
        if (store != null) {
            scheduler.schedule(() -> incrementRecord(posId, adType, actionFlag), 0, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    public void recordShow(AdConfigItem item, int actionFlag){
        // A config without slots records nothing; the actionFlag passed here becomes the eventType
        // key.
        List<AdSlot2> slots = item.getFrequencyList();
        if (slots == null || slots.isEmpty()){
            return;
        }
        AdSlot2 slot = slots.get(0);
        int adType = slot.getLevel();
        scheduleIncrement(item.getAdId(), adType, actionFlag);
    }

    /**
     * 调度保存记录操作
     *
     * @param posId      广告位ID
     * @param adType     广告类型
     * @param actionFlag 操作标志
     */
    public void scheduleSave(String posId, int adType, int actionFlag) {
        if (store != null) {
            scheduler.schedule(() -> saveRecord(posId, adType, actionFlag), 0, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

}
