/*
 * One quest reply: the quest list plus a timeUntilUpdate value.
 */
package com.lannetia.offerwall.data.casino

data class CasinoQuestsAnswer(
    val timeUntilUpdate: Long,
    val casinoQuests: List<CasinoQuest>
)
