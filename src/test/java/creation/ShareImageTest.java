/*
 * Shares a small bitmap through ShareHelper inside a Robolectric activity and inspects the intent
 * it starts. The outer intent is an ACTION_CHOOSER that wraps an ACTION_SEND in EXTRA_INTENT. That
 * send's EXTRA_STREAM must be a content Uri under the app's FileProvider authority, and the
 * chooser must carry the read grant so the chosen app can open that Uri.
 */
package creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.braranor.boseai.ui.text2image.ShareHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ads.server.AdServerStandIn;

/** A result image shared through ShareHelper: a chooser over ACTION_SEND with a FileProvider content Uri. */
@RunWith(RobolectricTestRunner.class)
public class ShareImageTest {

    @BeforeClass
    public static void pointTheAdSettingsAtTheStandIn() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
    }

    @Test
    public void aBitmapIsSharedAsAContentUriTheReceiverMayRead() {
        // setup() drives the activity to resumed, so ShareHelper can start activities from it.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new ShareHelper(activity).shareBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));

        // Robolectric records started intents instead of launching them, and the next recorded one
        // is the chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.braranor.bose.ai.fileprovider", uri.getAuthority());
        // Masking with the flag checks only that bit, whatever other flags the chooser also
        // carries.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, chooser.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
