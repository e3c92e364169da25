/*
 * Stores an enum in a Bundle by its ordinal, with -1 for null; reading -1 or a missing key returns
 * the given default.
 */
package drug.vokrug.kotlin

import android.os.Bundle

inline fun <reified T : Enum<T>> Bundle.getEnum(key: String, default: T): T {
    val num = getInt(key, -1)
    return when {
        num < 0 -> default
        else -> enumValues<T>()[num]
    }
}

fun <T : Enum<T>> Bundle.putEnum(key: String, value: T?) {
    putInt(key, value?.ordinal ?: -1)
}
