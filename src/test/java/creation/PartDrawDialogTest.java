/*
 * Shows ImagePartDrawDialog over a bitmap inside a bare AppCompatActivity and paints on its
 * PartDrawView with synthetic touch events. After confirming, it checks the two bitmaps the
 * callback gets. The mask has the image's size, white where painted and black elsewhere. The
 * overlay keeps the image and is white over the stroke. When nothing is painted, the callback gets
 * no mask and the dialog closes. Native graphics mode lets the pixels be read back.
 */
package creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.image2image.dialog.ImagePartDrawDialog;
import com.braranor.boseai.ui.image2image.view.PartDrawView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import ads.server.AdServerStandIn;

/** The image-to-image mask: painted over the image in ImagePartDrawDialog, returned as a black mask and an overlay. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PartDrawDialogTest {

    @BeforeClass
    public static void pointTheAdSettingsAtTheStandIn() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
    }

    @Test
    public void aStrokeBecomesWhiteOnABlackMaskAtTheImageSize() {
        // A 400*200 red image; the stroke below runs along half height from 10% to 40% of the
        // paint view's width.
        Bitmap image = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        Bitmap[] result = new Bitmap[2];
        Dialog dialog = show(image, result);
        PartDrawView paint = dialog.findViewById(R.id.paintView);
        stroke(paint, 0.1f, 0.5f, 0.4f, 0.5f);
        dialog.findViewById(R.id.sure).performClick();

        Bitmap mask = result[0], overlay = result[1];
        assertNotNull(mask);
        assertEquals(400, mask.getWidth());
        assertEquals(200, mask.getHeight());
        // (100,100) lies on the stroke, a quarter of the width at half height; (350,20) lies far
        // from it.
        assertEquals(Color.WHITE, mask.getPixel(100, 100));
        assertEquals(Color.BLACK, mask.getPixel(350, 20));
        assertEquals(Color.WHITE, overlay.getPixel(100, 100));
        assertEquals(Color.RED, overlay.getPixel(350, 20));
    }

    @Test
    public void closingWithNothingPaintedReturnsNoMask() {
        Bitmap[] result = new Bitmap[2];
        Dialog dialog = show(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), result);
        dialog.findViewById(R.id.sure).performClick();
        // With nothing painted, the callback runs and stores null as the mask.
        assertNull(result[0]);
        // The sure button also closes the dialog.
        assertEquals(false, dialog.isShowing());
    }

    private static Dialog show(Bitmap image, Bitmap[] result) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The callback stores mask and overlay into the caller's array and returns Unit, as the
        // Kotlin function type needs.
        new ImagePartDrawDialog(activity, image).showPartDrawDialog((mask, overlay) -> {
            result[0] = mask;
            result[1] = overlay;
            return kotlin.Unit.INSTANCE;
        });
        // Idling lets the dialog show before getLatestDialog picks it up.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Drags a finger across the view, between fractions of its width and height. */
    private static void stroke(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        float w = v.getWidth(), h = v.getHeight();
        // One DOWN, ten MOVE steps 1 ms apart and one UP, all in view coordinates.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0 * w, y0 * h, 0));
        for (int i = 1; i <= 10; i++) {
            float f = i / 10f;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, (x0 + (x1 - x0) * f) * w, (y0 + (y1 - y0) * f) * h, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x1 * w, y1 * h, 0));
    }
}
