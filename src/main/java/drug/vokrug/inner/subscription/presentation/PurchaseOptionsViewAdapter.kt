/*
 * Shows purchase options in a RecyclerView and tracks which one is selected. ListAdapter diffs
 * each submitted list using an equality-based callback. Each holder writes the option's duration
 * and cost into a PurchaseOptionView and marks the view selected when its position equals
 * selectedPosition. A click moves the selection, rebinds the old and new rows so their state
 * redraws, and then passes the option to selectAction.
 */
package drug.vokrug.inner.subscription.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.R
import drug.vokrug.debug.EqualsDiffUtilItemCallback
import drug.vokrug.uikit.recycler.ViewHolder

class PurchaseOptionsViewAdapter(
    private val context: Context,
    private val selectAction: (PurchaseOption) -> Unit
) : ListAdapter<PurchaseOption, PurchaseOptionsViewAdapter.PurchaseViewHolder>(EqualsDiffUtilItemCallback()) {

    /**
     * Adapter position of the selected row, or null before any click. It stores a position, not an
     * item, so after a new list is submitted the same index stays selected.
     */
    var selectedPosition: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseViewHolder =
        PurchaseViewHolder(
            LayoutInflater.from(context).inflate(R.layout.list_item_purchase_option, parent, false)
        )

    override fun onBindViewHolder(holder: PurchaseViewHolder, position: Int) {
        // Guards against a position outside the current list, where getItem would throw.
        if (position < 0 || position >= itemCount) return
        val item = getItem(position)
        holder.bind(item)
    }

    inner class PurchaseViewHolder(itemView: View) : ViewHolder<PurchaseOption>(itemView) {

        private val purchaseOptionView: PurchaseOptionView = itemView.findViewById(R.id.purchase_option)

        override fun bind(item: PurchaseOption) {
            purchaseOptionView.setDuration(item.getDurationText())
            purchaseOptionView.setCost(item.getCostText())
            // The selected state is set on every bind, so a recycled view never keeps another
            // row's selection.
            purchaseOptionView.isSelected = selectedPosition == adapterPosition

            purchaseOptionView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Clicking the row that is already selected skips the rebind but still reports
                    // the item below.
                    if (selectedPosition == null || adapterPosition != selectedPosition) {
                        val prevSelectedPosition = selectedPosition
                        selectedPosition = adapterPosition
                        if (prevSelectedPosition != null) {
                            // Rebinding the previous row clears its selected look. For example, a
                            // click moving selection from 0 to 2 rebinds rows 0 and 2.
                            notifyItemChanged(prevSelectedPosition)
                        }
                        notifyItemChanged(adapterPosition)
                    }
                    selectAction.invoke(item)
                }
            }
        }
    }
}
