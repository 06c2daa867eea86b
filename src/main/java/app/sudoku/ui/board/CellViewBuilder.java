/*
 * Turns a SudokuBoard into one CellView per cell, laid out in rows and columns from an origin, and
 * starts their animations. The setters hold display options (selected and placed index,
 * highlighted digit, invalid flags, hints, animation on or off) that each buildCellViews call
 * reads. Passing the previous build's views links each new view to the old one at the same index,
 * so only cells whose digit, given flag or highlight changed are animated. With no previous views,
 * every non-empty cell animates. Queued views start in random order with delays spread evenly over
 * a fixed total.
 */
package app.sudoku.ui.board;

import app.sudoku2.Grid;
import app.sudoku.cell.LockedSudokuCell;
import app.sudoku.cell.PencilSudokuCell;
import app.sudoku.cell.SudokuBoard;
import app.sudoku.cell.SudokuCell;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CellViewBuilder {
    /**
     * Total spread of start delays: the long one for a first build, the short one for updates.
     */
    public static final int SHORT_DELAY_MS = 250;
    public static final int LONG_DELAY_MS = 500;
    private final SudokuBoard board;
    private final BoardPoint origin;
    private final float cellSize;
    /**
     * Indexed by cell index; buildCellViews reads it for every cell, so it must cover the whole
     * board before a build.
     */
    private boolean[] invalidCells = new boolean[0];
    private boolean animateEnabled = true;
    private BoardPaints paints;
    private Integer highlightedValue;
    private Integer selectedIndex;
    private Integer placedIndex;
    private boolean hintsEnabled = true;

    public CellViewBuilder(SudokuBoard playableSudoku,
                           BoardPoint originPoint,
                           float cellSize,
                           BoardPaints sudokuBoardPaints) {
        this.board = playableSudoku;
        this.origin = originPoint;
        this.cellSize = cellSize;
        this.paints = sudokuBoardPaints;
    }

    /**
     * Locked cells are drawn as given only while hints are enabled; otherwise they take the plain
     * digit path. Pencil cells get a copy of their marks and keep value 0. setGiven runs before
     * setValue because setValue measures with the paint chosen by the given flag.
     */
    private final void applyCellValue(CellView cellView, SudokuCell cell) {
        int value = valueOf(cell);
        if (hintsEnabled && cell instanceof LockedSudokuCell) {
            cellView.setGiven(true);
            cellView.setValue(value);
        } else {
            if (cell instanceof PencilSudokuCell) {
                cellView.setPencilMarksFlag(true);
                cellView.setPencilMarks(new ArrayList(((PencilSudokuCell) cell).getMarks()));
            } else {
                cellView.setValue(value);
            }
        }
    }

    private final void markInvalid(CellView cellView, int index) {
        if (invalidCells[index]) {
            cellView.setState(CellView.CellState.INVALID);
        }
    }

    /**
     * Matches the highlighted digit against a filled cell's value or, for a pencil cell, against
     * its marks.
     */
    private final void markSameDigit(CellView cellView, SudokuCell cell) {
        Integer digit = highlightedValue;
        if (digit != null) {
            int digitInt = digit;
            if (!(cell instanceof PencilSudokuCell)) {
                Integer value = cell.getValue();
                if (value != null && value == digitInt) {
                    cellView.setState(CellView.CellState.SAME_DIGIT);
                }
            } else if (((PencilSudokuCell) cell).hasMark(digitInt)) {
                cellView.setState(CellView.CellState.SAME_DIGIT);
            }
        }
    }

    private final void markSelected(CellView cellView, int index) {
        Integer sIndex = selectedIndex;
        if (sIndex != null && sIndex.equals(index)) {
            cellView.setState(CellView.CellState.SELECTED);
        }
    }

    public final void setAnimateEnabled(boolean animate) {
        this.animateEnabled = animate;
    }

    public final boolean isAnimateEnabled() {
        return this.animateEnabled;
    }

    public final float getCellSize() {
        return cellSize;
    }

    public final void setPlacedIndex(Integer sIndex) {
        this.placedIndex = sIndex;
    }

    public final void setHintsEnabled(boolean hints) {
        this.hintsEnabled = hints;
    }

    public final void setSelectedIndex(Integer sIndex) {
        this.selectedIndex = sIndex;
    }

    public final void setHighlightedValue(Integer value) {
        this.highlightedValue = value;
    }

    public final void setInvalidCells(boolean[] cells) {
        this.invalidCells = cells;
    }

    public final BoardPoint getOrigin() {
        return origin;
    }

    public final boolean isHintsEnabled() {
        return hintsEnabled;
    }

    public final Integer getHighlightedValue() {
        return highlightedValue;
    }

    public final Integer getSelectedIndex() {
        return selectedIndex;
    }

    public final Integer getPlacedIndex() {
        return placedIndex;
    }

    public final void setPaints(BoardPaints paints) {
        this.paints = paints;
    }

    public final boolean[] getInvalidCells() {
        return invalidCells;
    }

    public final BoardPaints getPaints() {
        return paints;
    }

    public final SudokuBoard getBoard() {
        return board;
    }

    private final int valueOf(SudokuCell cell) {
        return cell.getValue() == null ?
                0 : cell.getValue();
    }

    /**
     * Column and row scale by cellSize; e.g. origin (10, 20), cell 78, row 2 and column 3 give
     * (244, 176).
     */
    private final BoardPoint cellOrigin(int i) {
        int row = Grid.rowOf(i);
        int column = Grid.columnOf(i);
        return new BoardPoint(
                origin.getX() + (cellSize * column),
                origin.getY() + (cellSize * row)
        );
    }

    /**
     * No previous views means no parent; otherwise the list must have an entry for every index.
     */
    private final CellView parentViewAt(List<? extends CellView> parentCells, int index) {
        if (parentCells == null || parentCells.isEmpty()) { return null; }
        return parentCells.get(index);
    }

    /**
     * Both bounds inclusive; min equal to max returns min.
     */
    private final int randomInt(int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException(
                    "max must be greater than min");
        }
        return (int) (Math.random() *
                (max - min + 1)) + min;
    }

    /**
     * Consumes the list. The step is the total divided by the count, so 4 cells over 500 ms get 0,
     * 125, 250 and 375 in random order. Integer division makes the step 0 for more than 500 cells.
     * size drops after each removal to keep the random index in range.
     */
    private final void scheduleAnimations(LinkedList<CellView> shuffled, boolean base) {
        int size = shuffled.size();
        if (size == 0) { return; }
        int delay = base ? LONG_DELAY_MS : SHORT_DELAY_MS;
        int staggeredDelayMs = delay / size;
        long delayMs = 0L;
        int last = size - 1;
        if (last >= 0) {
            int i = 0;
            while (true) {
                CellView cell = shuffled.remove(
                        randomInt(0, size - 1)
                );
                cell.startAnimation(delayMs);
                --size;
                delayMs += (long) staggeredDelayMs;
                if (i == last) {
                    return;
                }
                i++;
            }
        }
    }

    private final boolean isNonEmpty(List<? extends CellView> cells) {
        return cells != null ?
                !cells.isEmpty() : false;
    }

    /**
     * Order per cell matters: paints come before the value so setValue can measure, and the later
     * marks override earlier ones, so SELECTED beats INVALID beats SAME_DIGIT.
     */
    public final List<CellView> buildCellViews(List<? extends CellView> parentCells) {
        if (board == null) { return new ArrayList<>(); }
        List<CellView> result = new ArrayList<>();
        LinkedList<CellView> shuffled = new LinkedList<>();
        int index = 0;
        boolean nonEmpty = isNonEmpty(parentCells);

        for (Object lastCell : board) {
            int cellIndex = index++;
            SudokuCell cell = (SudokuCell) lastCell;
            BoardPoint point = cellOrigin(cellIndex);
            CellView cellView = new CellView(point, cellSize);
            cellView.setPaints(paints);
            CellView parent = parentViewAt(parentCells, cellIndex);
            cellView.setParent(parent);
            applyCellValue(cellView, cell);
            markSameDigit(cellView, cell);
            markInvalid(cellView, cellIndex);
            markSelected(cellView, cellIndex);
            Integer placed = placedIndex;
            // The placed cell gets its own PLACED animation instead of a staggered slot; with
            // animation off it falls through to the checks below like any other cell.
            if (placed != null && cellIndex == placed && animateEnabled) {
                cellView.startPlacedAnimation();
            } else if (cellView.isStateChanged() || cellView.differsFromParent()) {
                shuffled.add(cellView);
            } else if (!nonEmpty && !cell.isEmpty()) {
                shuffled.add(cellView);
            }
            result.add(cellView);
        }
        // With animation off nothing starts, so the views keep a null animator and draw
        // statically.
        if (animateEnabled) {
            scheduleAnimations(shuffled, !nonEmpty);
        }
        return result;
    }

}
