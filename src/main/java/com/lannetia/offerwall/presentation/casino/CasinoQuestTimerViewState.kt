/*
 * Describes the quest timer row, whose content value is startFrom cut to its low 32 bits and whose
 * id is fixed at 0.
 */
package com.lannetia.offerwall.presentation.casino

import drug.vokrug.delegateadapter.IComparableItem

import kotlin.reflect.KClass

class CasinoQuestTimerViewState(val startFrom: Long) : IComparableItem {

    override fun id(): Int = 0

    override fun content(): Int {
        return startFrom.toInt()
    }

    override fun type(): KClass<*> {
        return CasinoQuestTimerViewState::class
    }
}
