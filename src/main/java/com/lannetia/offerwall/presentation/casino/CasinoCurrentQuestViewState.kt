/*
 * Holds one in-progress quest's display data as a list item keyed by quest id, carrying the click
 * callback and deep link a row needs to act on a tap.
 */
package com.lannetia.offerwall.presentation.casino

import android.app.Activity

import androidx.annotation.DrawableRes

import drug.vokrug.delegateadapter.IComparableItem

import java.lang.ref.WeakReference

import kotlin.reflect.KClass

class CasinoCurrentQuestViewState(
    val questId: Long,
    val gameId: Int,
    val title: String,
    @DrawableRes val iconRes: Int,
    val progress: Long,
    val requiredToComplete: Long,
    val reward: Long,
    val onClick: (WeakReference<Activity>, String, Int) -> Unit,
    val deepLink: String
) : IComparableItem {

    override fun id(): Long {
        return questId
    }

    override fun content(): Int {
        // requiredToComplete, questId, onClick and deepLink are left out, so changing only them
        // leaves content() unchanged.
        return gameId + title.hashCode() + iconRes + progress.toInt() + reward.toInt()
    }
    override fun type(): KClass<*> {
        return CasinoCurrentQuestViewState::class
    }

}
