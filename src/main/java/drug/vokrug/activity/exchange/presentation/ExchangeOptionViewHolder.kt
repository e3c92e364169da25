/*
 * Binds one exchange option row: the destination currency icon, the destination amount as
 * localized plural text, and a cost button showing the source amount and icon. Tapping the button
 * calls the option's onClick callback. The child views are looked up again on every bind.
 */
package drug.vokrug.activity.exchange.presentation

import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.button.MaterialButton

import drug.vokrug.L10n
import drug.vokrug.currency.DvCurrency
import drug.vokrug.uikit.recycler.ViewHolder

import fr.im.R

class ExchangeOptionViewHolder(private val view: View) : ViewHolder<ExchangeOptionViewModel>(view) {

    override fun bind(item: ExchangeOptionViewModel?) {
        // A null item leaves the row unchanged, so it keeps whatever it showed before.
        item?.let {
            val icon = view.findViewById<AppCompatImageView>(R.id.icon)
            val text = view.findViewById<TextView>(R.id.text)
            val button = view.findViewById<MaterialButton>(drug.vokrug.R.id.cost_btn)
            // The plural key depends only on the destination currency: both coin kinds share one
            // key, and DIAMOND and WITHDRAWAL share another. Any other currency gives an empty
            // key.
            val plural = when (item.dvCurrencyDestination) {
                DvCurrency.COIN_BONUS,
                DvCurrency.COIN_PURCHASED -> "billing_charged_coins"
                DvCurrency.DIAMOND,
                DvCurrency.WITHDRAWAL     -> "billing_charged_diamonds"
                else -> null
            } ?: ""
            icon.setImageResource(item.dvCurrencyDestinationResId)
            text.text = L10n.localizePlural(plural, item.amountDestination.toInt())
            button.text = item.amountSource.toString()
            button.icon = AppCompatResources.getDrawable(view.context, item.dvCurrencySourceResId)
            // The listener is replaced on each bind, so a recycled row always reports the item it
            // currently shows.
            button.setOnClickListener { item.onClick(item.amountSource, item.dvCurrencySource, item.dvCurrencyDestination) }
        }
    }
}
