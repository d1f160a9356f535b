/*
 * Starts RewardAdActivity with a video path, a title and a reward time, and records the what
 * values that EventTracker sends to a Handler.Callback. Pressing back before the reward time
 * brings up a dialog, and its positive button finishes the page. The event list is checked after
 * start and after closing.
 */
package com.syvaren.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.syvaren.sdk.api.view.RewardAdActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import ads.server.AdServerStandIn;

/** The SDK's reward video page: leaving before the reward asks first; confirming closes the ad. */
@RunWith(RobolectricTestRunner.class)
public class RewardAdActivityTest {

    @BeforeClass
    public static void pointTheAdSettingsAtTheStandIn() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
    }

    @Test
    public void backBeforeTheRewardAsksThenConfirmReportsClosed() {
        List<Integer> events = new ArrayList<>();
        // Keeps only msg.what, in the order the tracker sends them.
        Handler.Callback callback = msg -> events.add(msg.what);
        EventTracker.getInstance().addCallback(callback);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardAdActivity.class)
                .putExtra("videoPath", "/nonexistent.mp4").putExtra("title", "Ad").putExtra("rewardTime", 15);
        RewardAdActivity activity = Robolectric.buildActivity(RewardAdActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Starting the page is expected to send events 1 and 2.
        assertTrue(events.containsAll(List.of(1, 2)));

        // Back comes long before the 15-second reward time, so the page asks instead of closing.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Closing through the dialog is expected to end with event 5 and never send event 3.
        assertEquals(Integer.valueOf(5), events.get(events.size() - 1));
        assertFalse(events.contains(3));
        EventTracker.getInstance().removeCallback(callback);
    }
}
