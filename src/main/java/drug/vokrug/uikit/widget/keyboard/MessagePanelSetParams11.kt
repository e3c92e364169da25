/*
 * Bound mutable reference to sendIcon on the receiver MessagePanel; set accepts any Number and
 * narrows it with toInt, so 4294967297L is stored as 1.
 */
package drug.vokrug.uikit.widget.keyboard

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MessagePanelSetParams11(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    MessagePanel::class.java,
    "sendIcon",
    "getSendIcon()I",
    0
) {
    override fun get() = (receiver as MessagePanel).sendIcon

    override fun set(value: Any?) {
        (receiver as MessagePanel).sendIcon = (value as Number).toInt()
    }
}
