/*
 * Starts the app through the splash into MainActivity with backend sources for the creator, image
 * detail and reward places, then visits the creator tab, the image detail screen and the task
 * centre. On each of the first two screens, a type-1 event must name the higher-floor network, and
 * that place's count in today's AdUsageData row must rise by one. After the task centre, two
 * seconds of looper time must pass with no type-1 event. todays reads those counts and is reused
 * by the splash tests.
 */
package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.Navigation;

import com.braranor.bose.ai.R;
import com.braranor.bose.dataprovider.database.AppDatabase;
import com.braranor.bose.dataprovider.database.data.AdUsageData;
import com.braranor.bose.dataprovider.serverconfig.model.OpusDetailModel;
import com.braranor.boseai.MainActivity;
import com.braranor.boseai.StartTest;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import aiservice.AiServiceStandIn;
import ads.server.AdServerStandIn;
import backend.BackendStandIn;

/** The ads of the app's other places: each screen shows the best ad of its place's config and counts it for the day; no screen shows the reward place's. */
@RunWith(RobolectricTestRunner.class)
public class PlaceAdsFromStartTest {

    /** Today's count of the place in the app database (0 without a row). */
    static int todays(String column) {
        // Rows are keyed by the local date as yyyy-MM-dd and only the first row is read. Any
        // column name not listed falls through to daily_reward.
        List<AdUsageData> rows = AppDatabase.getInstance().getAdUsageDao().queryByDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        if (rows == null || rows.isEmpty()) return 0;
        AdUsageData row = rows.get(0);
        switch (column) {
            case "splash": return row.splash;
            case "creator": return row.creator;
            case "image_detail": return row.image_detail;
            default: return row.daily_reward;
        }
    }

    @Test
    public void theCreatorAndImageDetailScreensShowTheBestAdOfTheirConfigAndCountItTheTaskCentreNone() throws Exception {
        AdServerStandIn server = AdServerStandIn.shared();
        BackendStandIn backend = BackendStandIn.fresh();
        AiServiceStandIn.shared(); // MainActivity downloads the chat templates
        backend.addAdSource("creator", "bs-creator", 0);
        backend.addAdSource("image_detail", "bs-detail", 0);
        backend.addAdSource("reward", "bs-daily", 0);
        Mediation.slot(server, "bs-creator", "GDT", 70, "CSJ", 20);
        Mediation.slot(server, "bs-detail", "GDT", 60, "CSJ", 20);
        Mediation.slot(server, "bs-daily", "GDT", 40, "CSJ", 90);
        // MainActivity is built from the splash activity's next intent, so the app's own start
        // path runs first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.awaitNext(SplashAdFromStartTest.launch())).setup().get();

        // Both baselines are read before the tab switch, so the checks are relative and rows left
        // by earlier tests do not matter.
        int before = server.events.size(), creator = todays("creator");
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_creator);
        assertEquals("GDT:70", exposure(server, before));
        await(() -> todays("creator") == creator + 1 ? 1 : null);

        before = server.events.size();
        int detail = todays("image_detail");
        Bundle record = new Bundle();
        // The image detail destination is given a record argument, and an empty OpusDetailModel is
        // passed as that record.
        record.putSerializable("record", new OpusDetailModel());
        Navigation.findNavController(main, R.id.nav_host_fragment_activity_main).navigate(R.id.action_to_ImageDetailFragment, record);
        assertEquals("GDT:60", exposure(server, before));
        await(() -> todays("image_detail") == detail + 1 ? 1 : null);

        before = server.events.size();
        Navigation.findNavController(main, R.id.nav_host_fragment_activity_main).navigate(R.id.action_to_TaskCenterFragment);
        for (int i = 0; i < 80; i++) { // 2 s: the places above are shown well within it
            // idleFor moves the looper clock forward as well as running ready tasks, so delayed
            // posts due within each 25 ms step also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertNull(Mediation.event(server, before, 1)); // the reward place's config is there, no screen names it
    }

    /** Runs the main looper, its clock going on (the loaders post their answers delayed), until what returns non-null. */
    private static <T> T await(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            T got = what.get();
            if (got != null) return got;
            // Unlike Mediation.await, whose idleMainLooper runs only what is already due, this
            // advances the clock, so answers posted with a delay arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        // Throwing here means no return is needed after the loop.
        throw new AssertionError("not reached");
    }

    private static String exposure(AdServerStandIn server, int before) throws InterruptedException {
        JSONObject e = await(() -> Mediation.event(server, before, 1));
        return e.optString("source") + ":" + e.optInt("price");
    }
}
