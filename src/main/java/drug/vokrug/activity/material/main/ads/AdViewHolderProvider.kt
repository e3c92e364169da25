/*
 * Builds the view holders that display ads in a list, one method per layout kind. Each creates its
 * holder with an inflater taken from the container's context and passes the ad zone through
 * unchanged.
 */
package drug.vokrug.activity.material.main.ads

import android.view.LayoutInflater
import android.view.ViewGroup
import drug.vokrug.ad.AdHolder
import drug.vokrug.ad.IAd
import drug.vokrug.uikit.ad.IAdViewHolderProvider
import drug.vokrug.uikit.recycler.ViewHolder
import javax.inject.Inject

class AdViewHolderProvider @Inject constructor(): IAdViewHolderProvider {
    override fun getBigViewHolder(container: ViewGroup, @AdHolder.AdZone zone: String): ViewHolder<IAd> {
        // The cast widens the concrete holder to ViewHolder<IAd> so callers can bind any ad.
        // Because of erasure, the type argument is not checked at runtime.
        return AdBigViewHolder(container, LayoutInflater.from(container.context), zone) as ViewHolder<IAd>
    }

    override fun getTextViewHolder(container: ViewGroup, @AdHolder.AdZone zone: String): ViewHolder<IAd> {
        return AdTextViewHolder(container, LayoutInflater.from(container.context), zone) as ViewHolder<IAd>
    }

    override fun getYandexViewHolder(container: ViewGroup, @AdHolder.AdZone zone: String, banner: Boolean): ViewHolder<IAd> {
        // Only this kind takes the banner flag, forwarded as given.
        return AdYandexViewHolder(container, LayoutInflater.from(container.context), zone, banner) as ViewHolder<IAd>
    }
}
