/*
 * Binds one geo record row: the record name with the searched text in bold, and the names of its
 * parents below it. Clicks send the holder's adapter position to the adapter, which maps it back
 * to a record. Either text view is hidden when its text is empty.
 */
package drug.vokrug.geofilter.presentation.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import drug.vokrug.R
import drug.vokrug.geofilter.domain.getParentsNames
import drug.vokrug.geofilter.presentation.ViewGeoRecordInfo
import drug.vokrug.uikit.recycler.ViewHolder

internal class GeoRecordViewHolder(itemView: View, itemClick: (Int) -> Unit) : ViewHolder<ViewGeoRecordInfo>(itemView) {

    private val mainText: TextView = itemView.findViewById(R.id.main_text)
    private val subText: TextView = itemView.findViewById(R.id.sub_text)

    init {
        itemView.setOnClickListener { itemClick.invoke(adapterPosition) }
    }

    override fun bind(item: ViewGeoRecordInfo?) {
        val name = item?.geoRecordInfo?.name ?: ""
        val mainSpanned = createFilterSpan(name, item?.queryString)
        val parentsNames = item?.geoRecordInfo?.getParentsNames() ?: ""

        if (parentsNames.isNotEmpty()) {
            subText.text = parentsNames
            subText.visibility = View.VISIBLE
        } else {
            subText.visibility = View.GONE
        }

        if (name.isEmpty()) {
            mainText.visibility = View.GONE
        } else {
            mainText.text = mainSpanned
            mainText.visibility = View.VISIBLE
        }
    }

    /**
     * Bolds the first match of query in original, ignoring case; e.g. original "Moscow" and query
     * "mos" give start 0, end 3. With no match, indexOf gives -1 and nothing is bolded; the end
     * check keeps the span inside original, since lowercasing can change a string's length.
     */
    private fun createFilterSpan(original: String, query: String?): SpannableString {
        val spannable = SpannableString(original)
        if (query.isNullOrEmpty()) {
            return spannable
        }
        val spanStart = original.toLowerCase().indexOf(query.toLowerCase())
        val spanEnd = spanStart + query.length
        if (spanStart >= 0 && spanEnd <= original.length) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

}
