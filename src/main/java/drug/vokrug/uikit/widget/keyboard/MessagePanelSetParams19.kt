/*
 * Bound mutable reference to showInputLimit on the receiver MessagePanel; reads and writes go
 * straight to the panel's property, and set requires a Boolean.
 */
package drug.vokrug.uikit.widget.keyboard

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MessagePanelSetParams19(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    MessagePanel::class.java,
    "showInputLimit",
    "getShowInputLimit()Z",
    0
) {
    override fun get() = (receiver as MessagePanel).showInputLimit

    override fun set(value: Any?) {
        (receiver as MessagePanel).showInputLimit = value as Boolean
    }
}
