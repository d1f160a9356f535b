/*
 * Base for event reports: subclasses add parameters to the shared ParamBuilder2 and produce a
 * signed payload, while getContent returns the raw parameters as JSON.
 */
package com.syvaren.sdk;

public abstract class ReportBase {
    public ParamBuilder2 reporter;

    public ReportBase() {
        reporter = new ParamBuilder2();
    }

    public String getContent() {
        return reporter.toJsonString();
    }

    public abstract String getEventJson();
}
