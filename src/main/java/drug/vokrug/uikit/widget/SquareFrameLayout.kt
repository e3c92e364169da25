/*
 * Frame layout that passes the same measure spec for both axes, so it comes out square when that
 * spec is exact. ignoredParam picks which incoming spec is dropped.
 */
package drug.vokrug.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import drug.vokrug.uikit.R

open class SquareFrameLayout : FrameLayout {

    var ignoredParam: Int

    companion object {
        const val IGNORED_WIDTH = 1
        const val IGNORED_HEIGHT = 2
    }

    constructor(context: Context) : super(context) {
        ignoredParam = IGNORED_HEIGHT
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SquareImageView)
        // The default 2 equals IGNORED_HEIGHT.
        ignoredParam = typedArray.getInteger(R.styleable.SquareImageView_ignoredLayoutParam, 2)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Any value other than IGNORED_HEIGHT uses the height spec. Example: width EXACTLY 300 and
        // height AT_MOST 500, with height ignored, measure as 300 by 300 exactly.
        val size = if (ignoredParam == IGNORED_HEIGHT) widthMeasureSpec else heightMeasureSpec
        super.onMeasure(size, size)
    }
}
