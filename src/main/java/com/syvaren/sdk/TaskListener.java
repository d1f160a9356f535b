/*
 * Callbacks for a background task: it starts, ends with a text result, an error or a cancel, and
 * then completes.
 */
package com.syvaren.sdk;

/**
 * Callbacks of a background task: start, its text result, error or cancel, then complete.
 */
public interface TaskListener {
    void onStart();

    void onSuccess(String message);

    void onError(Exception e);

    void onCancel();

    void onComplete();
}
