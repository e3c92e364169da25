/*
 * An image view that shows a circular progress loader and runs it only while the view is attached
 * to a window. Init installs a loader only when no drawable is already set. Attach starts it, and
 * detach stops it before the superclass detaches. startAnimation and stopAnimation act only when
 * the current drawable is a MaterialProgressDrawable, so any other image is left untouched.
 */
package drug.vokrug.uikit.widget.progressbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/** A list or screen loader: a [MaterialProgressDrawable] that spins while the view is attached. */
class MaterialProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        scaleType = ImageView.ScaleType.CENTER
        // At density 2, the 48 dp floor is 96 px on both sides.
        minimumHeight = (MIN_SIZE_DP * resources.displayMetrics.density).toInt()
        minimumWidth = minimumHeight
        if (drawable == null) {
            setImageDrawable(MaterialProgressDrawable.createLoader(this).apply {
                // createLoader starts the loader as it installs it, so it is stopped here until
                // onAttachedToWindow starts it.
                stop()
                setStyle(CircularProgressDrawable.LARGE)
            })
        }
    }

    fun startAnimation() {
        (drawable as? MaterialProgressDrawable)?.start()
    }

    fun stopAnimation() {
        (drawable as? MaterialProgressDrawable)?.stop()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val MIN_SIZE_DP = 48
    }
}
