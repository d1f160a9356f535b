/*
 * Checks that starting the Robolectric Application has already given AppContextHolder its context.
 * PijSdkInitializer.initSdk then passes the position id to ConfigHelper as its token, and safe
 * mode stays off.
 */
package com.syvaren.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.syvaren.sdk.client.ConfigHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.pij.PijSdkInitializer;
import ads.server.AdServerStandIn;

/** PijSDK.init runs from the Application; the PJ adapters' initializer then hands it the token and device data. */
@RunWith(RobolectricTestRunner.class)
public class PijSdkInitTest {

    @BeforeClass
    public static void pointTheAdSettingsAtTheStandIn() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
    }

    @Test
    public void initFromApplicationThenAdapterInitializerSetsToken() {
        // Same instance, not just an equal one: the Application itself is what the holder keeps.
        assertSame(RuntimeEnvironment.getApplication(), AppContextHolder.getInstance().getContext());
        PijSdkInitializer.initialized = false; // a class run before in this sandbox may have started it
        PijSdkInitializer.initSdk(RuntimeEnvironment.getApplication(), "pos-1");
        ConfigHelper helper = ConfigHelper.getInstance();
        // The position id given to initSdk is what ConfigHelper returns as its token.
        assertEquals("pos-1", helper.getToken());
        assertFalse(helper.isSafeMode());
    }
}
