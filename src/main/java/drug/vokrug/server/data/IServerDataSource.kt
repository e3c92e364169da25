package drug.vokrug.server.data

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IServerDataSource {
    fun listen(commandCode: Int): Flowable<Array<Any>>
    /**
     * Each of params is one argument of the command (an array among them is one argument).
     */
    fun request(commandCode: Int, vararg params: Any?, anonymous: Boolean = false): Maybe<Array<Any>>
    fun requestResource(type: String, id: String): Flowable<Triple<Long, Long, Any?>>
    /**
     * Variant of request that returns nothing to the caller.
     */
    fun requestWithIgnoreResult(commandCode: Int, vararg params: Any?, anonymous: Boolean = false)
    fun systemRequest(data: Array<Any>)
}
