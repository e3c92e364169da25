/*
 * Mapper that yields true only when both the incoming flag and the captured enabled flag are true.
 */
package drug.vokrug.messaging.chat.presentation

import io.reactivex.functions.Function

internal class StickersHintEnabledMapper(
    private val enabled: Boolean
) : Function<Boolean, Boolean> {
    override fun apply(t: Boolean) = t && enabled
}
