/*
 * Holds a 9x9 grid of values of any type in one flat, row-major list of 81 cells, where a cell's
 * index is row * 9 + column and a null cell means empty. The static index methods convert between
 * flat index, row and column, and block number; they check ranges and throw
 * ArrayIndexOutOfBoundsException. Row, column and block getters copy the current values into a new
 * list in row order, or into a map keyed by flat cell index. The iterator walks cells 0 to 80
 * through getCell. Equality and hashing depend only on the cell list.
 */
package app.sudoku2;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Provides generalized convenience methods for working with a 9x9 Sudoku-like grid.
 * Objects are specified for what the cells hold, and then all kinds of methods
 * are provided by the object.
 *
 * Rows, columns and blocks can be read as lists or as maps from cell index to value,
 * and the grid can be iterated cell by cell.
 */
public class Grid<T> implements Iterable<T> {

    /*
     * GRID CONSTANTS
     */
    public static final int SIDE = 9;
    public static final int ROWS = SIDE;
    public static final int COLUMNS = SIDE;
    /**
     * 81 cells, the fixed size of the cell list; setCells rejects any other size.
     */
    public static final int CELL_COUNT = SIDE * SIDE;

    /*
     * BLOCK CONSTANTS
     */
    public static final int BLOCK_SIZE = 3; // side of block square
    public static final int BLOCKS_PER_SIDE = 3;
    public static final int BLOCK_ROWS = 3; // block rows is also equal to blocks per side
    public static final int CELLS_PER_BLOCK = BLOCK_SIZE * BLOCK_SIZE;
    public static final int CELLS_PER_COLUMN = SIDE;
    // Number of cells in one band, a row of blocks. Block rows * Columns.
    public static final int BAND_SIZE = BLOCK_ROWS * COLUMNS;
    public static final int CELLS_PER_ROW = SIDE;

    /**
     * ============================
     * LOOP METHOD
     * ============================
     */
    public class CellIterator implements Iterator<T> {
        /**
         * Position of the next cell to return; once it reaches 81, hasNext is false and next
         * throws NoSuchElementException.
         */
        private int index;

        public CellIterator() {
            this.index = 0;
        }

        @Override
        public boolean hasNext() {
            return index < Grid.CELL_COUNT;
        }

        @Override
        public T next() {
            if (!hasNext()) throw new NoSuchElementException();

            // Reads through getCell, so it sees the grid's current list, including one swapped in
            // by setCells during the iteration.
            return getCell(index++);
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Iterator<T> iterator() {
        // Each call makes a new iterator that starts at cell 0 and is bound to this grid.
        return this.new CellIterator();
    }

    /* STATIC INDEX METHODS */

    public static int blockIndexOf(int index) {
        if (index < 0 || index >= CELL_COUNT) {
            throw new ArrayIndexOutOfBoundsException("Index out of bounds: " + index + ".");
        }
        // index / 27 gives the band (block row) and (index % 9) / 3 the block column; e.g. index
        // 40 is row 4, column 4, so 1 * 3 + 4 / 3 = 4, the centre block.
        return (index / BAND_SIZE) * BLOCKS_PER_SIDE + (index % SIDE) / BLOCK_SIZE;
    }

    public static int blockIndexAt(int row, int column) {
        // A row or column out of range is rejected by indexOf before blockIndexOf sees the index.
        return blockIndexOf(indexOf(row, column));
    }

    public static int indexOf(int row, int col) {
        if (row < 0 || row >= ROWS) {
            throw new ArrayIndexOutOfBoundsException("Row index out of bounds: " + row + ". [0 - 8]");
        }
        if (col < 0 || col >= COLUMNS) {
            throw new ArrayIndexOutOfBoundsException("Column index out of bounds: " + col + ". [0 - 8]");
        }
        // For example, row 2, column 5 gives 2 * 9 + 5 = 23.
        return row * ROWS + col;
    }

    public static int columnOf(int index) {
        if (index < 0 || index >= CELL_COUNT) {
            throw new ArrayIndexOutOfBoundsException("Index out of bounds: " + index + ".");
        }
        return index % SIDE;
    }

    public static int rowOf(int index) {
        if (index < 0 || index >= CELL_COUNT) {
            throw new ArrayIndexOutOfBoundsException("Index out of bounds: " + index + ".");
        }
        // For example, index 40 gives row 40 / 9 = 4, and columnOf gives 40 % 9 = 4.
        return index / SIDE;
    }

    /**
     * ===============================
     * CELLS AND INITIALIZATION
     * ===============================
     */

    private List<T> cells;

    {
        // Runs before any constructor body, so every grid, including one built with Sudoku(List),
        // starts with 81 null cells before setCells replaces the list.
        cells = createEmptyCells();
    }

    private List<T> createEmptyCells() {
        List<T> cells = new ArrayList<>();
        for (int i = 0; i < CELL_COUNT; i++) {
            cells.add(null); // all cells are created empty
        }
        return cells;
    }

    public List<T> getBlock(int blockIndex) {
        if (blockIndex < 0 || blockIndex >= Grid.SIDE) {
            throw new ArrayIndexOutOfBoundsException("There is no block with index " + blockIndex + ".");
        }

        // Each band holds three blocks side by side; start at the top-left cell of the block.
        int band = blockIndex / BLOCK_ROWS;
        // For example, block 5 is in band 1, so it starts at 27 + (5 % 3) * 3 = 33, which is row
        // 3, column 6.
        int currentIndex = band * BAND_SIZE + (blockIndex % BLOCKS_PER_SIDE) * BLOCK_SIZE;
        List<T> values = new ArrayList<>();
        while (values.size() < CELLS_PER_BLOCK) {
            values.add(this.cells.get(currentIndex));
            // A cell in the block's last column (column % 3 == 2) jumps 9 - 3 + 1 = 7 cells to the
            // block's first column in the next row; for block 5 this visits 33-35, 42-44, then
            // 51-53.
            if ((currentIndex % Grid.CELLS_PER_COLUMN) % Grid.BLOCK_SIZE == Grid.BLOCK_SIZE - 1) { // last element of block row
                currentIndex += Grid.CELLS_PER_ROW - Grid.BLOCK_SIZE + 1;
            } else {
                currentIndex++;
            }

        }

        return values;
    }

    public List<T> getBlockAt(int row, int col) {
        return getBlock(Grid.blockIndexAt(row, col));
    }

    public Map<Integer, T> getBlockMap(int blockIndex) {
        if (blockIndex < 0 || blockIndex >= Grid.SIDE) {
            throw new ArrayIndexOutOfBoundsException("There is no block with index " + blockIndex + ".");
        }

        // Each band holds three blocks side by side; start at the top-left cell of the block.
        int band = blockIndex / BLOCK_ROWS;
        int currentIndex = band * BAND_SIZE + (blockIndex % BLOCKS_PER_SIDE) * BLOCK_SIZE;
        // Keys are flat cell indices in a HashMap, so iteration order is not guaranteed to follow
        // the grid; use getBlock when order matters.
        Map<Integer, T> valueMap = new HashMap<>();
        int count = 0;
        while (count < CELLS_PER_BLOCK) {
            valueMap.put(currentIndex, this.cells.get(currentIndex));
            count++;
            // Counts the cells visited instead of testing the column, but it jumps at the same
            // cells as getBlock.
            if (count % Grid.BLOCK_SIZE == 0) { // last element of block row
                currentIndex += Grid.CELLS_PER_ROW - Grid.BLOCK_SIZE + 1;
            } else {
                currentIndex++;
            }

        }

        return valueMap;
    }

    public T getCell(int index) {
        // Has no range check of its own; an index outside 0-80 fails in List.get with
        // IndexOutOfBoundsException.
        return cells.get(index);
    }

    public T getCellAt(int row, int col) {
        return getCell(indexOf(row, col));
    }

    public List<T> getColumn(int columnIndex) {
        if (columnIndex < 0 || columnIndex >= Grid.COLUMNS) {
            throw new ArrayIndexOutOfBoundsException("There is no column with index " + columnIndex + ".");
        }
        List<T> values = new ArrayList<>();
        // The parameter itself walks down the column in steps of 9; e.g. column 2 reads cells 2,
        // 11, 20 and so on up to 74.
        while (columnIndex < Grid.CELL_COUNT) {
            values.add(cells.get(columnIndex));
            columnIndex += Grid.ROWS;
        }

        return values;
    }

    public Map<Integer, T> getColumnMap(int columnIndex) {
        if (columnIndex < 0 || columnIndex >= Grid.COLUMNS) {
            throw new ArrayIndexOutOfBoundsException("There is no column with index " + columnIndex + ".");
        }

        Map<Integer, T> valueMap = new HashMap<>();
        int count = 0;
        while (count < Grid.CELLS_PER_COLUMN) {
            valueMap.put(columnIndex, cells.get(columnIndex));
            count++;
            columnIndex += Grid.ROWS;
        }

        return valueMap;
    }

    public List<T> getRow(int rowIndex) {
        if (rowIndex < 0 || rowIndex >= Grid.ROWS) {
            throw new ArrayIndexOutOfBoundsException("There is no row with index " + rowIndex + ".");
        }
        List<T> values = new ArrayList<>();
        // For example, row 3 covers indices 27 to 35.
        int rowStartingIndex = rowIndex * CELLS_PER_ROW;
        int rowEndIndex = rowStartingIndex + CELLS_PER_ROW;

        // collect all values from  Cells
        for (int i = rowStartingIndex; i < rowEndIndex; i++) {
            values.add(cells.get(i));
        }

        return values;
    }

    public Map<Integer, T> getRowMap(int rowIndex) {
        if (rowIndex < 0 || rowIndex >= ROWS) {
            throw new ArrayIndexOutOfBoundsException("There is no row with index " + rowIndex + ".");
        }
        Map<Integer, T> valueMap = new HashMap<>();
        int count = 0;
        int currentIndex = rowIndex * CELLS_PER_ROW;
        while (count < Grid.CELLS_PER_ROW) {
            valueMap.put(currentIndex, cells.get(currentIndex));
            count++;
            currentIndex++;
        }

        return valueMap;
    }

    public List<T> getCells() {
        // Returns the backing list, not a copy, so any change made to it changes the grid.
        return cells;
    }

    public void setCell(T value, int index) {
        // Has no row or column check; List.set rejects any index outside 0-80. Storing null marks
        // the cell empty.
        cells.set(index, value);
    }

    public void setCellAt(T value, int row, int col) {
        setCell(value, indexOf(row, col));
    }

    /**
     * Replaces the cells with the given list, which must hold exactly CELL_COUNT cells.
     */
    public void setCells(List<T> cells) {
        if (cells.size() != Grid.CELL_COUNT) {
            throw new InvalidParameterException("State has wrong number of cells. (" + cells.size() + " given, " + CELL_COUNT + " needed)");
        }
        // Keeps the caller's list itself, so later changes the caller makes to that list show up
        // in the grid.
        this.cells = cells;
    }

    @Override
    public String toString() {
        String result = "";
        int cellCounter = 0;
        for (int row = 0; row < CELLS_PER_COLUMN; row++) {
            for (int column = 0; column < CELLS_PER_ROW; column++) {
                // Null cells print as 0. Every value, including the last in each row, is followed
                // by ", ", and each row ends with a newline.
                result += (cells.get(cellCounter) == null ? "0" : String.valueOf(cells.get(cellCounter))) + ", ";
                cellCounter++;
            }
            result += "\n";
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the cell list, which matches equals comparing the lists.
        return cells != null ? cells.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Grid)) return false;

        Grid<?> grid = (Grid<?>) o;
        List<T> cells = this.cells;
        List<T> other = (List<T>) grid.cells;

        // True only when the two cell lists are equal element by element, so a null cell and a 0
        // count as different here, unlike Sudoku.equals, which treats them alike.
        return (!(cells == null && other != null || cells != null && !cells.equals(other)));
    }
}
