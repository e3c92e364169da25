/*
 * Bound property reference to the moderationEnabled flag of one StreamChatViewModelImpl; get and
 * set cast the stored receiver and forward reads and writes to its property.
 */
package drug.vokrug.video.presentation.chat

import kotlin.jvm.internal.MutablePropertyReference0Impl

class ModerationEnabledRef(receiver: StreamChatViewModelImpl) : MutablePropertyReference0Impl(
    receiver,
    StreamChatViewModelImpl::class.java,
    "moderationEnabled",
    "getModerationEnabled()Z",
    0
) {
    override fun get(): Any? {
        return (boundReceiver as StreamChatViewModelImpl).moderationEnabled
    }

    /**
     * A null or non-Boolean value makes this cast throw instead of assigning.
     */
    override fun set(value: Any?) {
        (boundReceiver as StreamChatViewModelImpl).moderationEnabled = value as Boolean
    }
}
