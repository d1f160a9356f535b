/*
 * Implementers must provide onMessage; onComplete and onError do nothing unless overridden.
 */
package app.ai.net;

/**
 * Receives the pieces of a streamed chat answer from {@link WebSocketManager}.
 */
public interface ChatStreamListener<T> {
    void onMessage(T message);

    default void onComplete(String message) {
    }

    default void onError(String message) {
    }
}
