/*
 * Checks that DisplayLimiter's TOTAL-level rule stops an ad once its recorded shows reach the
 * rule's count, then reads the saved frequency record back to confirm it. Writes go to
 * DisplayLimiter.scheduler, so after each call the test submits an empty task and waits on it,
 * letting the queued work run before the next check.
 */
package ads.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import adconfig.AdConfig.AdConfigItem;
import adconfig.AdConfig.AdConfigItem.AdSlot2;
import entity.AdEventFrequency;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ads.server.AdServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class DisplayLimiterTest {

    @BeforeClass
    public static void pointTheAdSettingsAtTheStandIn() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
    }

    @Test
    public void totalLimitBlocksOnceRecordedShowsReachIt() throws Exception {
        // The Application built the ads database and handed the limiter its DAO at start.
        DisplayLimiter limiter = DisplayLimiter.getInstance();

        // One rule at TOTAL level for event type 1 with count 2. The ad may show while fewer than
        // two such events are recorded.
        AdSlot2 rule = new AdSlot2();
        rule.setLevel(ActionFlag.TOTAL);
        rule.setEventType(1);
        rule.setCount(2);
        AdConfigItem item = new AdConfigItem();
        item.setAdId("pos-splash");
        item.setFrequencyList(Collections.singletonList(rule));

        assertTrue(limiter.shouldShow(item)); // no record yet: one is saved with count 0
        // Waiting on an empty scheduler task lets the work queued by the previous call run before
        // the next check.
        DisplayLimiter.scheduler.submit(() -> { }).get();
        assertTrue(limiter.shouldShow(item));
        limiter.recordShow(item, 1);
        DisplayLimiter.scheduler.submit(() -> { }).get();
        assertTrue(limiter.shouldShow(item)); // one show of two
        limiter.recordShow(item, 1);
        DisplayLimiter.scheduler.submit(() -> { }).get();

        assertFalse(limiter.shouldShow(item));
        // The store is read on the scheduler too, so the read comes after the queued writes: two
        // recordShow calls give eventCount 2.
        AdEventFrequency record = DisplayLimiter.scheduler.submit(
                () -> limiter.store.getEventFrequency("pos-splash", ActionFlag.TOTAL, 1)).get();
        assertEquals(2, record.eventCount);
    }
}
