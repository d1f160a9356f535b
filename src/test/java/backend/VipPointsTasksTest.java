package backend;

import static backend.LoginProfileGalleryTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braranor.bose.dataprovider.serverconfig.model.GenerateRechargeOrderResp;
import com.braranor.bose.dataprovider.serverconfig.model.GrowthTasksResp;
import com.braranor.bose.dataprovider.serverconfig.model.PointsRecordResp;
import com.braranor.bose.dataprovider.serverconfig.model.PurchasePriceResp;
import com.braranor.boseai.ui.user.viewmodel.LoginFragmentVM;
import com.braranor.boseai.ui.vip.viewmodel.RechargeVM;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.recharge.RechargeRepository;
import growth.data.GrowthRepository;
import record.RecordViewModel;
import upload.PicUploadRepository;
import user.session.UserSession;
import userinfo.UserInfoRepository;

/** VIP prices and an order that stays unpaid, points records paged, growth tasks counted: against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VipPointsTasksTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStandIn.fresh();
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

    @Test
    public void pricesAreListedAndAnOrderStaysUnpaid() {
        String token = logIn("13700137001");
        RechargeVM vm = new RechargeVM();
        List<PurchasePriceResp.Data> prices = await(vm.getPurchasePrices()).getData().getData();
        assertEquals(2, prices.size());
        vm.getSelectedPriceData().setValue(prices.get(1));
        GenerateRechargeOrderResp order = await(vm.getGenerateRechargeOrder(RechargeRepository.INSTANCE.buildPriceParams(
                RuntimeEnvironment.getApplication(), String.valueOf(vm.getSelectedPriceData().getValue().getId())))).getData();
        assertTrue(order.getSuccess());
        assertTrue(order.getData().getPayUrl().endsWith(order.getData().getRechargeNo()));
        await(UserInfoRepository.INSTANCE.getUserInfo(token));
        assertFalse(UserSession.getInstance().getUserInfo().getVip());
        assertEquals(0, await(new RecordViewModel().fetchRechargeRecords(10)).getData().getData().getRecords().get(0).getStatus());
    }

    @Test
    public void aGrowthTaskIsPublishedOnceAndItsPointsCount() {
        logIn("13700137002");
        assertTrue(await(GrowthRepository.INSTANCE.getTaskCompletion(1)).getData().getSuccess());
        assertFalse(await(GrowthRepository.INSTANCE.getTaskCompletion(1)).getData().getSuccess());
        List<GrowthTasksResp.DataItem> tasks = await(GrowthRepository.INSTANCE.getGrowthTasks()).getData().getData();
        assertEquals(3, tasks.size());
        assertEquals(1, tasks.get(0).getCount());
        assertEquals(0, tasks.get(1).getCount());
        assertEquals(10, await(GrowthRepository.INSTANCE.getGrowthLevel()).getData().getData().getExp());
    }

    @Test
    public void pointsRecordsArePaged() {
        logIn("13700137003");
        await(GrowthRepository.INSTANCE.getTaskCompletion(1));
        for (int i = 0; i < 3; i++) await(PicUploadRepository.INSTANCE.submitPicProcessing(new JsonObject()));
        RecordViewModel vm = new RecordViewModel();
        PointsRecordResp.Data page1 = await(vm.fetchPointsRecords()).getData().getData();
        assertEquals(3, page1.getTotal());
        assertEquals(2, page1.getRecords().get(0).getPoints());
        assertEquals(6, page1.getRecords().get(0).getCategory());
        assertEquals(2, vm.getPage());
        assertTrue(await(vm.fetchPointsRecords()).getData().getData().getRecords().isEmpty());
    }
}
