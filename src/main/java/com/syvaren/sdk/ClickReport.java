/*
 * Builds the click event payload by passing the signed query to buildKey with selector 6.
 */
package com.syvaren.sdk;

public class ClickReport extends ReportBase {



    @Override
    public String getEventJson() {
        return SignatureHelper.getInstance().buildKey(6, reporter.buildSignedQuery());
    }
}
