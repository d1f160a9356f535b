/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

import android.content.Context;

/** Where an ad comes from: its reward time, what the ad told it (exposures, clicks, progress, close, reward) and the layout and status set on it. */
public class AdSource {
    public int rewardSeconds;
    public int exposures;
    public int clicks;
    public int progress;
    public boolean closed;
    public boolean rewarded;
    public float widthRatio, heightRatio, positionX, opacity;
    public int status, code;

    public void onExpose(Context context) {
        exposures++;
    }

    public void onClick(Context context) {
        clicks++;
    }

    public void onProgress(Context context, int progress) {
        this.progress = progress;
    }

    public void onClose(Context context) {
        closed = true;
    }

    public void onReward(Context context) {
        rewarded = true;
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    public void setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
    }

    public void setPositionX(float positionX) {
        this.positionX = positionX;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
