/*
 * Picks a random list element and runs blocks only on or above, or only below, the Lollipop API
 * level.
 */
package drug.vokrug

import android.os.Build
import java.util.Random

/**
 * Throws on an empty list, since Random.nextInt(0) rejects a zero bound.
 */
fun <E> List<E>.getRandomElement(): E = this[Random().nextInt(this.size)]

inline fun runOnLollipopAndAbove(block: () -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        block()
    }
}

/**
 * Exact complement of the check above, so every device runs exactly one of the two.
 */
inline fun runOnKitKatAndBelow(block: () -> Unit) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        block()
    }
}
