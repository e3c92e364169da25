/*
 * Maps a list of ids to one picked at random; an empty list throws.
 */
package drug.vokrug.video.domain

import io.reactivex.functions.Function

internal object RandomStreamIdMapper: Function<List<Long>, Any> {
        override fun apply(ids: List<Long>) = ids.random()
    }
