/*
 * Runs a wrapped Runnable that is held only through a WeakReference, and does nothing once that
 * runnable has been collected.
 */
package app.sound;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class WeakRunnable implements Runnable {

    private final WeakReference<Runnable> runnableRef;

    public WeakRunnable(@NonNull Runnable runnable) {
        runnableRef = new WeakReference<>(runnable);
    }

    @Override
    public void run() {
        Runnable runnable = runnableRef.get();
        if(runnable != null){
            runnable.run();
        }
    }
}
