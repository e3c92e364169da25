/*
 * Geo search operations for callers: the first-appearance notification flag, list requests, the
 * result stream, resolved search params and feature availability. The parameterless request
 * refreshes by default.
 */
package drug.vokrug.activity.material.main.geosearch.domain

import io.reactivex.Flowable

import kotlin.Pair

interface IGeoSearchUseCases {
    fun isNeedShowNotification(): Boolean
    fun setNeedShowNotification(needShow: Boolean)

    fun requestList(params: GeoSearchParams, refresh: Boolean)
    fun requestList(refresh: Boolean = true)

    fun getSearchList(): Flowable<Pair<SearchListCompletable, Boolean>>

    fun getCurrentSearchParams(): GeoSearchParams

    fun isEnabledFlow(): Flowable<Boolean>
}
