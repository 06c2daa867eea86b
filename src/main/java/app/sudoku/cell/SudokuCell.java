package app.sudoku.cell;

/**
 * An abstract class representing a single Sudoku cell.
 */
public abstract class SudokuCell {

    /**
     * Returns whether this cell is empty.
     * @return whether this cell is empty.
     */
    public boolean isEmpty() {
        // Both null and 0 count as empty, so callers need no separate null check.
        return getValue() == null || getValue().intValue() == 0;
    }

    /**
     * Returns the value of this cell.
     * @return the value of this cell.
     */
    public abstract Integer getValue();

    public static final String SEGMENT_SEPARATOR = ",";
}
