/*
 * Bound mutable reference to sendButtonEnableColor on the receiver MessagePanel; get reads the
 * property directly, while set narrows any Number argument with toInt.
 */
package drug.vokrug.uikit.widget.keyboard

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MessagePanelSetParams35(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    MessagePanel::class.java,
    "sendButtonEnableColor",
    "getSendButtonEnableColor()I",
    0
) {
    override fun get() = (receiver as MessagePanel).sendButtonEnableColor

    override fun set(value: Any?) {
        (receiver as MessagePanel).sendButtonEnableColor = (value as Number).toInt()
    }
}
