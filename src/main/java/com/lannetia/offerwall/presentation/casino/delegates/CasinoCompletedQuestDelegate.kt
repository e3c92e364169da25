/*
 * Shows a completed casino quest as one row of a delegate-based recycler list. isForViewType
 * claims any CasinoCompletedQuestViewState, and onCreateViewHolder inflates the row layout and
 * wraps it in the private holder. onBindViewHolder then hands each item to that holder, which
 * fills the icon, the title, a localized "claimed" caption and the reward amount.
 */
package com.lannetia.offerwall.presentation.casino.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lannetia.offerwall.R
import com.lannetia.offerwall.databinding.CasinoQuestsCompletedItemBinding
import com.lannetia.offerwall.presentation.casino.CasinoCompletedQuestViewState
import drug.vokrug.L10n
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class CasinoCompletedQuestDelegate : DelegateBase<CasinoCompletedQuestViewState>() {

    override fun getLayoutId(): Int = R.layout.casino_quests_completed_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return CasinoCompletedQuestViewHolder(view)
    }

    /**
     * The cast holds because this delegate's onCreateViewHolder only ever creates a
     * CasinoCompletedQuestViewHolder.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: CasinoCompletedQuestViewState) {
        (holder as CasinoCompletedQuestViewHolder).bind(item)
    }

    override fun isForViewType(item: Any): Boolean = item is CasinoCompletedQuestViewState

    private class CasinoCompletedQuestViewHolder(view: View) : DelegateViewHolder(view) {

        /**
         * The binding is made once per holder, from the inflated view, and is reused on every
         * rebind.
         */
        private val binding = CasinoQuestsCompletedItemBinding.bind(view)

        fun bind(item: CasinoCompletedQuestViewState) = with(binding) {
            icon.setImageResource(item.iconRes)
            title.text = item.title
            claimedCaption.text = L10n.localize("casino_quest_claimed")
            // The reward is shown through its plain toString, so the digits are neither grouped
            // nor localized.
            claimedAmount.text = item.reward.toString()
        }

    }
}
