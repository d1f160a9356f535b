/*
 * Wraps the Umeng SDK. preInit resolves the channel and pre-initialises the SDK, init then starts
 * it with that channel and automatic page collection, and the track and report methods forward
 * events through MobclickAgent. The static channel is the state shared between preInit and init,
 * so preInit should run first or init receives whatever channel holds, possibly null. Every SDK
 * call takes its context from AppContextHolder, looked up again on each call. fetchOaid asks the
 * SDK for the device OAID and hands it to an optional listener.
 */
package app.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public final class UmengAnalytics {
    @NonNull
    public static final UmengAnalytics INSTANCE = new UmengAnalytics();
    @NonNull
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";

    @NonNull
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    @Nullable
    public static String channel;

    public final Context getContext() {
        return com.syvaren.sdk.AppContextHolder.getInstance().getContext();
    }

    public final void fetchOaid(@Nullable Context context, @Nullable final OaidManager.OaidListener callback) {
        try {
            // The lambda routes the SDK's result through deliverOaid, so a null callback is
            // ignored instead of failing.
            UMConfigure.getOaid(context, oaid -> deliverOaid(callback, oaid));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void deliverOaid(OaidManager.OaidListener callback, String oaid) {
        if (callback != null) {
            callback.onGetOaid(oaid);
        }
    }

    public final void init() {
        String currentChannel = channel;
        // Logs only a non-null, non-empty channel, since the ternary reduces to length() > 0. init
        // still proceeds when channel is null or empty.
        if(currentChannel != null && (currentChannel.length() > 0 ? 1 : 0) != 0) {
            logging.AppLogger.INSTANCE.log("um init channel : " + currentChannel);
        }
        // Passes the same text as APP_KEY and MESSAGE_SECRET as literals, so editing those
        // constants alone does not change this call.
        UMConfigure.init(this.getContext(), "YOUR_UMENG_APP_KEY", channel, 1, "YOUR_UMENG_MESSAGE_SECRET");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public final void trackEvent(@Nullable String event_id) {
        MobclickAgent.onEvent(this.getContext(), event_id);
    }

    public final void trackEventWithLabel(@Nullable String event_id, @Nullable String label) {
        MobclickAgent.onEvent(this.getContext(), event_id, label);
    }

    public final void trackEventWithParams(@Nullable String event_id, @Nullable Map<String, String> param) {
        MobclickAgent.onEvent(this.getContext(), event_id, param);
    }

    public final void trackEventValue(@Nullable String event_id, @Nullable Map<String, String> param, int value) {
        MobclickAgent.onEventValue(this.getContext(), event_id, param, value);
    }

    public final void reportError(@Nullable String event_id, @Nullable Throwable err) {
        MobclickAgent.reportError(this.getContext(), err);
    }

    public final void preInit() {
        // Looks up the channel only once. After the first call channel is non-null, provided
        // getChannelValue returns a value.
        if(channel == null) {
            channel = com.braranor.bose.commontools.utils.AppUtils.INSTANCE.getChannelValue(this.getContext());
        }
        UMConfigure.setLogEnabled(false);
        // Pre-initialises with the channel resolved above, which init later reads from the same
        // field.
        UMConfigure.preInit(this.getContext(), "YOUR_UMENG_APP_KEY", channel);
    }
}
