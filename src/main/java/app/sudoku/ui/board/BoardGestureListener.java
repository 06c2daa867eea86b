package app.sudoku.ui.board;

import android.view.MotionEvent;

import com.drarenex.sudokupro.view.sudokuboard.SudokuBoardView;

import app.game.core.view.ViewGestures;

/**
 * Forwards touches to the board: a tap selects a cell (the board tells a double tap itself) and a
 * long press reports the cell held.
 */
public class BoardGestureListener extends ViewGestures {

    private final SudokuBoardView board;

    public BoardGestureListener(SudokuBoardView board) {
        this.board = board;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        board.handleTap(e.getX(), e.getY());
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        board.notifyCellLongPressed(e.getX(), e.getY());
    }
}
