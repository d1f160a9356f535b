/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which is not served: only what the app calls, with the listener methods named a(), b()... as the app calls them; nothing is fetched. */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Every load answers on the main thread: a(code, msg) when the scene has no position id, else the
 * loaded ads. eCPM of each ad is the bid price the app later sets (0 before).
 */
public class KsLoadManager {
    /** Answered when the scene's position id is 0 or less. */
    public static final int ERROR_POS_ID = 40003;
    private static final String ERROR_MSG = "posId is empty";
    private final Handler main = new Handler(Looper.getMainLooper());

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        main.post(() -> {
            if (scene.posId <= 0) {
                listener.a(ERROR_POS_ID, ERROR_MSG);
                return;
            }
            listener.b(1);
            listener.c(new KsSplashScreenAd());
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        main.post(() -> {
            if (scene.posId <= 0) {
                listener.a(ERROR_POS_ID, ERROR_MSG);
                return;
            }
            List<KsInterstitialAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, scene.adNum); i++) {
                ads.add(new KsInterstitialAd());
            }
            listener.c(ads.size());
            listener.b(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        main.post(() -> {
            if (scene.posId <= 0) {
                listener.a(ERROR_POS_ID, ERROR_MSG);
                return;
            }
            List<KsFullScreenVideoAd> ads = new ArrayList<>();
            ads.add(new KsFullScreenVideoAd());
            listener.b(ads);
            listener.c(ads);
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        main.post(() -> {
            if (scene.posId <= 0) {
                listener.a(ERROR_POS_ID, ERROR_MSG);
                return;
            }
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, scene.adNum); i++) {
                ads.add(new KsFeedAd());
            }
            listener.b(ads);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        main.post(() -> {
            if (scene.posId <= 0) {
                listener.a(ERROR_POS_ID, ERROR_MSG);
                return;
            }
            List<KsRewardVideoAd> ads = new ArrayList<>();
            ads.add(new KsRewardVideoAd());
            listener.b(ads);
            listener.c(ads);
        });
    }

    /** a: error; b: how many ads the request got; c: the ad loaded. */
    public interface SplashScreenAdListener {
        void a(int code, String msg);
        void b(int adNumber);
        void c(KsSplashScreenAd ad);
    }

    /** a: error; b: the ads loaded; c: how many ads the request got. */
    public interface InterstitialAdListener {
        void a(int code, String msg);
        void b(List<KsInterstitialAd> ads);
        void c(int adNumber);
    }

    /** a: error; b: the ads loaded; c: the ads cached. */
    public interface FullScreenVideoAdListener {
        void a(int code, String msg);
        void b(List<KsFullScreenVideoAd> ads);
        void c(List<KsFullScreenVideoAd> ads);
    }

    /** a: error; b: the ads loaded. */
    public interface FeedAdListener {
        void a(int code, String msg);
        void b(List<KsFeedAd> ads);
    }

    /** a: error; b: the ads loaded; c: the ads cached. */
    public interface RewardVideoAdListener {
        void a(int code, String msg);
        void b(List<KsRewardVideoAd> ads);
        void c(List<KsRewardVideoAd> ads);
    }
}
