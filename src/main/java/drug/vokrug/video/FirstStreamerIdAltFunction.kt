/*
 * RxJava mapper that returns the first streamer id; an empty set throws NoSuchElementException.
 */
package drug.vokrug.video

import io.reactivex.functions.Function

object FirstStreamerIdAltFunction : Function<Set<Long>, Long> {
    override fun apply(set: Set<Long>) = set.first()
}
