/*
 * Bound mutable reference to maxLength on the receiver MessagePanel; set narrows any Number with
 * toInt, so 140.7 is stored as 140.
 */
package drug.vokrug.uikit.widget.keyboard

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MessagePanelSetParams7(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    MessagePanel::class.java,
    "maxLength",
    "getMaxLength()I",
    0
) {
    override fun get() = (receiver as MessagePanel).maxLength

    override fun set(value: Any?) {
        (receiver as MessagePanel).maxLength = (value as Number).toInt()
    }
}
