/*
 * Wraps a MutableList so that each index-taking call maps its index into 0 until size before
 * passing it to the list, which makes negative and too-large indexes count around the list. The
 * one exception is a subList toIndex equal to size. Calls without an index, including the plain
 * iterators, go straight to the wrapped list, and every change lands in that list.
 */
package drug.vokrug.kotlin

class MutableCircularList<T>(private val list: MutableList<T>) : MutableList<T> {

    override val size: Int get() = list.size

    /**
     * Kotlin's % keeps the sign of the dividend, so negatives need the extra +size. With size 5,
     * -7 % 5 = -2 and adding 5 gives 3, while 7 gives 2. On an empty list, % divides by zero and
     * throws ArithmeticException.
     */
    private fun safely(i: Int): Int {
        return when {
            i < 0 -> (i % size + size) % size
            else -> i % size
        }
    }

    override fun add(element: T): Boolean {
        return list.add(element)
    }

    /**
     * The index size itself wraps too, so add(5, x) on a 5-element list becomes add(0, x) and
     * inserts at the front.
     */
    override fun add(index: Int, element: T) {
        return list.add(safely(index), element)
    }

    override fun addAll(elements: Collection<T>): Boolean {
        return list.addAll(elements)
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        return list.addAll(safely(index), elements)
    }

    override fun clear() {
        list.clear()
    }

    override fun contains(element: T): Boolean {
        return list.contains(element)
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        return list.containsAll(elements)
    }

    override fun get(index: Int): T {
        return list.get(safely(index))
    }

    override fun indexOf(element: T): Int {
        return list.indexOf(element)
    }

    override fun isEmpty(): Boolean {
        return list.isEmpty()
    }

    override fun iterator(): MutableIterator<T> {
        return list.iterator()
    }

    override fun lastIndexOf(element: T): Int {
        return list.lastIndexOf(element)
    }

    override fun listIterator(): MutableListIterator<T> {
        return list.listIterator()
    }

    override fun listIterator(index: Int): MutableListIterator<T> {
        return list.listIterator(safely(index))
    }

    override fun remove(element: T): Boolean {
        return list.remove(element)
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        return list.removeAll(elements)
    }

    override fun removeAt(index: Int): T {
        return list.removeAt(safely(index))
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        return list.retainAll(elements)
    }

    override fun set(index: Int, element: T): T {
        return list.set(safely(index), element)
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        // A toIndex equal to size is kept as is so that a sublist can run to the end; wrapped, it
        // would become 0. With size 5, subList(-2, 5) covers positions 3 and 4.
        return list.subList(safely(fromIndex), if (toIndex == size) size else safely(toIndex))
    }

    override fun toString(): String {
        return list.toString()
    }
}

/**
 * Returns a view that shares this list rather than a copy.
 */
fun <T> MutableList<T>.circular(): MutableList<T> = MutableCircularList(this)
