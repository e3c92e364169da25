/*
 * Renders VipActivatedBenefitViewState items in a delegate-based recycler list. It claims those
 * items, creates holders through ActivatedBenefitsViewHolder and fills each row's image and
 * description from the item.
 */
package drug.vokrug.activity.vip.presentation

import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView

import drug.vokrug.R
import drug.vokrug.activity.vip.domain.VipActivatedBenefitViewState
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class VipActivatedBenefitsDelegate : DelegateBase<VipActivatedBenefitViewState>() {

    @LayoutRes
    private val layoutId = R.layout.vip_activated_benefit

    @LayoutRes
    override fun getLayoutId(): Int = layoutId

    /**
     * Finds the views again on each bind. item.image goes to setImageResource, so it must be a
     * drawable resource id.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: VipActivatedBenefitViewState) {
        val view = holder.itemView
        view.findViewById<AppCompatImageView>(R.id.image).setImageResource(item.image)
        view.findViewById<TextView>(R.id.description_text).setText(item.text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        // The inflated view comes from ActivatedBenefitsViewHolder, so it must be the layout with
        // the image and description_text ids.
        return ActivatedBenefitsDelegateViewHolder(ActivatedBenefitsViewHolder(parent))
    }

    /**
     * Returns true only for VipActivatedBenefitViewState, so this delegate takes no other item
     * type.
     */
    override fun isForViewType(item: Any): Boolean {
        return item is VipActivatedBenefitViewState
    }
}
