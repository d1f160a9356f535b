/*
 * Checks that WheelDayPicker rebuilds its days from the year and month it is given and clamps the
 * picked day to the new month's length.
 */
package user;

import static org.junit.Assert.assertEquals;

import com.braranor.boseai.view.wheelpicker.widgets.WheelDayPicker;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ads.server.AdServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class WheelDatePickerTest {

    @BeforeClass
    public static void pointTheAdSettingsAtTheStandIn() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
    }

    @Test
    public void dayWheelFollowsYearAndMonthAndKeepsThePickedDayWhereItExists() {
        WheelDayPicker days = new WheelDayPicker(RuntimeEnvironment.getApplication());
        days.setYear(2024);
        days.setMonth(1);
        // Position 30 gives day 31, so positions start at day 1 and month 1 is January. February
        // 2024 then has 29 days and clamps 31 to 29, and 2023 clamps it to 28.
        days.setSelectedItemPosition(30);
        assertEquals(31, days.getCurrentDay());
        days.setMonth(2);
        assertEquals(29, days.getData().size());
        assertEquals(29, days.getCurrentDay());
        days.setYear(2023);
        assertEquals(28, days.getCurrentDay());
    }
}
