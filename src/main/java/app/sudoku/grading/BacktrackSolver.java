/*
 * Finds completions of a 9x9 Sudoku by depth-first backtracking, and offers a logic-first solve
 * that passes any leftover cells to the same search. The public entry points build a stack of
 * empty cell indices and then recurse. Each level pops one cell, tries digits 1 to 9 in it, and
 * abandons a branch as soon as the board check fails. A static call counter is bumped on every
 * recursive visit that passes the check and is shared across all searches. PuzzleReducer resets
 * and reads it to bound its work.
 */
package app.sudoku.grading;

import app.sudoku2.Sudoku;
import app.sudoku.cell.SudokuBoard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EmptyStackException;
import java.util.List;
import java.util.Stack;

public class BacktrackSolver
{

	private static final int[] DIGITS = { 1, 2, 3, 4, 5, 6, 7, 8, 9 };
	@SuppressWarnings("unused")
	private static final String CLASS_NAME = BacktrackSolver.class.getSimpleName();

	public static int getCallCount()
	{
		return callCount;
	}

	/**
	 * Incremented by collectSolutions and findSolution on each visit that passes isOpenCell, and
	 * cleared only by resetCallCount.
	 */
	private static int callCount = 0;

	/**
	 * Pushes indices in ascending order, so pops come from the highest index down: empties at 3,
	 * 10 and 77 are filled 77 first. Null and 0 both count as empty.
	 */
	private static Stack<Integer> emptyCellStack(Sudoku sudoku)
	{
		Stack<Integer> cells = new Stack<>();
		Integer value;
		for (int i = 0; i < 81; i++)
		{
			value = sudoku.getCell(i);
			boolean empty = value == null || value == 0;
			if (empty) cells.add(i);
		}
		return cells;
	}

	public static List<Sudoku> solutions(Sudoku sudoku)
	{
		// A board that is already full is returned as its own single solution, without a search.
		if (sudoku.isSolved()) return Arrays.asList(sudoku);
		List<Sudoku> solutions = new ArrayList<>();
		Stack<Integer> cells = emptyCellStack(sudoku);
		// -1 tells isOpenCell to check the whole board rather than one cell.
		collectSolutions(sudoku, solutions, -1, cells);
		return solutions;
	}

	public static boolean hasUniqueSolution(Sudoku sudoku)
	{
		if (sudoku == null) return false;
		List<Sudoku> solutions = solutions(sudoku);
		// Every solution is enumerated before counting, so a puzzle with many completions costs a
		// full search.
		return solutions.size() == 1;
	}

	public static boolean isSolvable(Sudoku sudoku)
	{
		return isSolvableFrom(sudoku, -1);
	}

	public static boolean isSolvableFrom(Sudoku sudoku, int cell)
	{
		if (sudoku.isSolved()) return true;
		Stack<Integer> empties = emptyCellStack(sudoku);
		// The given cell is the index for the first isOpenCell check; -1 checks the whole board.
		return findSolution(sudoku, cell, empties);
	}

	public static boolean solveWithLogic(Sudoku sudoku)
	{
		return solveWithLogicFrom(sudoku, -1);
	}

	public static boolean solveWithLogicFrom(Sudoku sudoku, int cellIdx)
	{
		// Returns false when the starting check fails, before any conversion is done.
		if (!isOpenCell(sudoku, cellIdx)) return false;
		SudokuBoard cellBoard = PuzzleGenerator.toCellBoard(sudoku);
		SudokuSolver.solveWithBoxLocking(cellBoard);
		if (cellBoard.isSolved())
			return true;
		SudokuSolver.fillAllCandidates(cellBoard);
		// Apply the logical techniques until they make no more progress.
		boolean simplifying;
		do {
			simplifying = SudokuSolver.applyLockedCandidatesToAll(cellBoard);
			if (SudokuSolver.solveUntilStuck(cellBoard)) simplifying = true;
		} while (simplifying);
		if (cellBoard.isSolved())
			return true;
		// Fall back to backtracking on what is left.
		sudoku = PuzzleGenerator.toSudoku(cellBoard);
		// The reassigned parameter only rebinds the local reference; the backtrack runs on a fresh
		// Sudoku built from the partly solved cell board.
		return isSolvable(sudoku);
	}

	private static boolean isOpenCell(Sudoku sudoku, int cellIdx)
	{
		// -1 means the whole board is checked, and any other index delegates to the Sudoku's
		// per-cell check. A failure prunes the branch.
		if (cellIdx != -1) return sudoku.isValidCellIndex(cellIdx);
		else return sudoku.isValid();
	}

	private static void collectSolutions(Sudoku sudoku, List solutions, int cellIdx, Stack<Integer> empty)
	{
		if (!isOpenCell(sudoku, cellIdx)) return;
		callCount++;
		try {
			// An empty stack throws here, which signals that every empty cell holds a digit that
			// passed the checks; the catch records the board as a solution.
			int cell = empty.pop();
			for (int i = 0; i < DIGITS.length; i++)
			{
				sudoku.setCell(DIGITS[i], cell);
				collectSolutions(sudoku, solutions, cell, empty);
			}
			// Clearing the cell and pushing it back restores the board and stack for the caller's
			// next digit.
			sudoku.setCell(null, cell);
			empty.add(cell);
		} catch (EmptyStackException e) {
			// Copied because the rest of the search keeps mutating the board.
			Sudoku solution = sudoku.copy();
			solutions.add(solution);
		}
	}

	private static boolean findSolution(Sudoku sudoku, int cellIdx, Stack<Integer> empty)
	{
		if (!isOpenCell(sudoku, cellIdx)) return false;
		callCount++;
		try {
			int cell = empty.pop();
			for (int i = 0; i < DIGITS.length; i++)
			{
				sudoku.setCell(DIGITS[i], cell);
				if (findSolution(sudoku, cell, empty))
				{
					// The cell is cleared even on success, so the board returns to the caller's
					// state. The stack is not refilled, and isSolvableFrom builds a new one per
					// call.
					sudoku.setCell(null, cell);
					return true;
				}
			}
			sudoku.setCell(null, cell);
			empty.add(cell);
		} catch (EmptyStackException e) { return true; }
		return false;
	}

	/**
	 * Call before a bounded search, since the counter only grows otherwise.
	 */
	public static void resetCallCount()
	{
		callCount = 0;
	}
}
