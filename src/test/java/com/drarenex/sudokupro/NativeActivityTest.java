/*
 * Starts the main activity on a fixed 360 by 640 dp xhdpi screen with native graphics. It checks
 * that the splash logo shows first. After 4.5 s of main-looper time the splash must give way to
 * the main menu, with a visible start button and a difficulty selector.
 */
package com.drarenex.sudokupro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NativeActivityTest {

    @Test
    public void startsOnTheSplashScreenThenShowsTheMainMenu() {
        NativeActivity activity = Robolectric.buildActivity(NativeActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.splash_logo_view));
        assertNull(activity.findViewById(R.id.main_start_game_button));

        // Advances the paused main looper's clock so that posts delayed up to 4.5 s run. The
        // splash must hand over to the menu within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));

        assertNull(activity.findViewById(R.id.splash_logo_view));
        View start = activity.findViewById(R.id.main_start_game_button);
        assertNotNull(start);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertNotNull(activity.findViewById(R.id.difficulty_selector));
    }
}
