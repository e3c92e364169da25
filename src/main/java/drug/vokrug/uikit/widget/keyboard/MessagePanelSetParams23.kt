/*
 * Bound mutable reference to textColor on the receiver MessagePanel; get returns the Int as
 * stored, and set narrows any Number argument through toInt.
 */
package drug.vokrug.uikit.widget.keyboard

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MessagePanelSetParams23(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    MessagePanel::class.java,
    "textColor",
    "getTextColor()I",
    0
) {
    override fun get() = (receiver as MessagePanel).textColor

    override fun set(value: Any?) {
        (receiver as MessagePanel).textColor = (value as Number).toInt()
    }
}
