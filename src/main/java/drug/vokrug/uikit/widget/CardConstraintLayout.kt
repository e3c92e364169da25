/*
 * Reads corner radius, elevation and shadow color from XML and builds one CardFeature from them.
 * That feature is installed as both the draw feature and the measure feature of this
 * FeaturedConstraintLayout. The card therefore gets rounded corners, a shadow, and extra padding
 * to hold the shadow.
 */
package drug.vokrug.uikit.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import drug.vokrug.dpF
import drug.vokrug.px
import drug.vokrug.uikit.R

class CardConstraintLayout : FeaturedConstraintLayout {

    constructor(context: Context) : super(context) {
        create(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        create(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        create(attrs)
    }

    private fun create(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CardConstraintLayout)
        // When the attributes are missing, the defaults are px(context, 4) for the radius and
        // px(context, 1) for the elevation.
        val cornerRadius = ta.getDimensionPixelSize(R.styleable.CardConstraintLayout_cardCornerRadius, px(context, 4)).toFloat()
        val elevation = ta.getDimensionPixelSize(R.styleable.CardConstraintLayout_cardElevation, px(context, 1)).toFloat()
        // Elevation is passed on both as a pixel size and as the dpF result. Only the dpF value
        // feeds the shadow alpha, through 100 - 2 * elevationDp.
        val elevationDp = dpF(context, elevation)
        val shadowColor = ta.getColor(R.styleable.CardConstraintLayout_cardShadowColor, Color.BLACK)
        ta.recycle()
        val cardFeature = CardFeature(cornerRadius, elevation, elevationDp, shadowColor)
        // setMeasureFeature adds the feature's padding on top of the current padding, so it must
        // run only once per view.
        setDrawFeature(cardFeature)
        setMeasureFeature(cardFeature)
    }

}
