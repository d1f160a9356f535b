/*
 * Checks the asset-backed data the creation screens use through their helpers, under Robolectric
 * so the real application context and its assets are available. Text2ImageHelper loads the size
 * list and moves its single selection, and it resolves a model code from request params while
 * updating the models' selected flags. PromptVM loads the robot prompts asynchronously and
 * publishes them through a LiveData, which the test reads after running the main looper.
 */
package creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.braranor.boseai.ui.prompt.model.RobotPromptCategory;
import com.braranor.boseai.ui.prompt.viewmodel.PromptVM;
import com.braranor.boseai.ui.text2image.Text2ImageHelper;
import com.braranor.boseai.ui.text2image.model.ImageSizeBean;
import com.braranor.boseai.ui.text2image.model.ModelBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import ads.server.AdServerStandIn;

/** The creation screens' assets as their helpers read them: size ratios and robot prompts. */
@RunWith(RobolectricTestRunner.class)
public class RatioAndPromptAssetsTest {

    @BeforeClass
    public static void pointTheAdSettingsAtTheStandIn() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
    }

    @Test
    public void ratiosLoadWithTheFirstSizeSelectedAndTwoRatiosEach() {
        List<ImageSizeBean> sizes = Text2ImageHelper.INSTANCE.loadImageSizes(RuntimeEnvironment.getApplication());
        assertEquals(6, sizes.size());
        assertTrue(sizes.get(0).selected);
        for (ImageSizeBean s : sizes) assertEquals(2, s.image_ratio.size());
        // Selection is exclusive: selecting index 4 must clear the flag on index 0, so no two
        // sizes stay selected after this call.
        Text2ImageHelper.INSTANCE.selectImageSize(sizes, 4);
        assertFalse(sizes.get(0).selected);
        assertTrue(sizes.get(4).selected);
    }

    @Test
    public void aModelNamedInParamsWinsAndAnUnknownOneFallsBackToTheFirst() {
        // Arrays.asList gives a fixed-size list over the two beans. resolveModelCode changes their
        // selected flags in place, and the later assertions read those flags back.
        List<ModelBean> models = Arrays.asList(new ModelBean("general", true), new ModelBean("anime", false));
        assertEquals("anime", Text2ImageHelper.INSTANCE.resolveModelCode(Collections.singletonMap("model", "anime"), models));
        assertFalse(models.get(0).selected);
        // A params value that names no model ("none") falls back to the first model and sets its
        // flag again, which undoes the deselection from the "anime" call.
        assertEquals("general", Text2ImageHelper.INSTANCE.resolveModelCode(Collections.singletonMap("model", "none"), models));
        assertTrue(models.get(0).selected);
    }

    @Test
    public void robotPromptsAreFlattenedIntoHeadersAndPrompts() {
        PromptVM vm = new PromptVM((Application) RuntimeEnvironment.getApplication());
        vm.loadPrompts();
        // loadPrompts delivers its value through the main looper, so the looper must be idled
        // before getValue can see the loaded categories.
        shadowOf(Looper.getMainLooper()).idle();
        List<RobotPromptCategory> categories = vm.getRobotPrompt().getValue();
        assertEquals(2, categories.size());
        assertTrue(categories.get(0).isSelected());
        assertFalse(categories.get(1).isSelected());
        assertEquals("Quality", categories.get(0).getTitleEN());
        // Each category's list is flat: position 0 is the header row with type 0, and the prompts
        // follow it, so index 1 holds the first prompt value.
        assertEquals(0, categories.get(0).getList().get(0).getType());
        assertEquals("high quality", categories.get(0).getList().get(1).getValue());
    }
}
