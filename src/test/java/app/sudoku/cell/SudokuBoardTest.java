/*
 * Plain JUnit tests of SudokuBoard's text form and error check. A formula builds a valid solved
 * grid, from which boards and hand-written text are made; parse and toString must round-trip,
 * parse must reject malformed text with InvalidParameterException, and hasNoErrors must fail only
 * on wrong entries.
 */
package app.sudoku.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.sudoku.grading.Difficulty;

import java.security.InvalidParameterException;
import java.util.Arrays;

import org.junit.Test;

public class SudokuBoardTest {

    /**
     * Rows inside a band shift by 3 and each band by 1, giving a valid grid: index 0 gives 1, and
     * index 10 (row 1, column 1) gives (3 + 0 + 1) % 9 + 1 = 5.
     */
    private static int solution(int i) {
        int r = i / 9, c = i % 9;
        return (r * 3 + r / 3 + c) % 9 + 1;
    }

    @Test
    public void boardSurvivesToStringAndParse() {
        SudokuBoard board = new SudokuBoard(Difficulty.HARD);
        // Every cell starts locked with its solution; four cells are then replaced to cover each
        // other cell kind.
        for (int i = 0; i < 81; i++) board.setCell(new LockedSudokuCell(solution(i)), i);
        board.setCell(new PlayableSudokuCell(solution(10)), 10);
        PlayableSudokuCell entered = new PlayableSudokuCell(solution(20));
        // solution(20) is (6 + 0 + 2) % 9 + 1 = 9, so the entered 7 is wrong, which makes
        // hasNoErrors false after parsing.
        entered.setSupposedValue(7);
        board.setCell(entered, 20);
        PencilSudokuCell pencil = new PencilSudokuCell(solution(30));
        pencil.addMark(8);
        // Marks are added as 8 then 2 but read back as [2, 8], so marks come out in ascending
        // order.
        pencil.addMark(2);
        board.setCell(pencil, 30);
        // A pencil cell with no marks checks that an empty mark list also survives the round trip.
        board.setCell(new PencilSudokuCell(solution(40)), 40);

        String text = board.toString();
        SudokuBoard parsed = SudokuBoard.parse(text);

        assertEquals(Difficulty.HARD, parsed.getDifficulty());
        assertEquals(board.getCells(), parsed.getCells());
        assertEquals(text, parsed.toString());
        // The playable cell at index 10 has no entry, so its value parses back as null.
        assertNull(parsed.getCell(10).getValue());
        assertEquals(Integer.valueOf(7), parsed.getCell(20).getValue());
        assertEquals(Arrays.asList(2, 8), ((PencilSudokuCell) parsed.getCell(30)).getMarks());
        assertFalse(parsed.hasNoErrors());
    }

    @Test
    public void parseRejectsMalformedText() {
        // The valid text is taken from parse then toString so the corrupted variants use the
        // board's own output format.
        String good = SudokuBoard.parse(sample()).toString();
        // Each variant breaks one rule, and parse must throw InvalidParameterException for every
        // one; "LC,1" matches each locked cell holding a 1.
        for (String bad : new String[]{
                good.substring(0, good.lastIndexOf(';')),   // 80 cells
                good.replace("LC,1", "XC,1"),               // unknown kind
                good.replace("LC,1", "LC,0"),               // digit out of range
                good.replace("LC,1", "LC,1,2"),             // extra segment
                good.replaceFirst("PPC,(\\d)", "PPC,$1,10") // mark out of range
        }) {
            try {
                SudokuBoard.parse(bad);
                fail("accepted: " + bad);
            } catch (InvalidParameterException expected) {
            }
        }
    }

    @Test
    public void onlyWrongEntriesCountAsErrors() {
        // With no entries made the sample has no errors; entering the solution keeps it clean.
        SudokuBoard board = SudokuBoard.parse(sample());
        assertTrue(board.hasNoErrors());
        PlayableSudokuCell cell = (PlayableSudokuCell) board.getCell(1);
        cell.setSupposedValue(cell.getSolution());
        assertTrue(board.hasNoErrors());
        // solution % 9 + 1 is the next digit in cycle, with 9 wrapping to 1, so it is always a
        // wrong entry.
        cell.setSupposedValue(cell.getSolution() % 9 + 1);
        assertFalse(board.hasNoErrors());
        assertFalse(cell.isCorrect());
    }

    /**
     * Indices cycle through locked cells, playable cells with a null entry, and pencil cells
     * holding mark 3.
     */
    private static String sample() {
        StringBuilder s = new StringBuilder("EASY");
        for (int i = 0; i < 81; i++) {
            s.append(';');
            if (i % 3 == 0) s.append("LC,").append(solution(i));
            else if (i % 3 == 1) s.append("PC,").append(solution(i)).append(",null");
            else s.append("PPC,").append(solution(i)).append(",3");
        }
        return s.toString();
    }
}
