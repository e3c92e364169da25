/*
 * Actions passed to the interactor: load profile info for a user id, or add one new answer.
 */
package drug.vokrug.profile.presentation.aboutmyself

import drug.vokrug.clean.base.presentation.mvi.MviAction
import drug.vokrug.profile.UserProfileInfo

sealed class AboutMyselfAction: MviAction {
    data class LoadInfoAction(val userId: Long): AboutMyselfAction()
    data class AddInfoAction(val newInfo: UserProfileInfo): AboutMyselfAction()
}
