/*
 * Bound mutable reference to the receiver MessagePanel's whiteList set; set casts to HashSet<Int>
 * without checking element types, so wrong elements surface only when they are read.
 */
package drug.vokrug.uikit.widget.keyboard

import java.util.HashSet
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MessagePanelSetParams3(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    MessagePanel::class.java,
    "whiteList",
    "getWhiteList()Ljava/util/HashSet;",
    0
) {
    override fun get() = (receiver as MessagePanel).whiteList

    override fun set(value: Any?) {
        (receiver as MessagePanel).whiteList = value as HashSet<Int>
    }
}
