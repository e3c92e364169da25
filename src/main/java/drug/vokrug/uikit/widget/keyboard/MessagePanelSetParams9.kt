/*
 * Bound mutable reference to maxLines on the receiver MessagePanel; set narrows any Number with
 * toInt, and a non-Number value throws ClassCastException.
 */
package drug.vokrug.uikit.widget.keyboard

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MessagePanelSetParams9(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    MessagePanel::class.java,
    "maxLines",
    "getMaxLines()I",
    0
) {
    override fun get() = (receiver as MessagePanel).maxLines

    override fun set(value: Any?) {
        (receiver as MessagePanel).maxLines = (value as Number).toInt()
    }
}
