/*
 * Gets the OAID on success, or the exception explaining why none came.
 */
package oaid;

/**
 * Receives the OAID asked for through OaidHelper.
 */
public interface OaidCallback {
    void onSuccess(String oaid);

    void onError(Exception e);
}
