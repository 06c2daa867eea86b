/*
 * Holds a hint for one sudoku cell: the cell, a value, and a map from integers to integers. All
 * three are set once in the constructor and are only read afterwards.
 */
package app.cheat;

import app.sudoku.cell.SudokuCell;

import java.util.Map;

public class CellHint {

    private SudokuCell cell;
    private int value;
    private Map<Integer, Integer> candidates;

    public CellHint(int value, SudokuCell cell, Map<Integer, Integer> candidates) {
        this.value = value;
        this.cell = cell;
        this.candidates = candidates;
    }

    public SudokuCell getCell() {
        return cell;
    }

    public int getValue() {
        return value;
    }

    public Map<Integer, Integer> getCandidates() {
        return candidates;
    }
}
