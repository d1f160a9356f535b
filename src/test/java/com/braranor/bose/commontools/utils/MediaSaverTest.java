/*
 * Checks that MediaSaver.download hands exactly one request to the Android DownloadManager,
 * reading it back through Robolectric's ShadowDownloadManager. The class setup calls
 * AdServerStandIn.shared() before the application exists. The test then checks the request's URI,
 * MIME type, destination file and visibility in the downloads UI.
 */
package com.braranor.bose.commontools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import ads.server.AdServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class MediaSaverTest {

    @BeforeClass
    public static void pointTheAdSettingsAtTheStandIn() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
    }

    @Test
    public void downloadQueuesTheImageIntoPublicDownloads() {
        Context context = RuntimeEnvironment.getApplication();
        MediaSaver.INSTANCE.download(context, "https://example.org/works/cat.png", null, "image/png");

        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(dm);
        assertEquals(1, shadow.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadow.getRequest(0));
        assertEquals("https://example.org/works/cat.png", request.getUri().toString());
        assertEquals("image/png", request.getMimeType().toString());
        // The file name cat.png is the URL's last path segment. Only the path suffix is checked,
        // so the storage root above the Download folder is not pinned.
        assertTrue(request.getDestination().getPath().endsWith("/Download/cat.png"));
        assertTrue(request.getVisibleInDownloadsUi());
    }
}
