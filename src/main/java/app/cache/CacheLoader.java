/*
 * Runs as a Runnable that, when EnvUtil accepts the app context, opens the disk cache, copies its
 * stored preference entries into the cache manager's memory map under the read lock, and reports
 * any copy failure. It then stores the app id in the preference store whether or not the copy ran.
 */
package app.cache;

import com.jd.ad.sdk.jad_uh.jad_an;

import ad.app.AppInfo;

import ad.context.AppContext;

import ad.env.EnvUtil;

import ad.error.ErrorReporter;

import ad.storage.CacheManager;
import ad.storage.DiskCache;
import ad.storage.PreferenceStore;

import java.util.Map;

public class CacheLoader implements Runnable {
    public final AppInfo appInfo;

    public CacheLoader(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public void run() {
        CacheManager cacheManager = CacheManager.Holder.INSTANCE;
        // Copy the persisted entries into the memory cache
        if (EnvUtil.isAvailable(AppContext.get())) {
            cacheManager.diskCache = DiskCache.create("jadyunsdk");
            cacheManager.lock.readLock().lock();
            try {
                Map all = cacheManager.diskCache.preferences.getAll();
                // A null or empty map leaves the memory cache as it was.
                if (all != null && !all.isEmpty()) {
                    cacheManager.memoryCache.putAll(all);
                }
            } catch (Exception e) {
                jad_an error = jad_an.CACHE_LOAD_DISC_TO_MEMORY_ERROR;
                ErrorReporter.report("", error.jad_an, error.jad_an(e.getMessage()));
            } finally {
                // Released in finally, so a failing getAll or putAll still frees the lock.
                cacheManager.lock.readLock().unlock();
            }
        }

        PreferenceStore.Holder.INSTANCE.put("AppId", appInfo.getAppId());
    }
}
