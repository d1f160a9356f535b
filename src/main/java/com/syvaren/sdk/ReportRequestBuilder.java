/*
 * Reports one key and value pair as the signed parameters "n" and "t", wrapped through
 * SignatureHelper.buildKey with 7.
 */
package com.syvaren.sdk;

public class ReportRequestBuilder extends ReportBase {

    public final String key, value;

    public ReportRequestBuilder(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getEventJson() {
        return SignatureHelper.getInstance().buildKey(7, reporter.putSignedParam("n", key).putSignedParam("t", value).buildSignedQuery());
    }
}
