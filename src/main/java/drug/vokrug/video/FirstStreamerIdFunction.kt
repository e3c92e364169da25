/*
 * Maps a set of streamer ids to its first element by iteration order; empty input throws.
 */
package drug.vokrug.video

import io.reactivex.functions.Function

object FirstStreamerIdFunction : Function<Set<Long>, Long> {
    override fun apply(set: Set<Long>) = set.first()
}
