/*
 * Runs a Sudoku game screen. It registers itself as the listener for the board view, the digit
 * picker and the buttons, and turns taps, double taps, long presses and digit picks into cell
 * edits. Every edit goes through setCellValue, which pushes a copy of the old cell and any
 * neighbour pencil marks it cleared onto undoStack, so the undo button can restore both. Settings
 * are read once in the constructor and passed to the views in the setters, and boardView,
 * digitSelection, cheatButton and activity must be set before input arrives. The locked flag is
 * set when a solved board is reported and cleared by startNewGame, and it blocks further edits.
 */
package app.cheat;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.drarenex.sudokupro.R;
import com.drarenex.sudokupro.view.button.ButtonView;
import com.drarenex.sudokupro.view.digitselection.DigitSelectionView;
import com.drarenex.sudokupro.view.sudokuboard.SudokuBoardView;

import app.GameEventListener;
import app.sudoku.PaperStorage;
import app.sudoku.layout.SettingsPrefs;
import app.db.unfinished.UnfinishedSudoku;
import app.db.unfinished.UnfinishedSudokuRepository;
import app.prompt.SimplePromptArgs;
import app.game.screen.FrameScreen;
import app.sound.SoundManager;
import app.sudoku2.Grid;
import app.sudoku.cell.LockedSudokuCell;
import app.sudoku.cell.PencilSudokuCell;
import app.sudoku.cell.PlayableSudokuCell;
import app.sudoku.cell.SudokuBoard;
import app.sudoku.cell.SudokuCell;
import app.sudoku.grading.SudokuSolver;

import d.c.b.e.b.a_2;
import d.c.b.e.b.k;
import d.c.b.e.b.k0.b_2;
import d.c.b.e.b.u;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

public class GameController implements SudokuBoardView.OnStateChangedListener, SudokuBoardView.OnCellSelectedListener,
        SudokuBoardView.OnCellDoubleTappedListener, SudokuBoardView.OnCellLongPressedListener,
        DigitSelectionView.OnDigitSelectedListener, CheatListener {
    private static final String TAG = "GameController";
    private Context context;
    private ButtonView undoButton;
    private ButtonView restartButton;
    private ButtonView validateButton;
    private ButtonView cheatButton;
    private FrameScreen activity;
    private GameFinishedListener gameFinishedListener;
    private GameEventListener promptListener;
    private ValidationCorrectListener validationListener;
    private SudokuBoardView boardView;
    private DigitSelectionView digitSelection;
    /**
     * Set by finishGame and cleared only by startNewGame. While true, selecting, digit entry and
     * both erase gestures leave the board unchanged.
     */
    private boolean locked;
    /**
     * Each entry holds a cell index, a copy of that cell from before the edit, and a map from
     * neighbour index to the pencil digit the edit removed there. Restart and new game replace the
     * stack, which drops all history.
     */
    private Stack<CellHint> undoStack;
    /**
     * Reset on every cell selection and fed every selected digit, so the sequence only matches
     * when the digits are picked with no cell tap in between.
     */
    private CheatSequenceDetector inputTracker;
    /**
     * The board as it was loaded. Erasing checks it to see whether a cell held a value at the
     * start, which picks the trash sound.
     */
    private SudokuBoard initialSudoku;
    private boolean animationsEnabled;
    private boolean highlightingEnabled;
    private boolean showRemainingDigits;
    private boolean doubleTapErase;
    private boolean holdToErase;
    private boolean autoPencilRemoval;
    private boolean showLockedCells;
    /**
     * Read under the "purchases" key to decide whether the validate prompt adds the requires_ad
     * text.
     */
    private PaperStorage storage;

    /**
     * Settings are read only here, so a later change in preferences does not reach an existing
     * controller. The setters copy these flags onto the views.
     */
    public GameController(Context context) {
        this.context = context;
        undoStack = new Stack();
        // digit sequence that triggers onCheatActivated
        inputTracker = new CheatSequenceDetector("55601479", this::onCheatActivated);
        animationsEnabled = SettingsPrefs.getBooleanSetting(R.string.settings_on_board_animations, context);
        highlightingEnabled = SettingsPrefs.getBooleanSetting(R.string.settings_show_same_digits, context);
        showRemainingDigits = SettingsPrefs.getBooleanSetting(R.string.settings_show_remaining_digits, context);
        doubleTapErase = SettingsPrefs.getBooleanSetting(R.string.settings_double_tap_erase, context);
        holdToErase = SettingsPrefs.getBooleanSetting(R.string.settings_hold_to_erase, context);
        autoPencilRemoval = SettingsPrefs.getBooleanSetting(R.string.settings_automatic_pencil_value_removal, context);
        showLockedCells = SettingsPrefs.getBooleanSetting(R.string.settings_show_locked_cells, context);
        storage = new PaperStorage(context);
    }

    /**
     * Given cells are left untouched. While cheatButton is active, a non-zero digit toggles a
     * candidate instead of setting the value, and 0 clears the cell. Otherwise, entering the digit
     * the cell already holds clears it: a cell showing 5 that gets 5 is set to 0. An undo entry is
     * pushed in both modes.
     */
    private void setCellValue(int index, int newValue) {

        String logMessage = "setCell: " + index + "***" + newValue;
        Map<Integer, Integer> pencilCells;
        if (!boardView.isGivenCell(index)) {
            SudokuCell cell = boardView.getCell(index);
            // The copy is taken before any change, so the undo entry holds the cell's earlier
            // content.
            SudokuCell undoCell = copyCell(cell);

            if (cheatButton.isActive()) {
                if (newValue != 0) {
                    boardView.toggleCandidate(index, newValue);
                } else {

                    String clearMessage = "setCell2: " + index + "***" + newValue;

                    boardView.setCellDigitAndRedraw(index, newValue);
                }

                // Candidate toggling removes no neighbour marks, so its undo entry carries an
                // empty map.
                pencilCells = new HashMap<>();
            } else {
                Integer oldValue = cell.getValue();
                // The boxed value is compared with equals, so an empty cell (null) never matches
                // and keeps newValue.
                if (oldValue != null && oldValue.equals(newValue)) newValue = 0;
                if (autoPencilRemoval) {
                    // Building this map also strips the digit's pencil marks from the row, column
                    // and block peers. The map records which ones were stripped, so undo can put
                    // them back.
                    pencilCells = buildHighlightMap(index, newValue);
                } else {
                    pencilCells = new HashMap<>();
                }


                // The trash sound plays when clearing a cell that held a value in the initial
                // board; any other edit plays a random grid sound.
                if (initialSudoku != null && !initialSudoku.getCell(index).isEmpty() && newValue == 0) {
                    SoundManager.getInstance(context).play("trash", false);
                } else {
                    SoundManager.getInstance(context).playRandomGrid(false);
                }

                boardView.setCellDigitAndRedraw(index, newValue);
            }

            pushUndoState(index, undoCell, pencilCells);
        }
    }

    /**
     * onBoardChanged runs from either overridden callback, or at once when showInterstitial
     * returns false, so validation proceeds whether or not the ad is shown.
     */
    private void showValidateAd() {

        boolean adPlayed = activity.showInterstitial(new k() {
            @Override
            public void a() {
                super.a();
                GameController.this.onBoardChanged();
            }

            @Override
            public void b(@NonNull a_2 adError) {
                super.b(adError);
                GameController.this.onBoardChanged();
            }
        });

        if (!adPlayed) {
            onBoardChanged();

        }
    }

    /**
     * The callback only defers to its superclass, so undo does not wait on the ad.
     */
    private void showInterstitialAd() {
        activity.showInterstitial(new k() {
            @Override
            public void c() {
                super.c();
            }
        });
    }

    /**
     * onBoardChanged runs from the reward callback, or at once when showRewardedAd returns false.
     */
    private void showRewardedPrompt() {
        boolean adPlayed = activity.showRewardedAd(new u() {

            @Override
            public void onUserEarnedReward(@NonNull b_2 rewardItem) {
                GameController.this.onBoardChanged();
            }

        });

        if (!adPlayed) {
            onBoardChanged();

        }


    }

    /**
     * Counts how many cells hold each digit. For example, three cells holding 4 give {4: 3}, and
     * digits placed nowhere get no entry. A null board marks every digit as used nine times.
     */
    private void updateUsedDigits(SudokuBoard newSudoku) {
        if (newSudoku == null) {
            digitSelection.setUsedDigits(createFullDigitCounts());
        } else {
            HashMap<Integer, Integer> digitCounts = new HashMap();
            Iterator cellIterator = newSudoku.iterator();

            while (cellIterator.hasNext()) {
                SudokuCell cell = (SudokuCell) cellIterator.next();
                Integer value = cell.getValue();
                if (value != null) {
                    Integer digitCount = digitCounts.get(value);
                    if (digitCount == null) {
                        digitCounts.put(value, 1);
                    } else {
                        digitCounts.put(value, digitCount + 1);
                    }
                }
            }

            digitSelection.setUsedDigits(digitCounts);
        }
    }

    /**
     * Pauses the stored unfinished game for this difficulty, then either notifies the validation
     * listener when the board has no errors, or clears the selected cell, highlighted digit and
     * active digit before refreshInvalidCells updates the error display.
     */
    private void onBoardChanged() {
        UnfinishedSudokuRepository.pauseByDifficulty(context, getBoardState().getDifficulty());
        if (getBoardState().hasNoErrors()) {
            if (validationListener != null) validationListener.onValidationCorrect();
        } else {
            boardView.setActiveCellWithoutRedrawing(null);
            boardView.setHighlightableDigitWithoutRedrawing(null);
            digitSelection.setActiveDigit(null);
            boardView.refreshInvalidCells();
        }
    }

    /**
     * Uses the copy constructor that matches the runtime type, so a restored cell keeps its kind.
     * Any other type is cast to PlayableSudokuCell, which throws ClassCastException if the cell is
     * not one.
     */
    private static SudokuCell copyCell(SudokuCell cell) {
        if (cell instanceof LockedSudokuCell)
            return new LockedSudokuCell((LockedSudokuCell) cell);
        else if (cell instanceof PencilSudokuCell)
            return new PencilSudokuCell((PencilSudokuCell) cell);
        else return new PlayableSudokuCell((PlayableSudokuCell) cell);
    }

    /**
     * The trash sound plays only when the cell was filled in the initial board and is not a given.
     * The clear itself goes through setCellValue, so it gets an undo entry.
     */
    private void eraseCell(int index) {
        if (initialSudoku != null) if (initialSudoku.getCell(index) != null)
            if (!initialSudoku.getCell(index).isEmpty())
                if (!boardView.isGivenCell(index))
                    SoundManager.getInstance(context).play("trash", false);
        setCellValue(index, 0);


    }

    /**
     * Used when there is no board: every digit 1 to 9 is reported with a count of 9.
     */
    private Map<Integer, Integer> createFullDigitCounts() {
        Map<Integer, Integer> digitCounts = new HashMap();

        for (int i = 1; i <= 9; ++i) {
            digitCounts.put(i, 9);
        }

        return digitCounts;
    }

    /**
     * Locking happens only when a finish listener is registered; without one the solved board
     * stays editable. Turning off the cheat button and the active digit ends candidate mode and
     * digit-first entry.
     */
    private void finishGame() {

        if (gameFinishedListener != null) {
            gameFinishedListener.onGameFinished();
            locked = true;
            cheatButton.setActive(false);
            digitSelection.setActiveDigit(null);
        }
    }

    /**
     * Does nothing when no prompt listener is set, so the action in confirmClickListener never
     * runs in that case.
     */
    private void showPromptDialog(String message, String confirmButtonLabel, String cancelButtonLabel, android.view.View.OnClickListener confirmClickListener) {
        if (promptListener != null)
            promptListener.showSimplePrompt(new SimplePromptArgs(
                    message, confirmButtonLabel, cancelButtonLabel, confirmClickListener));
    }

    /**
     * Returns the result of removeMark, so this check also removes the mark from a pencil cell.
     * Cells of any other type return false and are not changed.
     */
    private boolean isPencilMarked(SudokuCell cell, int digit) {
        return cell instanceof PencilSudokuCell ? ((PencilSudokuCell) cell).removeMark(digit) : false;
    }

    /**
     * The returned map sends each cell index whose mark was removed to the digit, which is the
     * form undo entries expect.
     */
    private Map<Integer, Integer> collectPencilCells(Map<Integer, SudokuCell> cells, int digit) {
        Map<Integer, Integer> affected = new HashMap();
        for (Map.Entry<Integer, SudokuCell> entry : cells.entrySet()) {
            if (isPencilMarked(entry.getValue(), digit)) {
                affected.put(entry.getKey(), digit);
            }
        }
        return affected;
    }

    /**
     * Row, column and block maps overlap at cells shared by two units, and putAll keys by index,
     * so such a cell appears once. For example, placing 7 where a row-mate and a block-mate have a
     * pencil 7 gives a two-entry map, each value 7.
     */
    private Map<Integer, Integer> buildHighlightMap(int index, int digit) {
        Map<Integer, Integer> highlighted = new HashMap();
        int rowIndex = Grid.rowOf(index);
        int columnIndex = Grid.columnOf(index);
        int blockIndex = Grid.blockIndexOf(index);
        Grid grid = boardView.getState();
        Map<Integer, SudokuCell> rowCells = grid.getRowMap(rowIndex);
        Map<Integer, SudokuCell> columnCells = grid.getColumnMap(columnIndex);
        Map<Integer, SudokuCell> blockCells = grid.getBlockMap(blockIndex);

        highlighted.putAll(collectPencilCells(rowCells, digit));
        highlighted.putAll(collectPencilCells(columnCells, digit));
        highlighted.putAll(collectPencilCells(blockCells, digit));
        return highlighted;
    }

    /**
     * The undo entry takes the cell copy and affected map passed in.
     */
    private void pushUndoState(int index, SudokuCell cell, Map<Integer, Integer> affectedCells) {
        undoStack.add(new CellHint(index, cell, affectedCells));
    }

    /**
     * Confirmation clears undo history and resets the board's cells. It leaves locked, the cheat
     * button and the active digit unchanged.
     */
    public class RestartClickListener implements android.view.View.OnClickListener {
        public class RestartConfirmListener implements android.view.View.OnClickListener {
            public void onClick(View view) {
                undoStack = new Stack();
                boardView.resetCells();
            }

            public RestartConfirmListener() {
            }
        }

        public void onClick(View view) {
            GameController.this.showPromptDialog(GameController.this.context.getString(R.string.prompt_restart_text), GameController.this.context.getString(R.string.prompt_restart_button), GameController.this.context.getString(R.string.prompt_cancel), new RestartConfirmListener());
        }

        private RestartClickListener() {
        }
    }

    /**
     * Picks the prompt text from two checks: whether a stored unfinished game for this difficulty
     * has its validation flag set (prompt_validate_text) or not (prompt_validate_text_first), and
     * whether the "purchases" flag is true, which drops the requires_ad suffix. Confirming runs
     * showValidateAd.
     */
    public class ValidateClickListener implements android.view.View.OnClickListener {
        public class ValidateConfirmListener implements android.view.View.OnClickListener {
            public void onClick(View view) {
                GameController.this.showValidateAd();
            }

            public ValidateConfirmListener() {


            }
        }

        public void onClick(View view) {

            UnfinishedSudoku unfinishedSudoku = UnfinishedSudokuRepository.findByDifficulty(context, getBoardState().getDifficulty());
            String promptMessage;

            if (unfinishedSudoku != null) {

                if (unfinishedSudoku.isValidation()) {


                    // The stored value is cast to boolean, so it must be a Boolean; the null check
                    // guards the unboxing.
                    if (storage.read("purchases") != null && (boolean) storage.read("purchases")) {

                        promptMessage = GameController.this.context.getString(R.string.prompt_validate_text);

                    } else {

                        promptMessage = GameController.this.context.getString(R.string.prompt_validate_text) + GameController.this.context.getString(R.string.requires_ad);
                    }


                } else {
                    if (storage.read("purchases") != null && (boolean) storage.read("purchases")) {

                        promptMessage = GameController.this.context.getString(R.string.prompt_validate_text_first);

                    } else {

                        promptMessage = GameController.this.context.getString(R.string.prompt_validate_text_first) + GameController.this.context.getString(R.string.requires_ad);
                    }


                }
            } else {
                if (storage.read("purchases") != null && (boolean) storage.read("purchases")) {

                    promptMessage = GameController.this.context.getString(R.string.prompt_validate_text_first);

                } else {

                    promptMessage = GameController.this.context.getString(R.string.prompt_validate_text_first) + GameController.this.context.getString(R.string.requires_ad);

                }
            }
            GameController.this.showPromptDialog(promptMessage, GameController.this.context.getString(R.string.prompt_validate_button), GameController.this.context.getString(R.string.prompt_cancel), new ValidateConfirmListener());


        }

        private ValidateClickListener() {
        }
    }

    /**
     * Pops the latest edit and restores the saved cell together with the pencil marks that edit
     * removed from its neighbours. An empty stack does nothing and shows no ad.
     */
    public class UndoClickListener implements android.view.View.OnClickListener {
        public void onClick(View view) {
            if (!undoStack.isEmpty()) {
                CellHint useCellHint = undoStack.pop();
                // getValue holds the cell index, as stored by pushUndoState.
                int activeCellIndex = useCellHint.getValue();
                SudokuCell activeCell = useCellHint.getCell();
                Map<Integer, Integer> pencilCells = useCellHint.getCandidates();
                boardView.setCellWithCandidates(activeCellIndex, activeCell, pencilCells);

                showInterstitialAd();

            }
        }

        private UndoClickListener() {

        }
    }

    /**
     * Installed on the cheat button, so its click does nothing here; setCellValue only reads its
     * active state.
     */
    public class NoOpClickListener implements android.view.View.OnClickListener {
        public void onClick(View view) {
        }

        private NoOpClickListener() {
        }
    }

    public interface GameFinishedListener {
        void onGameFinished();
    }

    public interface ValidationCorrectListener {
        void onValidationCorrect();
    }

    /**
     * When double-tap erase is off or the game is locked, the tap counts as a normal selection,
     * which checks locked itself.
     */
    @Override
    public void onCellDoubleTapped(int index, SudokuCell cell) {
        if (doubleTapErase && !locked) {
            eraseCell(index);
        } else {
            onCellSelected(index, cell);
        }
    }

    /**
     * Long press only erases; with the setting off it does nothing.
     */
    @Override
    public void onCellLongPressed(int index) {
        if (holdToErase && !locked) {
            eraseCell(index);
        }
    }

    /**
     * The current board is passed to fillAllCandidates, and the same object is then set back on
     * the view. No undo entry is pushed, so this cannot be undone with the undo button.
     */
    @Override
    public void onCheatActivated() {

        SudokuBoard sudoku = getBoardState();
        SudokuSolver.fillAllCandidates(sudoku);
        applyBoardState(sudoku);

    }

    /**
     * The selection sound plays even when locked. While unlocked, an active digit is written
     * straight into the tapped cell (digit-first entry). Tapping the already active cell deselects
     * it. Otherwise playable cells become active, highlighting their digit if they have one, while
     * other cells only highlight their digit and leave no active cell.
     */
    @Override
    public void onCellSelected(int index, SudokuCell cell) {

        String logMessage = "onCellSelected: " + index + cell.isEmpty();

        if (cell.isEmpty()) {

            SoundManager.getInstance(context).playRandomGrid(false);


        } else {

            SoundManager.getInstance(context).playRandomGrid(false);

        }

        if (!locked) {
            // Any cell tap breaks a partly typed cheat sequence.
            inputTracker.reset();
            Integer activeCell = boardView.getActiveCell();
            Integer activeDigit = digitSelection.getActiveDigit();
            Integer highlightableDigit = boardView.getHighlightableDigit();

            if (activeDigit != null) {
                setCellValue(index, activeDigit);
            } else if (activeCell != null && activeCell.equals(index)) {
                boardView.setActiveCellAndHighlight(null, null);
            } else {
                if (cell instanceof PlayableSudokuCell) {
                    if (cell.getValue() != null)
                        boardView.setActiveCellAndHighlight(index, cell.getValue());
                    else boardView.setActiveCell(index);
                } else {
                    boardView.setActiveCell(null);
                    boardView.setHighlightableDigit(cell.getValue());
                }

                // Tapping a non-playable cell whose digit is already highlighted turns the
                // highlight off. For example, with 3 highlighted, tapping a given 3 clears it.
                if (cell.getValue() != null && cell.getValue().equals(highlightableDigit) && boardView.getActiveCell() == null) {
                    boardView.setHighlightableDigit(null);
                }
            }
        }
    }

    /**
     * Digit 0 plays no sound. While unlocked, each digit goes to the cheat detector first. With a
     * cell selected, the digit is written into it; otherwise picking a digit makes it active and
     * highlighted, and picking the same digit again clears both.
     */
    @Override
    public void onDigitSelected(int digit) {
        String logMessage = "onDigitSelected: " + digit;
        if (digit != 0) {
            SoundManager.getInstance(context).playRandomGrid(false);
        }
        if (!locked) {
            inputTracker.matchDigit(digit);
            Integer selectedCell = boardView.getActiveCell();
            Integer highlightedDigit = digitSelection.getActiveDigit();
            if (selectedCell != null) {
                setCellValue(selectedCell, digit);
            } else if (highlightedDigit != null && highlightedDigit.equals(digit)) {
                digitSelection.setActiveDigit(null);
                boardView.setHighlightableDigit(null);
            } else {
                digitSelection.setActiveDigit(digit);
                boardView.setHighlightableDigit(digit);
            }
        }
    }

    /**
     * Every state change reported by the board refreshes the digit counts, and a solved board ends
     * the game.
     */
    @Override
    public void onStateChanged(SudokuBoard state) {
        if (!locked) {
            updateUsedDigits(state);
            if (state != null && state.isSolved())
                if (!locked) {
                    finishGame();
                }
        }
    }

    public SudokuBoard getBoardState() {
        return boardView.getState();
    }

    /**
     * Empties undo history, loads the board, records it as the initial board, turns candidate mode
     * off, refreshes counts, clears the active digit and unlocks input, so input is only accepted
     * after this.
     */
    public void startNewGame(SudokuBoard sudoku) {
        undoStack = new Stack();
        boardView.loadState(sudoku);
        setInitialSudoku(sudoku);
        cheatButton.setActive(false);
        updateUsedDigits(sudoku);
        digitSelection.setActiveDigit(null);
        locked = false;
    }

    /**
     * Stores the board with the current pencil-removal, highlight and remaining-count settings, so
     * a resumed game keeps them.
     */
    public void saveGame(SudokuBoard sudokuBoard) {
        UnfinishedSudoku unfinishedSudoku = new UnfinishedSudoku(sudokuBoard);
        unfinishedSudoku.setAutomaticPencilRemoval(autoPencilRemoval);
        unfinishedSudoku.setDigitHighlight(highlightingEnabled);
        unfinishedSudoku.setRemainingDigitCount(showRemainingDigits);
        UnfinishedSudokuRepository.save(this.context, unfinishedSudoku);
    }

    /**
     * Registers this controller for digit picks and passes on the remaining-digits and animation
     * settings.
     */
    public void setDigitSelection(DigitSelectionView digitSelection) {
        this.digitSelection = digitSelection;
        this.digitSelection.setOnDigitSelectedListener(this);
        this.digitSelection.setShowRemainingDigits(showRemainingDigits);
        this.digitSelection.setAnimationsEnabled(animationsEnabled);
    }

    public void setGameFinishedListener(GameFinishedListener finishedListener) {
        this.gameFinishedListener = finishedListener;
    }

    public void setPromptListener(GameEventListener promptListener) {
        this.promptListener = promptListener;
    }

    public void setValidationListener(ValidationCorrectListener onValidationCheckCorrectListener) {
        this.validationListener = onValidationCheckCorrectListener;
    }

    /**
     * The cheat button gets a listener that does nothing; only its active state matters to this
     * class.
     */
    public void setCheatButton(ButtonView cheatButton) {
        this.cheatButton = cheatButton;
        this.cheatButton.setOnClickListener(new NoOpClickListener());
    }

    public void setInitialSudoku(SudokuBoard sudoku) {
        this.initialSudoku = sudoku;
    }

    /**
     * The restart button asks for confirmation through the prompt listener before resetting.
     */
    public void setRestartButton(ButtonView restartButton) {
        this.restartButton = restartButton;
        this.restartButton.setOnClickListener(new RestartClickListener());
    }

    /**
     * Replaces the board view's state with the given board.
     */
    public void applyBoardState(SudokuBoard state) {
        boardView.setState(state);
    }

    /**
     * Registers this controller for state changes, selection, double tap and long press, and
     * passes on the display settings read in the constructor.
     */
    public void setBoardView(SudokuBoardView boardView) {
        this.boardView = boardView;
        this.boardView.setOnStateChangedListener(this);
        this.boardView.setOnCellSelectedListener(this);
        this.boardView.setAnimationsEnabled(animationsEnabled);
        this.boardView.setHighlightingEnabled(highlightingEnabled);
        this.boardView.setOnCellDoubleTappedListener(this);
        this.boardView.setOnCellLongPressedListener(this);
        this.boardView.setShowLockedCells(showLockedCells);
    }

    /**
     * Undo also calls activity.showInterstitial, so setValidateButton must have supplied activity
     * before undo is used.
     */
    public void setUndoButton(ButtonView undoButton) {
        this.undoButton = undoButton;
        this.undoButton.setOnClickListener(new UndoClickListener());
    }

    /**
     * The same activity serves the validate and undo ad calls.
     */
    public void setValidateButton(ButtonView validateButton, FrameScreen activity) {
        this.validateButton = validateButton;
        this.activity = activity;
        this.validateButton.setOnClickListener(new ValidateClickListener());
    }
}
