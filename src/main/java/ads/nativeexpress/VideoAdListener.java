/*
 * Callback contract for native express ads with video. Each method receives the ad view it
 * concerns. The callbacks cover the load, render, exposure, click, close and failure lifecycle,
 * plus video stages from init, loading and caching through ready, start, progress, pause and end,
 * and the opening and closing of the video page.
 */
package ads.nativeexpress;

import com.braranor.ads.common.util.AdError;
import com.braranor.ads.sdk.nativ.NativeExpressAdView;

public interface VideoAdListener {

    void onAdLoaded(NativeExpressAdView view);

    void onAdExposed(NativeExpressAdView view);

    void onAdClicked(NativeExpressAdView view);

    void onAdClosed(NativeExpressAdView view);

    void onAdLeftApplication(NativeExpressAdView view);

    void onAdVideoProgress(NativeExpressAdView view, long progress);

    void onAdVideoStart(NativeExpressAdView view);

    void onAdVideoEnd(NativeExpressAdView view);

    void onAdRendered(NativeExpressAdView view);

    void onAdFailed(NativeExpressAdView view, AdError error);

    void onVideoInit(NativeExpressAdView view);

    void onVideoLoading(NativeExpressAdView view);

    void onVideoCached(NativeExpressAdView view);

    void onVideoReady(NativeExpressAdView view, long durationMs);

    void onVideoPause(NativeExpressAdView view);

    void onVideoPageOpen(NativeExpressAdView view);

    void onVideoPageClose(NativeExpressAdView view);
}
