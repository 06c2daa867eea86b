package app.difficulty;

import app.sudoku.grading.Difficulty;

import java.util.ArrayList;
import java.util.List;

public final class DifficultyLevels {

    public static final int TIMEOUT_SECONDS = 30;

    private static final List<Difficulty> difficulties = new ArrayList<>();

    /**
     * Each call appends to the shared static list and returns that list itself, so entries
     * accumulate across calls.
     */
    public static final List<Difficulty> getDifficulties() {
        for (int i = 1; i <= Difficulty.values().length; i++) {
            if (i != 1) {
                difficulties.add(Difficulty.values()[i-1]);
            } else {
                difficulties.add(Difficulty.values()[1]);
            }
        }
        return difficulties;
    }
}
