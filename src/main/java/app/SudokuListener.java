package app;

import app.prompt.LeaderboardPromptArgs;

/**
 * Listens for changes of the sudoku.
 */
public interface SudokuListener {
    /**
     * Every change comes with the leaderboard prompt arguments for the listener.
     */
    void showLeaderboardPrompt(
            LeaderboardPromptArgs args
    );
}
