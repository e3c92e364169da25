package drug.vokrug.usersession.domain

import drug.vokrug.user.IUserSessionUseCases
import javax.inject.Inject

/**
 * In-memory flag that starts false for each instance and is never reset.
 */
class UserSessionUseCasesImpl @Inject constructor(): IUserSessionUseCases {

    private var userSuccessfullyEnter = false

    override fun onSuccessfullyEnter() {
        userSuccessfullyEnter = true
    }

    override fun isAlreadyEntered() = userSuccessfullyEnter
}
