/*
 * Bound mutable reference to actionIconColor on the receiver MessagePanel; set converts the value
 * through Number.toInt, so 2.9 is stored as 2.
 */
package drug.vokrug.uikit.widget.keyboard

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MessagePanelSetParams27(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    MessagePanel::class.java,
    "actionIconColor",
    "getActionIconColor()I",
    0
) {
    override fun get() = (receiver as MessagePanel).actionIconColor

    override fun set(value: Any?) {
        (receiver as MessagePanel).actionIconColor = (value as Number).toInt()
    }
}
