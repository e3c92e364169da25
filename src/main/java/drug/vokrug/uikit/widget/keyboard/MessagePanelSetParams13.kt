/*
 * Bound mutable reference to the receiver MessagePanel's incognito flag; get reads it directly,
 * and set fails unless given a non-null Boolean.
 */
package drug.vokrug.uikit.widget.keyboard

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MessagePanelSetParams13(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    MessagePanel::class.java,
    "incognito",
    "getIncognito()Z",
    0
) {
    override fun get() = (receiver as MessagePanel).incognito

    override fun set(value: Any?) {
        (receiver as MessagePanel).incognito = value as Boolean
    }
}
