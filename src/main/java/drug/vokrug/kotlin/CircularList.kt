package drug.vokrug.kotlin

/**
 * Lets any read-only List be wrapped as a CircularList.
 */
fun <T> List<T>.circular(): CircularList<T> = CircularList(this)

/**
 * A read-only view of the given list whose indexes wrap around, as in MutableCircularList: with
 * size 5, -1 gives the last element and 7 the third.
 */
class CircularList<T>(private val list: List<T>) : List<T> by list {
    override fun get(index: Int): T = list[(index % size + size) % size]
}
