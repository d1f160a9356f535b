/*
 * Exercises login by SMS code, reading and changing the user's info, and loading model and feature
 * lists, all against BackendStandIn. Each request returns a LiveData of ApiResult. The await
 * helper observes it and runs the main looper until an answer arrives, failing on anything but
 * SUCCESS; other test classes import this helper. Every test uses its own phone number, so the
 * code read back with lastSmsCode belongs to that test alone. UserSession holds the logged-in
 * state the assertions read.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult;
import com.braranor.bose.dataprovider.serverconfig.api.network.Status;
import com.braranor.bose.dataprovider.serverconfig.model.LoginResp;
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoData;
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoModifyResp;
import com.braranor.boseai.ui.user.model.ModifyTextType;
import com.braranor.boseai.ui.user.viewmodel.LoginFragmentVM;
import com.braranor.boseai.ui.user.viewmodel.ModifyTextVM;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.braranor.bose.dataprovider.database.AppDatabase;
import config.ConfigCenter;
import user.session.PrefsUserSession;
import user.session.UserSession;
import userinfo.UserInfoRepository;
import ads.server.AdServerStandIn;

/** Login with an SMS code, the user's info read and changed: against the backend stand-in (the gallery: ui.gallery.GalleryTest). */
@RunWith(RobolectricTestRunner.class)
public class LoginProfileGalleryTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
        backend = BackendStandIn.fresh();
    }


    @Test
    public void logInAndChangeNickname() {
        LoginFragmentVM login = new LoginFragmentVM();
        await(login.sendVerifyCode("13800138000"));
        JsonObject body = new JsonObject();
        body.addProperty("tel", "13800138000");
        // The code the backend issued for this phone is read back so the login can succeed.
        body.addProperty("code", backend.lastSmsCode("13800138000"));
        LoginResp loginResp = await(login.login(body)).getData();
        assertTrue(loginResp.getSuccess());
        String token = UserSession.getInstance().getToken();
        // The login's data field is the token, and UserSession must hold the same value.
        assertEquals(loginResp.getData(), token);
        assertTrue(UserSession.getInstance().isLoggedIn());

        UserInfoData me = await(login.fetchUserInfo(token)).getData().getData();
        // A new user's name is "用户" plus the last four digits of the phone, here 8000.
        assertEquals("用户8000", me.getUname());

        UserInfoModifyResp changed = await(new ModifyTextVM().modifyUserInfo(UserInfoRepository.INSTANCE.buildModifyParams(
                me.getUid(), "画师小王", null, 1, null, ModifyTextType.NICK_NAME))).getData();
        assertTrue(changed.getSuccess());
        // The session's copy is read only after the info is fetched again.
        await(UserInfoRepository.INSTANCE.getUserInfo(token));
        assertEquals("画师小王", UserSession.getInstance().getUserInfo().getUname());
    }

    @Test
    public void aWrongCodeLogsNobodyInAndTheLoginSurvivesARestart() {
        LoginFragmentVM login = new LoginFragmentVM();
        await(login.sendVerifyCode("13900139000"));
        JsonObject body = new JsonObject();
        body.addProperty("tel", "13900139000");
        // Appending "0" turns the right code into a wrong one.
        body.addProperty("code", backend.lastSmsCode("13900139000") + "0");
        LoginResp wrong = await(login.login(body)).getData();
        assertFalse(wrong.getSuccess());
        assertEquals("验证码错误", wrong.getErrorMessage());
        assertFalse(UserSession.getInstance().isLoggedIn());

        body.addProperty("code", backend.lastSmsCode("13900139000"));
        String token = await(login.login(body)).getData().getData();
        // Re-initialising PrefsUserSession with the application, as at a restart, must still show
        // the same token as logged in.
        PrefsUserSession.init(RuntimeEnvironment.getApplication());
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals(token, UserSession.getInstance().getToken());
    }

    @Test
    public void modelsAndFeaturesFetchedThroughConfigCenterAreStoredAndReadBack() {
        LoginFragmentVM login = new LoginFragmentVM();
        await(login.sendVerifyCode("13700137000"));
        JsonObject body = new JsonObject();
        body.addProperty("tel", "13700137000");
        body.addProperty("code", backend.lastSmsCode("13700137000"));
        await(login.login(body));
        // The backend serves three models and three features. ConfigCenter must also store them,
        // because the DAO reads below look them up.
        assertEquals(3, await(ConfigCenter.INSTANCE.getModelList()).getData().getData().size());
        assertEquals(3, await(ConfigCenter.INSTANCE.getFeatureNameList()).getData().getData().size());
        AppDatabase db = AppDatabase.getInstance();
        assertEquals("动漫", db.getModelDao().findModelByCode("anime").getName());
        assertEquals(3, db.getFeatureNameDao().getAll().size());
        assertEquals("写实", db.getFeatureNameDao().getByCode("f-real").getName());
    }

    /** Observes as a screen does and runs the main looper until the request has an answer. */
    static <T> ApiResult<T> await(LiveData<ApiResult<T>> live) {
        // An empty observer makes the LiveData active, as a screen's observer would.
        live.observeForever(r -> { });
        // Ten seconds in all, with a 10 ms sleep between main-looper idles.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            ApiResult<T> r = live.getValue();
            // LOADING is skipped. Any other status ends the wait, and the assert turns a failed
            // request into a test failure carrying the result's message.
            if (r != null && r.getStatus() != Status.LOADING) {
                assertEquals(r.getMessage(), Status.SUCCESS, r.getStatus());
                return r;
            }
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("no answer from the backend stand-in");
    }
}
