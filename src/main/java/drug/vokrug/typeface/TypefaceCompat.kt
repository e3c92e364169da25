package drug.vokrug.typeface

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import drug.vokrug.R

/**
 * Sets the app's bundled Roboto faces on text views.
 */
object TypefaceCompat {
    @JvmStatic
    fun setRobotoMediumTypeface(textView: TextView) {
        textView.typeface = ResourcesCompat.getFont(textView.context, R.font.roboto_medium)
    }
}
