package app.sudoku2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import app.sudoku.provider.SudokuContract;
import app.sudoku.cell.SudokuBoard;
import app.sudoku.grading.Difficulty;

import com.drarenex.sudokupro.service.GenerationService;

import java.security.InvalidParameterException;

/**
 * This class is responsible for the interaction between the database and the app.
 *
 * Sudokus are stored per difficulty and consumed when loaded; every load
 * starts the generation service.
 */
public class SudokuDatabase {

    private static String TAG = "SudokuDatabase";

    /*
     * STORAGE AND LOADING
     */

    /**
     * Deletes sudoku resource based on the string.
     */
    private static void deleteByString(String sudokuString, Context context) {
        // Deletes every row with this exact string, whatever its difficulty.
        ContentResolver resolver = context.getContentResolver();
        resolver.delete(
                getContentUri(),
                "sudoku_string = ?",
                new String[] {sudokuString});
    }

    /**
     * Returns count of sudokus for the corresponding difficulty.
     */
    public static int countByDifficulty(Difficulty difficulty, Context context) {

        int diff = difficultyCode(difficulty);
        ContentResolver resolver = context.getContentResolver();
        Cursor c = resolver.query(
                getContentUri(),
                null,
                "difficulty = ?",
                new String[] {
                        String.valueOf(diff)},
                null);

        int count = c.getCount();
        c.close();
        return count;
    }

    // Maps difficulty ordinals 1 to 6 to the stored codes 0 to 5.
    private static int difficultyCode(Difficulty difficulty) {
        switch (difficulty.ordinal()) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            default:
                throw new InvalidParameterException("Difficulty not present.");
        }
    }

    /**
     * Random number from min to max, both inclusive.
     */
    private static int randomInRange(int min, int max) {
        if (max < min) {
            throw new IllegalArgumentException("Max must be greater than min. " +
                    "max = " + max + " min: " + min);
        }
        // Math.random is below 1, so the result never exceeds max, e.g. min 0, max 4 gives 0 to 4.
        return (int) (Math.random() * (max - min + 1)) + min;
    }

    private static Uri getContentUri() {
        return SudokuContract.SudokuEntry.CONTENT_URI;
    }

    /**
     * Stores sudoku in the corresponding database.
     */
    public static void save(SudokuBoard sudoku,
                            Difficulty difficulty,
                            Context context) {
        if (sudoku == null) {
            throw new InvalidParameterException("Sudoku parameter is null.");
        }
        // The stored form is toString, which load reads back with SudokuBoard.parse; both must
        // agree.
        String sudokuString = sudoku.toString();
        int diff = difficultyCode(difficulty);

        ContentValues values = new ContentValues();
        values.put("sudoku_string", sudokuString);
        values.put("difficulty", diff);

        try {
            context.getContentResolver().insert(getContentUri(), values);
        } catch (SQLException e) {

        }
    }

    private static void startGenerationService(Context context) {
        // start database filler service
        Intent gen = new Intent(context, GenerationService.class);
        context.startService(gen);
    }

    /**
     * Retrieves random Sudoku of corresponding difficulty and removes it from the database.
     * @return null if none is stored for the difficulty
     */
    public static SudokuBoard load(Difficulty difficulty,
                              Context context) {

        int diff = difficultyCode(difficulty);

        ContentResolver resolver = context.getContentResolver();

        Cursor c = resolver.query(
                getContentUri(),
                null,
                "difficulty = ?",
                new String[] {
                        String.valueOf(diff)},
                null);

        int count = c.getCount();
        // Returns here with no row for this code, once the generation service is started to refill
        // the store.
        if (count == 0) {
            c.close();
            startGenerationService(context);
            return null;
        }

        // Picks a uniformly random row among those of this difficulty.
        c.moveToPosition(randomInRange(0, count-1));
        String sudokuString = c.getString(c.getColumnIndex("sudoku_string"));
        // The cursor is closed before any delete or recursive load, so only one is open at a time.
        c.close();

        SudokuBoard sudoku;

        // An unparseable entry is deleted and another one is loaded instead.
        try {
            sudoku = SudokuBoard.parse(sudokuString);
            deleteByString(sudokuString, context);

        } catch (InvalidParameterException e) {
            // Deleting first shrinks the stored set, so the recursive load ends once it finds a
            // parseable entry or none remain.
            deleteByString(sudokuString, context);
            sudoku = SudokuDatabase.load(difficulty, context);
        }

        // Runs once per load call, including each recursive call after an unparseable entry.
        startGenerationService(context);
        return sudoku;
    }
}
