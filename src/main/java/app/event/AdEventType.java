/*
 * Distinct int constants numbered 1 to 6. DownloadReceiver, for example, builds its Event with
 * DOWNLOAD_COMPLETE as the type.
 */
package app.event;

/**
 * Ids of the ad events sent through EventBus: an ad closed, the dislike menu's steps, an APK
 * download asked for and finished.
 */
public class AdEventType {
    public static final int CLOSE_AD = 1;
    public static final int DISLIKE = 2;
    public static final int DISLIKE_FOLLOW_UP = 3;
    public static final int DISLIKE_DONE = 4;
    public static final int DOWNLOAD = 5;
    public static final int DOWNLOAD_COMPLETE = 6;
}
