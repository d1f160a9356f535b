/*
 * Both methods must be implemented. A success delivers the data and the caller's item id together.
 */
package app.ai.net;

/**
 * Outcome of an {@link AiDataManager} request: the parsed data with the caller's item id, or an
 * error code and message.
 */
public interface ResultCallback<T> {
    void onSuccess(T data, long itemId);

    void onError(int code, String message);
}
