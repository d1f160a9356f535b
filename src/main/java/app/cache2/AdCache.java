/*
 * Keeps DownloadInfo records in an ApkInfoDao, keyed by enqueue id, behind a process-wide
 * instance. Reads block the caller on a fresh executor. Saves and status updates are queued on one
 * shared single-thread executor and return at once. getInstance returns null until init is called.
 */
package app.cache2;

import ad.download.db.DownloadInfo;
import app.db.ApkInfoDao;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class AdCache {
    /**
     * With a single thread, the queued saves and status updates run one at a time in submission
     * order.
     */
    public static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    public static AdCache instance;

    public static AdCache getInstance() {
        return instance;
    }

    /**
     * Only the first call creates the instance; later calls, even with another dao, are ignored.
     */
    public static void init(ApkInfoDao cache) {
        if (instance == null) {
            instance = new AdCache(cache);
        }
    }

    public ApkInfoDao cache;

    public AdCache(ApkInfoDao cache) {
        this.cache = cache;
    }

    /**
     * Blocks until the lookup finishes. Returns null if there is no dao, no row, or the lookup
     * throws. The read runs outside the write queue, so it may not see a putAd or putStatus still
     * pending.
     */
    public DownloadInfo getAd(long id) {
        DownloadInfo ad = null;
        if (cache != null) {
            try {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                ad = executor.submit(new Callable<DownloadInfo>() {
                    @Override
                    public DownloadInfo call() {
                        return cache.findByEnqueueId(id);
                    }
                }).get();
                executor.shutdown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ad;
    }

    public void putAd(long id, DownloadInfo data) {
        if (cache != null) {
            try {
                executor.execute(() -> saveAd(id, data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void putStatus(long id, @AdState int status) {
        if (cache != null) {
            try {
                executor.execute(() -> updateStatus(id, status));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inserts when no row exists for id, otherwise updates; id is used only for the lookup.
     */
    private void saveAd(long id, DownloadInfo da) {
        if (cache.findByEnqueueId(id) == null) {
            cache.insert(da);
        } else {
            cache.update(da);
        }
    }

    /**
     * Exceptions are caught and printed on the executor thread, so a failed update does not affect
     * later queued writes.
     */
    private void updateStatus(long id, @AdState int status) {
        try {
            cache.updateState(id, status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
