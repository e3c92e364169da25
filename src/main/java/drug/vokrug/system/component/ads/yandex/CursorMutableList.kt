/*
 * An ArrayList that hands out its items in turn, wrapping back to the first after the last, for
 * round-robin reuse.
 */
package drug.vokrug.system.component.ads.yandex

import java.util.ArrayList

class CursorMutableList<T> : ArrayList<T>() {
    private var cursorPosition: Int = 0
        get() {
            return field
        }
        set(value) {
            field = value
        }


    override val size: Int
        get() {
            return super.size
        }

    fun getNext(): T {

        if (size == 0) {
            throw ArrayIndexOutOfBoundsException("impossible to get next, list is empty")
        }

        // Wraps a cursor left past the end, for example size 3 and cursor 3 gives 0, or a cursor
        // of 4 after the list shrinks to 2 gives 0.
        if (cursorPosition >= size) {
            cursorPosition %= size
        }

        val item = get(cursorPosition)
        cursorPosition++
        return item

    }

}
