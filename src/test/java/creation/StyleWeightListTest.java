/*
 * Binds one selected style into StyleCheckListAdapter inside a real RecyclerView and checks the
 * row's title, weight label and StyleSlider. It then sends a touch to the slider and checks that
 * the label follows it. The adapter is attached and the activity's content is set before the data
 * arrives, so idling the main looper lays the row out and gives the slider a width to touch.
 */
package creation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.text2image.adapter.StyleCheckListAdapter;
import com.braranor.boseai.ui.text2image.model.StyleBean;
import com.braranor.boseai.ui.text2image.view.seekbar.StyleSlider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import ads.server.AdServerStandIn;

/** The chosen styles' weight rows: the stored weight is shown, and a drag shows the new weight. */
@RunWith(RobolectricTestRunner.class)
public class StyleWeightListTest {

    @BeforeClass
    public static void pointTheAdSettingsAtTheStandIn() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
    }

    @Test
    public void aDragOnTheSliderRewritesTheWeightLabel() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        StyleCheckListAdapter adapter = new StyleCheckListAdapter(R.layout.item_style_check_view);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The last constructor argument, "0.80", is the stored weight string: the row shows it
        // as-is and the slider reads it as 0.8. The Chinese name feeds the title.
        adapter.setNewInstance(new ArrayList<>(Collections.singletonList(
                new StyleBean("7", "s-ink", "general", "", "", "", "水墨", "", true, "0.80"))));
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = list.findViewById(R.id.item_style_check_title);
        TextView ratio = list.findViewById(R.id.item_style_check_ratio);
        StyleSlider slider = list.findViewById(R.id.item_style_check_progress);
        // The title is the style name followed by a fixed weight suffix.
        assertEquals("水墨 权重", title.getText().toString());
        assertEquals("0.80", ratio.getText().toString());
        assertEquals(0.8f, slider.getValue(), 0.001f);

        // A press at half the width must read 0.50. That holds when the slider maps x linearly
        // onto 0 to 1 and updates on ACTION_DOWN alone, since no move or up event is sent.
        float half = slider.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, half, slider.getHeight() / 2f, 0));
        assertEquals("0.50", ratio.getText().toString());
    }
}
