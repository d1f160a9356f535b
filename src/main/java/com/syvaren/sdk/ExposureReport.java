/*
 * Exposure report: it adds an event array under key "e" and signs the query with selector 8.
 */
package com.syvaren.sdk;

import org.json.JSONArray;

public class ExposureReport extends ReportBase {

    /**
     * A null array is skipped, so the "e" parameter stays absent.
     */
    public void reportEvents(JSONArray jsonArray) {
        if (jsonArray != null) {
            reporter.putParam("e", jsonArray);
        }
    }


    @Override
    public String getEventJson() {
        return SignatureHelper.getInstance().buildKey(8, reporter.buildSignedQuery());
    }
}
