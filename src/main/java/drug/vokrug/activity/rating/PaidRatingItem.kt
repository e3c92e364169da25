/*
 * One user's entry in the paid rating, with a place and score that can change.
 */
package drug.vokrug.activity.rating

class PaidRatingItem(val userId: Long,
                            var place: Long,
                            var score: Long) {

    fun hasFirstPlace(): Boolean {
        return FIRST_PLACE == place
    }

    /**
     * A score of zero counts as not ranked, whatever the place.
     */
    fun notInRanked(): Boolean {
        return ZERO_SCORE == score
    }

    companion object {
        const val FIRST_PLACE = 1L
        const val ZERO_SCORE = 0L
    }

    /**
     * Only userId is compared, so entries for the same user with a different place or score are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as PaidRatingItem
        return userId == that.userId
    }
}
