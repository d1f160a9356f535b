/*
 * Submits a text-to-image task through TextToImageVM, cancels it with Text2ImageViewModel, then
 * polls its status until the awaited state appears and checks the error text. Both view models
 * answer through Kotlin callbacks delivered on the main looper. So every request is followed by
 * waitFor, which idles the looper and sleeps until a one-element holder array has been filled.
 */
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
import backend.BackendStandIn;
import ads.server.AdServerStandIn;
import com.braranor.boseai.StartTest;

/** A drawing task cancelled while it waits reports the service's error when next polled (the prompt-to-result flow is in CreationFromStartTest). */
@RunWith(RobolectricTestRunner.class)
public class TextToImageTaskTest {
    private static AiServiceStandIn service;
    private static BackendStandIn backend;

    @BeforeClass
    public static void startService() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
        service = AiServiceStandIn.shared();
        backend = BackendStandIn.fresh();
    }

    @Test
    public void aCancelledTaskReportsItsError() {
        StartTest.logIn(backend, "13800138653"); // the backend stand-in's users are the AI service's accounts
        String taskId = submit(request("海边的灯塔"));
        Text2ImageViewModel poller = new Text2ImageViewModel();
        // The cancel is sent before any poll, so the task is cancelled while it is still waiting.
        poller.cancelTask(taskId);
        TaskAddInfoBean info = waitFor(() -> {
            TaskAddInfoBean i = poll(poller, taskId);
            // Any status other than 5 yields null, so waitFor runs another round and the lambda
            // issues a new query each time.
            return i.getStatus() == 5 ? i : null;
        });
        assertEquals("任务已取消", info.getError());
    }

    /** The request the create screen sends: prompt plus the first size, its HD scale, one image. */
    private static String request(String prompt) {
        // The first size entry's first ratio is a string of the form width*height. For example,
        // 512*768 is split on a literal asterisk into width 512 and height 768; the asterisk is
        // escaped because split takes a regex.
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
        // A one-element array lets the callback lambda store the result, since Java lambdas can
        // capture only effectively final locals.
        String[] out = new String[1];
        vm.submitTask(request, (data, ok) -> {
            // An unsuccessful submit fails here, with the returned data as the message. The
            // assertion runs inside the looper callback, so the failure surfaces from waitFor's
            // idle.
            assertTrue(String.valueOf(data), ok);
            out[0] = data;
            // The callbacks are Kotlin function types, so they must return Unit.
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
        // The deadline is ten seconds of wall-clock time, because the answers are produced off the
        // main thread rather than by advancing looper time.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) return v;
            // The short sleep yields to those threads between rounds, and an interrupt fails the
            // test instead of being swallowed.
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("no answer from the AI service stand-in");
    }
}
