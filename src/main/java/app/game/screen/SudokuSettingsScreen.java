/*
 * A game screen that lets the player tune the board's width, height and vertical position through
 * a SettingsDialog prompt. Its logging and saving hooks are emptied, so a board played here leaves
 * no record. Slider progress from 0 to 1 maps linearly from the minimum size in the dimension
 * resources to the measured size of the UI bounds. The width, height and position callbacks
 * preview each change live through ConstraintSet, and onApply stores the values in LayoutPrefs.
 * measureBoard must run before any progress conversion, because all four bounds start at 0.
 * Position is stored inverted, as the board's vertical bias.
 */
package app.game.screen;

import android.os.Handler;
import android.view.ViewGroup;

import com.drarenex.sudokupro.R;

import androidx.constraintlayout.widget.ConstraintSet;

import app.Screen;
import app.prompt.LayoutSettingsPromptArgs;
import app.prompt.SettingsDialog;
import app.sudoku.cell.SudokuBoard;
import app.sudoku.grading.Difficulty;
import app.sudoku.layout.LayoutPrefs;
import app.sudoku.theme.Theme;

public final class SudokuSettingsScreen extends SudokuGameScreen  implements SettingsDialog.SettingsListener  {

   private boolean boardFitted;
   private final int layoutId;
   private int fullWidth;
   private int fullHeight;
   private int minHeight;
   private int minWidth;

   public SudokuSettingsScreen(ActivityArgs activityArgs, SudokuScreenArgs sudokuActivityArgs, Theme theme) {
      super(activityArgs, sudokuActivityArgs, theme);
      this.layoutId = R.layout.sudoku_layout_settings;
   }

   /**
    * Linear from minHeight to fullHeight, truncated: with min 600, full 1000 and progress 0.5, the
    * result is 600 + (int) 200.0 = 800. Progress outside 0 to 1 extrapolates beyond the bounds.
    */
   private final int heightForProgress(float progress) {
      return this.minHeight + (int)((float)(this.fullHeight - this.minHeight) * progress);
   }

   private final int widthForProgress(float progress) {
      return this.minWidth + (int)((float)(this.fullWidth - this.minWidth) * progress);
   }

   @Override
   public void onCreate() {
      this.navigate(Screen.SETTINGS);
   }

   @Override
   public int getLayoutId() {
      return this.layoutId;
   }

   /**
    * The board starts as a new game through the presenter, and the three hooks below do nothing,
    * so play on this screen is neither logged nor saved.
    */
   @Override
   public void loadSudoku(SudokuBoard newSudoku) {
      this.getPresenter().startNewGame(newSudoku);
   }

   @Override
   public void logGameResumed(Difficulty gameDifficulty) {
   }

   @Override
   public void logNewGameStarted(Difficulty gameDifficulty, boolean difficultyFromLastGame) {
   }

   @Override
   public void saveCurrentGame() {
   }

   /**
    * The no-argument Handler binds to the calling thread's looper; 150 ms after the prompt closes,
    * onCreate runs again and navigates to the settings screen.
    */
   @Override
   public void onDismissed() {
      (new Handler()).postDelayed(new Runnable() {
         @Override
         public final void run() {
            SudokuSettingsScreen.this.onCreate();
         }
      }, 150L);
   }

   @Override
   public void onApply(float widthProgress, float heightProgress, float dimProgress) {
      // Sizes are stored in pixels, and the position is stored as 1 - progress, so a position of
      // 0.3 is saved as a bias of 0.7.
      LayoutPrefs.setWidth(this.getActivity(), this.widthForProgress(widthProgress));
      LayoutPrefs.setHeight(this.getActivity(), this.heightForProgress(heightProgress));
      LayoutPrefs.setBoardBias(this.getActivity(), this.invertProgress(dimProgress));
   }

   @Override
   public void onWidthChanged(float widthProgress) {
      // ConstraintSet.clone needs the UI bounds layout to be a ConstraintLayout that contains
      // root_constraint_layout; only the width is changed, and the other constraints are copied
      // back as they were.
      int width = this.widthForProgress(widthProgress);
      ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.clone(this.getUiBoundsLayout());
      constraintSet.constrainWidth(R.id.root_constraint_layout, width);
      constraintSet.applyTo(this.getUiBoundsLayout());
   }

   @Override
   public void onHeightChanged(float heightProgress) {
      int height = this.heightForProgress(heightProgress);
      ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.clone(this.getUiBoundsLayout());
      constraintSet.constrainHeight(R.id.root_constraint_layout, height);
      constraintSet.applyTo(this.getUiBoundsLayout());
   }

   public final float getDimProgress() {
      // A missing bias counts as 0.5, giving 0.5; a stored bias of 0.7 gives 0.3, which is the
      // inverse of what onApply writes.
      Float boardBias = LayoutPrefs.getBoardBias(this.getActivity());
      return 1.0F - (boardBias != null ? boardBias : 0.5F);
   }

   public final float getHeightProgress() {
      Integer height = LayoutPrefs.getHeight(this.getActivity());
      // A missing height counts as minHeight, giving 0. A stored 800 px with min 600 and full 1000
      // gives 0.5. When fullHeight equals minHeight the float division yields NaN instead of
      // throwing.
      return (float)((height != null ? height : this.minHeight) - this.minHeight) / (float)(this.fullHeight - this.minHeight);
   }

   public final float getWidthProgress() {
      Integer width = LayoutPrefs.getWidth(this.getActivity());
      return (float)((width != null ? width : this.minWidth) - this.minWidth) / (float)(this.fullWidth - this.minWidth);
   }

   @Override
   public boolean isFullscreen() {
      return this.boardFitted;
   }

   @Override
   public void onFadeInEnd() {
      super.onFadeInEnd();
      (new Handler()).postDelayed(new Runnable() {
         @Override
         public final void run() {
            SudokuSettingsScreen.this.measureBoard();
         }
      }, 1L);
      this.measureBoard();
      Handler handler = new Handler();
      handler.postDelayed(new Runnable() {
         @Override
         public final void run() {
            SudokuSettingsScreen.this.showPrompt(new LayoutSettingsPromptArgs(SudokuSettingsScreen.this, SudokuSettingsScreen.this.getWidthProgress(), SudokuSettingsScreen.this.getHeightProgress(), SudokuSettingsScreen.this.getDimProgress(), SudokuSettingsScreen.this.isWidthLarger(), SudokuSettingsScreen.this.isHeightLarger(), SudokuSettingsScreen.this.canScroll()));
         }
      }, 300L);
   }

   @Override
   public void onPositionChanged(float progress) {
      ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.clone(this.getRootLayout());
      // This acts on the root layout, not the UI bounds. ConstraintLayout bias runs from 0 at the
      // top to 1 at the bottom, so progress 1 moves the board to the top and progress 0 to the
      // bottom.
      constraintSet.setVerticalBias(R.id.sudoku_board_view, this.invertProgress(progress));
      constraintSet.applyTo(this.getRootLayout());
   }

   public final boolean isHeightLarger() {
      return this.fullHeight > this.minHeight;
   }

   public final boolean canScroll() {
      // True when either dimension has room above its minimum, or when the full width is no more
      // than the board view's current height.
      return this.isWidthLarger() || this.isHeightLarger() || this.fullWidth <= this.getBoardView().getHeight();
   }

   public final boolean isWidthLarger() {
      return this.fullWidth > this.minWidth;
   }

   public final void measureBoard() {
      // Minimums come from dimension resources in pixels. The full sizes are the UI bounds'
      // current size, so before layout they read 0.
      this.minWidth = this.getActivity().getResources().getDimensionPixelSize(R.dimen.min_sudoku_width);
      this.minHeight = this.getActivity().getResources().getDimensionPixelSize(R.dimen.min_sudoku_height);
      ViewGroup uiBounds = this.getUiBoundsLayout();
      this.fullWidth = uiBounds.getWidth();
      this.fullHeight = uiBounds.getHeight();
   }

   private final float invertProgress(float progress) {
      return 1.0F - progress;
   }
}
