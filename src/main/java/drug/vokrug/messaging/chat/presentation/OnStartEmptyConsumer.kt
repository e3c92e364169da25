/*
 * Consumer that accepts any value, null included, and does nothing with it.
 */
package drug.vokrug.messaging.chat.presentation

import io.reactivex.functions.Consumer

internal object OnStartEmptyConsumer : Consumer<Any?> {
    override fun accept(t: Any?) {}
}
