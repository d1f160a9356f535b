/*
 * HTTP callback for the config request. A success logs the body under the "init" tag and hands it,
 * with the loader's context, to ConfigLoader for parsing; an error is only logged, with no retry.
 */
package com.lenovo.sdk.adcore;

public class InitCallback extends HttpCallback<String> {
    public final ConfigLoader loader;

    public InitCallback(ConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        Logger.d("init", response);
        ConfigLoader.handleResponse(loader,loader.context, response);
    }

    @Override
    public void onError(Throwable e, int errorCode, String msg) {
        super.onError(e, errorCode, msg);
        Logger.e(msg);
    }
}
