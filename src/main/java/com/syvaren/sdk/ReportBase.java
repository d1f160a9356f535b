package com.syvaren.sdk;

public abstract class ReportBase {
    public ReportBuffer reporter;

    public ReportBase() {
        reporter = new ReportBuffer();
    }

    public String getContent() {
        return reporter.getContent();
    }

    public abstract String getEventJson();
}
