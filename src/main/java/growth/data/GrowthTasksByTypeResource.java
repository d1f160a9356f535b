/*
 * Supplies the request for growth tasks filtered by one type value to the NetworkBoundResource
 * base; the type is fixed at construction.
 */
package growth.data;

import androidx.annotation.NonNull;

import androidx.lifecycle.LiveData;

import com.braranor.bose.commontools.utils.AppExecutors;
import com.braranor.bose.dataprovider.serverconfig.api.NetWork;
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResponse;
import com.braranor.bose.dataprovider.serverconfig.api.network.NetworkBoundResource;
import com.braranor.bose.dataprovider.serverconfig.model.GrowthTasksResp;

import user.session.UserSession;

public final class GrowthTasksByTypeResource extends NetworkBoundResource<GrowthTasksResp> {
    /**
     * Sent unchanged as the type parameter of getGrowthTasksByType; nothing here checks its range.
     */
    public final int type;

    public GrowthTasksByTypeResource(int type, AppExecutors appExecutors) {
        super(appExecutors);
        this.type = type;
    }

    /**
     * The token is read at call time, so a later login or logout changes which user the request is
     * for.
     */
    @Override
    @NonNull
    public LiveData<ApiResponse<GrowthTasksResp>> createCall() {
        String token = UserSession.getInstance().getToken();
        return NetWork.Companion.getApi().getGrowthTasksByType(token, type);
    }
}
