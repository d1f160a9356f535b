package app.resource;

/**
 * Whether the network SDKs are asked to print their own logs (LXSdkConfig.printLog). Off unless
 * the app turns it on.
 */
public class SdkLogConfig {
    public static boolean logEnabled;
}
