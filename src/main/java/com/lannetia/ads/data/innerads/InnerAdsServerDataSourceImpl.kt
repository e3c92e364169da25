/*
 * Turns raw server replies for one command into InnerAdvertising lists, for both a single request
 * and pushed updates. Both paths share parse, so any change to the reply layout applies to both.
 */
package com.lannetia.ads.data.innerads

import com.ralvilin.util.ICollection
import drug.vokrug.ad.InnerAdvertising
import drug.vokrug.server.data.ServerDataSource
import io.reactivex.Flowable
import io.reactivex.Maybe
import javax.inject.Inject

class InnerAdsServerDataSourceImpl @Inject constructor(
    private val serverDataSource: ServerDataSource
) : IInnerAdsServerDataSource {

    override fun request(): Maybe<List<InnerAdvertising>> {
        return serverDataSource.request(INNER_ADS_COMMAND).map(::parse)
    }

    override fun listenFlow(): Flowable<List<InnerAdvertising>> {
        return serverDataSource.listen(INNER_ADS_COMMAND).map(::parse)
    }

    /**
     * Reads the first element of the reply as an array of collections, each needing eleven values.
     * Fewer values throw NoSuchElementException, and a null or wrong type in a Boolean, Long or
     * array slot throws a cast error, failing the stream. Null text slots become empty strings.
     */
    private fun parse(rawData: Array<out Any?>): List<InnerAdvertising> {
        return (rawData[0] as Array<ICollection>).map { c: ICollection ->
            val iterator = c.iterator()
            // Fields arrive in the same order as the constructor parameters
            InnerAdvertising(
                iterator.next() as String? ?: "",
                iterator.next() as String? ?: "",
                iterator.next() as String? ?: "",
                iterator.next() as Boolean,
                iterator.next() as Long,
                iterator.next() as String? ?: "",
                iterator.next() as Long,
                iterator.next() as Long,
                iterator.next() as Long,
                (iterator.next() as Array<String>).toList(),
                iterator.next() as String? ?: ""
            ).run {
                // A showCount of 0 becomes Long.MAX_VALUE, so 0 means no limit: a server value of
                // 0 is stored as 9223372036854775807, while 5 stays 5.
                copy(showCount = if (showCount == SHOW_COUNT_INFINITE) Long.MAX_VALUE else showCount)
            }
        }
    }

    companion object {
        private const val INNER_ADS_COMMAND = 0x101
        /**
         * Zero is reserved for an unlimited count and is never kept as-is after parsing.
         */
        private const val SHOW_COUNT_INFINITE = 0L
    }
}
