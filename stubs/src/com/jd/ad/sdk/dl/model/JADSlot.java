/* Stand-in for the JD ad SDK (com.jd.ad.sdk), which is not served: only what the app calls, under the names the app calls; nothing is fetched. */
package com.jd.ad.sdk.dl.model;

/**
 * What a load asks for: the slot id, the size in dp, the ad type (1 splash), the skip time in
 * seconds; a native load also marks on it its request id, load time and display scene. Built with
 * d_2 (the splash adapters' names) or Builder (the feed adapter's).
 */
public class JADSlot {
    private String slotId;
    private float widthDp;
    private float heightDp;
    private int adType;
    private int skipTime;
    private int mediaSpecSetType;
    private String requestId;
    private long loadTime;
    private int displayScene;
    private boolean fromNativeAd;
    private int imm;

    public String getSlotId() {
        return slotId;
    }

    public String getSlotID() {
        return slotId;
    }

    public int getAdType() {
        return adType;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public int getMediaSpecSetType() {
        return mediaSpecSetType;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setDisplayScene(int displayScene) {
        this.displayScene = displayScene;
    }

    public void setFromNativeAd(boolean fromNativeAd) {
        this.fromNativeAd = fromNativeAd;
    }

    /** How the ad was seen (CommonConstants.ExposureType's index). */
    public void setImm(int imm) {
        this.imm = imm;
    }

    /** The ad's width in dp, as asked for. */
    public float getAdImageWidth() {
        return widthDp;
    }

    public float getAdImageHeight() {
        return heightDp;
    }

    /** x slot id, u or s size in dp, p ad type, w skip time; A and v are display options the stand-in does not use. */
    public static class d_2 {
        private final JADSlot slot = new JADSlot();

        public d_2 x(String slotId) {
            slot.slotId = slotId;
            return this;
        }

        public d_2 u(int widthDp, int heightDp) {
            return s(widthDp, heightDp);
        }

        public d_2 s(int widthDp, int heightDp) {
            slot.widthDp = widthDp;
            slot.heightDp = heightDp;
            return this;
        }

        public d_2 A(float value) {
            return this;
        }

        public d_2 w(int seconds) {
            slot.skipTime = seconds;
            return this;
        }

        public d_2 v(boolean value) {
            return this;
        }

        public d_2 p(int adType) {
            slot.adType = adType;
            return this;
        }

        public JADSlot o() {
            return slot;
        }
    }

    /** q is a display option the stand-in does not use. */
    public static class Builder {
        private final JADSlot slot = new JADSlot();

        public Builder setSlotID(String slotId) {
            slot.slotId = slotId;
            return this;
        }

        public Builder setSize(float widthDp, float heightDp) {
            slot.widthDp = widthDp;
            slot.heightDp = heightDp;
            return this;
        }

        public Builder q(boolean value) {
            return this;
        }

        public JADSlot build() {
            return slot;
        }
    }
}
