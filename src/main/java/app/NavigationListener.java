package app;

import app.sudoku.cell.SudokuBoard;

/**
 * The interface that makes it easier to navigate between main menu, sudoku, settings, etc screens.
 */
public interface NavigationListener {
    /**
     * Declared to throw Throwable, so every caller must handle or propagate it.
     */
    void navigateTo(Screen screen) throws Throwable;

    void playSudoku(SudokuBoard board);
}
