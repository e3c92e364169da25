/*
 * An image view that makes itself square: it runs the normal measure pass, then copies one
 * measured side onto the other. Which side is dropped is read once from the ignoredLayoutParam XML
 * attribute, and defaults to the width.
 */
package drug.vokrug.uikit.hacks

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import drug.vokrug.uikit.R

open class SquareImageView : AppCompatImageView {

    var ignoredParam: Int = IGNORED_WIDTH

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SquareImageView)
        ignoredParam = a.getInteger(R.styleable.SquareImageView_ignoredLayoutParam, IGNORED_WIDTH)
        a.recycle()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : this(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With IGNORED_WIDTH, a view measured at 80x120 becomes 120x120. With IGNORED_HEIGHT it
        // becomes 80x80, and any other value keeps the normal measurement.
        when (ignoredParam) {
            IGNORED_WIDTH -> setMeasuredDimension(measuredHeight, measuredHeight)
            IGNORED_HEIGHT -> setMeasuredDimension(measuredWidth, measuredWidth)
        }
    }

    companion object {
        const val IGNORED_WIDTH = 1
        const val IGNORED_HEIGHT = 2
    }
}
