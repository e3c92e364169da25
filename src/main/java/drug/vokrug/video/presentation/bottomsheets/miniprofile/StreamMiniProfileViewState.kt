/*
 * Bundles the values needed to render one user in the stream mini-profile: identity, photo, badge,
 * age and city fields, the stats bar state, and which button and context icon to show.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

/**
 * As a data class, two view states compare equal when all fields match, including the nested stats
 * and button states.
 */
data class StreamMiniProfileViewState(val nick: String,
                                      val name: String,
                                      val isMale: Boolean,
                                      val photoId: Long,
                                      val badgeId: Long,
                                      val age: Int,
                                      val cityTitle: String,
                                      val userId: Long,
                                      val vipVisible: Boolean,
                                      val stats: StreamUserBSStatsBarViewState,
                                      val primaryButtonState: StreamMiniProfilePrimaryButtonState,
                                      val contextActionIconState: ContextActionIconState,
                                      val moderActionVisible: Boolean = false
) {
    /**
     * Picks the context icon: offering only a complaint, or a list of actions.
     */
    enum class ContextActionIconState {
        ComplaintOnly, ActionsList
    }
}
