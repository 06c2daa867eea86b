/*
 * Robolectric test that SafeHandler.removeCallbacks cancels runnables queued by both post and
 * postDelayed on the main looper, while leaving other queued work to run.
 */
package app.sound;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeHandlerTest {

    @Test
    public void removeCallbacksCancelsARunnableQueuedByPostOrPostDelayed() {
        List<String> ran = new ArrayList<>();
        Runnable posted = () -> ran.add("posted");
        Runnable delayed = () -> ran.add("delayed");
        Runnable kept = () -> ran.add("kept");
        SafeHandler handler = new SafeHandler(Looper.getMainLooper());
        handler.post(posted);
        handler.postDelayed(delayed, 10);
        handler.post(kept);
        handler.removeCallbacks(posted);
        handler.removeCallbacks(delayed);
        // Advancing 50 ms covers the 10 ms delay, so "delayed" is missing because it was removed,
        // not because it was not yet due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertEquals(List.of("kept"), ran);
    }
}
