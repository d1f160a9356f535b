/*
 * onFailure gets -1 and the exception message when no response arrives, and otherwise the HTTP
 * code and reason.
 */
package ad.request;

/**
 * The answer of one HttpRequestManager request: the body text, or a code and message.
 */
public interface EventCallback {
    void onFailure(int code, String message);

    void onSuccess(String content);
}
