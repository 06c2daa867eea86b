package app.sudoku2;

import java.util.List;

/**
 * A grid of which the values can be validated per cell and as a whole,
 * per column per row and per block. The methods work according to the Sudoku principles,
 * all columns must only have unique values of the possible values the grid can hold, and all rows
 * and blocks too.
 */
public abstract class ValidatedGrid<T> extends Grid<T> {

    /*
     * VALIDATION
     */

    public abstract Integer toValue(T value);

    /**
     * Null and 0 count as empty and are skipped; any two equal non-empty values in the list fail
     * the check.
     */
    private boolean hasNoDuplicates(List<T> objects) {
        int size = objects.size();
        for (int i = 0; i < size; i++) {
            Integer i1 = toValue(objects.get(i));

            if (i1 != null && i1 != 0) {
                for (int j = i + 1; j < size; j++) {
                    Integer i2 = toValue(objects.get(j));
                    if (i2 == null || i2 == 0) {
                        continue;
                    }
                    if (i1 == i2) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Checks only the row, column and block through this cell, not the whole grid.
     */
    public boolean isValidAt(int row, int column) {
        return
                hasNoDuplicates(getRow(row)) &&
                        hasNoDuplicates(getColumn(column)) &&
                        hasNoDuplicates(getBlock(Grid.blockIndexAt(row, column)));
    }

    public boolean isFilled() {
        for (int i = 0; i < CELL_COUNT; i++) {
            Integer i1 = toValue(this.getCell(i));
            if (i1 == null || i1 == 0) {
                return false;
            }
        }
        return true;
    }

    public boolean isSolved() {
        // isFilled runs first and stops at the first empty cell before the full duplicate scan.
        return isFilled() && isValid();
    }

    public boolean isValid() {
        // rows first
        for (int i = 0; i < Grid.ROWS; i++) {
            if (!hasNoDuplicates(getRow(i))) {
                return false;
            }
        }
        // then columns
        for (int i = 0; i < Grid.COLUMNS; i++) {
            if (!hasNoDuplicates(getColumn(i))) {
                return false;
            }
        }
        // then blocks
        for (int i = 0; i < Grid.BLOCKS_PER_SIDE * BLOCKS_PER_SIDE; i++) {
            if (!hasNoDuplicates(getBlock(i))) {
                return false;
            }
        }
        return true;
    }

    public boolean isValidCellIndex(int index) {
        return isValidAt(Grid.rowOf(index), Grid.columnOf(index));
    }

}
