/*
 * Bound mutable reference to actionsVisibleState on the receiver MessagePanel; get reads the flag,
 * and set accepts only a non-null Boolean.
 */
package drug.vokrug.uikit.widget.keyboard

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MessagePanelSetParams39(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    MessagePanel::class.java,
    "actionsVisibleState",
    "getActionsVisibleState()Z",
    0
) {
    override fun get() = (receiver as MessagePanel).actionsVisibleState

    override fun set(value: Any?) {
        (receiver as MessagePanel).actionsVisibleState = value as Boolean
    }
}
