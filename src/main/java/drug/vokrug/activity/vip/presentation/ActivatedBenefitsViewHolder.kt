/*
 * Inflates the vip_activated_benefit layout into the parent without attaching it. The binding to
 * VipActivatedBenefitViewState happens in VipActivatedBenefitsDelegate instead.
 */
package drug.vokrug.activity.vip.presentation

import android.view.LayoutInflater
import android.view.ViewGroup

import drug.vokrug.R
import drug.vokrug.activity.vip.domain.VipActivatedBenefitViewState
import drug.vokrug.uikit.recycler.ViewHolder

internal class ActivatedBenefitsViewHolder(parent: ViewGroup) : ViewHolder<VipActivatedBenefitViewState> (
    LayoutInflater
        .from(parent.context)
        .inflate(R.layout.vip_activated_benefit, parent, false)
) {
    override fun bind(item: VipActivatedBenefitViewState) {
    }
}
