/*
 * Declares support use cases: reading and requesting the support user id, and storing and reading
 * a request hash secret.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.Maybe

interface ISupportUseCases {

    fun getSupportUserId(): Long?

    fun setRequestHashSecret(secret: String)

    fun getRequestHashSecret(): String?

    fun requestSupportUserId(): Maybe<Long>
}
