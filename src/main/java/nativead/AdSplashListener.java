/*
 * Adds a progress callback, given as a percent, to the interaction callbacks.
 */
package nativead;

public interface AdSplashListener extends AdInteractionListener {

    void onProgress(int percent);
}
