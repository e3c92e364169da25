/*
 * Bound mutable reference to sendButtonDisableColor on the receiver MessagePanel; set fails on
 * null or non-Number values and otherwise stores the toInt result.
 */
package drug.vokrug.uikit.widget.keyboard

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MessagePanelSetParams37(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    MessagePanel::class.java,
    "sendButtonDisableColor",
    "getSendButtonDisableColor()I",
    0
) {
    override fun get() = (receiver as MessagePanel).sendButtonDisableColor

    override fun set(value: Any?) {
        (receiver as MessagePanel).sendButtonDisableColor = (value as Number).toInt()
    }
}
