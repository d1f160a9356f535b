/*
 * Holds one OkHttpClient, built when the class loads, with 10-second connect and read timeouts;
 * every caller of getInstance().getClient() shares its connection pool and dispatcher.
 */
package ad.request;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * One OkHttpClient shared by the ad request and report calls.
 */
public class HttpClientProvider {
    private static final HttpClientProvider instance = new HttpClientProvider();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public static HttpClientProvider getInstance() {
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
