/*
 * Adapts the generic server data source to resource downloads.
 */
package drug.vokrug.server.data.loading

import drug.vokrug.server.data.IServerDataSource

import io.reactivex.Flowable

import javax.inject.Inject

class ResourceLoaderServerDataSourceImpl @Inject constructor(
        private val serverDataSource: IServerDataSource
) : IResourceLoaderServerDataSource {

    /**
     * The id is sent as a string alongside resType, and the triples are passed through unchanged.
     */
    override fun requestFile(id: Long, resType: String): Flowable<Triple<Long, Long, Any?>> = serverDataSource.requestResource(resType, id.toString())

}
