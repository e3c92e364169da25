/*
 * Per-user repository joining the server and local quest sources. requestCasinoQuests only
 * fetches; the caller must hand its result to setCasinoQuests to update the cache, which then
 * feeds getCasinoQuestsFlow and hasQuests.
 */
package com.lannetia.offerwall.data.casino

import com.lannetia.offerwall.domain.casino.ICasinoQuestsRepository
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@UserScope
class CasinoQuestsRepository @Inject constructor(
    private val serverDataSource: CasinoQuestsServerDataSource,
    private val localDataSource: CasinoQuestsLocalDataSource
) : ICasinoQuestsRepository, IDestroyable {

    private val compositeDisposable = CompositeDisposable()

    override fun requestCasinoQuests(): Maybe<Result<CasinoQuestsAnswer>> {
        return serverDataSource.requestCasinoQuests()
    }

    override fun setCasinoQuests(result: Result<CasinoQuestsAnswer>) {
        // On a failed result the cache gets an empty list, with timeUntilUpdate set to the current
        // time in milliseconds rather than a duration.
        val casinoQuestAnswer = CasinoQuestsAnswer(timeUntilUpdate = System.currentTimeMillis(), listOf())
        localDataSource.setCasinoQuests(result.getOrDefault(casinoQuestAnswer))
    }

    override fun hasQuests(): Boolean {
        // Reads the cached snapshot, so it stays false until a non-empty answer has been set.
        return localDataSource.getCasinoQuests().casinoQuests.isNotEmpty()
    }

    override fun getCasinoQuestsFlow(): Flowable<CasinoQuestsAnswer> {
        return localDataSource.getCasinoQuestsFlow()
    }

    override fun destroy() {
        compositeDisposable.clear()
    }
}
