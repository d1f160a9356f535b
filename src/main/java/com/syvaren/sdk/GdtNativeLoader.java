/*
 * Loads GDT native unified ads from a JSON parameter object and reports them as NativeAd objects
 * to one OnLoadListener. load reads the parameters, builds a NativeUnifiedAD with an
 * AdEventCallback bound to this loader, and starts the load. GDT events then arrive in dispatch by
 * name. Each outcome path sets listener to null after reporting, so later events find no listener
 * to call.
 */
package com.syvaren.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class GdtNativeLoader extends AbstractAd {

    public final JSONObject params;
    public OnLoadListener<List<NativeAd>> listener;
    public Context context;

    public GdtNativeLoader(Context context, JSONObject params, OnLoadListener<List<NativeAd>> listener) {
        if (context != null) {
            // Only the application context is kept. With a null context the field stays null and
            // is passed to NativeUnifiedAD as is.
            this.context = context.getApplicationContext();
        }
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        try {
            String token = params.optString("token");
            String posId = params.optString("posId");
            // When the keys are absent, adNum and downloadPolicy default to 1, and token and posId
            // default to empty strings.
            int adNum = params.optInt("adNum", 1);
            int downloadPolicy = params.optInt("downloadPolicy", 1);
            NativeUnifiedAD adn;
            // A non-empty token selects the constructor that also takes the token. Otherwise only
            // the position id is passed.
            if (!TextUtils.isEmpty(token)) {
                adn = new NativeUnifiedAD(context, posId, AdEventCallback.create(this),
                        token);
            } else {
                adn = new NativeUnifiedAD(context, posId, AdEventCallback.create(this));
            }
            // 2 表示不弹下载确认，其余使用默认策略
            adn.setDownAPPConfirmPolicy(downloadPolicy == 2 ? DownAPPConfirmPolicy.NOConfirm : DownAPPConfirmPolicy.Default);
            adn.loadData(adNum);
            AdLogger.log("GDT", "N -> start-load");
        } catch (Throwable throwable) {
            // Any failure while building or starting the request is reported as code 1005 with the
            // throwable.
            notifyLoadFailed(listener, new AdError2(1005, throwable));
            listener = null;
        }
    }


    @Override
    public void dispatch(String event, Object... args) {
        AdLogger.log("GDT", "N -> " + event + ": " + Arrays.toString(args));
        switch (event) {
            case "onNoAD":
                if (listener != null) {
                    // Code 0 and an empty message are reported when args[0] is missing or is not
                    // an AdError.
                    int code = 0;
                    String message = "";
                    try {
                        AdError error = (AdError) args[0];
                        code = error.getErrorCode();
                        message = error.getErrorMsg();
                    } catch (Throwable ignore) {

                    }
                    listener.onLoadFailed(code, message);
                    listener = null;
                }
                break;
            case "onADLoaded":
                try {
                    boolean bidding = params.optBoolean("bidding", false);
                    List<NativeUnifiedADData> data = (List<NativeUnifiedADData>) args[0];
                    List<NativeAd> ads = new ArrayList<>();
                    if (data != null && data.size() > 0) {
                        for (NativeUnifiedADData obj : data) {
                            // With bidding on, ads whose eCPM is not above zero are dropped: eCPMs
                            // 150, 0 and -1 keep only the first. Null entries are always skipped.
                            if (obj != null && (!bidding || obj.getECPM() > 0)) {
                                ads.add(new NativeAdData(obj, params));
                            }
                        }
                    }
                    // An empty list is still delivered through onLoaded rather than as a failure.
                    if (listener != null) {
                        listener.onLoaded(ads);
                        listener = null;
                    }
                } catch (Throwable throwable) {
                    notifyLoadFailed(listener, new AdError2(1005, throwable));
                    listener = null;
                }
                break;
        }
    }
}
