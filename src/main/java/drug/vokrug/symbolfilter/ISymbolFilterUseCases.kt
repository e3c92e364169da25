/*
 * Declares two ways to get the set of allowed symbol codes for a usage case: as a stream, or as a
 * one-time read.
 */
package drug.vokrug.symbolfilter

import io.reactivex.Flowable

interface ISymbolFilterUseCases {

    enum class UsageCase(val id: Long) {
        PROFILE(0),
        MESSAGE(1);
    }

    fun getWhiteListFlow(usageCase: UsageCase): Flowable<HashSet<Int>>
    fun getWhiteList(usageCase: UsageCase): HashSet<Int>
}
