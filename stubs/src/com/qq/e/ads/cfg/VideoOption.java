/* Stand-in for the GDT (com.qq.e) ad SDK, which is not served: only what the app calls; nothing is fetched. */
package com.qq.e.ads.cfg;

/** Video playing options; the stand-in ad has no video, so they are only kept. */
public class VideoOption {
    public final boolean autoPlayMuted;
    public final int autoPlayPolicy;
    public final boolean detailPageMuted;
    public final int maxVideoDuration;
    public final int minVideoDuration;
    public final boolean enableDetailPage;
    public final boolean enableUserControl;
    public final boolean needCoverImage;
    public final boolean needProgressBar;

    private VideoOption(Builder b) {
        autoPlayMuted = b.autoPlayMuted;
        autoPlayPolicy = b.autoPlayPolicy;
        detailPageMuted = b.detailPageMuted;
        maxVideoDuration = b.maxVideoDuration;
        minVideoDuration = b.minVideoDuration;
        enableDetailPage = b.enableDetailPage;
        enableUserControl = b.enableUserControl;
        needCoverImage = b.needCoverImage;
        needProgressBar = b.needProgressBar;
    }

    public static class Builder {
        boolean autoPlayMuted = true, detailPageMuted, enableDetailPage = true, enableUserControl, needCoverImage = true, needProgressBar = true;
        int autoPlayPolicy, maxVideoDuration, minVideoDuration;

        public Builder setAutoPlayMuted(boolean v) { autoPlayMuted = v; return this; }
        public Builder setAutoPlayPolicy(int v) { autoPlayPolicy = v; return this; }
        public Builder setDetailPageMuted(boolean v) { detailPageMuted = v; return this; }
        public Builder setMaxVideoDuration(int v) { maxVideoDuration = v; return this; }
        public Builder setMinVideoDuration(int v) { minVideoDuration = v; return this; }
        public Builder setEnableDetailPage(boolean v) { enableDetailPage = v; return this; }
        public Builder setEnableUserControl(boolean v) { enableUserControl = v; return this; }
        public Builder setNeedCoverImage(boolean v) { needCoverImage = v; return this; }
        public Builder setNeedProgressBar(boolean v) { needProgressBar = v; return this; }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
