/*
 * Runs one Sudoku game screen from its fade-in to the post-game view. It binds the layout's views
 * to a GameController, animates the board in and runs the time counter. When a game is completed
 * it records stats, submits a leaderboard score and switches the layout to post-game constraints.
 * Start runs fadeIn, initAndBind, startGameWithDelay, onFadeInEnd, startNewGameView,
 * showBoardAnimation and then startTimer, and the puzzle is loaded through loadSudoku once along
 * that path. Completion runs onGameFinished, startGameEndAnimation, animateToPostGame,
 * restoreGameView, the ad flow and then showLeaderboard, which reads and then deletes the
 * per-difficulty unfinished record. The flags gameActive and inGame, plus two ConstraintSets
 * captured when the views are bound, are the state these paths share.
 */
package app.game.screen

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import androidx.constraintlayout.widget.ConstraintSet

import d.c.b.e.b.k

import app.AppUtils
import app.Refreshable
import app.Screen
import app.SudokuListener
import app.cheat.GameController
import app.sudoku.layout.LayoutPrefs
import app.sudoku.layout.SettingsPrefs
import app.sudoku.selector.SelectorPrefs
import app.sudoku.times.SudokuTime
import app.sudoku.times.SudokuTimeArgs
import app.sudoku.times.SudokuTimeDao
import app.db.unfinished.UnfinishedSudoku
import app.db.unfinished.UnfinishedSudokuRepository
import app.prompt.LeaderboardPromptArgs
import app.prompt.SimplePromptArgs
import app.sound.SoundManager
import app.sudoku2.SudokuDatabase
import app.sudoku2.ValidatedGrid
import app.sudoku.cell.SudokuBoard
import app.sudoku.grading.Difficulty
import app.sudoku.theme.Theme
import app.view.ViewUtils

import com.drarenex.sudokupro.R
import com.drarenex.sudokupro.view.button.ButtonView
import com.drarenex.sudokupro.view.digitselection.DigitSelectionView
import com.drarenex.sudokupro.view.sudokuboard.SudokuBoardView
import com.drarenex.sudokupro.view.swipeselector.SwipeSelectorView
import com.drarenex.sudokupro.view.text.TextView
import com.drarenex.sudokupro.view.timecounter.TimeCounter

/**
 * Registers itself with GameController as both the finish listener and the validation listener,
 * and is a Refreshable whose refresh leads to the post-game controls. The first puzzle and the
 * leaderboard-prompt listener are taken from sudokuActivityArgs.
 */
open class SudokuGameScreen(
    activityArgs: ActivityArgs,
    sudokuActivityArgs: SudokuScreenArgs,
    theme: Theme
) : FrameScreen(activityArgs, theme), GameController.GameFinishedListener, Refreshable,
    GameController.ValidationCorrectListener {

    /**
     * Returned by getLayoutId for the base screen to inflate.
     */
    private val layoutId: Int = R.layout.sudoku
    /**
     * Has no views until onViewReady passes it the board, digit selection and buttons.
     */
    private val presenter: GameController = GameController(activity)

    /**
     * Puzzle that the next loadSudoku hands to the presenter. switchToSudoku replaces it, while
     * the live board state is read from boardView.state instead.
     */
    private var playableSudoku: SudokuBoard = sudokuActivityArgs.initialSudoku
    /**
     * Nullable; when null, notifyGameFinished shows no leaderboard prompt.
     */
    private var gameListener: SudokuListener? = sudokuActivityArgs.onLeaderboardPromptListener

    /**
     * These lateinit views are assigned in onViewReady. Reading any of them earlier, for example
     * through setTheme, throws UninitializedPropertyAccessException.
     */
    lateinit var uiBounds: ConstraintLayout
    lateinit var rootLayout: ConstraintLayout
    lateinit var gameControls: View
    lateinit var postGameControls: View
    lateinit var timeCounter: TimeCounter
    lateinit var boardView: SudokuBoardView
    lateinit var validationCheckContainer: View
    private lateinit var digitSelection: DigitSelectionView
    private lateinit var restartButton: ButtonView
    private lateinit var validateButton: ButtonView
    private lateinit var pencilButton: ButtonView
    private lateinit var undoButton: ButtonView
    private lateinit var postGameStartButton: ButtonView
    private lateinit var difficultySelector: SwipeSelectorView
    private lateinit var validationCheckIcon: ImageView
    private lateinit var validationCheckText: TextView

    /**
     * Read once at construction. When false, startNewGameView loads the puzzle before the board
     * animation; when true, startTimer loads it after the animation ends.
     */
    private val boardAnimationsEnabled: Boolean =
        SettingsPrefs.getBooleanSetting(R.string.settings_on_board_animations, activity)
    /**
     * Also fixed at construction; picks the branch in showBoardAnimation and decides whether
     * startGameEndAnimation fades the timer.
     */
    private val timeCounterEnabled: Boolean =
        SettingsPrefs.getBooleanSetting(R.string.settings_time_counter, activity)

    /**
     * 14dp converted to pixels; onFadeOutStart subtracts it from the counter height to offset the
     * board.
     */
    val baseTextSize: Float = ViewUtils.dpToPx(14f, activity)

    /**
     * gameConstraints is a snapshot of rootLayout taken after the saved size and bias are applied,
     * so showBoardAnimation can return from the post-game layout. postGameConstraints is read from
     * a separate layout resource and gets its board max width just before use.
     */
    private val gameConstraints: ConstraintSet = ConstraintSet()
    private val postGameConstraints: ConstraintSet = ConstraintSet()

    /**
     * gameActive is false only from startGameEndAnimation until restoreGameView or
     * startNewGameView; onCreate acts only while it is true. inGame is true from startNewGameView
     * until onGameFinished and gates saving in onStart, resuming in onStop and the timer fade in
     * onFadeOutStart.
     */
    private var gameActive = true
    private var gameEnded = false
    private var inGame = false

    /**
     * Holds the System.currentTimeMillis() value taken in onGameFinished; saveGameStats passes it
     * as the second SudokuTime argument.
     */
    private var startTime: Long = 0

    /**
     * The validation prompt's colours are set directly rather than through addThemeables, so they
     * are reapplied on every theme change. This needs onViewReady to have run.
     */
    override fun setTheme(value: Theme) {
        super.setTheme(value)
        applyThemeColors()
    }

    /**
     * Stores the index from the swipe selector so a later getSelector call returns it.
     */
    fun saveDifficultySelection(selected: Int) {
        SelectorPrefs.setSelector(R.string.selector_difficulty, selected, activity)
    }

    /**
     * Returns the board view's current state, which can move away from playableSudoku once play
     * starts; callers must handle null.
     */
    fun getPlayableSudoku(): SudokuBoard? = boardView.state

    fun getUiBoundsLayout(): ConstraintLayout = uiBounds

    fun getPresenter(): GameController = presenter

    /**
     * Builds a SudokuTime from the board's difficulty, startTime and the counter time, and copies
     * the four setting flags from that difficulty's unfinished record. It returns -1 without
     * inserting when no record exists, otherwise the result of insertSudokuTime. It has to run
     * before the record is deleted, which is why showLeaderboard calls it first. The !! throws
     * when the board has no state.
     */
    private fun saveGameStats(): Int {
        val difficulty = getPlayableSudoku()!!.difficulty
        val gameStartTime = startTime
        val unfinished = UnfinishedSudokuRepository.findByDifficulty(activity, difficulty)
            ?: return -1
        val stats = SudokuTime(
            difficulty,
            gameStartTime,
            timeCounter.time
        )
        stats.isAutomaticPencilRemovalEnabled = unfinished.isAutomaticPencilRemoval
        stats.isDigitHighlightEnabled = unfinished.isDigitHighlight
        stats.isRemainingDigitCountEnabled = unfinished.isRemainingDigitCount
        stats.isValidationUsed = unfinished.isValidation
        return SudokuTimeDao.insertSudokuTime(stats, activity)
    }

    /**
     * The listener is attached before setSelection. If setSelection reports the change, the
     * listener only rewrites the same stored index.
     */
    private fun setupDifficultySelector() {
        val selected =
            SelectorPrefs.getSelector(R.string.selector_difficulty, activity)

        difficultySelector.setOnSelectionChangedListener(object : SwipeSelectorView.OnSelectionChangedListener {
            override fun onSelectionChanged(index: Int) {
                saveDifficultySelection(index)
            }
        })

        // Labels are set before the selection so the restored index refers to a filled label list.
        val difficultyLabels = resources.getStringArray(R.array.difficulty_selector_labels)
        difficultySelector.setLabels(difficultyLabels)
        difficultySelector.setSelection(selected)
    }

    /**
     * applyGameConstraints captures gameConstraints from the live layout, while
     * loadPostGameConstraints reads a separate layout resource, so the two sets never depend on
     * each other.
     */
    private fun applyConstraintLayouts() {
        applyGameConstraints()
        loadPostGameConstraints()
    }

    /**
     * Each LayoutPrefs value is optional; a null width, height or bias leaves the XML value as it
     * is. Width and height go on the root layout inside uiBounds, and the vertical bias goes on
     * the board inside rootLayout. Each set is cloned from its parent's current state so that
     * every other constraint survives applyTo.
     */
    private fun applyGameConstraints() {
        val sudokuWidth =
            LayoutPrefs.getWidth(activity)

        val sudokuHeight =
            LayoutPrefs.getHeight(activity)

        val boardBias =
            LayoutPrefs.getBoardBias(activity)

        val rootSet = ConstraintSet()
        rootSet.clone(uiBounds)

        if (sudokuWidth != null) {
            rootSet.constrainWidth(R.id.root_constraint_layout, sudokuWidth)
        }
        if (sudokuHeight != null) {
            rootSet.constrainHeight(R.id.root_constraint_layout, sudokuHeight)
        }
        rootSet.applyTo(uiBounds)

        val boardSet = ConstraintSet()
        boardSet.clone(rootLayout)
        if (boardBias != null) {
            boardSet.setVerticalBias(R.id.sudoku_board_view, boardBias)
        }
        boardSet.applyTo(rootLayout)

        // Cloned after both applyTo calls, so the snapshot includes the saved size and bias.
        gameConstraints.clone(rootLayout)
    }

    private fun loadPostGameConstraints() {
        // Reads constraints from another layout file; rootLayout only changes when
        // animateToPostGame applies them.
        postGameConstraints.clone(activity, R.layout.sudoku_post_game)
    }

    /**
     * Starts the chain that ends in showLeaderboard after the pre-leaderboard ad step.
     */
    private fun showLeaderboardAdFlow() {
        showPreLeaderboardAd()
    }

    /**
     * Logs the ad event first. showLeaderboard runs directly when showInterstitial returns false,
     * or otherwise from callback b or a of the k object; callback d does nothing.
     */
    private fun showPreLeaderboardAd() {
        val screenName = getString(R.string.analytic_before_leaderboard)
        logAdShown(screenName)

        if (!showInterstitial(object : k() {
                override fun d() {
                }

                override fun b(e: d.c.b.e.b.a_2) {
                    showLeaderboard()
                }

                override fun a() {
                    showLeaderboard()
                }
            })) {
            showLeaderboard()
        }
    }

    /**
     * Begins at alpha 0 and VISIBLE so the fade always covers the full range, and passes the
     * caller's listener to that fade. It also switches the board to blinking.
     */
    fun showPostGameControls(listener: Animator.AnimatorListener?) {
        boardView.setBlinking(true)
        postGameControls.alpha = 0f
        postGameControls.visibility = View.VISIBLE
        postGameControls.animate()
            .setDuration(duration.toLong())
            .alpha(1f)
            .setListener(listener)
    }

    /**
     * Passes this screen in the prompt args along with the stats id, which is -1 when nothing was
     * inserted.
     */
    private fun notifyGameFinished(args: SudokuTimeArgs?, gameId: Int) {
        val promptArgs = LeaderboardPromptArgs(args, gameId, this)
        gameListener?.showLeaderboardPrompt(promptArgs)
    }

    /**
     * Resets both panels to alpha 0 and GONE so the next fade starts from a known state.
     */
    private fun hideGameAndPostGameControls() {
        postGameControls.alpha = 0f
        postGameControls.visibility = View.GONE
        gameControls.alpha = 0f
        gameControls.visibility = View.GONE
    }

    /**
     * Runs after render through initAndBind. The order is: presenter listeners, the selector,
     * views set up in a hidden start state, the shared duration, and then constraints, themeables
     * and colours.
     */
    override fun onViewReady() {
        // Each as cast throws ClassCastException if the layout holds a different view type for
        // that id.
        uiBounds = findViewById(R.id.ui_bounds) as ConstraintLayout
        rootLayout = findViewById(R.id.root_constraint_layout) as ConstraintLayout
        gameControls = findViewById(R.id.game_controls)
        postGameControls = findViewById(R.id.post_game_controls)
        timeCounter = findViewById(R.id.time_counter) as TimeCounter
        boardView = findViewById(R.id.sudoku_board_view) as SudokuBoardView
        digitSelection = findViewById(R.id.digit_selection_view) as DigitSelectionView
        restartButton = findViewById(R.id.button_restart) as ButtonView
        validateButton = findViewById(R.id.button_validate) as ButtonView
        pencilButton = findViewById(R.id.button_pencil) as ButtonView
        undoButton = findViewById(R.id.button_undo) as ButtonView
        postGameStartButton =
            findViewById(R.id.post_game_start_game_button) as ButtonView
        difficultySelector =
            findViewById(R.id.post_game_difficulty_selector) as SwipeSelectorView
        validationCheckContainer =
            findViewById(R.id.validation_check_container)
        validationCheckIcon =
            findViewById(R.id.validation_check_icon) as ImageView
        validationCheckText =
            findViewById(R.id.validation_check_text) as TextView

        presenter.setGameFinishedListener(this)
        presenter.setValidationListener(this)

        setupDifficultySelector()

        // Counter and board are VISIBLE but at alpha 0, ready for the fades in showBoardAnimation.
        timeCounter.alpha = 0f
        timeCounter.visibility = View.VISIBLE
        presenter.setBoardView(boardView)
        boardView.alpha = 0f
        boardView.visibility = View.VISIBLE
        boardView.translationY = 0f
        boardView.setIsGameEndEnabled(false)
        presenter.setDigitSelection(digitSelection)
        presenter.setRestartButton(restartButton)
        presenter.setValidateButton(validateButton, this)
        presenter.setCheatButton(pencilButton)
        presenter.setUndoButton(undoButton)
        postGameStartButton.setOnClickListener { startSelectedGame() }
        presenter.setPromptListener(getPromptListener())
        // Sets 300 ms. Later animations derive from it, for example 75 ms in fadeOutTimer, 250 ms
        // in onFadeOutStart and 450 ms for the post-game transition.
        setDuration(ANIMATION_DURATION)
        // Must come before any animation, because showBoardAnimation and animateToPostGame apply
        // the sets captured here.
        applyConstraintLayouts()
        setControlsEnabled()
        applyThemeColors()
    }

    /**
     * An unfinished game for the chosen difficulty blocks a direct start and triggers a prompt.
     * Otherwise a null load shows a toast and leaves the post-game screen in place.
     */
    fun startSelectedGame() {
        val selectedDifficulty = AppUtils.getDifficulty(activity)
        val unfinished = UnfinishedSudokuRepository.findByDifficulty(activity, selectedDifficulty)
        if (unfinished != null) {
            showProgressLostPrompt(selectedDifficulty)
            return
        }
        val selectedSudoku = SudokuDatabase.load(selectedDifficulty, activity)
        if (selectedSudoku != null) {
            logNewGameStarted(selectedDifficulty, oldSudokuLost = false)
            switchToSudoku(selectedSudoku)
        } else {
            Toast.makeText(activity, "Sudoku not ready yet.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Fades the timer, board and post-game controls out together. Only the end of the post-game
     * fade triggers startNewGameView, and the end of the board fade turns off game-end mode.
     */
    fun switchToSudoku(sudoku: SudokuBoard) {
        playableSudoku = sudoku
        timeCounter.animate().setDuration(duration.toLong()).alpha(0f).setListener(null)
        boardView.animate().setStartDelay(0).setDuration(duration.toLong()).alpha(0f).setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    boardView.setIsGameEndEnabled(false)
                }
            }
        )
        fadeOutPostGameControls(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                startNewGameView()
            }
        })
    }

    /**
     * Forces alpha 1 and VISIBLE first, so the fade runs even when the panel was GONE. The wrapper
     * sets GONE before it forwards onAnimationEnd, so the caller's end callback already sees the
     * panel hidden. All four callbacks are forwarded when listener is non-null.
     */
    private fun fadeOutPostGameControls(listener: Animator.AnimatorListener?) {
        postGameControls.alpha = 1f
        postGameControls.visibility = View.VISIBLE
        postGameControls.animate()
            .setDuration(duration.toLong())
            .alpha(0f)
            .setListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        if (listener != null) {
                            listener.onAnimationStart(animation)
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        postGameControls.visibility = View.GONE
                        if (listener != null) {
                            listener.onAnimationEnd(animation)
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        if (listener != null) {
                            listener.onAnimationCancel(animation)
                        }
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        if (listener != null) {
                            listener.onAnimationRepeat(animation)
                        }
                    }
                })
    }

    /**
     * The saved game is deleted only after a new puzzle has loaded, so a null load leaves the
     * unfinished record in place.
     */
    private fun showProgressLostPrompt(selectedDifficulty: Difficulty) {
        showSimplePrompt(
            SimplePromptArgs(
                getString(R.string.prompt_message_progress_lost),
                getString(R.string.prompt_button_start_new_game),
                getString(R.string.prompt_cancel),
                View.OnClickListener {
                    val selectedSudoku = SudokuDatabase.load(selectedDifficulty, activity)
                    if (selectedSudoku != null) {
                        UnfinishedSudokuRepository.deleteByDifficulty(activity, selectedDifficulty)
                        logNewGameStarted(selectedDifficulty, oldSudokuLost = true)
                        switchToSudoku(selectedSudoku)
                    } else {
                        Toast.makeText(activity, "Sudoku not ready yet.", Toast.LENGTH_SHORT).show()
                    }
                })
        )
    }

    /**
     * Called at the end of the board's entry animation. With board animations on, the puzzle is
     * loaded here after that animation instead of in startNewGameView.
     */
    fun startTimer() {
        if (boardAnimationsEnabled) {
            loadSudoku(playableSudoku)
        }
        fadeInGameControls(null)
        val difficulty =
            playableSudoku.difficulty
        val unfinishedSudoku = UnfinishedSudokuRepository.findByDifficulty(activity, difficulty)
        // Resume from the saved duration of an unfinished game, if there is one
        timeCounter.setStartTime(
            if (unfinishedSudoku != null) {
                // Example: with a saved duration of 90000 ms, the start time is placed 90 s before
                // now, so the count carries on from the saved time instead of zero.
                System.currentTimeMillis() - unfinishedSudoku.duration
            } else {
                System.currentTimeMillis()
            }
        )

        // The start time is set before start(), and the counter fades in only afterwards.
        timeCounter.start()
        timeCounter.animate().setDuration(duration.toLong()).alpha(1f).setListener(null)
    }

    /**
     * While gameActive is true, an unsolved board is saved before navigating to the main menu. A
     * solved or null board is not saved.
     */
    override fun onCreate() {
        if (gameActive) {
            val playableSudoku: ValidatedGrid<*>? = getPlayableSudoku()
            if (playableSudoku != null && !playableSudoku.isSolved) {
                saveCurrentGame()
            }
            navigate(Screen.MAIN_MENU)
        }
    }

    /**
     * Reads the elapsed time before the null check. Nothing is stored or logged when the board has
     * no state.
     */
    open fun saveCurrentGame() {
        val playableSudoku: SudokuBoard? = getPlayableSudoku()
        val elapsed: Long = timeCounter.time
        if (playableSudoku != null) {
            UnfinishedSudokuRepository.save(
                activity,
                UnfinishedSudoku(playableSudoku, elapsed)
            )
            logGamePaused(playableSudoku.difficulty)
        }
    }

    /**
     * Both calls use the field playableSudoku, and every caller here passes that same field. The
     * presenter starts the game first and saves it second.
     */
    open fun loadSudoku(playableSudoku: SudokuBoard) {
        presenter.startNewGame(this.playableSudoku)
        presenter.saveGame(this.playableSudoku)
    }

    /**
     * Saves only while inGame, so nothing is written before a game starts or after it ends.
     */
    override fun onStart() {
        if (inGame) {
            saveCurrentGame()
        }
    }

    /**
     * Restarts the counter from the stored duration of the unfinished record for the board's
     * difficulty, then logs a resume with that record's difficulty. When there is no record the
     * counter is left alone.
     */
    override fun onStop() {
        if (inGame && getPlayableSudoku() != null) {
            val difficulty: Difficulty = getPlayableSudoku()!!.difficulty
            val unfinishedSudoku: UnfinishedSudoku? =
                UnfinishedSudokuRepository.findByDifficulty(activity, difficulty)
            if (unfinishedSudoku != null) {
                val startTime: Long = System.currentTimeMillis() - unfinishedSudoku.duration
                timeCounter.setStartTime(startTime)
                timeCounter.start()
                val sudoku: SudokuBoard = unfinishedSudoku.playableSudoku
                logGameResumed(sudoku.difficulty)
            }
        }
    }

    /**
     * Stats are saved while the unfinished record still exists, then its flags are copied into
     * SudokuTimeArgs, then the record is deleted and the prompt is raised. With no record,
     * saveGameStats returns -1 and no prompt appears.
     */
    fun showLeaderboard() {
        val gameId = saveGameStats()
        val difficulty = boardView.state!!.difficulty
        val unfinished = UnfinishedSudokuRepository.findByDifficulty(activity, difficulty)
        if (unfinished != null) {
            val timeArgs = SudokuTimeArgs(
                difficulty,
                unfinished.isDigitHighlight,
                unfinished.isRemainingDigitCount,
                unfinished.isAutomaticPencilRemoval,
                unfinished.isValidation
            )
            UnfinishedSudokuRepository.deleteByDifficulty(activity, difficulty)
            notifyGameFinished(timeArgs, gameId)
        }
    }

    /**
     * The counter is stopped before its time is read, so the logged and submitted values are the
     * same.
     */
    override fun onGameFinished() {
        timeCounter.stop()
        val playedSudoku = getPlayableSudoku()
        if (playedSudoku != null) {
            val playedDifficulty = playedSudoku.difficulty
            // Only ordinals 1 through 5 submit timeCounter.time, each to its own leaderboard
            // string; any other ordinal submits nothing.
            logGameEnded(playedDifficulty, timeCounter.time)

            // Each difficulty submits to its own leaderboard
            if (playedDifficulty.ordinal == 1) {
                submitLeaderboardScore(getString(R.string.leaderboards_beginner), timeCounter.time)
            }
            if (playedDifficulty.ordinal == 2) {
                submitLeaderboardScore(getString(R.string.leaderboards_easy), timeCounter.time)
            }
            if (playedDifficulty.ordinal == 3) {
                submitLeaderboardScore(getString(R.string.leaderboards_medium), timeCounter.time)
            }
            if (playedDifficulty.ordinal == 4) {
                submitLeaderboardScore(getString(R.string.leaderboards_hard), timeCounter.time)
            }
            if (playedDifficulty.ordinal == 5) {
                submitLeaderboardScore(getString(R.string.leaderboards_extreme), timeCounter.time)
            }
        }
        // Stored here so that saveGameStats, which runs later from the leaderboard flow, can
        // record it.
        startTime = System.currentTimeMillis()
        // Cleared before the end animation so onStart stops saving and onFadeOutStart may fade the
        // timer.
        inGame = false
        boardView.setIsGameEndEnabled(true)
        startGameEndAnimation()
    }

    /**
     * Chain: the game controls fade out, then animateToPostGame runs, and restoreGameView follows
     * the timer fade-in inside it. gameActive stays false during this so onCreate neither saves
     * nor navigates.
     */
    private fun startGameEndAnimation() {
        gameActive = false
        if (timeCounterEnabled) {
            fadeOutTimer(null)
        }
        SoundManager.getInstance(activity).play("success", false)
        fadeOutGameControls(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animateToPostGame(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        restoreGameView()
                    }
                })
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * Same pattern as fadeOutPostGameControls for the in-game panel: a full-alpha start, and GONE
     * set before the end callback is forwarded.
     */
    private fun fadeOutGameControls(listener: Animator.AnimatorListener?) {
        gameControls.alpha = 1f
        gameControls.visibility = View.VISIBLE
        gameControls.animate()
            .setDuration(duration.toLong())
            .alpha(0f)
            .setListener(object : Animator.AnimatorListener {

                override fun onAnimationCancel(animation: Animator) {
                    if (listener != null) {
                        listener.onAnimationCancel(animation)
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    gameControls.visibility = View.GONE
                    if (listener != null) {
                        listener.onAnimationEnd(animation)
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {
                    if (listener != null) {
                        listener.onAnimationRepeat(animation)
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    if (listener != null) {
                        listener.onAnimationStart(animation)
                    }
                }
            })
    }

    /**
     * Starts at alpha 0. There is no wrapper, so visibility is not changed when the fade ends.
     */
    private fun fadeInGameControls(listener: Animator.AnimatorListener?) {
        gameControls.alpha = 0f
        gameControls.visibility = View.VISIBLE
        gameControls.animate().setDuration(duration.toLong()).alpha(1f).setListener(listener)
    }

    /**
     * Uses a quarter of the duration, which is 75 ms at 300. It ends INVISIBLE rather than GONE,
     * so the counter keeps its layout space.
     */
    private fun fadeOutTimer(listener: AnimatorListenerAdapter?) {
        timeCounter.alpha = 1f
        timeCounter.animate().alpha(0f).setDuration((duration / 4).toLong()).setListener(
            object : Animator.AnimatorListener {

                override fun onAnimationCancel(animation: Animator) {
                    listener?.onAnimationCancel(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    timeCounter.visibility = View.INVISIBLE
                    listener?.onAnimationEnd(animation)
                }

                override fun onAnimationRepeat(animation: Animator) {
                    listener?.onAnimationRepeat(animation)
                }

                override fun onAnimationStart(animation: Animator) {
                    listener?.onAnimationStart(animation)
                }
            }
        )
    }

    /**
     * Goes back to gameConstraints, clears narrow-lines mode and places the board at the
     * translation dimension and alpha 0. Each branch ends by calling startTimer from an
     * animation's end; in the middle branch that callback is on the timer fade.
     */
    private fun showBoardAnimation() {
        rootView.visibility = View.VISIBLE
        if (postGameControls.visibility != View.GONE) {
            fadeOutPostGameControls(null)
        }
        boardView.setGameEndNarrowLines(false)
        gameConstraints.applyTo(rootLayout)
        boardView.alpha = 0f
        val boardTranslate =
            resources.getDimension(R.dimen.sudoku_board_animation_translation)
        boardView.translationY = boardTranslate
        // With the counter enabled, its text goes back to a fixed 14dp, replacing the large
        // post-game size set in animateToPostGame.
        if (timeCounterEnabled) {
            timeCounter.alpha = 0f
            timeCounter.setDynamicFontSize(false)
            val textSize = ViewUtils.dpToPx(14f, activity)
            timeCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            boardView.animate()
                .setStartDelay(0).setDuration(duration.toLong()).translationY(0f)
                .setInterpolator(DecelerateInterpolator(1.5f)).alpha(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        startTimer()
                    }
                })
        } else if (timeCounter.alpha > 0) {
            timeCounter.visibility = View.GONE
            timeCounter.visibility = View.VISIBLE
            timeCounter.animate().setDuration(duration.toLong()).alpha(0f).setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        startTimer()
                    }
                })
        } else {
            // The counter is disabled and already hidden: it leaves the layout and only the board
            // animates in.
            timeCounter.visibility = View.GONE
            boardView.animate()
                .setStartDelay(0).setDuration(duration.toLong()).translationY(0f)
                .setInterpolator(DecelerateInterpolator(1.5f)).alpha(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        startTimer()
                    }
                })
        }
    }

    /**
     * Runs after the post-game timer fade-in. It sets gameActive again, then starts the
     * pre-leaderboard ad flow and the self-launch intent.
     */
    private fun restoreGameView() {
        gameActive = true
        timeCounter.visibility = View.VISIBLE
        boardView.setGameEndNarrowLines(true)
        showLeaderboardAdFlow()
        launchSelfForResult()
    }

    /**
     * Builds a MAIN intent with the DEFAULT category, limited to one package, and passes it with
     * request code 101.
     */
    private fun launchSelfForResult() {
        val intent = Intent("android.intent.action.MAIN").addCategory("android.intent.category.DEFAULT")
            .setPackage("com.example.sudokupro")
        d.c.b.e.k.b_2.f(activity, intent, 101, null)
    }

    /**
     * Clears the presenter's board state with null, turns off game-end mode and hides both panels
     * before the entry animation. With board animations off, the puzzle is loaded now. inGame
     * turns true only after showBoardAnimation has started.
     */
    fun startNewGameView() {
        showInterstitial(object : k() {})
        presenter.applyBoardState(null)
        boardView.setIsGameEndEnabled(false)
        gameActive = true
        hideGameAndPostGameControls()
        if (!boardAnimationsEnabled) {
            loadSudoku(playableSudoku)
        }
        showBoardAnimation()
        inGame = true
    }

    /**
     * The sleep runs on a new thread so the UI thread never blocks. An interrupt only prints the
     * trace, and onFadeInEnd still follows on the UI thread.
     */
    fun startGameWithDelay() {
        rootView.visibility = View.VISIBLE
        onFadeInStart()
        hideGameAndPostGameControls()
        setFading(true)
        // Finish the fade-in on the UI thread after a short pause
        val runnable = Runnable {
            try {
                Thread.sleep(10L)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            runOnUiThread {
                onFadeInEnd()
            }
        }
        Thread(runnable).start()
    }

    /**
     * Each completed fade-in starts a new game view, so every fadeIn leads to one
     * startNewGameView.
     */
    override fun onFadeInEnd() {
        super.onFadeInEnd()
        startNewGameView()
    }

    /**
     * Recolours the container's GradientDrawable background and stroke in place. The cast throws
     * if the background is some other drawable type.
     */
    private fun applyPromptTheme() {
        val background = validationCheckContainer.background as GradientDrawable
        val backgroundColor: Int = theme.getColor(17)
        background.setColor(backgroundColor)
        val borderWidth = activity.resources.getDimension(R.dimen.prompt_stroke_width).toInt()
        val borderColor: Int = theme.getColor(8)
        background.setStroke(borderWidth, borderColor)
    }

    /**
     * MULTIPLY tints the icon's pixels by the theme colour instead of replacing them.
     */
    private fun applyCheckIconTheme() {
        val iconColor: Int = theme.getColor(0)
        validationCheckIcon.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY)
    }

    private fun applyThemeColors() {
        applyPromptTheme()
        applyCheckIconTheme()
    }

    /**
     * Hands these views to addThemeables; the validation container and icon are themed separately
     * in applyThemeColors.
     */
    private fun setControlsEnabled() {
        addThemeables(
            difficultySelector,
            timeCounter,
            boardView,
            digitSelection,
            restartButton,
            validateButton,
            pencilButton,
            undoButton,
            postGameStartButton,
            validationCheckText
        )
    }

    override fun isFullscreen(): Boolean = gameEnded

    /**
     * Stops the counter once the screen has faded out, so it does not keep running off screen.
     */
    override fun onFadeOutEnd() {
        super.onFadeOutEnd()
        timeCounter.stop()
    }

    /**
     * ChangeBounds moves only the board, over 1.5 times the duration (450 ms at 300). The counter
     * is GONE during the layout change; when the transition starts it gets LARGE_TEXT_SIZE and
     * fades in. The caller's listener is on that fade, so it fires after about one duration, not
     * at the end of the transition.
     */
    fun animateToPostGame(listener: AnimatorListenerAdapter?) {
        val transition = ChangeBounds()
        transition.addTarget(boardView)
        transition.duration = (duration * 1.5f).toInt().toLong()
        transition.interpolator = DecelerateInterpolator(1.2f)
        transition.addListener(object : Transition.TransitionListener {

            override fun onTransitionStart(transition: Transition) {
                val textSize = ViewUtils.dpToPx(LARGE_TEXT_SIZE, activity)
                timeCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                timeCounter.alpha = 0f
                timeCounter.visibility = View.VISIBLE
                timeCounter.animate().setDuration(duration.toLong()).alpha(1f).setListener(listener)
            }

            override fun onTransitionEnd(transition: Transition) {}

            override fun onTransitionCancel(transition: Transition) {}

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionResume(transition: Transition) {}
        })
        // The board's current width is read before the post-game constraints go in and is passed
        // to postGameConstraints as its largest width, so the board grows no wider after a game.
        val boardWidth: Int = boardView.width
        postGameConstraints.constrainMaxWidth(R.id.sudoku_board_view, boardWidth)
        timeCounter.visibility = View.GONE
        // beginDelayedTransition must come before applyTo, so the constraint change is recorded
        // and animated.
        TransitionManager.beginDelayedTransition(rootLayout, transition)
        postGameConstraints.applyTo(rootLayout)
    }

    /**
     * Ignores listener and delay; binds the views and then starts the delayed fade-in.
     */
    override fun fadeIn(listener: Animation.AnimationListener?, delay: Int) {
        initAndBind()
        startGameWithDelay()
    }

    /**
     * render comes before onViewReady, so the findViewById lookups run after it.
     */
    fun initAndBind() {
        render()
        onViewReady()
    }

    /**
     * Acts only outside a game. The counter fades over the duration minus 50 ms (250 ms at 300),
     * then the board is shifted by the counter height minus baseTextSize; for example, a 60 px
     * counter with a 42 px base moves it 18 px down.
     */
    override fun onFadeOutStart() {
        super.onFadeOutStart()
        if (!inGame) {
            timeCounter.animate()
                .setDuration((duration - 50).toLong())
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        timeCounter.setDynamicFontSize(false)
                        val scale = (timeCounter.height.toFloat() - baseTextSize)
                        boardView.translationY = scale
                        super.onAnimationEnd(animation)
                    }
                })
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Called through the validation listener registered in onViewReady.
     */
    override fun onValidationCorrect() {
        animateValidationCheck()
    }

    /**
     * After 250 ms, slides the check from translation to 0 while fading in. After another 800 ms
     * it moves on to minus translation while fading out. The container stays VISIBLE at alpha 0
     * afterwards.
     */
    private fun animateValidationCheck() {
        val translation =
            activity.resources.getDimension(R.dimen.validation_check_animation_translation)
        validationCheckContainer.visibility = View.VISIBLE
        validationCheckContainer.alpha = 0f
        validationCheckContainer.translationY = translation
        validationCheckContainer.animate()
            .setStartDelay(250)
            .translationY(0f)
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction(Runnable {
                validationCheckContainer.animate()
                    .setStartDelay(800)
                    .translationY(-translation)
                    .alpha(0f)
                    .setInterpolator(AccelerateInterpolator())
                    .start()
            })
            .start()
    }

    /**
     * Here the from-main-menu parameter is always false, and oldSudokuLost is true only when the
     * prompt deleted a saved game.
     */
    open fun logNewGameStarted(difficulty: Difficulty, oldSudokuLost: Boolean) {
        val bundle = Bundle()
        val difficultyParam =
            getString(R.string.analytic_param_difficulty)
        val oldSudokuLostParam =
            getString(R.string.analytic_param_old_sudoku_lost)
        val fromMainMenuParam =
            getString(R.string.analytic_param_from_main_menu)
        val eventName =
            getString(R.string.analytic_log_new_game_started)
        bundle.putString(difficultyParam, difficulty.toString())
        bundle.putBoolean(oldSudokuLostParam, oldSudokuLost)
        bundle.putBoolean(fromMainMenuParam, false)
        logEvent(eventName, bundle)
    }

    /**
     * Called from onStop with the difficulty of the resumed record.
     */
    open fun logGameResumed(difficulty: Difficulty) {
        val bundle = Bundle()
        val difficultyParam =
            getString(R.string.analytic_param_difficulty)
        val eventName =
            getString(R.string.analytic_log_game_resumed)
        bundle.putString(difficultyParam, difficulty.toString())
        logEvent(eventName, bundle)
    }

    private fun logGamePaused(difficulty: Difficulty) {
        val bundle = Bundle()
        val difficultyParam =
            getString(R.string.analytic_param_difficulty)
        val eventName =
            getString(R.string.analytic_log_game_paused)
        bundle.putString(difficultyParam, difficulty.toString())
        logEvent(eventName, bundle)
    }

    /**
     * The duration is the counter time read in onGameFinished after the counter has stopped.
     */
    private fun logGameEnded(difficulty: Difficulty, duration: Long) {
        val bundle = Bundle()
        val difficultyParam =
            getString(R.string.analytic_param_difficulty)
        val durationParam =
            getString(R.string.analytic_param_duration)
        val eventName =
            getString(R.string.analytic_log_game_ended)
        bundle.putString(difficultyParam, difficulty.toString())
        bundle.putLong(durationParam, duration)
        logEvent(eventName, bundle)
    }

    /**
     * Entry point for Refreshable; runs the after-leaderboard ad step, which ends in
     * showPostGameControls.
     */
    override fun refresh() {
        showPostGameAfterAd()
    }

    /**
     * Submits only when d.c.b.e.e.l.i.a_2.e(activity) returns non-null. That call is made again to
     * supply the argument of r.
     */
    open fun submitLeaderboardScore(leaderboardId: String, score: Long) {
        if (d.c.b.e.e.l.i.a_2.e(activity) != null) {
            d.c.b.e.j.i_2.r(activity, d.c.b.e.e.l.i.a_2.e(activity))
                .submitScore(leaderboardId, score)
        }
    }

    private fun logAdShown(screenName: String) {
        val bundle = Bundle()
        val paramName =
            getString(R.string.analytic_param_when)
        val eventName =
            getString(R.string.analytic_log_ad_shown)
        bundle.putString(paramName, screenName)
        logEvent(eventName, bundle)
    }

    /**
     * Same structure as showPreLeaderboardAd: showPostGameControls runs directly when
     * showInterstitial returns false, or otherwise from callback b or a.
     */
    private fun showPostGameAfterAd() {
        val afterLeaderboard = getString(R.string.analytic_after_leaderboard)
        logAdShown(afterLeaderboard)
        if (!showInterstitial(object : k() {
                override fun d() {
                }

                override fun b(e: d.c.b.e.b.a_2) {
                    showPostGameControls(null)
                }

                override fun a() {
                    showPostGameControls(null)
                }
            })) {
            showPostGameControls(null)
        }
    }

    private fun logAdSkipped() {
        val bundle = Bundle()
        val eventName =
            getString(R.string.analytic_log_ad_skipped)
        logEvent(eventName, bundle)
    }

    /**
     * Each unit is taken modulo the next larger one and leading zero units are dropped. For
     * example, 3,725,000 ms gives 5 s, 2 min and 1 h and prints 1H 2M 5S. Zeros inside the string
     * stay, so 3,600,000 ms prints 1H 0M 0S, and 90,061,000 ms prints 1D 1H 1M 1S.
     */
    fun formatDuration(duration: Long): String {
        val seconds = (duration / 1000 % 60).toInt()
        val minutes = (duration / 60000 % 60).toInt()
        val hours = (duration / 3600000 % 24).toInt()
        val days = (duration / 86400000).toInt()
        return if (days > 0) {
            String.format("%dD %dH %dM %dS", days, hours, minutes, seconds)
        } else if (hours > 0) {
            String.format("%dH %dM %dS", hours, minutes, seconds)
        } else if (minutes > 0) {
            String.format("%dM %dS", minutes, seconds)
        } else {
            String.format("%dS", seconds)
        }
    }

    /**
     * ANIMATION_DURATION is passed to setDuration in onViewReady, and LARGE_TEXT_SIZE is the dp
     * size of the post-game counter.
     */
    companion object {
        private const val TAG = "SudokuGameScreen"
        private const val ANIMATION_DURATION = 300
        const val LARGE_TEXT_SIZE = 22f
        private const val SMALL_TEXT_SIZE = 14f
    }
}
