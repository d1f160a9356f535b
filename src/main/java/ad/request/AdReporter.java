/*
 * Sends ad request results and ad events as JSON POSTs to two collection endpoints, and stores any
 * report that fails in a database so it can be resent later. The public report methods build an
 * AdSlotResult or AdRecord and submit it to ThreadPool. That work turns it into JSON with a
 * timestamp and MD5 sign and hands the body to a five-thread executor, which enqueues an OkHttp
 * call. On failure the body is inserted asynchronously with dataType 0 for requests or 1 for
 * events, and the caller's AdCallback hears about it on the main thread. startResend later replays
 * both stored types and deletes each row whose resend succeeds.
 */
package ad.request;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.braranor.ads.common.util.BSLogger;

import adconfig.AdConfig;
import app.download.HashUtils;
import app.download.MainThreadUtils;
import app.download.ThreadPool;
import app.model.AdItem;
import app.model.AdRecord;
import app.model.AdSlotResult;
import app.report.ReportFailedDao;
import app.report2.ReportFailedData;
import app.constant.ReportConstants;
import app.callback.AdCallback;
import device.DeviceInfo2;
import device.RequestInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdReporter {

    /**
     * The bs.ad.report.url system property can override the report host. Both endpoint URLs are
     * fixed from it when the class loads, so setting the property after that has no effect.
     */
    public static final String BASE_URL = System.getProperty("bs.ad.report.url", "http://collect.adreport.example/");
    public static final String requestUrl = BASE_URL + "ssp_collect/log/request";
    public static final String eventsUrl = BASE_URL + "ssp_collect/log/events";

    /**
     * Codes passed to AdCallback.onError: 500 for a network IOException. 400 for an unsuccessful
     * status, a missing or empty body, or an exception while reading the response.
     */
    public static final int serverErrorCode = 500;
    public static final int emptyDataCode = 400;

    /**
     * Only posts calls: OkHttp's enqueue returns at once, so the network work itself runs on
     * OkHttp's dispatcher threads.
     */
    public ExecutorService executor;
    /**
     * May be null. In that case failed reports are not stored and startResend returns without
     * doing anything.
     */
    public ReportFailedDao database;

    public static AdReporter instance;

    public AdReporter(ReportFailedDao database) {
        this.database = database;
        this.executor = Executors.newFixedThreadPool(5);
    }

    /**
     * Called before init, this creates an instance with no database, and a later init will not
     * replace it. Failed reports from that instance are then never stored, so init must run first.
     */
    public static AdReporter getInstance() {
        if(instance == null){
            instance = new AdReporter(null);
        }
        return instance;
    }

    /**
     * 使用失败上报数据库初始化单例，若实例已存在则不做任何操作
     */
    public static void init(ReportFailedDao database){
        if(instance == null){
            instance = new AdReporter(database);
        }
    }

    /**
     * Returns at once. Building the JSON and sending it run on ThreadPool, and the callback, which
     * may be null, is invoked on the main thread.
     */
    public void submitAdEvent(final AdRecord info , AdCallback<String> callback) {
        ThreadPool.getInstance().execute(() -> reportAdEvent(info, callback));
    }

    public void submitAdRequest(final AdSlotResult result, AdCallback<String> callback) {
        ThreadPool.getInstance().execute(() -> reportAdRequest(result, callback));
    }

    /**
     * Runs on a ThreadPool thread. The JSON string is kept so the exact same body can be cached if
     * the send fails.
     */
    private void reportAdEvent(final AdRecord info, AdCallback<String> callback) {
        final String requestParams = buildEventParams(info);
        //写log
        BSLogger.i("requestParams:" + requestParams);
        // If buildEventParams returned an empty string, enqueueEvents drops it, and neither this
        // Callback nor the AdCallback is ever called.
        enqueueEvents(requestParams, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                BSLogger.e("ad_report_event_request:onFailure=" + e.getMessage());

                //上报失败
                BSLogger.i("未上报事件数据保存到数据库中了1");
                // Type 1 marks an event row, so resendAllFailed posts it to eventsUrl.
                cacheReportAsync(1, requestParams);
                notifyFailureOnMain(callback, serverErrorCode, e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    String resultStr = null;
                    // A non-2xx status or null body skips this block and leaves resultStr null, so
                    // the check below treats it as a failure.
                    if (response.isSuccessful() && response.body() != null) {
                        resultStr = response.body().string();
                        BSLogger.i("ad_report_event_request:onResponse：" + resultStr);
                        //上报成功
                        if (TextUtils.isEmpty(resultStr)) {
                            //上报失败
                            BSLogger.i("未上报事件数据保存到数据库中了2");
                            cacheReportAsync(1, requestParams);
                            notifyFailureOnMain(callback, emptyDataCode, "ad config is empty!!!");
                            return;
                        }
                    }

                    // Reached for an unsuccessful status or a null body. These are cached like a
                    // network error but reported with code 400.
                    if (resultStr == null) {
                        //上报失败
                        BSLogger.i("未上报事件数据保存到数据库中了2");
                        cacheReportAsync(1, requestParams);
                        notifyFailureOnMain(callback, emptyDataCode, "ad config is empty!!!");
                        return;
                    }

                    // Any non-empty body counts as success; its content is not parsed.
                    notifySuccessOnMain(callback, resultStr);

                } catch (Exception e) {
                    // Reading the body with string() can throw. That case is also cached and
                    // reported with code 400.
                    e.printStackTrace();
                    //上报失败
                    BSLogger.i("未上报事件数据保存到数据库中了2");
                    cacheReportAsync(1, requestParams);
                    notifyFailureOnMain(callback, emptyDataCode, "ad config is empty!!!");
                }
            }
        });
    }

    /**
     * Same flow as reportAdEvent, but posts to requestUrl and caches with type 0.
     */
    private void reportAdRequest(final AdSlotResult result, AdCallback<String> callback) {
        final String requestParams = buildRequestParams(result);
        BSLogger.i("requestParams:" + requestParams);
        enqueueRequest(requestParams, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                BSLogger.e("ad_report_request:onFailure=" + e.getMessage());

                //上报失败
                BSLogger.i("未上报请求数据保存到数据库中了1");
                // Type 0 marks a request row, so resendAllFailed posts it to requestUrl.
                cacheReportAsync(0, requestParams);
                notifyFailureOnMain(callback, serverErrorCode, e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    String resultStr = null;
                    if (response.isSuccessful() && response.body() != null) {
                        resultStr = response.body().string();
                        BSLogger.i("ad_report_request:onResponse：" + resultStr);
                        //上报成功
                        if (TextUtils.isEmpty(resultStr)) {
                            //上报失败
                            BSLogger.i("未上报请求数据保存到数据库中了2");
                            cacheReportAsync(0, requestParams);
                            notifyFailureOnMain(callback, emptyDataCode, "ad config is empty!!!");
                            return;
                        }
                    }

                    if (resultStr == null) {
                        //上报失败
                        BSLogger.i("未上报请求数据保存到数据库中了2");
                        cacheReportAsync(0, requestParams);
                        notifyFailureOnMain(callback, emptyDataCode, "ad config is empty!!!");
                        return;
                    }

                    notifySuccessOnMain(callback, resultStr);

                } catch (Exception e) {
                    e.printStackTrace();
                    //上报失败
                    BSLogger.i("未上报请求数据保存到数据库中了2");
                    cacheReportAsync(0, requestParams);
                    notifyFailureOnMain(callback, emptyDataCode, "ad config is empty!!!");
                }
            }
        });
    }

    /**
     * Builds a UTF-8 JSON POST to eventsUrl using the client from HttpClientProvider. The call is
     * asynchronous, so callback runs on an OkHttp thread, not the caller's.
     */
    public static void postEvents(String eventsParams, Callback callback) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(eventsParams, mediaType);
        OkHttpClient mOkHttpClient = HttpClientProvider.getInstance().getClient();
        Request request = new Request.Builder().url(eventsUrl).post(requestBody).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(callback);
    }

    /**
     * Same as postEvents, but targets requestUrl.
     */
    public static void postRequest(String requestParams, Callback callback) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(requestParams, mediaType);
        OkHttpClient mOkHttpClient = HttpClientProvider.getInstance().getClient();
        Request request = new Request.Builder().url(requestUrl).post(requestBody).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(callback);
    }

    /**
     * 重发所有上报失败的内容
     */
    public void startResend() {
        // Without a database there are no stored rows to read back.
        if(database == null){
            //说明数据库没有创建
            return;
        }

        // The constructor always sets the executor, so this only matters if the public field was
        // cleared from outside.
        if(executor == null){
            executor = Executors.newFixedThreadPool(5);
        }
        // The database queries run off the caller's thread on AsyncTask's shared executor.
        AsyncTask.execute(this::resendAllFailed);
    }

    /**
     * 将所有上报失败的内容重发出去，同时将上报返回成功的数据从数据库中删除
     */
    private void resendAllFailed() {
        // Reads every stored request row. Each is resent independently, so the responses can
        // arrive in any order.
        List<ReportFailedData> requestList = database.queryByDataType(0);
        BSLogger.i("all report failed request data size = " + requestList.size());
        if (requestList.size() > 0) {
            for (final ReportFailedData data : requestList) {
                // A resend failure leaves the row in place so that a later startResend tries it
                // again. Nothing is reported to any caller.
                enqueueRequest(data.reportData, new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {

                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) {
                        try {
                            String resultStr = null;
                            if (response.isSuccessful() && response.body() != null) {
                                resultStr = response.body().string();
                                BSLogger.i("ad_report_request:onResponse：" + resultStr);
                                //上报成功
                                if (TextUtils.isEmpty(resultStr)) {
                                    // An empty body keeps the row for a later retry.
                                    return;
                                }

                                //将记录删除
                                BSLogger.i("删除未上报成功Request内容，id=" + data.rowId);
                                // Deletion runs on the OkHttp callback thread, one row per
                                // successful response.
                                database.delete(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        // Event rows are queried as soon as the request rows are enqueued, without waiting for
        // their responses, so both sets may be in flight together.
        final List<ReportFailedData> eventList = database.queryByDataType(1);
        BSLogger.i("all report failed event data size = " + eventList.size());
        if (eventList.size() > 0) {
            for (final ReportFailedData data : eventList) {
                // Same keep-or-delete rule as the request rows above.
                enqueueEvents(data.reportData, new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {

                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) {
                        try {
                            String resultStr = null;
                            if (response.isSuccessful() && response.body() != null) {
                                resultStr = response.body().string();
                                BSLogger.i("ad_report_event_request:onResponse：" + resultStr);
                                //上报成功
                                if (TextUtils.isEmpty(resultStr)) {
                                    return;
                                }

                                //将记录删除
                                database.delete(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Stores the exact JSON body that was sent. A resend therefore repeats the original timestamp
     * and sign rather than computing new ones.
     */
    private void saveReport(String requestParams, int type) {
        if (database != null) {
            ReportFailedData data = new ReportFailedData();
            data.reportData = requestParams;
            data.dataType = type;
            database.insert(data);
        }
    }

    /**
     * The insert runs on AsyncTask's executor so the OkHttp callback thread does not wait on the
     * database.
     */
    public final void cacheReportAsync(int type, String requestParams) {
        AsyncTask.execute(() -> saveReport(requestParams, type));
    }

    /**
     * Accepts any AdCallback type, since only onError is called.
     */
    public final void notifyFailureOnMain(AdCallback<?> callback, int code, String msg) {
        MainThreadUtils.post(() -> onFailure2(callback, code, msg));
    }

    public final void notifySuccessOnMain(AdCallback<String> callback, String result) {
        MainThreadUtils.post(() -> onSuccess(callback, result));
    }

    /**
     * Null callbacks are ignored. This is how the report helpers that pass null go without any
     * notification.
     */
    public static void onSuccess(AdCallback<String> callback, String result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public static void onFailure2(AdCallback<?> callback, int errCode, String errText) {
        if (callback != null) {
            callback.onError(errCode, errText);
        }
    }

    /**
     * Empty params, as returned when building the JSON throws, are dropped without calling
     * callback.
     */
    public final void enqueueEvents(String eventsParams, Callback callback) {
        if (!TextUtils.isEmpty(eventsParams)) {
            executor.submit(() -> postEvents(eventsParams, callback));
        }
    }

    public final void enqueueRequest(String requestParams, Callback callback) {
        if (!TextUtils.isEmpty(requestParams)) {
            executor.submit(() -> postRequest(requestParams, callback));
        }
    }

    /**
     * Puts the ad fields at the top level and the device identifiers under parameterObj, then adds
     * sign, timeStamp and price. Any exception returns an empty string, which enqueueEvents then
     * ignores.
     */
    public final String buildEventParams(AdRecord info) {
        try {
            DeviceInfo2 deviceInfo = DeviceInfo2.getInstance();
            RequestInfo requestInfo = RequestInfo.getInstance();
            JSONObject eventObj = new JSONObject();
            eventObj.put("appKey", requestInfo.getAppKey());
            eventObj.put("adConfId", info.getSlotId());
            eventObj.put("adId", info.getSlotName());
            eventObj.put("eventType", info.getSortOrder());
            eventObj.put("source", info.getAdName());

            JSONObject parameterObj = new JSONObject();
            parameterObj.put("imei", deviceInfo.getImei());
            parameterObj.put("oaid", deviceInfo.getOaid());
            parameterObj.put("ua", deviceInfo.getWebViewUserAgent());
            parameterObj.put("uuid", deviceInfo.getUserAgent());
            eventObj.put("parameterObj", parameterObj);

            long currentTime = System.currentTimeMillis();
            // The sign is the MD5 hex of the WebView user agent, getUserAgent(), the millisecond
            // timestamp and ReportConstants.signKey, joined in that order. The same currentTime is
            // sent as timeStamp, so both come from this one reading.
            String sign = HashUtils.md5Hex(deviceInfo.getWebViewUserAgent() + deviceInfo.getUserAgent() + currentTime + ReportConstants.signKey);
            BSLogger.i("report ad event params sign : " + sign);
            eventObj.put("sign", sign);
            eventObj.put("timeStamp", currentTime);
            eventObj.put("price", info.getEcpm());
            String eventParamStr = eventObj.toString();
            return eventParamStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The sign covers appKey, the slot id, the timestamp and signKey, and there is one adSources
     * entry per AdItem. If getAdList returns null, the loop throws inside the try, the method
     * returns an empty string and nothing is sent.
     */
    public final String buildRequestParams(AdSlotResult result) {
        try {
            RequestInfo requestInfo = RequestInfo.getInstance();
            JSONObject requestObj = new JSONObject();
            requestObj.put("appKey", requestInfo.getAppKey());
            requestObj.put("adId", result.getSlotId());
            long currentTime = System.currentTimeMillis();
            String sign = HashUtils.md5Hex(requestInfo.getAppKey() + result.getSlotId() + currentTime + ReportConstants.signKey);
            requestObj.put("timeStamp", currentTime);
            requestObj.put("sign", sign);
            JSONArray adSources = new JSONArray();
            // Example: a two-item list gives a two-element array in list order, and an empty list
            // sends an empty adSources array.
            for (AdItem item : result.getAdList()) {
                JSONObject tempObj = new JSONObject();
                tempObj.put("source", item.getAdTitle());
                tempObj.put("adConfId", item.getSlotId());
                tempObj.put("state", item.getState());
                // The errMsg key carries the item's ecpm value.
                tempObj.put("errMsg", item.getEcpm());
                adSources.put(tempObj);
            }
            requestObj.put("adSources", adSources);

            String requestParamStr = requestObj.toString();
            return requestParamStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 上报广告事件
     */
    public void reportEventFromAd(AdConfig.AdConfigItem item, int eventType, int ecpm){
        // eventType is stored through setSortOrder and read back by buildEventParams as eventType.
        // No callback is passed, so the outcome is only logged and, on failure, cached.
        AdRecord record = new AdRecord();
        record.setSlotName(item.getSlotName());
        record.setSlotId(item.getSlotId());
        record.setSortOrder(eventType);
        record.setAdName(item.getAdName());
        record.setEcpm(ecpm);
        submitAdEvent(record , null);
    }

    /**
     * 上报广告请求结果
     * @param item 广告item
     * @param errorCode 广告源状态
     */
    public void reportRequestFromAd(AdConfig.AdConfigItem item , int errorCode){
        // The slot name goes into the request's adId and ecpm is fixed at 0, so this reports a
        // single source's outcome with no price.
        AdSlotResult result = new AdSlotResult();
        result.setSlotId(item.getSlotName()); //广告位id
        List<AdItem> adList = new ArrayList<>();
        AdItem adItem = new AdItem();
        adItem.setAdTitle(item.getAdName()); //广告名称
        adItem.setSlotId(item.getSlotId()); //广告id
        adItem.setState(errorCode);
        adItem.setEcpm(0);
        adList.add(adItem);
        result.setAdList(adList);
        submitAdRequest(result , null);
    }

    /**
     * Same single-item report as reportRequestFromAd, but every field, including ecpm, comes from
     * the caller.
     */
    public void reportAdSource(String slotName , String adName , String slotId , int errorCode , int ecpm){
        AdSlotResult result = new AdSlotResult();
        result.setSlotId(slotName); //广告位id
        List<AdItem> adList = new ArrayList<>();
        AdItem adItem = new AdItem();
        adItem.setAdTitle(adName); //广告名称
        adItem.setSlotId(slotId); //广告id
        adItem.setState(errorCode);
        adItem.setEcpm(ecpm);
        adList.add(adItem);
        result.setAdList(adList);
        submitAdRequest(result , null);
    }

    /**
     * Reports several sources for one slot in one body, using the list as given. A null list makes
     * buildRequestParams return empty, so callback is never invoked.
     */
    public void reportAdSources(String slotName , List<AdItem> adList , AdCallback<String> callback){
        AdSlotResult result = new AdSlotResult();
        result.setSlotId(slotName); //广告位id
        result.setAdList(adList);
        submitAdRequest(result , callback);
    }
}
