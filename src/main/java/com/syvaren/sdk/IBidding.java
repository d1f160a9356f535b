/*
 * Shared by the ad types: price read and set, win/loss reports, cleanup and listener hookup.
 */
package com.syvaren.sdk;

import androidx.annotation.Keep;

import java.util.Map;

/**
 * 竞价广告公共接口
 */
@Keep
public interface IBidding {

    int getECPM();

    void setECPM(int ecpm);

    /**
     * Keys are integers; the implementations here read keys 1 to 4.
     */
    void biddingSuccess(Map<Integer, Object> map);

    void biddingFailed(Map<Integer, Object> map);

    void destroy();

    void setOnDownloadConfirmListener(Download.OnDownloadConfirmListener listener);

    void setOnStatusChangedListener(OnStatusChangedListener listener);
}
