package com.braranor.bose.dataprovider.serverconfig.api;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResponse;
import com.braranor.bose.dataprovider.serverconfig.configmodel.AdsServerConfig;
import com.braranor.bose.dataprovider.serverconfig.configmodel.ServerConfig;

import kotlin.Metadata;

import okhttp3.RequestBody;

@Metadata(
   mv = {1, 9, 0},
   k = 1,
   d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u001e\u0010\u0007\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00060\u00050\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u0002H'J\u001e\u0010\t\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\b0\u00050\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u0002H'\u00a8\u0006\n"},
   d2 = {"Lcom/braranor/bose/dataprovider/serverconfig/api/a;", "", "Lokhttp3/RequestBody;", "body", "Landroidx/lifecycle/LiveData;", "Lcom/braranor/bose/dataprovider/serverconfig/api/network/c;", "Lcom/braranor/bose/dataprovider/serverconfig/configmodel/ServerConfig;", "b", "Lcom/braranor/bose/dataprovider/serverconfig/configmodel/AdsServerConfig;", "a", "dataprovider_release"}
)
public interface ServerConfigApi {
   @Headers({"Content-Type: application/json", "Accept: application/json"})
   @POST("ads/v1/config")
   @NotNull
   LiveData<ApiResponse<AdsServerConfig>> getAdsConfig(@NotNull @Body RequestBody body);

   @Headers({"Content-Type: application/json", "Accept: application/json"})
   @POST("config/v1")
   @NotNull
   LiveData<ApiResponse<ServerConfig>> getServerConfig(@NotNull @Body RequestBody body);
}
