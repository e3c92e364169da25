/*
 * Adapter delegate that fills one VIP advantage page from a VipAdvantageViewState: a waves
 * background, an icon, a title and a description. It claims only VipAdvantageViewState items. It
 * creates holders that wrap a VipViewPagerViewHolder inflated for the parent.
 */
package drug.vokrug.activity.vip.presentation

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import drug.vokrug.R
import drug.vokrug.activity.vip.domain.VipAdvantageViewState
import drug.vokrug.getAttrColor
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.WavesView
import android.view.ViewGroup

class VipViewPagerDelegate
    : DelegateBase<VipAdvantageViewState>() {

    override fun getLayoutId() = R.layout.vip_advantages_layout

    override fun onBindViewHolder(holder: DelegateViewHolder, item: VipAdvantageViewState) {
        holder.itemView.apply {
            findViewById<WavesView>(R.id.advantages_background).apply {
                // item.background is a theme attribute, not a color. It is resolved against the
                // view's context before it is handed to WavesView.
                color = context.getAttrColor(
                        item.background
                    )
            }
            findViewById<AppCompatImageView>(R.id.advantage_icon)
                .setImageResource(item.image)
            findViewById<TextView>(R.id.advantage_title_text).text = item.title
            findViewById<TextView>(R.id.advantage_description_text).text = item.description
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        return BenefitsDelegateViewHolder(VipViewPagerViewHolder(parent))
    }

    override fun isForViewType(item: Any): Boolean = item is VipAdvantageViewState
}
