/*
 * Holds one finished quest's display data as a list item whose id is the game id and whose content
 * value sums its fields.
 */
package com.lannetia.offerwall.presentation.casino

import androidx.annotation.DrawableRes

import drug.vokrug.delegateadapter.IComparableItem

import kotlin.reflect.KClass

class CasinoCompletedQuestViewState(
    val gameId: Long,
    val title: String,
    @DrawableRes val iconRes: Int,
    val reward: Long
) : IComparableItem {

    override fun id(): Long = gameId

    override fun content(): Int {
        // toInt keeps only the low 32 bits of gameId and reward, so a reward of 4294967296 adds 0.
        return gameId.toInt() + title.hashCode() + iconRes + reward.toInt()
    }

    override fun type(): KClass<*> = CasinoCompletedQuestViewState::class
}
