/*
 * Retries a failed Maybe up to retryCount times, but only on command timeouts; each resubscription
 * to request resends the command.
 */
@file:JvmName("ServerDataSourceKt")

package drug.vokrug.server.data

import drug.vokrug.DgvgCommandTimeoutException

import io.reactivex.Maybe

fun Maybe<Array<Any>>.retryOnTimeOut(retryCount: Long): Maybe<Array<Any>> {
    return this.retry(retryCount) { it is DgvgCommandTimeoutException }
}
