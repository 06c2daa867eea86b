/*
 * Stores a 9 by 9 grid of cells plus a difficulty, and converts it to and from one line of text:
 * the difficulty, then 81 cell strings, joined by semicolons. parse picks the cell class from each
 * segment's prefix and places segment n at grid index n minus 1. toString writes cells in the same
 * order, so the two round-trip. Cells use commas internally, so the two separators never clash.
 */
package app.sudoku.cell;

import java.security.InvalidParameterException;

import app.sudoku.grading.Difficulty;
import app.sudoku2.ValidatedGrid;

public class SudokuBoard extends ValidatedGrid<SudokuCell> {

    private Difficulty difficulty;

    public static SudokuBoard parse(String str) throws InvalidParameterException {
        // One difficulty segment plus 81 cell segments gives the 82 checked below.
        String[] segments = str.split(SEPARATOR);

        // Check if there's the right number of segments
        if (segments.length != 82)
            throw new InvalidParameterException(
                    "Invalid number (" + segments.length + ") of cell segments."
            );

        SudokuBoard board = new SudokuBoard(Difficulty.valueOf(segments[0]));

        // Parse each cell segment.
        for (int segmentIndex = 1; segmentIndex < segments.length; ++segmentIndex) {
            String identityString = identityOf(segments[segmentIndex]);
            SudokuCell currentCell;

            // Prefixes are compared whole, so "PC" and "PPC" never match each other, even though
            // the pencil cell extends the playable one.
            if (identityString.equals(LockedSudokuCell.IDENTITY_PREFIX))
                currentCell = LockedSudokuCell.parse(segments[segmentIndex]);
            else if (identityString.equals(PlayableSudokuCell.IDENTITY_PREFIX))
                currentCell = PlayableSudokuCell.parse(segments[segmentIndex]);
            else if (identityString.equals(PencilSudokuCell.IDENTITY_PREFIX))
                currentCell = PencilSudokuCell.parse(segments[segmentIndex]);
            else
                throw new InvalidParameterException(
                        "Invalid identity string at index " + segmentIndex + "."
                );

            board.setCell(currentCell, segmentIndex - 1);
        }

        return board;
    }

    private static String identityOf(String segment) {
        return segment.split(SudokuCell.SEGMENT_SEPARATOR)[0];
    }

    public SudokuBoard(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    /**
     * Each row of nine starts with a newline and empty cells print as 0, e.g. "\n5, 0, 3, ...".
     */
    public String toValueString() {
        String s = "";
        for (int i = 0; i < 81; ++i) {
            if (i % 9 == 0) s += "\n";
            s += (getCell(i).getValue() == null ? 0 : getCell(i).getValue()) + ", ";
        }
        return s;
    }

    @Override
    public Integer toValue(SudokuCell cell) {
        return cell.getValue();
    }

    /**
     * Checks whether this Sudoku board has no editable cell with
     * wrong input (value not the same as the solution).
     * @return whether this Sudoku board has no editable cell with wrong input.
     */
    public boolean hasNoErrors() {
        // Locked cells are skipped. Pencil cells report no value, so they count as empty and are
        // skipped too.
        for (SudokuCell cell: getCells()) {
            if (cell instanceof PlayableSudokuCell) {
                PlayableSudokuCell playableCell = (PlayableSudokuCell) cell;
                // Comparing an Integer with an int unboxes the guess, so this compares numbers,
                // not references.
                if (!playableCell.isEmpty() && playableCell.getValue() != playableCell.getSolution())
                    return false;
            }
        }

        return true;
    }

    @Override
    public String toString() {
        String str = difficulty + SEPARATOR;

        for (int i = 0; i < 81; i++) {
            str += getCells().get(i).toString();
            if (i < 80) str += SEPARATOR;
        }

        return str;
    }

    public static final String SEPARATOR = ";";
}
