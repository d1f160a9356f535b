/*
 * Holds a StatReporter and ignores every load result, since onResult has an empty body.
 */
package com.syvaren.sdk;

public class DefaultResultHandler extends BaseLoader2<String> {

    public final StatReporter processor;

    public DefaultResultHandler(StatReporter processor) {
        super();
        this.processor = processor;
    }

    @Override
    public void onResult(LoadResult<String, String> result) {

    }
}
