/*
 * A playable cell that also keeps a set of candidate digits. It reuses the parent's solution and
 * guess but reports no value, so the board treats it as empty. Marks stay sorted and free of
 * duplicates when they are inserted through addMark. toString writes the solution followed by the
 * marks, e.g. "PPC,4,2,7", so parse can rebuild the same cell.
 */
package app.sudoku.cell;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PencilSudokuCell extends PlayableSudokuCell {
    
    /**
     * Sorted ascending, with each digit 1 to 9 at most once, as long as insertions go through
     * addMark.
     */
    private List<Integer> pencilMarks;

    /**
     * Segment 1 is the solution and every later segment is a mark, so "PPC,4" gives no marks and
     * "PPC,4,7,2" gives marks [2, 7]. Any failure inside the outer try, including a bad mark,
     * comes out as an InvalidParameterException.
     */
    public static PencilSudokuCell parse(String str) throws InvalidParameterException {
        String[] segments = str.split(SEGMENT_SEPARATOR);

        // First check if the identity segment is correct
        if (!IDENTITY_PREFIX.equals(segments[0]))
            throw  new InvalidParameterException("Wrong identity segment.");

        // Handle wrong number of segments
        if (segments.length < 2)
            throw new InvalidParameterException("Too little segments in argument.");

        // Handle invalid 'supposed value' segment
        try {
            int value = Integer.valueOf(segments[1]);
            if (value < 1 || value > 9) throw new Exception();

            PencilSudokuCell cell = new PencilSudokuCell(value);

            // Handle pencil marks
            for (int pencilSegment = 2; pencilSegment < segments.length; ++pencilSegment) {
                try {
                    cell.addMark(Integer.valueOf(segments[pencilSegment]));
                } catch (Exception e) {
                    throw new InvalidParameterException(
                            "Invalid 'pencil cell' segment at index " + pencilSegment + ".");
                }
            }

            return cell;
        } catch (Exception e) {
            throw new InvalidParameterException("Invalid 'supposed value' segment.");
        }
    }

    public PencilSudokuCell(int value) {
        super(value);
        initMarks();
    }

    /**
     * Copies the mark list so the two cells can change their marks independently.
     */
    public PencilSudokuCell(PencilSudokuCell other) {
        super(other);
        this.pencilMarks = new ArrayList<>(other.pencilMarks);
    }

    /**
     * Turns a plain playable cell into a pencil cell with the same solution and guess and no
     * marks.
     */
    public PencilSudokuCell(PlayableSudokuCell other) {
        super(other);
        initMarks();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        PencilSudokuCell pencilSudokuCell = (PencilSudokuCell) o;

        if (getSolution() != pencilSudokuCell.getSolution()) return false;
        return pencilMarks.equals(pencilSudokuCell.pencilMarks);

    }

    /**
     * Duplicates are ignored. Re-sorting after each insert keeps toString output ascending
     * whatever order the marks arrive in.
     */
    public void addMark(int digit) throws InvalidParameterException {
        if (digit < 1 || digit > 9)
            throw new InvalidParameterException("Invalid digit: " + digit);

        if (!pencilMarks.contains(digit)) {
            pencilMarks.add(digit);
            Collections.sort(pencilMarks);
        }
    }

    public void fillAllMarks() {
        for (int digit = 1; digit <= 9; ++digit)
            addMark(digit);
    }

    private void initMarks() {
        pencilMarks = new ArrayList<>();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + pencilMarks.hashCode();
        return result;
    }

    public void clearMarks() { pencilMarks.clear(); }

    public boolean hasMark(int digit) { return pencilMarks.contains(digit); }

    /**
     * Returns the live list, so changes made through it bypass the range check and the sorting.
     */
    public List<Integer> getMarks() { return pencilMarks; }

    /**
     * Boxing the digit selects List.remove(Object), which removes the equal element. Passing the
     * int would remove by index instead.
     */
    public boolean removeMark(int value) { return pencilMarks.remove(new Integer(value)); }

    /**
     * With marks [2, 7], toggleMark(7) leaves [2] and toggleMark(5) gives [2, 5].
     */
    public void toggleMark(int digit) {
        if (hasMark(digit)) removeMark(digit);
        else addMark(digit);
    }

    @Override
    public String toString() {
        // Marks are written in sorted order, matching the form parse reads.
        String str = IDENTITY_PREFIX + SEGMENT_SEPARATOR + getSolution();
        for (Integer pencil: pencilMarks)
            str += SEGMENT_SEPARATOR + pencil;

        return str;
    }

    // A pencil cell never holds a value of its own.
    @Override
    public Integer getValue() {
        return null;
    }

    public static final String IDENTITY_PREFIX = "PPC";
}
