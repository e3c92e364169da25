/*
 * GradientDrawable that keeps the last color given to setColor in currentColor, which starts at 0.
 */
package drug.vokrug.uikit.recycler.pageindicator

import android.graphics.drawable.GradientDrawable

class DotsGradientDrawable: GradientDrawable() {

    var currentColor: Int = 0
        private set

    override fun setColor(argb: Int) {
        super.setColor(argb)
        currentColor = argb
    }
}
