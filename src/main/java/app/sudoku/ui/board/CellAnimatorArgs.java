package app.sudoku.ui.board;

/**
 * What a cell animation runs with: the circle's peak and final diameters, the text size, the
 * style and the delay before it starts.
 */
public class CellAnimatorArgs {

    final float peakDiameter;
    final float diameter;
    final float textSize;
    final CellAnimator.AnimationStyle style;
    final long delay;

    public CellAnimatorArgs(float peakDiameter, float diameter, float textSize,
                            CellAnimator.AnimationStyle style, long delay) {
        this.peakDiameter = peakDiameter;
        this.diameter = diameter;
        this.textSize = textSize;
        this.style = style;
        this.delay = delay;
    }
}
