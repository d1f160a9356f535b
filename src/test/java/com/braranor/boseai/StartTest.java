/*
 * Drives the app from its launcher intent under Robolectric. The first test follows the splash to
 * MainActivity and gathers the visible texts of the first screen. The second walks the first-start
 * privacy consent and checks that a second launch does not ask again. The public static helpers
 * agreeToConsent, awaitNext, logIn and await are also used by other test classes. They poll by
 * idling the main looper and sleeping in real time, so work posted by the app and by its
 * background requests can finish.
 */
package com.braranor.boseai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.gallery.GalleryFragment;
import com.braranor.boseai.ui.main.MainFragment;
import com.braranor.boseai.ui.setting.UserAgreementActivity;
import com.syvaren.sdk.AppContextHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import aiservice.AiServiceStandIn;
import backend.BackendStandIn;

import java.util.ArrayList;
import java.util.List;
import ads.server.AdServerStandIn;
import androidx.lifecycle.LiveData;
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult;
import com.braranor.bose.dataprovider.serverconfig.api.network.Status;
import com.braranor.boseai.ui.user.viewmodel.LoginFragmentVM;
import com.google.gson.JsonObject;
import user.session.UserSession;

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
        AiServiceStandIn.shared(); // MainActivity downloads the chat templates
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BoseAIApplication);
        // The application must already be registered with AppContextHolder once Robolectric has
        // created it.
        assertEquals(app, AppContextHolder.getInstance().getContext());

        // The launcher activity is looked up from the manifest's launch intent rather than named,
        // so the test follows whichever class the manifest marks as launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, post-create, resume and visible
        // before returning it.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        Intent next = awaitNext(splash); // the splash asks the backend for its ad first; none is set up
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The main activity is built from the very intent the splash started, so any extras the
        // splash put on it reach it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // The activity's primary navigation fragment hosts its navigation, and that host's own
        // primary navigation fragment is the current destination. The cast throws if that
        // destination is not MainFragment.
        MainFragment mainFragment = (MainFragment) main.get().getSupportFragmentManager()
                .getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        // The same two-step walk inside MainFragment: the host with id nav_host_fragment_main,
        // then its current destination, expected to be the gallery.
        GalleryFragment gallery = (GalleryFragment) mainFragment.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        List<String> shown = new ArrayList<>();
        // Collection starts at the decor view, so everything the window shows is included, not
        // only the fragment's views.
        collectTexts(main.get().getWindow().getDecorView(), shown);
        System.out.println("First screen: " + shown);
        // containsAll ignores order and extra entries, so these labels only need to appear
        // somewhere among the collected texts.
        assertTrue(shown.containsAll(List.of("最新", "最热", "问答", "创作", "广场", "工具箱", "我的")));
        assertEquals("搜索模板", gallery.mBinding.editText.getHint().toString());
    }

    @Test
    public void theFirstStartAsksForConsentOnceAndGoesOnAfterAgreeing() throws Exception {
        BackendStandIn backend = BackendStandIn.fresh();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        ArrayList<View> found = new ArrayList<>(); // the policy text with its two links
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case. The
        // first match is taken as the policy TextView.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, app.getString(R.string.privacy_all), View.FIND_VIEWS_WITH_TEXT);
        TextView policy = (TextView) found.get(0);
        ((Spanned) policy.getText()).getSpans(0, policy.length(), ClickableSpan.class)[0].onClick(policy);
        // Clicking its first ClickableSpan must start UserAgreementActivity from the splash.
        assertEquals(UserAgreementActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // The looper has run out its queued work and the backend still has no ads-config request.
        // So the splash must not ask before the consent is answered.
        assertNull(backend.lastAdsConfigAsk()); // nothing goes on before the answer
        assertTrue(agreeToConsent());
        assertEquals(MainActivity.class.getName(), awaitNext(splash).getComponent().getClassName());

        // A new splash instance in the same application: the agreement given to the first one must
        // carry over, so no dialog shows.
        Activity again = Robolectric.buildActivity(splash.getClass(), launch).setup().get();
        assertFalse(agreeToConsent()); // remembered
        assertEquals(MainActivity.class.getName(), awaitNext(again).getComponent().getClassName());
    }

    /** Taps agree on the privacy consent the first start shows; false when none is showing. */
    public static boolean agreeToConsent() {
        // A dialog that is not an AlertDialog, or no dialog at all, counts as no consent. The
        // isShowing check skips a latest dialog that was already dismissed.
        Dialog shown = ShadowDialog.getLatestDialog();
        if (!(shown instanceof AlertDialog) || !shown.isShowing()) return false;
        ((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return true;
    }

    /** The activity started next by from, waiting (main looper idled) while from still loads; agrees to the consent if asked. */
    public static Intent awaitNext(Activity from) {
        // At most 400 rounds with a 25 ms sleep, about 10 seconds of real time, before failing.
        // Consent is agreed to on every round, so a dialog that appears late does not block the
        // start.
        for (int i = 0; i < 400; i++) {
            agreeToConsent();
            // getNextStartedActivity takes the intent off the shadow's queue, so a later call
            // returns the activity started after it.
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) return next;
            // Idling runs the main looper's due tasks, so results posted from background work
            // reach the activity. The sleep gives those threads real time.
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("nothing started after " + from);
    }

    /** Logs in by SMS at the backend stand-in as the login page does (the code it sent, then login); returns the session's token. */
    public static String logIn(BackendStandIn backend, String tel) {
        // A new view model, not attached to any fragment; its requests are driven only through
        // await.
        LoginFragmentVM login = new LoginFragmentVM();
        await(login.sendVerifyCode(tel));
        JsonObject body = new JsonObject();
        body.addProperty("tel", tel);
        // The code is the one BackendStandIn recorded for this number. That is why sendVerifyCode
        // must have finished first.
        body.addProperty("code", backend.lastSmsCode(tel));
        await(login.login(body));
        // The token is read from the UserSession singleton, so the login must have stored its
        // session there.
        return UserSession.getInstance().getToken();
    }

    /** The answer of one of the app's requests, waiting (main looper idled) while it loads. */
    public static <T> ApiResult<T> await(LiveData<ApiResult<T>> live) {
        // The empty observer keeps the LiveData active so it can deliver values; it is never
        // removed.
        live.observeForever(r -> { });
        for (int i = 0; i < 400; i++) {
            // Returns the first value that is not LOADING, which may be an error: nothing is
            // asserted here, so callers check the status themselves.
            if (live.getValue() != null && live.getValue().getStatus() != Status.LOADING) return live.getValue();
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("no answer");
    }

    /**
     * Depth-first in child order. A view that is not VISIBLE cuts off its whole subtree from the
     * collection.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so fields showing only a hint add no blank entries.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
