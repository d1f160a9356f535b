/*
 * Runs a TaskBase as a FutureTask and turns its outcome into listener calls: onStart before
 * running, then onSucceed, onCancel or onFailed, and onFinish last.
 */
package com.syvaren.sdk;

import android.net.TrafficStats;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class ResultFutureTask<T extends HttpRequest> extends FutureTask<LoadResult> implements Call3 {
    public final TaskBase<T> task;
    public final AbstractRequestCallback listener;

    public ResultFutureTask(TaskBase<T> task, AbstractRequestCallback listener) {
        super(task);
        this.task = task;
        this.listener = listener;
    }

    @Override
    public void cancel() {
        // Cancels the future, interrupting a running thread, then lets the task cancel its own
        // request.
        this.cancel(true);
        this.task.cancelTask();
    }

    @Override
    public void done() {
        try {
            // An exception thrown by onSucceed itself falls into the last catch and is reported
            // through onFailed.
            this.listener.onSucceed(this.get());
        } catch (CancellationException e) {
            this.listener.onCancel();
        } catch (ExecutionException e) {
            // A cause that is not an Exception, such as an Error, is wrapped in a new Exception.
            Throwable throwable = e.getCause();
            if (this.isCancelled()) {
                this.listener.onCancel();
            } else if (throwable instanceof Exception) {
                this.listener.onFailed((Exception)throwable);
            } else {
                this.listener.onFailed(new Exception(throwable));
            }
        } catch (Exception e) {
            if (this.isCancelled()) {
                this.listener.onCancel();
            } else {
                this.listener.onFailed(e);
            }
        }
        this.listener.onFinish();
    }

    @Override
    public void run() {
        // Tags this thread's network traffic with its thread id for traffic statistics.
        TrafficStats.setThreadStatsTag((int)Thread.currentThread().getId());
        this.listener.onStart();
        super.run();
    }
}
