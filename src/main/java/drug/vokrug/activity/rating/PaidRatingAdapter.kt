/*
 * Inflates paid_rating_item_layout and wraps it in a PaidRatingItemViewHolder for each row of the
 * paid rating list.
 */
package drug.vokrug.activity.rating

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import drug.vokrug.R
import drug.vokrug.uikit.recycler.RecyclerViewAdapter
import drug.vokrug.uikit.recycler.ViewHolder

class PaidRatingAdapter(context: Context) : RecyclerViewAdapter<PaidRatingItem>(context) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<*> {
        // Both branches build the same holder from the same layout, so view type -2 renders like
        // any other type.
        return if (viewType == -2) {
            PaidRatingItemViewHolder(inflater.inflate(R.layout.paid_rating_item_layout, parent, false))
        } else {
            PaidRatingItemViewHolder(inflater.inflate(R.layout.paid_rating_item_layout, parent, false))
        }
    }
}
