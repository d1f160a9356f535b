/*
 * Saves the event name into AdLogger's log store under its log key. The timestamp is taken when
 * the task runs, not when it is constructed.
 */
package com.syvaren.sdk;

public class EventReportTask implements Runnable {
    public final String eventName;

    public EventReportTask(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public void run() {
        AdLogger.getLogStore(AdLogger.getLogContext()).saveLog(AdLogger.getLogKey(), eventName, System.currentTimeMillis());
    }
}
