/*
 * Checks that one run of the generation service tops every difficulty pool up to 30 puzzles. The
 * test first inserts filler rows through the content provider so that each pool holds 30, except
 * EASY, which stays two short. It then calls onHandleIntent directly with a null intent and counts
 * each pool.
 */
package com.drarenex.sudokupro.service;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;

import app.sudoku.grading.Difficulty;
import app.sudoku.provider.SudokuContract;
import app.sudoku2.SudokuDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GenerationServiceTest {

    @Test
    public void refillsThePoolsThatAreShort() {
        Context context = RuntimeEnvironment.getApplication();
        // Fill every pool to 30 (the seeds count) but leave EASY two short.
        Difficulty[] pools = {Difficulty.VERY_EASY, Difficulty.EASY, Difficulty.MEDIUM,
                Difficulty.HARD, Difficulty.VERY_HARD};
        // The array position is written as the DIFFICULTY code, so the order VERY_EASY to
        // VERY_HARD is taken as codes 0 to 4.
        for (int code = 0; code < pools.length; code++) {
            int missing = 30 - SudokuDatabase.countByDifficulty(pools[code], context)
                    - (pools[code] == Difficulty.EASY ? 2 : 0);
            for (int i = 0; i < missing; i++) {
                ContentValues values = new ContentValues();
                // Each filler string differs, pairing the code with the row index.
                values.put(SudokuContract.SudokuEntry.SUDOKU_STRING, "filler " + code + " " + i);
                values.put(SudokuContract.SudokuEntry.DIFFICULTY, code);
                context.getContentResolver().insert(SudokuContract.SudokuEntry.CONTENT_URI, values);
            }
        }

        // The service runs synchronously on the test thread, so the counts below already reflect
        // its work.
        Robolectric.buildIntentService(GenerationService.class).get().onHandleIntent(null);

        for (Difficulty pool : pools) {
            assertEquals(30, SudokuDatabase.countByDifficulty(pool, context));
        }
    }
}
