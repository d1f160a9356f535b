/*
 * Single entry point for growth data from the server. Each method builds a fresh
 * NetworkBoundResource subclass with a new AppExecutors and returns its asLiveData result. Nothing
 * is cached or shared between calls, so each call starts its own request pipeline.
 */
package growth.data;

import androidx.annotation.NonNull;

import androidx.lifecycle.LiveData;

import com.braranor.bose.commontools.utils.AppExecutors;
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult;
import com.braranor.bose.dataprovider.serverconfig.model.CommonBooleanResp;
import com.braranor.bose.dataprovider.serverconfig.model.GrowthLevelResp;
import com.braranor.bose.dataprovider.serverconfig.model.GrowthTasksResp;

public final class GrowthRepository {


    /**
     * Shared instance. The class has no fields, so any number of instances behave alike.
     */
    @NonNull
    public static final GrowthRepository INSTANCE = new GrowthRepository();

    @NonNull
    public final LiveData<ApiResult<GrowthLevelResp>> getGrowthLevel() {
        AppExecutors appExecutors = new AppExecutors();
        return new GrowthLevelResource(appExecutors).asLiveData();
    }

    @NonNull
    public final LiveData<ApiResult<GrowthTasksResp>> getGrowthTasks() {
        AppExecutors appExecutors = new AppExecutors();
        return new GrowthTasksResource(appExecutors).asLiveData();
    }

    /**
     * The classification value is passed unchanged as the type of GrowthTasksByTypeResource.
     */
    @NonNull
    public final LiveData<ApiResult<GrowthTasksResp>> getGrowthTasksByType(int taskClassification) {
        AppExecutors appExecutors = new AppExecutors();
        return new GrowthTasksByTypeResource(taskClassification, appExecutors).asLiveData();
    }

    /**
     * The argument is passed on as the task id that TaskCompletionResource sends to the
     * publishGrowthTask endpoint.
     */
    @NonNull
    public final LiveData<ApiResult<CommonBooleanResp>> getTaskCompletion(int taskCategory) {
        AppExecutors appExecutors = new AppExecutors();
        return new TaskCompletionResource(taskCategory, appExecutors).asLiveData();
    }
}
