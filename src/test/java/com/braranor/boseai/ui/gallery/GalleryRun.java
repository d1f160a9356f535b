/*
 * Gives the gallery tests their app launch, their navigation lookup and their polling. start
 * brings up the launcher's activity and then MainActivity from the intent that activity passes on.
 * waitFor and await turn background answers into values the test can check, by draining the main
 * looper between checks. Everything here acts on the main Looper, so the callers must stay on the
 * test thread.
 */
package com.braranor.boseai.ui.gallery;

import static org.junit.Assert.assertEquals;
import com.braranor.boseai.StartTest;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.braranor.bose.ai.R;
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult;
import com.braranor.bose.dataprovider.serverconfig.api.network.Status;
import com.braranor.boseai.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;


/** What the gallery tests share: the app started as the launcher does, waiting on the main looper. */
final class GalleryRun {
    /**
     * Only static helpers; no instances.
     */
    private GalleryRun() { }

    /** Launcher → SplashActivity → MainActivity, as in StartTest. */
    static MainActivity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent is looked up rather than naming a class, so the test follows
        // whatever activity the manifest marks as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // StartTest.awaitNext gives the intent the splash activity starts, and MainActivity is
        // built from that intent just as the system would build it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.awaitNext(splash))
                .setup().get();
        // Drains what setup posted, so the first fragments exist when start returns.
        idle();
        return main;
    }

    /**
     * Throws if the fragment at nav_host_fragment_activity_main is missing or is not a
     * NavHostFragment.
     */
    static NavController activityNav(MainActivity main) {
        return ((NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main)).getNavController();
    }

    /** Runs the main looper until the condition holds (answers come from the stand-in's threads). */
    static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is ten seconds of wall-clock time, not looper time, because the answers
        // come from real threads; with a 10 ms sleep that is up to about a thousand checks.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Idling before each check delivers any result those threads posted to the main
            // thread.
            idle();
            if (condition.getAsBoolean()) return;
            // An interrupt fails the test instead of being swallowed.
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    static <T> ApiResult<T> await(LiveData<ApiResult<T>> live) {
        // An empty permanent observer makes the LiveData active, which a LiveData that only works
        // while observed needs before it produces a value.
        live.observeForever(r -> { });
        // LOADING counts as no answer; any other status ends the wait.
        waitFor("an answer", () -> live.getValue() != null && live.getValue().getStatus() != Status.LOADING);
        // The result's own message is the failure text, so a non-SUCCESS answer shows its reason.
        assertEquals(live.getValue().getMessage(), Status.SUCCESS, live.getValue().getStatus());
        return live.getValue();
    }

    /**
     * Runs every task due now on the main looper, without moving its clock forward.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
