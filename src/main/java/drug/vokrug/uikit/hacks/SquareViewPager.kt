/*
 * A ViewPager that takes one side from its parent and derives the other from a width-to-height
 * ratio, then measures its pages with exact specs for both sides. The constructor reads the
 * ignored side and the ratio from XML attributes. Without attributes, or when one is absent, it
 * falls back to ignoring the height with ratio 1, which gives a square.
 */
package drug.vokrug.uikit.hacks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import drug.vokrug.uikit.R

class SquareViewPager: ViewPager {

    private var ignoredLayoutParam: Int = PARAMS_DEFAULT_IGNORED_PARAM
    /**
     * Width divided by height. setRatio only stores it and does not request a layout, so a new
     * value shows on the next measure pass.
     */
    private var ratio: Float = PARAMS_DEFAULT_RATIO

    fun setRatio(ratio: Float) {
        this.ratio = ratio
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.SquareViewPager)
            ignoredLayoutParam = a.getInteger(R.styleable.SquareViewPager_ignoredParam, PARAMS_DEFAULT_IGNORED_PARAM)
            ratio = a.getFloat(R.styleable.SquareViewPager_ratio, PARAMS_DEFAULT_RATIO)
            a.recycle()
        } else {
            ignoredLayoutParam = PARAMS_DEFAULT_IGNORED_PARAM
            ratio = PARAMS_DEFAULT_RATIO
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : this(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the sizes are read; in the ratio branches the parent's modes are replaced by
        // EXACTLY, so an AT_MOST or UNSPECIFIED size is used as a fixed size.
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        when (ignoredLayoutParam) {
            // Height is kept and width follows it: height 300 with ratio 1.5 gives width 450, with
            // toInt dropping any fraction.
            IGNORED_WIDTH -> {
                val newHeight = height
                val newWidth = (newHeight * ratio).toInt()
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY))
            }
            // Width is kept and height follows it: width 400 with ratio 2 gives height 200.
            IGNORED_HEIGHT -> {
                val newWidth = width
                val newHeight = (width / ratio).toInt()
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY))
            }
            else -> super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {
        private const val IGNORED_WIDTH = 1
        private const val IGNORED_HEIGHT = 2
        private const val PARAMS_DEFAULT_IGNORED_PARAM = IGNORED_HEIGHT
        private const val PARAMS_DEFAULT_RATIO = 1f
    }
}
