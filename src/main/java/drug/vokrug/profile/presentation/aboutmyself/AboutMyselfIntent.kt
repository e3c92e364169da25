/*
 * Events from the about-myself screen: an initial load for a user id, or a newly given answer.
 */
package drug.vokrug.profile.presentation.aboutmyself

import drug.vokrug.clean.base.presentation.mvi.MviIntent
import drug.vokrug.profile.UserProfileInfo

sealed class AboutMyselfIntent: MviIntent {
    data class InitialIntent(val userId: Long): AboutMyselfIntent()
    data class AddInfoIntent(val answer: UserProfileInfo): AboutMyselfIntent()
}
