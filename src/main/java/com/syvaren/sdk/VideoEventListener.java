/*
 * Callbacks for ad video playback, from caching through start, pause, resume, stop, completion and
 * errors.
 */
package com.syvaren.sdk;

/**
 * 广告视频事件监听器
 */
public interface VideoEventListener {

    /**
     * 广告视频缓存完成
     */
    void onVideoCached();

    /**
     * 广告视频开始播放
     */
    void onVideoStart();

    /**
     * 广告视频停止播放
     */
    void onVideoStop();

    /**
     * 广告视频暂停播放
     */
    void onVideoPause();

    /**
     * 广告视频继续播放
     */
    void onVideoResume();

    /**
     * 广告视频完全播放完成
     */
    void onVideoComplete();

    /**
     * 广告视频播放错误
     */
    void onVideoError(int code);

    /**
     * Error report that carries a message along with the code.
     */
    void onVideoErrorMessage(int code, String message);
}
