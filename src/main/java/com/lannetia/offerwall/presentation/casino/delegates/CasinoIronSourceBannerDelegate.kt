/*
 * Shows a banner row with a title, a text and one button, which opens the offerwall through a
 * callback supplied from outside. The delegate takes that callback in its constructor and passes
 * it to every holder it creates, so all banner rows share one action. On each bind, the holder
 * sets the texts, attaches the callback to the button and enables or disables the button from the
 * item's state.
 */
package com.lannetia.offerwall.presentation.casino.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lannetia.offerwall.R
import com.lannetia.offerwall.databinding.IronsourceBannerItemBinding
import com.lannetia.offerwall.presentation.casino.CasinoIronSourceBannerViewState
import drug.vokrug.L10n
import drug.vokrug.capitalize
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

/**
 * The onClick callback takes no arguments, so a click carries no information about which banner
 * item was tapped.
 */
class CasinoIronSourceBannerDelegate(
    private val onClick: () -> Unit
) : DelegateBase<CasinoIronSourceBannerViewState>() {

    override fun getLayoutId(): Int = R.layout.ironsource_banner_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        // The callback is handed over when the holder is created, not when it is bound. Every
        // holder this delegate makes therefore runs the same onClick.
        return IronSourceBannerViewHolder(view, onClick)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: CasinoIronSourceBannerViewState) {
        (holder as IronSourceBannerViewHolder).bind(item)
    }

    override fun isForViewType(item: Any): Boolean = item is CasinoIronSourceBannerViewState

    private class IronSourceBannerViewHolder(view: View, private val onClick: () -> Unit) : DelegateViewHolder(view) {

        private val binding = IronsourceBannerItemBinding.bind(view)

        fun bind(item: CasinoIronSourceBannerViewState) = with(binding) {
            title.text = item.title
            text.text = item.text
            offerwallButton.text = L10n.localize("offerwall_button").capitalize()
            // The click runs through the debounced listener helper and not directly through
            // setOnClickListener.
            offerwallButton.setOnDebouncedClickListener { onClick() }
            // The enabled state comes from the item on every bind, so a recycled holder does not
            // keep the state of the item it showed before.
            offerwallButton.isEnabled = item.buttonEnabled
        }
    }
}
