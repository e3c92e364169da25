/*
 * Holds the stats bar figures: a donation title with its amount, plus friend, subscriber and
 * follow counts as integers.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

data class StreamUserBSStatsBarViewState(val donationTitle: String,
                                         val donated: Int,
                                         val friends: Int,
                                         val subscribers: Int,
                                         val follows: Int
)
