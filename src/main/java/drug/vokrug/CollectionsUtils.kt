/*
 * Collection helpers: a two-way partition by a pair of predicates and a sixth destructuring
 * component for arrays.
 */
package drug.vokrug

fun <T> Iterable<T>.pairFilter(predicate: Pair<(T) -> Boolean, (T) -> Boolean>): Pair<List<T>, List<T>> {
    val result: Pair<MutableList<T>, MutableList<T>> = Pair(mutableListOf(), mutableListOf())
    forEach {
        // The first predicate wins; an element matching neither is dropped.
        when {
            predicate.first.invoke(it) -> result.first.add(it)
            predicate.second.invoke(it) -> result.second.add(it)
        }
    }
    return result
}

/**
 * Enables six-name destructuring of an array; throws if it has fewer than six elements.
 */
operator fun <T> Array<T>.component6(): T {
    return this[5]
}
