/*
 * Data source for geo search: takes list requests, streams result pages with a flag, and exposes
 * the current params.
 */
package drug.vokrug.activity.material.main.geosearch.domain

import io.reactivex.Flowable

import kotlin.Pair

interface IGeoSearchRepository {

    fun requestList(params: GeoSearchParams, refresh: Boolean)

    fun getSearchList(): Flowable<Pair<SearchListCompletable, Boolean>>

    /**
     * Null means no params yet; the use case then falls back to prefs or defaults.
     */
    fun getCurrentSearchParams(): GeoSearchParams?
}
