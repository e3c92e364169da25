/*
 * Describes a section heading row whose only content is its title text, with an id fixed at 0.
 */
package com.lannetia.offerwall.presentation.casino

import drug.vokrug.delegateadapter.IComparableItem

import kotlin.reflect.KClass

class CasinoQuestHeaderViewState(val title: String) : IComparableItem {

    override fun id(): Int = 0

    override fun content(): Int {
        return title.hashCode()
    }

    override fun type(): KClass<*> {
        return CasinoQuestHeaderViewState::class
    }
}
