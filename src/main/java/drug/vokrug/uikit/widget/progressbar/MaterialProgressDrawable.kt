package drug.vokrug.uikit.widget.progressbar

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import drug.vokrug.uikit.R

/**
 * The spinning material loader. The static helpers put one into an ImageView and take it out
 * again, so a view shows the loader exactly while it waits.
 */
class MaterialProgressDrawable(context: Context, @Suppress("UNUSED_PARAMETER") parent: View?) :
    CircularProgressDrawable(context) {

    private var strokeInset = -1

    init {
        strokeWidth = STROKE_WIDTH_DP * context.resources.displayMetrics.density
    }

    fun showArrow(show: Boolean) {
        arrowEnabled = show
    }

    /** Space in px between the bounds and the ring; a negative inset sizes the ring to the bounds. */
    fun setStrokeInset(inset: Int) {
        strokeInset = inset
        updateRadius(bounds)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateRadius(bounds)
    }

    private fun updateRadius(bounds: Rect) {
        if (strokeInset < 0 || bounds.isEmpty) return
        centerRadius = (minOf(bounds.width(), bounds.height()) / 2f - strokeInset - strokeWidth / 2).coerceAtLeast(1f)
        invalidateSelf()
    }

    companion object {
        private const val STROKE_WIDTH_DP = 3f

        /** Shows a running loader in [view], coloured with the theme's primary colour. */
        @JvmStatic
        fun createLoader(view: ImageView): MaterialProgressDrawable =
            createLoader(view, themePrimary(view.context))

        /** Shows a running loader of [color] in [view]. */
        @JvmStatic
        fun createLoader(view: ImageView, color: Int): MaterialProgressDrawable =
            MaterialProgressDrawable(view.context, view).apply {
                setColorSchemeColors(color)
                view.setImageDrawable(this)
                start()
            }

        /** Stops the loader that [view] shows and removes it. */
        @JvmStatic
        fun cancelLoader(view: ImageView) {
            (view.drawable as? MaterialProgressDrawable)?.let {
                it.stop()
                view.setImageDrawable(null)
            }
        }

        @JvmStatic
        fun hasLoader(view: ImageView): Boolean = view.drawable is MaterialProgressDrawable

        private fun themePrimary(context: Context): Int {
            val a = context.obtainStyledAttributes(intArrayOf(R.attr.themePrimary))
            try {
                return a.getColor(0, DEFAULT_COLOR)
            } finally {
                a.recycle()
            }
        }

        private const val DEFAULT_COLOR = 0xFFFF7A1F.toInt()
    }
}
