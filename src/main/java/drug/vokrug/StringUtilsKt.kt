/*
 * Adds string helpers: enum names lowered for stats, a localized centimetre suffix, and
 * first-character case changes using the default locale.
 */
@file:JvmName("StringUtilsKt")

package drug.vokrug

import java.util.Locale

/**
 * Lower-cases toString() with the English locale via StringUtils.toSnakeCase.
 */
fun <E> Enum<E>.toStatString(): String where E : Enum<E> =
        StringUtils.toSnakeCase(this.toString())

fun String.addCm(): String =
        "$this ${L10n.localize("centimeter")}"

/**
 * Only a lower-case first character is title-cased, and an empty string returns itself.
 */
fun String.capitalize(): String {
    var result = this
    if (length > 0) {
        result = buildString {
            val firstCharAsString =
                    if (this@capitalize[0].isLowerCase()) this@capitalize[0].titlecase(Locale.getDefault())
                    else this@capitalize[0].toString()
            append(firstCharAsString)
            append(this@capitalize.substring(1))
        }
    }
    return result
}

fun String.decapitalize(): String {
    var result = this
    if (length > 0) {
        result = buildString {
            append(this@decapitalize[0].lowercase(Locale.getDefault()))
            append(this@decapitalize.substring(1))
        }
    }
    return result
}
