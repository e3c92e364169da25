/*
 * Bound mutable reference to disabledActionIconColor on the receiver MessagePanel; set narrows any
 * Number with toInt, and a null value fails the cast.
 */
package drug.vokrug.uikit.widget.keyboard

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MessagePanelSetParams29(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    MessagePanel::class.java,
    "disabledActionIconColor",
    "getDisabledActionIconColor()I",
    0
) {
    override fun get() = (receiver as MessagePanel).disabledActionIconColor

    override fun set(value: Any?) {
        (receiver as MessagePanel).disabledActionIconColor = (value as Number).toInt()
    }
}
