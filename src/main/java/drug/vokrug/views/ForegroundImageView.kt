package drug.vokrug.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image button of the event cards; its android:foreground (a ripple or a badge) is the platform's own. */
open class ForegroundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
