/*
 * Contract for fetching one page of photo-line entries for a region, paged by limit and offset.
 */
package drug.vokrug.search.data.datasource

import drug.vokrug.search.data.entity.PhotoLineItemsAnswer

import io.reactivex.Maybe

interface IPhotoLineItemsDataSource {
    fun requestPhotoLineItems(limit: Int, offset: Int, regionCode: String): Maybe<PhotoLineItemsAnswer>
}
