/*
 * Produces playable puzzles and converts between the plain Sudoku value grid and the cell board.
 * generatePlayable fills a complete random grid by randomized backtracking, then asks
 * PuzzleReducer to blank cells toward a difficulty and checks uniqueness with BacktrackSolver. It
 * then builds a board where blanks become PlayableSudokuCell holding the answer and givens become
 * LockedSudokuCell. The other conversions read a board back as current values, as the solution, or
 * as the puzzle with blanks set to 0.
 */
package app.sudoku.grading;

import app.sudoku.cell.LockedSudokuCell;
import app.sudoku.cell.PlayableSudokuCell;
import app.sudoku.cell.SudokuBoard;
import app.sudoku.cell.SudokuCell;
import app.sudoku2.Sudoku;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PuzzleGenerator
{

	@SuppressWarnings({ "unused" })
	private static final  String TAG = "PuzzleGenerator";

	private static int randomInRange(@SuppressWarnings("SameParameterValue") int min, int max)
	{
		// Math.random() is below 1, so the result spans min to max inclusive: min 0 and max 8 give
		// 0 to 8.
		return min + (int) (Math.random()*(1.0 + max - min));
	}

	public static SudokuBoard generatePlayable(Difficulty difficulty)
	{
		SudokuBoard cellBoard = null;
		// Repeats until a reduction returns a puzzle, and each outer pass starts over with a new
		// random grid.
		while (cellBoard == null)
		{
			Sudoku sudoku = PuzzleGenerator.newEmptySudoku();
			String m = "generateRandomPlayableSudoku: " + sudoku.emptyIndices();
			Sudoku puzzle = null;
			// Up to ten reductions of the same full grid, stopping early at the first one with
			// exactly one solution.
			for (int i = 0; i < 10; i++)
			{
				puzzle = PuzzleReducer.reduce(sudoku, difficulty);
				if (puzzle != null && BacktrackSolver.hasUniqueSolution(puzzle)) break;
			}
			if (puzzle != null) cellBoard = buildPuzzleBoard(puzzle, sudoku, difficulty);
		}
		return cellBoard;
	}

	public static Sudoku newEmptySudoku()
	{
		// The blank Sudoku is completed by fillRecursive, so the result is a full grid, or null if
		// filling fails.
		return fillRecursive(new Sudoku(), 0);
	}

	// Fills the cells from the given index on with random digits, backtracking on conflicts.
	private static Sudoku fillRecursive(Sudoku sudoku, int cell)
	{
		// Validity is tested before the end check, so a grid whose last placement conflicts is
		// rejected rather than returned.
		if (!sudoku.isValid()) return null;
		if (cell >= 81) return sudoku;

		List<Integer> values = digitList();

		Sudoku solved;
		// Each digit is drawn at most once per cell because removeRandom takes it out of the list.
		// After nine failures the cell is cleared, and the null result sends the caller on to its
		// next digit.
		do
		{
			sudoku.setCell(removeRandom(values), cell);
			solved = fillRecursive(sudoku, cell + 1);
		} while (solved == null && !values.isEmpty());
		if (solved == null) sudoku.setCell(null, cell);
		return solved;
	}

	public static Sudoku toSudoku(SudokuBoard cellBoard)
	{
		List<Integer> values = new ArrayList<>();
		for (SudokuCell cell : cellBoard)
			values.add(cell.getValue());
		return new Sudoku(values);
	}

	private static List digitList()
	{
		LinkedList<Integer> digits = new LinkedList<>();
		for (int i = 1; i <= 9; i++)
			digits.add(i);
		return digits;
	}

	public static Sudoku toSudokuValues(SudokuBoard cellBoard)
	{
		Sudoku sudoku = new Sudoku();
		for (int i = 0; i < 81; i++)
		{
			SudokuCell cell = cellBoard.getCell(i);
			Integer value;
			if (cell instanceof PlayableSudokuCell)
				value = ((PlayableSudokuCell)cell).getValue();
			else
				value = cell.getValue();
			sudoku.setCell(value, i);
		}
		return sudoku;
	}

	public static SudokuBoard buildPuzzleBoard(Sudoku unsolved, Sudoku solved, Difficulty difficulty)
	{
		// Validate the given sudokus:
		if (!unsolved.isValid())
			throw new InvalidParameterException("Unsolved sudoku is not valid.");
		if (unsolved.isSolved())
			throw new InvalidParameterException("Unsolved sudoku is solved.");
		if (!solved.isValid())
			throw new InvalidParameterException("Solved sudoku is not valid.");
		if (!solved.isSolved())
			throw new InvalidParameterException("Solved sudoku is not solved.");

		SudokuBoard board = new SudokuBoard(difficulty);

		SudokuCell cell;
		for (int i = 0; i < 81; i++)
		{
			// Blank cells keep the solved digit as their answer, and a given that differs from the
			// solved grid throws.
			if (unsolved.getCell(i) == null || unsolved.getCell(i) == 0)
				cell = new PlayableSudokuCell(solved.getCell(i));
			else if (unsolved.getCell(i).equals(solved.getCell(i)))
				cell = new LockedSudokuCell(unsolved.getCell(i));
			else
				throw new InvalidParameterException("Unsolved sudoku does not match unsolved one.");
			board.setCell(cell, i);
		}
		return board;
	}

	public static SudokuBoard toCellBoard(Sudoku sudoku)
	{
		SudokuBoard board = new SudokuBoard(null);
		SudokuCell cell;
		Integer value;
		for (int i = 0; i < 81; i++)
		{
			value = sudoku.getCell(i);
			// Blanks start as PlayableSudokuCell with 0 and givens are locked. The board gets no
			// difficulty.
			if (value == null || value == 0)
				cell = new PlayableSudokuCell(0);
			else
				cell = new LockedSudokuCell(value);
			board.setCell(cell, i);
		}
		return board;
	}

	public static Sudoku toSolvedSudoku(SudokuBoard cellBoard)
	{
		Sudoku sudoku = new Sudoku();
		for (int i = 0; i < 81; i++)
		{
			SudokuCell cell = cellBoard.getCell(i);
			Integer value;
			// Playable cells report their stored solution, so the result is the full answer grid
			// rather than the player's entries.
			if (cell instanceof PlayableSudokuCell)
				value = ((PlayableSudokuCell)cell).getSolution();
			else
				value = cell.getValue();
			sudoku.setCell(value, i);
		}
		return sudoku;
	}

	private static int removeRandom(List<Integer> list)
	{
		// The int argument selects List.remove by index, not by value. An empty list would throw,
		// so callers check first, as fillRecursive does.
		return list.remove(randomInRange(0, list.size() - 1));
	}

	public static Sudoku toPuzzleSudoku(SudokuBoard solution)
	{
		Sudoku sudoku = new Sudoku();

		for (int i = 0; i < 81; i++)
		{
			SudokuCell cell = solution.getCell(i);
			Integer value;
			// Every playable cell becomes 0 whatever was entered, leaving only the givens that
			// buildPuzzleBoard locked.
			if (cell instanceof PlayableSudokuCell)
				value = 0;
			else
				value = cell.getValue();
			sudoku.setCell(value, i);
		}
		return sudoku;
	}

}
