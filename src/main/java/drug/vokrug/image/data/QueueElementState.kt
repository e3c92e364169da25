package drug.vokrug.image.data

import drug.vokrug.imageloader.domain.ImageReference

/**
 * Pairs an image reference with its queue stage and a low-priority flag, which defaults to false.
 */
internal data class QueueElementState(
        val ref: ImageReference,
        val state: State,
        val lowPriority: Boolean = false) {

    internal enum class State {
        TO_LOAD,
        PROCESSING,
        TO_REMOVE
    }
}
