/*
 * Compound view that inflates a counter-and-title bar into itself and fills its two text views,
 * either from XML attributes at construction or later through init.
 */
package drug.vokrug.video.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import drug.vokrug.R

class StreamUserStatsBarView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflation must come first, because init looks up the counter and title views inside this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.stream_context_menu_layout_info_bar_item, this, true)
        // With null attrs nothing is read and the texts keep the layout's own values; a missing
        // title becomes an empty string and a missing counter 0.
        attrs?.let {
            val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.StreamUserStatsBarView, 0, 0)
            // Styleable indices: 1 is the counter, 0 is the title
            val itemCount = attributes.getInt(1, DEF_COUNT)
            val itemLabel = attributes.getString(0) ?: DEF_LABEL
            attributes.recycle()
            init(itemCount, itemLabel)
        }
    }

    fun init(count: Int, label: String) {
        findViewById<TextView>(R.id.counter).text = count.toString()
        findViewById<TextView>(R.id.title).text = label
    }

    companion object {
        private const val DEF_COUNT = 0
        private const val DEF_LABEL = ""
    }
}
