/*
 * Bound mutable reference to the receiver MessagePanel's backColor; set takes any Number, so a
 * Long or Double color is narrowed to Int with toInt.
 */
package drug.vokrug.uikit.widget.keyboard

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MessagePanelSetParams21(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    MessagePanel::class.java,
    "backColor",
    "getBackColor()I",
    0
) {
    override fun get() = (receiver as MessagePanel).backColor

    override fun set(value: Any?) {
        (receiver as MessagePanel).backColor = (value as Number).toInt()
    }
}
