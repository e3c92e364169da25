/*
 * Shows a countdown row in the casino quests list. The delegate claims CasinoQuestTimerViewState
 * items and inflates the timer layout. On bind, the holder writes a localized caption and starts
 * the bound countdown view from the item's startFrom value.
 */
package com.lannetia.offerwall.presentation.casino.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lannetia.offerwall.R
import com.lannetia.offerwall.databinding.CasinoQuestsTimerItemBinding
import com.lannetia.offerwall.presentation.casino.CasinoQuestTimerViewState
import drug.vokrug.L10n
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class CasinoQuestTimerDelegate : DelegateBase<CasinoQuestTimerViewState>() {

    override fun getLayoutId(): Int = R.layout.casino_quests_timer_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return CasinoQuestTimerViewHolder(view)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: CasinoQuestTimerViewState) {
        (holder as CasinoQuestTimerViewHolder).bind(item)
    }

    override fun isForViewType(item: Any): Boolean = item is CasinoQuestTimerViewState

    private class CasinoQuestTimerViewHolder(view: View) : DelegateViewHolder(view) {

        private val binding = CasinoQuestsTimerItemBinding.bind(view)

        fun bind(item: CasinoQuestTimerViewState) = with(binding) {
            // A single space is appended to the localized caption text.
            caption.text = "${L10n.localize("casino_timer_caption")} "
            // startCountdown is called on every bind. Rebinding a recycled holder therefore starts
            // the countdown again from the new item's startFrom.
            countdownTimer.startCountdown(item.startFrom)
        }

    }

}
