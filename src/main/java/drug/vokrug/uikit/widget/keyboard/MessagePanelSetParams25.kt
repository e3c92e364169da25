/*
 * Bound mutable reference to hintColor on the receiver MessagePanel; a non-Number value passed to
 * set throws ClassCastException before the panel is touched.
 */
package drug.vokrug.uikit.widget.keyboard

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MessagePanelSetParams25(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    MessagePanel::class.java,
    "hintColor",
    "getHintColor()I",
    0
) {
    override fun get() = (receiver as MessagePanel).hintColor

    override fun set(value: Any?) {
        (receiver as MessagePanel).hintColor = (value as Number).toInt()
    }
}
