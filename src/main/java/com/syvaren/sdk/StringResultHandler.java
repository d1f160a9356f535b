/*
 * Extends BaseLoader2 for String results and keeps the BaseAdWrapper it was built for; its
 * onResult takes no action on any result.
 */
package com.syvaren.sdk;

public class StringResultHandler extends BaseLoader2<String> {

    public final BaseAdWrapper owner;

    public StringResultHandler(BaseAdWrapper owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onResult(LoadResult<String, String> responseBody) {
    }
}
