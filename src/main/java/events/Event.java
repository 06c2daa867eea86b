package events;

import core.common.shared.checks.Checks;

/**
 * Carries a payload together with its type.
 * <p>
 * To listen for events see
 * {@link EventBus#subscribe(Class, EventListener)}.
 */
public class Event<T> {
    /**
     * The payload class travels with the payload so that listeners can be matched by type, as in
     * EventBus.subscribe.
     */
    private final Class<T> type;
    private final T payload;

    /**
     * Creates a new Event
     * @param type The class of the payload
     * @param payload The payload of the event
     */
    public Event(Class<T> type, T payload) {
        this.type = Checks.notNull(type);
        this.payload = Checks.notNull(payload);
    }

    public T getPayload() {
        return payload;
    }

    public Class<T> getType() {
        return type;
    }

    @Override
    public String toString() {
        return String.format("Event{type: %s, payload: %s}", type, payload);
    }
}
