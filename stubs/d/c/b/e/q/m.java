package d.c.b.e.q;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' Task: completes once, through its completion source n, with a
 * result or an exception, and runs each listener added before or after that, on the caller's
 * thread.
 */
public class m<T> {

    private boolean complete;
    private T result;
    private Exception exception;
    private final List<f_2<T>> completeListeners = new ArrayList<>();
    private final List<h_2<T>> successListeners = new ArrayList<>();

    m() {}

    /** isSuccessful */
    public synchronized boolean v() {
        return complete && exception == null;
    }

    /** getResult */
    public synchronized T r() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    /** getException */
    public synchronized Exception q() {
        return exception;
    }

    /** addOnCompleteListener(Activity, listener) */
    public m<T> d(Activity activity, f_2<T> listener) {
        return e(listener);
    }

    /** addOnCompleteListener */
    public m<T> e(f_2<T> listener) {
        synchronized (this) {
            if (!complete) {
                completeListeners.add(listener);
                return this;
            }
        }
        listener.a(this);
        return this;
    }

    /** addOnSuccessListener */
    public m<T> k(h_2<? super T> listener) {
        synchronized (this) {
            if (!complete) {
                successListeners.add((h_2<T>) listener);
                return this;
            }
        }
        if (v()) listener.onSuccess(result);
        return this;
    }

    void complete(T value, Exception error) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = error;
        }
        for (f_2<T> listener : completeListeners) listener.a(this);
        if (error == null) {
            for (h_2<T> listener : successListeners) listener.onSuccess(value);
        }
        completeListeners.clear();
        successListeners.clear();
    }
}
