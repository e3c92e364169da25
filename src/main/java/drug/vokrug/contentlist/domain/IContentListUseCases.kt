/*
 * Contract for a paged content list: callers observe the list and the paging and refresh flags as
 * Flowables, and start loads in either direction through loadData.
 */
package drug.vokrug.contentlist.domain

import drug.vokrug.ad.AdHolder
import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.content.IContentViewModel
import drug.vokrug.contentlist.domain.entity.ContentListRepresentation
import io.reactivex.Flowable

interface IContentListUseCases {

    @AdHolder.AdZone
    val adZone: String
    val contentPlaceZone: ContentPlacementZone
    val hasMoreOldFlow: Flowable<Boolean>
    val hasMoreNewFlow: Flowable<Boolean>
    val hasNeedRefreshFlow: Flowable<Boolean>
    val listFlow: Flowable<List<IContentViewModel>>
    /**
     * Implementations that do not override this lay the list out linearly.
     */
    val defaultContentRepresentation: ContentListRepresentation
        get() = ContentListRepresentation.LINEAR

    /**
     * newer picks the direction to load; needLoadMore defaults to false when omitted.
     */
    fun loadData(newer: Boolean, needLoadMore: Boolean = false)
    fun getItemViewModelFlow(id: Long): Flowable<IContentViewModel>
    /**
     * Declared nullable, unlike the flow variant, so callers must handle an unknown id.
     */
    fun getItemViewModel(id: Long): IContentViewModel?
}
