/*
 * Draws one Config row: its key with the first match of the search text highlighted, its current
 * string value, and an icon shown only when a local override exists. Clicking the row opens the
 * editor for that item.
 */
package drug.vokrug.debug

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.R
import drug.vokrug.config.Config

class ConfigViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
    fun bind(item: Config, searchValue: String) {
        val spannable = SpannableString(item.confKey)
        if (searchValue.isNotEmpty()) {
            // For key "chatLimit" and search "Limit", index is 4, so the yellow background covers
            // characters 4 to 9.
            val index = spannable.indexOf(searchValue)
            if (index >= 0)
                spannable.setSpan(BackgroundColorSpan(Color.YELLOW), index, index + searchValue.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        root.findViewById<TextView>(R.id.name).text = spannable
        root.findViewById<TextView>(R.id.value).text = item.string
        root.findViewById<ImageView>(R.id.image).visibility = if (!Config.hasLocalConfig(item)) View.INVISIBLE else View.VISIBLE
        root.setOnClickListener{
            ConfigEditActivity.start(item, root.context)
        }
    }
}
