/*
 * A text view that shows elapsed time since a settable start time as text such as "1H 2M 3S".
 * Construction centres the text, shows "0S", sets the font and calls start(). start() launches a
 * background thread that first spins until the clock is on a whole second. While running is true,
 * that thread records the current time every second and posts the formatted difference to the UI
 * thread. setStartTime moves the reference point and refreshes the text at once. stop() clears the
 * flag, so the loop ends after its current sleep.
 */
package com.drarenex.sudokupro.view.timecounter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.drarenex.sudokupro.view.text.TextView;

import app.sudoku.theme.Theme;
import app.sudoku.theme.Themeable;
import app.view.ViewUtils;

public class TimeCounter extends TextView implements Themeable {

    // const------------------------------------------------------------------------------------
    private static final String tag = TimeCounter.class.getSimpleName();

    private static final float fullScale = 1f;

    /**
     * Fraction of the view height reported as text size when dynamic sizing is on; a 100 px tall
     * view reports 90.
     */
    private static final float dynamicFontRatio = 0.9f;

    // mode------------------------------------------------------------------------------------

    private long startTime;

    /**
     * Last time written by the ticker or by setStartTime; the displayed time only advances when
     * one of them updates it.
     */
    private long currentTime;

    /**
     * Volatile so the ticker thread sees a change made by stop() or start() from another thread.
     */
    private volatile boolean running;

    private boolean dynamicFontSize = false;

    private Theme theme;

    public TimeCounter(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {
        setGravity(Gravity.CENTER);
        setText(format(0));
        setTypeface(ViewUtils.getRubikRegularFont(getContext()));
        // Ticking begins at construction; until setStartTime runs, startTime is 0.
        start();
    }

    /**
     * Truncates milliseconds to whole seconds and splits them into days, hours, minutes and
     * seconds, showing units from the largest non-zero one down. For example, 3,723,500 ms gives
     * 3723 s, so h=1, m=2, s=3 and the text "1H 2M 3S". Lower zero units still appear, so
     * 3,600,000 ms gives "1H 0M 0S".
     */
    private String format(long duration) {
        duration /= 1000;
        long s = duration % 60;
        long m = (duration / 60) % 60;
        long h = (duration / (60 * 60)) % 24;
        long d = (duration / (60 * 60 * 24));

        if (d > 0) {
            return String.format("%dD %dH %dM %dS", d, h, m, s);
        } else if (h > 0) {
            return String.format("%dH %dM %dS", h, m, s);
        } else if (m > 0) {
            return String.format("%dM %dS", m, s);
        }
        return String.format("%dS", s);
    }

    public class TickRunnable implements Runnable {

        private TickRunnable() {}

        @Override
        public void run() {
            // Spins without sleeping until currentTimeMillis is an exact multiple of 1000, so that
            // ticks line up with whole seconds.
            while (System.currentTimeMillis() % 1000 != 0) {
                //empty
            }
            // Each pass records the time, posts new text, then sleeps one second, so a stop() is
            // noticed up to a second later.
            while (running) {
                currentTime = System.currentTimeMillis();
                updateText();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private void startTicker() {
        // Each call creates a new thread; start() avoids a second one while running is already
        // true.
        TickRunnable runnable = new TickRunnable();
        (new Thread(runnable)).start();
    }

    private void updateText() {
        // The text is formatted on the calling thread, often the ticker thread, and setText is
        // posted because the view may only be changed on the UI thread.
        final String text = format(getTime());
        post(new Runnable() {
            @Override
            public void run() {
                setText(text);
            }
        });
    }


    /**
     * Sets the text to the zero time, "0S", when run.
     */
    public class ZeroTextRunnable implements Runnable {

        private ZeroTextRunnable() {}

        @Override
        public void run() {
            setText(format(0L));
        }

    }


    @Override
    public float getTextSize() {
        // Only changes what this getter reports, for example 90% of a 100 px height gives 90; the
        // stored text size is untouched.
        return dynamicFontSize ? getHeight() * dynamicFontRatio : super.getTextSize();
    }


    // methods-------------------------------------------------------------------------------------
    public long getTime() {
        // Milliseconds between startTime and the last recorded time; with startTime still 0 this
        // equals the last clock reading.
        return currentTime - startTime;
    }

    public void start() {
        // Repeated calls while running do nothing, so a second ticker thread is not started.
        if (!running) {
            running = true;
            startTicker();
        }
    }

    public void reset() {
        // Only the display is reset; startTime, currentTime and running are unchanged, so the next
        // tick shows the real elapsed time again.
        String text = format(0);
        post(new Runnable() {
            @Override
            public void run() {
                setText(text);
            }
        });
    }

    public void stop() {
        // The ticker thread exits after its current sleep, and the last posted text stays on
        // screen.
        running = false;
    }

    public void setDynamicFontSize(boolean isDynamicSize) {
        // Only affects what getTextSize reports from now on.
        dynamicFontSize = isDynamicSize;
    }


    public void setStartTime(long startTime) {
        // startTime is in the same milliseconds as System.currentTimeMillis. currentTime is
        // refreshed here so that getTime and the posted text reflect the new start right away
        // instead of at the next tick.
        this.startTime = startTime;
        this.currentTime = System.currentTimeMillis();
        updateText();
    }

    @Override
    public void setTheme(Theme theme) {
        this.theme = theme;
        // The text colour is the theme's colour for key 1; a null theme throws
        // NullPointerException here.
        this.setTextColor(theme.getColor(1));
    }
}
