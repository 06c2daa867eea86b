/*
 * Shows a prompt with width, height and position sliders that report every value change to a
 * SettingsListener as it happens. Sliders the model does not allow are hidden, and if none is
 * allowed a "not available" panel replaces the settings panel. Apply fades the settings panel out
 * and the saved panel in, sends the final slider values to the listener, then closes the prompt
 * after 300 ms. Every fade-out, whether from apply, cancel or okay, calls onDismissed through
 * onFadeOutStart.
 */
package app.prompt

import app.ui.skeleton.UiSkeleton
import android.graphics.PorterDuff
import android.os.Handler
import android.view.View
import android.widget.ImageView
import app.sudoku.theme.Theme
import com.drarenex.sudokupro.R
import com.drarenex.sudokupro.view.button.ButtonView
import com.drarenex.sudokupro.view.slider.Slider
import com.drarenex.sudokupro.view.text.TextView

open class SettingsDialog(promptArgs: PromptArgs, private val model: LayoutSettingsPromptArgs, theme: Theme) : BasePrompt(promptArgs, theme) {

    private val listener: SettingsListener = model.listener
    private lateinit var settingsPanel: View
    private lateinit var widthText: TextView
    private lateinit var widthSlider: Slider
    private lateinit var heightText: TextView
    private lateinit var heightSlider: Slider
    private lateinit var positionText: TextView
    private lateinit var positionSlider: Slider
    private lateinit var cancelButton: ButtonView
    private lateinit var applyButton: ButtonView
    private lateinit var savedPanel: View
    private lateinit var savedIcon: ImageView
    private lateinit var notAvailablePanel: View
    private lateinit var failText: TextView
    private lateinit var okayButton: ButtonView

    override fun getLayoutResId(): Int = R.layout.layout_settings_prompt

    /**
     * findViews must run first, because every later step uses the fields it assigns. isDismissable
     * is turned off, so the prompt closes only through its buttons.
     */
    override fun onViewReady() {
        findViews()
        applyColorFilter()
        setupSliders()
        updateVisibility()
        setupButtons()
        isDismissable = false
        styleViews()
    }

    private fun findViews() {
        settingsPanel = findViewById(R.id.layout_settings_prompt_settings)
        widthText = findViewById(R.id.width_text) as TextView
        widthSlider = findViewById(R.id.width_slider) as Slider
        heightText = findViewById(R.id.height_text) as TextView
        heightSlider = findViewById(R.id.height_slider) as Slider
        positionText = findViewById(R.id.position_text) as TextView
        positionSlider = findViewById(R.id.position_slider) as Slider
        cancelButton = findViewById(R.id.cancel_button) as ButtonView
        applyButton = findViewById(R.id.apply_button) as ButtonView
        savedPanel = findViewById(R.id.layout_settings_prompt_saved)
        savedIcon = findViewById(R.id.layout_settings_saved_icon) as ImageView
        notAvailablePanel = findViewById(R.id.layout_settings_prompt_not_available)
        failText = findViewById(R.id.layout_settings_fail_text) as TextView
        okayButton = findViewById(R.id.okay_button) as ButtonView
    }

    /**
     * Tints the saved icon with a theme color. setTheme calls this again, so the tint follows
     * theme changes.
     */
    private fun applyColorFilter() {
        val color: Int = getTheme().getColor(0)
        savedIcon.setColorFilter(
            color,
            PorterDuff.Mode.MULTIPLY
        )
    }

    /**
     * Value listeners are attached before the initial values are set, so any change notification
     * caused by those assignments already reaches the listener. Grabbing any knob dims the prompt,
     * and releasing it restores full opacity.
     */
    private fun setupSliders() {
        widthSlider.setOnKnobGrabbed { dimPanel() }
        heightSlider.setOnKnobGrabbed { dimPanel() }
        positionSlider.setOnKnobGrabbed { dimPanel() }
        widthSlider.setOnKnobReleased { brightenPanel() }
        heightSlider.setOnKnobReleased { brightenPanel() }
        positionSlider.setOnKnobReleased { brightenPanel() }
        widthSlider.setOnValueChanged { value -> listener.onWidthChanged(value) }
        heightSlider.setOnValueChanged { value -> listener.onHeightChanged(value) }
        positionSlider.setOnValueChanged { value -> listener.onPositionChanged(value) }
        widthSlider.value = model.initialWidth
        heightSlider.value = model.initialHeight
        positionSlider.value = model.initialPosition
    }

    /**
     * available becomes true if at least one of the three settings is allowed. Only when all three
     * are disallowed is the settings panel swapped for the "not available" panel.
     */
    private fun updateVisibility() {
        var available = false
        if (model.isWidthAllowed) {
            available = true
        } else {
            widthText.visibility = View.GONE
            widthSlider.visibility = View.GONE
        }
        if (model.isHeightAllowed) {
            available = true
        } else {
            heightText.visibility = View.GONE
            heightSlider.visibility = View.GONE
        }
        if (model.isPositionAllowed) {
            available = true
        } else {
            positionText.visibility = View.GONE
            positionSlider.visibility = View.GONE
        }
        if (!available) {
            notAvailablePanel.visibility = View.VISIBLE
            settingsPanel.visibility = View.GONE
        }
    }

    /**
     * Cancel and okay only close the prompt, so the listener hears onDismissed without onApply.
     */
    private fun setupButtons() {
        applyButton.setOnClickListener { onApply() }
        cancelButton.setOnClickListener { UiSkeleton.fadeOutWithDefaults(this, null, 0, 3, null) }
        okayButton.setOnClickListener { UiSkeleton.fadeOutWithDefaults(this, null, 0, 3, null) }
    }

    private fun styleViews() {
        addThemeables(
            widthText, widthSlider, heightText, heightSlider, positionText, positionSlider, 
            cancelButton, applyButton, failText, okayButton
        )
    }

    override fun getTheme(): Theme {
        return super.getTheme()
    }

    /**
     * The listener receives all three slider values, including those of hidden sliders, which keep
     * the initial values from the model. The Handler posts to the thread running the animation end
     * action, delaying the close by 300 ms after the saved panel appears.
     */
    fun onApply() {
        settingsPanel.animate().alpha(0f).withEndAction { 
            savedPanel.alpha = 0f
            savedPanel.visibility = View.VISIBLE
            savedPanel.animate().alpha(1f).withEndAction { 
                listener.onApply(widthSlider.value, heightSlider.value, positionSlider.value)
                Handler().postDelayed({ UiSkeleton.fadeOutWithDefaults(this, null, 0, 3, null) }, 300L)
            }
        }
    }

    /**
     * Runs the wrapped action when run is called.
     */
    inner class RunnableHolder(private val action: Runnable) : Runnable {

        override fun run() {
            action.run()
        }
    }

    private fun dimPanel() {
        promptContainer.animate().alpha(0.4f).start()
    }

    private fun brightenPanel() {
        promptContainer.animate().alpha(1f).start()
    }

    override fun setTheme(theme: Theme) {
        super.setTheme(theme)
        applyColorFilter()
    }

    /**
     * The listener is notified at the start of every fade-out. After apply, this means onDismissed
     * follows onApply.
     */
    override fun onFadeOutStart() {
        super.onFadeOutStart()
        listener.onDismissed()
    }

    /**
     * Receives live slider changes, the final values on apply, and a notice when the prompt starts
     * closing.
     */
    interface SettingsListener {
        fun onApply(width: Float, height: Float, position: Float)
        fun onDismissed()
        fun onHeightChanged(value: Float)
        fun onPositionChanged(value: Float)
        fun onWidthChanged(value: Float)
    }
}
