/*
 * Keeps the support user id as a replaying stream and stores a hash secret string.
 */
package drug.vokrug.messaging.chat.data

import io.reactivex.processors.BehaviorProcessor

interface ISupportRepository {

    /**
     * A BehaviorProcessor gives each new subscriber the latest id it holds.
     */
    fun getSupportUserIdProcessor(): BehaviorProcessor<Long>

    fun setHashSecret(secret: String)

    fun getHashSecret(): String
}
