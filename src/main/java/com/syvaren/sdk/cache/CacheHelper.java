/*
 * Process-wide ad cache with two stores under string keys. One keeps lists of values (add, get,
 * has, two-argument remove); the other keeps one value per key (put, opt, hasSimple), stored under
 * key plus "_Simple". Optional expiry deadlines for both stores live in mValidityMap, and the read
 * methods first call checkValidityAndRemove, which drops expired entries whose key contains the
 * requested key. Both stores are created on the first write. destroy, triggered through the
 * AppContextHolder destroy listener, empties them and sets them to null, and the next write
 * creates them again.
 */
package com.syvaren.sdk.cache;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvaren.sdk.AppContextHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存相关工具类
 */
@Keep
public class CacheHelper implements AppContextHolder.DestroyListener {

    /**
     * Null until the first add and null again after destroy. The lists inside are plain
     * ArrayLists.
     */
    public Map<String, List<Object>> mCacheData;
    public Map<String, Object> mCacheSimpleData;
    /**
     * Holds absolute deadlines in milliseconds since the epoch. List keys are stored as they are;
     * single-value keys carry the _Simple suffix.
     */
    public final Map<String, Long> mValidityMap = new ConcurrentHashMap<>();

    public CacheHelper() {
        // The singleton registers itself here, so an app destroy event empties the cache.
        AppContextHolder.getInstance().addDestroyListener(this);
    }

    public static CacheHelper getInstance() {
        return CacheHelperHolder.getInstance();
    }

    public void add(@NonNull String key, @NonNull Object value) {
        add(key, value, 0);
    }

    /**
     * Matching uses contains, not equality: checking "banner" can also expire "banner_2" or
     * "top_banner". Keys with no deadline never expire.
     */
    public void checkValidityAndRemove(@NonNull String key) {
        if (TextUtils.isEmpty(key) || (mCacheData == null && mCacheSimpleData == null)) {
            return;
        }
        try {
            for (String k : mCacheData != null ? mCacheData.keySet() : new ArrayList<String>()) {
                // 以key为基准检测所有的key
                // key不一定一模一样，可能在key前后附加了其它字符
                if (TextUtils.isEmpty(k) || !k.contains(key)) {
                    continue;
                }
                // 此时该key已超出有效期
                if (mValidityMap.containsKey(k) && System.currentTimeMillis() > mValidityMap.get(k)) {
                    mCacheData.remove(k);
                    mValidityMap.remove(k);
                }
            }
            // 以key为基准检测所有的key
            String simpleKey = key + "_Simple";
            // Matched by substring as well; for example, key "ad" also covers a stored
            // "pre_ad_Simple".
            for (String k : mCacheSimpleData.keySet()) {
                // 以key为基准检测所有的key
                if (TextUtils.isEmpty(k) || !k.contains(simpleKey)) {
                    continue;
                }
                // 此时该key已超出有效期
                if (mValidityMap.containsKey(k) && System.currentTimeMillis() > mValidityMap.get(k)) {
                    mCacheSimpleData.remove(k);
                    mValidityMap.remove(k);
                }
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * 销毁缓存
     */
    public void destroy() {
        try {
            // 清空有效期数据
            mValidityMap.clear();

            // 清空缓存广告
            if (mCacheData != null) {
                mCacheData.clear();
                mCacheData = null;
            }

            if (mCacheSimpleData != null) {
                mCacheSimpleData.clear();
                mCacheSimpleData = null;
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    @Nullable
    public List<Object> get(@NonNull String key) {
        if (mCacheData == null) {
            return null;
        }
        // The expiry check runs before the lookup, so an expired list comes back as null. The list
        // returned is the stored one, so changes to it change the cache.
        checkValidityAndRemove(key);
        try {
            return mCacheData.get(key);
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    public boolean has(@NonNull String key) {
        if (TextUtils.isEmpty(key) || mCacheData == null) {
            return false;
        }
        checkValidityAndRemove(key);
        try {
            List<Object> cacheData = mCacheData.get(key);
            return cacheData != null && !cacheData.isEmpty();
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    public boolean hasSimple(@NonNull String key) {
        if (TextUtils.isEmpty(key) || mCacheSimpleData == null) {
            return false;
        }
        checkValidityAndRemove(key);
        try {
            String tempKey = key + "_Simple";
            // Only presence is checked; put never stores null.
            return mCacheSimpleData.containsKey(tempKey);
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    @Override
    public void onDestroyed() {
        destroy();
    }

    @Nullable
    public <T> T opt(@NonNull String key) {
        if (mCacheSimpleData == null) {
            return null;
        }
        checkValidityAndRemove(key);
        try {
            String tempKey = key + "_Simple";
            // Reading removes the value, so a second opt for the same key returns null.
            return (T) mCacheSimpleData.remove(tempKey); // 取了即删除
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    public void put(@NonNull String key, @NonNull Object value) {
        put(key, value, 0);
    }

    /**
     * Removes only the exact key from both stores and leaves any deadlines in mValidityMap. It
     * does nothing while the list store is null, even if the single-value store holds this key.
     */
    public void remove(@NonNull String key) {
        if (TextUtils.isEmpty(key) || mCacheData == null) {
            return;
        }
        try {
            mCacheData.remove(key);
            if (mCacheSimpleData != null) {
                String tempKey = key + "_Simple";
                mCacheSimpleData.remove(tempKey);
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Removes the first occurrence of value, matched by equals, from every list whose key contains
     * key.
     */
    public void remove(@NonNull String key, @NonNull Object value) {
        if (TextUtils.isEmpty(key) || mCacheData == null) {
            return;
        }
        try {
            for (String k : mCacheData.keySet()) {
                // 以key为基准检测所有的key
                if (TextUtils.isEmpty(k) || !k.contains(key)) {
                    continue;
                }
                List<Object> cacheData = mCacheData.get(k);
                if (cacheData != null) {
                    cacheData.remove(value);
                }
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * 缓存数据
     *
     * @param key      缓存key
     * @param value    缓存
     * @param validity 缓存有效期(ms),<=0不做限制
     */
    public void add(@NonNull String key, @NonNull Object value, long validity) {
        if (value == null) {
            return;
        }
        if (mCacheData == null) {
            mCacheData = new ConcurrentHashMap<>();
        }
        List<Object> data = mCacheData.get(key);
        if (data == null) {
            data = new ArrayList<>();
            mCacheData.put(key, data);
        }
        data.add(value);
        // The deadline belongs to the key, not to each value. add(k, a, 1000) at t=0 followed by
        // add(k, b, 5000) at t=500 sets the deadline to 5500, and a and b expire together. A
        // validity of 0 or less keeps any earlier deadline.
        if (validity > 0) {
            mValidityMap.put(key, System.currentTimeMillis() + validity);
        }
    }

    /**
     * 缓存数据
     *
     * @param key      缓存key
     * @param value    缓存
     * @param validity 缓存有效期(ms)
     */
    public void put(@NonNull String key, @NonNull Object value, long validity) {
        if (value == null) {
            return;
        }
        if (mCacheSimpleData == null) {
            mCacheSimpleData = new ConcurrentHashMap<>();
        }
        String tempKey = key + "_Simple";
        // Replaces any earlier value. A validity of 0 or less keeps the old deadline, which can
        // then expire the new value.
        mCacheSimpleData.put(tempKey, value);
        if (validity > 0) {
            mValidityMap.put(tempKey, System.currentTimeMillis() + validity);
        }
    }

    public static class CacheHelperHolder {
        /**
         * Created when the holder class is first used, which happens through
         * CacheHelper.getInstance.
         */
        public static final CacheHelper INSTANCE = new CacheHelper();

        public static CacheHelper getInstance() {
            return INSTANCE;
        }
    }
}
