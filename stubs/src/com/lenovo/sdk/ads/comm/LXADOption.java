/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.ads), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.ads.comm;

/** Video options; the stand-in's ads have no video. */
public class LXADOption {
    public final boolean autoPlayMute;
    public final boolean detailPageMuted;

    private LXADOption(Builder b) {
        autoPlayMute = b.autoPlayMute;
        detailPageMuted = b.detailPageMuted;
    }

    public static class Builder {
        private boolean autoPlayMute;
        private boolean detailPageMuted;

        public Builder setAutoPlayMute(boolean mute) {
            autoPlayMute = mute;
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            detailPageMuted = muted;
            return this;
        }

        public LXADOption build() {
            return new LXADOption(this);
        }
    }
}
