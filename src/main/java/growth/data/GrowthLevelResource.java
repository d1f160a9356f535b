/*
 * Supplies the network request for the user's growth level to the NetworkBoundResource base, which
 * is built with the given executors.
 */
package growth.data;

import androidx.annotation.NonNull;

import androidx.lifecycle.LiveData;

import com.braranor.bose.commontools.utils.AppExecutors;
import com.braranor.bose.dataprovider.serverconfig.api.NetWork;
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResponse;
import com.braranor.bose.dataprovider.serverconfig.api.network.NetworkBoundResource;
import com.braranor.bose.dataprovider.serverconfig.model.GrowthLevelResp;

import user.session.UserSession;

public final class GrowthLevelResource extends NetworkBoundResource<GrowthLevelResp> {
    public GrowthLevelResource(AppExecutors appExecutors) {
        super(appExecutors);
    }

    /**
     * Reads the session token each time the request is created, not when the resource is built, so
     * the call uses whatever token the session holds at that moment.
     */
    @Override
    @NonNull
    public LiveData<ApiResponse<GrowthLevelResp>> createCall() {
        String token = UserSession.getInstance().getToken();
        return NetWork.Companion.getApi().getGrowthLevel(token);
    }
}
