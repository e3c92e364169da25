/*
 * Bound mutable reference to dropInputAfterSending on the receiver MessagePanel, whose descriptor
 * names the JVM getter; set requires a non-null Boolean.
 */
package drug.vokrug.uikit.widget.keyboard

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MessagePanelSetParams17(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    MessagePanel::class.java,
    "dropInputAfterSending",
    "getDropInputAfterSending()Z",
    0
) {
    override fun get() = (receiver as MessagePanel).dropInputAfterSending

    override fun set(value: Any?) {
        (receiver as MessagePanel).dropInputAfterSending = value as Boolean
    }
}
