/*
 * Applies human-style solving techniques in place to a SudokuBoard, where a cell's type gives its
 * state: PencilSudokuCell carries candidate marks, PlayableSudokuCell a supposed value, and
 * LockedSudokuCell cannot be turned into a candidate cell. Box locking works on a 3×3 array of
 * in-block Coords, one per block, that records where the current digit already stands.
 * fillAllCandidates has to run before the mark-based steps (naked singles, hidden singles, locked
 * candidates), which skip non-candidate cells. Placements from naked and hidden singles also prune
 * the digit from peer marks. The looping passes return true when their first round changed
 * something.
 */
package app.sudoku.grading;

import app.sudoku2.Grid;
import app.sudoku.cell.LockedSudokuCell;
import app.sudoku.cell.PencilSudokuCell;
import app.sudoku.cell.PlayableSudokuCell;
import app.sudoku.cell.SudokuBoard;
import app.sudoku.cell.SudokuCell;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SudokuSolver {

    private static final int[] DIGITS = { 1, 2, 3, 4, 5, 6, 7, 8, 9 };

    /**
     * Places theDigit in the first empty candidate cell of the house whose marks contain it, turns
     * that cell into a PlayableSudokuCell, prunes the digit from its peers and stops. If no cell
     * qualifies, nothing changes.
     */
    private static void placeDigitInHouse(int theDigit, Map theCells,
            SudokuBoard theBoard) {
        final Iterator ite = theCells.entrySet().iterator();
        PencilSudokuCell candidateCell = null;
        while (ite.hasNext()) {
            final Map.Entry cellEntry = (Map.Entry) ite.next();
            final int position = ((Integer) cellEntry.getKey()).intValue();
            final SudokuCell cell = (SudokuCell) cellEntry.getValue();
            boolean possiblePosition = true;
            if (possiblePosition) {
                possiblePosition = cell.isEmpty() && cell instanceof PencilSudokuCell;
            }
            if (possiblePosition) {
                candidateCell = (PencilSudokuCell) cell;
                possiblePosition = candidateCell.getMarks().contains(theDigit);
            }
            if (possiblePosition) {
                final PlayableSudokuCell newCell = new PlayableSudokuCell(candidateCell);
                newCell.setSupposedValue(theDigit);
                theBoard.setCell(newCell, position);
                removeCandidateFromPeers(theDigit, position, theBoard);
                break;
            }
        }
    }

    /**
     * Counts, for each digit, how many empty candidate cells in the house still list it, then
     * places every digit with a count of exactly 1. The counts are taken once, before any
     * placement. For example, marks {2,5}, {5,8} and {2,8,9} give digit 9 a count of 1, so 9 goes
     * into the third cell.
     */
    private static boolean placeHiddenSinglesInHouse(Map theCells, SudokuBoard theBoard) {
        final int[] counts = new int[DIGITS.length];
        boolean result = false;
        SudokuCell cell;
        Iterator ite = theCells.entrySet().iterator();
        Iterator markIte;
        PencilSudokuCell candidateCell;
        Integer markObj;
        while (ite.hasNext()) {
            final Map.Entry cellEntry = (Map.Entry) ite.next();
            cell = (SudokuCell) cellEntry.getValue();
            if (cell.isEmpty() && cell instanceof PencilSudokuCell) {
                candidateCell = (PencilSudokuCell) cell;
                markIte = candidateCell.getMarks().iterator();
                while (markIte.hasNext()) {
                    markObj = (Integer) markIte.next();
                    // Marks must be digits 1 to 9, or this index falls outside the array.
                    counts[markObj.intValue() - 1] += 1;
                }
            }
        }
        for (int i = 0; i < counts.length; i++) {
            if (counts[i] == 1) {
                placeDigitInHouse(i + 1, theCells, theBoard);
                result = true;
            }
        }
        return result;
    }

    /**
     * Scans every row, then every column, then every block, even after an earlier success; the
     * result is true if any house placed a digit.
     */
    public static boolean placeHiddenSinglesInAllHouses(SudokuBoard theBoard) {
        boolean result = false;
        for (int i = 0; i < 9; i++) {
            boolean success = placeHiddenSinglesInHouse(theBoard.getRowMap(i), theBoard);
            if (success) { result = true; }
        }
        for (int i = 0; i < 9; i++) {
            boolean success = placeHiddenSinglesInHouse(theBoard.getColumnMap(i), theBoard);
            if (success) { result = true; }
        }
        for (int i = 0; i < 9; i++) {
            boolean success = placeHiddenSinglesInHouse(theBoard.getBlockMap(i), theBoard);
            if (success) { result = true; }
        }
        return result;
    }

    /**
     * Repeats until a pass places nothing. count stays 1 only when the very first pass fails, so
     * the result is true exactly when something was placed; for example, two productive passes
     * plus the final empty one give count 3.
     */
    public static boolean solveUntilStuck(SudokuBoard theBoard) {
        boolean result = false;
        int count = 0;
        boolean success;
        do {
            count += 1;
            // hidden singles are only tried when no naked single was placed
            success = placeNakedSingles(theBoard) || placeHiddenSinglesInAllHouses(theBoard);
        } while (success);
        result = count != 1;
        return result;
    }

    /**
     * Scans the 81 cells in order and places each candidate cell left with one mark. Peers are
     * pruned at once, so a cell later in the same scan can drop to one mark and be placed in this
     * same call. Cells with zero marks are left alone.
     */
    private static boolean placeNakedSingles(SudokuBoard theBoard) {
        boolean result = false;
        for (int i = 0; i < 81; i++) {
            final SudokuCell cell = theBoard.getCell(i);
            if (cell instanceof PencilSudokuCell) {
                final PencilSudokuCell candidateCell = (PencilSudokuCell) cell;
                boolean accept = candidateCell.getMarks().size() == 1;
                if (accept) {
                    final int digit = ((Integer) candidateCell.getMarks().get(0)).intValue();
                    final PlayableSudokuCell newCell = new PlayableSudokuCell(candidateCell);
                    newCell.setSupposedValue(digit);
                    theBoard.setCell(newCell, i);
                    removeCandidateFromPeers(digit, i, theBoard);
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Rejects locked cells; any other cell must be a PlayableSudokuCell for the cast to succeed.
     * The new cell starts with every mark, which fillAllCandidates then prunes.
     */
    private static PencilSudokuCell toCandidateCell(SudokuCell theCell) {
        if (theCell instanceof LockedSudokuCell) {
            throw new InvalidParameterException("Cell is locked.");
        }
        final PencilSudokuCell result = new PencilSudokuCell((PlayableSudokuCell) theCell);
        result.fillAllMarks();
        return result;
    }

    /**
     * Positions are in-block indices 0 to 8 in row-major order, and at most three can share an
     * in-block column, so an empty list or more than three fails. Positions 1, 4 and 7 all have
     * column 1 and pass.
     */
    private static boolean allInSameBoxColumn(List theCells) {
        boolean result;
        result = theCells.size() >= 1 && theCells.size() <= 3;
        if (result) {
            final int column =
                    columnInBox(((Integer) theCells.get(0)).intValue());
            for (int i = 1; result && i < theCells.size(); i++) {
                final int otherColumn =
                        columnInBox(((Integer) theCells.get(i)).intValue());
                result = otherColumn == column;
            }

        }
        return result;
    }

    /**
     * Positions 3, 4 and 5 all have in-block row 1 and pass, while 2 and 3 do not.
     */
    private static boolean allInSameBoxRow(List theCells) {
        boolean result = theCells.size() >= 1 && theCells.size() <= 3;
        if (result) {
            final int row = rowInBox(((Integer) theCells.get(0)).intValue());
            for (int i = 1; result && i < theCells.size(); i++) {
                final int otherRow = rowInBox(((Integer) theCells.get(i)).intValue());
                result = otherRow == row;
            }

        }
        return result;
    }

    /**
     * For each digit, collects where the block still lists it. If those cells lie in one in-block
     * row or column, the digit is cleared along that line in the other blocks of the same band or
     * stack. A single position counts as both a row and a column, so both eliminations run for it.
     */
    private static boolean applyLockedCandidates(int theBlockIndex, SudokuBoard theBoard) {
        final List block = theBoard.getBlock(theBlockIndex);
        boolean result = false;
        List positions;
        for (final int digit : DIGITS) {
            positions = new ArrayList();
            for (int i = 0; i < block.size(); i++) {
                final SudokuCell cell = (SudokuCell) block.get(i);
                if (cell instanceof PencilSudokuCell) {
                    final PencilSudokuCell candidateCell = (PencilSudokuCell) cell;
                    if (candidateCell.hasMark(digit)) {
                        positions.add(Integer.valueOf(i));
                        if (positions.size() > 3) {
                            break;
                        }
                    }
                } else {
                    final int value = cell.getValue().intValue();
                    if (value == digit) {
                        break;
                    }
                }
            }
            final boolean sameRow = allInSameBoxRow(positions);
            if (sameRow) {
                final boolean success = eliminateFromBox(digit,
                        rowInBox(((Integer) positions.get(0)).intValue()), theBlockIndex, theBoard);
                if (success) { result = true; }
            }
            final boolean sameColumn = allInSameBoxColumn(positions);
            if (sameColumn) {
                final boolean success = eliminateFromColumn(digit,
                        columnInBox(((Integer) positions.get(0)).intValue()), theBlockIndex,
                        theBoard);
                if (success) { result = true; }
            }
        }

        return result;
    }

    /**
     * theBoxes[br][bc] is the in-block Coord of the digit in block (br, bc), or null if the digit
     * is missing there. A block with exactly one admissible empty cell gets the digit, and its
     * slot is filled at once, so blocks checked later in the same call see it. Candidate marks are
     * not touched here.
     */
    private static boolean placeDigitInBoxes(Coord[][] theBoxes, SudokuBoard theBoard,
            int theDigit) {
        boolean result = false;
        for (int br = 0; br < 3; br++) {
            for (int bc = 0; bc < 3; bc++) {
                if (theBoxes[br][bc] == null) {
                    final Coord box = findUniqueCandidate(br, bc, theBoxes, theBoard);
                    if (box != null) {
                        final int position = cellIndex(br, bc, box);
                        final SudokuCell cell = theBoard.getCell(position);
                        if (cell instanceof PlayableSudokuCell) {
                            final PlayableSudokuCell newCell =
                                    new PlayableSudokuCell((PlayableSudokuCell) cell);
                            newCell.setSupposedValue(theDigit);
                            theBoard.setCell(newCell, position);
                            theBoxes[br][bc] = box;
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * The digit in another block of the same stack at the same in-block column occupies the same
     * grid column, so this cell is excluded.
     */
    private static boolean isColumnFree(int theBoxRow, int theBoxColumn,
            Coord[][] theBoxes, Coord theBox) {
        boolean result = true;
        for (int boxRow = 0; result && boxRow < 3; boxRow++) {
            if (boxRow != theBoxRow) {
                final Coord box = theBoxes[boxRow][theBoxColumn];
                if (box != null && box.column == theBox.column) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Another block in the same block row holding the digit at the same in-block row shares this
     * cell's grid row.
     */
    private static boolean isRowFree(int theBoxRow, int theBoxColumn,
            Coord[][] theBoxes, Coord theBox) {
        boolean result = true;
        for (int boxColumn = 0; result && boxColumn < 3; boxColumn++) {
            if (boxColumn != theBoxColumn) {
                final Coord box = theBoxes[theBoxRow][boxColumn];
                if (box != null && box.row == theBox.row) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Runs the technique over all 27 houses per round until a round changes nothing. Because of
     * the short-circuit ||, placement is tried in a house only when exclusion reports no change
     * there. Returns true when the first round did something.
     */
    private static boolean solveWithTechnique(SudokuBoard theBoard,
            Technique theTechnic) {
        int loopCount = 0;
        boolean result = false;
        boolean iteration;
        boolean success;
        Map houseMap = null;
        do {
            loopCount += 1;
            iteration = false;
            for (int i = 0; i < 9; i++) {
                houseMap = theBoard.getRowMap(i);
                success = theTechnic.applyExclusion(houseMap, theBoard)
                        || theTechnic.applyPlacement(houseMap, theBoard);
                if (success) { iteration = true; }
            }

            for (int i = 0; i < 9; i++) {
                houseMap = theBoard.getColumnMap(i);
                success = theTechnic.applyExclusion(houseMap, theBoard)
                        || theTechnic.applyPlacement(houseMap, theBoard);
                if (success) { iteration = true; }
            }

            for (int i = 0; i < 9; i++) {
                houseMap = theBoard.getBlockMap(i);
                success = theTechnic.applyExclusion(houseMap, theBoard)
                        || theTechnic.applyPlacement(houseMap, theBoard);
                if (success) { iteration = true; }
            }

        } while (iteration);
        result = loopCount != 1;
        return result;
    }

    public static boolean solveWithHiddenSingles(SudokuBoard theBoard) {
        final TripleRule technic = new TripleRule(null);
        return solveWithTechnique(theBoard, technic);
    }

    public static boolean solveWithNakedSingles(SudokuBoard theBoard) {
        final PairRule technic = new PairRule(null);
        return solveWithTechnique(theBoard, technic);
    }

    /**
     * Each round handles digits 1 to 9 in turn and rebuilds the boxes array from the board before
     * placing, so one digit's positions never carry over to the next. Rounds repeat until one
     * places nothing.
     */
    public static boolean solveWithBoxLocking(SudokuBoard theBoard) {
        final Coord[][] boxes = new Coord[3][3];
        boolean result = false;
        int loopCount = 0;
        boolean iteration = true;
        boolean success;
        while (iteration) {
            loopCount += 1;
            iteration = false;
            for (int i = 0; i < DIGITS.length; i++) {
                int digit = DIGITS[i];
                locateDigitInBlocks(boxes, theBoard, digit);
                success = placeDigitInBoxes(boxes, theBoard, digit);
                if (success) { iteration = true; }
            }

        }
        result = loopCount != 1;
        return result;
    }

    /**
     * Repeats the pass over blocks 0 to 8 until a full round removes no mark.
     */
    public static boolean applyLockedCandidatesToAll(SudokuBoard theBoard) {
        boolean result = false;
        boolean success;
        int loopCount = 0;
        boolean iteration = true;
        while (iteration) {
            loopCount += 1;
            iteration = false;
            for (int block = 0; block < 9; block++) {
                success = applyLockedCandidates(block, theBoard);
                if (success) { iteration = true; }
            }

        }
        result = loopCount != 1;
        return result;
    }

    /**
     * Checks the nine cells of block (theBoxRow, theBoxColumn) and keeps the empty ones whose grid
     * row and column hold no copy of the digit according to theBoxes. Returns that cell only when
     * it is the sole survivor; a second survivor returns null at once, and none also gives null.
     */
    private static Coord findUniqueCandidate(int theBoxRow, int theBoxColumn,
            Coord[][] theBoxes, SudokuBoard theBoard) {
        Coord result = null;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                final Coord box = new Coord(row, column);
                final int position = cellIndex(theBoxRow, theBoxColumn, box);
                final SudokuCell cell = theBoard.getCell(position);
                boolean accept = cell.isEmpty();
                if (accept) {
                    final boolean rowFree = isRowFree(theBoxRow, theBoxColumn, theBoxes, box);
                    final boolean columnFree =
                            isColumnFree(theBoxRow, theBoxColumn, theBoxes, box);
                    accept = rowFree && columnFree;
                    if (accept && result != null) {
                        return null;
                    } else if (accept) {
                        result = box;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Serves both an in-block index and a block index: in-block index 7 gives column 1, and block
     * 5 gives block column 2.
     */
    private static int columnInBox(int theCell) {
        return theCell % 3;
    }

    /**
     * Returns the first filled cell holding the digit as an in-block Coord, so index 7 becomes row
     * 2, column 1; returns null if the block lacks the digit.
     */
    private static Coord findPositionOfDigit(List theBox, int theDigit) {
        for (int i = 0; i < theBox.size(); i++) {
            final SudokuCell cell = (SudokuCell) theBox.get(i);
            if (!cell.isEmpty() && cell.getValue().intValue() == theDigit) {
                return new Coord(i / 3, i % 3);
            }
        }
        return null;
    }

    /**
     * Overwrites all nine slots, so nothing from an earlier call survives.
     */
    private static void locateDigitInBlocks(Coord[][] theBoxes, SudokuBoard theBoard,
            int theDigit) {
        for (int i = 0; i < 9; i++) {
            final int boxRow = i / 3;
            final int boxColumn = i % 3;
            final List box = theBoard.getBlock(i);
            theBoxes[boxRow][boxColumn] = findPositionOfDigit(box, theDigit);
        }
    }

    /**
     * Serves both index kinds as well: in-block index 7 is row 2, and block 5 is block row 1.
     */
    private static int rowInBox(int theCell) {
        return theCell / 3;
    }

    /**
     * Block (1, 2) with Coord (0, 1) maps to grid row 3, column 7.
     */
    private static int cellIndex(int theBoxRow, int theBoxColumn, Coord theBox) {
        return Grid.indexOf(theBoxRow * 3 + theBox.row, theBoxColumn * 3 + theBox.column);
    }

    public static int[] getDigits() {
        return DIGITS;
    }

    /**
     * Replaces each empty cell with a fresh candidate cell whose marks are all digits minus the
     * values already in its row, column and block; filled cells stay as they are.
     */
    public static void fillAllCandidates(SudokuBoard theBoard) {
        for (int i = 0; i < 81; i++) {
            final SudokuCell cell = theBoard.getCell(i);
            if (cell.isEmpty()) {
                PencilSudokuCell newCell = toCandidateCell(cell);
                final List row = theBoard.getRow(Grid.rowOf(i));
                removePeerValues(newCell, row);
                final List column = theBoard.getColumn(Grid.columnOf(i));
                removePeerValues(newCell, column);
                final List block = theBoard.getBlock(Grid.blockIndexOf(i));
                removePeerValues(newCell, block);
                theBoard.setCell(newCell, i);
            }
        }
    }

    /**
     * Clears the digit from in-block column theBlockColumn of the other two blocks in the same
     * stack, visiting blocks from theBlockIndex % 3 in steps of 3. For block 4 and column 1,
     * blocks 1 and 7 lose the digit from their cells 1, 4 and 7.
     */
    private static boolean eliminateFromColumn(int theDigit, int theBlockColumn,
            int theBlockIndex, SudokuBoard theBoard) {
        boolean result = false;
        int column = columnInBox(theBlockIndex);
        while (column < 9) {
            if (column != theBlockIndex) {
                final List block = theBoard.getBlock(column);
                for (int i = theBlockColumn; i < 9; i += 3) {
                    final SudokuCell cell = (SudokuCell) block.get(i);
                    if (cell instanceof PencilSudokuCell) {
                        final PencilSudokuCell candidateCell =
                                (PencilSudokuCell) cell;
                        if (candidateCell.removeMark(theDigit)) {
                            result = true;
                        }
                    }
                }
            }
            column += 3;
        }

        return result;
    }

    /**
     * Clears the digit from in-block row theBoxRow of the other two blocks in the same block row.
     * For block 4 and row 2, blocks 3 and 5 lose it from their cells 6, 7 and 8.
     */
    private static boolean eliminateFromBox(int theDigit, int theBoxRow,
            int theBlockIndex, SudokuBoard theBoard) {
        boolean result = false;
        int boxRowStart = rowInBox(theBlockIndex) * 3;
        int boxRow = boxRowStart;
        while (boxRow < boxRowStart + 3) {
            if (boxRow != theBlockIndex) {
                final List block = theBoard.getBlock(boxRow);
                int boxColumnStart = theBoxRow * 3;
                for (int i = boxColumnStart; i < boxColumnStart + 3; i++) {
                    final SudokuCell cell = (SudokuCell) block.get(i);
                    if (cell instanceof PencilSudokuCell) {
                        final PencilSudokuCell candidateCell = (PencilSudokuCell) cell;
                        if (candidateCell.removeMark(theDigit)) {
                            result = true;
                        }
                    }
                }
            }
            boxRow++;
        }

        return result;
    }

    /**
     * Removes every listed digit from each candidate cell whose position is not in
     * theIgnoredPositions, matching positions as Integer keys. Returns true if at least one mark
     * was removed.
     */
    public static boolean removeCandidatesFromCells(Map theCells, List theDigits,
            List theIgnoredPositions) {
        boolean result = false;
        {
            final Iterator ite = theCells.entrySet().iterator();
            final List digits = theDigits;
            final List ignoredPositions = theIgnoredPositions;
            while (ite.hasNext()) {
                final Map.Entry cellEntry = (Map.Entry) ite.next();
                final int position = ((Integer) cellEntry.getKey()).intValue();
                final SudokuCell cell = (SudokuCell) cellEntry.getValue();
                boolean ignorePosition = ignoredPositions.contains(Integer.valueOf(position));
                final boolean processCell = !ignorePosition;
                if (processCell && cell instanceof PencilSudokuCell) {
                    final PencilSudokuCell candidateCell = (PencilSudokuCell) cell;
                    final Iterator digitIte = digits.iterator();
                    while (digitIte.hasNext()) {
                        final Integer digitObj = (Integer) digitIte.next();
                        final boolean success = candidateCell.removeMark(digitObj);
                        if (success) { result = true; }
                    }
                }
            }

        }
        return result;
    }

    /** Removes the digit from the candidates of every cell sharing a row, column or block. */
    private static void removeCandidateFromPeers(int theDigit, int theCell, SudokuBoard theBoard) {
        // The row, column and block overlap, so some cells appear in peers more than once, and no
        // duplicates are filtered out.
        final int row = Grid.rowOf(theCell);
        final int column = Grid.columnOf(theCell);
        final int block = Grid.blockIndexOf(theCell);
        final List peers = new ArrayList();
        peers.addAll(theBoard.getRow(row));
        peers.addAll(theBoard.getColumn(column));
        peers.addAll(theBoard.getBlock(block));
        final Iterator ite = peers.iterator();
        while (ite.hasNext()) {
            final SudokuCell cell = (SudokuCell) ite.next();
            if (cell instanceof PencilSudokuCell) {
                ((PencilSudokuCell) cell).removeMark(theDigit);
            }
        }
    }

    /**
     * Each filled cell in the region removes its value from the candidate's marks, and empty cells
     * contribute nothing.
     */
    private static void removePeerValues(PencilSudokuCell theCell, List theRegion) {
        {
            final Iterator ite = theRegion.iterator();
            while (ite.hasNext()) {
                final SudokuCell otherCell = (SudokuCell) ite.next();
                if (!otherCell.isEmpty()) {
                    theCell.removeMark(otherCell.getValue());
                }
            }

        }
    }
}
