/*
 * Turns each geo search result page into the rows the list shows: user rows, ad rows and a
 * trailing loader row. getList maps every emission from the search use case on the UI thread,
 * first adding ads from the ads use case to currentAds, then building user rows and inserting ads
 * at their stored positions. currentAds is kept between emissions, so ads gathered for earlier
 * pages stay in the list as it grows. Distances are formatted by toDistance according to the
 * config flags.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.list

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.activity.material.main.geosearch.domain.GeoSearchConfig
import drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchUseCases
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchAd
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchUserViewItem
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItem
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.ad.IAd
import drug.vokrug.ad.IAdsUseCases
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable

import java.text.DecimalFormat

class GeoSearchViewItemMapper(
        private val geoSearchUseCases: IGeoSearchUseCases?,
        private val adsUseCases: IAdsUseCases?,
        private val userUseCases: IUserUseCases?,
        private val config: GeoSearchConfig
) {
    /**
     * Pairs of list position and ad, gathered over every emission of getList and reset only when
     * compressAds returns null.
     */
    private var currentAds = mutableListOf<Pair<Int, IAd?>>()

    /**
     * Emits the finished rows paired with the hasMore flag; gives Flowable.empty() when the search
     * or user use case is missing, while a missing ads use case only means no ads.
     */
    fun getList(): Flowable<Pair<List<GeoSearchViewItemBase>, Boolean>> {
        return if (geoSearchUseCases != null && userUseCases != null) {
            geoSearchUseCases.getSearchList()
                    .observeOn(UIScheduler.uiThread())
                    .map { (list, hasMore) ->
                        adsUseCases?.getAds("search", currentAds.lastOrNull()?.first ?: 0, list.list.size)?.let {
                            currentAds.addAll(it)
                        }

                        // Only applied while more pages can load; the list from compressAds
                        // replaces the stored ads.
                        if (hasMore) {
                            currentAds = adsUseCases?.compressAds(currentAds)?.toMutableList() ?: mutableListOf()
                        }
                        list.list.map {
                            GeoSearchUserViewItem(
                                    type = GeoSearchViewItemBase.Type.USER,
                                    user = userUseCases.getSharedUser(it.userId),
                                    distance = it.distance.toDistance()
                            ) as GeoSearchViewItemBase
                        }
                                .toMutableList()
                                .apply {
                                    // Inserts in stored order, so each insert moves later rows
                                    // down by one; ads whose position is not below the current
                                    // size, or whose ad is null, are skipped.
                                    currentAds.forEach { (position, ad) ->
                                        if (position < size && ad != null) {
                                            add(position, GeoSearchAd(ad))
                                        }
                                    }
                                    // The loader row goes last, after the ads, so the view can ask
                                    // for the next page when it reaches it.
                                    if (list.hasMore) {
                                        add(GeoSearchViewItem(
                                                type = GeoSearchViewItemBase.Type.LOADER
                                        ))
                                    }
                                }.toList() to hasMore
                    }
        } else Flowable.empty()
    }

    /**
     * With showDistance off, gives an empty string. Under 1000 m with roundDistance on, gives the
     * less-than-a-kilometre text. Otherwise 50 gives the under-100 m text and 450 gives "450" plus
     * the metre unit. At 1000 m and above, 1234 becomes "1.2" and 2000 becomes "2", followed by
     * the km unit.
     */
    private fun Long.toDistance(): String = when {
        !config.showDistance -> ""
        this < 1000 -> when {
            config.roundDistance -> L10n.localize("geo_search_less_km")
            this < 100 -> L10n.localize("geo_search_less_hundred_m")
            else -> "${this} ${L10n.localize("geo_search_m")}"
        }
        else -> "${DecimalFormat("0.#").format(this / 1000.0)} ${L10n.localize("geo_search_km")}"
    }
}
