/*
 * Wraps an available stream gift as a list item whose identity is the gift id. Its content value
 * also mixes in topFanGift, so flipping that flag changes the content but keeps the identity.
 */
package drug.vokrug.video.domain

import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.videostreams.StreamAvailableGift

data class StreamGift(
    val gift: StreamAvailableGift,
    val topFanGift: Boolean = false
) : IComparableItem {

    override fun id(): Long {
        return gift.id
    }

    override fun content(): Int {
        return gift.id.hashCode() + topFanGift.hashCode() * 31
    }

    override fun type(): Any {
        return StreamGift::class
    }
}
