/*
 * A process-wide singleton that hands each posted Event synchronously to every registered
 * listener, in registration order.
 */
package app.event;

import com.braranor.ads.common.util.BSLogger;

import java.util.ArrayList;
import java.util.List;

public class EventBus {

    /**
     * Created lazily on the first getInstance call.
     */
    public static EventBus instance;
    public List<EventListener> listeners = new ArrayList<>();

    public static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public void post(Event e) {
        for (EventListener listener : listeners) {
            // Logs once per listener, and logs nothing when no listener is registered.
            BSLogger.i("BS event post event id = " + e.getId());
            listener.onEvent(e);
        }
    }

    public void register(EventListener listener) {
        listeners.add(listener);
    }

    public void unregister(EventListener listener) {
        listeners.remove(listener);
    }
}
