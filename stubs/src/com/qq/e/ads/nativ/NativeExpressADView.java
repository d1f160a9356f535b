/* Stand-in for the GDT (com.qq.e) ad SDK, which is not served: only what the app calls; nothing is fetched. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.util.StandInAdView;

/**
 * One native express ad: render() fills it with the plain ad; it is exposed once on screen; its
 * eCPM is the bid price the app set with setBidECPM (-1 before).
 */
public class NativeExpressADView extends FrameLayout {
    private final ADSize size;
    private final NativeExpressAD.NativeExpressADListener listener;
    private NativeExpressMediaListener mediaListener;
    private ViewBindStatusListener bindStatusListener;
    private int ecpm = -1;
    private boolean rendered, exposed, destroyed;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.size = size;
        this.listener = listener;
    }

    public void render() {
        if (destroyed) {
            listener.onRenderFail(this);
            return;
        }
        removeAllViews();
        int h = size == null || size.getHeight() < 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : size.getHeight();
        addView(new StandInAdView(getContext(), () -> listener.onADClicked(this), () -> {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            listener.onADClosed(this);
        }), new LayoutParams(LayoutParams.MATCH_PARENT, h));
        rendered = true;
        listener.onRenderSuccess(this);
        exposeIfShown();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (bindStatusListener != null) {
            bindStatusListener.onAttachedToWindow();
        }
        exposeIfShown();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bindStatusListener != null) {
            bindStatusListener.onDetachedFromWindow();
        }
    }

    private void exposeIfShown() {
        if (rendered && !exposed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public boolean isValid() {
        return !destroyed;
    }

    public int getECPM() {
        return ecpm;
    }

    public void setBidECPM(int price) {
        ecpm = price;
    }

    /**
     * Empty here: the bid result reaches no server, whereas the GDT view reports it to the ad
     * server.
     */
    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public String getApkInfoUrl() {
        return null;
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        mediaListener = listener;
    }

    public void setViewBindStatusListener(ViewBindStatusListener listener) {
        bindStatusListener = listener;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public interface ViewBindStatusListener {
        void onStartTemporaryDetach();
        void onFinishTemporaryDetach();
        void onAttachedToWindow();
        void onDetachedFromWindow();
    }
}
