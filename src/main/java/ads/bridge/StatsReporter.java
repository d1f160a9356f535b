package ads.bridge;

import androidx.annotation.NonNull;

/**
 * 广告数据上报接口。
 * 负责广告运行时各类数据的上报，包括展示、点击、视频、下载安装及错误等。
 *<p>
 * Interface for ad data reporting and statistics.
 * Handles ad runtime data reporting including impressions, clicks,
 * video playback, download/installation and errors.
 * </p>
 */
public interface StatsReporter {

    // ==================== 展示上报相关<br>Impression Operations ====================

    /** 记录广告曝光<br>Record an ad impression */
    void reportImpression(String adId, String slotId, int adType, int viewId,
                         int visibility, int width, int height, long createTime,
                         long showTime, long hideTime, int loadResult, int contentUrl,
                         int clickCoords, int coordSource, int network,
                         int imageLoadResult, int videoLoadResult);

    /** 记录广告点击<br>Record an ad click event */
    void reportClick(String adId, String slotId, int adType, int viewId,
                    int visibility, int width, int height, long clickTime,
                    long reportTime, long triggerTime, int crashed, int contentUrl,
                    int clickArea, int coordSource, int network,
                    int imageLoadResult, int videoLoadResult);

    /** 记录落地页访问<br>Record a landing page visit */
    void reportLandingPage(@NonNull String adId, @NonNull String slotId, int adType, int viewId,
                          int visibility, int width, long visitTime, long stayTime,
                          int clickArea, int coordSource, int network,
                          int imageLoadResult, int videoLoadResult);

    // ==================== 视频播放相关<br>Video Playback Operations ====================

    /** 记录视频进度上报<br>Record video playback progress */
    void reportVideoProgress(String adId, String slotId, int adType, int viewId,
                            int visibility, int width, int height, long startTime,
                            long duration, long playOffset, int status, int loadResult,
                            int clickCoords, int coordSource, int network);

    /** 记录视频完整播放完成上报<br>Record video playback complete */
    void reportVideoComplete(@NonNull String adId, @NonNull String slotId, int adType, int viewId,
                            int visibility, int width, long startTime, long completeTime,
                            int network, int downloadStatus, int coordSource,
                            int originWidth, int originHeight);

    /** 记录视频暂停<br>Record video playback pause */
    void reportVideoPause(String adId, String slotId, int adType, int viewId,
                         int visibility, int width, long pauseTime,
                         long unpauseTime, long duration, int status, int reason,
                         int contentUrl, int clickArea, int videoDuration,
                         int totalPlayDuration, int playPercent, int networkStatus,
                         float downloadProgress);

    /** 记录视频恢复播放<br>Record video playback resume */
    void reportVideoResume(String adId, String slotId, int adType, int viewId,
                          int visibility, int width, int height, long startTime,
                          long renderTime, int downloadStatus, int loadResult,
                          int downloadResult, int networkStatus, String downloadUrl,
                          int coordSource, int imageLoadResult);

    // ==================== 下载安装相关<br>Download & Installation Operations ====================

    /** 记录下载开始<br>Record download start */
    void reportDownloadStart(@NonNull String adId, @NonNull String slotId, int adType, int viewId,
                            int visibility, int width, long startTime,
                            int clickCoords, int coordSource, int network,
                            int imageLoadResult, int videoLoadResult);

    /** 记录深度链接<br>Record a deep link navigation */
    void reportDeepLink(@NonNull String adId, @NonNull String slotId, int adType, int viewId,
                       int visibility, int width, long navTime, int contentUrl,
                       int clickLocation, int coordSource, int network, int imageLoadResult);

    /** 记录下载恢复<br>Record download resume */
    void reportDownloadResume(String adId, String slotId, int adType, int viewId,
                             int visibility, int width, int height, long resumeTime,
                             long downloadTime, int statusCode, int coordSource,
                             int imageLoadResult, int downloadFormat,
                             String appName, int retryCount, int startTimeOffset);

    /** 记录应用安装完成<br>Record app installation completion */
    void reportAppInstall(String adId, String slotId, int adType, int viewId,
                         int visibility, int width, int height, long installTime,
                         long downloadTime, long launchTime, int networkType,
                         int imageLoadResult, int videoLoadResult, int metadataType,
                         int appStatus);

    // ==================== 其他上报<br>Other Reporting Operations ====================

    /** 停用广告的相关信息上报<br>Report deactivation of an ad */
    void reportDeactivateAd(@NonNull String adId, int code, @NonNull String message);

    /** 记录错误<br>Record an error event */
    void reportError(@NonNull String adId, int errorCode, @NonNull String errorMessage);

    /** 记录错误详情<br>Record an error event with a sub code */
    void reportErrorDetail(@NonNull String adId, int errorCode, @NonNull String errorMessage, int subCode);

    /** 记录事件<br>Record an event */
    void reportEvent(@NonNull String adId, int eventType, @NonNull String extra);
}
