/*
 * Loads native ads for the AdInfo sources delivered to onLoaded, running them through MultiLoader,
 * with CachedNativeAdLoader fetching and NativeAdResultListener delivering. Static helpers drop
 * invalid fills with a counted error report, then rotate and trim the remaining ads to the
 * source's ad count. wrapResult wraps each ad in NativeAdWrapper exactly once.
 */
package com.syvaren.sdk;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * 原生广告加载器
 */
public class NativeAdLoader extends BaseLoader3<List<NativeAd>> {

    public NativeAdLoader(JSONObject data, OnLoadListener<List<NativeAd>> listener) {
        super(data, listener, "2");
    }

    /**
     * A load count of 0 loads the sources one after another; otherwise MultiLoader runs a mixed
     * serial and parallel load ranked by AuctionRanker.
     */
    private void loadList(List<AdInfo> list) {
        MultiLoader<AdInfo, List<NativeAd>> irc = new MultiLoader<>(list, getShowCount());
        CachedNativeAdLoader loader = new CachedNativeAdLoader(this);
        NativeAdResultListener loadListener = new NativeAdResultListener(this,this.listener);

        if(getLoadCount() == 0) {
            Logger.debug("串行加载==> size: " + list.size());
            irc.loadSerially(loader, loadListener);
        }else {
            Logger.debug("串并行混合加载==> size: " + list.size());
            irc.start(new AuctionRanker<>(), loader,
                    loadListener);
        }
    }

    /**
     * Works only when adCount > 0 and there is more than one ad: two ads are swapped, and larger
     * lists are rotated from a random start. Example: [A,B,C,D] with start 2 becomes [C,D,A,B],
     * and adCount 3 trims it to [C,D,A].
     */
    public static void rotateAds(AdInfo adInfo, List<NativeAd> adList) {
        int count = adList.size();
        if(adInfo.getAdCount() > 0 && count > 1) {
            if(adList.size() == 2) {
                try {
                    adList.add(adList.remove(0));
                } catch (Throwable t) {
                }
            }else {
                // randomIndex(0, count - 1) gives a start from 0 to count - 2.
                int randomStartPos = randomIndex(0, adList.size() - 1);
                List<NativeAd> copyAds = new ArrayList<>(adList);
                adList.clear();
                for(int i = randomStartPos; i < randomStartPos + count; i++) {
                    adList.add(copyAds.get(i % count));
                }
            }

            // count was taken before rotation; rotation never changes the size, so it is still the
            // list length here.
            if(count > adInfo.getAdCount()) {
                List<NativeAd> copyAds = new ArrayList<>(adList);
                adList.clear();
                for(int i = 0; i < adInfo.getAdCount(); i++) {
                    adList.add(copyAds.get(i));
                }
                
                copyAds.clear();
            }
        }
    }

    @Override public void onLoaded(@NonNull List<AdInfo> adInfo) {
        super.onLoaded(adInfo);

        loadList(adInfo);
    }

    /**
     * A null list gives an empty result; ads that are already wrapped are kept as they are, so no
     * ad is wrapped twice.
     */
    @Override public List<NativeAd> wrapResult(AdInfo adInfo, List<NativeAd> adList) {
        List<NativeAd> result = new ArrayList<>();
        if(adList != null) {
            for(final NativeAd ad : adList) {
                if(ad instanceof NativeAdWrapper) {
                    result.add(ad);
                }else {
                    result.add(new NativeAdWrapper(adInfo, ad));
                }
            }
        }

        return result;
    }

    /**
     * The first matching rule wins, reports one counted error and returns null: empty main image
     * with material 2, 3, 5 or 6 (10062); fallback type 2 with material 4, 7 or 8 (10063);
     * fallback type 1 with ad type 1 (10064); title or description containing a keyword (10061).
     */
    public static NativeAd checkAd(AdInfo adInfo, NativeAd ad) {
        int materialType = ad.getMaterialType();
        if(TextUtils.isEmpty(ad.getMainImage()) && (materialType == 2 || materialType == 3
                || materialType == 6 || materialType == 5)) {
            new StatReporter(adInfo).reportCountedError(0, 10062, "无效填充");
            return null;
        }

        int materialTypeFilter = adInfo.getFallbackAdType();
        if(materialTypeFilter == 2
                && (materialType == 4 || materialType == 8 || materialType == 7)) {
            new StatReporter(adInfo).reportCountedError(0, 10063, "无效填充");
            return null;
        }

        if(materialTypeFilter == 1 && ad.getAdType() == 1) {
            new StatReporter(adInfo).reportCountedError(0, 10064, "无效填充");
            return null;
        }

        try {
            String title = ad.getTitle();
            String desc = ad.getDesc();

            String[] keywords = ConfigLoader.getFilterKeywords();
            if(keywords != null) {
                for(String keyword : keywords) {
                    // && binds tighter than ||, so a match needs a non-empty keyword that appears
                    // in a non-empty title or description.
                    if(!TextUtils.isEmpty(keyword) && (!TextUtils.isEmpty(title) && title.contains(keyword)
                            || !TextUtils.isEmpty(desc) && desc.contains(keyword))) {
                        new StatReporter(adInfo).reportCountedError(0, 10061, "无效填充");
                        return null;
                    }
                }
            }
        }catch (Exception e) {
        }

        return ad;
    }

    /**
     * Null entries are skipped and a new list is returned; the input list is not changed.
     */
    public static List<NativeAd> filterAds(@NonNull AdInfo adInfo,
                                    @NonNull List<NativeAd> adList) {
        List<NativeAd> result = new ArrayList<>();

        for(NativeAd ad : adList) {
            if(ad == null) continue;

            ad = checkAd(adInfo, ad);
            if(ad != null) {
                result.add(ad);
            }
        }

        rotateAds(adInfo, result);

        return result;
    }

    /**
     * Returns min when max <= 0 or the range is empty; otherwise nextInt(max) % (max - min + 1) +
     * min. Example: (0, 3) gives 0 to 2.
     */
    public static int randomIndex(int min, int max) {
        if(max <= 0 || (max - min + 1) == 0) {
            return min;
        }
        return new Random().nextInt(max) % (max - min + 1) + min;
    }
}
