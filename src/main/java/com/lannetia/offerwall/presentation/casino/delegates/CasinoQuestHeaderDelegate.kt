/*
 * Shows a section header row in the casino quests list, displaying only a title. The delegate
 * claims CasinoQuestHeaderViewState items, inflates the header layout in onCreateViewHolder and
 * creates the private holder. onBindViewHolder then passes each item to that holder, which copies
 * the title into its bound view.
 */
package com.lannetia.offerwall.presentation.casino.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lannetia.offerwall.R
import com.lannetia.offerwall.databinding.CasinoQuestsHeaderItemBinding
import com.lannetia.offerwall.presentation.casino.CasinoQuestHeaderViewState
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class CasinoQuestHeaderDelegate : DelegateBase<CasinoQuestHeaderViewState>() {

    override fun getLayoutId(): Int = R.layout.casino_quests_header_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return CasinoQuestHeaderViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder here only ever returns a
     * CasinoQuestHeaderViewHolder. Any other holder type would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: CasinoQuestHeaderViewState) {
        (holder as CasinoQuestHeaderViewHolder).bind(item)
    }

    override fun isForViewType(item: Any): Boolean = item is CasinoQuestHeaderViewState

    private class CasinoQuestHeaderViewHolder(view: View) : DelegateViewHolder(view) {

        private val binding = CasinoQuestsHeaderItemBinding.bind(view)

        /**
         * Only the title is set. Any other view in the header layout keeps whatever its layout
         * defines.
         */
        fun bind(item: CasinoQuestHeaderViewState) = with(binding) {
            title.text = item.title
        }

    }

}
