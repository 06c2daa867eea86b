/*
 * Serves the tables of SudokuDatabaseHelper through a ContentProvider. Each table's path maps to
 * its index in TABLES, and that index picks both the table for query, insert, update and delete
 * and the MIME type from TYPES. Each call passes its selection, values and sort order straight to
 * the helper's database. A URI with any other path is rejected before the database is touched.
 */
package app.sudoku.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import app.db.unfinished.UnfinishedContract;
import app.sudoku.AppContract;
import app.sudoku.SudokuDatabaseHelper;
import app.sudoku.themedb.ThemeContract;
import app.sudoku.times.SudokuTimeContract;

/**
 * Serves the tables of SudokuDatabaseHelper under AppContract's authority, one path a table:
 * sudoku, unfinished, times and theme.
 */
public class SudokuProvider extends ContentProvider {

    /**
     * Parallel to TYPES: the match code indexes both, so the two arrays must list the tables in
     * the same order.
     */
    private static final String[] TABLES = {
            SudokuContract.SudokuEntry.TABLE_NAME,
            UnfinishedContract.tableName,
            SudokuTimeContract.TABLE_NAME,
            ThemeContract.TABLE_NAME
    };

    private static final String[] TYPES = {
            SudokuContract.SudokuEntry.CONTENT_TYPE,
            UnfinishedContract.UnfinishedEntry.contentDirType,
            SudokuTimeContract.CONTENT_TYPE,
            ThemeContract.CONTENT_TYPE
    };

    /**
     * Code i stands for the i-th table; a URI whose path is the times table's name matches 2,
     * which selects TABLES[2] and TYPES[2].
     */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (int i = 0; i < TABLES.length; i++) {
            // Paths are matched exactly, so a row path such as the sudoku table name followed by
            // "/5" has no pattern and is rejected.
            MATCHER.addURI(AppContract.PACKAGE_NAME, TABLES[i], i);
        }
    }

    /**
     * Created in onCreate; every operation gets its database from it.
     */
    private SudokuDatabaseHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SudokuDatabaseHelper(getContext());
        return true;
    }

    /**
     * Turns an unknown URI into an IllegalArgumentException, so no index outside the arrays is
     * ever used.
     */
    private static int match(Uri uri) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        return match;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // No grouping or having clause is passed; the caller's selection and sort order go
        // straight through.
        return helper.getReadableDatabase().query(TABLES[match(uri)], projection, selection,
                selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // Each path maps to one type, the table type listed in TYPES.
        return TYPES[match(uri)];
    }

    /**
     * Returns the URI of the new row, or throws an SQLException when it can't be inserted.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insertOrThrow(TABLES[match(uri)], null, values);
        // The row id is appended to the table URI the caller passed in.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A null selection deletes every row of the table; the count deleted is returned.
        return helper.getWritableDatabase().delete(TABLES[match(uri)], selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the number of rows changed; a null selection updates every row.
        return helper.getWritableDatabase().update(TABLES[match(uri)], values, selection,
                selectionArgs);
    }
}
