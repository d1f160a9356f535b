/*
 * Checks that an HD upscale request built by HDPicProcessingVM is refused with 积分不足 for a user
 * with no points. The test logs a new user in on BackendStandIn and fills the view model's menus
 * and selected photo directly. It then builds the upload JSON, submits it and waits on the
 * returned LiveData.
 */
package creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult;
import com.braranor.bose.dataprovider.serverconfig.api.network.Status;
import com.braranor.bose.dataprovider.serverconfig.model.PicUploadProcessingResp;
import com.braranor.boseai.ui.hdprocessing.model.OriginePicMenuData;
import com.braranor.boseai.ui.hdprocessing.model.ScaleMenuData;
import com.braranor.boseai.ui.hdprocessing.viewmodel.HDPicProcessingVM;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendStandIn;
import userinfo.UserInfoRepository;
import ads.server.AdServerStandIn;
import com.braranor.boseai.StartTest;

/** Without points the backend stand-in refuses an upscale built by HDPicProcessingVM (the paid flow is in CreationFromStartTest). */
@RunWith(RobolectricTestRunner.class)
public class HdUpscaleTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
        // A new backend for this class, so the user below starts with no points.
        backend = BackendStandIn.fresh();
    }

    @Test
    public void withoutPointsTheUpscaleIsRefused() throws Exception {
        // The token is not used here; the login only has to exist before the view model calls the
        // backend.
        StartTest.logIn(backend, "13700137001");
        HDPicProcessingVM vm = new HDPicProcessingVM((Application) RuntimeEnvironment.getApplication());
        // Each menu gets one selected entry, filled in directly because no screen loads them here.
        vm.getOriginPicMenuList().add(new OriginePicMenuData(3, "R-ESRGAN", "", true));
        vm.getScaleMenuList().add(new ScaleMenuData(4f, "4x", "", true, 2));
        vm.getSelectPhotoUri().setValue(Uri.fromFile(picture(32, 32)));
        // The call itself has to succeed; the refusal arrives in the body as success false with
        // its message.
        PicUploadProcessingResp resp = await(vm.submitPicProcessing(vm.buildUploadJson(RuntimeEnvironment.getApplication()))).getData();
        assertFalse(resp.getSuccess());
        assertEquals("积分不足", resp.getErrorMessage());
    }

    private static File picture(int w, int h) throws Exception {
        File f = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Needs an observer to make the LiveData fetch. It runs all pending main-looper work without
     * moving the clock, for at most 10 s of real time. It fails unless the finished status is
     * SUCCESS, and returns the result.
     */
    static <T> ApiResult<T> await(LiveData<ApiResult<T>> live) {
        live.observeForever(r -> { });
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            ApiResult<T> r = live.getValue();
            if (r != null && r.getStatus() != Status.LOADING) {
                assertEquals(r.getMessage(), Status.SUCCESS, r.getStatus());
                return r;
            }
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("no answer from the backend stand-in");
    }
}
