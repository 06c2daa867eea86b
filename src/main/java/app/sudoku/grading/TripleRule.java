/*
 * Applies hidden-triple and naked-triple reductions to pencil marks, in the same form as PairRule
 * but over three digits or three cells. candidates maps cell indices to cells, and only
 * PencilSudokuCell entries count. board supplies the cells that get rewritten. Both methods return
 * true only when some mark was removed.
 */
package app.sudoku.grading;

import android.util.Pair;

import app.sudoku.cell.PencilSudokuCell;
import app.sudoku.cell.SudokuBoard;
import app.sudoku.cell.SudokuCell;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({ "unused" })
public class TripleRule extends Technique {
	public TripleRule(SudokuSolver theSolver) {
		super(theSolver);
	}


	private static List tripleCombinations(int size)
	{
		// Builds ordered triples of distinct indices, so each set of three appears six times: size
		// 4 gives 24 lists, and callers repeat their work for every ordering.
		List combos= new ArrayList();
		for (int i = 0; i < size; i++)
			for (int j = 0; j < size; j++)
				for (int k = 0; k < size; k++)
					if (i != j && j != k && i != k)
						combos.add(Arrays.asList(i, j, k));
		return combos;
	}

	@Override
	public boolean applyExclusion(Map candidates, SudokuBoard board) {

		ArrayList<Pair<Integer, List<Integer>>> digitsCellIdxs = new ArrayList<>();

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
			// Digits found in two or three cells can belong to a hidden triple, and others are
			// skipped.
			if (testCellIdxs.size() == 3 || testCellIdxs.size() == 2)
			{
				digitsCellIdxs.add(new Pair<>(testDigit, testCellIdxs));
			}
		}

		// Three such digits are needed to form a triple.
		if (digitsCellIdxs.size() < 3) return false;

		boolean removed = false;

		List tripleList = tripleCombinations(digitsCellIdxs.size());

		for (Object o : tripleList)
		{
			List digits = (List)o;
			ArrayList<Integer> uniqueCellIdxs = new ArrayList<>();
			for (Object digit : digits)
			{
				int dIdx = (Integer)digit;
				for (Object cell : digitsCellIdxs.get(dIdx).second)
				{
					int cellIdx = (Integer) cell;
					if (!uniqueCellIdxs.contains(cellIdx)) uniqueCellIdxs.add(cellIdx);
				}
			}

			// Hidden triple: the three digits together occupy exactly three cells, so those cells
			// may keep only these digits.
			if (uniqueCellIdxs.size() == 3)
			{
				// Records each cell's mark count before clearing, then subtracts one per triple
				// digit added back, so a leftover above 0 means marks were dropped. A cell with 2,
				// 5, 8 and 9 that gets back 2, 5 and 8 ends at 1.
				HashMap<Integer, Integer> marksLeft = new HashMap<>();
				for (Integer cellIdx : uniqueCellIdxs)
				{
					PencilSudokuCell cell = (PencilSudokuCell) board.getCell(cellIdx);
					marksLeft.put(cellIdx, cell.getMarks().size());
					cell.clearMarks();
				}
				for (Object digit : digits)
				{
					int dIdx = (int)digit;
					int testDigit = digitsCellIdxs.get(dIdx).first;
					for (Object cell : digitsCellIdxs.get(dIdx).second)
					{
						int cellIdx = (int) cell;
						PencilSudokuCell pCell = (PencilSudokuCell) board.getCell(cellIdx);
						int oldCount = marksLeft.get(cellIdx);
						marksLeft.remove(cellIdx);
						marksLeft.put(cellIdx, --oldCount);
						pCell.addMark(testDigit);
					}
				}
				boolean allEmpty = true;
				for (Map.Entry marks : marksLeft.entrySet())
					if ((int)marks.getValue() != 0) allEmpty = false;
				if (!allEmpty) removed = true;
			}
		}

		return removed;
	}

	@Override
	public boolean applyPlacement(Map candidates, SudokuBoard board) {
		ArrayList<Pair<Integer, PencilSudokuCell>> targetCells = new ArrayList<>();

		// Find unique candidates that have pair/triple cells

		Pair<Integer, PencilSudokuCell> candidateCell;

		for (Object o : candidates.entrySet())
		{
			Map.Entry pair = (Map.Entry)o;
			int cellIdx = (Integer) pair.getKey();
			SudokuCell c = (SudokuCell) pair.getValue();
			if (!(c instanceof PencilSudokuCell)) continue;
			PencilSudokuCell cell = (PencilSudokuCell) c;
			int size = cell.getMarks().size();
			// Only cells with two or three marks can join a naked triple.
			if (size == 3 || size == 2)
			{
				candidateCell = new Pair<>(cellIdx, cell);
				targetCells.add(candidateCell);
			}
		}

		// At least three such cells are needed.
		if (targetCells.size() <= 2) return false;

		boolean removed = false;

		// Has at least three candidates

		List tripleList = tripleCombinations(targetCells.size());

		for (Object i : tripleList)
		{
			List triple = (List) i;

			ArrayList<Integer> marks = new ArrayList<>();
			ArrayList<Integer> cellIdxs = new ArrayList<>();

			for (Object d : triple)
			{
				cellIdxs.add(targetCells.get((Integer)d).first);
				PencilSudokuCell c = targetCells.get((Integer) d).second;
				for (Object m : c.getMarks())
				{
					int mark = (Integer) m;
					if (!marks.contains(mark)) marks.add(mark);
				}
			}

			// Naked triple: cells {1,4}, {4,9} and {1,9} share exactly marks 1, 4 and 9. Those
			// marks go to removeCandidatesFromCells with the three indices, and a true result
			// counts as progress.
			if (marks.size() == 3)
			{
				if (SudokuSolver.removeCandidatesFromCells(candidates, marks, cellIdxs)) removed = true;
			}

		}

		return removed;
	}
}
