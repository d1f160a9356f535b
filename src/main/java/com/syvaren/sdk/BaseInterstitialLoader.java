/*
 * Loads ads through a platform factory after a chain of per-slot rate-limit checks, then reports
 * the outcome. load runs checkRequestLimit, which either reports and returns a failure message or
 * records the request. It then picks an AdFactory by request type, builds the request JSON with
 * buildRequestJson, and hands off to the subclass's loadAd. AdLoadListener receives the platform
 * result: it reads the eCPM and turns a bid below the base price into failure 10014. It reports
 * success or failure and notifies the caller's callback at most once. Shared counters and timings
 * live in NoClickRateLimiter, keyed by report id and placement, and are read back on later loads.
 */
package com.syvaren.sdk;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告加载器基类
 *
 * @param <O> 加载回调中的对象类型
 */
public abstract class BaseInterstitialLoader<O> extends BaseAdComponent implements AdLoader<AdInfo, O> {

    @Override
    public void load(@NonNull AdInfo adInfo, AdLoadCallback2<AdInfo, O> callback) {
        // An empty string means every limit passed and the request was already recorded. Any other
        // text means a limit tripped and an error was already reported.
        String message = checkRequestLimit(adInfo);
        // A tripped limit returns here whether or not a callback was given.
        if (!TextUtils.isEmpty(message)) {
            if (null != callback) {
                callback.onFailed(1003, message);
            }
            return;
        }

        // 加载模式为1时，adType强制指定为9
        if (adInfo.getLoadMode() == 1) {
            adInfo.setAdType(9);
        }

        // The factory is chosen by request type. A null factory means no platform implementation,
        // so loadAd is never reached and the caller gets code 1005.
        AdFactory factory = getAdFactory(adInfo.getRequestType());
        if (null != factory) {
            JSONObject requestParams = buildRequestJson(adInfo);
            AdLogger.log("平台" + adInfo.getRequestType() + "加载开始==> 上游广告位: " + adInfo.getPlacement());
            loadAd(factory, requestParams, adInfo, callback);
        } else {
            AdLogger.log("无平台" + adInfo.getRequestType() + "工厂实现==> 上游广告位: " + adInfo.getPlacement());
            if (null != callback) {
                callback.onFailed(1005, "加载错误: AdFactory is null");
            }
        }
    }

    /**
     * The checks run in a fixed order: request count cap, show count cap, request interval, show
     * interval, load interval. The first one that trips reports its own error code and returns.
     * Interval limits come from AdInfo in seconds and are multiplied by 1000, so a resource level
     * of 3 gives 3000 ms. A null AdInfo returns "", which the caller treats as allowed.
     */
    public static String checkRequestLimit(AdInfo adInfo) {
        if (null == adInfo) return "";

        // 请求次数上限
        if (!NoClickRateLimiter.isUnderRequestLimit(adInfo.getReportId(), adInfo.getPlacement(), adInfo.getNoClickRate(), adInfo.getRequestRetry())) {
            StatReporter reporter = new StatReporter(adInfo);
            reporter.reportError(adInfo.getReportId(), 1003, "加载错误: 触及最大请求上限！");
            return "加载错误: 触及最大请求上限！";
        }

        // 展示次数上限
        if (!NoClickRateLimiter.isUnderShowLimit(adInfo.getReportId(), adInfo.getPlacement(), adInfo.getDownloadLevel(), adInfo.getExposureApprovalTime())) {
            StatReporter reporter = new StatReporter(adInfo);
            reporter.reportError(adInfo.getReportId(), 1003, "加载错误: 触及最大展示上限！");
            // From here on, the returned text is the generic "too frequent" message even though
            // the reported message differs.
            return "加载错误: 请求过于频繁，请稍后再试！";
        }

        // 请求间隔检测
        if (NoClickRateLimiter.isRequestTooFrequent(adInfo.getReportId(), adInfo.getPlacement(), adInfo.getResourceLevel() * 1000L)) {
            StatReporter reporter = new StatReporter(adInfo);
            reporter.reportError(adInfo.getReportId(), 10031, "加载错误: 请求过于频繁，请稍后再试！");
            return "加载错误: 请求过于频繁，请稍后再试！";
        }

        // 展示间隔检测
        if (NoClickRateLimiter.isShowTooFrequent(adInfo.getReportId(), adInfo.getPlacement(), adInfo.getSkipShowLevel() * 1000L)) {
            StatReporter reporter = new StatReporter(adInfo);
            reporter.reportError(adInfo.getReportId(), 10032, "加载错误: 展示过于频繁！");
            return "加载错误: 请求过于频繁，请稍后再试！";
        }

        // 加载间隔检测
        if (NoClickRateLimiter.isLoadTooFrequent(adInfo.getReportId(), adInfo.getPlacement(), adInfo.getExpireSeconds() * 1000L)) {
            StatReporter reporter = new StatReporter(adInfo);
            reporter.reportError(adInfo.getReportId(), 10033, "加载错误: 请求过于频繁，请稍后再试！");
            return "加载错误: 请求过于频繁，请稍后再试！";
        }

        // The request is reported and recorded only after all checks pass, so rejected attempts
        // are never counted.
        StatReporter reporter = new StatReporter(adInfo);
        reporter.reportRequest();

        // 记录本次请求
        NoClickRateLimiter.recordRequest(adInfo.getReportId(), adInfo.getPlacement());
        return "";
    }

    /**
     * The subclass issues the platform call. requestJson comes from buildRequestJson, and the
     * callback may be null.
     */
    public abstract void loadAd(@NonNull AdFactory factory, @NonNull JSONObject requestJson, @NonNull AdInfo request, AdLoadCallback2<AdInfo, O> callback);

    /**
     * Any exception thrown while building is swallowed, so the returned map may be only partly
     * filled.
     */
    public static JSONObject buildRequestJson(AdInfo adInfo) {
        JSONObject map = new JSONObject();
        try {
            if (adInfo.getLoadMode() == 1) {
                adInfo.setAdType(9);
            }

            // When no positive timeout is configured, the slot's last recorded load time plus 500
            // ms is used. For example, 1200 recorded gives 1700.
            int reqTimeout = adInfo.getRequestTimeout();
            if (reqTimeout <= 0) {
                reqTimeout = NoClickRateLimiter.getLoadTime(adInfo.getReportId(), adInfo.getPlacement());
                reqTimeout = 500 + reqTimeout;
            }
            map.put("token", map.optString("token"));
            map.put("appId", adInfo.getAdSlot());
            map.put("posId", adInfo.getPlacement());
            map.put("adNum", adInfo.getAdCount());
            map.put("autoMuted", adInfo.isAutoMuted());
            map.put("autoPlayPolicy", adInfo.getAutoPlayPolicy());
            // downloadUseDialog 与 downloadPolicy 取值相同，策略为2时不设置
            int downloadPolicy = adInfo.getDownloadPolicy();
            map.put("downloadPolicy", downloadPolicy);
            if (downloadPolicy != 2) {
                map.put("downloadUseDialog", downloadPolicy);
            }
            map.put("exposureApprovalTime", adInfo.getExposureApprovalTime());
            map.put("reqTimeout", reqTimeout);
            map.put("viewWidth", adInfo.getViewWidth());
            map.put("viewHeight", adInfo.getViewHeight());
            map.put("bidding", adInfo.isBidding());
            map.put("actionType", adInfo.getActionType());
            map.put("interType", adInfo.getInteractionType());

            // In load mode 1, posId is replaced by the report id, the placement moves to sPosId,
            // and adType is mapped from the template id. A template id outside the listed cases
            // leaves adType as "". A null template id throws inside the switch, which lands in the
            // catch.
            if (adInfo.getLoadMode() == 1) {
                String adReuseType = "";
                switch (adInfo.getTemplateId()) {
                    case "1":
                        adReuseType = "9";
                        break;
                    case "2":
                        adReuseType = "10";
                        break;
                    case "3":
                        adReuseType = "11";
                        break;
                    case "6":
                        adReuseType = "14";
                        break;
                    case "5":
                        adReuseType = "13";
                        break;
                }
                map.put("posId", adInfo.getReportId());
                map.put("sPosId", adInfo.getPlacement());
                map.put("adType", adReuseType);
            }

            // At this point the map holds no basePrice, so the value falls back to AdInfo's base
            // price. A ratio above 1 is read as a percentage with a floor of 100%: base 200 with
            // ratio 150 gives 200+300=500, and ratio 50 gives 200+200=400. A ratio of 1 or less is
            // a fraction: 0.2 gives 200+40=240. The cast truncates.
            int basePrice = map.optInt("basePrice", adInfo.getBasePrice());
            // 比例大于1时按百分比计算，且至少为1
            int ratePrice;
            double ratio = adInfo.getRatePrice();
            if (ratio > 1.D) {
                ratePrice = basePrice + (int) (basePrice * Math.max(1.D, ratio / 100.D));
            } else {
                ratePrice = basePrice + (int) (basePrice * ratio);
            }
            map.put("basePrice", ratePrice);
        } catch (Exception e) {
            // ignore.
        }
        return map;
    }

    /**
     * Reports the status, then records a successful load for the slot in NoClickRateLimiter.
     */
    public static void reportAdStatus(AdInfo adInfo, int adStatus) {
        if (null == adInfo) return;
        StatReporter reporter = new StatReporter(adInfo);
        reporter.reportCountedError(adStatus, 0, "");
        NoClickRateLimiter.recordLoaded(adInfo.getReportId(), adInfo.getPlacement());
    }

    /**
     * Code 10033 is not reported again, since checkRequestLimit already reported it.
     */
    public static void reportAdFailure(AdInfo adInfo, int code, String message) {
        if (null == adInfo) return;
        if (code != 10033) {
            StatReporter reporter = new StatReporter(adInfo);
            reporter.reportError(adInfo.getReportId(), code, message);
        }
        // 错误码不在列表中时记录失败
        if (!isFatalErrorCode(code)) {
            NoClickRateLimiter.recordFailure(adInfo.getReportId(), adInfo.getPlacement());
        }
    }

    /**
     * Returns true only for the listed codes. reportAdFailure skips failure counting for exactly
     * these.
     */
    public static boolean isFatalErrorCode(int code) {
        return (code == 1001
                || code == 1
                || code == 10011
                || code == 10012
                || code == 10013
                || code == 10014
                || code == 1002
                || code == 1003
                || code == 1004
                || code == 10041
                || code == 1005
                || code == 10061
                || code == 10062
                || code == 10063
                || code == 10064
                || code == 10065
                || code == 10066
                || code == 10067
                || code == 10068
                || code == 10069
                || code == 10060
                || code == 1007
                || code == 10071
                || code == 10072
                || code == 5001);
    }

    /**
     * Bridges the platform's load listener to the caller's callback. The callback is nulled after
     * its first use, so a second result from the platform notifies no one.
     */
    public static class AdLoadListener<O> implements OnLoadListener<O> {
        public final AdInfo request;
        public AdLoadCallback2<AdInfo, O> callback;

        public AdLoadListener(@NonNull AdInfo request, AdLoadCallback2<AdInfo, O> callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void onLoadFailed(int code, String message) {
            AdLogger.log("平台" + request.getRequestType() + "加载失败==> code: " + code + ", message: " + message);
            reportAdFailure(request, code, message);
            if (null != callback) {
                callback.onFailed(code, message);
                callback = null;
            }

            // On code 1002, the configured timeout (or 5000 ms when none is set) is stored as the
            // slot's load time. buildRequestJson later adds 500 to it, for example 5500 ms.
            if (code == 1002) {
                int duration = request.getRequestTimeout();
                if (duration <= 0) {
                    duration = 5000;
                }
                NoClickRateLimiter.recordLoadTime(request.getReportId(), request.getPlacement(), duration);
            }
        }

        @Override
        public void onLoaded(@NonNull O obj) {
            // Only a positive eCPM replaces the stored rate. An empty list makes get(0) throw, and
            // the catch absorbs it, leaving the rate unchanged.
            try {
                // 加载结果可能是单个广告或广告列表，取其出价
                if (obj instanceof IBidding) {
                    int ecpm = ((IBidding) obj).getECPM();
                    if (ecpm > 0) {
                        request.setEcpmRate(ecpm);
                    }
                }

                if (obj instanceof List) {
                    Object obj2 = ((List) obj).get(0);
                    if (obj2 instanceof IBidding) {
                        int ecpm = ((IBidding) obj2).getECPM();
                        if (ecpm > 0) {
                            request.setEcpmRate(ecpm);
                        }
                    }
                }
            } catch (Throwable ignore) {
            }
            AdLogger.log("平台" + request.getRequestType() + "加载返回==> 上游广告位: " + request.getPlacement() + ", 出价: " + request.getEcpmRate() + ", 底价: " + request.getBasePrice() + obj);

            // This compares against AdInfo's raw base price, not the rate-adjusted value sent in
            // the request. The rejection is reported here and again through onLoadFailed. Because
            // 10014 is in the isFatalErrorCode list, no failure is recorded.
            if (request.getEcpmRate() < request.getBasePrice()) {
                new StatReporter(request).reportCountedError(0, 10014, "广告源价格低于底价");
                onLoadFailed(10014, "无广告返回，请稍后再试！");
                return;
            }

            // Success is reported and recorded before the caller's callback runs.
            reportAdStatus(request, 1);

            if (null != callback) {
                callback.onLoaded(request, obj);
                callback = null;
            }

            // The time elapsed since the recorded request becomes the slot's load time. This is
            // skipped when no start time exists.
            long start = NoClickRateLimiter.getRequestTime(request.getReportId(), request.getPlacement());
            if (start > 0L) {
                NoClickRateLimiter.recordLoadTime(request.getReportId(), request.getPlacement(), (int) (System.currentTimeMillis() - start));
            }
        }
    }
}
