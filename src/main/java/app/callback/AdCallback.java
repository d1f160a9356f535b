/*
 * A generic two-outcome callback: onSuccess carries the result, and onError carries a code and a
 * message.
 */
package app.callback;

public interface AdCallback<E> {
    void onSuccess(E data);

    void onError(int code, String msg);
}
