/*
 * Shows a leaderboard for a sudoku time record. It shows a random congratulation, the difficulty,
 * which assists were on and the validation flag, all read from the SudokuTimeArgs in
 * LeaderboardPromptArgs, plus a ListView of saved times. onViewReady binds the views, registers
 * themeables and fills the list through LeaderboardAdapter with times queried from SudokuTimeDao.
 * The adapter numbers rows from 1, formats end dates and durations with this class's helpers, and
 * highlights the row whose id equals the value from getActiveIdValue. When the fade-out finishes,
 * the optional Refreshable from the args is refreshed.
 */
package app.prompt

import app.ui.skeleton.UiSkeleton
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.annotation.LayoutRes
import com.drarenex.sudokupro.R
import com.drarenex.sudokupro.view.bubble.BubbleView
import com.drarenex.sudokupro.view.button.ButtonView
import com.drarenex.sudokupro.view.text.TextView
import app.Refreshable
import app.sudoku.times.SudokuTime
import app.sudoku.times.SudokuTimeArgs
import app.sudoku.times.SudokuTimeDao
import app.sudoku.theme.Theme
import app.view.ViewUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit

class LeaderboardPrompt : BasePrompt {
    private val layoutId = R.layout.leaderboard_prompt
    /**
     * Despite its name, this holds getActiveIdValue() and is compared against SudokuTime.id to
     * choose the highlighted row.
     */
    private val difficulty: Int
    private val leaderboardModel: SudokuTimeArgs
    /**
     * Optional; it is refreshed after each completed fade-out, and null skips that step.
     */
    private var leaderboardData: Refreshable?

    private lateinit var titleText: com.drarenex.sudokupro.view.text.TextView
    private lateinit var difficultyText: com.drarenex.sudokupro.view.text.TextView

    private lateinit var assistsText: com.drarenex.sudokupro.view.text.TextView
    private lateinit var assist1Bubble: com.drarenex.sudokupro.view.bubble.BubbleView
    private lateinit var assist2Bubble: com.drarenex.sudokupro.view.bubble.BubbleView
    private lateinit var assist3Bubble: com.drarenex.sudokupro.view.bubble.BubbleView

    private lateinit var validationText: com.drarenex.sudokupro.view.text.TextView
    private lateinit var validationBubble: com.drarenex.sudokupro.view.bubble.BubbleView

    private lateinit var leaderboardList: ListView
    private lateinit var closeButton: com.drarenex.sudokupro.view.button.ButtonView

    constructor(
        promptArgs: PromptArgs,
        leaderboardPromptArgs: LeaderboardPromptArgs,
        theme: Theme
    ) : super(promptArgs, theme) {
        difficulty = leaderboardPromptArgs.getActiveIdValue()
        leaderboardModel = leaderboardPromptArgs.getSudokuTimeArgsRef()
        leaderboardData = leaderboardPromptArgs.getCloseListenerRef()
    }

    override fun onViewReady() {
        titleText = findViewById(R.id.leaderboard_title) as TextView
        difficultyText = findViewById(R.id.leaderboard_prompt_difficulty) as TextView

        assistsText = findViewById(R.id.leaderboard_prompt_assists_text) as TextView
        assist1Bubble = findViewById(R.id.leaderboard_prompt_assist_1) as BubbleView
        assist2Bubble = findViewById(R.id.leaderboard_prompt_assist_2) as BubbleView
        assist3Bubble = findViewById(R.id.leaderboard_prompt_assist_3) as BubbleView

        validationText = findViewById(R.id.leaderboard_prompt_validation_text) as TextView
        validationBubble = findViewById(R.id.leaderboard_prompt_validation) as BubbleView

        addThemeables(
            difficultyText,
            assistsText, assist1Bubble, assist2Bubble, assist3Bubble,
            validationText, validationBubble
        )

        leaderboardList = findViewById(R.id.leaderboard_list) as ListView
        closeButton = findViewById(R.id.leaderboard_prompt_close) as ButtonView

        titleText.setText(pickCongratulation())
        addThemeables(titleText)

        // The DAO query runs here on each onViewReady call, so the list reflects the stored times
        // at the moment the view is built.
        leaderboardList.setAdapter(
            LeaderboardAdapter(
                this,
                activity!!,
                R.layout.leaderboard_prompt_element,
                SudokuTimeDao.querySudokuTimes(leaderboardModel, activity!!)
            )
        )
        
        // Populate the difficulty text from the SudokuTimeArgs
        difficultyText.setText(buildDifficultyText())
        
        // Set up assistance bubbles from SudokuTimeArgs
        assist1Bubble.setActive(leaderboardModel.isDigitHighlight)
        assist2Bubble.setActive(leaderboardModel.isRemainingDigit)
        assist3Bubble.setActive(leaderboardModel.isAutomaticPencilRemoval)
        
        // Set up validation bubble from SudokuTimeArgs
        validationBubble.setActive(leaderboardModel.isValidated)

        addThemeables(closeButton)
        closeButton.setOnClickListener{
            UiSkeleton.fadeOutWithDefaults(this, null, 0, 3, null)
        }
    }

    /**
     * super runs first, so unlock() happens before the caller's data is refreshed.
     */
    override fun onFadeOutEnd() {
        super.onFadeOutEnd()
        leaderboardData?.refresh()
    }

    /**
     * Binds SudokuTime rows into the leaderboard_prompt_element layout, reusing convertView when
     * the ListView supplies one.
     */
    inner class LeaderboardAdapter : ArrayAdapter<SudokuTime>{
        var leaderboardPrompt: LeaderboardPrompt

        constructor(leaderboardPrompt: LeaderboardPrompt, context: Context, @LayoutRes resource: Int, objects: List<SudokuTime>) : super(context, resource, objects){
            this.leaderboardPrompt = leaderboardPrompt
        }

        private fun inflateItemView(parent: ViewGroup) = (context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.leaderboard_prompt_element, parent, false)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var itemView = convertView
            if (itemView == null) itemView = inflateItemView(parent)

            // Every bind applies the prompt's current theme and registers both text views as
            // themeables, so a later theme change reaches visible rows.
            val dateTextView = itemView!!.findViewById<com.drarenex.sudokupro.view.text.TextView>(R.id.leaderboard_element_date)!!
            dateTextView.setTheme(leaderboardPrompt.theme)
            leaderboardPrompt.addThemeables(dateTextView)

            val durationTextView = itemView.findViewById<com.drarenex.sudokupro.view.text.TextView>(R.id.leaderboard_element_time)!!
            durationTextView.setTheme(leaderboardPrompt.theme)
            leaderboardPrompt.addThemeables(durationTextView)

            val sudokuTime = getItem(position)
            
            // A null item leaves the recycled row's previous texts and highlight unchanged.
            if (sudokuTime != null) {
                // Row number followed by the formatted end date
                val rowNumber = position + 1
                // Example: position 0 gives "1. " followed by the formatted end date.
                dateTextView.setText("${rowNumber}. ${leaderboardPrompt.formatDate(sudokuTime.timeEnded)}")
                durationTextView.setText(leaderboardPrompt.formatDuration(sudokuTime.duration))
                
                // Highlight the row whose id matches the active one
                val isActiveDifficulty = sudokuTime.id == leaderboardPrompt.difficulty
                dateTextView.setHighlighted(isActiveDifficulty)
                durationTextView.setHighlighted(isActiveDifficulty)
            }

            return itemView
        }
    }

    override fun getLayoutResId() = layoutId

    /**
     * The pattern comes from a string resource. Locale.US fixes digits and month names regardless
     * of device locale, and the default time zone converts the epoch milliseconds.
     */
    private fun formatDate(timeInMillis: Long): String{
        return SimpleDateFormat(resources.getString(R.string.leaderboard_date_format), Locale.US)
            .format(Date(timeInMillis))
    }

    /**
     * Maps the model's difficulty to a display name through ViewUtils and substitutes it into the
     * template string.
     */
    private fun buildDifficultyText(): String {
        val difficultyStr = ViewUtils.getDifficultyName(activity!!, leaderboardModel.difficulty)
        return String.format(activity!!.getString(R.string.leaderboard_prompt_difficulty_template),
            difficultyStr)
    }

    /**
     * The congratulations array must hold at least one entry: with none, randomInt(0, -1) calls
     * nextInt(0), which throws IllegalArgumentException.
     */
    private fun pickCongratulation(): String{
        val congratulations = resources.getStringArray(R.array.congratulations)
        val random = randomInt(0, congratulations.size - 1)
        return congratulations[random]
    }

    /**
     * Inclusive on both ends: randomInt(0, 4) calls nextInt(5) and returns 0 through 4.
     */
    private fun randomInt(min: Int, max: Int): Int {
        val random = Random()
        return random.nextInt(max + 1 - min) + min
    }

    /**
     * Each unit is the remainder below the next larger unit, and the largest non-zero unit decides
     * how many fields are shown. Example: 3,723,000 ms gives 3 s, 2 min (from 123,000 ms), 1 h and
     * 0 days, so "1H 2M 3S". 3,600,000 ms gives "1H 0M 0S", and anything under a second gives
     * "0S".
     */
    private fun formatDuration(durationMs: Long): String {
        val seconds: Int = TimeUnit.MILLISECONDS.toSeconds(durationMs % (60 * 1000L)).toInt()
        val minutes: Int = TimeUnit.MILLISECONDS.toMinutes(durationMs % (60 * 60 * 1000L)).toInt()
        val hours: Int = TimeUnit.MILLISECONDS.toHours(durationMs % (24 * 60 * 60 * 1000L)).toInt()
        val day: Int = TimeUnit.MILLISECONDS.toDays(durationMs).toInt()
        return if (day > 0) {
            String.format("%dD %dH %dM %dS", day, hours, minutes, seconds)
        } else if (hours > 0) {
            String.format("%dH %dM %dS", hours, minutes, seconds)
        } else if (minutes > 0) {
            String.format("%dM %dS", minutes, seconds)
        } else {
            String.format("%dS", seconds)
        }
    }
}
