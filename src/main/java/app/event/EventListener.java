/*
 * Callback that EventBus invokes with each posted Event.
 */
package app.event;

public interface EventListener {
    void onEvent(Event event);
}
