/*
 * Loads the ads config from BackendStandIn through ServerConfigRepository. It checks that the
 * splash sources added on the backend come back in order with their prices. It also checks that
 * the request sent the device's mid value as uid and the app's package name as pkg.
 */
package backend;

import static org.junit.Assert.assertEquals;

import com.braranor.bose.dataprovider.serverconfig.configmodel.AdsConfig;
import com.braranor.bose.dataprovider.serverconfig.configmodel.AdsServerConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config2.ServerConfigRepository;
import identity.Identity;
import ads.server.AdServerStandIn;

/** The ads config the splash will race, asked from the backend stand-in with the device's ids. */
@RunWith(RobolectricTestRunner.class)
public class AdsServerConfigTest {

    @BeforeClass
    public static void pointTheAdSettingsAtTheStandIn() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
    }
    @Test
    public void theSplashSourcesComeBackForThisDevice() throws Exception {
        BackendStandIn backend = BackendStandIn.fresh();
        backend.addAdSource("splash", "bs-splash-1", 120);
        backend.addAdSource("splash", "bs-splash-2", 80);

        // Reuses LoginProfileGalleryTest.await, which runs the main looper until the answer is no
        // longer LOADING and fails unless it is SUCCESS.
        AdsServerConfig answer = LoginProfileGalleryTest.await(
                ServerConfigRepository.INSTANCE.loadAdsServerConfig(RuntimeEnvironment.getApplication())).getData();

        AdsConfig splash = answer.getData().get("splash");
        assertEquals(2, splash.getSourceCount());
        assertEquals("bs-splash-1", splash.getSource().get(0).getId());
        assertEquals(120, splash.getSource().get(0).getPrice());
        // The backend records the last config request, so its fields can be compared with the
        // device's values.
        assertEquals(Identity.INSTANCE.getMidValue(), backend.lastAdsConfigAsk().get("uid").getAsString());
        // The uid sent must be the 16-character mid value.
        assertEquals(16, Identity.INSTANCE.getMidValue().length());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), backend.lastAdsConfigAsk().get("pkg").getAsString());
    }
}
