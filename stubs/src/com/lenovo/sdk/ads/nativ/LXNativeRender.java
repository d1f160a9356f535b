/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.ads), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lenovo.sdk.ads.LXError;

import java.util.ArrayList;
import java.util.List;

/** loadFeedAD answers on the main thread: onFailed for an empty position id, else the ads asked for. */
public class LXNativeRender {
    private final Context context;
    private final String posId;
    private final LXNativeLoadListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public LXNativeRender(Context context, String posId, LXNativeLoadListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /** The stand-in's ads are not downloads. */
    public void setDownloadConfirmStatus(int status) {
    }

    /** The stand-in's ads have no video. */
    public void setVideoPlayStatus(int status) {
    }

    public void loadFeedAD(int count) {
        main.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onFailed(LXError.emptyPosId());
                return;
            }
            List<LXNativeRenderData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                ads.add(new LXNativeRenderData());
            }
            listener.onADLoaded(ads);
        });
    }
}
