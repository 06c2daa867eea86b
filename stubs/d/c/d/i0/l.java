package d.c.d.i0;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config: the values are the defaults of the XML resource given to
 * setDefaults (entries of key and value); nothing is fetched, so fetchAndActivate completes at
 * once.
 */
public class l {

    private static l instance;

    private final Map<String, String> values = new HashMap<>();

    private l() {}

    /** getInstance */
    public static synchronized l k() {
        if (instance == null) instance = new l();
        return instance;
    }

    /** setConfigSettings */
    public void B(r settings) {}

    /** setDefaults from an XML resource of the application */
    public void C(int xmlResourceId) {
        Map<String, String> defaults = new HashMap<>();
        try (XmlResourceParser parser = application().getResources().getXml(xmlResourceId)) {
            String tag = null, key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
                 event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    defaults.put(key, parser.getText().trim());
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable defaults resource " + xmlResourceId, e);
        }
        synchronized (values) {
            values.putAll(defaults);
        }
    }

    /** fetchAndActivate */
    public Task<Boolean> f() {
        // Always resolves to true without fetching, whereas Firebase reports whether fetched
        // values were activated.
        return Tasks.forResult(true);
    }

    /** getBoolean */
    public boolean h(String key) {
        // Only "true", in any case, gives true here, whereas Firebase also takes values such as
        // "1", "yes" and "on".
        return Boolean.parseBoolean(o(key));
    }

    /** getString */
    public String o(String key) {
        synchronized (values) {
            String value = values.get(key);
            return value == null ? "" : value;
        }
    }

    private static Context application() throws ReflectiveOperationException {
        return (Context) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null);
    }
}
