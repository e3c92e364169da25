package drug.vokrug.kotlin

/**
 * Lets any read-only List be wrapped as a CircularList.
 */
fun <T> List<T>.circular(): CircularList<T> = CircularList(this)
