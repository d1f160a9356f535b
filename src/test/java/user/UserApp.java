/*
 * Starts the app the way the launcher does and wraps its MainActivity with helpers that tap views,
 * run the main looper and wait for answers. start builds the launcher activity and follows the
 * intent it starts into MainActivity. It keeps the backend, so restart can start again against the
 * same data and session. Pages are found through the main nav host, reaching into the nested tab
 * host when the main page is on top, and data bindings are read from the page's root view.
 * loginPage and logIn build on these helpers to request an SMS code from the backend and log in
 * with it.
 */
package user;

import static org.junit.Assert.assertTrue;
import com.braranor.boseai.StartTest;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LoginFragmentBinding;
import aiservice.AiServiceStandIn;
import backend.BackendStandIn;

import com.braranor.bose.ai.R;
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult;
import com.braranor.bose.dataprovider.serverconfig.api.network.Status;
import com.braranor.boseai.MainActivity;
import com.braranor.boseai.ui.user.LoginFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The app started as the launcher starts it, against a fresh backend stand-in, and driven by taps. */
final class UserApp {
    /**
     * The backend is kept so restart reuses the same state and logIn can read the code the backend
     * sent.
     */
    final BackendStandIn backend;
    final MainActivity activity;

    private UserApp(BackendStandIn backend, MainActivity activity) {
        this.backend = backend;
        this.activity = activity;
    }

    /**
     * A first start always gets a fresh backend.
     */
    static UserApp start() throws Exception {
        return start(BackendStandIn.fresh());
    }

    /** The app started from the launcher again against the same backend state, its session kept, as at a restart. */
    UserApp restart() throws Exception {
        return start(backend);
    }

    private static UserApp start(BackendStandIn backend) throws Exception {
        AiServiceStandIn.shared(); // MainActivity downloads the chat templates
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The splash decides what comes next; awaitNext returns the intent it starts, and
        // MainActivity is built with that intent.
        Intent next = StartTest.awaitNext(splash);
        UserApp ui = new UserApp(backend, Robolectric.buildActivity(MainActivity.class, next).setup().get());
        // One idle lets the first page's posted work run before the caller acts.
        ui.idle();
        return ui;
    }

    NavController nav() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main);
    }

    /** The page on top: a page of mobile_navigation, or the tab shown inside the main page. */
    Fragment page() {
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // When the top page hosts the inner tab nav host, the shown tab is that host's primary
        // navigation fragment. Otherwise the top page itself is the answer.
        Fragment tabs = top.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment_main);
        return tabs == null ? top : tabs.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @SuppressWarnings("unchecked")
    <T extends ViewDataBinding> T binding() {
        // The cast is unchecked, so the caller's expected type decides it, and a wrong type fails
        // where the result is used.
        return (T) DataBindingUtil.getBinding(page().requireView());
    }

    /** Follows a global action of mobile_navigation, as a page's tap would. */
    void go(int action, android.os.Bundle args) {
        // Navigating directly skips the page's own click handling, and the idle lets the new page
        // start.
        nav().navigate(action, args);
        idle();
    }

    void openUserTab() {
        while (nav().getCurrentDestination().getId() != R.id.mainFragment) nav().popBackStack();
        // Popping back to mainFragment first puts the bottom navigation on screen, whatever page
        // was on top.
        idle();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_user);
        idle();
    }

    void click(View view) {
        // performClick returns false when no click listener ran, so a tap on a view with nothing
        // attached fails the test instead of passing silently.
        assertTrue(view + " is clickable", view.performClick());
        idle();
    }

    /** Taps row position of the list, after laying it out. */
    void clickRow(RecyclerView list, int position) {
        // Idling first lets the list lay out; before that, the view holder for the position can be
        // missing.
        idle();
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    void idle() {
        // Each step is 20 ms of looper time, which runs posted and short-delayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until the condition holds (answers come from the stand-in on worker threads). */
    void await(String what, BooleanSupplier condition) {
        // The limit is ten seconds of wall-clock time. Each round idles the looper and sleeps
        // briefly so worker threads can answer.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** The data of one request of the app's own repositories, for what a test sets up through the app. */
    <T> T call(LiveData<ApiResult<T>> request) {
        // An empty observer keeps the LiveData active while the wait skips LOADING.
        request.observeForever(r -> { });
        await("an answer", () -> request.getValue() != null && request.getValue().getStatus() != Status.LOADING);
        return request.getValue().getData();
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** From the user tab: the login page, an SMS code for tel, the agreement ticked. Returns the page's binding. */
    LoginFragmentBinding loginPage(String tel) {
        openUserTab();
        click(activity.findViewById(R.id.user_info));
        assertTrue(page() instanceof LoginFragment);
        LoginFragmentBinding login = binding();
        login.accountInput.setText(tel);
        // The view bound as errorText is the one that requests the code. The wait needs both the
        // code recorded by the backend and errorText disabled, as it is after a send.
        click(login.errorText);
        await("the SMS code", () -> backend.lastSmsCode(tel) != null && !login.errorText.isEnabled());
        click(login.thirdPartyContainer);
        return login;
    }

    /** Logs in through the login page with the code the stand-in sent, and waits for the user tab. */
    void logIn(String tel) {
        LoginFragmentBinding login = loginPage(tel);
        // The code typed in is the last one the backend recorded for this number.
        login.passwordInput.setText(backend.lastSmsCode(tel));
        click(login.loginButton);
        // The login counts as done once any other page is on top.
        await("the login", () -> !(page() instanceof LoginFragment));
    }
}
