/*
 * A result sink for a string loader tied to a StatReporter. onResult ignores every result, so no
 * upload outcome is acted on here.
 */
package com.syvaren.sdk;

public class UploadCallback2 extends BaseLoader2<String> {

    public final StatReporter source;

    public UploadCallback2(StatReporter source) {
        this.source = source;
    }

    @Override
    public void onResult(LoadResult<String, String> result) {

    }

}
