/*
 * Gives Java callers a static entry point to the currency-code statistics label mapping.
 */
package drug.vokrug.currency

import kotlin.jvm.JvmStatic

class CurrencyStatUtils {

    companion object {

        @JvmStatic
        fun toStatCurrencyType(id: Long): String = id.toStatCurrencyType()
    }
}
