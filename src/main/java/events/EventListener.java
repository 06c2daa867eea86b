package events;

/**
 * The interface to use to listen for {@link Event}.
 * <p>
 * To listen for events see {@link EventBus#subscribe(Class, EventListener)}.
 */
public interface EventListener<T> {
    /**
     * Receives events whose payload type matches the class it was subscribed with.
     */
    void onEvent(Event<T> event);
}
