package data.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.drarenex.sudokupro.R;

/**
 * Keeps the persisted data related to one text ad.
 */
public final class TextAdTracker {
    /**
     * Preference keys are built by formatting adKey into resource format strings, so each ad key
     * gets its own entries.
     */
    public AdListener listener;

    private String adKey;
    private String adName;
    private Context appContext;

    /**
     * context supplies both the resource strings and the preferences file.
     */
    public TextAdTracker(AdListener listener, String adKey, String adName, Context context) {
        this.adKey = adKey;
        this.adName = adName;
        this.appContext = context;

        this.listener = listener;
    }

    private final String getInteractedText() {
        String formatString = appContext
                .getString(R.string.text_ad_interacted_format);
        Object[] formatArgs = {adKey};

        return String.format(formatString, formatArgs);
    }

    private final SharedPreferences getPreferences() {
        String fileKey = appContext
                .getString(R.string.ad_data_file_key);

        // All trackers share one private preferences file, and only the keys differ from one ad to
        // another.
        return appContext
                .getSharedPreferences(fileKey, Context.MODE_PRIVATE);
    }

    private final String getShownCountKey() {
        String formatString = appContext
                .getString(R.string.text_ad_shown_count_format);
        Object[] formatArgs = {adKey};

        return String.format(formatString, formatArgs);
    }

    /**
     * @return Whether this classes' associated ad was interacted at before.
     */
    public final boolean wasInteracted() {
        String key = this.getInteractedText();
        boolean defaultValue = false;

        SharedPreferences preferences = this.getPreferences();

        // Returns false until setInteracted has stored a value for this ad.
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * @return The key identifying this ad.
     */
    public final String getKey() {
        return this.adKey;
    }

    public final String getName() {
        return this.adName;
    }

    /**
     * @return The number of times this classes associated ad has been
     * shown over history.
     */
    public final int getShownCount() {
        String key = this.getShownCountKey();
        int defaultValue = 0;

        SharedPreferences preferences = this.getPreferences();

        return preferences.getInt(key, defaultValue);
    }

    /**
     * Increase the value returned by {@link #getShownCount()}.
     */
    public final void incrementShownCount() {
        // A missing count reads as 0, so the first increment stores 1.
        int previousShownCount = this.getShownCount();
        int newShownCount = previousShownCount + 1;

        this.setShownCount(newShownCount);
    }

    /**
     * Sets the value returned by {@link #wasInteracted()}.
     */
    public final void setInteracted(boolean value) {
        String key = this.getInteractedText();

        SharedPreferences preferences = this.getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so
        // wasInteracted sees the new value immediately.
        editor.apply();
    }

    /**
     * Sets {@link #getShownCount()} to the specified shown count.
     */
    public final void setShownCount(int shownCount) {
        String key = this.getShownCountKey();

        SharedPreferences preferences = this.getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, shownCount);
        // As with setInteracted, getShownCount returns the new value right after this call.
        editor.apply();
    }

    /**
     * Uses the context passed in rather than the stored one, and shows the text for the short
     * toast duration.
     */
    public void showToast(Context context, String toast) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT)
                .show();
    }
}
