/*
 * Holds a token, position id and signature and builds the report payload from them. It packs the
 * signature under "s", the position id under "t" and the token under "p", then passes the result
 * to SignatureHelper.buildKey with 2.
 */
package com.syvaren.sdk;

/**
 * A report data hold.
 *
 *
 */
public class ReportRequest extends ReportBase {

    public final String token, posId, sign;

    public ReportRequest(String token, String posId, String sign) {
        this.token = token;
        this.posId = posId;
        this.sign = sign;
    }

    @Override
    public String getEventJson() {
        final String payload = ParamBuilder
                .create("s", sign)
                .add("t", posId)
                .add("p", token)
                .build();

        return SignatureHelper.getInstance()
                .buildKey(2, payload);
    }

}
