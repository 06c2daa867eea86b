/*
 * Tests the grid rules and the solving steps built on them: duplicate checks per row, column and
 * block, Grid index arithmetic, candidate filling and solving on a cell board, and difficulty
 * grading. The helpers build either a complete valid grid from a formula or an empty grid with two
 * 5s at chosen cells. Every test builds its own boards, so no state passes between tests.
 */
package app.sudoku2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.sudoku.cell.PencilSudokuCell;
import app.sudoku.cell.PlayableSudokuCell;
import app.sudoku.cell.SudokuBoard;
import app.sudoku.grading.BacktrackSolver;
import app.sudoku.grading.Difficulty;
import app.sudoku.grading.DifficultyGrader;
import app.sudoku.grading.PuzzleGenerator;
import app.sudoku.grading.SudokuSolver;

import java.util.Arrays;

import org.junit.Test;

public class RulesTest {

    /**
     * Builds a complete valid grid from (r*3 + r/3 + c) % 9 + 1. Each row shifts the one above by
     * 3, plus 1 more at each new band. Row 0 reads 1 to 9, row 1 starts at 4, and row 3 starts at
     * (9 + 1) % 9 + 1 = 2.
     */
    private static Sudoku solved() {
        Sudoku sudoku = new Sudoku();
        for (int r = 0; r < 9; r++)
            for (int c = 0; c < 9; c++)
                sudoku.setCellAt((r * 3 + r / 3 + c) % 9 + 1, r, c);
        return sudoku;
    }

    /**
     * An otherwise empty grid is valid here exactly when the two cells share no row, column or
     * block.
     */
    private static Sudoku withTwoFives(int row1, int col1, int row2, int col2) {
        Sudoku sudoku = new Sudoku();
        sudoku.setCellAt(5, row1, col1);
        sudoku.setCellAt(5, row2, col2);
        return sudoku;
    }

    @Test
    public void rowColumnAndBlockEachRejectADuplicate() {
        assertFalse(withTwoFives(0, 0, 0, 8).isValid());
        assertFalse(withTwoFives(0, 0, 8, 0).isValid());
        assertFalse(withTwoFives(0, 0, 2, 2).isValid());
        // (6,7) and (8,8) both lie in block 8, so the check at (7,8), inside that block, fails.
        // The check at (0,0) in block 0 sees no clash.
        assertFalse(withTwoFives(6, 7, 8, 8).isValidAt(7, 8));
        assertTrue(withTwoFives(6, 7, 8, 8).isValidAt(0, 0));
        // (0,0) and (4,4) are in blocks 0 and 4 with different rows and columns. (3,2) in block 3
        // and (0,3) in block 1 likewise share nothing.
        assertTrue(withTwoFives(0, 0, 4, 4).isValid());
        assertTrue(withTwoFives(3, 2, 0, 3).isValid());

        Sudoku full = solved();
        assertTrue(full.isSolved());
        // setCell takes the value first and the flat index second, so this writes 0 into cell 80.
        // The grid stays valid but no longer counts as solved.
        full.setCell(0, 80);
        assertTrue(full.isValid());
        assertFalse(full.isSolved());
    }

    @Test
    public void indicesMapToTheirRowColumnAndBlock() {
        // 40 is row 4, column 4, block (4/3)*3 + 4/3 = 4. 26 is row 2, column 8, block 2. 57 is
        // row 6, column 3, block 2*3 + 1 = 7.
        assertEquals(4, Grid.blockIndexOf(40));
        assertEquals(2, Grid.blockIndexOf(26));
        assertEquals(7, Grid.blockIndexOf(57));
        // A flat index is row*9 + col: 2*9 + 5 = 23.
        assertEquals(23, Grid.indexOf(2, 5));
        Grid<Integer> grid = new Grid<>();
        // Each cell holds its own index, so the lists returned below show exactly which indices a
        // block, column or row covers.
        for (int i = 0; i < 81; i++) grid.setCell(i, i);
        // Block 5 spans rows 3 to 5 and columns 6 to 8, three runs of three starting at 33, 42 and
        // 51.
        assertEquals(Arrays.asList(33, 34, 35, 42, 43, 44, 51, 52, 53), grid.getBlock(5));
        // The block map has one entry per block cell, and its keys include every value of the
        // block list.
        assertEquals(grid.getBlock(5).size(), grid.getBlockMap(5).size());
        assertTrue(grid.getBlockMap(5).keySet().containsAll(grid.getBlock(5)));
        assertEquals(Arrays.asList(7, 16, 25, 34, 43, 52, 61, 70, 79), grid.getColumn(7));
        assertEquals(Arrays.asList(18, 19, 20, 21, 22, 23, 24, 25, 26), grid.getRow(2));
    }

    @Test
    public void candidatesLeaveOutEveryPeerValue() {
        Sudoku puzzle = solved();
        // Cells 0, 1 and 9 are row 0 columns 0 and 1, and row 1 column 0.
        puzzle.setCell(0, 0);
        puzzle.setCell(0, 1);
        puzzle.setCell(0, 9);
        SudokuBoard board = PuzzleGenerator.toCellBoard(puzzle);
        SudokuSolver.fillAllCandidates(board);
        // Row 0 lacks 1 and 2; column 0 lacks 1 and 4; block 0 lacks 1, 2 and 4.
        assertEquals(Arrays.asList(1), ((PencilSudokuCell) board.getCell(0)).getMarks());
        assertEquals(Arrays.asList(2), ((PencilSudokuCell) board.getCell(1)).getMarks());
        assertEquals(Arrays.asList(4), ((PencilSudokuCell) board.getCell(9)).getMarks());

        // Each emptied cell has a single candidate, so solving until stuck completes the board and
        // puts 1 back at cell 0.
        assertTrue(SudokuSolver.solveUntilStuck(board));
        assertTrue(board.isSolved());
        assertEquals(Integer.valueOf(1), ((PlayableSudokuCell) board.getCell(0)).getValue());
    }

    @Test
    public void gradingFollowsTheSolvingStageAndTheGivenCount() {
        Sudoku generated = PuzzleGenerator.newEmptySudoku();
        Sudoku puzzle = generated.copy();
        // Empties indices 0, 10, ..., 80, the main diagonal: index 10*k is row k, column k, giving
        // one cell per row and column.
        for (int i = 0; i < 81; i += 10) puzzle.setCell(0, i);
        assertTrue(BacktrackSolver.hasUniqueSolution(puzzle));
        assertEquals(Difficulty.EASY, DifficultyGrader.rateBySolving(puzzle));
        // With only nine cells empty, the empty-cell rating and the combined rate give NONE, even
        // though solving alone rates the puzzle EASY.
        assertEquals(Difficulty.NONE, DifficultyGrader.rateByEmptyCells(puzzle));
        assertEquals(Difficulty.NONE, DifficultyGrader.rate(puzzle));
        // In both pairs shown, combineRatings gives the harder of its two ratings.
        assertEquals(Difficulty.VERY_HARD,
                DifficultyGrader.combineRatings(Difficulty.HARD, Difficulty.VERY_HARD));
        assertEquals(Difficulty.TOO_HARD,
                DifficultyGrader.combineRatings(Difficulty.EASY, Difficulty.TOO_HARD));
    }
}
