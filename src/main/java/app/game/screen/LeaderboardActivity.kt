/*
 * Shows a player's recorded Sudoku times for one difficulty and assist combination, and lets the
 * player change that filter or delete entries. onViewReady binds the views, seeds the four
 * assist/validation bubbles from saved settings, runs the first query and installs the selector
 * and indicator handlers. Every filter change goes through refreshList, which queries the DAO
 * again using createSettings and swaps in a fresh LeaderboardAdapter. Deleting a row removes the
 * record first, then fades and collapses the row, and reloads the list only when the collapse
 * animation ends. The inner adapter fills each row with its rank, date, duration and delete
 * button.
 */
package app.game.screen

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ArrayAdapter
import android.widget.ListView
import app.AppUtils
import app.Screen
import app.prompt.LeaderboardAssistsPromptArgs
import app.prompt.SimplePromptArgs
import app.sudoku.grading.Difficulty
import app.sudoku.layout.SettingsPrefs
import app.sudoku.selector.SelectorPrefs
import app.sudoku.theme.Theme
import app.sudoku.times.SudokuTime
import app.sudoku.times.SudokuTimeArgs
import app.sudoku.times.SudokuTimeDao
import app.ui.skeleton.VisibilityListener
import com.drarenex.sudokupro.R
import com.drarenex.sudokupro.view.bubble.BubbleView
import com.drarenex.sudokupro.view.button.ButtonView
import com.drarenex.sudokupro.view.swipeselector.SwipeSelectorView
import com.drarenex.sudokupro.view.text.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LeaderboardActivity(activityArgs: ActivityArgs, theme: Theme) : FrameScreen(activityArgs, theme) {

    private var loaded = false
    private lateinit var titleText: TextView
    private lateinit var difficultySelector: SwipeSelectorView
    lateinit var listView: ListView
    lateinit var adapter: LeaderboardAdapter

    lateinit var noTimesText: TextView
    lateinit var container: View
    private lateinit var assistsText: TextView
    private lateinit var assistIndicator: View
    private lateinit var validationIndicator: View
    /**
     * Holds the difficulty used to filter the query. It starts from AppUtils and is replaced
     * whenever the selector changes.
     */
    private var difficulty: Difficulty = AppUtils.getDifficulty(activity)
    lateinit var automaticPencilBubble: BubbleView
    lateinit var highlightBubble: BubbleView
    lateinit var remainingDigitBubble: BubbleView
    private lateinit var validationText: TextView
    private lateinit var validationBubble: BubbleView
    /**
     * Holds the result of the latest query. reloadEntries replaces it, and the current adapter is
     * built on it.
     */
    private lateinit var entries: List<SudokuTime>

    override fun getLayoutId(): Int = R.layout.leaderboard

    override fun onCreate() {
        navigate(Screen.MAIN_MENU)
    }

    /**
     * The change listener is registered before the stored selection is applied, so any
     * notification caused by that assignment already reaches onDifficultyChanged.
     */
    private fun setupDifficultySelector() {
        val index: Int = SelectorPrefs.getSelector(R.string.selector_difficulty, activity)
        difficultySelector.setOnSelectionChangedListener { index1 -> onDifficultyChanged(index1) }
        val difficulties: Array<String?> = resources.getStringArray(R.array.difficulty_selector_labels)
        difficultySelector.setLabels(difficulties)
        difficultySelector.selection = index
    }

    override fun onViewReady() {
        titleText = findViewById(R.id.leaderboard_activity_title) as TextView
        difficultySelector = findViewById(R.id.leaderboard_difficulty_selector) as SwipeSelectorView
        listView = findViewById(R.id.leaderboard_activity_list_view) as ListView
        noTimesText = findViewById(R.id.leaderboard_no_times_text) as TextView
        container = findViewById(R.id.leaderboard_container)
        assistsText = findViewById(R.id.leaderboard_assists_text) as TextView
        highlightBubble = findViewById(R.id.leaderboard_highlight_bubble) as BubbleView
        remainingDigitBubble = findViewById(R.id.leaderboard_remaining_digit_bubble) as BubbleView
        automaticPencilBubble = findViewById(R.id.leaderboard_automatic_pencil_bubble) as BubbleView
        assistIndicator = findViewById(R.id.assist_indicator_container)
        validationIndicator = findViewById(R.id.validation_indicator_container)
        // The bubbles take their initial state from the game settings. From here on they act as
        // query filters that the player can toggle without changing those settings.
        highlightBubble.setActive(readSetting(R.string.settings_show_same_digits))
        remainingDigitBubble.setActive(readSetting(R.string.settings_show_remaining_digits))
        automaticPencilBubble.setActive(readSetting(R.string.settings_automatic_pencil_value_removal))
        validationText = findViewById(R.id.leaderboard_validation_text) as TextView
        // validationBubble must be bound before createSettings runs on the next line, because the
        // query reads the isActive state of every bubble.
        validationBubble = findViewById(R.id.leaderboard_validation_bubble) as BubbleView
        entries = SudokuTimeDao.querySudokuTimes(createSettings(), activity)
        adapter = LeaderboardAdapter(this, activity, R.layout.leaderboard_element, entries)
        listView.setAdapter(adapter)
        // Only the empty case is handled at first load, since the layout's default visibilities
        // cover the case with entries. refreshList sets both branches explicitly.
        if (adapter.isEmpty) {
            listView.visibility = View.GONE
            noTimesText.visibility = View.VISIBLE
        }
        setupDifficultySelector()
        assistIndicator.setOnClickListener { onClickAssistIndicator() }
        validationIndicator.setOnClickListener { onClickValidationIndicator() }
        refreshViews()
    }

    private fun readSetting(setting: Int): Boolean {
        return SettingsPrefs.getBooleanSetting(setting, activity)
    }

    /**
     * Registers the views with the screen's theming. reloadEntries calls this again after each
     * reload.
     */
    private fun refreshViews() {
        addThemeables(
            titleText, difficultySelector, noTimesText, 
            assistsText, highlightBubble, remainingDigitBubble, automaticPencilBubble, 
            validationText, validationBubble
        )
    }

    /**
     * setListener(null) clears any listener left on the view's shared ViewPropertyAnimator, so
     * only endAction runs when the fade finishes.
     */
    private fun fadeOutThen(view: View, endAction: Runnable) {
        view.animate().alpha(0f).setListener(null).withEndAction(endAction).start()
    }

    override fun isFullscreen(): Boolean {
        return loaded
    }

    /**
     * An adapter position becomes a child index by subtracting the first visible position. For
     * example, position 12 with row 10 at the top gives child 2. A row scrolled off screen has no
     * child, so nothing is animated.
     */
    fun removeEntryAt(position: Int) {
        val child = listView.getChildAt(position - listView.firstVisiblePosition)
        if (child != null) {
            fadeOutThen(child) { collapseView(child) }
        }
    }

    /**
     * The animation starts from the row's measured height. refreshList runs only after the
     * collapse finishes, so the adapter is not replaced while the row is still shrinking.
     */
    fun collapseView(view: View) {
        val heightAnimation = HeightAnimation(view.measuredHeight.toFloat(), view)
        heightAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                refreshList()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        heightAnimation.duration = 300L
        view.startAnimation(heightAnimation)
    }

    fun deleteRecord(id: Int) {
        SudokuTimeDao.deleteSudokuTime(id, activity)
    }

    /**
     * Alpha is reset to 0 before fading to 1, so the fade runs even if the container was still
     * fully visible.
     */
    fun showListContainer() {
        container.visibility = View.VISIBLE
        container.alpha = 0f
        container.animate().alpha(1f).setListener(null).start()
    }

    /**
     * The pattern comes from resources, while Locale.US fixes the locale used to format the date.
     */
    fun formatDate(time: Long): String {
        val format: String = resources.getString(R.string.leaderboard_date_format)
        return SimpleDateFormat(format, Locale.US).format(Date(time))
    }

    /**
     * Splits milliseconds into units and drops leading zero units. For example, 3,725,000 ms gives
     * seconds 3725 % 60 = 5, minutes 62 % 60 = 2 and hours 1, which produces "1H 2M 5S". A value
     * of 0 produces "0S".
     */
    fun formatDuration(duration: Long): String {
        val seconds = (duration / 1000 % 60).toInt()
        val minutes = (duration / (1000 * 60) % 60).toInt()
        val hours = (duration / (1000 * 60 * 60) % 24).toInt()
        val days = (duration / (1000 * 60 * 60 * 24)).toInt()
        if (days > 0) {
            return String.format("%dD %dH %dM %dS", days, hours, minutes, seconds)
        }
        if (hours > 0) {
            return String.format("%dH %dM %dS", hours, minutes, seconds)
        }
        return if (minutes > 0) {
            String.format("%dM %dS", minutes, seconds)
        } else String.format("%dS", seconds)
    }

    /**
     * Opens the assists prompt with the current bubble states. The prompt's callback writes the
     * chosen states back into the bubbles and then requeries, because the bubbles are the filter.
     */
    fun onClickAssistIndicator() {
        val highlightsActive: Boolean = highlightBubble.isActive
        val remainingDigitActive: Boolean = remainingDigitBubble.isActive
        val automaticPencilEnabled: Boolean = automaticPencilBubble.isActive
        showLeaderboardAssists(LeaderboardAssistsPromptArgs(
            highlightsActive, 
            remainingDigitActive, 
            automaticPencilEnabled, 
            VisibilityListener { isEnabledHighlights: Boolean, isEnabledRemainingDigits: Boolean, isAutomaticPencilEnabled: Boolean -> 
                highlightBubble.setActive(isEnabledHighlights)
                remainingDigitBubble.setActive(isEnabledRemainingDigits)
                automaticPencilBubble.setActive(isAutomaticPencilEnabled)
                refreshList()
            }
        ))
    }

    fun onDifficultyChanged(index: Int) {
        difficulty = difficultyFromIndex(index)
        refreshList()
    }

    /**
     * Maps the selector index to a difficulty in label order. Any index outside 0 to 4 falls back
     * to Difficulty.NONE.
     */
    private fun difficultyFromIndex(index: Int): Difficulty {
        when (index) {
            0 -> return Difficulty.VERY_EASY
            1 -> return Difficulty.EASY
            2 -> return Difficulty.MEDIUM
            3 -> return Difficulty.HARD
            4 -> return Difficulty.VERY_HARD
        }
        return Difficulty.NONE
    }

    /**
     * Toggles the validation filter and requeries the list.
     */
    fun onClickValidationIndicator() {
        val currentState: Boolean = validationBubble.isActive
        validationBubble.setActive(!currentState)
        refreshList()
    }

    /**
     * The record is deleted from storage before the row animation starts, so the later refresh no
     * longer returns the deleted entry.
     */
    fun confirmDelete(position: Int, id: Int) {
        showSimplePrompt(SimplePromptArgs(
            getString(R.string.prompt_delete_time_text),
            getString(R.string.prompt_delete),
            getString(R.string.prompt_cancel)
        ) { v -> 
            deleteRecord(id)
            removeEntryAt(position)
        })
    }

    /**
     * The work is posted to the UI thread because it changes views. The container is hidden while
     * the adapter is swapped and then faded back in. Both visibility branches are set, since a
     * previous refresh may have left either the list or the "no times" text showing.
     */
    fun refreshList() {
        runOnUiThread { 
            container.visibility = View.INVISIBLE
            reloadEntries()
            if (adapter.isEmpty) {
                listView.visibility = View.GONE
                noTimesText.visibility = View.VISIBLE
            } else {
                listView.visibility = View.VISIBLE
                noTimesText.visibility = View.GONE
            }
            showListContainer()
        }
    }

    /**
     * Each reload builds a new adapter instead of changing the old one, so the adapter stays tied
     * to the entries list it was created with.
     */
    fun reloadEntries() {
        entries = SudokuTimeDao.querySudokuTimes(createSettings(), activity)
        adapter = LeaderboardAdapter(this, activity, R.layout.leaderboard_element, entries)
        refreshViews()
        listView.setAdapter(adapter)
    }

    /**
     * Packs the difficulty and the four bubble states into the arguments for the DAO query. Every
     * query in this screen is built here.
     */
    private fun createSettings(): SudokuTimeArgs {
        return SudokuTimeArgs(
            difficulty,
            highlightBubble.isActive,
            remainingDigitBubble.isActive,
            automaticPencilBubble.isActive,
            validationBubble.isActive
        )
    }

    // Shrinks the view's height over the animation and hides it at the end.
    inner class HeightAnimation : Animation {
        var targetView: View? = null
        var height: Float = 0.0f

        constructor(
            context: Context,
            attrs: AttributeSet,
            height: Float,
            view: View?
        ) : super(context, attrs) {
            this.height = height
            this.targetView = view
        }

        constructor(height: Float, view: View?) {
            this.height = height
            this.targetView = view
        }

        override fun willChangeBounds(): Boolean {
            return true
        }

        /**
         * The layout height is set from the interpolated time. For example, with a height of 100,
         * time 0 gives 101 and time 0.5 gives 51. Past 0.99 the view is hidden instead of being
         * resized again.
         */
        override fun applyTransformation(time: Float, transformation: Transformation?) {
            if (time > 0.99f) {
                targetView!!.visibility = View.GONE
            } else {
                val lp: ViewGroup.LayoutParams? = targetView!!.layoutParams
                lp!!.height = (height + (1f - (time * height))).toInt()
                targetView!!.requestLayout()
            }
        }
    }

    /**
     * Rows are bound to the SudokuTime list passed in. The activity reference supplies the theme,
     * the formatters and the delete confirmation.
     */
    inner class LeaderboardAdapter(
        val activity: LeaderboardActivity,
        context: Context,
        layoutResId: Int,
        objects: List<SudokuTime>
    ) : ArrayAdapter<SudokuTime>(
        context,
        layoutResId,
        objects
    ) {

        private fun createItemView(parent: ViewGroup?): View {
            val inflater: LayoutInflater = getContext().getSystemService(
                Activity.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            return inflater.inflate(R.layout.leaderboard_element, parent, false)
        }

        /**
         * Recycled row views are reused, and a view is inflated only when none is given. The rank
         * shown is position plus 1, so the first row reads "1. " followed by the date. The delete
         * click captures this row's position and record id.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            if (convertView == null) {
                convertView = createItemView(parent)
            }
            val date: TextView = convertView.findViewById(R.id.leaderboard_element_date)!!
            date.setTheme(activity.getTheme())
            val time: TextView = convertView.findViewById(R.id.leaderboard_element_time)!!
            time.setTheme(activity.getTheme())
            val item: SudokuTime? = getItem(position)
            if (item != null) {
                date.setText("" + (position + 1) + ". " + activity.formatDate(item.timeEnded))
                time.setText(activity.formatDuration(item.duration))
                val delete: ButtonView = convertView.findViewById(R.id.leaderboard_element_delete)!!
                delete.setOnClickListener({ v -> activity.confirmDelete(position, item.id) })
                activity.addThemeables(date, time, delete)
            }
            return convertView
        }
    }
}
