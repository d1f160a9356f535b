/*
 * Wraps one cached ad with its slot id, bid price and priority, and provides static helpers that
 * work on a cache list typed as Object, like the lists CacheHelper stores. getCachePosIds collects
 * the slot ids of the entries. pickBest chooses one entry and removes it from the list: the
 * highest price wins when any price is above zero, and otherwise the lowest priority value wins.
 */
package com.syvaren.sdk.cache;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/***
 * 广告缓存类，用于缓存不同位置的广告，并保存一些基础信息便于挑选
 *
 *
 */
@Keep
public class CacheAd<T> {

    // 广告数据
    public final T ad;
    // 广告位Id
    public final String posId;
    // 出价
    public final double price;
    // 优先级
    public final int priority;
    // 其它标记
    public Object mTag;

    /**
     * Every field except the tag is final, so an entry's price and priority cannot change while it
     * sits in a cache list.
     */
    public CacheAd(String posId, double price, int priority, T ad) {
        this.posId = posId;
        this.price = price;
        this.priority = priority;
        this.ad = ad;
    }

    /**
     * Null entries are skipped and a null list gives an empty list. Any non-null element that is
     * not a CacheAd throws ClassCastException here, because this method, unlike pickBest, has no
     * catch.
     */
    public static List<String> getCachePosIds(List<Object> cache) {
        List<String> posIds = new ArrayList<>();
        if(cache != null) {
            for (Object object : cache) {
                if (object == null) {
                    continue;
                }
                CacheAd ca = (CacheAd) object;
                posIds.add(ca.getPosId());
            }
        }
        return posIds;
    }

    /**
     * Example with A(price 0, priority 2), B(price 5, priority 1), C(price 5, priority 3):
     * maxPrice stays 0 at A, becomes 5 at B, and C also passes 5 <= 5, so bestByPrice ends as C.
     * The priority pick is B, but maxPrice is not 0, so C is returned and removed. If every price
     * were 0, B would win on priority.
     */
    public static <T> CacheAd<T> pickBest(List<Object> cache) {
        if (cache == null || cache.isEmpty()) {
            return null;
        }
        CacheAd best = null;
        CacheAd bestByPrice = null;
        double maxPrice = 0;
        try {
            Iterator<?> iterator = cache.iterator();

            while (iterator.hasNext()) {
                Object object = iterator.next();
                if (object == null) {
                    continue;
                }

                CacheAd ca = (CacheAd) object;
                // With <=, the later of two equally priced entries wins. Negative prices never
                // pass this test once maxPrice starts at 0.
                if (maxPrice <= ca.getPrice()) {
                    bestByPrice = ca;
                    maxPrice = ca.getPrice();
                }

                // Keeps the entry with the lowest priority value; among equal priorities the
                // earlier entry stays.
                if (best == null || ca.getPriority() < best.getPriority()) {
                    best = ca;
                }
            }
        } catch (Exception e) {
            // An element that is not a CacheAd makes the whole pick return null and leaves the
            // list unchanged.
            return null;
        }

        // 有出价时以出价最高者为准
        if (maxPrice != 0) {
            // When all prices are zero or negative, maxPrice stays 0 and the priority choice
            // stands.
            best = bestByPrice;
        }

        if (best != null) {
            try {
                // remove matches through equals, which CacheAd does not override, so it removes
                // this exact object. If removal fails, the error is swallowed and the entry is
                // still returned.
                cache.remove(best);
            } catch (Exception e) {
                // ignore
            }
        }
        return best;
    }

    public T getAd() {
        return ad;
    }

    public String getPosId() {
        return posId;
    }

    public double getPrice() {
        return price;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * The cast is unchecked, so a wrong target type fails with ClassCastException where the caller
     * assigns the result.
     */
    @SuppressWarnings("unchecked")
    public <O> O getTag() {
        return (O) mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }
}
