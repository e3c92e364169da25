/*
 * Returns a random element with chance proportional to its integer weight, or null when the
 * weights sum to zero or less; the weight function runs twice per element, so it must give the
 * same result each time.
 */
package drug.vokrug.random

import kotlin.random.Random

inline fun <T> Iterable<T>.weightedRandomByOrNull(weightPredicate: (T) -> Int): T? {
    var weightSum = 0
    forEach {
        weightSum += weightPredicate(it)
    }
    if (weightSum > 0) {
        // With weights 2 and 3 the pivot is 0..4: 0–1 returns the first element, 2–4 the second.
        var pivotSum = Random.nextInt(weightSum)
        forEach {
            pivotSum -= weightPredicate(it)
            if (pivotSum < 0) {
                return it
            }
        }
    }
    return null
}
