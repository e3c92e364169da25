/*
 * Contract for querying a region's photo-line status as a single asynchronous answer.
 */
package drug.vokrug.search.data.datasource

import drug.vokrug.search.data.entity.PhotoLineStatusAnswer

import io.reactivex.Maybe

interface IPhotoLineStatusDataSource {
    fun requestPholoLineStatus(regionCode: String): Maybe<PhotoLineStatusAnswer>
}
