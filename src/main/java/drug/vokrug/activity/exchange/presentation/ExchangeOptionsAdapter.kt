/*
 * Shows exchange options in a RecyclerView through ListAdapter. Each row is inflated from
 * item_exchange_currency and bound by ExchangeOptionViewHolder.
 */
package drug.vokrug.activity.exchange.presentation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import drug.vokrug.R

/**
 * Both callbacks always return false, so DiffUtil treats every item of a submitted list as new.
 * Each submitList therefore removes and re-inserts all rows instead of updating them in place.
 */
class ExchangeOptionsAdapter : ListAdapter<ExchangeOptionViewModel, ExchangeOptionViewHolder>(object : DiffUtil.ItemCallback<ExchangeOptionViewModel>(){
    override fun areItemsTheSame(oldItem: ExchangeOptionViewModel, newItem: ExchangeOptionViewModel): Boolean = false
    override fun areContentsTheSame(oldItem: ExchangeOptionViewModel, newItem: ExchangeOptionViewModel): Boolean = false
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExchangeOptionViewHolder =
            ExchangeOptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_exchange_currency, parent, false))

    override fun onBindViewHolder(viewHolder: ExchangeOptionViewHolder, position: Int) = viewHolder.bind(getItem(position))
}
