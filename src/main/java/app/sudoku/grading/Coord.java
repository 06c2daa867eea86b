/*
 * Mutable row and column pair that the solver uses for a cell's position inside a 3×3 block.
 */
package app.sudoku.grading;

public class Coord {

    public int row;
    public int column;

    public Coord(int r, int c) {
        row = r;
        column = c;
    }
}
