package drug.vokrug.uikit.ad

import android.view.ViewGroup

import drug.vokrug.ad.AdHolder
import drug.vokrug.ad.IAd
import drug.vokrug.uikit.recycler.ViewHolder

/**
 * Every factory may return null, so callers must cope with having no holder for a zone.
 */
interface IAdViewHolderProvider {
    fun getYandexViewHolder(container: ViewGroup, @AdHolder.AdZone zone: String, banner: Boolean): ViewHolder<IAd>
    fun getBigViewHolder(container: ViewGroup, @AdHolder.AdZone zone: String): ViewHolder<IAd>
    fun getTextViewHolder(container: ViewGroup, @AdHolder.AdZone zone: String): ViewHolder<IAd>
}
