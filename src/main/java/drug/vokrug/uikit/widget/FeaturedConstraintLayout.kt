/*
 * ConstraintLayout whose measure, layout and draw passes can be hooked by pluggable features. A
 * draw feature receives the final measured size and wraps the drawing, and a measure feature adds
 * its padding to the view. A layout feature can replace any edge passed to super.onLayout. Each
 * slot holds at most one feature, and setting it again replaces the previous one.
 */
package drug.vokrug.uikit.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

open class FeaturedConstraintLayout : ConstraintLayout {

    private var drawFeature: IDrawFeature? = null
    private var measureFeature: IMeasureFeature? = null
    private var layoutFeature: ILayoutFeature? = null

    constructor(context: Context) : super(context) {
        create(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        create(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        create(attrs)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun create(attrs: AttributeSet?) {

    }

    /**
     * The view reports itself as not opaque, so the framework never assumes it fully covers its
     * bounds, for example where a shadow or a rounded corner leaves transparent areas.
     */
    override fun isOpaque(): Boolean {
        return false
    }

    fun setDrawFeature(feature: IDrawFeature) {
        drawFeature = feature
        // The software layer is only ever switched on here; a later feature that does not need it
        // leaves the layer type unchanged.
        if (feature.useSoftwareLayer()) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        // ViewGroups skip drawing themselves by default, so this flag is cleared once a draw
        // feature is set.
        setWillNotDraw(false)
    }

    fun setMeasureFeature(feature: IMeasureFeature) {
        measureFeature = feature
        // The feature's padding is added to the current padding, so each call grows the padding
        // again.
        setPadding(paddingLeft + feature.getLeftPadding(), paddingTop + feature.getTopPadding(),
                paddingRight + feature.getRightPadding(), paddingBottom + feature.getBottomPadding())
    }

    fun setLayoutFeature(feature: ILayoutFeature) {
        layoutFeature = feature
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // In AT_MOST mode the measured width is set to the spec size even when the content is
        // smaller; for example, AT_MOST 300 with a measured 250 becomes 300. In EXACTLY mode it is
        // only capped when it is larger.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY && measuredWidth > widthSize) {
            setMeasuredDimension(widthSize, measuredHeight)
        }
        // The draw feature sees the size after the width adjustment above.
        drawFeature?.afterMeasure(measuredWidth, measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Each edge is replaced on its own, and the original value is kept when there is no
        // feature.
        val left = layoutFeature?.changeDefaultLeftOnLayout(this, changed, l) ?: l
        val top = layoutFeature?.changeDefaultTopOnLayout(this, changed, t) ?: t
        val right = layoutFeature?.changeDefaultRightOnLayout(this, changed, r) ?: r
        val bottom = layoutFeature?.changeDefaultBottomOnLayout(this, changed, b) ?: b
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun draw(canvas: Canvas?) {
        // canvas!! throws on a null canvas only when a draw feature is set; otherwise the null
        // canvas is passed straight to super.
        drawFeature?.beforeDraw(this, canvas!!)
        super.draw(canvas)
        drawFeature?.afterDraw(this, canvas!!)
    }
}
