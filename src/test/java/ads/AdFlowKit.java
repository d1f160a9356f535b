/*
 * Helpers shared by the per-network adapter tests. item builds an AdConfigItem whose ids all come
 * from the platform and slot. activity and content give a Robolectric activity and its content
 * frame. Once an ad is shown, last or standIn locates its view, and clickThenClose taps it and its
 * second child, then idles so the callbacks posted by those taps have run before the caller
 * asserts. recorder and assertInOrder turn native callbacks into codes and check their sequence.
 */
package ads;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.braranor.ads.sdk.nativ.BSNativeEventListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import adconfig.AdConfig.AdConfigItem;

/** Shared steps of the per-network ad tests: a config item, an activity, the stand-in's ad view. */
public final class AdFlowKit {

    /**
     * Every id comes from the arguments: item("CSJ", "csj-splash") gives ad id pos-csj, app id
     * csj-app and third-party slot csj-splash. The floor price is fixed at 10 for every item.
     */
    public static AdConfigItem item(String platform, String slot) {
        AdConfigItem item = new AdConfigItem();
        item.setAdId("pos-" + platform.toLowerCase());
        item.setPlatformId(platform);
        item.setThirdAppId(platform.toLowerCase() + "-app");
        item.setThirdAdId(slot);
        item.setFloorCpmPrice(10);
        return item;
    }

    public static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Taps the stand-in's ad, then its close mark (the ad view's second child). */
    public static void clickThenClose(ViewGroup adView) {
        adView.performClick();
        // Index 1 requires the tapped view to have at least two children. With fewer, getChildAt
        // returns null and this call throws.
        adView.getChildAt(1).performClick();
        idle();
    }

    /** The last view put into parent, as a group (the stand-in's ad or a wrapper of it). */
    public static ViewGroup last(ViewGroup parent) {
        return (ViewGroup) parent.getChildAt(parent.getChildCount() - 1);
    }

    /** The most recently added stand-in ad view under root (each SDK stand-in names its view StandInAdView). */
    public static ViewGroup standIn(ViewGroup root) {
        // The walk goes last child first and depth first, so the newest match wins. A match nested
        // in a later child beats a direct match in an earlier one, and children that are not
        // groups are skipped.
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            if (!(root.getChildAt(i) instanceof ViewGroup)) continue;
            ViewGroup child = (ViewGroup) root.getChildAt(i);
            if (child.getClass().getSimpleName().equals("StandInAdView")) return child;
            ViewGroup found = standIn(child);
            if (found != null) return found;
        }
        return null;
    }

    /** Native item events as codes: 103 exposed, 105 clicked, 106 dismissed, 109 rendered, 110 render failed. */
    public static BSNativeEventListener recorder(List<Integer> codes) {
        return new BSNativeEventListener() {
            @Override public void onExposed() { codes.add(103); }
            @Override public void onClicked() { codes.add(105); }
            @Override public void onDismiss() { codes.add(106); }
            @Override public void onRenderSuccess() { codes.add(109); }
            @Override public void onRenderFailed() { codes.add(110); }
        };
    }

    /** codes hold the expected ones in this order, others in between allowed. */
    public static void assertInOrder(List<Integer> codes, int... expected) {
        int at = 0;
        for (int code : codes) {
            // This is a greedy subsequence match. With expected 100, 103, the codes [103, 100]
            // fail: 103 is skipped while at is 0, 100 moves at to 1, and 103 never comes again, so
            // at ends at 1.
            if (at < expected.length && code == expected[at]) at++;
        }
        assertTrue("expected in order " + java.util.Arrays.toString(expected) + " in " + codes, at == expected.length);
    }
}
