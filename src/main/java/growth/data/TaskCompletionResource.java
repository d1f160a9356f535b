/*
 * Supplies a request that reports one task to the server through publishGrowthTask, with the
 * result exposed as a CommonBooleanResp.
 */
package growth.data;

import androidx.annotation.NonNull;

import androidx.lifecycle.LiveData;

import com.braranor.bose.commontools.utils.AppExecutors;
import com.braranor.bose.dataprovider.serverconfig.api.NetWork;
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResponse;
import com.braranor.bose.dataprovider.serverconfig.api.network.NetworkBoundResource;
import com.braranor.bose.dataprovider.serverconfig.model.CommonBooleanResp;

import user.session.UserSession;

public final class TaskCompletionResource extends NetworkBoundResource<CommonBooleanResp> {

    /**
     * Fixed for the life of the resource. To report another task, build a new resource, as
     * GrowthRepository.getTaskCompletion does on each call.
     */
    public final int taskId;

    public TaskCompletionResource(int taskId, AppExecutors appExecutors) {
        super(appExecutors);
        this.taskId = taskId;
    }

    @Override
    @NonNull
    public LiveData<ApiResponse<CommonBooleanResp>> createCall() {
        String token = UserSession.getInstance().getToken();
        return NetWork.Companion.getApi().publishGrowthTask(token, taskId);
    }
}
