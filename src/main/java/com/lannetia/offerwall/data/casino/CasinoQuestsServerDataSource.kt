/*
 * Requests casino quests from the server under one request code and turns the loosely typed reply
 * into a CasinoQuestsAnswer wrapped in a Result. The reply is read by position: slot 0 is the time
 * until update and slot 1 holds the quest records, each an ICollection of a long array, a boolean
 * array and a string array. Errors in the stream, including failed casts during parsing, come back
 * as Result.failure rather than as an error signal.
 */
package com.lannetia.offerwall.data.casino

import com.ralvilin.util.ICollection
import drug.vokrug.component6
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Maybe
import javax.inject.Inject
import kotlin.Result

class CasinoQuestsServerDataSource @Inject constructor(
    private val serverDataSource: IServerDataSource
) {

    companion object {
        const val CASINO_QUESTS = 364
    }

    fun requestCasinoQuests(): Maybe<Result<CasinoQuestsAnswer>> = serverDataSource.request(CASINO_QUESTS)
        .map { serverData ->
            val timeUntilUpdate = serverData[0] as Long
            val rawCasinoQuests = serverData[1] as Array<*>
            val casinoQuests = parseCasinoQuests(rawCasinoQuests)
            val result = Result.success(CasinoQuestsAnswer(timeUntilUpdate, casinoQuests))
            return@map result
        }
        .onErrorReturn { Result.failure(it) }

    private fun parseCasinoQuests(rawCasinoQuests: Array<*>): List<CasinoQuest> {
        val casinoQuests = mutableListOf<CasinoQuest>()
        rawCasinoQuests.forEach { objects ->
            val iterator = (objects as ICollection).iterator()
            // The three arrays must come in this order and be long enough for the indexes read
            // below. Otherwise the cast or index throws, and that ends up as Result.failure.
            val ints = iterator.next() as Array<Long>
            val booleans = iterator.next() as Array<Boolean>
            val strings = iterator.next() as Array<String>
            casinoQuests.add(CasinoQuest(
                questId = ints[0],
                currentProgress = ints[1],
                requiredToComplete = ints[2],
                rewardCoins = ints[3],
                casinoPicId = ints[4],
                casinoGameId = ints.component6(),
                questDone = booleans[0],
                rewardClaimed = booleans[1],
                title = strings[0],
                target = strings[1]
            ))
        }
        return casinoQuests
    }

}
