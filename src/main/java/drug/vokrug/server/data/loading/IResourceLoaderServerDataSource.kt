/*
 * Contract returning a file's chunks from the server as (total, index, data) triples.
 */
package drug.vokrug.server.data.loading

import io.reactivex.Flowable

interface IResourceLoaderServerDataSource {
    fun requestFile(id: Long, resType: String): Flowable<Triple<Long, Long, Any?>>
}
