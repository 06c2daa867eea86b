/*
 * Runs the app in Robolectric and drives it by text commands. main runs the single test method run
 * through JUnitCore, and repeats it in a new Host sandbox each time a run ends by restart. Each
 * run builds NativeActivity, then for each input line calls execute, prints one reply and calls
 * afterCommand, which collects activities started since the last command and runs any started
 * services. A restart destroys the activity, copies the app's data directory to a temporary
 * directory and names it in the RESTART property. The next run clears that property and copies the
 * data back before the activity is built.
 */
package com.drarenex.sudokupro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start here: Robolectric plays Android's part. It launches NativeActivity on a phone
 * sized screen, runs the services the app starts, and reads commands from standard input, one a
 * line (see README, "Start"). End of input closes the app as Android does; {@code restart}
 * closes it and starts it again on the same device, in a new sandbox as in a new process.
 */
@RunWith(Launcher.Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    /**
     * Set at the start of run; the controller drives the lifecycle for back, result and shutdown,
     * and activity is the window every command touches.
     */
    private ActivityController<NativeActivity> controller;
    private Activity activity;
    /**
     * Filled by afterCommand and emptied by the started command, so each started intent is
     * reported once.
     */
    private final List<Intent> started = new ArrayList<>();
    /**
     * Only the latest request is kept: afterCommand overwrites it for each one it drains, and
     * result clears it once answered.
     */
    private ShadowActivity.IntentForResult lastForResult;

    /** The system property that hands the closed app's data from a run to the next. */
    private static final String RESTART = "launcher.restart.data";

    /** Robolectric's runner with a sandbox of its own, so that no static state outlives a run. */
    public static class Host extends RobolectricTestRunner {
        public Host(Class<?> testClass) throws InitializationError {
            super(testClass, defaultInjector().build());
        }
    }

    /**
     * The loop goes on only while a run succeeded and left RESTART set. run clears the property
     * first thing and sets it again only on restart, so a run that ends at end of input stops the
     * loop. Failure traces go to standard error and the exit code is 1.
     */
    public static void main(String[] args) {
        Result result;
        do {
            result = new JUnitCore().run(Request.method(Launcher.class, "run"));
            result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        } while (result.wasSuccessful() && System.getProperty(RESTART) != null);
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Clearing the property here means only a new restart can make main run again.
        String saved = System.clearProperty(RESTART);
        // The saved data is copied in before the activity is built, so the app finds it at start
        // as after a real process restart.
        if (saved != null) copy(Path.of(saved), RuntimeEnvironment.getApplication().getDataDir().toPath());
        // setup() takes the activity through create, start and resume and makes it visible, as a
        // launch does.
        controller = Robolectric.buildActivity(NativeActivity.class).setup();
        activity = controller.get();
        // Whatever the activity started while launching is collected before the first command.
        afterCommand();
        for (String line; (line = readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            // A blank line trims to "" and splits to a single empty word; it gets no reply.
            if (words[0].isEmpty()) continue;
            if (words[0].equals("restart")) {
                // The app is closed before its data is copied, so anything it writes while
                // pausing, stopping or being destroyed is part of the copy.
                controller.pause().stop().destroy();
                Path device = Files.createTempDirectory("sudokupro-device");
                copy(RuntimeEnvironment.getApplication().getDataDir().toPath(), device);
                System.setProperty(RESTART, device.toString());
                System.out.println("restarting");
                // run returns here without the final destroy below, since the activity is already
                // destroyed.
                return;
            }
            try {
                System.out.println(execute(words));
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            // The reply is flushed before afterCommand so a reader waiting on it is not held up by
            // services run there.
            System.out.flush();
            afterCommand();
        }
        // End of input: the app is closed as Android closes it, and main stops because RESTART is
        // unset.
        controller.pause().stop().destroy();
    }

    /** A line of standard input, read a byte at a time so that a restarted run reads on from there. */
    private static String readLine() throws IOException {
        // The newline ends a line and is not kept; a carriage return before it stays, but run
        // trims it.
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = System.in.read()) != '\n'; line.write(b)) {
            // At end of input an unterminated last line is still returned; null comes only when
            // nothing is left. So "back" without a newline is run, and the next call ends the
            // loop.
            if (b < 0) return line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    /**
     * Copies a tree into another, creating folders as needed. Files.walk lists each directory
     * before its entries, so folders exist before their files are copied in. The root relativizes
     * to an empty path and resolves to to itself. Files already in to are replaced, and files only
     * in to stay.
     */
    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) Files.createDirectories(target);
                else Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Runs one command and returns its reply line. The first word picks the command and the rest
     * are its arguments; an unknown word is answered, not thrown.
     */
    private String execute(String[] w) throws Exception {
        switch (w[0]) {
            case "tap":
                float[] p = point(w, 1);
                touch(p[0], p[1], p[0], p[1], 0);
                return "tapped " + (int) p[0] + " " + (int) p[1];
            case "hold":
                float[] h = point(w, 1);
                // The hold lasts the long-press timeout plus 100 ms, so the long press is due
                // while the finger is still down.
                touch(h[0], h[1], h[0], h[1], ViewConfiguration.getLongPressTimeout() + 100);
                return "held " + (int) h[0] + " " + (int) h[1];
            case "swipe":
                float[] a = point(w, 1), b = point(w, 3);
                touch(a[0], a[1], b[0], b[1], 200);
                return "swiped";
            case "back":
                activity.onBackPressed();
                idle(50);
                return "back";
            case "wait":
                // Some views animate on their own threads by the wall clock.
                Thread.sleep(Long.parseLong(w[1]));
                // After sleeping by the wall clock, the main looper's clock is moved on by the
                // same time, so tasks it has posted run too.
                idle(Long.parseLong(w[1]));
                return "waited " + w[1];
            case "shot":
                return shot(w[1]);
            case "views":
                StringBuilder out = new StringBuilder();
                listViews(activity.getWindow().getDecorView(), out);
                return out.toString().trim();
            case "started":
                StringBuilder s = new StringBuilder();
                for (Intent intent : started) s.append(describe(intent)).append('\n');
                // Clearing here means a second started with nothing new answers "none".
                started.clear();
                return s.length() == 0 ? "none" : s.toString().trim();
            case "result":
                // Only "OK", in any case, delivers RESULT_OK; any other word cancels.
                return result("OK".equalsIgnoreCase(w[1]));
            case "toast":
                String toast = ShadowToast.getTextOfLatestToast();
                return toast == null ? "no toast" : toast;
            default:
                return "unknown command: " + w[0];
        }
    }

    /** A point given as X Y, or as the id name of a shown view (the centre of its visible rectangle). */
    private float[] point(String[] w, int at) {
        // Two words that start with a number are taken as coordinates, so "tap 120 300" gives
        // (120, 300). A lone number or any other word is looked up as a view id name.
        if (w.length > at + 1 && w[at].matches("-?\\d+(\\.\\d+)?")) {
            return new float[]{Float.parseFloat(w[at]), Float.parseFloat(w[at + 1])};
        }
        int id = activity.getResources().getIdentifier(w[at], "id", activity.getPackageName());
        View view = findShown(activity.getWindow().getDecorView(), id);
        Rect visible = new Rect();
        // An unknown name, a view that is not shown, or one scrolled wholly off screen all throw,
        // and the error is printed as the reply.
        if (view == null || !view.getGlobalVisibleRect(visible)) {
            throw new IllegalArgumentException("no shown view " + w[at]);
        }
        // For a visible rectangle [0,100][360,200] the point is (180, 150).
        return new float[]{visible.exactCenterX(), visible.exactCenterY()};
    }

    private View findShown(View view, int id) {
        // A view that is not VISIBLE hides its whole subtree, so an id inside a hidden parent is
        // not found.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched from last to first, so when two shown views share an id, the
            // one drawn on top wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Sends one gesture to the decor view: down, moves, then up at the end point, all with the
     * same down time. Event times are read from SystemClock after each idle, so they follow the
     * looper's clock.
     */
    private void touch(float x1, float y1, float x2, float y2, long millis) {
        View root = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // A gesture that ends where it began has no moves; any other gets 10 even steps. A 200 ms
        // swipe from (0,0) to (100,0) sends moves at x = 10, 20 … 100, idling 20 ms before each.
        int steps = (x1 == x2 && y1 == y2) ? 0 : 10;
        for (int i = 1; i <= steps; i++) {
            idle(millis / steps);
            float x = x1 + (x2 - x1) * i / steps, y = y1 + (y2 - y1) * i / steps;
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // With no moves the whole duration passes between down and up: 0 for a tap, past the
        // long-press timeout for a hold.
        if (steps == 0) idle(millis);
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, x2, y2, 0));
        // The 50 ms after the up let tasks posted on release run, such as a click.
        idle(50);
    }

    private void idle(long millis) {
        // Moves the main looper's clock on by millis and runs the tasks that fall due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Draws the whole window as it is now into a PNG file (the quality value does not matter for
     * PNG) and replies with the file name and size.
     */
    private String shot(String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "saved " + file + " " + bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    private void listViews(View view, StringBuilder out) {
        // Views that are not VISIBLE or have no size are skipped with all their children. Views
        // without an id are not listed, but their children are.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        if (view.getId() != View.NO_ID) {
            int[] l = new int[2];
            view.getLocationInWindow(l);
            // One line per view: id name, class, then [left,top][right,bottom] in window pixels. A
            // 100×50 view at (20,30) gives [20,30][120,80].
            out.append(name(view.getId())).append(' ').append(view.getClass().getSimpleName())
                    .append(" [").append(l[0]).append(',').append(l[1]).append("][")
                    .append(l[0] + view.getWidth()).append(',').append(l[1] + view.getHeight())
                    .append(']').append(state(view)).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) listViews(group.getChildAt(i), out);
        }
    }

    private String name(int id) {
        try {
            // Ids with no resource entry, such as generated ones, fall back to "#" and the id in
            // hex.
            return activity.getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return "#" + Integer.toHexString(id);
        }
    }

    /** What the view shows: its text, or whether it is on. */
    private String state(View view) {
        // TextView and its subclasses give their text in quotes.
        if (view instanceof TextView) return " \"" + ((TextView) view).getText() + "\"";
        // For other views, public no-argument getters are tried in this order, and the first that
        // exists and returns non-null decides. A Boolean shows as on or off, any other value in
        // quotes, and a getter that throws is passed over.
        for (String[] getter : new String[][]{{"getText", "text"}, {"isActive", "on"}, {"getState", "state"}}) {
            try {
                Object value = view.getClass().getMethod(getter[0]).invoke(view);
                if (value instanceof Boolean) return (Boolean) value ? " on" : " off";
                if (value != null) return " \"" + value + "\"";
            } catch (ReflectiveOperationException ignored) {
            }
        }
        // Then fields are looked for on the view's own class only (getDeclaredField does not
        // search superclasses). A field found decides even when null, giving for example
        // "selection=null". With no match the view has no state.
        for (String field : new String[]{"checked", "selection"}) {
            try {
                Field f = view.getClass().getDeclaredField(field);
                f.setAccessible(true);
                Object value = f.get(view);
                return value instanceof Boolean ? ((Boolean) value ? " on" : " off") : " " + field + "=" + value;
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return "";
    }

    private String result(boolean ok) {
        // Also the reply to a second result for the same request, since the request is used up
        // below.
        if (lastForResult == null) return "no activity started for a result";
        ShadowActivity.IntentForResult request = lastForResult;
        lastForResult = null;
        // The activity is paused while the result arrives and resumed after, the order in which
        // Android returns to an activity.
        controller.pause();
        shadowOf(activity).receiveResult(request.intent,
                ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, ok ? new Intent() : null);
        controller.resume();
        idle(50);
        return "result " + (ok ? "OK" : "CANCELED") + " for " + describe(request.intent);
    }

    /** What Android does between commands: records started activities and runs started services. */
    private void afterCommand() throws Exception {
        // Drains every start-for-result request since the last command; only the last one can be
        // answered.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            lastForResult = r;
        }
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) started.add(i);
        Application app = RuntimeEnvironment.getApplication();
        // The queue is polled until empty, so a service started by another service during this
        // loop is run too.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            runService(service);
        }
    }

    private void runService(Intent intent) throws Exception {
        // The intent must name a component whose class extends IntentService. An error here
        // escapes run's try and ends the run with a failure.
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        // Robolectric calls onHandleIntent at once on this thread: the command that started the
        // service answers when the service is done.
        Robolectric.buildIntentService(type.asSubclass(IntentService.class), intent)
                .create().startCommand(0, 1);
    }

    /**
     * Action (or "null"), data, component class, then each extra as key=value. An intent with no
     * action, component Foo and extra level=3 gives "null Foo level=3".
     */
    private static String describe(Intent intent) {
        StringBuilder s = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) s.append(' ').append(intent.getData());
        if (intent.getComponent() != null) s.append(' ').append(intent.getComponent().getClassName());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) s.append(' ').append(key).append('=').append(extras.get(key));
        }
        return s.toString();
    }
}
