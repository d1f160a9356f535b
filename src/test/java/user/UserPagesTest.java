package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult;
import com.braranor.bose.dataprovider.serverconfig.api.network.Status;
import com.braranor.bose.dataprovider.serverconfig.model.DrawingBoardFolderResp;
import com.braranor.bose.dataprovider.serverconfig.model.MsgTypeCountResp;
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoData;
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoModifyResp;
import com.braranor.boseai.MainVM;
import com.braranor.boseai.ui.user.drawingboard.viewmodel.DrawingBoardVM;
import com.braranor.boseai.ui.user.followandfans.viewmodel.FollowsAndFansVM;
import com.braranor.boseai.ui.user.model.ModifyTextType;
import com.braranor.boseai.ui.user.userhome.viewmodel.UserHomeVM;
import com.braranor.boseai.ui.user.viewmodel.LoginFragmentVM;
import com.braranor.boseai.ui.user.viewmodel.ModifyAvatarVM;
import com.braranor.boseai.ui.user.viewmodel.ModifyTextVM;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.gallery.request.SquareGalleryRequestUtil;
import backend.BackendStandIn;
import message.MessageRepository;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import user.session.UserSession;
import userinfo.UserInfoRepository;

/** The user tab's pages through their ViewModels and repositories, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStandIn.fresh();
    }


    @Test
    public void avatarIsUploadedAndReadBackAndAnEmptyNicknameIsRefused() {
        UserInfoData me = logIn("13700137001");
        ModifyTextVM text = new ModifyTextVM();
        UserInfoModifyResp empty = await(text.modifyUserInfo(UserInfoRepository.INSTANCE.buildModifyParams(
                me.getUid(), " ", null, 1, null, ModifyTextType.NICK_NAME))).getData();
        assertFalse(empty.getSuccess());
        assertEquals("昵称不能为空", empty.getErrorMessage());

        ModifyAvatarVM avatar = new ModifyAvatarVM();
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "avatar.jpg",
                RequestBody.create(jpeg, MediaType.get("image/jpeg")));
        String photo = await(avatar.uploadAvatar(part)).getData().getData();
        assertTrue(await(avatar.modifyUserInfo(avatar.buildParams(me.getUid(), photo))).getData().getSuccess());
        await(UserInfoRepository.INSTANCE.getUserInfo(UserSession.getInstance().getToken()));
        assertEquals(photo, UserSession.getInstance().getUserInfo().getPhoto());
        assertEquals("用户7001", UserSession.getInstance().getUserInfo().getUname());
    }

    @Test
    public void followAndUnfollowAnotherUser() {
        UserInfoData other = logIn("13700137002");
        logIn("13700137003");
        UserHomeVM home = new UserHomeVM();
        assertFalse(await(home.loadPaintingHome(other.getUid())).getData().getData().getGz());
        assertTrue(await(home.loadFollows(SquareGalleryRequestUtil.INSTANCE.statusFidParams("1", other.getUid()))).getData().getData());
        assertTrue(await(home.loadPaintingHome(other.getUid())).getData().getData().getGz());

        FollowsAndFansVM follows = new FollowsAndFansVM();
        assertEquals(other.getUid(), await(follows.fetchDefaultList()).getData().getData().getRecords().get(0).getAccountModel().getUid());
        assertFalse(await(follows.loadFollowsOrFans(true, other.getUid())).getData().getData());
        assertFalse(await(home.loadPaintingHome(other.getUid())).getData().getData().getGz());
        assertEquals(0, await(new FollowsAndFansVM().fetchDefaultList()).getData().getData().getTotal());
    }

    @Test
    public void createAndRenameABoard() {
        UserInfoData me = logIn("13700137004");
        DrawingBoardVM boards = new DrawingBoardVM();
        assertTrue(await(boards.createBoard("风景", "")).getData().getData());
        DrawingBoardFolderResp.Record board = await(boards.loadFolders(1, me.getUid())).getData().getData().getRecords().get(0);
        assertEquals("风景", board.getName());
        assertTrue(await(boards.createBoard("山水", board.getId())).getData().getData());
        DrawingBoardFolderResp.Data after = await(boards.loadFolders(1, me.getUid())).getData().getData();
        assertEquals(1, after.getTotal());
        assertEquals("山水", after.getRecords().get(0).getName());
        assertFalse(await(boards.createBoard("", board.getId())).getData().getSuccess());
    }

    @Test
    public void readingAMessageDropsItsUnreadCountAndLogoutEndsTheSession() {
        UserInfoData followed = logIn("13700137005");
        logIn("13700137006");
        await(new UserHomeVM().loadFollows(SquareGalleryRequestUtil.INSTANCE.statusFidParams("1", followed.getUid())));
        logIn("13700137005");
        MsgTypeCountResp.Record unread = await(MessageRepository.INSTANCE.getTypeCounts()).getData().getData().get(0);
        assertEquals(1, unread.getCount());
        assertEquals("用户7006 关注了你", await(MessageRepository.INSTANCE.getMessagePage(
                MessageRepository.INSTANCE.buildPageParams(unread.getType(), 1))).getData().getData().getRecords().get(0).getContent());
        assertTrue(await(MessageRepository.INSTANCE.markTypesRead(Collections.singletonList(unread.getType()))).getData().getData());
        assertTrue(await(MessageRepository.INSTANCE.getTypeCounts()).getData().getData().isEmpty());

        MainVM main = new MainVM(RuntimeEnvironment.getApplication());
        main.logout();
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals(null, main.getUserInfoData().getValue());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        LoginFragmentVM login = new LoginFragmentVM();
        await(login.sendVerifyCode("13700137007"));
        JsonObject body = new JsonObject();
        body.addProperty("tel", "13700137007");
        body.addProperty("code", "x" + backend.lastSmsCode("13700137007"));
        assertEquals("验证码错误", await(login.login(body)).getData().getErrorMessage());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    /** Logs in with the code the stand-in "sent" and returns the user's info, as loginFragment does. */
    private static UserInfoData logIn(String tel) {
        LoginFragmentVM login = new LoginFragmentVM();
        await(login.sendVerifyCode(tel));
        JsonObject body = new JsonObject();
        body.addProperty("tel", tel);
        body.addProperty("code", backend.lastSmsCode(tel));
        assertTrue(await(login.login(body)).getData().getSuccess());
        return await(login.fetchUserInfo(UserSession.getInstance().getToken())).getData().getData();
    }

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
