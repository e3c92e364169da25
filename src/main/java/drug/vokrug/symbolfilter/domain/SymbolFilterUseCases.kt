/*
 * Narrows the repository whitelist to one usage case: the symbol set in the pair's second slot is
 * passed on only when the first slot's id array contains that case's id.
 */
package drug.vokrug.symbolfilter.domain

import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import drug.vokrug.symbolfilter.ISymbolFilterUseCases.UsageCase

import io.reactivex.Flowable

import javax.inject.Inject

class SymbolFilterUseCases @Inject constructor(
    private val repository: ISymbolFilterRepository
) : ISymbolFilterUseCases {

    /**
     * Emissions for other usage cases are dropped rather than mapped to an empty set.
     */
    override fun getWhiteListFlow(usageCase: UsageCase): Flowable<HashSet<Int>> {
        return repository.getWhiteListFlow()
            .filter { it.first.contains(usageCase.id) }
            .map { it.second }
    }

    override fun getWhiteList(usageCase: UsageCase): HashSet<Int> {
        // A null snapshot and an unlisted id both yield a fresh empty set, so callers never get
        // null.
        val (allowedUseCaseIds, whiteList) = repository.getWhiteList() ?: return hashSetOf()
        if (!allowedUseCaseIds.contains(usageCase.id)) {
            return hashSetOf()
        }

        return whiteList
    }

}
