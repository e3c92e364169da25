/*
 * A second static Java entry point to the same statistics label mapping, delegating to the Long
 * extension.
 */
package drug.vokrug.currency

import kotlin.jvm.JvmStatic

class DvCurrencyJavaExt {
    companion object {
        @JvmStatic
        fun toStatCurrencyType(currencyCode: Long): String {
            return currencyCode.toStatCurrencyType()
        }
    }
}
