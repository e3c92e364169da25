/*
 * Groups StreamInfoMessage items by userId through Kotlin's Grouping interface, so callers can run
 * eachCount, fold or aggregate per user. Each such operation takes a fresh iterator from the
 * wrapped iterable.
 */
package drug.vokrug.video.presentation.chat

import drug.vokrug.videostreams.StreamInfoMessage

class StreamInfoGrouping : Grouping<StreamInfoMessage, Long> {
    private val iterable: Iterable<StreamInfoMessage>

    constructor(iterable: Iterable<StreamInfoMessage>) {
        this.iterable = iterable
    }

    override fun keyOf(element: StreamInfoMessage): Long {
        return element.userId
    }

    override fun sourceIterator(): Iterator<StreamInfoMessage> {
        return iterable.iterator()
    }

}
