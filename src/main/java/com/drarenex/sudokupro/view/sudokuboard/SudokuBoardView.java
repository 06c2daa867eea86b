/*
 * Shows a 9×9 sudoku board as an Android view and turns taps, double taps and long presses into
 * cell events for registered listeners. Edits go into the SudokuBoard held in state and into the
 * per-cell invalid flags; then refreshCells rebuilds the cell views, posts a redraw and reports
 * the new state. onMeasure makes the board square and, once a theme is set, creates the paints and
 * grid lines; without them onDraw draws nothing. Cell animations and the end-of-game blinking are
 * kept going by short-lived background threads that only call postInvalidate.
 */
package com.drarenex.sudokupro.view.sudokuboard;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.sudoku2.Grid;
import app.sudoku.cell.LockedSudokuCell;
import app.sudoku.cell.PencilSudokuCell;
import app.sudoku.cell.PlayableSudokuCell;
import app.sudoku.cell.SudokuBoard;
import app.sudoku.cell.SudokuCell;
import app.sudoku.theme.Theme;
import app.sudoku.theme.Themeable;
import app.sudoku.ui.board.BoardGestureListener;
import app.sudoku.ui.board.BoardPaints;
import app.sudoku.ui.board.BoardPoint;
import app.sudoku.ui.board.CellView;
import app.sudoku.ui.board.CellViewBuilder;
import app.sudoku.ui.board.FlashingLine;
import app.sudoku.ui.board.Line;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A simple and nice view that holds the state of a sudoku grid and allows a user to interact with
 * it. If the state of the grid is altered, a {@linkplain OnStateChangedListener} can be fired for
 * e.g. for persisting the state.
 *
 */
public class SudokuBoardView extends View implements Themeable {

    private static final String TAG = SudokuBoardView.class.getSimpleName();

    private static final float BOLD_LINE_SCALE = 1.85f;

    private static final float SMALL_SCALE = 0.85f;

    private static final int DOUBLE_TAP_TIMEOUT_MS = 400;

    /**
     * Number of line positions across one axis: nine cells have ten boundaries, indexed 0 to 9.
     */
    private static final int LINE_COUNT = 10;

    /**
     * A thin segment inside a cell is cellSize divided by this ratio, so with a 100px cell it is
     * about 61.5px long.
     */
    private final static double LINE_WIDTH_RATIO = 1.625;

    private Theme theme;

    private float boardWidth;

    private float boardHeight;

    private float cellSize;

    private BoardPaints style;
    // Short lines between single cells
    private List<Line> cellLines;
    /**
     * Thicker lines between the 3×3 boxes, rebuilt on each measure.
     */
    private List<Line> boxLines;
    /**
     * Drawable cells from the CellViewBuilder; replaced as a whole on every rebuild, never edited
     * in place.
     */
    private List<CellView> cellViews;

    private GestureDetector gestureDetector;

    /**
     * Index of the selected cell from 0 to 80, or null when nothing is selected.
     */
    private Integer activeCell;
    /**
     * One flag per cell index (81 entries); true makes the builder draw that cell as invalid.
     */
    private boolean[] invalidCells;

    private SudokuBoard state;
    private boolean showLockedCells;
    private boolean animationsEnabled;
    /**
     * Volatile because the BlinkRedrawer thread reads it in its loop while the UI thread sets it.
     */
    private volatile boolean blinking;

    /**
     * Game-end mode: cell lines become flashing segments drawn with the selected paint, and hints
     * are turned off.
     */
    private boolean narrowLines;

    private Integer highlightableDigit;
    private boolean highlightingEnabled;

    private OnStateChangedListener stateChangedListener;
    private OnCellSelectedListener onCellSelectedListener;
    private OnCellLongPressedListener onCellLongPressedListener;
    private OnCellDoubleTappedListener onCellDoubleTappedListener;

    // Used to detect double taps
    private Integer lastTappedCell;
    private long lastTapTime;

    // Time of the last draw, used to space out animation redraws
    private long lastDrawTime = 0;
    private boolean highlightFlag;

    public SudokuBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Runs one DelayedRedraw on a new thread, so redraws are never posted more often than about
     * every 8ms.
     */
    private void scheduleRedraw() {
        new Thread(new DelayedRedraw()).start();
    }

    /**
     * Thin segments first, then the thick box lines, so the box lines end up on top.
     */
    private void drawLines(Canvas canvas) {
        for (Line line : cellLines) {
            line.draw(canvas, narrowLines ? style.selectedLinePaint : style.thinLinePaint);
        }
        for (Line line : boxLines) {
            line.draw(canvas, style.thickLinePaint);
        }
    }

    /**
     * i takes 0, 3, 6 and 9; the outer edges 0 and 9 are skipped, so there are exactly two
     * vertical and two horizontal lines, each the full board length. With a 900px board they sit
     * at 300 and 600 from the origin.
     */
    private static List<Line> createBoxLines (BoardPoint origin, float boardSize) {
        final List<Line> boxLines = new LinkedList<>();
        float cellSize = boardSize / 9;

        float x = origin.getX();
        for (int i = 0; i < LINE_COUNT; i += 3) {
            if (i != 0 && i != 9) {
                boxLines.add(new Line(x, origin.getY(),
                        x, origin.getY() + boardSize));
            }
            x += 3 * cellSize;
        }

        float y = origin.getY();
        for (int i = 0; i < LINE_COUNT; i += 3) {
            if (i != 0 && i != 9) {
                boxLines.add(new Line(origin.getX(), y,
                        origin.getX() + boardSize, y));
            }
            y += 3 * cellSize;
        }
        return boxLines;
    }

    /**
     * Builds short segments that are centred in each cell edge and do not cross the box lines.
     * Positions 1, 2, 4, 5, 7 and 8 each get nine segments per axis, so 108 segments in total.
     * With a 100px cell a segment is about 61.5px long and starts about 19.2px into the cell. When
     * flashing is set, every segment is wrapped in a FlashingLine.
     */
    private static List<Line> createCellLines (BoardPoint origin, float boardSize, boolean flashing) {
        final List<Line> cellLines = new LinkedList<>();
        float cellSize = boardSize / 9;
        float lineUnitLength = (float)(cellSize / LINE_WIDTH_RATIO);

        float x = origin.getX();
        for (int i = 0; i < LINE_COUNT; ++i) {
            if (i != 0 && i != 3 && i != 6 && i != 9) {
                float lineY = origin.getY() + (cellSize - lineUnitLength) / 2;
                for (int j = 0; j < 9; ++j) {
                    Line line = new Line(x, lineY,
                            x, lineY + lineUnitLength);
                    if (flashing) {
                        line = new FlashingLine(line);
                    }
                    cellLines.add(line);
                    lineY += cellSize;
                }
            }
            x += cellSize;
        }

        float y = origin.getY();
        for (int i = 0; i < LINE_COUNT; ++i) {
            if (i != 0 && i != 3 && i != 6 && i != 9) {
                float lineX = origin.getX() + (cellSize - lineUnitLength) / 2;
                for (int j = 0; j < 9; ++j) {
                    Line line = new Line(lineX, y,
                            lineX + lineUnitLength, y);
                    if (flashing) {
                        line = new FlashingLine(line);
                    }
                    cellLines.add(line);
                    lineX += cellSize;
                }
            }
            y += cellSize;
        }
        return cellLines;
    }

    /**
     * Returns an array in which no cell is marked invalid.
     * @return an array of booleans
     */
    private boolean[] getInitialInvalidCells() {
        // Java already sets new boolean arrays to false; the loop only makes that explicit.
        boolean[] invalidCells = new boolean[81];
        for (int i = 0; i < 81; ++i) {
            invalidCells[i] = false;
        }
        return invalidCells;
    }

    /**
     * A cell is invalid only if it is playable, has a value and that value is not correct. Pencil
     * cells are playable cells too, so they are checked the same way. With no state loaded, every
     * flag is false.
     */
    private boolean[] getInvalidCells() {
        boolean[] invalidCells = new boolean[81];
        if (state == null) {
            return getInitialInvalidCells();
        }
        for (int i = 0; i < 81; ++i) {
            SudokuCell cell = state.getCell(i);
            if (cell instanceof PlayableSudokuCell) {
                PlayableSudokuCell fcell = (PlayableSudokuCell) cell;
                if (fcell.getValue() != null && !fcell.isCorrect()) {
                    invalidCells[i] = true;
                } else {
                    invalidCells[i] = false;
                }
            } else {
                invalidCells[i] = false;
            }
        }
        return invalidCells;
    }

    /**
     * The existing cell views go to the builder together with the selection, the highlight (only
     * when highlighting is enabled), the invalid flags and the optional placed index. Hints are
     * always off in game-end mode; otherwise showLockedCells turns them on.
     */
    private List<CellView> buildCellViews(Integer placedIndex) {
        // Can't build cell views before style is created
        if (this.style == null) {
            return new ArrayList<>();
        }
        CellViewBuilder cellViewBuilder = new CellViewBuilder(
                state,
                new BoardPoint(getPaddingLeft(), getPaddingTop()),
                boardWidth / 9,
                style
        );
        cellViewBuilder.setAnimateEnabled(animationsEnabled);
        cellViewBuilder.setSelectedIndex(activeCell);
        if (highlightingEnabled) {
            cellViewBuilder.setHighlightedValue(highlightableDigit);
        }
        cellViewBuilder.setInvalidCells(invalidCells);
        if (placedIndex != null) {
            cellViewBuilder.setPlacedIndex(placedIndex);
        }
        if (narrowLines) {
            cellViewBuilder.setHintsEnabled(false);
        } else {
            cellViewBuilder.setHintsEnabled(showLockedCells);
        }
        return cellViewBuilder.buildCellViews(cellViews);
    }

    private int cellAt(float x, float y) {
        int row = rowAt(y);
        int col = columnAt(x);

        return Grid.indexOf(row, col);
    }

    /**
     * Goes right one cell at a time until x is at or before a cell's right edge. With no padding
     * and a 100px cell, x=250 passes 100 and 200 and stops at 300, giving column 2. Callers first
     * check isInsideBoard, so x lies inside the board.
     */
    private int columnAt(float x) {
        int col = 0;
        float startX = getPaddingLeft();
        float endX = startX + boardWidth;
        float boundingX2 = startX + cellSize;
        while (boundingX2 <= endX) {
            if (x <= boundingX2) break;
            col++;
            boundingX2 += cellSize;
        }
        return col;
    }

    /**
     * Same scan as columnAt along the vertical axis. boardHeight equals boardWidth, so both use
     * the same cellSize.
     */
    private int rowAt(float y) {
        int row = 0;
        float startY = getPaddingTop();
        float endY = startY + boardHeight;
        float boundingY2 = startY + cellSize;
        while (boundingY2 <= endY) {
            if (y <= boundingY2) break;
            row++;
            boundingY2 += cellSize;
        }
        return row;
    }

    /**
     * Called from the constructor, before measuring or any theme, so sizes are zero and every cell
     * flag starts false.
     */
    private void init() {
        this.gestureDetector = new GestureDetector(getContext(), new BoardGestureListener(this));
        this.boardWidth = 0;
        this.boardHeight = 0;
        this.cellSize = 0;
        this.theme = null;
        this.cellLines = new LinkedList<>();
        this.boxLines = new LinkedList<>();
        this.activeCell = null;
        this.state = null;
        this.stateChangedListener = null;
        this.onCellSelectedListener = null;
        this.invalidCells = getInvalidCells();
        this.animationsEnabled = true;
        this.narrowLines = false;
    }

    /**
     * Uses strict comparisons, so a touch exactly on the board edge or in the padding counts as
     * outside. The two Integer values only act as hit flags.
     */
    private boolean isInsideBoard(float x, float y) {
        final BoardPoint start = new BoardPoint(getPaddingLeft(), getPaddingTop());
        BoardPoint end = new BoardPoint(start);
        end.setX(end.getX() + boardWidth);
        end.setY(end.getY() + boardHeight);

        Integer xIndex = null;
        if (x > start.getX() && x < end.getX()) {
            xIndex = 1;
        }
        Integer yIndex = null;
        if (y > start.getY() && y < end.getY()) {
            yIndex = 1;
        }
        return xIndex != null && yIndex != null;
    }

    /**
     * Does nothing if no board is loaded or no listener is set.
     */
    private void notifyCellSelected(Integer cellIndex) {
        if (state != null) {
            SudokuCell cell = state.getCell(cellIndex);
            if (onCellSelectedListener != null) {
                onCellSelectedListener.onCellSelected(cellIndex, cell);
            }
        }
    }

    /**
     * This is the path taken after most edits. It rebuilds the views, posts an invalidate (allowed
     * from any thread) and then passes the current board to the state listener, which sees every
     * change.
     */
    private void refreshCells(Integer placedIndex) {
        cellViews = buildCellViews(placedIndex);
        postInvalidate();
        if (stateChangedListener != null) {
            stateChangedListener.onStateChanged(state);
        }
    }

    /**
     * Sets the supposed value of the cell to the given value.
     * If it was a PencilSudokuCell before, it gets replaced with a new PlayableSudokuCell object.
     * @param cell cell index
     * @param value digit, or 0 to clear the cell
     */
    public void setCellDigit(int cell, int value) {
        // This only changes the model and does not redraw. setCellDigitAndRedraw adds the refresh.
        SudokuCell sudokuCell = state.getCell(cell);
        if (!(sudokuCell instanceof LockedSudokuCell)) {
            PlayableSudokuCell playableCell = (PlayableSudokuCell) sudokuCell;
            if (playableCell instanceof PencilSudokuCell) {
                // Copy the values from the pencil cell to the new value cell
                playableCell = new PlayableSudokuCell(playableCell);
                state.setCell(playableCell, cell);
            }
            if (value == 0) { // Clear the value
                playableCell.setSupposedValue(null);
            } else { // Set the value and highlight the digit
                playableCell.setSupposedValue(value);
                // Choosing a digit also makes it the highlighted value, but the views show this
                // only after the next rebuild.
                highlightableDigit = value;
            }
            // A changed cell is no longer marked invalid
            invalidCells[cell] = false;
        }
    }

    /**
     * Swaps in the given cell object as it is and clears its invalid flag, without redrawing.
     */
    public void replaceCell(int c, SudokuCell cell) {
        state.setCell(cell, c);
        invalidCells[c] = false;
    }

    /**
     * The changed cell index goes to refreshCells as the placed index.
     */
    public void addCandidateAndRedraw(int c, int digit) {
        addCandidate(c, digit);
        refreshCells(c);
    }

    /**
     * Adds a mark to the cell at the given cell index.
     * When the first mark is added to a PlayableSudokuCell it is upgraded to a PencilSudokuCell.
     * @param targetCell cell index
     * @param markNumber number of mark (1 to 9)
     */
    public void addCandidate(int targetCell, int markNumber) {
        if (markNumber < 1 || markNumber > 9) {
            return;
        }

        // Locked cells are never changed. Adding a mark the cell already has goes to addMark again
        // and does not count toward the limit.
        SudokuCell sudokuCell = state.getCell(targetCell);
        if (sudokuCell instanceof LockedSudokuCell) {
            return;
        }
        if (sudokuCell instanceof PencilSudokuCell) {
            PencilSudokuCell pencilCell = (PencilSudokuCell) sudokuCell;

            // A cell holds at most eight marks. A ninth different mark is dropped without notice.
            if (pencilCell.getMarks().size() == 8 && !pencilCell.hasMark(markNumber)) {
                return; // Maximum of 8 marks reached thus not adding mark
            }
            pencilCell.addMark(markNumber); // Add mark to cell

        } else if (sudokuCell instanceof PlayableSudokuCell) {
            // Upgrade playable cell to pencil cell and add mark to it as there wasn't any mark in it yet!
            PencilSudokuCell pencilCell = new PencilSudokuCell((PlayableSudokuCell) sudokuCell);
            pencilCell.addMark(markNumber);
            // Replace playable cell with upgraded pencil cell
            state.setCell(pencilCell, targetCell);
        }
        // A cell with candidates is not marked invalid
        invalidCells[targetCell] = false;
    }

    /** Removes the given mark from the cell at the given index.
     * */
    public void removeCandidate(int index, int markNumber) {
        // Only pencil cells hold marks, so other cells and digits outside 1 to 9 are ignored.
        // Unlike addCandidate, this method redraws, passing the index as the placed index.
        if (markNumber < 1 || markNumber > 9) {
            return;
        }
        SudokuCell sudokuCell = state.getCell(index);
        if (!(sudokuCell instanceof PencilSudokuCell)) {
            return;
        }
        PencilSudokuCell cell = (PencilSudokuCell)sudokuCell;
        cell.removeMark(markNumber);
        invalidCells[index] = false;
        refreshCells(index);
    }

    /**
     * Recomputes the flags from each cell's correctness. setState and resetCells only clear them.
     * The state listener is not notified.
     */
    public void refreshInvalidCells() {
        invalidCells = getInvalidCells();
        cellViews = buildCellViews(null);
        postInvalidate();
    }

    public void toggleCandidate(int cell, int markNumber) {
        if (markNumber < 1 || markNumber > 9) {
            return;
        }

        SudokuCell sudokuCell = state.getCell(cell);
        if (sudokuCell instanceof LockedSudokuCell) {
            return;
        }

        // marked stays true when a plain playable cell is upgraded, because toggling a new pencil
        // cell can only add the mark. Additions pass the cell index to refreshCells; removals pass
        // null.
        boolean marked = true;
        if (sudokuCell instanceof PencilSudokuCell) {
            PencilSudokuCell pencilCell = (PencilSudokuCell) sudokuCell;
            if (pencilCell.getMarks().size() == 8 && !pencilCell.hasMark(markNumber)) {
                return; // Maximum of 8 marks reached thus not adding mark
            }
            // If mark isn't set ==> marked == true
            marked = !pencilCell.hasMark(markNumber);
            pencilCell.toggleMark(markNumber); // Toggle mark in cell
        } else if (sudokuCell instanceof PlayableSudokuCell) {
            PencilSudokuCell pencilCell = new PencilSudokuCell((PlayableSudokuCell) sudokuCell);
            pencilCell.toggleMark(markNumber);
            state.setCell(pencilCell, cell);
        }
        invalidCells[cell] = false;
        if (marked) {
            refreshCells(cell);
        }
        else {
            refreshCells(null);
        }
    }

    /**
     * Every playable cell loses its value, and pencil cells are replaced by new plain playable
     * cells built from them. Locked cells are untouched. Afterwards no cell is flagged and the
     * listener receives the reset board.
     */
    public void resetCells() {
        for (int i = 0; i < 81; ++i) {
            SudokuCell cell = state.getCell(i);
            if (cell instanceof PlayableSudokuCell) {
                PlayableSudokuCell supCell = (PlayableSudokuCell) cell;
                if (cell instanceof PencilSudokuCell) {
                    // Replace the pencil cell with a plain playable cell
                    supCell = new PlayableSudokuCell(supCell);
                    state.setCell(supCell, i);
                }
                supCell.setSupposedValue(null);
            }
        }
        invalidCells = getInitialInvalidCells();
        refreshCells(null);
    }


    public Integer getActiveCell() {
        return activeCell;
    }

    public Integer getHighlightableDigit() {
        return highlightableDigit;
    }

    public SudokuBoard getState() {
        return state;
    }

    @Override
    public Theme getTheme() {
        return theme;
    }


    public SudokuCell getCell(int cellIndex) {
        return state.getCell(cellIndex);
    }

    /**
     * Clears selection and highlight first, so the old values do not carry over to the new board.
     */
    public void loadState(SudokuBoard state) {
        this.activeCell = null;
        this.highlightableDigit = null;
        setState(state);
    }

    public boolean isGivenCell(int cellIndex) {
        return state.getCell(cellIndex) instanceof LockedSudokuCell;
    }

    /**
     * True for any playable cell, including pencil cells and cells without a value.
     */
    public boolean isFilledCell(int c) {
        return state.getCell(c) instanceof PlayableSudokuCell;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (style == null) {
            return;
        }

        // Recorded so that DelayedRedraw can keep redraws at least 8ms apart.
        lastDrawTime = System.currentTimeMillis();
        drawLines(canvas);

        if (state != null) {
            // Set to null as soon as any cell reports it is still animating. That schedules one
            // more delayed redraw, and this repeats until all animations have finished.
            Integer drawingFinished = 1;
            for (CellView cellView : cellViews) {
                cellView.draw(canvas);
                if (cellView.isAnimating()) {
                    drawingFinished = null;
                }
            }
            if (drawingFinished == null) { // still drawing
                scheduleRedraw();
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Height is ignored. The board is as wide as the available width less horizontal padding,
        // and just as tall.
        boardWidth = width - getPaddingLeft() - getPaddingRight();
        boardHeight = boardWidth;
        cellSize = boardWidth / 9;
        // Without a theme no paints or lines are made, so the board stays blank. setTheme only
        // invalidates and does not create style, so style appears on the next measure after a
        // theme is set.
        if (theme == null) {
            setMeasuredDimension(width, getPaddingTop() + width + getPaddingBottom());
            return;
        }
        BoardPoint origin = new BoardPoint(getPaddingLeft(), getPaddingTop());

        // Rebuilt from the current narrowLines, so game-end segments survive a new layout.
        cellLines = createCellLines(origin, boardWidth, narrowLines);
        boxLines = createBoxLines(origin, boardWidth);

        style = BoardPaints.create(theme, boardWidth / 9, getContext());
        refreshCells(null);

        setMeasuredDimension(width, getPaddingTop() + width + getPaddingBottom());
    }

    /**
     * All touches go to the GestureDetector, whose BoardGestureListener calls back into handleTap
     * and the notify methods.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }


    /**
     * Notifies the double tap listener about the cell at the given index.
     * @param index cell index
     */
    public void notifyCellDoubleTapped(Integer index) {
        // Ignores a null index, a missing listener or a missing board.
        if (index != null && onCellDoubleTappedListener != null && state != null) {
            onCellDoubleTappedListener.onCellDoubleTapped(index, state.getCell(index));
        }
    }

    public void notifyCellLongPressed(float x, float y) {
        // The cell index is computed from the touch point. No board has to be loaded for this
        // event.
        if(isInsideBoard(x, y) && onCellLongPressedListener != null) {
            onCellLongPressedListener.onCellLongPressed(cellAt(x, y));
        }
    }

    /**
     * The selected index also goes to the builder as the placed index.
     */
    public void setActiveCell(Integer index) {
        setActiveCellWithoutRedrawing(index);
        cellViews = buildCellViews(index);
        postInvalidate();
    }

    /**
     * Only changes the field. The views keep the old selection until the next rebuild.
     */
    public void setActiveCellWithoutRedrawing(Integer index) {
        this.activeCell = index;
    }

    public void setAnimationsEnabled(boolean animationsEnabled) {
        this.animationsEnabled = animationsEnabled;
    }

    /**
     * Lines are switched to flashing first. When blinking starts, a BlinkRedrawer thread posts
     * redraws until blinking is cleared again, either here with false or by
     * setGameEndNarrowLines(false).
     */
    public void setBlinking(boolean blinking) {
        setGameEndNarrowLines(blinking);
        this.blinking = blinking;
        if (blinking)
            new Thread(new BlinkRedrawer()).start();
    }

    /**
     * Uses the current boardWidth, so before the first measure the segments are zero-sized;
     * onMeasure rebuilds them later. Turning the mode off also clears blinking, which ends any
     * BlinkRedrawer loop.
     */
    public void setGameEndNarrowLines(boolean narrowLines) {
        this.narrowLines = narrowLines;
        BoardPoint origin = new BoardPoint(getPaddingLeft(), getPaddingTop());
        this.cellLines = createCellLines(origin, boardWidth, narrowLines);
        postInvalidate();
        if (!narrowLines) {
            this.narrowLines = false;
            blinking = false;
        }
    }

    /**
     * Rebuilds with a null placed index, so only the highlight changes.
     */
    public void setHighlightableDigit(Integer value) {
        setHighlightableDigitWithoutRedrawing(value);
        cellViews = buildCellViews(null);
        postInvalidate();
    }

    public void setHighlightableDigitWithoutRedrawing(Integer index) {
        this.highlightableDigit = index;
    }

    /**
     * Read only in buildCellViews, so it takes effect on the next rebuild.
     */
    public void setHighlightingEnabled(boolean highlightingEnabled) {
        this.highlightingEnabled = highlightingEnabled;
    }

    /**
     * Clears selection and highlight and rebuilds the cells with the new mode. The segments keep
     * their current form until setGameEndNarrowLines or onMeasure rebuilds them, but drawLines
     * switches paint at once.
     */
    public void setIsGameEndEnabled(boolean narrowLines) {
        this.activeCell = null;
        this.highlightableDigit = null;
        this.narrowLines = narrowLines;
        cellViews = buildCellViews(null);
        postInvalidate();
    }

    public void setOnCellDoubleTappedListener(OnCellDoubleTappedListener onCellDoubleTappedListener) {
        this.onCellDoubleTappedListener = onCellDoubleTappedListener;
    }

    public void setOnCellLongPressedListener(OnCellLongPressedListener onCellLongPressedListener) {
        this.onCellLongPressedListener = onCellLongPressedListener;
    }

    public void setOnCellSelectedListener(OnCellSelectedListener onCellSelectedListener) {
        this.onCellSelectedListener = onCellSelectedListener;
    }

    public void setOnStateChangedListener(OnStateChangedListener stateChangedListener) {
        this.stateChangedListener = stateChangedListener;
    }

    /**
     * Applies only outside game-end mode, and only after the next rebuild.
     */
    public void setShowLockedCells(boolean showLockedCells) {
        this.showLockedCells = showLockedCells;
    }

    /**
     * Invalid flags are cleared rather than computed; call refreshInvalidCells to mark wrong
     * values.
     */
    public void setState(SudokuBoard state) {
        this.state = state;
        this.invalidCells = getInitialInvalidCells();
        refreshCells(null);
    }

    @Override
    public void setTheme(Theme newTheme) {
        this.theme = newTheme;
        // Existing paints are updated in place. If style is still null, onMeasure creates it from
        // this theme.
        if (style != null) {
            style.applyTheme(newTheme);
        }
        invalidate();
    }

    public void handleTap(float x, float y) {
        if (isInsideBoard(x, y)) { // Tap was in board area
            int index = cellAt(x, y);
            // lastTapTime starts at 0, so on the first tap the time check fails and short-circuits
            // before the still-null lastTappedCell is used. A second tap on the same cell within
            // 400ms reports a double tap instead of a selection.
            if (System.currentTimeMillis() - lastTapTime < DOUBLE_TAP_TIMEOUT_MS
                    && lastTappedCell.equals(index)) {
                notifyCellDoubleTapped(index);
            }
            else {
                notifyCellSelected(index);
            }
            lastTappedCell = index;
            lastTapTime = System.currentTimeMillis();
        }
    }

    /**
     * Sets selection and highlight together and rebuilds once, passing the index as the placed
     * index.
     */
    public void setActiveCellAndHighlight(Integer index, Integer value) {
        this.activeCell = index;
        this.highlightableDigit = value;
        cellViews = buildCellViews(index);
        postInvalidate();
    }

    public void setCellDigitAndRedraw(int index, int value) {
        setCellDigit(index, value);
        // Clearing passes no placed index; placing a digit passes the cell index.
        if (value == 0)
            refreshCells(null);
        else
            refreshCells(index);
    }

    public void setCellAndRedraw(int index, SudokuCell cell) {
        replaceCell(index, cell);
        // A cell that has no value or the value 0 counts as cleared and gets no placed index.
        if (cell != null && (cell.getValue() == null || cell.getValue().equals(0)))
            refreshCells(null);
        else
            refreshCells(index);
    }

    /**
     * Each map key is a cell index and its value the digit to add there. Map keys are unique, so
     * one call adds at most one candidate per cell. Locked cells and the eight-mark limit are
     * handled by addCandidate, and one refresh follows all the edits.
     */
    public void setCellWithCandidates(int index, SudokuCell cell, Map<Integer, Integer> candidates) {
        replaceCell(index, cell);
        for (Map.Entry<Integer, Integer> entry : candidates.entrySet()) {
            addCandidate(entry.getKey(), entry.getValue());
        }
        refreshCells(null);
    }

    /**
     * Keeps redrawing the board while it is blinking.
     */
    public class BlinkRedrawer implements Runnable {

        private BlinkRedrawer() {}

        private void sleepFor(int duration) {
            try {
                Thread.sleep(duration);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            // Checks the volatile flag about every 64ms, so the loop ends soon after blinking is
            // cleared.
            while (blinking) {
                postInvalidate();
                sleepFor(64);
            }
        }
    }

    /**
     * Redraws the board once, waiting until at least 8ms have passed since the last draw.
     */
    public class DelayedRedraw implements Runnable {
        @Override
        public void run() {
            // Sleeps only for what is left of the 8ms gap. If 3ms have passed it sleeps 5ms; at
            // 8ms or more it posts at once.
            long timeSinceLastDraw = System.currentTimeMillis() - lastDrawTime;
            if (timeSinceLastDraw < 8) {
                try {
                    Thread.sleep(8 - timeSinceLastDraw);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            postInvalidate();
        }
    }

    /**
     * Listener for receiving events when the state of the view is modified.
     */
    public interface OnStateChangedListener {
        /**
         * Called from refreshCells after each rebuild, with the live board object.
         */
        public void onStateChanged(SudokuBoard sudokuBoard);
    }

    /**
     * Listener for receiving events when a cell in the view is selected.
     */
    public interface OnCellSelectedListener {
        /**
         * Sent on a single tap inside the board, with the index from cellAt and the cell currently
         * at that index.
         */
        public void onCellSelected(int index, SudokuCell cell);
    }

    /**
     * Listener for receiving an event when a cell is double tapped.
     */
    public interface OnCellDoubleTappedListener {
        public void onCellDoubleTapped(int index, SudokuCell cell);
    }

    /**
     * Listener for receiving an event when a cell is long pressed.
     */
    public interface OnCellLongPressedListener {
        /**
         * Receives only the index. The board may be empty when this fires.
         */
        public void onCellLongPressed(int index);
    }
}
