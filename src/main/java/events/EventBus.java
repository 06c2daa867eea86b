package events;

import java.util.concurrent.Executor;

/**
 * Subscribes listeners to {@link Event}s by their payload types.
 * <p>
 * To create an event see {@link Event}.
 */
public interface EventBus {

    /**
     * Subscribes the listener to events of the type {@code classOfT}.
     */
    <T> void subscribe(Class<T> classOfT, EventListener<? super T> listener);

    <T> void subscribeOnExecutor(Class<T> classOfT, Executor executor, EventListener<? super T> listener);

    <T> void unsubscribe(Class<T> classOfT, EventListener<? super T> listener);
}
