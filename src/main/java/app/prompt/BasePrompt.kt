/*
 * Base for prompts drawn as a card inside a full-screen backdrop, built on UiSkeleton. Backdrop
 * taps dismiss the prompt unless isDismissable is false, while taps on the card are swallowed.
 * Card and backdrop are coloured from the theme at construction and again in setTheme. render()
 * inflates the subclass layout into promptContainer, and subclasses bind those views in
 * onViewReady. fadeIn and fadeOut slide and fade the root view, reporting to an optional
 * AnimationListener and to the onFade hooks.
 */
package app.prompt

import android.animation.Animator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.sudoku.theme.Theme
import app.ui.skeleton.UiSkeleton
import app.view.ViewUtils
import com.drarenex.sudokupro.R

abstract class BasePrompt : UiSkeleton {
    companion object {
        private const val DEFAULT_STROKE_WIDTH = 1f
    }

    /**
     * Initialisers run after the UiSkeleton constructor, so rootView and prompt_container must
     * exist by then; the casts throw if the root is not a ConstraintLayout or the container is not
     * a FrameLayout.
     */
    private val rootLayout: ConstraintLayout = rootView as ConstraintLayout
    val promptContainer: FrameLayout = findViewById(R.id.prompt_container) as FrameLayout
    var isDismissable: Boolean = true
    constructor(promptArgs: PromptArgs, theme: Theme): super(promptArgs.toLayoutSettingsArgs(), theme) {
        isDismissable = true
        // A listener makes the card clickable, so taps inside it are consumed there instead of
        // reaching rootLayout's dismiss listener.
        promptContainer.setOnClickListener(EmptyClickListener)
        rootLayout.setOnClickListener(DismissClickListener(this))

        applyTheme(theme)
    }

    private fun applyTheme(theme: Theme) {
        // The layout must give the container a GradientDrawable background; its stroke is
        // DEFAULT_STROKE_WIDTH dp, truncated to whole pixels.
        val gradient: GradientDrawable = promptContainer.background as GradientDrawable
        gradient.setColor(theme.getColor(17))
        gradient.setStroke(
            ViewUtils.dpToPx(DEFAULT_STROKE_WIDTH, activity!!).toInt(),
            theme.getColor(8)
        )

        // Backdrop fading from the theme colour at the bottom to transparent at the top
        rootLayout.background = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(theme.getColor(16), Color.parseColor("#00000000"))
        )
    }

    final override fun render() {
        promptContainer.removeAllViewsInLayout()
        activity!!.layoutInflater.inflate(getLayoutResId(), promptContainer, true)
        // The previous inflation's themeables go with its views; onViewReady adds the new ones.
        clearChildren()
    }

    fun show() {
        UiSkeleton.fadeInWithDefaults(this, null, 0, 3, null)
    }

    @LayoutRes abstract fun getLayoutResId(): Int

    class DismissClickListener(val prompt: BasePrompt): View.OnClickListener{
        override fun onClick(p0: View?) {
            if (prompt.isDismissable){
                UiSkeleton.fadeOutWithDefaults(prompt, null, 0, 3, null)
            }
        }
    }

    object EmptyClickListener : View.OnClickListener{
        override fun onClick(p0: View?) {

        }
    }

    /**
     * lock() is held from fade-in start to fade-in end; fade-out takes no lock but still calls
     * unlock() when it ends.
     */
    override fun onFadeInStart() {
        lock()
    }

    override fun onFadeInEnd() {
        unlock()
    }

    override fun onFadeOutStart() {

    }

    override fun onFadeOutEnd() {
        unlock()
    }

    /**
     * The root restarts transparent and 50 dp below its resting place, then decelerates up to
     * translation 0 and full alpha over duration ms; the card's alpha is forced to 1 so only the
     * root fades.
     */
    override fun fadeIn(animationListener: Animation.AnimationListener?, duration: Int) {
        super.fadeIn(animationListener, duration)
        promptContainer.alpha = 1f
        rootView.alpha = 0f
        rootView.visibility = View.VISIBLE
        rootView.translationY = ViewUtils.dpToPx(50f, activity!!)
        rootView.animate()
            .setDuration(duration.toLong())
            .alpha(1.0f)
            .setInterpolator(DecelerateInterpolator())
            .translationY(0f)
            .setListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(p0: Animator) {
                    onFadeInStart()
                    animationListener?.onAnimationStart(null)
                }

                // The caller's listener hears the end before onFadeInEnd releases the lock.
                override fun onAnimationEnd(p0: Animator) {
                    setFading(true)
                    animationListener?.onAnimationEnd(null)
                    onFadeInEnd()
                }

                override fun onAnimationCancel(p0: Animator) {

                }

                override fun onAnimationRepeat(p0: Animator) {
                    animationListener?.onAnimationRepeat(null)
                }

            })
    }

    /**
     * Mirrors fadeIn, accelerating 50 dp downward to alpha 0, and does not call the skeleton's
     * fadeOut.
     */
    override fun fadeOut(animationListener: Animation.AnimationListener?, duration: Int) {
        rootView.animate()
            .translationY(ViewUtils.dpToPx(50f, activity!!))
            .alpha(0f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(duration.toLong())
            .setListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(p0: Animator) {
                    onFadeOutStart()
                    // The caller's listener takes an Animation, so it receives a new
                    // ScaleAnimation built from the activity; the motion itself is the
                    // ViewPropertyAnimator.
                    animationListener?.onAnimationStart(
                        ScaleAnimation(
                            activity,
                            null
                        ))
                    setFading(false)
                }

                override fun onAnimationEnd(p0: Animator) {
                    animationListener?.onAnimationEnd(
                        ScaleAnimation(
                            activity,
                            null
                        ))
                    // Hiding the root first means onFadeOutEnd overrides, such as a data refresh,
                    // run with the prompt already out of layout.
                    rootView.visibility = View.GONE
                    onFadeOutEnd()
                }

                override fun onAnimationCancel(p0: Animator) {

                }

                override fun onAnimationRepeat(p0: Animator) {
                    animationListener?.onAnimationRepeat(
                        ScaleAnimation(
                            activity,
                            null
                        ))
                }
            })
    }

    override fun setTheme(value: Theme) {
        // Also recolours the card and backdrop, which this class paints itself rather than through
        // themeables.
        super.setTheme(value)
        applyTheme(value)
    }
}
