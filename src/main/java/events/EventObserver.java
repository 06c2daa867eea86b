package events;

/**
 * The interface to use to receive {@link Event}s of any payload type.
 */
public interface EventObserver {
    /**
     * Called with an event of any payload type.
     * @param event The event.
     */
    void onAnyEvent(Event<?> event);
}
