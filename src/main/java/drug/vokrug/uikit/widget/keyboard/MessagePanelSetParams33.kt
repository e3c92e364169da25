/*
 * Bound mutable reference to actionTextSelectedColor on the receiver MessagePanel; set accepts any
 * Number and stores its toInt value, so 5L becomes 5.
 */
package drug.vokrug.uikit.widget.keyboard

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MessagePanelSetParams33(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    MessagePanel::class.java,
    "actionTextSelectedColor",
    "getActionTextSelectedColor()I",
    0
) {
    override fun get() = (receiver as MessagePanel).actionTextSelectedColor

    override fun set(value: Any?) {
        (receiver as MessagePanel).actionTextSelectedColor = (value as Number).toInt()
    }
}
