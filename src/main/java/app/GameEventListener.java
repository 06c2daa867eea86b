package app;

import app.prompt.LayoutSettingsPromptArgs;
import app.prompt.LeaderboardAssistsPromptArgs;
import app.prompt.SimplePromptArgs;

/**
 * Shows the prompts that the screens ask for.
 */
public interface GameEventListener {
    void showSimplePrompt(
            SimplePromptArgs args
    );

    void showLayoutSettingsPrompt(
            LayoutSettingsPromptArgs args
    );

    void showLeaderboardAssistsPrompt(LeaderboardAssistsPromptArgs args);

    /**
     * showInfoPrompt is the only callback here that receives no prompt arguments.
     */
    void showInfoPrompt();
}
