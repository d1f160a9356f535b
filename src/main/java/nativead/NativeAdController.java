/*
 * Drives one native ad slot from request to display. The constructor creates a request id,
 * registers it with the shared ad loader and adds the slot to the slot registry. loadAd validates
 * and stamps the slot, asks the loader to fill that id, and passes the outcome to the caller's
 * callback through TaskExecutor. The ad list and strategy are then fetched lazily by the same id,
 * bindView attaches the views, and destroy removes the request from the loader.
 */
package nativead;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jd.ad.sdk.dl.error.JADError;
import com.jd.ad.sdk.dl.model.JADSlot;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

import adapi.AdLoadListener;
import adapi.AdRequest;
import manager.AdSdkManager;
import creative.AdInfo;
import nativeview.NativeAdBinder;
import nativeview.SlotRenderer;
import render.AdRenderer;
import strategy.AdStrategy;
import util.JsonUtils;
import util.RequestIdGenerator;
import util.TaskExecutor;

public class NativeAdController implements AdRequest {

    public List<AdInfo> adInfoList;
    public NativeAdBinder binder;
    public AdStrategy strategy;
    public AdRenderer renderer;
    public AdLoadCallback callback;
    /**
     * The loader knows this controller by this id; the local id that loadAd generates goes only to
     * the slot and the stats reports.
     */
    public String requestId = "";
    public final JADSlot slot;
    /**
     * Held weakly so the controller does not keep the activity alive; getActivity returns null
     * before bindView or after the activity is collected.
     */
    public WeakReference<Activity> activityRef;

    public NativeAdController(@NonNull JADSlot jadSlot) {
        this.requestId = RequestIdGenerator.generate();
        AdSdkManager.getInstance().getAdLoader().register(requestId);
        AdSdkManager.getInstance().getSlotRegistry().add(jadSlot);
        this.slot = jadSlot;
    }

    public final void postError(final AdLoadCallback callback, final int code, final String message){
        // Delivery is handed to TaskExecutor.execute, so that executor decides the thread and
        // timing of callError.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                callError(callback, code, message);
            }
        });
    }

    public final void postSuccess(final AdLoadCallback callback){
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                callSuccess(callback);
            }
        });
    }


    /**
     * The loader's ads and request entry are removed by requestId even when no load ever ran.
     */
    public void destroy() {
        if (binder != null) {
            binder.release();
            binder = null;
        }
        if (adInfoList != null && adInfoList.size() > 0) {
            adInfoList.clear();
            adInfoList = null;
        }
        if (renderer != null) {
            renderer = null;
        }
        AdSdkManager.getInstance().getAdLoader().removeAds(requestId);
        AdSdkManager.getInstance().getAdLoader().removeRequest(requestId);
    }

    @Nullable
    public Activity getActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }

    @Nullable
    public List<AdInfo> getAdInfoList() {
        // A null or empty list counts as not loaded, so each call asks the loader again; if the
        // loader returns null, so does this method.
        if (null == adInfoList || adInfoList.size() == 0) {
            adInfoList = AdSdkManager.getInstance().getAdLoader().getAdInfoList(requestId);
        }
        return adInfoList;
    }

    // 广告类型对应的展示场景
    public int getDisplayScene(int adt) {
        // Types not listed, including 0 and 3, map to 0; for example, type 2 gives scene 64 and
        // type 5 gives scene 1.
        switch (adt) {
            case 1:
                return 4;
            case 2:
                return 64;
            case 4:
                return 2;
            case 5:
                return 1;
        }
        return 0;
    }

    public String buildErrorJson(@NonNull String pid, int adt, @NonNull String error) {
        JSONObject jsonObject = new JSONObject();
        JsonUtils.putString(jsonObject, "pid", pid);
        JsonUtils.putInt(jsonObject, "adt", adt);
        JsonUtils.putString(jsonObject, "error", error);
        return jsonObject.toString();
    }

    public String getRequestId() {
        return requestId;
    }

    public @NonNull
    AdStrategy getStrategy() {
        // Cached once non-null; a null from the loader is not stored, so the next call asks again.
        if (strategy == null) {
            strategy = AdSdkManager.getInstance().getAdLoader().getStrategy(requestId);
        }
        return strategy;
    }

    public AdRenderer getRenderer() {
        if (renderer == null) {
            renderer = new SlotRenderer(slot);
        }
        return renderer;
    }


    public int getMediaSpecSetType() {
        return slot.getMediaSpecSetType();
    }

    public final int getPlatformType() {
        return 2;
    }

    public JADSlot getSlot() {
        return slot;
    }

    public void loadAd(@NonNull AdLoadCallback cb) {
        callback = cb;
        String requestId = RequestIdGenerator.generate();
        if (slot == null) {
            // A null slot is reported with an empty pid and adt 0, and the loader is never called.
            AdSdkManager.getInstance().getStatsReporter().reportAdClose(requestId, JADError.GW_REQUEST_SLOT_IS_NULL_ERROR.getCode(), buildErrorJson("", 0, JADError.GW_REQUEST_SLOT_IS_NULL_ERROR.getMessage()));
            postError(callback, JADError.GW_REQUEST_SLOT_IS_NULL_ERROR.getCode(), JADError.GW_REQUEST_SLOT_IS_NULL_ERROR.getMessage());
            return;
        }
        // These stamps happen before the type check, so a rejected slot still carries the new id
        // and load time.
        slot.setRequestId(requestId);
        slot.setLoadTime(System.currentTimeMillis());
        if (slot.getAdType() == 0) {
            AdSdkManager.getInstance().getStatsReporter().reportAdClose(requestId, JADError.GW_REQUEST_AD_TYPE_IS_NOT_SET_ERROR.getCode(), buildErrorJson(slot.getSlotID(), 0, JADError.GW_REQUEST_AD_TYPE_IS_NOT_SET_ERROR.getMessage()));
            postError(callback, JADError.GW_REQUEST_AD_TYPE_IS_NOT_SET_ERROR.getCode(), JADError.GW_REQUEST_AD_TYPE_IS_NOT_SET_ERROR.getMessage());
            return;
        }
        slot.setDisplayScene(getDisplayScene(slot.getAdType()));
        slot.setFromNativeAd(true);
        // Keyed by the constructor's id. The listener reads the callback field when it fires, so a
        // later loadAd with a new callback also receives this earlier result.
        AdSdkManager.getInstance().getAdLoader().load(this.requestId, slot, new AdLoadListener() {
            @Override
            public void onLoaded() {
                postSuccess(callback);
            }

            @Override
            public void onFailed(int status, String message) {
                postError(callback, status, message);
            }
        });
    }

    public final void callSuccess(AdLoadCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public final void callError(AdLoadCallback callback, int code, String message) {
        // TextUtils.isEmpty covers null too, so onError never gets a null or empty message.
        if (TextUtils.isEmpty(message)) {
            message = JADError.DEFAULT_ERROR.getMessage();
        }
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    public void bindView(@NonNull Activity activity, @NonNull ViewGroup container, @NonNull List<View> clickViews, @Nullable List<View> creativeViews, @NonNull final AdInteractionListener listener) {
        activityRef = new WeakReference<>(activity);
        binder = new NativeAdBinder(this,container,clickViews, creativeViews, listener);
    }

}
