/*
 * Describes the banner row offering the IronSource offerwall, with title, text and whether its
 * button is enabled.
 */
package com.lannetia.offerwall.presentation.casino

import drug.vokrug.delegateadapter.IComparableItem

import kotlin.reflect.KClass

class CasinoIronSourceBannerViewState(
    val title: String,
    val text: String,
    val buttonEnabled: Boolean
) : IComparableItem {

    /**
     * Fixed id 0, the same value the header and timer items return; only their type() values
     * differ.
     */
    override fun id(): Int = 0

    override fun content(): Int {
        // buttonEnabled is included, so toggling it alone changes content().
        return title.hashCode() + text.hashCode() + buttonEnabled.hashCode()
    }

    override fun type(): KClass<*> {
        return CasinoIronSourceBannerViewState::class
    }
}
