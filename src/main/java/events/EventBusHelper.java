/*
 * Wraps EventBus's default instance; both getters return the same bus.
 */
package events;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus (EventBus's default instance), and registering a subscriber once.
 */
public final class EventBusHelper {

    private EventBusHelper() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }

    /**
     * EventBus throws if a subscriber is registered twice, so this check makes a repeated call do
     * nothing.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * The mirror check makes unregistering an unknown or already removed subscriber do nothing.
     */
    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
