/* Stand-in for the GDT (com.qq.e) ad SDK, which is not served: only what the app calls; nothing is fetched. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/** loadData(n) answers n plain image ads for the slot (ad i titled "Ad i"). */
public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;
    private DownAPPConfirmPolicy confirmPolicy;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** The token form loads the ad the server bid for; the stand-in loads as for the slot. */
    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this(context, posId, listener);
    }

    public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
        confirmPolicy = policy;
    }

    /**
     * The real SDK fetches ads that differ, but here every ad shares the slot's image and only its
     * title changes.
     */
    public void loadData(int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(AdError.emptyPosId());
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 1; i <= Math.max(1, count); i++) {
                ads.add(new NativeUnifiedADData(posId, "Ad " + i));
            }
            listener.onADLoaded(ads);
        });
    }
}
