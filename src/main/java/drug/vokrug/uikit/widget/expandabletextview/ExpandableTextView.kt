package drug.vokrug.uikit.widget.expandabletextview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Long text shown cut to a few lines with an ellipsis; [toggle] opens it in full and closes it again. */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var isExpanded = false
        private set

    init {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = COLLAPSED_LINES
    }

    fun toggle() {
        isExpanded = !isExpanded
        maxLines = if (isExpanded) Int.MAX_VALUE else COLLAPSED_LINES
    }

    private companion object {
        const val COLLAPSED_LINES = 4
    }
}
