/*
 * Sends ad requests and click reports over HTTP and turns the JSON replies into AdResponse
 * objects. requestAd checks its inputs, then runs postRequest on ThreadPool. postRequest POSTs the
 * JSON body with OkHttp and passes the reply to parseAdResponse. The outcome reaches the
 * AdCallback through postSuccess or postFailure, which wrap the call in MainThreadUtils.post.
 * reportClick builds a GET URL from click and timing parameters and reads a click id and a target
 * link from the reply. The parse helpers turn nested JSON objects into model beans and return null
 * for absent input, so callers can skip missing sections.
 */
package ad.request;

import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import app.download.MainThreadUtils;
import app.download.ThreadPool;
import ads.model.AdResponse;
import com.braranor.ads.common.util.BSLogger;
import stats.AdStatsUtil;
import app.callback.AdCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdApiClient {

    /**
     * Created eagerly when the class loads; the field is public and not final, so getInstance
     * returns whatever it holds at the time of the call.
     */
    public static AdApiClient instance = new AdApiClient();

    public static AdApiClient getInstance() {
        return instance;
    }

    /**
     * 广告api请求
     *
     */
    private void postRequest(final String requestUrlHead, String adRequestStr, final AdCallback callback) {
        String url = requestUrlHead;
        if (!url.contains("http://")) {
            if (!url.contains("https://")) {
                url = "http://" + url;
            }
        }
        BSLogger.i("API ad requestParams:" + adRequestStr);
        // The OkHttp client comes from HttpClientProvider rather than being built here for each
        // request.
        OkHttpClient client = HttpClientProvider.getInstance().getClient();
        // adRequestStr is sent as the UTF-8 JSON body without any check of its content, so it must
        // already be the JSON the server expects.
        RequestBody body = RequestBody.create(adRequestStr, MediaType.parse("application/json; charset=utf-8"));
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        // enqueue makes the call asynchronous, so postRequest returns at once and the outcome
        // reaches the callback only through postFailure or postSuccess.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Transport failures such as a timeout or no connection are reported with code
                // 500, while every branch in onResponse uses -1, so a caller can tell the two
                // apart by the code.
                postFailure(callback, 500, e.getMessage());

                BSLogger.e("ad_report_event_request:onFailure=" + e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {

                // A non-2xx status or a missing body ends here with -1; the HTTP status code
                // itself is not passed on to the callback.
                if (!response.isSuccessful() || null == response.body()) {
                    postFailure(callback, -1, "api response body is null.");
                    return;
                }
                try {
                    // string() reads the whole body into memory and can throw IOException, which
                    // the catch below reports as a -1 failure.
                    String contentStr = response.body().string();
                    if (TextUtils.isEmpty(contentStr)) {
                        postFailure(callback, -1, "api response content is null");
                        return;
                    }

                    // parseAdResponse returns null instead of throwing for a non-zero retcode or
                    // an empty creative list, so a well-formed reply without an ad also ends with
                    // the parse-failed message.
                    AdResponse adResponse = parseAdResponse(contentStr);
                    if (adResponse != null) {
                        postSuccess(callback, adResponse);
                    } else {
                        postFailure(callback, -1, "api response parse failed.");
                    }
                } catch (Exception e) {
                    // Exceptions from reading the body, or any exception that parseAdResponse does
                    // not catch, end here, and the exception text is appended to the message.
                    postFailure(callback, -1, "api response parse failed,exception:" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * 请求广告
     *
     */
    public void requestAd(final String requestUrlHead, String adRequestStr, final AdCallback<AdResponse> callback) {
        // These checks run on the calling thread, so an empty URL or body is reported to the
        // callback synchronously and not through MainThreadUtils.
        if (TextUtils.isEmpty(requestUrlHead)) {
            callback.onError(-1, "api request url is empty.");
            BSLogger.i("Api 请求参数为空。");
            return;
        }
        if (TextUtils.isEmpty(adRequestStr)) {
            if (null != callback) {
                callback.onError(-1, "api request params is empty.");
                BSLogger.i("Api 请求参数为空。");
            }
            return;
        }
        // Network work starts in a ThreadPool task. postRequest only enqueues the OkHttp call, so
        // the task ends quickly and the reply arrives on OkHttp's callback thread.
        ThreadPool.getInstance().execute(() -> postRequest(requestUrlHead, adRequestStr, callback));
    }


    /**
     * 点击上报
     *
     * @param reportUrl   reportUrl
     * @param downEvent   downEvent
     * @param upEvent     upEvent
     * @param ad_id       ad_id
     * @param loadingTime loadingTime
     * @param clickNumber clickNumber
     * @param callback    callback
     */
    public void reportClick(String reportUrl, MotionEvent downEvent, MotionEvent upEvent, String ad_id, long loadingTime, int clickNumber, final AdCallback<AdResponse.DownloadInfo> callback) {
        try {
            // The same timestamp is passed twice to getCommonParams, so both time values in the
            // report are equal.
            long nowTime = System.currentTimeMillis();
            Map<String, String> queryParams = new HashMap<>();
            Map<String, String> specificParams = AdStatsUtil.getClickParams(downEvent, upEvent, ad_id);
            queryParams.putAll(specificParams);
            Map<String, String> commonParams = AdStatsUtil.getCommonParams(loadingTime, clickNumber, nowTime, nowTime);
            // Common parameters are added after the click-specific ones, so where the two maps
            // share a key, putAll keeps the common value.
            queryParams.putAll(commonParams);
            String finalUrl = AdStatsUtil.buildUrl(reportUrl, queryParams);
            // The reply is handled in HttpRequestManager's callback, and the AdCallback is called
            // directly from there, not through postSuccess.
            HttpRequestManager.getInstance().sendGetRequest(finalUrl, new EventCallback() {
                @Override
                public void onFailure(int code, String message) {
                }

                @Override
                public void onSuccess(String content) {
                    try {
                        if (!TextUtils.isEmpty(content)) {
                            JSONObject response = new JSONObject(content);

                            // optInt gives 0 when "ret" is absent or not a number, so a reply with
                            // no "ret" field is treated the same as a success.
                            int ret = response.optInt("ret");
                            if (ret == 0) {
                                AdResponse.DownloadInfo downloadInfo = new AdResponse.DownloadInfo();
                                JSONObject data = response.optJSONObject("data");
                                // clickid and dstlink are read from the top level of the reply
                                // with getString, which throws JSONException when either key is
                                // missing. The catch below then logs it and the callback is not
                                // called.
                                downloadInfo.setClickId(response.getString("clickid"));
                                downloadInfo.setDstLink(response.getString("dstlink"));

                                if (null != callback) {
                                    callback.onSuccess(downloadInfo);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Any exception raised while building the URL or sending the request is only logged;
            // the callback is not told.
            e.printStackTrace();
        }
    }


    /**
     * api广告解析
     *
     * @param contentStr contentStr
     * @return AdResponse
     */
    public final AdResponse parseAdResponse(String contentStr) {
        // Null or empty input returns null without reaching the JSON parser.
        if (TextUtils.isEmpty(contentStr)) {
            return null;
        }
        try {
            AdResponse adResponse = new AdResponse();
            JSONObject apiResponse = new JSONObject(contentStr);
            int retcode = apiResponse.optInt("retcode");
            String errorMsg = apiResponse.optString("msg");
            // A missing retcode reads as 0 through optInt and passes this check; any other value
            // falls through to the null return.
            if (retcode == 0) {
                adResponse.setStatus(retcode);
                adResponse.setMessage(errorMsg);
                JSONObject adsJson = apiResponse.optJSONObject("ads");
                if (null != adsJson) {
                    JSONArray creativeJsons = adsJson.optJSONArray("creative");
                    String adspace_id = adsJson.optString("adspace_id");
                    // Only the first element of the creative array is used and later ones are
                    // ignored. For example, {"ads":{"adspace_id":"s1","creative":[c0,c1]}} yields
                    // one Ads with adspaceId "s1" and a creative list holding only the parsed c0.
                    if (null != creativeJsons && creativeJsons.length() != 0) {
                        JSONObject creativeJson = creativeJsons.optJSONObject(0);
                        AdResponse adBean = new AdResponse();
                        List<AdResponse.Ads> adsList = new ArrayList<>();
                        List<AdResponse.EventTrack> eventTrackList = new ArrayList<>();
                        List<AdResponse.Creative> creativeList = new ArrayList<>();
                        AdResponse.Ads ads = new AdResponse.Ads();
                        AdResponse.Creative creative = new AdResponse.Creative();
                        AdResponse.Interaction interaction = new AdResponse.Interaction();
                        AdResponse.Adm adm = new AdResponse.Adm();

                        // Numeric fields that are missing or not numbers default to 0 through
                        // optInt.
                        int interaction_type = creativeJson.optInt("interaction_type");
                        int irActive = creativeJson.optInt("is_active");
                        int adm_type = creativeJson.optInt("adm_type");
                        int isSkip = creativeJson.optInt("skip");
                        int price = creativeJson.optInt("price");
                        int adm_price = creativeJson.optInt("bid_price");
                        creative.setInteractionType(interaction_type);
                        creative.setIsActive(irActive);
                        creative.setAdmType(adm_type);
                        creative.setSkip(isSkip);
                        creative.setPrice(price);
                        creative.setBidPrice(adm_price);
                        JSONObject admJson = creativeJson.optJSONObject("adm");
                        // adm is attached to the creative only when the reply has an adm object.
                        // Its native and video parts are set only when their parsers return a
                        // bean, so a missing part keeps the model's default.
                        if (admJson != null) {
                            adm.setSource(admJson.optString("source"));
                            AdResponse.NativeBean adNativeBean = parseNative(admJson.optJSONObject("native"));
                            if (adNativeBean != null) {
                                adm.setNativeAd(adNativeBean);
                            }
                            AdResponse.VideoBean adVideoBean = parseVideo(admJson.optJSONObject("video"));
                            if (adVideoBean != null) {
                                adm.setVideo(adVideoBean);
                            }
                            creative.setAdm(adm);
                        }

                        JSONObject interactionJson = creativeJson.optJSONObject("interaction");
                        if (interactionJson != null) {
                            // optString gives "" for a missing dplinkurl or url, so callers should
                            // test for empty strings rather than null.
                            interaction.setDplinkUrl(interactionJson.optString("dplinkurl"));
                            interaction.setUrl(interactionJson.optString("url"));
                            creative.setInteraction(interaction);
                        }
                        JSONArray eventTrackArray = creativeJson.optJSONArray("eventtrack");
                        if (eventTrackArray != null && eventTrackArray.length() != 0) {
                            // Entries that are not JSON objects are skipped. Each kept entry gets
                            // its event_type, which is 0 if absent, and a list of its notify_url
                            // strings, which is empty when that array is missing.
                            for (int i = 0; i < eventTrackArray.length(); i++) {
                                AdResponse.EventTrack eventTrack = new AdResponse.EventTrack();
                                JSONObject eventTrackJson = eventTrackArray.optJSONObject(i);
                                if (eventTrackJson != null) {
                                    int event_type = eventTrackJson.optInt("event_type");
                                    JSONArray notify_urlArray = eventTrackJson.optJSONArray("notify_url");
                                    List<String> notify_urlList = new ArrayList<>();
                                    if (notify_urlArray != null) {
                                        for (int index = 0; index < notify_urlArray.length(); index++) {
                                            String notify_url = notify_urlArray.optString(index);
                                            notify_urlList.add(notify_url);
                                        }
                                    }
                                    eventTrack.setEventType(event_type);
                                    eventTrack.setNotifyUrl(notify_urlList);
                                    eventTrackList.add(eventTrack);
                                }
                            }
                            // The list is set only when at least one entry was kept, so an
                            // eventtrack array holding only non-object items leaves eventTrack
                            // unset.
                            if (!eventTrackList.isEmpty()) {
                                creative.setEventTrack(eventTrackList);
                            }
                        }
                        // The creative is added even when adm, interaction and eventtrack are all
                        // absent, so a successful parse always yields exactly one Ads with one
                        // Creative.
                        creativeList.add(creative);

                        ads.setAdspaceId(adspace_id);
                        ads.setCreative(creativeList);
                        adsList.add(ads);
                        adBean.setAds(adsList);

                        return adBean;
                    }
                }
            }

        } catch (JSONException e) {
            // Malformed JSON is logged here and falls through to the null return.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null object returns null, so callers can pass optJSONObject results straight in. A missing
     * url gives "", and missing width or height gives 0.
     */
    public AdResponse.ImageInfo parseImage(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        AdResponse.ImageInfo adIconBean = new AdResponse.ImageInfo();
        adIconBean.setUrl(jsonObject.optString("url"));
        adIconBean.setWidth(jsonObject.optInt("width"));
        adIconBean.setHeight(jsonObject.optInt("height"));
        return adIconBean;
    }

    public AdResponse.NativeBean parseNative(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        AdResponse.NativeBean nativeBean = new AdResponse.NativeBean();
        try {
            // Each ctimg entry goes through parseImage. An entry that is not a JSON object gives
            // null, so the list keeps one slot per array element, nulls included: [{...}, 5]
            // yields a two-element list whose second element is null.
            JSONArray ctImgJsonArray = jsonObject.optJSONArray("ctimg");
            if (ctImgJsonArray != null) {
                List<AdResponse.ImageInfo> ctImgList = new ArrayList<>();
                for (int index = 0; index < ctImgJsonArray.length(); index++) {
                    JSONObject avatarJsonObject = ctImgJsonArray.optJSONObject(index);
                    ctImgList.add(parseImage(avatarJsonObject));
                }
                nativeBean.setCtimg(ctImgList);
            }

            nativeBean.setVideoUrl(jsonObject.optString("video_url"));
            nativeBean.setAdsType(jsonObject.optInt("ads_type"));
            nativeBean.setTitle(jsonObject.optString("title"));
            // logo is null when the reply has no logo object.
            nativeBean.setLogo(parseImage(jsonObject.optJSONObject("logo")));
            nativeBean.setDesc(jsonObject.optString("desc"));
            nativeBean.setIntro(jsonObject.optString("intro"));
            nativeBean.setCategory(jsonObject.optString("category"));
            nativeBean.setStarrate(jsonObject.optString("starrate"));
            nativeBean.setComcnt(jsonObject.optString("comcnt"));
            nativeBean.setPackagename(jsonObject.optString("packagename"));

            nativeBean.setSize(jsonObject.optString("size"));
            nativeBean.setVersion(jsonObject.optString("version"));
            nativeBean.setVersionname(jsonObject.optString("versionname"));
            nativeBean.setDowncnt(jsonObject.optString("downcnt"));
            nativeBean.setInscnt(jsonObject.optString("inscnt"));

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return nativeBean;
    }

    public AdResponse.VcardBean parseVideoCard(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        AdResponse.VcardBean vcardBean = new AdResponse.VcardBean();
        // The opt reads return defaults instead of throwing, so reaching this catch and returning
        // null needs an unexpected runtime error.
        try {
            vcardBean.setType(jsonObject.optInt("type"));
            vcardBean.setUrl(jsonObject.optString("url"));
            vcardBean.setHtml(jsonObject.optString("html"));
            vcardBean.setCharset(jsonObject.optString("charset"));

            vcardBean.setIcon(jsonObject.optString("icon"));
            vcardBean.setTitle(jsonObject.optString("title"));
            vcardBean.setContent(jsonObject.optString("content"));
            vcardBean.setComments(jsonObject.optString("comments"));
            // The rating is read from the key "endRatting", spelled that way, into setEndRating.
            vcardBean.setEndRating(jsonObject.optString("endRatting"));


            // The button is set only when a button object is present, so its absence leaves the
            // model's default.
            AdResponse.VideoButton videoButton = parseButton(jsonObject.optJSONObject("button"));
            if (videoButton != null) {
                vcardBean.setButton(videoButton);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return vcardBean;
    }

    public AdResponse.VideoBean parseVideo(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        AdResponse.VideoBean videoBean = new AdResponse.VideoBean();
        try {
            videoBean.setUrl(jsonObject.optString("url"));
            videoBean.setType(jsonObject.optInt("type"));
            // Width and height come from the short keys "w" and "h", not "width" and "height" as
            // in parseImage.
            videoBean.setWidth(jsonObject.optInt("w"));
            videoBean.setHeight(jsonObject.optInt("h"));
            videoBean.setSize(jsonObject.optString("size"));
            videoBean.setMimes(jsonObject.optString("mimes"));
            videoBean.setDuration(jsonObject.optString("duration"));
            videoBean.setCover(jsonObject.optString("cover"));
            videoBean.setSkip(jsonObject.optInt("skip"));
            videoBean.setSkipMinTime(jsonObject.optInt("skipMinTime"));
            videoBean.setPreload(jsonObject.optInt("preload"));
            videoBean.setPreloadTtl(jsonObject.optInt("preloadTtl"));
            videoBean.setTitle(jsonObject.optString("title"));
            videoBean.setDesc(jsonObject.optString("desc"));
            // The nesting is video, then vcard, then button: parseVideoCard handles the card and
            // calls parseButton for its button.
            AdResponse.VcardBean vcardBean = parseVideoCard(jsonObject.optJSONObject("vcard"));
            if (vcardBean != null) {
                videoBean.setVcard(vcardBean);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return videoBean;
    }

    public AdResponse.VideoButton parseButton(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        // Both text and url default to "" when their keys are missing.
        AdResponse.VideoButton videoButton = new AdResponse.VideoButton();
        try {
            videoButton.setText(jsonObject.optString("text"));
            videoButton.setUrl(jsonObject.optString("url"));

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return videoButton;
    }


    /**
     * request 反馈 -> failure
     */
    public final void postFailure(AdCallback<?> callback, int errorCode, String message) {
        // The wildcard callback type lets requestAd and any other caller share this path. The call
        // is handed to MainThreadUtils.post instead of running on the thread that received the
        // reply.
        MainThreadUtils.post(() -> invokeFailure(callback, errorCode, message));
    }

    /**
     * request 反馈 -> success
     */
    public final void postSuccess(AdCallback<AdResponse> callback, AdResponse adResponse) {
        // Success is delivered through the same MainThreadUtils.post path as failure, so both
        // outcomes reach the callback the same way.
        MainThreadUtils.post(() -> invokeSuccess(callback, adResponse));
    }

    public static void invokeFailure(AdCallback<?> callback, int errorCode, String message) {

        // A null callback is ignored here, so a caller that does not need the result can pass null
        // once the request has started.
        if (callback != null) {
            callback.onError(errorCode, message);
        }
    }

    public static void invokeSuccess(AdCallback<AdResponse> callback, AdResponse adResponse) {

        // Like invokeFailure, this does nothing when callback is null.
        if (callback != null) {
            callback.onSuccess(adResponse);
        }
    }
}
