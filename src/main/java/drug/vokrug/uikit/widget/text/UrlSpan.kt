/*
 * Clickable link span that forwards taps to the supplied function and draws its text with a fixed
 * typeface and colour, underlined only when isUnderlineText is true.
 */
package drug.vokrug.uikit.widget.text

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class UrlSpan(
        private val isUnderlineText: Boolean = false,
        private val typeface: Typeface,
        private val color: Int,
        private val onClickFunction: (View) -> Unit,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClickFunction(widget)
    }

    /**
     * Replaces the paint's typeface, colour and underline flag outright, overriding whatever the
     * surrounding text had, and underline is off by default.
     */
    override fun updateDrawState(ds: TextPaint) {
        with(ds) {
            setTypeface(this@UrlSpan.typeface)
            setColor(this@UrlSpan.color)
            isUnderlineText = this@UrlSpan.isUnderlineText
        }
    }
}
