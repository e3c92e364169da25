/*
 * Bound mutable reference to minLength on the receiver MessagePanel; set narrows any Number with
 * toInt, so 10L is stored as 10.
 */
package drug.vokrug.uikit.widget.keyboard

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MessagePanelSetParams5(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    MessagePanel::class.java,
    "minLength",
    "getMinLength()I",
    0
) {
    override fun get() = (receiver as MessagePanel).minLength

    override fun set(value: Any?) {
        (receiver as MessagePanel).minLength = (value as Number).toInt()
    }
}
