package app.sudoku2;

import java.util.ArrayList;
import java.util.List;

/**
 * Sudoku class is the basic collection of all values to be inserted into
 * a 9x9 Sudoku grid.
 * It has convenience methods which ease up operations on the grid.
 */
public class Sudoku extends ValidatedGrid<Integer> {
    /*
     * This is a specialization of the ValidatedGrid, which has all the methods
     * defined in the generic class and thus allows for easy multiple
     * implementations, but which also implements for its specific use case.
     */

    // null and 0 both count as an empty cell
    private static boolean cellsMatch(Integer c1, Integer c2) {
        if (isEmptyValue(c1) && isEmptyValue(c2)) {
            return true;
        } else if (!isEmptyValue(c1) && !isEmptyValue(c2)) {
            return c1.equals(c2);
        } else {
            return false;
        }
    }

    private static boolean isEmptyValue(Integer value) {
        return value == null || value == 0;
    }

    /**
     * Copies values one by one into a new Sudoku, so the copy owns a separate cell list.
     */
    public Sudoku copy() {
        final Sudoku copy = new Sudoku();
        List<Integer> cells = getCells();
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i) == null) {
                copy.setCell(null, i);
            } else {
                copy.setCell(cells.get(i), i);
            }
        }
        return copy;
    }

    /**
     * Empty means null or 0, as in cellsMatch; indices come back in ascending order.
     */
    public List<Integer> emptyIndices() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < Grid.CELL_COUNT; i++) {
            if (this.getCell(i) == null || this.getCell(i) == 0) {
                indices.add(i);
            }
        }
        return indices;
    }

    /**
     * First not assigned.
     * 0 is a not assigned.
     * @return null if none left
     */
    public Integer firstEmptyIndex() {
        for (int i = 0; i < Grid.CELL_COUNT; i++) {
            if (this.getCell(i) == null || this.getCell(i) == 0) {
                return i;
            }
        }
        return null;
    }

    /**
     * Compares cell by cell with null and 0 treated as equal, so a Sudoku never equals a plain
     * Grid here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Sudoku)) return false;

        Sudoku other = (Sudoku) o;

        for (int i = 0; i < CELL_COUNT; i++) {
            if (!cellsMatch(this.getCell(i), other.getCell(i))) {
                return false;
            }
        }
        return true;
    }

    public Sudoku() {
    }

    /**
     * The given list becomes the cell storage itself, not a copy, and must hold exactly CELL_COUNT
     * entries.
     */
    public Sudoku(List<Integer> cells) {
        setCells(cells);
    }

    /**
     * Cells already hold their number, so validation reads them unchanged.
     */
    @Override
    public Integer toValue(Integer value) {
        return value;
    }

}
