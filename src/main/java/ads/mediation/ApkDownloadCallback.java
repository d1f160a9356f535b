/*
 * Contract for a download source that takes a state listener and exposes its APK info address,
 * with shared integer constants.
 */
package ads.mediation;

public interface ApkDownloadCallback {
    int STATUS_LOADING = 1;
    int STATUS_READY = 2;
    int FLAG_BUFFER_SIZE = 1 << 8;

    /**
     * 设置监听器
     *
     * @param listener 下载状态监听器
     */
    void setListener(DownloadStateListener listener);

    /**
     * 获取 APK 信息地址
     *
     * @return APK 信息地址
     */
    String getApkInfoUrl();

}
