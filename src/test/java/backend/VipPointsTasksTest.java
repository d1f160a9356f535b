/*
 * Drives the VIP, points and task pages the way a user would. The launcher activity is started,
 * MainActivity is built from the intent it sends, and each page is reached by a navigation action
 * from MainActivity's nav host. main is an instance field, so this happens once in each test. Each
 * test logs in with its own phone number. Page content is read by collecting the text of every
 * visible TextView in the window. Requests finish on other threads, so waitFor idles the main
 * looper until the text shows or ten seconds pass. WechatUtil keeps the opened pay URLs and an
 * installed flag, which the ordering tests read and change.
 */
package backend;

import static backend.LoginProfileGalleryTest.await;
import com.braranor.boseai.StartTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentVipCenterBinding;
import com.braranor.bose.ai.R;
import com.braranor.bose.commontools.wx.WechatUtil;
import com.braranor.boseai.MainActivity;
import com.braranor.boseai.MainVM;
import com.braranor.boseai.ui.points.PointsFragment;
import com.braranor.boseai.ui.points.order.PointsRecordFragment;
import com.braranor.boseai.ui.tasks.TaskCenterFragment;
import com.braranor.boseai.ui.vip.VipCenterFragment;
import com.braranor.boseai.ui.vip.orderui.VipPurchaseOrderFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.lifecycle.ViewModelProvider;
import aiservice.AiServiceStandIn;
import growth.data.GrowthRepository;
import upload.PicUploadRepository;
import ads.server.AdServerStandIn;

/** VIP, points and task pages, reached from the app's start through MainActivity's navigation, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VipPointsTasksTest {

    @BeforeClass
    public static void pointTheAdSettingsAtTheStandIn() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
    }
    private BackendStandIn backend;
    private MainActivity main;

    @Before
    public void startBackend() throws Exception {
        // Runs before each test, so every test starts from this backend.
        backend = BackendStandIn.fresh();
        AiServiceStandIn.shared(); // MainActivity downloads the chat templates
    }

    @Test
    public void pricesAreListedAndAnOrderStaysUnpaid() {
        StartTest.logIn(backend, "13700137001");
        FragmentVipCenterBinding vip = DataBindingUtil.getBinding(open(R.id.action_to_VipCenterFragment, VipCenterFragment.class).requireView());
        // The price list arrives after the page is created, so the wait ends once "年卡" shows.
        waitFor(() -> texts().contains("年卡"));
        assertTrue(texts().containsAll(List.of("月卡", "¥30.00", "年卡", "¥198.00")));
        // Selects the 年卡 row, whose price of ¥198.00 the order must carry.
        clickRow("年卡");
        // The number of pay URLs opened before this order, which is also the index the new one
        // will take.
        int opened = WechatUtil.getOpenedPayUrls().size();
        // Tapping layoutContainer ticks the agreement. The next test shows the submit is refused
        // without it.
        vip.commitView.getMBinding().layoutContainer.performClick();
        idle();
        vip.commitView.getMBinding().submitButton.performClick();
        // Submitting opens a pay URL, and the wait ends once a new one is recorded.
        waitFor(() -> WechatUtil.getOpenedPayUrls().size() > opened);

        // The header logo leads to the order list.
        vip.includedHeader.logo.performClick();
        assertTrue(current() instanceof VipPurchaseOrderFragment);
        waitFor(() -> texts().contains("未支付"));
        assertTrue(texts().containsAll(List.of("年卡", "¥198.00")));
        assertFalse(texts().contains("月卡"));
        // The opened pay URL must end with the order number, which is the text right after the
        // "订单号" label.
        assertTrue(WechatUtil.getOpenedPayUrls().get(opened).endsWith(texts().get(texts().indexOf("订单号") + 1)));
        MainVM mainVM = new ViewModelProvider(main).get(MainVM.class);
        // Clearing the user info and marking it updated makes MainVM load it again. The order was
        // never paid, so the user is not VIP.
        mainVM.getUserInfoData().setValue(null);
        mainVM.markUpdated();
        waitFor(() -> mainVM.getUserInfoData().getValue() != null);
        assertFalse(mainVM.getUserInfoData().getValue().getVip());
    }

    @Test
    public void orderingWithoutTickingTheAgreementIsRefused() {
        StartTest.logIn(backend, "13700137002");
        FragmentVipCenterBinding vip = DataBindingUtil.getBinding(open(R.id.action_to_VipCenterFragment, VipCenterFragment.class).requireView());
        waitFor(() -> texts().contains("年卡"));
        int opened = WechatUtil.getOpenedPayUrls().size();
        vip.commitView.getMBinding().submitButton.performClick();
        // Without the ticked agreement, the submit animates the agreement row instead of ordering,
        // shows no toast and opens no pay URL.
        assertNotNull(vip.commitView.getMBinding().layoutContainer.getAnimation());
        idle();
        assertFalse(vip.commitView.getMRechargeVM().getIsCheckProtocol().getValue());
        assertNull(ShadowToast.getLatestToast());
        assertEquals(opened, WechatUtil.getOpenedPayUrls().size());
    }

    @Test
    public void orderingWithoutWechatIsRefused() {
        StartTest.logIn(backend, "13700137005");
        FragmentVipCenterBinding vip = DataBindingUtil.getBinding(open(R.id.action_to_VipCenterFragment, VipCenterFragment.class).requireView());
        waitFor(() -> texts().contains("年卡"));
        vip.commitView.getMBinding().layoutContainer.performClick();
        idle();
        // Set to false only around the submit and restored in finally, so later tests see it
        // installed again.
        WechatUtil.setInstalled(false);
        try {
            vip.commitView.getMBinding().submitButton.performClick();
            idle();
        } finally {
            WechatUtil.setInstalled(true);
        }
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointsRecordsPageShowsTheSpends() throws java.io.IOException {
        StartTest.logIn(backend, "13700137003");
        // The day's sign-in gives the 10 points that the processing spends.
        await(GrowthRepository.INSTANCE.getTaskCompletion(1));
        java.io.File picture = java.io.File.createTempFile("pick", ".png"); // a 1x1 PNG, named by its path as the app does
        java.nio.file.Files.write(picture.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        // An upscale request with scale factor 2 whose init_images holds the picture's path.
        JsonObject upscale = com.google.gson.JsonParser.parseString("{\"scale_factor\":2}").getAsJsonObject();
        upscale.add("init_images", new com.google.gson.Gson().toJsonTree(new String[]{picture.getPath()}));
        // Three submissions at 2 points each take 10 points down to 4, which the points page must
        // show. The record page then lists three "-2" rows labelled 高清放大.
        for (int i = 0; i < 3; i++) await(PicUploadRepository.INSTANCE.submitPicProcessing(upscale));
        open(R.id.action_to_PointsFragment, PointsFragment.class);
        waitFor(() -> texts().contains("4"));
        open(R.id.action_to_PointsRecordFragment, PointsRecordFragment.class);
        waitFor(() -> texts().contains("-2"));
        List<String> shown = texts();
        assertEquals(3, shown.stream().filter("-2"::equals).count());
        assertEquals(3, shown.stream().filter("高清放大"::equals).count());
    }

    @Test
    public void taskCentreShowsTheTasksAndGrowthLevelAndSignsIn() {
        StartTest.logIn(backend, "13700137004");
        open(R.id.action_to_TaskCenterFragment, TaskCenterFragment.class);
        // the level, the tasks and the points (the user info MainActivity asks at its start) answer apart
        waitFor(() -> texts().contains("Lv.1  0/100") && texts().contains("点赞作品") && texts().contains("0"));
        ArrayList<View> goDo = new ArrayList<>(); // the sign-in's first
        main.getWindow().getDecorView().findViewsWithText(goDo, "去完成", View.FIND_VIEWS_WITH_TEXT);
        goDo.get(0).performClick();
        // Signing in completes the task and raises the points to 10.
        waitFor(() -> texts().contains("已完成") && texts().contains("10"));
        List<String> shown = texts();
        assertTrue(shown.containsAll(List.of("每日签到", "+10积分", "1/1", "已完成", "发布作品", "0/1", "去完成", "10")));
        // MainVM's points must follow the sign-in as well.
        assertEquals(Integer.valueOf(10), new ViewModelProvider(main).get(MainVM.class).getPoints().getValue()); // the user tab's
    }

    @Test
    public void tasksTheScreensReportAdvanceInTheTaskCentreAndGoDoOpensTheirScreen() {
        StartTest.logIn(backend, "13700137006");
        open(R.id.action_to_TaskCenterFragment, TaskCenterFragment.class);
        // as the work detail posts a publish (2) and a like (3), and the fortune screen a birthday (6)
        for (int type : new int[]{2, 3, 6}) LiveEventBus.<Integer>get("taskStatus").post(type);
        // Queries the backend's task list until three tasks have count 1, so the posted events
        // have been reported.
        waitFor(() -> await(GrowthRepository.INSTANCE.getGrowthTasks()).getData().getData().stream().filter(t -> t.getCount() == 1).count() == 3);
        // Leaving and reopening the page makes it load the tasks again, now with three completed.
        Navigation.findNavController(main, R.id.nav_host_fragment_activity_main).navigateUp();
        open(R.id.action_to_TaskCenterFragment, TaskCenterFragment.class);
        waitFor(() -> texts().stream().filter("已完成"::equals).count() == 3);

        ArrayList<View> goDo = new ArrayList<>(); // the sign-in's and the share's
        main.getWindow().getDecorView().findViewsWithText(goDo, "去完成", View.FIND_VIEWS_WITH_TEXT);
        // The second "去完成" is the share task's. Its click must switch the bottom bar to the
        // toolbox tab.
        goDo.get(1).performClick();
        idle();
        assertEquals(R.id.navigation_toolbox, ((BottomNavigationView) main.findViewById(R.id.nav_view)).getSelectedItemId());
    }

    /** Starts the app as the launcher does (splash, then MainActivity) once, then takes the action from its nav host. */
    private <T extends Fragment> T open(int action, Class<T> page) {
        // The activities are built only on the first call in a test; later calls only navigate.
        if (main == null) {
            // The launch intent names the first activity, so the test starts the same one the
            // launcher would.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            try {
                Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
                // StartTest.awaitNext gives the intent the splash sends on, and MainActivity is
                // built from it.
                main = Robolectric.buildActivity(MainActivity.class, StartTest.awaitNext(splash)).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        Navigation.findNavController(main, R.id.nav_host_fragment_activity_main).navigate(action);
        idle();
        // The cast fails if the action led to a different page.
        return page.cast(current());
    }

    /**
     * The nav host's primary navigation fragment is the page currently shown.
     */
    private Fragment current() {
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the list row that shows text. */
    private void clickRow(String text) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sleeps 10 ms between idles and fails once ten seconds have passed.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the page did not show it in time");
            idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    private List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(main.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view is skipped along with all its children, so texts() returns only visible
        // text. Empty TextViews are dropped too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
}
