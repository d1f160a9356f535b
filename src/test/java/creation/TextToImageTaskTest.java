package creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import com.braranor.boseai.ui.image2image.Image2ImageHelper;
import com.braranor.boseai.ui.image2image.viewmodel.ImageToImageVM;
import com.braranor.boseai.ui.text2image.Text2ImageHelper;
import com.braranor.boseai.ui.text2image.model.ImageSizeBean;
import com.braranor.boseai.ui.text2image.model.TaskAddInfoBean;
import com.braranor.boseai.ui.text2image.viewmodel.Text2ImageViewModel;
import com.braranor.boseai.ui.text2image.viewmodel.TextToImageVM;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import aiservice.AiServiceStandIn;
import user.session.UserSession;

/** A prompt with chosen settings (or an image with a mask) becomes a task on the AI service stand-in, polled to its images; cancel and sensitive words. */
@RunWith(RobolectricTestRunner.class)
public class TextToImageTaskTest {
    private static AiServiceStandIn service;

    @BeforeClass
    public static void startService() throws Exception {
        service = AiServiceStandIn.shared();
    }

    @Test
    public void aPromptBecomesATaskPolledThroughQueueAndProgressToItsImage() {
        UserSession.getInstance().setToken("tok-draw");
        service.openAccount("tok-draw", 10, false);
        String taskId = submit(request("一只戴帽子的猫"));

        Text2ImageViewModel poller = new Text2ImageViewModel();
        List<Integer> seen = new ArrayList<>();
        TaskAddInfoBean info;
        do {
            info = poll(poller, taskId);
            seen.add(info.getStatus());
        } while (info.getStatus() != 2 && seen.size() < 10);
        assertEquals(0, (int) seen.get(0));
        assertTrue(seen.contains(1));
        assertEquals(taskId, info.getTaskId());
        assertTrue(info.getList().get(0).getImage().endsWith("/files/" + taskId + ".png"));
    }

    @Test
    public void aMaskedImageToImageTaskRunsTheSameWay() {
        UserSession.getInstance().setToken("tok-img2img");
        service.openAccount("tok-img2img", 10, false);
        Bitmap strokes = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        JsonObject o = JsonParser.parseString(request("把天空换成晚霞")).getAsJsonObject();
        JsonArray init = new JsonArray();
        init.add(Image2ImageHelper.INSTANCE.encodeToBase64(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)));
        o.add("init_images", init);
        o.addProperty("mask", Image2ImageHelper.INSTANCE.encodeToBase64(Image2ImageHelper.INSTANCE.withBlackBackground(strokes)));
        ImageToImageVM vm = new ImageToImageVM((Application) RuntimeEnvironment.getApplication());
        String[] out = new String[1];
        vm.submitTask(o.toString(), (data, ok) -> {
            assertTrue(String.valueOf(data), ok);
            out[0] = data;
            return kotlin.Unit.INSTANCE;
        });
        String taskId = waitFor(() -> out[0]);
        Text2ImageViewModel poller = new Text2ImageViewModel();
        TaskAddInfoBean info = waitFor(() -> {
            TaskAddInfoBean i = poll(poller, taskId);
            return i.getStatus() == 2 ? i : null;
        });
        assertEquals(1, info.getList().size());
    }

    @Test
    public void aCancelledTaskReportsItsError() {
        UserSession.getInstance().setToken("tok-cancel");
        service.openAccount("tok-cancel", 10, false);
        String taskId = submit(request("海边的灯塔"));
        Text2ImageViewModel poller = new Text2ImageViewModel();
        poller.cancelTask(taskId);
        TaskAddInfoBean info = waitFor(() -> {
            TaskAddInfoBean i = poll(poller, taskId);
            return i.getStatus() == 5 ? i : null;
        });
        assertEquals("任务已取消", info.getError());
    }

    @Test
    public void aSensitiveWordInThePromptIsReported() {
        UserSession.getInstance().setToken("tok-words");
        service.openAccount("tok-words", 10, false);
        service.addSensitiveWord("血腥");
        TextToImageVM vm = new TextToImageVM((Application) RuntimeEnvironment.getApplication());
        vm.checkSensitiveWords("一只血腥的猫");
        assertEquals(Collections.singletonList("血腥"), waitFor(() -> vm.getSensitiveWords().getValue()));
    }

    /** The request the create screen sends: prompt plus the first size, its HD scale, one image. */
    private static String request(String prompt) {
        ImageSizeBean size = Text2ImageHelper.INSTANCE.loadImageSizes(RuntimeEnvironment.getApplication()).get(0);
        String[] wh = size.image_ratio.get(0).ratio.split("\\*");
        JsonObject o = new JsonObject();
        o.addProperty("prompt", prompt);
        o.addProperty("width", Integer.parseInt(wh[0]));
        o.addProperty("height", Integer.parseInt(wh[1]));
        o.addProperty("batch_size", 1);
        o.addProperty("model", "general");
        return o.toString();
    }

    private static String submit(String request) {
        TextToImageVM vm = new TextToImageVM((Application) RuntimeEnvironment.getApplication());
        String[] out = new String[1];
        vm.submitTask(request, (data, ok) -> {
            assertTrue(String.valueOf(data), ok);
            out[0] = data;
            return kotlin.Unit.INSTANCE;
        });
        return waitFor(() -> out[0]);
    }

    private static TaskAddInfoBean poll(Text2ImageViewModel poller, String taskId) {
        TaskAddInfoBean[] out = new TaskAddInfoBean[1];
        poller.queryTaskStatus(taskId, (info, ok) -> {
            out[0] = info;
            return kotlin.Unit.INSTANCE;
        });
        TaskAddInfoBean info = waitFor(() -> out[0]);
        assertNotNull(info);
        return info;
    }

    /** Runs the main looper (where Retrofit delivers) until the supplier gives a value. */
    private static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) return v;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("no answer from the AI service stand-in");
    }
}
