/*
 * Bound mutable reference to actionTextColor on the receiver MessagePanel; get and set both cast
 * the stored receiver, and set narrows Numbers with toInt.
 */
package drug.vokrug.uikit.widget.keyboard

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MessagePanelSetParams31(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    MessagePanel::class.java,
    "actionTextColor",
    "getActionTextColor()I",
    0
) {
    override fun get() = (receiver as MessagePanel).actionTextColor

    override fun set(value: Any?) {
        (receiver as MessagePanel).actionTextColor = (value as Number).toInt()
    }
}
