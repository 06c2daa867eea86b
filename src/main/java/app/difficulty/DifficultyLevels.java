package app.difficulty;

import app.sudoku.grading.Difficulty;

import java.util.ArrayList;
import java.util.List;

public final class DifficultyLevels {

    public static final int TIMEOUT_SECONDS = 30;

    /**
     * The difficulties of the puzzle pools, VERY_EASY to VERY_HARD, each once, in a new list on
     * every call.
     */
    public static final List<Difficulty> getDifficulties() {
        List<Difficulty> difficulties = new ArrayList<>();
        for (int i = 1; i <= Difficulty.values().length - 2; i++) {
            difficulties.add(Difficulty.values()[i]);
        }
        return difficulties;
    }
}
