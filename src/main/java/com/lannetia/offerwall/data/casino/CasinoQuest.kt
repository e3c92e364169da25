/*
 * One casino quest: progress toward its completion threshold, coin reward, picture and game ids,
 * and done and claimed flags.
 */
package com.lannetia.offerwall.data.casino

data class CasinoQuest(
    val questId: Long,
    val currentProgress: Long,
    val requiredToComplete: Long,
    val rewardCoins: Long,
    val casinoPicId: Long,
    val casinoGameId: Long,
    val questDone: Boolean,
    val rewardClaimed: Boolean,
    val title: String,
    val target: String
)
