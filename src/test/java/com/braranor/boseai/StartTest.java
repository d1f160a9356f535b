package com.braranor.boseai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.gallery.GalleryFragment;
import com.braranor.boseai.ui.main.MainFragment;
import com.syvaren.sdk.AppContextHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendStandIn;

import java.util.ArrayList;
import java.util.List;
import ads.server.AdServerStandIn;

/** Starts the app as the launcher would and prints what its first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void pointTheAdSettingsAtTheStandIn() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
    }

    @Test
    public void launcherStartsSplashThenMainWithTheGalleryTab() throws Exception {
        BackendStandIn.fresh();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BoseAIApplication);
        assertEquals(app, AppContextHolder.getInstance().getContext());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        Intent next = awaitNext(splash); // the splash asks the backend for its ad first; none is set up
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainFragment mainFragment = (MainFragment) main.get().getSupportFragmentManager()
                .getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(mainFragment.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment_main)
                .getChildFragmentManager().getPrimaryNavigationFragment() instanceof GalleryFragment);
        List<String> shown = new ArrayList<>();
        collectTexts(main.get().getWindow().getDecorView(), shown);
        System.out.println("First screen: " + shown);
        assertTrue(shown.containsAll(List.of("最新", "最热", "Chat", "Create", "Gallery", "Toolbox", "Me")));
    }

    /** The activity started next by from, waiting (main looper idled) while from still loads. */
    public static Intent awaitNext(Activity from) {
        for (int i = 0; i < 400; i++) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) return next;
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("nothing started after " + from);
    }

    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
