/*
 * Maps an enum constant to a request code in 0..65534 taken from its hash code.
 */
package drug.vokrug

fun <E : Enum<E>> Enum<E>.toRequestCode(): Int {
    return Math.abs(hashCode() % 65535)
}
