package drug.vokrug.server.data

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IServerDataSource {
    fun listen(commandCode: Int): Flowable<Array<Any>>
    fun request(commandCode: Int, params: Array<Any>, anonymous: Boolean = false): Maybe<Array<Any>>
    fun requestResource(type: String, id: String): Flowable<Triple<Long, Long, Any?>>
    /**
     * Variant of request that returns nothing to the caller.
     */
    fun requestWithIgnoreResult(commandCode: Int, params: Array<Any>, anonymous: Boolean = false)
    fun systemRequest(data: Array<Any>)
}
