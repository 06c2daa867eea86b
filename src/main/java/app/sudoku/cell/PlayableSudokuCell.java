/*
 * A cell the player fills in. value is the hidden solution and supposedValue is the player's
 * guess, which getValue reports, so a cell with no guess counts as empty. toString writes
 * "PC,solution,guess", using the literal "null" when there is no guess, and parse reads that back.
 */
package app.sudoku.cell;

import java.security.InvalidParameterException;

public class PlayableSudokuCell extends SudokuCell {

    private int value;
    /**
     * Null means the player has entered nothing.
     */
    private Integer supposedValue;

    /**
     * Exactly three segments are required. An unparsable third segment, such as the "null" written
     * by toString, leaves the guess null. So "PC,5,null" and "PC,5,3" both parse, while "PC,5"
     * does not.
     */
    public static PlayableSudokuCell parse(String str) throws InvalidParameterException {
        String[] segments = str.split(SEGMENT_SEPARATOR);

        // First check if the identity segment is correct
        if (!IDENTITY_PREFIX.equals(segments[0]))
            throw  new InvalidParameterException("Wrong identity segment.");

        // Handle wrong number of segments
        if (segments.length != 3)
            throw new InvalidParameterException("Wrong number of segments in string.");

        // Handle invalid 'supposed value' segment
        try {
            int value = Integer.valueOf(segments[1]);
            if (value < 1 || value > 9) throw new Exception();

            Integer supposed = null;
            try {
                supposed = Integer.valueOf(segments[2]);
            } catch (Exception ignored) {
                // Do nothing, 'supposed' is already null.
            }

            PlayableSudokuCell cell = new PlayableSudokuCell(value);
            cell.setSupposedValue(supposed);

            return cell;
        } catch (Exception e) {
            throw new InvalidParameterException("Invalid 'supposed value' segment.");
        }
    }

    public PlayableSudokuCell(int value) {
        this.value = value;
    }

    public PlayableSudokuCell(PlayableSudokuCell other) {
        this.value = other.value;
        this.supposedValue = other.supposedValue;
    }

    @Override
    public Integer getValue() {
        return supposedValue;
    }

    public int getSolution() { return value; }

    /**
     * A missing guess counts as correct. Otherwise the guess is unboxed and compared with the
     * solution as a number, so 5 against 5 is true.
     */
    public boolean isCorrect() { return supposedValue == null || supposedValue == value; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PlayableSudokuCell that = (PlayableSudokuCell) o;

        if (value != that.value) return false;
        return supposedValue != null ? supposedValue.equals(that.supposedValue) : that.supposedValue == null;

    }

    /**
     * There is no range check, so any Integer or null is accepted here.
     */
    public void setSupposedValue(Integer supposedValue) {
        this.supposedValue = supposedValue;
    }

    @Override
    public int hashCode() {
        int result = value;
        result = 31 * result + (supposedValue != null ? supposedValue.hashCode() : 0);
        return result;
    }
    
    @Override
    public String toString() {
        return IDENTITY_PREFIX + SEGMENT_SEPARATOR + value 
               + SEGMENT_SEPARATOR + supposedValue;
    }

    public static final String IDENTITY_PREFIX = "PC";
}
