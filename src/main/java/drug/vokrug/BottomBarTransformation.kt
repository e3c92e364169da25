/*
 * Supplies a stream of bottom bar transformations; x1 and y1 default to the start point x0, y0.
 */
package drug.vokrug

import io.reactivex.Flowable

interface BottomBarTransformation {
    fun transformation(): Flowable<Transformation>

    data class Transformation(
        val R: Int,
        val x0: Int,
        val y0: Int,
        val x1: Int = x0,
        val y1: Int = y0
    )
}
