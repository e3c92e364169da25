/*
 * Renders ad rows in a delegate-based list: an instance claims only ad items whose ad type equals
 * its own type, wraps the view holder the injected provider builds in an AdViewHolder, and hands
 * the item's ad to it on bind. Type and zone are set on the instance before any holder is created.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes

import drug.vokrug.ad.AdHolder
import drug.vokrug.content.IContent
import drug.vokrug.contentlist.domain.entity.AdViewModel
import drug.vokrug.uikit.ad.IAdViewHolderProvider
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

import javax.inject.Inject

class AdDelegate @Inject constructor(
        private val adViewHolderProvider: IAdViewHolderProvider
) : DelegateBase<AdViewModel>() {
    @LayoutRes
    private var layoutId: Int = 0
    /**
     * Chooses both which items this delegate claims and which holder it builds; null or any type
     * other than AD_YANDEX and AD_INNER makes holder creation throw.
     */
    var type: IContent.Type? = null
    /**
     * Passed unchanged to the provider for every holder, so it must be set before the first one is
     * created.
     */
    @AdHolder.AdZone
    var adZone: String = "no-zone"

    override fun getLayoutId() = layoutId

    override fun isForViewType(item: Any): Boolean {
        return item is AdViewModel && item.ad.type == type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        return when(type) {
            IContent.Type.AD_YANDEX -> AdViewHolder(adViewHolderProvider.getYandexViewHolder(parent, adZone, true))
            IContent.Type.AD_INNER -> AdViewHolder(adViewHolderProvider.getBigViewHolder(parent, adZone))
            else -> throw Exception("Unknown ad type!")
        }
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: AdViewModel) {
        val adHolder = holder as AdViewHolder
        adHolder.onBind(item.ad.ad)
    }
}
