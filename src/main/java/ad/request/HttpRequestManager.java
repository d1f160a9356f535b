/*
 * Sends a GET for a URL through the shared client and answers through an EventCallback without
 * blocking the caller. A network or I/O failure gives onFailure with -1 and the exception message.
 * A non-2xx status or a null body gives onFailure with the HTTP code and reason. Otherwise the
 * whole body is read as a string and passed to onSuccess.
 */
package ad.request;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET requests of the ad code (click reports) on the shared client; the callback runs on
 * the client's thread.
 */
public class HttpRequestManager {
    private static final HttpRequestManager instance = new HttpRequestManager();

    public static HttpRequestManager getInstance() {
        return instance;
    }

    public void sendGetRequest(String url, EventCallback callback) {
        Request request = new Request.Builder().url(url).get().build();
        HttpClientProvider.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful() || response.body() == null) {
                    callback.onFailure(response.code(), response.message());
                    return;
                }
                callback.onSuccess(response.body().string());
            }
        });
    }
}
