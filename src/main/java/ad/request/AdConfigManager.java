/*
 * Fetches two kinds of remote configuration over encrypted, signed HTTP POSTs: a per-ad-position
 * source list and app-wide settings. Each fetch moves to ThreadPool, builds a JSON body whose
 * sorted fields are signed by signParams, wraps it with encryptBody, and enqueues it on the shared
 * OkHttp client. Responses must carry a success flag; their data field is then decrypted with a
 * key built from the response's version and ts. Ad config results are parsed into AdConfig, cached
 * in encrypted form through AsyncRecordStore, and reported to the AdCallback on the main thread,
 * while global results go to the settings editor with no callback.
 */
package ad.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.braranor.ads.common.util.BSLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.download.HashUtils;
import app.download.MainThreadUtils;
import app.download.ThreadPool;
import crypto.AesUtil;
import ads.report.AsyncRecordStore;
import loader.AdLoader;
import app.config3.AdSettingsEditor;
import entity.AdConfigUsage;
import adconfig.AdConfig;
import model.AdRequestParams;
import model.GlobalRequestParams;
import app.callback.AdCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告配置统一管理
 */
public class AdConfigManager {
    /**
     * The system property overrides the default, and the endpoint constants below are built once
     * at class load, so the property must be set before this class is first touched.
     */
    public static final String BASE_URL = System.getProperty("bs.ad.config.url", "http://config.adserver.example/");
    public static final int STATUS_BAD_REQUEST = 400;
    public static final int STATUS_SERVER_ERROR = 500;
    public static final String AD_CONFIG_URL = BASE_URL + "common/config";
    public static final String GLOBAL_CONFIG_URL = BASE_URL + "common/global";
    /**
     * Appended after all the sorted key/value pairs in signParams, so the server must use the same
     * text for signatures to match.
     */
    public static final String SIGN_KEY = "SIGN_SALT_PLACEHOLDER";

    /**
     * The shared instance returned by getInstance; the manager has no mutable fields, so
     * concurrent requests share only constants.
     */
    public static AdConfigManager INSTANCE = new AdConfigManager();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * 广告配置请求
     * @param param
     * @param callback
     */
    public void fetchAdConfig(final AdRequestParams param, final AdCallback<AdConfig> callback) {
        // A null callback only logs 12001 because there is nowhere to report; a null param with a
        // callback also reports 12001, posted to the main thread.
        if (param == null || callback == null) {
            logError(12001);
            if (callback != null) {
                dispatchFailure(callback, 12001, "广告配置请求异常，请联系运营或技术人员。");
            }
            return;
        }

        // Work leaves the caller's thread here, so this method returns before any network activity
        // and the result arrives later through callback.
        ThreadPool.getInstance().execute(() -> requestAdConfig(param, callback));
    }

    public void fetchGlobalConfig(final GlobalRequestParams param) {
        // Global config has no callback, so a null param and every later failure show up only in
        // the log, under codes in the 11xxx range.
        if (param == null) {
            logError(11001);
            return;
        }
        ThreadPool.getInstance().execute(() -> requestGlobalConfig(param));
    }
    /**
     * 执行广告配置网络请求
     * @param param
     * @param callback
     */
    private void requestAdConfig(AdRequestParams param, AdCallback<AdConfig> callback) {
        // The body is built and signed first, then the whole signed JSON text is encrypted; if
        // either step throws it yields an empty string and the request is still sent with it.
        String signBody = this.buildAdConfigBody(param);
        String body = this.encryptBody(param.getSdkv(), signBody);
        RequestBody requestBody = RequestBody.create(body, MediaType.parse("application/json; charset=utf-8"));
        OkHttpClient httpClient = HttpClientProvider.getInstance().getClient();
        Request request = new Request.Builder()
                .url(AD_CONFIG_URL)
                .post(requestBody)
                .build();
        Call call = httpClient.newCall(request);
        // enqueue runs these methods on OkHttp's dispatcher thread, not the pool or main thread;
        // every outcome is forwarded through notifyFailure or notifySuccess, which post to the
        // main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Transport failures such as no connection or a timeout arrive here as 12002 and
                // never reach onResponse, so the callback fires once.
                logError(12002, "广告配置请求失败：" + e.getMessage());
                notifyFailure(AdConfigManager.this, callback, 12002, "广告配置请求失败,网络异常 errMsg:" + e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // config stays null unless decryption and parsing succeed; the final branch turns
                // null into 12005, so a non-2xx status, a missing body or any caught exception all
                // end as 12005.
                AdConfig config = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String resp = response.body().string();
                        // An empty body reports 12003 and returns early, skipping the final report
                        // below so the callback is not called twice.
                        if (TextUtils.isEmpty(resp)) {
                            logError(12003);
                            notifyFailure(AdConfigManager.this, callback, 12003, "未获取到广告配置。");
                            return;
                        }

                        JSONObject respJson = new JSONObject(resp);
                        // optBoolean defaults to false, so a response with no "success" field is
                        // treated as a server-side failure and reported as 12004.
                        boolean success = respJson.optBoolean("success");
                        String errorCode = respJson.optString("errorCode");
                        String errorMessage = respJson.optString("errorMessage");
                        if (!success) {
                            BSLogger.e("ad config request errorCode="+errorCode+", errorMessage="+errorMessage+ "." + "code: 12004");
                            notifyFailure(AdConfigManager.this, callback, 12004, "未获取到广告配置 errCode:"+errorCode+" ,errMsg:" + errorMessage);
                            return;
                        }

                        String version = respJson.optString("version");
                        long ts = respJson.optLong("ts");
                        String data = respJson.optString("data");
                        if (!TextUtils.isEmpty(data)) {
                            // The key is the first 16 characters of version with dots removed
                            // followed by ts, e.g. version "1.2.3" and ts 1234567890123 give
                            // "1231234567890123".
                            String key = buildKeyFromVersion(version, ts);
                            String decryptDataKey = AesUtil.decrypt(data, key, key);
                            BSLogger.i("ad config decrypt Data result:" + decryptDataKey);
                            if (!TextUtils.isEmpty(decryptDataKey)) {
                                JSONObject sourcesJson = new JSONObject(decryptDataKey);
                                // If "sources" is absent, optJSONArray returns null;
                                // parseAdSources then yields an AdConfig with an empty list, which
                                // still counts as success below, but nothing is cached.
                                JSONArray sources = sourcesJson.optJSONArray("sources");
                                config = parseAdSources(sources);

                                if (sources != null) {
                                    //缓存广告位配置
                                    long time = System.currentTimeMillis();
                                    // The cache key joins the package name without dots to the
                                    // current time, e.g. "com.example.app" gives "comexampleapp"
                                    // plus the first three digits of time; the same time is stored
                                    // with the record so the key can be rebuilt later.
                                    String keyTime = buildKeyFromVersion(param.getPkg(), time);
                                    String encrypt = AesUtil.encrypt(sources.toString(), keyTime, keyTime);
                                    // Caching runs before the callback; if it throws, config is
                                    // already set, so the caller still receives success.
                                    cacheAdConfig(AdConfigManager.this, param, encrypt, time);
                                }
                            }
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 每次响应都会回调：有配置则成功，否则报告配置为空
                if (config != null) {
                    notifySuccess(AdConfigManager.this, callback, config);
                } else {
                    notifyFailure(AdConfigManager.this, callback, 12005, "广告配置为空，请联系运营或技术人员。");
                }
            }
        });
    }

    /**
     * 执行全局配置网络请求
     * @param param
     */
    private void requestGlobalConfig(GlobalRequestParams param) {
        String signBody = this.buildGlobalBody(param);
        String body = this.encryptBody(param.getSdkv(), signBody);
        RequestBody requestBody = RequestBody.create(body, MediaType.parse("application/json; charset=utf-8"));
        OkHttpClient httpClient = HttpClientProvider.getInstance().getClient();
        Request request = new Request.Builder()
                .url(GLOBAL_CONFIG_URL)
                .post(requestBody)
                .build();
        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Global failures are only logged; previously saved settings keep their values.
                logError(11002, e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // A non-2xx status or a missing body falls through without any log entry.
                    if (response.isSuccessful() && response.body() != null) {
                        String resp = response.body().string();
                        if (TextUtils.isEmpty(resp)) {
                            logError(11003);
                            return;
                        }

                        JSONObject respJson = new JSONObject(resp);
                        boolean success = respJson.optBoolean("success");
                        String errorCode = respJson.optString("errorCode");
                        String errorMessage = respJson.optString("errorMessage");
                        if (!success) {
                            BSLogger.e("ad config request errorCode="+errorCode+", errorMessage="+errorMessage+ "." + "code: 11004");
                            return;
                        }

                        String version = respJson.optString("version");
                        long ts = respJson.optLong("ts");
                        String data = respJson.optString("data");
                        if (!TextUtils.isEmpty(data)) {
                            String key = buildKeyFromVersion(version, ts);
                            // The decrypted text is not checked for emptiness; a null or non-JSON
                            // result makes the JSONObject constructor throw, which is caught below
                            // and leaves settings unchanged.
                            String decryptDataKey = AesUtil.decrypt(data, key, key);
                            JSONObject dataJson = new JSONObject(decryptDataKey);
                            String appCode = dataJson.optString("appCode");
                            // Read in minutes; saveAdSettings turns it into an absolute deadline.
                            long adExpireTime = dataJson.optLong("adExpireTime");
                            int adExpireCount = dataJson.optInt("adExpireCount");
                            int usbDebug = dataJson.optInt("usbDebug");
                            // Absent fields default to "" or 0 through the opt getters, and those
                            // defaults are saved as they are.
                            saveAdSettings(appCode, adExpireTime, adExpireCount, usbDebug);
                        } else {
                            logError(11005);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 失败回调
     * @param callback
     * @param code
     * @param errMsg
     */
    public final void dispatchFailure(final AdCallback<?> callback, final int code, final String errMsg) {
        // Posting lets callers touch UI in onError; the callback runs later, after this method has
        // returned.
        MainThreadUtils.post(() ->callback.onError(code, errMsg));
    }

    /**
     * 成功回调
     * @param callback
     * @param config
     */
    public final void dispatchSuccess(final AdCallback<AdConfig> callback, final AdConfig config) {
        MainThreadUtils.post(() -> callback.onSuccess(config));
    }

    /**
     * 失败回调
     * @param callback
     * @param status
     */
    public static void notifyFailure(final AdConfigManager manager, final AdCallback<?> callback, final int status, final String errMsg) {
        // Static delegates take the manager explicitly so the anonymous Callback can reach the
        // instance dispatch methods; they behave exactly like dispatchFailure and dispatchSuccess.
        manager.dispatchFailure(callback, status, errMsg);
    }

    /**
     * 成功回调
     * @param callback
     * @param config
     */
    public static void notifySuccess(final AdConfigManager manager, final AdCallback<AdConfig> callback, final AdConfig config) {
        manager.dispatchSuccess(callback, config);
    }

    /**
     * 保存全局广告配置
     * @param manager
     * @param appCode
     * @param adExpireTime
     * @param adExpireCount
     * @param usbDebug
     */
    public static void updateAdSettings(final AdConfigManager manager, final String appCode, final long adExpireTime, final int adExpireCount, final int usbDebug) {
        manager.saveAdSettings(appCode, adExpireTime, adExpireCount, usbDebug);
    }

    /**
     * 失败回调
     * @param callback
     * @param status
     * @param errMsg
     */
    public static void invokeFailure(final AdCallback<?> callback, final int status, final String errMsg) {
        // Unlike dispatchFailure, this calls the callback directly on the current thread without
        // posting.
        callback.onError(status, errMsg);
    }


    /**
     * 成功回调
     * @param callback
     * @param config
     */
    public static void invokeSuccess(final AdCallback<AdConfig> callback, final AdConfig config) {
        callback.onSuccess(config);
    }

    /**
     * 错误日志打印
     * @param code
     * @param msg
     */
    public void logError(final int code, final String ...msg) {
        // Varargs with no extra arguments give an empty array, not null, so the else branch runs
        // with an empty message part; null only arrives when a null array is passed explicitly.
        // E.g. logError(11002, "timeout") logs "ad config request,code:11002 ,msg : timeout".
        if (msg == null) {
            BSLogger.e("ad config request,code:"+code);
        } else {
            String message = "";
            for (int i = 0; i < msg.length; i++) {
                if (i == 0) {
                    message = " ,msg : " + msg[i];
                } else {
                    // Later pieces are joined with " - ", so ("a", "b") gives " ,msg : a - b".
                    message = message + " - " +msg[i];
                }
            }
            BSLogger.e("ad config request,code:"+code + message);
        }
    }

    /**
     * 保存全局广告配置
     * @param adExpireTime
     * @param adExpireCount
     */
    public final void saveAdSettings(String appCode, long adExpireTime, int adExpireCount, int usbDebug) {
        AdSettingsEditor editor = AdLoader.getInstance().getSettingsEditor();
        editor.setAppCode(appCode);
        editor.setAdExpireCount(adExpireCount);
        editor.setUsbDebug(usbDebug);
        // Turns minutes into an absolute millisecond deadline: adExpireTime 30 stores now +
        // 1,800,000. Each new global fetch moves the deadline out from its own fetch time.
        editor.setAdExpireTime(System.currentTimeMillis() + (adExpireTime * 60 * 1000));
    }


    /***************************************************** 公共方法 **********************************************************/

    /**
     * 参数签名
     * @param paramValues
     * @return
     */
    public final String signParams(TreeMap<String, String> paramValues) {
        // The TreeMap yields keys in ascending order; pairs whose value is null or empty are
        // skipped entirely, key included. E.g. {"a":"x","b":"","c":"z"} hashes "axcz" followed by
        // SIGN_KEY. The body builders also omit empty fields, so the signed string can be rebuilt
        // from the fields actually sent.
        StringBuilder  builder = new StringBuilder();
        Set<Map.Entry<String, String>> params = paramValues.entrySet();
        for (Map.Entry<String, String> param : params) {
            if (!TextUtils.isEmpty(param.getValue())) {
                builder.append(param.getKey()).append(param.getValue());
            }
        }

        builder.append(SIGN_KEY);
        return HashUtils.md5Hex(builder.toString());
    }

    /**
     * 请求数据加密
     * @param sdkVersion
     * @param data
     * @return
     */
    public final String encryptBody(String sdkVersion, String data) {
        try {
            // The SDK version without dots plus the current millis seeds a fresh key for every
            // request; a null sdkVersion throws here and the method returns "".
            String tempKey = sdkVersion.replace(".", "") + System.currentTimeMillis();
            String keyBody = HashUtils.md5Hex16Upper(tempKey);
            String encryptBody = AesUtil.encrypt(data, keyBody, keyBody);
            JSONObject bodyJsonArg = new JSONObject();

            // The per-request key is sent alongside the ciphertext so the receiver can decrypt it;
            // "encrypt" carries a fixed marker string.
            bodyJsonArg.put("key", keyBody);
            bodyJsonArg.put("data", encryptBody);
            bodyJsonArg.put("encrypt", "ume01");
            return bodyJsonArg.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 全局配置请求参数：应用与设备信息，按键排序后签名
     * @return
     */
    public final String buildGlobalBody(GlobalRequestParams param) {
        try {
            JSONObject paramsJson = new JSONObject();
            long currTime = System.currentTimeMillis();

            // Natural String ordering, the same as a TreeMap with no comparator; it is
            // case-sensitive, so "adPosId" sorts before "adType" because 'P' precedes 'T'.
            TreeMap<String, String> params = new TreeMap<String, String>(new Comparator<String>() {
                @Override
                public int compare( String lhs,  String rhs) {
                    // 根据键（key）排序
                    return lhs.compareTo(rhs);
                }
            });

            String appCode = param.getAppCode();
            params.put("appCode", appCode);
            // Android's org.json removes a key when put is given null, so empty fields drop out of
            // the body just as signParams drops them from the signature.
            paramsJson.put("appCode", TextUtils.isEmpty(appCode) ? null : appCode);

            String pkg = param.getPkg();
            params.put("pkg", pkg);
            paramsJson.put("pkg", TextUtils.isEmpty(pkg) ? null : pkg);

            String sdkv = param.getSdkv();
            params.put("sdkv", sdkv);
            paramsJson.put("sdkv", TextUtils.isEmpty(sdkv) ? null : sdkv);

            String appv = param.getAppv();
            params.put("appv", appv);
            paramsJson.put("appv", TextUtils.isEmpty(appv) ? null : appv);

            String rip = param.getRip();
            params.put("rip", rip);
            paramsJson.put("rip", TextUtils.isEmpty(rip) ? null : rip);

            String mac = param.getMac();
            params.put("mac", mac);
            paramsJson.put("mac", TextUtils.isEmpty(mac) ? null : mac);

            String oaid = param.getOaid();
            params.put("oaid", oaid);
            paramsJson.put("oaid", TextUtils.isEmpty(oaid) ? null : oaid);

            String imei = param.getImei();
            params.put("imei", imei);
            paramsJson.put("imei", TextUtils.isEmpty(imei) ? null : imei);

            String anid = param.getAnid();
            params.put("anid", anid);
            paramsJson.put("anid", TextUtils.isEmpty(anid) ? null : anid);

            String uid = param.getUid();
            params.put("uid", uid);
            paramsJson.put("uid", TextUtils.isEmpty(uid) ? null : uid);

            // Appending "" never produces an empty string, so network, longitude, latitude and os
            // are always signed and sent, as "null" for a null object or "0" for zero.
            String network = param.getNetwork()+"";
            params.put("network", network);
            paramsJson.put("network", TextUtils.isEmpty(network) ? null : network);

            String lng = param.getLongitude()+"";
            params.put("longitude", lng);
            paramsJson.put("longitude", TextUtils.isEmpty(lng) ? null : lng);

            String lat = param.getLatitude()+"";
            params.put("latitude", lat);
            paramsJson.put("latitude", TextUtils.isEmpty(lat) ? null : lat);

            String brand = param.getBrand();
            params.put("brand", brand);
            paramsJson.put("brand", TextUtils.isEmpty(brand) ? null : brand);

            String model = param.getModel();
            params.put("model", model);
            paramsJson.put("model", TextUtils.isEmpty(model) ? null : model);

            String os = param.getOs()+"";
            params.put("os", os);
            paramsJson.put("os", TextUtils.isEmpty(os) ? null : os);

            // ts is signed as its decimal text but sent as a JSON number; both show the same
            // digits, so signature and body agree.
            String ts = currTime+"";
            params.put("ts", ts);
            paramsJson.put("ts", currTime);

            String sha1 = param.getSha1();
            params.put("sha1", sha1);
            paramsJson.put("sha1", TextUtils.isEmpty(sha1) ? null : sha1);


            // Signing must come after every field is placed in params; a field added after this
            // line would be sent but left out of the signature.
            String sign = signParams(params);
            paramsJson.put("sign", sign);

            return paramsJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 广告配置请求参数：广告位、应用与设备信息，按键排序后签名
     * @return
     */
    public final String buildAdConfigBody(final AdRequestParams param) {
        try {
            // Same scheme as buildGlobalBody, with adPosId and adType added and appCode absent;
            // the order of the put calls does not matter because the TreeMap sorts keys for
            // signing.
            long currTime = System.currentTimeMillis();
            // 根据键（key）排序
            TreeMap<String, String> params = new TreeMap<String, String>(new Comparator<String>() {
                @Override
                public int compare( String lhs,  String rhs) {
                    return lhs.compareTo(rhs);
                }
            });
            JSONObject adRequestBody = new JSONObject();

            String adPosId = param.getAdPosId();
            params.put("adPosId", adPosId);
            adRequestBody.put("adPosId", TextUtils.isEmpty(adPosId) ? null : adPosId);

            // Like network, adType becomes non-empty text through concatenation and is therefore
            // always signed and sent.
            String adType = param.getAdType()+"";
            params.put("adType", adType);
            adRequestBody.put("adType", TextUtils.isEmpty(adType) ? null : adType);

            String anid = param.getAnid();
            params.put("anid", anid);
            adRequestBody.put("anid", TextUtils.isEmpty(anid) ? null : anid);

            String appv = param.getAppv();
            params.put("appv", appv);
            adRequestBody.put("appv", TextUtils.isEmpty(appv) ? null : appv);

            String brand = param.getBrand();
            params.put("brand", brand);
            adRequestBody.put("brand", TextUtils.isEmpty(brand) ? null : brand);

            String imei = param.getImei();
            params.put("imei", imei);
            adRequestBody.put("imei", TextUtils.isEmpty(imei) ? null : imei);

            String lat = param.getLatitude()+"";
            params.put("latitude", lat);
            adRequestBody.put("latitude", TextUtils.isEmpty(lat) ? null : lat);

            String lng = param.getLongitude()+"";
            params.put("longitude", lng);
            adRequestBody.put("longitude", TextUtils.isEmpty(lng) ? null : lng);

            String mac = param.getMac();
            params.put("mac", mac);
            adRequestBody.put("mac", TextUtils.isEmpty(mac) ? null : mac);

            String model = param.getModel();
            params.put("model", model);
            adRequestBody.put("model", TextUtils.isEmpty(model) ? null : model);

            String network = param.getNetwork()+"";
            params.put("network", network);
            adRequestBody.put("network", TextUtils.isEmpty(network) ? null : network);

            String oaid = param.getOaid();
            params.put("oaid", oaid);
            adRequestBody.put("oaid", TextUtils.isEmpty(oaid) ? null : oaid);

            String os = param.getOs()+"";
            params.put("os", os);
            adRequestBody.put("os", TextUtils.isEmpty(os) ? null : os);

            String pkg = param.getPkg();
            params.put("pkg", pkg);
            adRequestBody.put("pkg", TextUtils.isEmpty(pkg) ? null : pkg);

            String rip = param.getRip();
            params.put("rip", rip);
            adRequestBody.put("rip", TextUtils.isEmpty(rip) ? null : rip);

            String sdkv = param.getSdkv();
            params.put("sdkv", sdkv);
            adRequestBody.put("sdkv", TextUtils.isEmpty(sdkv) ? null : sdkv);

            String uid = param.getUid();
            params.put("uid", uid);
            adRequestBody.put("uid", TextUtils.isEmpty(uid) ? null : uid);

            String ts = currTime+"";
            params.put("ts", ts);
            adRequestBody.put("ts", currTime);

            String sha1 = param.getSha1();
            params.put("sha1", sha1);
            adRequestBody.put("sha1", TextUtils.isEmpty(sha1) ? null : sha1);


            String sign = signParams(params);
            adRequestBody.put("sign", sign);

            return adRequestBody.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String buildKeyFromVersion(String digestTxt, long currentTime) {
        // Takes the first 16 characters of the text without dots followed by the time; a combined
        // length under 16 makes substring throw StringIndexOutOfBoundsException, and a null
        // digestTxt throws NullPointerException. Both callers here run inside try blocks, which
        // catch these exceptions.
        return  (digestTxt.replace(".", "") + currentTime).substring(0, 16);
    }

    public final String  buildKeyFromText(String text, String suffix) {
        // Same 16-character rule, but dots are stripped through an escaped regex and the suffix is
        // text rather than a number.
        return (text.replaceAll("\\.", "")+suffix).substring(0, 16);
    }


    /**
     * 广告源解析
     * @param sources
     * @return
     */
    public AdConfig parseAdSources(final JSONArray sources) {
        // An exception on any element stops parsing there, and items added before it are kept, so
        // a partly bad array yields a shorter list rather than an error; a null array throws at
        // length() and yields an empty list.
        AdConfig config = new AdConfig();
        List<AdConfig.AdConfigItem> adConfigItems = new ArrayList<>();
        try {
            int length = sources.length();
            JSONObject jsonObject = null;
            for (int i = 0; i < length; i++) {
                // optJSONObject returns null for an element that is not an object, so the next
                // line throws and ends the loop.
                jsonObject = sources.optJSONObject(i);
                AdConfig.AdConfigItem source = new AdConfig.AdConfigItem();
                source.setId(jsonObject.optString("id"));
                source.setAdId(jsonObject.optString("adId"));
                source.setPlatformId(jsonObject.optString("platformId"));
                source.setThirdAppId(jsonObject.optString("thirdAppId"));
                source.setThirdAdId(jsonObject.optString("thirdAdId"));
                source.setPriority(jsonObject.optInt("priority"));
                source.setAsync(jsonObject.optInt("async"));
                source.setBidding(jsonObject.optInt("bidding"));
                source.setTimeout(jsonObject.optInt("timeout"));
                // optDouble returns NaN for a missing key, so an absent floorCpmPrice or
                // circleRate becomes Float.NaN rather than 0; missing ints become 0 and missing
                // strings "".
                source.setFloorCpmPrice((float) jsonObject.optDouble("floorCpmPrice"));
                source.setStatus(jsonObject.optInt("status"));
                source.setCircleRate((float) jsonObject.optDouble("circleRate"));
                source.setWidth(jsonObject.optInt("width"));
                source.setHeight(jsonObject.optInt("height"));
                source.setApi(jsonObject.optBoolean("api"));
                source.setApiName(jsonObject.optString("apiName"));
                source.setApiUrl(jsonObject.optString("apiUrl"));
                source.setApiExt1(jsonObject.optString("apiExt1"));
                source.setApiExt2(jsonObject.optString("apiExt2"));

                JSONArray frequencyList = jsonObject.optJSONArray("frequencyList");
                // An empty or absent frequencyList leaves the item's list unset instead of setting
                // an empty one.
                if (frequencyList != null && frequencyList.length() > 0) {
                    source.setFrequencyList(AdConfigManager.this.parseFrequencyRules(frequencyList));
                }
                adConfigItems.add(source);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        config.setSources(adConfigItems);
        return config;
    }

    /**
     * frequencyList
     * [{"level":0,"eventType":0,"count":0},{"level":2,"eventType":1,"count":0}]
     *
     * 广告源频次解析
     * @param frequencyList
     * @return
     */
    public List<AdConfig.AdConfigItem.AdSlot2> parseFrequencyRules(final JSONArray frequencyList) {
        List<AdConfig.AdConfigItem.AdSlot2> ruleList = new ArrayList<>();
        // Null input returns null while an empty array returns an empty list; the list is
        // allocated before this check.
        if (frequencyList == null) {
            return null;
        }
        try {
            JSONObject jsonObject = null;
            int length = frequencyList.length();
            for (int i = 0; i < length; i++) {
                // An element that is not an object throws on the next line, and the rules parsed
                // up to that point are still returned.
                jsonObject = frequencyList.optJSONObject(i);
                AdConfig.AdConfigItem.AdSlot2 adFrequencyRule = new AdConfig.AdConfigItem.AdSlot2();
                adFrequencyRule.setLevel(jsonObject.optInt("level"));
                adFrequencyRule.setEventType(jsonObject.optInt("eventType"));
                adFrequencyRule.setCount(jsonObject.optInt("count"));
                ruleList.add(adFrequencyRule);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ruleList;
    }

    /**
     * 广告配置缓存
     * @param manager
     * @param param
     * @param encrypt
     * @param time
     */
    public static void cacheAdConfig(final AdConfigManager manager, final AdRequestParams param, final String encrypt, final long time) {
        // Static delegate so the response callback can reach saveCacheRecord through the manager
        // it holds.
        manager.saveCacheRecord(param, encrypt, time);
    }


    public final void removeCacheEntry(final String adPosId) {
        // Delegates to the settings editor held by AdLoader, keyed by adPosId.
        AdLoader.getInstance().getSettingsEditor().removeCacheEntry(adPosId);
    }

    public final void saveCacheRecord(final AdRequestParams param, final String encrypt, final long time) {
        try {
            // 生成数据
            AdConfigUsage use = new AdConfigUsage();
            use.posId = param.getAdPosId();
            use.date= time;
            use.configData = encrypt;
            // Each record stores count 1, the fetch time and the encrypted sources; upsertAsync
            // returns before the write completes, and an exception while building the record is
            // only printed.
            use.count = 1;
            AsyncRecordStore.getInstance().upsertAsync(use);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
