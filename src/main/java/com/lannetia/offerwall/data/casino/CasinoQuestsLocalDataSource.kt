/*
 * Holds the latest quest answer in memory and replays it to each new subscriber. The stream starts
 * with an empty answer, setCasinoQuests pushes replacements, and destroy completes it so no later
 * values arrive.
 */
package com.lannetia.offerwall.data.casino

import drug.vokrug.dagger.IDestroyable
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

class CasinoQuestsLocalDataSource @Inject constructor() : IDestroyable {

    private val casinoQuestsProcessor = BehaviorProcessor.createDefault(CasinoQuestsAnswer(0, listOf()))

    fun setCasinoQuests(casinoQuestsAnswer: CasinoQuestsAnswer) {
        casinoQuestsProcessor.onNext(casinoQuestsAnswer)
    }

    fun getCasinoQuestsFlow(): Flowable<CasinoQuestsAnswer> {
        return casinoQuestsProcessor
    }

    fun getCasinoQuests(): CasinoQuestsAnswer {
        // After destroy the completed processor holds no value, so an empty answer is returned
        // instead.
        return casinoQuestsProcessor.value ?: CasinoQuestsAnswer(0L, listOf())
    }

    override fun destroy() {
        casinoQuestsProcessor.onComplete()
    }
}
