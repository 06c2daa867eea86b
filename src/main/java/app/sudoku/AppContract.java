package app.sudoku;

import android.net.Uri;

/**
 * Holds constants identifying this app's data.
 */
public class AppContract {
    /**
     * The package name of this app.
     */
    public static final String PACKAGE_NAME = "com.example.sudokupro";

    /**
     * The base content URI of this app.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + PACKAGE_NAME);
}
