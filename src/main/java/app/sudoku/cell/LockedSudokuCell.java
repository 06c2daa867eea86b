/*
 * Holds a fixed given digit that the player cannot change. parse reads the form that toString
 * writes, e.g. "LC,7", and rejects anything else with InvalidParameterException.
 */
package app.sudoku.cell;

import java.security.InvalidParameterException;

public class LockedSudokuCell extends SudokuCell {

    private int value;

    /**
     * The identity segment is checked before the segment count, so "PC,7" fails on identity, not
     * on count. "LC,7" yields value 7, while "LC,0", "LC,x" and "LC,7,1" are all rejected.
     */
    public static LockedSudokuCell parse(String str) throws InvalidParameterException {
        String[] segments = str.split(SEGMENT_SEPARATOR);

        // First check if the identity segment is correct
        if (!IDENTITY_PREFIX.equals(segments[0]))
            throw  new InvalidParameterException("Wrong identity segment.");

        // Handle wrong number of segments
        if (segments.length != 2)
            throw new InvalidParameterException("Wrong number of segments in string.");

        // Handle invalid 'value' segment
        try {
            int value = Integer.valueOf(segments[1]);
            if (value < 1 || value > 9) throw new Exception();
            return new LockedSudokuCell(value);
        } catch (Exception e) {
            throw new InvalidParameterException("Invalid 'value' segment.");
        }
    }

    /**
     * Unlike parse, this constructor does not check the 1 to 9 range.
     */
    public LockedSudokuCell(int value) {
        this.value = value;
    }

    public LockedSudokuCell(LockedSudokuCell other) {
        this.value = other.value;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LockedSudokuCell that = (LockedSudokuCell) o;

        return value == that.value;
    }

    @Override
    public int hashCode() {
        // Equal cells share one value, so the value alone is a consistent hash.
        return value;
    }

    @Override
    public String toString() {
        return IDENTITY_PREFIX + SEGMENT_SEPARATOR + value;
    }

    public static final String IDENTITY_PREFIX = "LC";
}
