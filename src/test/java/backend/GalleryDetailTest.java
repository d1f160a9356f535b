package backend;

import static backend.LoginProfileGalleryTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braranor.bose.dataprovider.serverconfig.model.DrawingBoardFolderResp;
import com.braranor.bose.dataprovider.serverconfig.model.ImageGalleryResp;
import com.braranor.bose.dataprovider.serverconfig.model.OpusDetailModel;
import com.braranor.boseai.ui.gallery.imagedetail.viewmodel.ImgDetailVM;
import com.braranor.boseai.ui.gallery.imagelist.viewmodel.ImageListFragmentVM;
import com.braranor.boseai.ui.gallery.model.SquareTabMenuData;
import com.braranor.boseai.ui.user.viewmodel.LoginFragmentVM;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import app.gallery.request.ImgGalleryPagingProvider;
import app.gallery.request.SquareGalleryRequestUtil;
import board.BoardRepository;
import user.session.UserSession;

/** The gallery's tabs page their works; a work's detail is liked, its author followed, it moves to a board. */
@RunWith(RobolectricTestRunner.class)
public class GalleryDetailTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStandIn.fresh();
    }


    @Test
    public void tabsPageWorksAndADetailIsLikedFollowedAndMoved() {
        String author = logIn("13700137001");
        ImgDetailVM detail = new ImgDetailVM(new ImgGalleryPagingProvider());
        String[] md5 = new String[3];
        for (int i = 0; i < 3; i++) {
            md5[i] = backend.addWork(author, "http://127.0.0.1/g" + i + ".png", "{\"model\":\"m\"}", "gtest");
            assertTrue(await(detail.queryImgStatus(md5[i])).getData().getData());
        }
        assertTrue(await(BoardRepository.INSTANCE.updateBoardName(Collections.singletonMap("name", "风景"))).getData().getData());

        List<SquareTabMenuData> tabs = SquareGalleryRequestUtil.INSTANCE.loadTabMenu(RuntimeEnvironment.getApplication());
        assertEquals(2, tabs.size());
        ImageListFragmentVM list = new ImageListFragmentVM(new ImgGalleryPagingProvider());
        ImageGalleryResp.Data newest = await(list.loadImageGallery("gtest", tabs.get(0).getTypeId())).getData().getData();
        assertEquals(3, newest.getRecords().size());
        assertEquals(md5[2], newest.getRecords().get(0).getImgMd5());
        OpusDetailModel work = newest.getRecords().get(2);

        logIn("13700137002");
        assertTrue(await(detail.postCommonRequest(SquareGalleryRequestUtil.INSTANCE.imageStatusParams(
                String.valueOf(work.getId()), "1", work.getUid(), work.getImgMd5()))).getData().getSuccess());
        assertTrue(await(detail.getImageDetail(String.valueOf(work.getId()))).getData().getData().getLike());
        ImageGalleryResp.Data hottest = await(new ImageListFragmentVM(new ImgGalleryPagingProvider()).loadImageGallery("gtest", tabs.get(1).getTypeId())).getData().getData();
        assertEquals(md5[0], hottest.getRecords().get(0).getImgMd5());
        await(detail.follow(SquareGalleryRequestUtil.INSTANCE.statusFidParams("1", work.getUid())));
        assertTrue(await(detail.getPaintingHome(work.getUid())).getData().getData().getGz());

        logIn("13700137001");
        DrawingBoardFolderResp.Record board = await(detail.loadFolderList(3)).getData().getData().getRecords().get(0);
        assertEquals(0, board.getPaintingNums());
        assertTrue(await(detail.moveOpusToFolder(board.getId(), String.valueOf(work.getId()))).getData().getData());
        assertEquals(1, await(detail.loadFolderList(3)).getData().getData().getRecords().get(0).getPaintingNums());
    }

    private static String logIn(String tel) {
        LoginFragmentVM login = new LoginFragmentVM();
        await(login.sendVerifyCode(tel));
        JsonObject body = new JsonObject();
        body.addProperty("tel", tel);
        body.addProperty("code", backend.lastSmsCode(tel));
        await(login.login(body));
        return UserSession.getInstance().getToken();
    }
}
