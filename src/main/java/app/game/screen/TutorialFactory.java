/*
 * Builds tutorial screen args from a puzzle string resource parsed into a SudokuBoard, with null
 * as the second value.
 */
package app.game.screen;

import android.content.Context;

import com.drarenex.sudokupro.R;

import app.sudoku.cell.SudokuBoard;

public final class TutorialFactory {
    public static final SudokuScreenArgs createArgs(Context context) {
        return new SudokuScreenArgs(SudokuBoard.parse(context.getString(R.string.controls_tutorial_sudoku)), null);
    }
}
