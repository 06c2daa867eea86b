/*
 * Holds one content URI: the app's content URI with the path segment isRemoveAd appended.
 */
package app.sudoku.adremoval;

import android.net.Uri;
import android.provider.BaseColumns;

import app.sudoku.AppContract;

public class AdRemovalContract implements BaseColumns {
    public static final Uri REMOVE_AD_URI = AppContract.CONTENT_URI.buildUpon()
            .appendPath("isRemoveAd").build();
}
