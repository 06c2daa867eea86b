/*
 * Prunes pencil marks with pair patterns found among the given candidate cells: two digits
 * confined to the same two cells, or two cells sharing the same two marks. candidates maps cell
 * indices to cells, and only PencilSudokuCell entries take part. board is used to reach the cells
 * being rewritten. Each method returns true only when it changed some marks, which callers can
 * read as progress.
 */
package app.sudoku.grading;

import android.util.Pair;

import app.sudoku.cell.PencilSudokuCell;
import app.sudoku.cell.SudokuBoard;
import app.sudoku.cell.SudokuCell;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@SuppressWarnings({ "unused" })
public class PairRule extends Technique {
	public PairRule(SudokuSolver theSolver) {
		super(theSolver);
	}

	@Override
	public boolean applyExclusion(Map candidates, SudokuBoard board) {
		ArrayList<Pair<Integer, List<Integer>>> digitsCellIdxs = new ArrayList<>();

		// For each digit, records the cells whose marks contain it and keeps only digits that
		// occur in exactly two cells.
		for (int d = 0; d < SudokuSolver.getDigits().length; d++)
		{
			int testDigit = SudokuSolver.getDigits()[d];
			final List<Integer> testCellIdxs = new ArrayList<>();
			for (Object o : candidates.entrySet())
			{
				Map.Entry pair = (Map.Entry) o;
				int cellIdx = (int)pair.getKey();
				SudokuCell cell = (SudokuCell) pair.getValue();
				if (!(cell instanceof PencilSudokuCell)) continue;
				if (((PencilSudokuCell)cell).getMarks().contains(testDigit))
					testCellIdxs.add(cellIdx);
			}
			if (testCellIdxs.size() == 2)
			{
				digitsCellIdxs.add(new Pair<>(testDigit, testCellIdxs));
			}
		}

		boolean removed = false;

		for (int d = 0; d < digitsCellIdxs.size(); d++)
		{
			int testDigit = digitsCellIdxs.get(d).first;
			List testCellIdxs = digitsCellIdxs.get(d).second;

			for (int f = d + 1; f < digitsCellIdxs.size(); f++)
			{
				int checkDigit = digitsCellIdxs.get(f).first;
				// Both lists come from walking the same map in the same loop order, so two digits
				// confined to the same two cells give equal lists.
				if (testCellIdxs.equals(digitsCellIdxs.get(f).second))
				{
					for (Object i : testCellIdxs)
					{
						int cellIdx = (int)i;
						// The board cell at that index must also be a PencilSudokuCell, or the
						// cast throws ClassCastException.
						final PencilSudokuCell cell = (PencilSudokuCell) board.getCell(cellIdx);
						// Hidden pair: if digits 4 and 7 appear only in cells 12 and 15, and cell
						// 12 holds marks 1, 4 and 7, it is cut to 4 and 7. Cells already holding
						// two marks are left alone and don't count as progress.
						if (cell.getMarks().size() > 2)
						{
							cell.clearMarks();
							cell.addMark(testDigit);
							cell.addMark(checkDigit);
							removed = true;
						}
					}
				}
			}
		}

		return removed;
	}

	@Override
	public boolean applyPlacement(Map candidates, SudokuBoard board) {
		ArrayList<Pair<Integer, PencilSudokuCell>> targetCells = new ArrayList<>();

		// Find unique candidates that have pair cells.

		Pair<Integer, PencilSudokuCell> candidateCell;

		for (Object o : candidates.entrySet())
		{
			Map.Entry pair = (Map.Entry)o;
			int cellIdx = (Integer) pair.getKey();
			SudokuCell c = (SudokuCell) pair.getValue();
			if (!(c instanceof PencilSudokuCell)) continue;
			PencilSudokuCell cell = (PencilSudokuCell) c;
			// Naked pair: only cells with exactly two marks can form one.
			if (cell.getMarks().size() == 2)
			{
				candidateCell = new Pair<>(cellIdx, cell);
				targetCells.add(candidateCell);
			}
		}

		// Fewer than two such cells cannot make a pair.
		if (targetCells.size() <= 1) return false;

		boolean removed = false;

		// Has at least two cells

		for (int i = 0; i < targetCells.size(); i++)
		{
			int candIdx = targetCells.get(i).first;
			PencilSudokuCell candCell = targetCells.get(i).second;

			for (int j = i + 1; j < targetCells.size(); j++)
			{
				int matchIdx = targetCells.get(j).first;
				PencilSudokuCell matchCell = targetCells.get(j).second;
				if (candCell.getMarks().equals(matchCell.getMarks()))
				{
					List cells = Arrays.asList(candIdx, matchIdx);
					// Passes the two shared marks and the two cell indices, and a true result
					// counts as progress. For cells {3,8} at 20 and 24, marks 3 and 8 go with
					// indices 20 and 24.
					if (SudokuSolver.removeCandidatesFromCells(candidates, candCell.getMarks(), cells))
					{
						removed = true;
					}
				}
			}
		}

		return removed;
	}
}
