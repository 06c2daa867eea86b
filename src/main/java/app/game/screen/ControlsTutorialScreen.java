/*
 * A tutorial game screen that starts from a fixed puzzle built by TutorialFactory. Once its layout
 * is inflated, it picks up the tutorial title and game view and registers the title for theming.
 */
package app.game.screen;

import android.view.View;

import com.drarenex.sudokupro.R;
import com.drarenex.sudokupro.view.text.TextView;

import app.sudoku.theme.Theme;

public final class ControlsTutorialScreen extends SudokuGameScreen {

    private TextView titleView;
    private View gameView;
    private final int layoutId = R.layout.controls_tutorial;

    public ControlsTutorialScreen(ActivityArgs args, Theme theme) {
        super(args, TutorialFactory.createArgs(args.getContext()), theme);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        View titleViewRef = findViewById(R.id.controls_tutorial_title);
        View skeleton;
        // The title lookup guards the rest: if the inflated layout lacks that view, neither field
        // is set and nothing is added for theming.
        if (titleViewRef != null) {
            this.titleView = (TextView) titleViewRef;

            skeleton = findViewById(R.id.game_view);
            this.gameView = skeleton;

            addThemeables(titleView);
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
