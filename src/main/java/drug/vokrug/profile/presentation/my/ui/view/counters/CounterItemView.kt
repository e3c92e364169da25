/*
 * Shows one counter cell: a bold single-line number with a smaller single-line caption centred
 * beneath it. The constructor adds no children. initViews builds both text views, and
 * setCountAndText only writes their text after that.
 */
package drug.vokrug.profile.presentation.my.ui.view.counters

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import drug.vokrug.profile.R

class CounterItemView(context: Context) : RelativeLayout(context) {

    private var counterTextView: AppCompatTextView? = null
    private var titleTextView: AppCompatTextView? = null

    companion object {
        /**
         * Fixed id given to the number view so the caption's BELOW rule can refer to it.
         */
        private const val ID_COUNTER = 1239
    }

    /**
     * Call this once before setCountAndText. A second call adds another pair of children, and the
     * fields then point only to the newer pair.
     */
    fun initViews() {
        gravity = Gravity.CENTER_VERTICAL
        counterTextView = AppCompatTextView(context).apply {
            setSingleLine()
            setTypeface(null, Typeface.BOLD)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.kama_design_profile_block_info_name).toFloat())
            setTextColor(ContextCompat.getColor(context, R.color.kama_design_profile_block_title))
            gravity = Gravity.CENTER_HORIZONTAL
            id = ID_COUNTER
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        addView(counterTextView)

        titleTextView = AppCompatTextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.kama_design_profile_block_age))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.kama_design_profile_block_counters_title_text_size).toFloat())
            gravity = Gravity.CENTER_HORIZONTAL
            setSingleLine()
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                // Places the caption under the number view by the id set above; without this rule
                // both would sit at the top and overlap.
                it.addRule(BELOW, ID_COUNTER)
            }
        }
        addView(titleTextView)
    }

    fun setCountAndText(count: Int, text: String) {
        // The safe calls make this a no-op if initViews has not run yet.
        counterTextView?.text = count.toString()
        titleTextView?.text = text
    }
}
