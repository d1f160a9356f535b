/*
 * Pages through recharge and points records through RecordRepository. Each fetch builds its
 * parameters from the current page, advances page by one, and then returns the repository's
 * LiveData, so successive calls request pages 1, 2, 3. Both record types share the one counter.
 */
package record;

import androidx.annotation.NonNull;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult;
import com.braranor.bose.dataprovider.serverconfig.model.PointsRecordResp;
import com.braranor.bose.dataprovider.serverconfig.model.RechargeRecordResp;

import java.util.Map;

import record.data.RecordRepository;

public final class RecordViewModel extends ViewModel {
    /**
     * Shared by both fetch methods, so mixing them skips pages in each list; call setPage(1) to
     * start over.
     */
    public int page = 1;

    @NonNull
    public final LiveData<ApiResult<RechargeRecordResp>> fetchRechargeRecords(int pageSize) {
        RecordRepository instance = RecordRepository.INSTANCE;
        Map<String, String> map = instance.rechargeRecordParams(page, pageSize);
        setPage(page + 1);
        return instance.requestRechargeRecords(map);
    }

    public final int getPage() {
        return page;
    }

    @NonNull
    public final LiveData<ApiResult<PointsRecordResp>> fetchPointsRecords() {
        RecordRepository instance = RecordRepository.INSTANCE;
        Map<String, String> map = instance.pointsRecordParams(page);
        setPage(page + 1);
        return instance.requestPointsRecords(map);
    }

    public final void setPage(int page) {
        this.page = page;
    }

}
