/*
 * A single callback that receives each AdEvent an ad sends.
 */
package event;

public interface AdEventListener {
    void onAdEvent(AdEvent event);
}
