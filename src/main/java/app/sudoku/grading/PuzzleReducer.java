/*
 * Turns a solved grid into a puzzle by blanking cells one at a time in shuffled order. A blank is
 * kept only if no other digit in that cell still leads to a solution. DifficultyGrader then rates
 * the grid against the requested difficulty. Above range restores the cell, in range ends with
 * success, and below range keeps the blank and moves on. BacktrackSolver's shared call counter
 * caps the total search effort and is reset before and after.
 */
package app.sudoku.grading;

import app.sudoku2.Grid;
import app.sudoku2.Sudoku;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class PuzzleReducer
{

	private static final int MAX_ITERATIONS = 100_000;

	private static final int SINGLE_SIZE = 1;
	private static final int PAIR_SIZE   = 2;
	private static final int TRIPLE_SIZE = 3;

	private static final String TAG = "PuzzleReducer";

	private static int nodeCount = 0;

	private static int difficultyIndex(Difficulty d)
	{
		// Every listed difficulty maps to 0, and any other constant throws
		// InvalidParameterException.
		switch (d)
		{
		case NONE:
		case VERY_EASY:
		case EASY:
		case MEDIUM:
		case HARD:
		case VERY_HARD:
		case TOO_HARD:
			return 0;
		default:
			throw new InvalidParameterException("No such difficulty (" + d + ").");
		}
	}

	public static Sudoku reduce(Sudoku sudoku, Difficulty difficulty)
	{
		if (!sudoku.isSolved()) throw new InvalidParameterException("Given sudoku is not solved.");

		int maxDifficulty = difficultyIndex(difficulty);
		boolean success = false;
		Integer cellIndex;
		// Works on a copy, so the solved grid passed in stays complete for buildPuzzleBoard.
		Sudoku clone = sudoku.copy();
		Integer cellValue;

		// Queue of cell indices to modify
		Queue<Integer> cellQueue = queueFor(maxDifficulty);
		cellIndex = cellQueue.poll(); // Removes and returns the next cell from the queue

		BacktrackSolver.resetCallCount();
		// Ends when all 81 cells have been tried or the backtracker has made 10000 calls,
		// whichever comes first.
		while ((cellIndex != null) && BacktrackSolver.getCallCount() < 10000)
		{
			cellValue = clone.getCell(cellIndex);
			clone.setCell(0, cellIndex);

			// If another digit fits, removing this clue would allow a second solution, so the
			// value is put back.
			if (hasAlternative(cellValue, cellIndex, clone))
			{
				clone.setCell(cellValue, cellIndex);
				cellIndex = cellQueue.poll();
				continue;
			}

			// Only the sign of the rating matters: positive restores the clue, zero stops with
			// success, negative keeps the blank.
			int r = DifficultyGrader.rateAgainstRange(clone, difficulty);
			if (r > 0)
			{
				clone.setCell(cellValue, cellIndex);
				cellIndex = cellQueue.poll();
				continue;
			}
			else if (r == 0)
			{
				success = true;
				break;
			}
			cellIndex = cellQueue.poll();
		}
		BacktrackSolver.resetCallCount();

		// Running out of cells or calls without a zero rating yields null, which generatePlayable
		// treats as a failed attempt.
		return success ? clone : null;
	}

	/**
	 * Tests if a Sudoku has an alternative value for the given cell.
	 */
	private static boolean hasAlternative(int cell, int changedCell, Sudoku sudoku)
	{
		// The first parameter holds the removed digit, not an index. The cell is left null on
		// return whichever way the test ends.
		for (int v = 1; v <= 9; v++)
		{
			if (v != cell)
			{
				sudoku.setCell(v, changedCell);
				if (BacktrackSolver.solveWithLogicFrom(sudoku, changedCell))
				{
					// If we solve the puzzle, the alternative (v) is valid.
					sudoku.setCell(null, changedCell);
					return true;
				} else
					sudoku.setCell(null, changedCell);
			}
		}
		return false;
	}

	/**
	 * Returns a random integer from min to max, inclusive.
	 *
	 * @param min
	 * 		the minimum value
	 * @param max
	 * 		the maximum value
	 * @return a random integer
	 */
	private static int randomInt(int min, int max)
	{
		// Same inclusive formula as in PuzzleGenerator.
		return min + (int) (Math.random() * (max - min + 1));
	}

	/**
	 * Returns an ArrayList of all numbers from 0 to 80.
	 *
	 * @return an ArrayList of all 81 cells.
	 */
	@SuppressWarnings("SameParameterValue")
	private static List allCells()
	{
		List<Integer> allCells = new ArrayList<>();
		for (int i = 0; i < 81; i++)
		{
			allCells.add(i);
		}
		return allCells;
	}

	@SuppressWarnings({ "unused", "SameParameterValue" })
	private static Queue zigzagOrder()
	{
		LinkedList<Integer> q = new LinkedList<>();
		// Even rows run left to right and odd rows right to left, using indices from Grid.indexOf.
		for (int row = 0; row < 9; row++)
			if (row % 2 == 0)
				for (int col = 0; col < 9; col++)
					q.add(Grid.indexOf(row, col));
			else
				for (int col = 8; col >= 0; col--)
					q.add(Grid.indexOf(row, col));
		return q;
	}

	@SuppressWarnings({ "unused", "SameParameterValue" })
	private static Queue evenOddOrder()
	{
		LinkedList<Integer> q = new LinkedList<>();
		// 41 even indices from 0 to 80, then 40 odd ones from 79 down to 1, 81 in all.
		for (int i = 0; i <= 80; i += 2) q.add(i);
		for (int i = 79; i > 0; i -= 2) q.add(i);
		return q;
	}

	private static Queue cellQueue()
	{
		Queue<Integer> queue = new LinkedList<>();
		for (Integer i : (List<Integer>) allCells())
			queue.add(i);
		return queue;
	}

	private static Queue shuffledCells()
	{
		LinkedList<Integer> q = new LinkedList<>();
		List<Integer> in = allCells();
		// Drawing a random remaining index each time gives a uniform shuffle: the first draw picks
		// any of 81, the next any of 80.
		while (!in.isEmpty())
		{
			int idx = randomInt(0, in.size() - 1);
			q.add(in.remove(idx));
		}
		return q;
	}

	@SuppressWarnings({ "UnusedParameters", "SameReturnValue" })
	private static Queue queueFor(int maxDifficulty)
	{
		// The difficulty argument does not affect the order.
		return shuffledCells();
	}
}
