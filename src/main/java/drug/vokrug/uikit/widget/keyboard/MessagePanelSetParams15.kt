/*
 * Bound mutable reference to hideInputAfterSending on the receiver MessagePanel; both accessors
 * cast the receiver, so a receiver that is not a MessagePanel fails on first use.
 */
package drug.vokrug.uikit.widget.keyboard

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MessagePanelSetParams15(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    MessagePanel::class.java,
    "hideInputAfterSending",
    "getHideInputAfterSending()Z",
    0
) {
    override fun get() = (receiver as MessagePanel).hideInputAfterSending

    override fun set(value: Any?) {
        (receiver as MessagePanel).hideInputAfterSending = value as Boolean
    }
}
