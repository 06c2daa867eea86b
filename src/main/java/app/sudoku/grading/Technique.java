/*
 * Abstract base for house-level techniques: solveWithTechnique calls applyExclusion on each row,
 * column and block map and falls back to applyPlacement.
 */
package app.sudoku.grading;

import app.sudoku.cell.SudokuBoard;
import java.util.Map;

public abstract class Technique {

    public abstract boolean applyPlacement(Map theCells, SudokuBoard theBoard);

    public abstract boolean applyExclusion(Map theCells, SudokuBoard theBoard);

    private Technique() {}

    public Technique(SudokuSolver theSolver) {
        this();
    }
}
