/*
 * Enum of ad lifecycle states whose constants also carry mutable details: a code and message, a
 * numeric variable and a throwable. Each constant is a single shared instance, so setting details
 * on one changes it for every holder, and the values stay until overwritten. The setters return
 * the constant so calls can be chained.
 */
package com.syvaren.sdk;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * 广告状态
 */
@Keep
public enum Status {

    /**
     * 广告状态变化
     */
    CHANGED,

    /**
     * 广告已展示
     */
    PRESENTED,

    /**
     * 广告曝光
     */
    EXPOSED,

    /**
     * 给予用户奖励
     */
    REWARDS,

    /**
     * 广告点击
     */
    CLICKED,

    /**
     * 广告倒计时
     */
    TICK,

    /**
     * 广告关闭
     */
    CLOSED,

    /**
     * 错误发生
     */
    ERROR,

    /**
     * 广告视频缓存完成
     */
    VIDEO_CACHED,

    /**
     * 广告视频准备播放
     */
    VIDEO_READY,

    /**
     * 开始播放广告视频
     */
    VIDEO_START,

    /**
     * 广告视频播放继续
     */
    VIDEO_RESUME,

    /**
     * 广告视频播放暂停
     */
    VIDEO_PAUSE,

    /**
     * 广告视频播放停止
     */
    VIDEO_STOP,

    /**
     * 广告视频已完全播放
     */
    VIDEO_COMPLETE,

    /**
     * 广告视频播放错误
     */
    VIDEO_ERROR,

    /**
     * 下载确认弹窗显示
     */
    DOWNLOAD_DIALOG_SHOW,

    /**
     * 下载确认弹窗关闭
     */
    DOWNLOAD_DIALOG_DISMISS,

    /**
     * 下载等待中
     */
    DOWNLOAD_PENDING,

    /**
     * 下载中
     */
    DOWNLOADING,

    /**
     * 下载暂停
     */
    DOWNLOAD_PAUSED,

    /**
     * 下载成功
     */
    DOWNLOAD_SUCCESSFUL,

    /**
     * 下载失败
     */
    DOWNLOAD_FAILED,
    ;


    public int code = 0;
    public String message = "";
    public long variable = 0;
    public Throwable throwable;


    public Status apply(int code, String message) {
        this.code = code;
        this.message = message;
        return this;
    }

    public Status setThrowable(Throwable throwable) {
        // Throwables are kept only on the three error states. On any other constant the call
        // changes nothing.
        if (this == ERROR || this == VIDEO_ERROR || this == DOWNLOAD_FAILED)
            this.throwable = throwable;
        return this;
    }

    public Status setVariable(long value) {
        // On any other constant the value is dropped and variable stays 0.
        if (this == TICK || this == VIDEO_READY || this == VIDEO_RESUME || this == CHANGED || this == DOWNLOADING) {
            this.variable = value;
        }
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(name());
        // Parts appear only when they differ from the defaults: ERROR after apply(3, "x") prints
        // "ERROR -> code: 3, message: x". A message paired with code 0 is not printed.
        if (code != 0) {
            builder.append(" -> code: ").append(code).append(", message: ").append(message);
        }
        if (variable != 0) {
            builder.append(" -> variable: ").append(variable);
        }
        if (throwable != null) {
            // A throwable adds its full stack trace on a new line.
            builder.append("\n -> throwable: ").append(AdLogger.stackTraceToString(throwable));
        }
        return builder.toString();
    }
}
