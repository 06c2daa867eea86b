package app;

import app.prompt.LayoutSettingsPromptArgs;
import app.prompt.LeaderboardAssistsPromptArgs;
import app.prompt.SimplePromptArgs;

/**
 * Listens for the player's actions in the sudoku game.
 */
public interface GameEventListener {
    void onCellSelected(
            SimplePromptArgs args
    );

    void onGameOver(
            LayoutSettingsPromptArgs args
    );

    void onGameStarted(LeaderboardAssistsPromptArgs args);

    /**
     * onReset is the only callback here that receives no prompt arguments.
     */
    void onReset();
}
