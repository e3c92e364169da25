/*
 * Keeps at most limit elements by dropping from the head after each single-element add.
 */
package drug.vokrug.kotlin

import java.util.LinkedList

class BoundedLinkedList<T>(val limit: Int) : LinkedList<T>() {

    override fun add(element: T): Boolean {
        val result = super.add(element)
        while (result && size > limit) {
            super.remove()
        }
        return result
    }
}
