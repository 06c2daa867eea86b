/*
 * Holds a segment's two endpoints and draws it on a Canvas with whatever Paint the caller
 * supplies; the copy constructor duplicates all four coordinates.
 */
package app.sudoku.ui.board;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Line {

    private float startX;

    private float startY;

    private float endX;

    private float endY;

    public Line(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    public Line(Line line) {
        this.startX = line.startX;
        this.startY = line.startY;
        this.endX = line.endX;
        this.endY = line.endY;
    }

    public void draw(Canvas canvas, Paint paint) {
        canvas.drawLine(startX, startY, endX, endY, paint);
    }
}
