/*
 * Contract for loading, storing and observing casino quest answers, with request results wrapped
 * in Kotlin Result so a failure can be stored.
 */
package com.lannetia.offerwall.domain.casino

import com.lannetia.offerwall.data.casino.CasinoQuestsAnswer
import io.reactivex.Flowable
import io.reactivex.Maybe

interface ICasinoQuestsRepository {

    fun requestCasinoQuests(): Maybe<Result<CasinoQuestsAnswer>>

    fun setCasinoQuests(result: Result<CasinoQuestsAnswer>)

    fun hasQuests(): Boolean

    fun getCasinoQuestsFlow(): Flowable<CasinoQuestsAnswer>
}
