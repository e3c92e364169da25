/*
 * Immutable description of a button's centre point, colour, optional icon, label and label colour,
 * visibility (shown by default) and one of five size steps.
 */
package drug.vokrug

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class CommonBtnState(val centerX: Int, val centerY: Int, @ColorInt val color: Int, @DrawableRes val icon: Int?, val size: Size, val visible: Boolean = true, val text: String? = null, @ColorInt val textColor: Int? = null) {

    enum class Size {
        XS, S, M, L, XL
    }

}
