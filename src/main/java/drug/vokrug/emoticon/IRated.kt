/*
 * Rated items with a comparator that sorts the highest rating first and, when ratings are equal,
 * the highest order first.
 */
package drug.vokrug.emoticon

import java.util.Comparator

interface IRated {

    val rating: Int
    val order: Int

    companion object {
        val COMPARATOR = Comparator<IRated> { smile1, smile2 ->
            val rating1 = smile1.rating
            val rating2 = smile2.rating

            if (rating1 == rating2) {
                smile2.order - smile1.order
            } else rating2 - rating1
        }
    }
}
