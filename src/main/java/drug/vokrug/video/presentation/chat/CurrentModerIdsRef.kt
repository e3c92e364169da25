/*
 * Bound property reference to the currentModerIds list of one StreamChatViewModelImpl; get and set
 * cast the stored receiver back to that class and forward reads and writes to its property.
 */
package drug.vokrug.video.presentation.chat

import kotlin.jvm.internal.MutablePropertyReference0Impl

class CurrentModerIdsRef(receiver: StreamChatViewModelImpl) : MutablePropertyReference0Impl(
    receiver,
    StreamChatViewModelImpl::class.java,
    "currentModerIds",
    "getCurrentModerIds()Ljava/util/List;",
    0
) {
    override fun get(): Any? {
        return (boundReceiver as StreamChatViewModelImpl).currentModerIds
    }

    /**
     * The cast checks only that the value is a List, since element types are erased at runtime; a
     * null value makes it throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) {
        (boundReceiver as StreamChatViewModelImpl).currentModerIds = value as List<Long>
    }
}
