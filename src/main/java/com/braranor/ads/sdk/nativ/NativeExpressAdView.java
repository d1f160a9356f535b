/*
 * Every member is abstract, so all behavior and state live in each network's subclass, and the
 * class only fixes the contract. getECPM gives the price that loaded views are ordered by, and the
 * bidding methods report the auction back through the view.
 */
package com.braranor.ads.sdk.nativ;

import android.app.Activity;
import android.view.View;

import java.util.Map;

import ads.mediation.DownloadStateListener;
import ads.nativeexpress.AdSize;
import ads.nativeexpress.VideoAdListener;
import event.AdEventListener;

/**
 * One loaded native express ad as the BS SDK hands it out: its view, price and bidding results;
 * each network's item fills it in.
 */
public abstract class NativeExpressAdView {

    /**
     * The view is requested with an Activity, so it cannot be obtained from an application context
     * alone.
     */
    public abstract View getView(Activity activity);

    public abstract int getECPM();

    public abstract boolean isValid();

    public abstract void destroy();

    public abstract void setAdSize(AdSize adSize);

    public abstract void setMediaListener(VideoAdListener listener);

    public abstract void setNativeEventListener(BSNativeEventListener listener);

    public abstract void setDownloadListener(DownloadStateListener listener);

    public abstract String getApkInfoUrl();

    public abstract void setListener(AdEventListener listener);

    public abstract Map<String, Object> getExtraInfo();

    public abstract void sendWinNotification(int price);

    /**
     * A win report takes only the price, while a loss report adds a reason code and a network id.
     */
    public abstract void sendLossNotification(int price, int reason, String adnId);

    /**
     * setBidECPM sets a price from outside the view, separate from the price that getECPM reports.
     */
    public abstract void setBidECPM(int price);
}
