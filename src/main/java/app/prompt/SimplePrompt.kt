/*
 * Shows a message with a positive button and an optional negative button, both configured from
 * SimplePromptArgs. onViewReady finds the views, then binds the buttons and the message and
 * registers each as a themeable. Both buttons fade the prompt out, and the positive one also runs
 * the caller's listener from the fade-out's start callback.
 */
package app.prompt

import app.ui.skeleton.UiSkeleton
import android.view.View
import android.view.animation.Animation
import com.drarenex.sudokupro.R
import com.drarenex.sudokupro.view.button.ButtonView
import com.drarenex.sudokupro.view.text.TextView
import app.sound.SoundManager
import app.sudoku.theme.Theme

class SimplePrompt : BasePrompt {
    private val layoutId: Int
    private val messageText: String
    private val positiveText: String
    /**
     * Null hides the negative button.
     */
    private val negativeText: String?
    private val positiveListener: View.OnClickListener?

    private lateinit var messageView: com.drarenex.sudokupro.view.text.TextView
    private lateinit var positiveButton: com.drarenex.sudokupro.view.button.ButtonView
    private lateinit var negativeButton: com.drarenex.sudokupro.view.button.ButtonView

    constructor(promptArgs: PromptArgs, simplePromptArgs: SimplePromptArgs, theme: Theme) : super(promptArgs,
        theme
    ) {
        layoutId = R.layout.simple_prompt
        messageText = simplePromptArgs.getText()
        positiveText = simplePromptArgs.getPositiveAction()
        negativeText = simplePromptArgs.getNegativeAction()
        positiveListener = simplePromptArgs.getPositiveListener()
    }

    /**
     * The lookups must come first, because the bind helpers read these lateinit fields.
     */
    override fun onViewReady() {
        positiveButton = findViewById(R.id.prompt_positive_button) as ButtonView
        negativeButton = findViewById(R.id.prompt_negative_button) as ButtonView
        messageView = findViewById(R.id.prompt_message) as TextView

        bindPositiveButton(positiveText, positiveListener)
        bindNegativeButton(negativeText)
        setMessage(messageText)
    }

    override fun getLayoutResId(): Int = layoutId

    private fun setMessage(message: String){
        messageView.text = message
        addThemeables(messageView)
    }

    private fun bindNegativeButton(negativeText: String?){
        negativeButton.setOnClickListener{
            // Plays a sound from SoundManager before closing. No caller callback runs, as with a
            // backdrop dismissal.
            SoundManager.getInstance(activity).playRandomGrid(false)
            UiSkeleton.fadeOutWithDefaults(this, null, 0, 3, null)
        }
        addThemeables(negativeButton)
        if (negativeText == null){
            // GONE rather than INVISIBLE, so the button takes no space.
            negativeButton.visibility = View.GONE
        } else{
            negativeButton.visibility = View.VISIBLE
            negativeButton.text = negativeText
        }
    }

    private fun bindPositiveButton(positiveText: String, positiveListener: View.OnClickListener?){
        positiveButton.text = positiveText
        positiveButton.setOnClickListener {
            // The caller's listener is invoked from onAnimationStart with the tapped button, not
            // after the fade finishes; a null positiveListener just closes the prompt.
            UiSkeleton.fadeOutWithDefaults(this, object : Animation.AnimationListener{
                override fun onAnimationStart(p0: Animation?) {
                    positiveListener?.onClick(it)
                }

                override fun onAnimationEnd(p0: Animation?) {

                }

                override fun onAnimationRepeat(p0: Animation?) {

                }
            }, 0, 2, null)
        }
        addThemeables(positiveButton)
    }
}
