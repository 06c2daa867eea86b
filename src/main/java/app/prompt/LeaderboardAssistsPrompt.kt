/*
 * Lets the user switch three leaderboard assists on or off and hands the choice to a callback.
 * onViewReady binds the inflated views, seeds each bubble from LeaderboardAssistsPromptArgs,
 * installs listeners and registers themeables, in that order. Tapping a row flips only the bubble
 * on screen. The Apply button reads the three bubbles and passes them to the args' apply callback
 * before fading out, while Cancel or a backdrop tap fades out without calling it.
 */
package app.prompt

import app.ui.skeleton.UiSkeleton
import android.view.View
import com.drarenex.sudokupro.R
import com.drarenex.sudokupro.view.bubble.BubbleView
import com.drarenex.sudokupro.view.button.ButtonView
import com.drarenex.sudokupro.view.text.TextView
import app.sudoku.theme.Theme

class LeaderboardAssistsPrompt : BasePrompt {
    private val layoutId = R.layout.leaderboard_assists_prompt
    val assistsArgs: LeaderboardAssistsPromptArgs
    private lateinit var titleText: com.drarenex.sudokupro.view.text.TextView
    private lateinit var subText: com.drarenex.sudokupro.view.text.TextView

    private lateinit var highlightDigitContainer: View
    private lateinit var highlightDigitText: com.drarenex.sudokupro.view.text.TextView
    private lateinit var highlightDigitBubble: com.drarenex.sudokupro.view.bubble.BubbleView

    private lateinit var remainingDigitCountContainer: View
    private lateinit var remainingDigitCountText: com.drarenex.sudokupro.view.text.TextView
    private lateinit var remainingDigitCountBubble: com.drarenex.sudokupro.view.bubble.BubbleView

    private lateinit var automaticPencilRemovalContainer: View
    private lateinit var automaticPencilRemovalText: com.drarenex.sudokupro.view.text.TextView
    private lateinit var automaticPencilRemovalBubble: com.drarenex.sudokupro.view.bubble.BubbleView

    private lateinit var cancelButton: com.drarenex.sudokupro.view.button.ButtonView
    private lateinit var applyButton: com.drarenex.sudokupro.view.button.ButtonView

    constructor(promptArgs: PromptArgs, leaderboardAssistsPromptArgs: LeaderboardAssistsPromptArgs, theme: Theme): super(promptArgs, theme){
        assistsArgs = leaderboardAssistsPromptArgs
    }

    /**
     * bindViews must run first, since the other steps read lateinit fields that throw
     * UninitializedPropertyAccessException until assigned. Each time this runs, bubble states are
     * reset from the args, so unapplied toggles are lost.
     */
    override fun onViewReady() {
        bindViews()
        syncBubbleStates()
        setupClickListeners()
        applyThemeToViews()
    }

    /**
     * The row containers are not registered, so only the texts, bubbles and buttons follow later
     * theme changes.
     */
    private fun applyThemeToViews() {
        // Apply theme to all textified/bubbleable UI elements
        addThemeables(
            titleText, subText, highlightDigitText,highlightDigitBubble,
            remainingDigitCountText, remainingDigitCountBubble,
            automaticPencilRemovalText, automaticPencilRemovalBubble,
            cancelButton, applyButton)
    }

    /**
     * Each cast assumes the layout's view type; a wrong type or a missing id throws here.
     */
    private fun bindViews() {
        titleText = findViewById(R.id.leaderboard_assists_prompt_title) as TextView
        subText = findViewById(R.id.leaderboard_assists_prompt_subtext) as TextView

        highlightDigitContainer = findViewById(R.id.highlight_digit_container)
        highlightDigitText = findViewById(R.id.highlight_digit_text) as TextView
        highlightDigitBubble = findViewById(R.id.highlight_digit_bubble) as BubbleView

        remainingDigitCountContainer = findViewById(R.id.remaining_digit_count_container)
        remainingDigitCountText = findViewById(R.id.remaining_digit_count_text) as TextView
        remainingDigitCountBubble = findViewById(R.id.remaining_digit_count_bubble) as BubbleView

        automaticPencilRemovalContainer = findViewById(R.id.automatic_pencil_removal_container)
        automaticPencilRemovalText = findViewById(R.id.automatic_pencil_removal_text) as TextView
        automaticPencilRemovalBubble = findViewById(R.id.automatic_pencil_removal_bubble) as BubbleView

        cancelButton = findViewById(R.id.leaderboard_assists_prompt_cancel) as ButtonView
        applyButton = findViewById(R.id.leaderboard_assists_prompt_apply) as ButtonView
    }

    private fun syncBubbleStates() {
        highlightDigitBubble.setActive(assistsArgs.getHighlightDigitEnabled())
        remainingDigitCountBubble.setActive(assistsArgs.getRemainingDigitCountEnabled())
        automaticPencilRemovalBubble.setActive(assistsArgs.getAutomaticPencilRemovalEnabled())
    }

    private fun setupClickListeners() {
        // Row click toggles
        highlightDigitContainer.setOnClickListener {
            highlightDigitBubble.setActive(!highlightDigitBubble.isActive())
        }
        remainingDigitCountContainer.setOnClickListener {
            remainingDigitCountBubble.setActive(!remainingDigitCountBubble.isActive())
        }
        automaticPencilRemovalContainer.setOnClickListener {
            automaticPencilRemovalBubble.setActive(!automaticPencilRemovalBubble.isActive())
        }

        // Cancel: fade out without applying
        cancelButton.setOnClickListener {
            UiSkeleton.fadeOutWithDefaults(this, null, 0, 3, null)
        }

        // Apply: invoke callback with current bubble states, then close
        applyButton.setOnClickListener {
            // Arguments go in the fixed order highlight digit, remaining digit count, automatic
            // pencil removal, which the callback must match; the callback runs before the fade-out
            // starts.
            assistsArgs.getApplyCallback().onVisibilityChanged(
                highlightDigitBubble.isActive(),
                remainingDigitCountBubble.isActive(),
                automaticPencilRemovalBubble.isActive())
            UiSkeleton.fadeOutWithDefaults(this, null, 0, 3, null)
        }
    }

    override fun getLayoutResId(): Int = layoutId
}
