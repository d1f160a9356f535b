/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, covering paintings and
 * folders, the image square, follows and likes, messages, chat history, growth tasks, recharge and
 * points records, and login. On each method, the annotations give the verb and a path relative to
 * the base URL, and Retrofit builds the request from the parameters. Every method returns
 * LiveData<ApiResponse<T>>, so the Retrofit instance that creates this interface needs a call
 * adapter factory producing that type. Most calls send the session token in the x-token header;
 * login, getVerifyCode and getModels send none. Paged lists are POSTs with a caller-built JSON
 * body, while single-item actions are GETs with query or path values.
 */
package com.braranor.bose.dataprovider.serverconfig.api;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;

import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResponse;
import com.braranor.bose.dataprovider.serverconfig.model.AlbumHistoryResp;
import com.braranor.bose.dataprovider.serverconfig.model.ChatHistoryDetailResp;
import com.braranor.bose.dataprovider.serverconfig.model.ChatHistoryListResp;
import com.braranor.bose.dataprovider.serverconfig.model.CommonBooleanResp;
import com.braranor.bose.dataprovider.serverconfig.model.CommonResp;
import com.braranor.bose.dataprovider.serverconfig.model.DrawingBoardFolderResp;
import com.braranor.bose.dataprovider.serverconfig.model.FeatureNamesResp;
import com.braranor.bose.dataprovider.serverconfig.model.FollowListResp;
import com.braranor.bose.dataprovider.serverconfig.model.FollowResp;
import com.braranor.bose.dataprovider.serverconfig.model.GenerateRechargeOrderResp;
import com.braranor.bose.dataprovider.serverconfig.model.GrowthLevelResp;
import com.braranor.bose.dataprovider.serverconfig.model.GrowthTasksResp;
import com.braranor.bose.dataprovider.serverconfig.model.ImageDetailModel;
import com.braranor.bose.dataprovider.serverconfig.model.ImageGalleryResp;
import com.braranor.bose.dataprovider.serverconfig.model.LoginResp;
import com.braranor.bose.dataprovider.serverconfig.model.ModelResp;
import com.braranor.bose.dataprovider.serverconfig.model.MsgHomeResp;
import com.braranor.bose.dataprovider.serverconfig.model.MsgPageResp;
import com.braranor.bose.dataprovider.serverconfig.model.MsgTypeCountResp;
import com.braranor.bose.dataprovider.serverconfig.model.PaintingDetailResp;
import com.braranor.bose.dataprovider.serverconfig.model.PaintingHomeResp;
import com.braranor.bose.dataprovider.serverconfig.model.PaintingOpusResp;
import com.braranor.bose.dataprovider.serverconfig.model.PicUploadProcessingResp;
import com.braranor.bose.dataprovider.serverconfig.model.PointsRecordResp;
import com.braranor.bose.dataprovider.serverconfig.model.PurchasePriceResp;
import com.braranor.bose.dataprovider.serverconfig.model.RechargeRecordResp;
import com.braranor.bose.dataprovider.serverconfig.model.StyleResp;
import com.braranor.bose.dataprovider.serverconfig.model.UserAvatarUploadResp;
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoModifyResp;
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoResp;
import com.braranor.bose.dataprovider.serverconfig.model.VerifyCodeResp;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path; that base URL must
 * end in a slash or Retrofit rejects it when the instance is built.
 */
public interface ServerApi {

    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "painting/page")
    public abstract LiveData<ApiResponse<PaintingOpusResp>> getPaintingPage(@Header(value = "x-token")
    String token, @Body()
    RequestBody body);

    /**
     * Fans and following lists share FollowListResp, so one parser serves both; only the path
     * differs from getFollowingPage.
     */
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "interest/fsPage")
    public abstract LiveData<ApiResponse<FollowListResp>> getFansPage(@Header(value = "x-token")
    String token, @Body()
    RequestBody body);

    /**
     * A null token makes Retrofit leave the x-token header out rather than send it empty; this
     * holds for every method here that takes a token.
     */
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "square/clientPage")
    public abstract LiveData<ApiResponse<ImageGalleryResp>> getImageGallery(@Header(value = "x-token")
    String token, @Body()
    RequestBody body);

    @Multipart()
    @POST(value = "user/photo")
    public abstract LiveData<ApiResponse<UserAvatarUploadResp>> uploadUserAvatar(@Header(value = "x-token")
    String token, @Part()
    MultipartBody.Part file);

    /**
     * No Content-Type is declared, so the request takes its media type from the RequestBody the
     * caller builds.
     */
    @POST(value = "user/setting")
    public abstract LiveData<ApiResponse<UserInfoModifyResp>> modifyUserInfo(@Header(value = "x-token")
    String token, @Body()
    RequestBody body);

    /**
     * A null pcode drops the parameter from the URL entirely instead of sending an empty value.
     */
    @GET(value = "st/list")
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    public abstract LiveData<ApiResponse<StyleResp>> getStyles(@Header(value = "x-token")
    String token, @Query(value = "pcode")
    String pcode);

    /**
     * The int is written into the path as text, e.g. msgId 42 gives msg/read/42. This marks one
     * message, while readMessages takes a body for a batch.
     */
    @GET(value = "msg/read/{msgId}")
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    public abstract LiveData<ApiResponse<CommonBooleanResp>> readMessage(@Header(value = "x-token")
    String token, @Path(value = "msgId")
    int msgId);

    /**
     * A null uid omits the query parameter, so the request goes to painting/home with no uid.
     */
    @GET(value = "painting/home")
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    public abstract LiveData<ApiResponse<PaintingHomeResp>> getPaintingHome(@Header(value = "x-token")
    String token, @Query(value = "uid")
    String uid);

    /**
     * The JsonObject is serialized by the converter registered on the Retrofit instance, which
     * also supplies the body's media type because none is declared here.
     */
    @POST(value = "task/imgrepair")
    public abstract LiveData<ApiResponse<PicUploadProcessingResp>> repairImage(@Header(value = "x-token")
    String token, @Body()
    JsonObject jsonObject);

    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "painting/history")
    public abstract LiveData<ApiResponse<AlbumHistoryResp>> getAlbumHistory(@Header(value = "x-token")
    String token, @Body()
    RequestBody body);

    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "interest/gzPage")
    public abstract LiveData<ApiResponse<FollowListResp>> getFollowingPage(@Header(value = "x-token")
    String token, @Body()
    RequestBody body);

    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "folder/edit")
    public abstract LiveData<ApiResponse<CommonBooleanResp>> editFolder(@Header(value = "x-token")
    String token, @Body()
    RequestBody body);

    /**
     * Both values become query text in parameter order, e.g. boardId "7" with inCloudChildren true
     * gives folder/remove?id=7&incloudChildren=true.
     */
    @GET(value = "folder/remove")
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    public abstract LiveData<ApiResponse<CommonBooleanResp>> removeFolder(@Header(value = "x-token")
    String token, @Query(value = "id")
    String boardId, @Query(value = "incloudChildren")
    boolean inCloudChildren);

    /**
     * Takes only the token, with no paging or filter values.
     */
    @GET(value = "msg/home")
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    public abstract LiveData<ApiResponse<MsgHomeResp>> getMessageHome(@Header(value = "x-token")
    String token);

    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "msg/read")
    public abstract LiveData<ApiResponse<CommonBooleanResp>> readMessages(@Header(value = "x-token")
    String token, @Body()
    RequestBody body);

    /**
     * Query parameters appear in parameter order, folderId then id, and a null in either drops
     * that parameter alone.
     */
    @GET(value = "painting/move")
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    public abstract LiveData<ApiResponse<CommonBooleanResp>> movePainting(@Header(value = "x-token")
    String token, @Query(value = "folderId")
    String folderId, @Query(value = "id")
    String id);

    /**
     * The image's MD5 string, sent as imgMd5, is the key here, as in cancelPainting and
     * removePainting; Retrofit URL-encodes the value.
     */
    @GET(value = "painting/publish")
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    public abstract LiveData<ApiResponse<CommonBooleanResp>> publishPainting(@Header(value = "x-token")
    String token, @Query(value = "imgMd5")
    String imageMd5);

    /**
     * Sends no x-token header, since this call is what yields the session. The JsonObject body
     * goes through the registered converter.
     */
    @POST(value = "common/login")
    public abstract LiveData<ApiResponse<LoginResp>> login(@Body()
    JsonObject jsonString);

    /**
     * Here "Content-Type:application/json" has no space after the colon. Retrofit trims the value
     * after the first colon, so it matches the spaced form used elsewhere.
     */
    @Headers(value = {"Content-Type:application/json", "Accept: application/json"})
    @POST(value = "chat/page")
    public abstract LiveData<ApiResponse<ChatHistoryListResp>> getChatHistoryList(@Header(value = "x-token")
    String token, @Body()
    RequestBody body);

    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "recharge/record")
    public abstract LiveData<ApiResponse<RechargeRecordResp>> getRechargeRecords(@Header(value = "x-token")
    String token, @Body()
    RequestBody body);

    /**
     * Same JSON body pattern as the record queries, but this call creates an order and returns
     * GenerateRechargeOrderResp rather than a page.
     */
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "recharge/order")
    public abstract LiveData<ApiResponse<GenerateRechargeOrderResp>> generateRechargeOrder(@Header(value = "x-token")
    String token, @Body()
    RequestBody body);

    /**
     * Builds its request the same way as repairImage and returns the same PicUploadProcessingResp
     * type; only the path differs.
     */
    @POST(value = "task/imgupscaler")
    public abstract LiveData<ApiResponse<PicUploadProcessingResp>> upscaleImage(@Header(value = "x-token")
    String token, @Body()
    JsonObject jsonObject);

    /**
     * The id is URL-encoded into one path segment. A null id makes Retrofit throw
     * IllegalArgumentException, because path values cannot be null.
     */
    @GET(value = "painting/detail/{id}")
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    public abstract LiveData<ApiResponse<PaintingDetailResp>> getPaintingDetail(@Header(value = "x-token")
    String token, @Path(value = "id")
    String id);

    @GET(value = "growth/level")
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    public abstract LiveData<ApiResponse<GrowthLevelResp>> getGrowthLevel(@Header(value = "x-token")
    String token);

    /**
     * Takes no parameters and sends no token, so it can run before login.
     */
    @GET(value = "md/list")
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    public abstract LiveData<ApiResponse<ModelResp>> getModels();

    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "folder/page")
    public abstract LiveData<ApiResponse<DrawingBoardFolderResp>> getDrawingBoardFolders(@Header(value = "x-token")
    String token, @Body()
    RequestBody body);

    @GET(value = "painting/cancel")
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    public abstract LiveData<ApiResponse<CommonBooleanResp>> cancelPainting(@Header(value = "x-token")
    String token, @Query(value = "imgMd5")
    String imageMd5);

    @GET(value = "feature/names")
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    public abstract LiveData<ApiResponse<FeatureNamesResp>> getFeatureNames(@Header(value = "x-token")
    String token);

    /**
     * Pages through the entries of one chat via te/page, while getChatHistoryList pages the list
     * of chats; both use the unspaced Content-Type form.
     */
    @Headers(value = {"Content-Type:application/json", "Accept: application/json"})
    @POST(value = "te/page")
    public abstract LiveData<ApiResponse<ChatHistoryDetailResp>> getChatHistoryDetail(@Header(value = "x-token")
    String token, @Body()
    RequestBody body);

    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "msg/page")
    public abstract LiveData<ApiResponse<MsgPageResp>> getMessagePage(@Header(value = "x-token")
    String token, @Body()
    RequestBody body);

    @GET(value = "painting/remove")
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    public abstract LiveData<ApiResponse<CommonBooleanResp>> removePainting(@Header(value = "x-token")
    String token, @Query(value = "imgMd5")
    String imageMd5);

    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "consume/record")
    public abstract LiveData<ApiResponse<PointsRecordResp>> getPointsRecords(@Header(value = "x-token")
    String token, @Body()
    RequestBody body);

    @GET(value = "msg/typeCount")
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    public abstract LiveData<ApiResponse<MsgTypeCountResp>> getMessageTypeCount(@Header(value = "x-token")
    String token);

    /**
     * Declares no Accept or Content-Type header, unlike most GETs here, so from this interface the
     * request carries only x-token.
     */
    @GET(value = "user/ac")
    public abstract LiveData<ApiResponse<UserInfoResp>> getUserInfo(@Header(value = "x-token")
    String token);

    /**
     * A POST with no body parameter, so Retrofit sends an empty request body and the token is the
     * only input.
     */
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "price/list")
    public abstract LiveData<ApiResponse<PurchasePriceResp>> getPurchasePrices(@Header(value = "x-token")
    String token);

    /**
     * Returns CommonResp rather than the CommonBooleanResp used by the other edit and remove
     * calls.
     */
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "like/edit")
    public abstract LiveData<ApiResponse<CommonResp>> editLike(@Header(value = "x-token")
    String token, @Body()
    RequestBody body);

    @GET(value = "square/detail/{id}")
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    public abstract LiveData<ApiResponse<ImageDetailModel>> getImageDetail(@Header(value = "x-token")
    String token, @Path(value = "id")
    String id);

    /**
     * Returns FollowResp rather than a boolean result, so the caller gets a dedicated follow
     * response type.
     */
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "interest/edit")
    public abstract LiveData<ApiResponse<FollowResp>> editFollow(@Header(value = "x-token")
    String token, @Body()
    RequestBody body);

    /**
     * Shares its path with getGrowthTasksByType but sends no type parameter.
     */
    @GET(value = "growth/tasks")
    @Headers(value = {"Content-Type:application/json", "Accept: application/json"})
    public abstract LiveData<ApiResponse<GrowthTasksResp>> getGrowthTasks(@Header(value = "x-token")
    String token);

    /**
     * An int cannot be null, so the type parameter is always sent, e.g. type 2 gives
     * growth/tasks?type=2.
     */
    @GET(value = "growth/tasks")
    @Headers(value = {"Content-Type:application/json", "Accept: application/json"})
    public abstract LiveData<ApiResponse<GrowthTasksResp>> getGrowthTasksByType(@Header(value = "x-token")
    String token, @Query(value = "type")
    int type);

    /**
     * Sends no token because the code is requested before login. The phone number is URL-encoded,
     * and a null tel omits the parameter.
     */
    @GET(value = "common/sms")
    public abstract LiveData<ApiResponse<VerifyCodeResp>> getVerifyCode(@Query(value = "tel")
    String tel);

    /**
     * Like getGrowthTasksByType, the int type is always present in the query; the result is
     * reported as a CommonBooleanResp.
     */
    @GET(value = "growth/publish")
    @Headers(value = {"Content-Type:application/json", "Accept: application/json"})
    public abstract LiveData<ApiResponse<CommonBooleanResp>> publishGrowthTask(@Header(value = "x-token")
    String token, @Query(value = "type")
    int type);
}
