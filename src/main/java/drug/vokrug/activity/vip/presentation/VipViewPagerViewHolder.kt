/*
 * View holder that inflates the advantage page layout for the given parent without attaching it.
 * Its views are filled in VipViewPagerDelegate.onBindViewHolder.
 */
package drug.vokrug.activity.vip.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import drug.vokrug.R
import drug.vokrug.activity.vip.domain.VipAdvantageViewState
import drug.vokrug.uikit.recycler.ViewHolder

internal class VipViewPagerViewHolder(parent: ViewGroup) :
    ViewHolder<VipAdvantageViewState>(
        LayoutInflater.from(parent.context).inflate(R.layout.vip_advantages_layout, parent, false)
    ) {

    override fun bind(item: VipAdvantageViewState) {

    }
}
