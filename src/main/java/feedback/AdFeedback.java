/*
 * A mutable holder of video-playback and detail-page options with public fields and getters. An
 * adapter reads the values when it sets up a load.
 */
package feedback;

/**
 * Video and download options a caller hands to an ad before it loads; the adapters copy them
 * into their network's own option builders.
 */
public class AdFeedback {
    /**
     * Muted auto-play, the detail page, the cover image and the progress bar default to on. Every
     * other field starts at false or 0.
     */
    public boolean autoPlayMuted = true;
    public int autoPlayPolicy;
    public boolean detailPageMuted;
    public int maxVideoDuration;
    public int minVideoDuration;
    public boolean enableDetailPage = true;
    public boolean enableUserControl;
    public boolean needCoverImage = true;
    public boolean needProgressBar = true;

    /**
     * This getter and the next two all read autoPlayMuted.
     */
    public boolean isAutoPlayMuted() {
        return autoPlayMuted;
    }

    public boolean isAutoPlayMute() {
        return autoPlayMuted;
    }

    public boolean isMuted() {
        return autoPlayMuted;
    }

    public int getAutoPlayPolicy() {
        return autoPlayPolicy;
    }

    public boolean isDetailPageMuted() {
        return detailPageMuted;
    }

    public int getMaxVideoDuration() {
        return maxVideoDuration;
    }

    public int getMinVideoDuration() {
        return minVideoDuration;
    }

    public boolean isEnableDetailPage() {
        return enableDetailPage;
    }

    public boolean isEnableUserControl() {
        return enableUserControl;
    }

    public boolean isNeedCoverImage() {
        return needCoverImage;
    }

    public boolean isNeedProgressBar() {
        return needProgressBar;
    }
}
