/*
 * Puts a header row's title into its text view. The item must be a HeaderItem, and payload binds
 * simply repeat the full bind.
 */
package drug.vokrug.sharing.presentation.adapter

import android.view.View
import android.widget.TextView
import drug.vokrug.R

class HeaderHolder(view: View) : Holder(view) {

    override fun bind(item: ShareBsListItemBase?) {
        super.bind(item)
        item?.let {
            itemView.findViewById<TextView>(R.id.text).text = (it as HeaderItem).title
        }
    }

    override fun bind(item: ShareBsListItemBase?, payloads: MutableList<Any>) {
        bind(item)
    }
}
